package observable;

import androidx.annotation.NonNull;

import annotations.BaseAnnotation;

public class CallbackIntValue extends IntValue {
    /** Owner whose view follows the value */
    public interface ViewOwner {
    }

    /** The owner an annotation gives its z-index value: the annotation whose view follows it. */
    public static class ViewOwnerImpl implements ViewOwner {
        public final BaseAnnotation callback;

        public ViewOwnerImpl(BaseAnnotation callback) {
            this.callback = callback;
        }
    }

    public final ViewOwner owner;

    public CallbackIntValue(@NonNull ViewOwner owner, int value) {
        super(value);
        this.owner = owner;
    }

    @Override
    public void onChanged(int oldValue, int newValue) {
        // The owner must be a ViewOwnerImpl or this cast throws. The new value becomes the
        // annotation view's z order on its layer, then layout is requested so it takes effect.
        BaseAnnotation annotation = ((ViewOwnerImpl) owner).callback;
        annotation.setZ(newValue);
        annotation.requestLayout();
    }
}
