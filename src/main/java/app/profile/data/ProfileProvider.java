package app.profile.data;

/**
 * The mask-information repository as the mask use case (MaskInfoUseCase) holds it: MaskInfoRepositoryImpl
 * around the mask-information remote data source.
 */
public interface ProfileProvider {
}
