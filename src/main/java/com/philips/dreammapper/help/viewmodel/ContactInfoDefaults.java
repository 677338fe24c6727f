/*
 * Supplies, as a no-argument Kotlin function, the shared CountryContactUiModel behind
 * ContactViewModel's infoDefaults lazy value.
 */
package com.philips.dreammapper.help.viewmodel;

import app.support.model.CountryContactUiModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactInfoDefaults extends Lambda implements Function0 {
    public static final ContactInfoDefaults instance = new ContactInfoDefaults();

    public ContactInfoDefaults() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Creates the shared instance on first use
        if (CountryContactUiModel.instance == null) {
            // All fields start as null. Because the instance sits in a static field,
            // ContactViewModel instances receive the same object.
            CountryContactUiModel.instance = new CountryContactUiModel(null, null, null, null, null, null, null, null,
                    null, null, 1023);
        }
        return CountryContactUiModel.instance;
    }
}
