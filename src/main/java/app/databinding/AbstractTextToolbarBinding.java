/*
 * Abstract data binding for a layout that pairs an included toolbar with one text view; the
 * subclass passes both to the constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextToolbarBinding extends ViewDataBinding {
    public final AppCompatTextView contentText;

    public final ToolbarBinding toolbar;


    public AbstractTextToolbarBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbarBinding, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbarBinding;
        this.contentText = appCompatTextView;
    }

}
