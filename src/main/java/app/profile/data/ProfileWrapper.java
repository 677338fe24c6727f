package app.profile.data;

import app.reminders3.MaskInfoContract;

/**
 * Holds one MaskInfoContract, stored as given without a null check.
 */
public final class ProfileWrapper implements ProfileProvider {
    public final MaskInfoContract profile;

    public ProfileWrapper(MaskInfoContract profile) {
        this.profile = profile;
    }
}
