package spans;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Custom link span which extends {@link StateColorSpan} and lets a {@link ClickInterceptor} handle clicks
 * before the original span does.
 */
public class InterceptingLinkSpan extends StateColorSpan {

    /**
     * Callback consulted by {@link #onClick(View)} before the default behavior is executed
     */
    public interface ClickInterceptor {

        /**
         * Offers the click to the interceptor, providing the clicked URL
         *
         * @param url the url of the clicked span, or <code>null</code> if it is not a <code>URLSpan</code>
         * @return true if the click was handled and the default behavior must be skipped, false otherwise
         */
        boolean interceptClick(CharSequence url);
    }

    /**
     * Original <code>ClickableSpan</code> utilized to execute default behavior (NOP if <code>null</code>)
     */
    public final ClickableSpan span;

    /**
     * Optional click interceptor consulted before the default behavior
     */
    public ClickInterceptor interceptor;

    /**
     * Constructs new instance of the {@link InterceptingLinkSpan}
     *
     * @param span the original <code>ClickableSpan</code> (default span)
     */
    public InterceptingLinkSpan(final ClickableSpan span) {
        // No click action is passed, but onClickAction can still be set later through the public
        // field.
        super(null);

        this.span = span;
    }

    @Override
    public void onClick(final View widget) {
        // Repeats the parent's onClick steps, because the parent method is not called here.
        visited = true;

        if (onClickAction != null) {
            onClickAction.run();
        }

        // With no original span, the interceptor is never consulted.
        if (span != null) {
            // Non-URL spans pass null as the url. A true result skips the original span, but
            // visited and the action have already run.
            if (interceptor == null || !interceptor.interceptClick(span instanceof URLSpan ? ((URLSpan) span).getURL() : null)) {
                span.onClick(widget);
            }
        }
    }
}
