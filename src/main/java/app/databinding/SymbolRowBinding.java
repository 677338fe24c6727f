/*
 * Data binding class for a symbol row that shows a FaqUiModel's question, its definition both as
 * plain text and as parsed HTML, and its icon. The isSymbolHeading flag decides which of two
 * layouts is visible: a heading shows itemLayout and hides footerLayout, and any other row does
 * the reverse. Bit 1 of dirtyFlags marks a new view model and bit 2 a full refresh, and
 * executeBindings writes the views only when one of them is pending.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import app.support.model.FaqUiModel;

public class SymbolRowBinding extends LabelGroupBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The date label has no binding expression, so it is mapped by id into slot 7 of the
        // eight-slot bindings array.
        sViewsWithIds.put(R.id.symbol_rc_date, 7);
    }

    public long dirtyFlags = -1L;

    public SymbolRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SymbolRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Label) bindings[2], (Label) bindings[3], (Label) bindings[6],
                (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[5], (Label) bindings[7],
                (ConstraintLayout) bindings[4]);
        titleLabel.setTag(null);
        subtitleLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        valueLabel.setTag(null);
        itemLayout.setTag(null);
        iconView.setTag(null);
        footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a concurrent setViewModel triggers a
        // new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaqUiModel viewModel = this.viewModel;
        long modelDirty = dirtyFlags & 3L;
        String question = null;
        String definition = null;
        int itemVisibility = 0;
        Drawable icon;
        Spanned definitionSpanned;
        int footerVisibility;
        if (modelDirty != 0L) {
            boolean isSymbolHeading;
            if (viewModel != null) {
                question = viewModel.question;
                icon = viewModel.icon;
                definition = viewModel.definition;
                isSymbolHeading = viewModel.isSymbolHeading;
            } else {
                // With a null model, the question, definition and icon stay null and the row
                // counts as not a heading.
                icon = null;
                isSymbolHeading = false;
            }
            if (modelDirty != 0L) {
                if (isSymbolHeading) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }
            }
            // The same definition goes to subtitleLabel unparsed and to valueLabel as spans.
            definitionSpanned = Html.fromHtml(definition);
            footerVisibility = isSymbolHeading ? 8 : 0;
            // itemVisibility starts at 0 (VISIBLE) and turns 8 (GONE) only for rows that are not
            // headings: a heading gets item 0 and footer 8, and a plain row gets item 8 and footer
            // 0.
            if (!isSymbolHeading) {
                itemVisibility = 8;
            }
        } else {
            definitionSpanned = null;
            icon = null;
            footerVisibility = 0;
        }
        // Nothing is written unless bit 1 or bit 2 was pending, so a pass with no changes leaves
        // the views untouched.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleLabel, question);
            TextViewBindingAdapter.setText(subtitleLabel, definition);
            TextViewBindingAdapter.setText(valueLabel, definitionSpanned);
            itemLayout.setVisibility(itemVisibility);
            iconView.setImageDrawable(icon);
            footerLayout.setVisibility(footerVisibility);
        }
    }

    @Override
    public void setViewModel(FaqUiModel viewModel) {
        // Stored before bit 1 is raised, so the scheduled pass reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 2, which the mask of 3 in executeBindings still
            // catches.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** Variables are set through their own setters (the app calls those): every id is refused here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
