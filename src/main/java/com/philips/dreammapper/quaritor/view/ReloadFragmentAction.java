/*
 * Function0 wrapper that, when invoked, makes the given PDFViewerFragment navigate back and
 * returns Unit.INSTANCE.
 */
package com.philips.dreammapper.quaritor.view;

import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReloadFragmentAction extends Lambda implements Function0 {
    public final PDFViewerFragment fragment;


    public ReloadFragmentAction(final PDFViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ReloadFragmentAction.invoke$reloadFragment(this.fragment);
    }

    static Unit invoke$reloadFragment(final PDFViewerFragment pdfViewerFragment) {
        BaseFragment fragment = pdfViewerFragment;
        // The call is made through the BaseFragment type; it leaves the current screen rather than
        // reloading in place.
        fragment.navigateBack();
        return Unit.INSTANCE;
    }
}
