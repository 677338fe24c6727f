package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Text adapters of the learn layouts' bindings (video details, swipe guide pages): a main text
 * always shown, and a secondary text whose label shows only when there is one, and a video's length.
 */
public final class TextBindings {
    private TextBindings() {
    }

    public static void bindText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public static void bindSecondaryText(TextView view, String text) {
        boolean shown = text != null && !text.isEmpty();
        view.setText(shown ? text : "");
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** A video's length in seconds as minutes and seconds: 125 shows 2:05. */
    public static void bindDuration(TextView view, int seconds) {
        view.setText(String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
    }
}
