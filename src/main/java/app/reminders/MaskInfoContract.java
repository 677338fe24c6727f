package app.reminders;

/**
 * The mask-information remote data source (MaskInfoProvider) as the profile (MaskInfoRepositoryImpl) and
 * the mask use case hold it.
 */
public interface MaskInfoContract {
}
