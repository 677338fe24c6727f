package wrapper;

/**
 * The learn repository: DelegatingWrapper around the learn-video remote data source.
 */
public interface DelegateApi extends Wrapper {
}
