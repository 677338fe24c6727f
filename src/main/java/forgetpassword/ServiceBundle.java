package forgetpassword;

import registration.domain.EmailUseCase;
import registration.domain.PasswordUseCase;

/**
 * Holds the five collaborators given to the constructor. Every field is final, so the set cannot
 * change once construction finishes.
 */
public final class ServiceBundle {
    public final PasswordUseCase passwordUseCase;
    public final EmailUseCase emailUseCase;
    public final ClientLink clientLink;
    public final SecondaryLink secondaryLink;
    public final TertiaryLink tertiaryLink;

    public ServiceBundle(EmailUseCase emailUseCase, ClientLink clientLink, SecondaryLink secondaryLink, PasswordUseCase passwordUseCase, TertiaryLink tertiaryLink) {
        this.emailUseCase = emailUseCase;
        this.clientLink = clientLink;
        this.secondaryLink = secondaryLink;
        this.passwordUseCase = passwordUseCase;
        this.tertiaryLink = tertiaryLink;
    }
}
