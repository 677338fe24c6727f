package app.reminders;

/**
 * The mask-information remote data source (MaskRemoteDataSourceImpl) as the profile (MaskInfoRepositoryImpl) and
 * the mask use case hold it.
 */
public interface MaskInfoContract {
}
