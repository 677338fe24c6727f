package wrapper;

/**
 * The learn repository as the learn use case holds it (LearnUseCase.videoApi).
 */
public interface Wrapper {
}
