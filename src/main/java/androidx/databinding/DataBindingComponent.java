package androidx.databinding;

/**
 * The app's binding component (what the data-binding compiler writes for an app): the app has no
 * instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
