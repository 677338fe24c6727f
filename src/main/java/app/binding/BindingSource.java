package app.binding;

/**
 * The registration repository as EmailUseCase and the registration use case hold it (ServiceBinding).
 */
public interface BindingSource {
}
