/*
 * Click handler for one pager card's button: on a tap it reads the adapter's current item at the
 * stored position and passes that item's button value to the adapter's clickListener callback.
 */
package app.galrerex.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GalreRexLinkClickListener implements View.OnClickListener {

    public   final int position;

    public final GalreRexPagerAdapter adapter;

    public GalreRexLinkClickListener(GalreRexPagerAdapter adapter ,int position) {
        this.adapter =adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super String, Unit> clickListener = adapter.clickListener;
        // clickListener must be assigned on the adapter before the first tap, or a Kotlin
        // uninitialized-property exception is thrown.
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
        clickListener.invoke(adapter.listGalreRex.get(position).getButton());
    }
}
