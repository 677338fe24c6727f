/*
 * Binds a three-button action row to a GreetingUiModel. setPresenter stores the model and sets
 * dirty bit 0x1, and executeBindings reads the model's actionList to pick labels and visibility.
 * With exactly one action only the third button shows; with more than one the first and second
 * show; with none, or a null list or presenter, all three are gone. Bits 0x1 and 0x2 trigger a
 * full pass, and the higher bits set during that pass decide which list elements are read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.philips.respironics.greetingcard.model.Action;
import com.philips.sleepmapper.root.R;

import java.util.List;

import app.greeting.ui.GreetingUiModel;

public class GreetingCardActionsBinding extends ThreeButtonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the inner ConstraintLayout is looked up by id. The three buttons in slots 1 to 3
        // are picked up by mapBindings through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.constrain_first_btn, 4);
    }

    public GreetingCardActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private GreetingCardActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.philips.platform.uid.view.widget.Button) bindings[2]
            , (com.philips.platform.uid.view.widget.Button) bindings[3]
            , (com.philips.platform.uid.view.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The tags are cleared once the views have been collected into the array.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from the presenter bit 0x1, and both
                // fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable GreetingUiModel Presenter) {
        // The model is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GreetingUiModel presenter = mPresenter;
        List<Action> presenterActionList2 = null;
        int presenterActionList1Size = 0;
        boolean presenterActionListIsEmpty = false;
        // more than one action
        boolean presenterActionList = false;
        // exactly one action
        boolean presenterActionList0SizeGt1 = false;
        int multipleActionsVisibility = 0;
        int singleActionVisibility = 0;
        java.lang.String presenterActionList0Title = null;
        java.lang.String presenterActionList10Title = null;
        java.lang.String firstButtonText = null;
        java.lang.String thirdButtonText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // If the presenter or its list is null, size stays 0 and isEmpty stays false. That
                // hides all three buttons and leaves their texts null.
                if (presenter != null) {
                    // read presenter.actionList
                    presenterActionList2 = presenter.actionList;
                }
                if (presenterActionList2 != null) {
                    // read presenter.actionList.size()
                    presenterActionList1Size = presenterActionList2.size();
                    // read presenter.actionList.isEmpty()
                    presenterActionListIsEmpty = presenterActionList2.isEmpty();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // An empty list sets 0x20 and 0x800, and any other case sets 0x10 and 0x400.
                    // Only the 0x410 test below uses these bits, and it gates the read of element
                    // 0.
                    if(presenterActionListIsEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read presenterActionList = (presenterActionList1Size) > (1)
                presenterActionList = (presenterActionList1Size) > (1);
                // read presenterActionList0SizeGt1 = (presenterActionList1Size) == (1)
                presenterActionList0SizeGt1 = (presenterActionList1Size) == (1);


                if((dirtyFlags & 0x3L) != 0) {
                    // Only a list longer than one sets 0x200, the sole bit that later allows
                    // get(1). A one-element list therefore never reaches that call.
                    if(presenterActionList) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(presenterActionList0SizeGt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: a list of one action gives size 1, so the third button is VISIBLE and
                // the first two are GONE. A list of three gives the reverse.
                singleActionVisibility = (presenterActionList0SizeGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                multipleActionsVisibility = (presenterActionList) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // list is not empty
        if ((dirtyFlags & 0x410L) != 0) {
                // This block runs whenever the list is not known to be empty. A non-null list here
                // has at least one element, so get(0) has an index to read.
                Action presenterActionList0 = null;
                if (presenterActionList2 != null) {
                    // read presenter.actionList.get(0)
                    presenterActionList0 = presenterActionList2.get(0);
                }
                if (presenterActionList0 != null) {
                    // read presenter.actionList.get(0).getTitle()
                    presenterActionList0Title = presenterActionList0.getTitle();
                }
        }
        // list has more than one action
        if ((dirtyFlags & 0x200L) != 0) {
                // Reached only when size exceeds 1, so index 1 exists.
                Action presenterActionList1 = null;
                if (presenterActionList2 != null) {
                    // read presenter.actionList.get(1)
                    presenterActionList1 = presenterActionList2.get(1);
                }
                if (presenterActionList1 != null) {
                    // read presenter.actionList.get(1).getTitle()
                    presenterActionList10Title = presenterActionList1.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // An empty list puts EMPTY_TEXT on the first and third buttons. Otherwise both
                // take the first action's title, though only one of them is visible for any given
                // size.
                thirdButtonText = (presenterActionListIsEmpty) ? (thirdButton.getResources().getString(R.string.EMPTY_TEXT)) : (presenterActionList0Title);
                if (!presenterActionList) {
                    // With fewer than two actions no second title was read, so the second button
                    // falls back to EMPTY_TEXT.
                    presenterActionList10Title = secondButton.getResources().getString(R.string.EMPTY_TEXT);
                }
                firstButtonText = (presenterActionListIsEmpty) ? (firstButton.getResources().getString(R.string.EMPTY_TEXT)) : (presenterActionList0Title);
        }
        else {
                // This branch runs only when no full pass is due, and the setters below are
                // skipped in that same case.
                presenterActionList10Title = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Texts and visibilities are written together, and only on a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, firstButtonText);
            this.firstButton.setVisibility(multipleActionsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, presenterActionList10Title);
            this.secondButton.setVisibility(multipleActionsVisibility);
            this.thirdButton.setVisibility(singleActionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, thirdButtonText);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** The layout binds no variables, so none is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
