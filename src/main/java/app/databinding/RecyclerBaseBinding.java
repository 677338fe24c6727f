/*
 * Declares an FAQ list layout's title label and recycler view, fixed at construction. It also
 * holds a FaqQuestionAdapter and a FaqUiModel in non-final fields that the two abstract setters
 * supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;

import app.faq.FaqQuestionAdapter;
import app.support.model.FaqUiModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public FaqQuestionAdapter viewModel;
    public FaqUiModel itemModel;
    public final Label titleLabel;

    /**
     * Takes the label before the recycler view, the reverse of the field order.
     */
    public RecyclerBaseBinding(Object component, View view, int localFieldCount, Label titleLabel, RecyclerView recyclerView) {
        super(component, view, localFieldCount);
        this.titleLabel = titleLabel;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FaqQuestionAdapter model);

    public abstract void setItemModel(FaqUiModel model);
}
