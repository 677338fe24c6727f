/*
 * Concrete binding that shows the primaryText and secondaryText ObservableFields of a
 * SelroFenViewModel in the title and subtitle labels. An empty text is replaced by the
 * ADD_DEVICE_TITLE string with the add-device icon at its end; a non-empty one keeps its own text
 * with an arrow icon. The group and the footer are hidden only when both texts are empty. Both
 * fields are observed in slots 0 and 1: a change goes to onFieldChange, which sets a dirty bit and
 * schedules the next executeBindings.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * Input bits in mDirtyFlags are 1 for primaryText changed, 2 for secondaryText changed, 4 for a
 * new view model and 8 for the initial full pass. Bits 0x10 to 0x8000 record which branch was
 * taken and exist only in the local copy inside executeBindings().
 */
public class SelroFenBinding extends SelroFenBindingBase {
    /**
     * Places the untagged views with these ids into slots 5 to 8, out of 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 start is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.includeToolbar, 5);
        sViewsWithIds.put(R.id.primary_device_section, 6);
        sViewsWithIds.put(R.id.therapy_view_header_shadow, 7);
        sViewsWithIds.put(R.id.view_header_shadow_last, 8);
    }

    public SelroFenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private SelroFenBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The 2 means two observable slots, 0 and 1, matching onFieldChange. Slot 5 holds the raw
        // toolbar view, which is bound here and is null when that view is absent.
        super(dataBindingComponent, view, 2, (Group) views[4], views[5] != null ? ToolbarBinding.bind((View) views[5]) : null, (Label) views[1], (Label) views[6], (Label) views[3], (Label) views[2], (View) views[7], (View) views[8]);
        this.group.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.footerLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelroFenViewModel selroFenViewModel = this.viewModel;
        // 0xf matches any input bit, so the primary text is read and registered on any change.
        long modelDirty = dirtyFlags & 0xf;
        long secondaryFlag = 2048L;
        String addDeviceTitle = null;
        String primaryValue;
        boolean primaryEmpty;
        Drawable primaryDrawable;
        ObservableField secondaryField;
        String secondaryValue;
        boolean secondaryEmpty;
        Drawable secondaryDrawable;
        // A break out of this block keeps the secondary values computed at 950; falling through
        // resets them to null and false instead.
        secondary:
        {
            if (modelDirty != 0) {
                ObservableField primaryField;
                if (selroFenViewModel != null) {
                    primaryField = selroFenViewModel.primaryText;
                } else {
                    primaryField = null;
                }
                // Slot 0 matches localFieldId 0 in onFieldChange(), which raises bit 1.
                updateRegistration(0, primaryField);
                if (primaryField != null) {
                    primaryValue = (String) primaryField.get();
                } else {
                    primaryValue = null;
                }
                primaryEmpty = TextUtils.isEmpty(primaryValue);
                // 0x200 marks an empty primary text and tells the block at 986 to read the
                // secondary text as well.
                if (modelDirty != 0) {
                    if (primaryEmpty) {
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x100;
                    }
                }
                // 0xd is bits 1, 4 and 8, the inputs that affect the title; a change to the
                // secondary text alone (bit 2) leaves the title untouched.
                if ((dirtyFlags & 0xd) != 0) {
                    long iconFlags;
                    long titleFlag;
                    if (primaryEmpty) {
                        iconFlags = dirtyFlags | 0x2000;
                        titleFlag = 32768L;
                    } else {
                        iconFlags = dirtyFlags | 0x1000;
                        titleFlag = 16384L;
                    }
                    dirtyFlags = iconFlags | titleFlag;
                }
                if ((dirtyFlags & 0xd) != 0) {
                    Context context = this.titleLabel.getContext();
                    primaryDrawable = primaryEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_add_device_icon)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_right_24);
                } else {
                    primaryDrawable = null;
                }
                // 0xe is bits 2, 4 and 8, the inputs that affect the subtitle.
                long secondaryBlockDirty = dirtyFlags & 0xe;
                if (secondaryBlockDirty != 0) {
                    if (selroFenViewModel != null) {
                        secondaryField = selroFenViewModel.secondaryText;
                    } else {
                        secondaryField = null;
                    }
                    // Slot 1 matches localFieldId 1 in onFieldChange(), which raises bit 2.
                    updateRegistration(1, secondaryField);
                    if (secondaryField != null) {
                        secondaryValue = (String) secondaryField.get();
                    } else {
                        secondaryValue = null;
                    }
                    // TextUtils.isEmpty is true for both null and "", so a missing field counts as
                    // empty.
                    secondaryEmpty = TextUtils.isEmpty(secondaryValue);
                    if (secondaryBlockDirty != 0) {
                        if (secondaryEmpty) {
                            dirtyFlags = dirtyFlags | 0x80 | 0x800;
                        } else {
                            dirtyFlags = dirtyFlags | 0x40 | 0x400;
                        }
                    }
                    secondaryDrawable = secondaryEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.subtitleLabel.getContext(), R.drawable.ic_add_device_icon)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.subtitleLabel.getContext(), R.drawable.ic_baseline_keyboard_arrow_right_24);
                    // Skips the reset below so the secondary values computed here are kept.
                    break secondary;
                }
            } else {
                // Reached only when no input bit is set; every view write below is guarded by an
                // input mask, so none of them happens.
                primaryValue = null;
                primaryDrawable = null;
                primaryEmpty = false;
            }
            secondaryField = null;
            secondaryValue = null;
            secondaryDrawable = null;
            secondaryEmpty = false;
        }
        // The secondary text is also needed when the primary one is empty
        if ((dirtyFlags & 0x200) != 0) {
            // For example, with flags of 0x1 and an empty primary text, the block at 950 was
            // skipped, since 0x1 & 0xe is 0. Reading the secondary text here lets the visibility
            // test know whether both texts are empty.
            if (selroFenViewModel != null) {
                secondaryField = selroFenViewModel.secondaryText;
            }
            // With a null view model this passes null, which drops the slot 1 observer.
            updateRegistration(1, secondaryField);
            if (secondaryField != null) {
                secondaryValue = (String) secondaryField.get();
            }
            secondaryEmpty = TextUtils.isEmpty(secondaryValue);
            if ((dirtyFlags & 0xe) != 0) {
                long emptyFlags;
                if (secondaryEmpty) {
                    emptyFlags = dirtyFlags | 0x80;
                } else {
                    emptyFlags = dirtyFlags | 0x40;
                    secondaryFlag = 1024L;
                }
                dirtyFlags = emptyFlags | secondaryFlag;
            }
        }
        // An empty primary text becomes the ADD_DEVICE_TITLE string; a non-empty one is shown as
        // read.
        if ((dirtyFlags & 0xd) != 0) {
            if (primaryEmpty) {
                primaryValue = this.titleLabel.getResources().getString(R.string.ADD_DEVICE_TITLE);
            }
        } else {
            primaryValue = null;
        }
        // For example, a primary "A" with an empty secondary gives bothEmpty false, so everything
        // stays visible and the subtitle shows ADD_DEVICE_TITLE.
        long visibilityDirty = dirtyFlags & 0xf;
        int visibility;
        if (visibilityDirty != 0) {
            boolean bothEmpty;
            if (primaryEmpty) {
                bothEmpty = secondaryEmpty;
            } else {
                bothEmpty = false;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= bothEmpty ? 32L : 16L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE.
            if (bothEmpty) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }
        // The subtitle is rewritten only when one of its own inputs changed.
        long secondaryDirty = dirtyFlags & 0xe;
        if (secondaryDirty != 0) {
            if (secondaryEmpty) {
                addDeviceTitle = this.subtitleLabel.getResources().getString(R.string.ADD_DEVICE_TITLE);
                secondaryValue = addDeviceTitle;
            }
        } else {
            secondaryValue = addDeviceTitle;
        }
        // The group and the footer always share the same visibility.
        if ((0xf & dirtyFlags) != 0) {
            this.group.setVisibility(visibility);
            this.footerLabel.setVisibility(visibility);
        }
        // The end drawable is set before the text, both chosen from the same primaryEmpty result.
        if ((dirtyFlags & 0xd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleLabel, primaryDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, primaryValue);
        }
        if (secondaryDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.subtitleLabel, secondaryDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, secondaryValue);
        }
    }

    /**
     * Reports pending work from this binding's own flags only.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * ObservableField signals its changes with fieldId 0, so any other id is ignored. Slot 0 sets
     * bit 1 and slot 1 sets bit 2.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside 0xd, 0xe and 0xf, so the first executeBindings() after this sets every bound
            // view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Only stores the model and sets bit 4; the two fields are registered during the next
     * executeBindings, because bit 4 lies in 0xd, 0xe and 0xf.
     */
    @Override // app.databinding.SelroFenBindingBase
    public void setViewModel(SelroFenViewModel selroFenViewModel) {
        this.viewModel = selroFenViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * No variable ids are handled here, so callers must use setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
