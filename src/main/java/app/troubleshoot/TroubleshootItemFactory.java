package app.troubleshoot;

import android.content.Context;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem;
import com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel;

import kotlin.jvm.internal.Intrinsics;

/** One troubleshooting row: the tip of a tag that has videos, titled by a string resource, or null. */
public final class TroubleshootItemFactory {
    private TroubleshootItemFactory() {
    }

    public static TroubleshootItem createItem(Context context, int titleResId, String titleCheckMessage,
            TroubleshootViewModel viewModel, String tag) {
        String title = context.getString(titleResId);
        Intrinsics.checkNotNullExpressionValue(title, titleCheckMessage);
        return viewModel.findTipItem(tag, title);
    }
}
