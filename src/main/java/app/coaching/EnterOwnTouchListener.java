/*
 * Moves focus to a feedback form's own-text input when it is touched. On ACTION_DOWN it asks
 * ViewUtils to focus inputField, and it always returns false so the field still gets the touch.
 * Both branches of kind run the same steps. CoachingPagerAdapter creates it with kind 0.
 */
package app.coaching;

import android.view.MotionEvent;
import android.view.View;

import com.philips.platform.uid.view.widget.ValidationEditText;

import app.databinding.FormBinding;

import viewutils.ViewUtils;

public final class EnterOwnTouchListener implements View.OnTouchListener {
    /**
     * Only picks a branch of the switch; kind 0 and every other value act the same.
     */
    public final int kind;
    public final FormBinding binding;

    public EnterOwnTouchListener(FormBinding formBinding, int kind) {
        this.kind = kind;
        this.binding = formBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                FormBinding binding = this.binding;
                // The own-text field gets focus on the first touch.
                // Returning false lets the view still handle the touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ValidationEditText validationEditText = binding.inputField;
                    ViewUtils.focusIfRequested(validationEditText, true);
                }
                // Returning false does not consume the event, so the caret and keyboard handling
                // of the field still run.
                return false;
            default:
                FormBinding binding2 = this.binding;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ValidationEditText validationEditText2 = binding2.inputField;
                    ViewUtils.focusIfRequested(validationEditText2, true);
                }
                return false;
        }
    }
}
