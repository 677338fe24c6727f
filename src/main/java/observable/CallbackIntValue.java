package observable;

import androidx.annotation.NonNull;

import annotations.BaseAnnotation;
import annotations.BaseAnnotation.ViewOwnerImpl;

public class CallbackIntValue extends IntValue {
    /** Owner whose view follows the value */
    public interface ViewOwner {
    }

    public final ViewOwner owner;

    public CallbackIntValue(@NonNull ViewOwner owner, int value) {
        super(value);
        this.owner = owner;
    }

    @Override
    public void onChanged(int oldValue, int newValue) {
        // The owner must be a ViewOwnerImpl or this cast throws. The new value becomes the layout
        // size, then layout is requested so it takes effect.
        BaseAnnotation annotation = ((ViewOwnerImpl) owner).callback;
        annotation.layoutParams.size = newValue;
        annotation.requestLayout();
    }
}
