/*
 * Numeric edit text with its text, cursor and background hidden, and with the selection held at
 * the end. The constructor sets a fully transparent text colour and number input and turns off
 * selection, and onSelectionChanged moves any other selection back to the end.
 */
package app.otp;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

public final class HiddenCursorEditText extends AppCompatEditText {
    public final String transparentColor = "#00000000";

    public HiddenCursorEditText(Context context) {
        super(context);
        setCursorVisible(false);
        setTextColor(Color.parseColor(transparentColor));
        setBackground(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSelectAllOnFocus(false);
        setTextIsSelectable(false);
    }

    // Keeps the caret pinned to the end of the text.
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        // setSelection calls back into onSelectionChanged with both ends at the text length, which
        // then falls through to super, so the correction does not loop; a null text skips the
        // check.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length(), text.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }
}
