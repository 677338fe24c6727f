/*
 * Supplies, as a no-argument Kotlin function, the shared DmeDetailsContactUiModel that
 * ContactViewModel reads through a lazy value.
 */
package com.philips.dreammapper.help.viewmodel;

import app.support.model.DmeDetailsContactUiModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactDetailsDefaults extends Lambda implements Function0 {
    public static final ContactDetailsDefaults instance = new ContactDetailsDefaults();

    public ContactDetailsDefaults() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Creates the shared instance on first use
        if (DmeDetailsContactUiModel.instance == null) {
            // Every field given here is null. Later calls return whatever the static field holds,
            // so a change made to that instance is seen by every caller.
            DmeDetailsContactUiModel.instance = new DmeDetailsContactUiModel(null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 32767);
        }
        return DmeDetailsContactUiModel.instance;
    }
}
