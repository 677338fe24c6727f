package androidx.databinding;

/**
 * The data-binding mapper DataBindingUtil creates (what the data-binding compiler writes for an
 * app): the base adapters' mapper and the app's own, com.philips.dreammapper.DataBinderMapperImpl,
 * which maps each layout to its binding class. The app's mapper is added by its package (the merged
 * mapper appends ".DataBinderMapperImpl"), so it is looked up when a layout is first bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.philips.dreammapper");
    }
}
