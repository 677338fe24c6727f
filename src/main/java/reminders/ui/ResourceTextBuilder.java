package reminders.ui;

import android.content.Context;

/**
 * Ends a frequency label with a string resource: the label so far (text and a space) followed by
 * the resource's text, e.g. "Daily " + "(Recommended)".
 */
public final class ResourceTextBuilder {

    private ResourceTextBuilder() {
    }

    public static String appendString(Context context, int resId, StringBuilder builder) {
        return builder.append(context.getString(resId)).toString();
    }
}
