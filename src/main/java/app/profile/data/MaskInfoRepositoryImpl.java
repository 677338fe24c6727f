package app.profile.data;

import app.reminders.MaskInfoContract;

/**
 * Holds one MaskInfoContract, stored as given without a null check.
 */
public final class MaskInfoRepositoryImpl implements ProfileProvider {
    public final MaskInfoContract profile;

    public MaskInfoRepositoryImpl(MaskInfoContract profile) {
        this.profile = profile;
    }
}
