/*
 * Data binding class that fills six labels with a provider's contact details from a
 * DmeDetailsContactUiModel. A non-empty text is shown as parsed HTML; an empty or null text sets
 * the label to the EMPTY_TEXT string and hides it with View.GONE. setModel and invalidateAll set
 * bits in dirtyFlags and request a rebind, and executeBindings consumes those bits, so labels
 * change only when bit 2 (new model) or bit 4 (full refresh) is pending. The country model setter
 * keeps nothing.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import app.support.model.CountryContactUiModel;
import app.support.model.DmeDetailsContactUiModel;

public class DmeSummaryBinding extends ContentBinding {

    /**
     * Views with no binding expressions that are still exposed as fields: the logo goes to slot 7
     * and the header shadow to slot 8 of the nine-slot array from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dmeLogo, 7);
        sViewsWithIds.put(R.id.view_header_shadow, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public DmeSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DmeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds a ConstraintLayout, slots 1 to 6 the labels, and slots 7 and 8 the views
        // listed in sViewsWithIds.
        super(bindingComponent, root, 0, (Label) bindings[2], (Label) bindings[3], (Label) bindings[4],
                (AppCompatImageView) bindings[7], (Label) bindings[1], (Label) bindings[5], (Label) bindings[6],
                (ConstraintLayout) bindings[0], (View) bindings[8]);
        // The binding tags on these views are cleared once mapBindings has located them.
        titleLabel.setTag(null);
        subtitleLabel.setTag(null);
        footerLabel.setTag(null);
        valueLabel.setTag(null);
        unitLabel.setTag(null);
        hintLabel.setTag(null);
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, where the data binding
        // library looks it up for an existing view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a fresh change and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DmeDetailsContactUiModel model = this.model;
        // Bit 2 is set by setModel and bit 4 by invalidateAll; either one means every label must
        // be recomputed.
        long modelDirty = dirtyFlags & 6L;
        String hintText;
        String unitText;
        String subtitleText;
        String titleText;
        String footerText;
        String valueText;
        boolean hintEmpty;
        boolean unitEmpty;
        boolean subtitleEmpty;
        boolean titleEmpty;
        boolean footerEmpty;
        boolean valueEmpty;
        int valueVisibility;
        int hintVisibility;
        int unitVisibility;
        int subtitleVisibility;
        int titleVisibility;
        int footerVisibility;
        if (modelDirty != 0L) {
            if (model != null) {
                hintText = model.pointOfContactDetails;
                unitText = model.phone;
                subtitleText = model.address2;
                titleText = model.address;
                footerText = model.cityStateCountry;
                valueText = model.orgName;
            } else {
                // A null model leaves every text null, so all six fields count as empty and every
                // label is hidden.
                valueText = null;
                titleText = null;
                footerText = null;
                hintText = null;
                unitText = null;
                subtitleText = null;
            }
            hintEmpty = TextUtils.isEmpty(hintText);
            unitEmpty = TextUtils.isEmpty(unitText);
            subtitleEmpty = TextUtils.isEmpty(subtitleText);
            titleEmpty = TextUtils.isEmpty(titleText);
            footerEmpty = TextUtils.isEmpty(footerText);
            valueEmpty = TextUtils.isEmpty(valueText);
            // Each field adds a pair of bits chosen by whether it is empty, and the non-empty bit
            // (0x800 for the hint, 0x200 for the phone, and so on) decides below whether
            // Html.fromHtml runs. For example, an empty phone adds 0x400 and 0x400000, so 0x200
            // stays clear and unitSpanned stays null.
            if (modelDirty != 0L) {
                if (hintEmpty) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (unitEmpty) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x200000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (subtitleEmpty) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (titleEmpty) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (footerEmpty) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (valueEmpty) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x8000L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            hintVisibility = hintEmpty ? 8 : 0;
            unitVisibility = unitEmpty ? 8 : 0;
            subtitleVisibility = subtitleEmpty ? 8 : 0;
            titleVisibility = titleEmpty ? 8 : 0;
            footerVisibility = footerEmpty ? 8 : 0;
            valueVisibility = valueEmpty ? 8 : 0;
        } else {
            // No model or refresh bit is pending, so these defaults are never written: the view
            // updates below are guarded by the same mask.
            valueText = null;
            titleText = null;
            footerText = null;
            hintText = null;
            unitText = null;
            subtitleText = null;
            hintVisibility = 0;
            hintEmpty = false;
            unitEmpty = false;
            subtitleEmpty = false;
            titleEmpty = false;
            footerEmpty = false;
            valueEmpty = false;
            valueVisibility = 0;
            titleVisibility = 0;
            footerVisibility = 0;
            unitVisibility = 0;
            subtitleVisibility = 0;
        }
        // Parsing runs only when the non-empty bit is set, so empty fields never reach
        // Html.fromHtml.
        Spanned hintSpanned = (dirtyFlags & 0x800L) != 0L ? Html.fromHtml(hintText) : null;
        Spanned unitSpanned = (dirtyFlags & 0x200L) != 0L ? Html.fromHtml(unitText) : null;
        Spanned footerSpanned = (dirtyFlags & 0x80000L) != 0L ? Html.fromHtml(footerText) : null;
        CharSequence valueSpanned = (dirtyFlags & 0x8000L) != 0L ? Html.fromHtml(valueText) : null;
        Spanned titleSpanned = (dirtyFlags & 0x80L) != 0L ? Html.fromHtml(titleText) : null;
        Spanned subtitleSpanned = (dirtyFlags & 0x20L) != 0L ? Html.fromHtml(subtitleText) : null;
        long bindDirty = dirtyFlags & 6L;
        CharSequence titleDisplay;
        CharSequence footerDisplay;
        CharSequence hintDisplay;
        CharSequence unitDisplay;
        CharSequence valueDisplay;
        CharSequence subtitleDisplay;
        if (bindDirty != 0L) {
            // An empty field still receives EMPTY_TEXT as its text even though it is hidden, which
            // replaces any text left from an earlier model.
            subtitleDisplay = subtitleEmpty ? subtitleLabel.getResources().getString(R.string.EMPTY_TEXT) : subtitleSpanned;
            titleDisplay = titleEmpty ? titleLabel.getResources().getString(R.string.EMPTY_TEXT) : titleSpanned;
            unitDisplay = unitEmpty ? unitLabel.getResources().getString(R.string.EMPTY_TEXT) : unitSpanned;
            hintDisplay = hintEmpty ? hintLabel.getResources().getString(R.string.EMPTY_TEXT) : hintSpanned;
            valueDisplay = valueEmpty ? valueLabel.getResources().getString(R.string.EMPTY_TEXT) : valueSpanned;
            footerDisplay = footerEmpty ? footerLabel.getResources().getString(R.string.EMPTY_TEXT) : footerSpanned;
        } else {
            subtitleDisplay = null;
            footerDisplay = null;
            titleDisplay = null;
            valueDisplay = null;
            unitDisplay = null;
            hintDisplay = null;
        }
        if (bindDirty != 0L) {
            // Fields map to labels as follows: address to titleLabel, address2 to subtitleLabel,
            // cityStateCountry to footerLabel, orgName to valueLabel, phone to unitLabel, and
            // pointOfContactDetails to hintLabel.
            TextViewBindingAdapter.setText(titleLabel, titleDisplay);
            titleLabel.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(subtitleLabel, subtitleDisplay);
            subtitleLabel.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(footerLabel, footerDisplay);
            footerLabel.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(valueLabel, valueDisplay);
            valueLabel.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(unitLabel, unitDisplay);
            unitLabel.setVisibility(unitVisibility);
            TextViewBindingAdapter.setText(hintLabel, hintDisplay);
            hintLabel.setVisibility(hintVisibility);
        }
    }

    @Override
    public void setModel(DmeDetailsContactUiModel model) {
        // The model is stored before the dirty bit is raised, so the rebind requested here reads
        // the new model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies listeners of the variable's change, then requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Accepts the country model but keeps nothing, so it never changes what this layout shows.
     */
    @Override
    public void setCountryModel(CountryContactUiModel countryModel) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings to clear it.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a pending bit 2 is dropped, but bit 4 falls inside the same
            // mask of 6, so the next pass still recomputes everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
