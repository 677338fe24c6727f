/*
 * Lists the consent kinds the app shows. Each constant binds Android string resource ids for a
 * title, a description, additional info text and a "what does this mean" label. Every constant
 * passes defaultsMask 8, so the constructor always stores the generic CONSENTS_WHAT_DOES_THIS_MEAN
 * label, and the fourth argument is never kept.
 */
package app.consent;

import com.philips.sleepmapper.root.R;

public enum ConsentCategory {
    /**
     * A 0 id marks a slot with no string resource. Bluetooth has none apart from the generic
     * meaning label that the constructor supplies.
     */
    Bluetooth(0, 0, 0, 0, 8),
    CookiesAnalytics(R.string.CONSENTS_COOKIES_AND_ANALYTICS, R.string.CONSENTS_COOKIES_AND_ANALYTICS_DESCRIPTION, R.string.COOKIES_ANALYTICS_ADDITIONAL_INFO, 0, 8),
    InAppMarketing(R.string.CONSENTS_IN_APP_MARKETING, R.string.CONSENTS_IN_APP_MARKETING_DESCRIPTION, R.string.CONSENTS_WHAT_DOES_THIS_MEAN_IN_APP_MARKETING, 0, 8),
    OutOfAppMarketing(R.string.OUT_OF_APP_MARKETING_TITLE, R.string.OUT_OF_APP_MARKETING_DESCRIPTION, R.string.OUT_OF_APP_MARKETING_ADDITIONAL_INFO, 0, 8),
    ResearchAppImprovement(R.string.CONSENTS_RESEARCH_APP_IMPROVEMENT, R.string.APP_IMPROVEMENT_RESEARCH_DESCRIPTION, R.string.CONSENTS_WHAT_DOES_THIS_MEAN_RESEARCH_APP_IMPOVEMENT, 0, 8),
    DMToEADataSharing(R.string.DATA_SHARING_CONSENT, R.string.DATA_SHARING_DESCRIPTION, R.string.CONSENT_HOMECARE_DATA_TRANSFER_ADDITIONAL_INFO, 0, 8),
    Privacy(R.string.CONSENTS_PRIVACY, 0, 0, 0, 8),
    EULA(R.string.CONSENTS_EULA, 0, 0, 0, 8),
    DeviceMarketing(R.string.CONSENTS_DEVICE_MARKETING, R.string.CONSENTS_DEVICE_MARKETING_DESCRIPTION, R.string.CONSENTS_WHAT_DOES_THIS_MEAN_DEVICE_MARKETING, 0, 8),
    /**
     * These three notices pass 0 as the description and put their body text in the additional-info
     * slot instead.
     */
    DataResidency(R.string.AUTHORIZATION_DISCLOSURE_REG_TITLE, 0, R.string.AUTHORIZATION_DISCLOSURE_REG_DESCRIPTION, 0, 8),
    GenPrivacyNotice(R.string.AUTHORIZATION_PERSONAL_INFO_REG_TITLE, 0, R.string.AUTHORIZATION_PERSONAL_INFO_REG_DESCRIPTION, 0, 8),
    SensInfoNotice(R.string.AUTHORIZATION_SENSITIVE_INFO_REG_TITLE, 0, R.string.AUTHORIZATION_SENSITIVE_INFO_REG_DESCRIPTION, 0, 8);
    
    public int additionalInfoResId;
    public int descriptionResId;
    
    // Bit 8 of defaultsMask replaces the given label with the generic "what does this mean" string.
    ConsentCategory(int titleResId, int descriptionResId, int additionalInfoResId, int whatDoesThisMeanResId, int defaultsMask) {
        int i = whatDoesThisMeanResId;
        // Example: 8 & 8 is 8, not 0, so i becomes the generic string. A mask of 0 would keep
        // whatDoesThisMeanResId.
        if ((defaultsMask & 8) != 0) {
            i = R.string.CONSENTS_WHAT_DOES_THIS_MEAN;
        }
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.additionalInfoResId = additionalInfoResId;
        this.meaningResId = i;
    }

    public int titleResId;
    public int meaningResId;

}
