/*
 * Holds typed references to a layout with a toolbar, a title label, a list and an action button,
 * and exposes each view under more than one name. The constructor stores every argument in its
 * main field and again in alias fields. As a result, maskList and maskModelRecyclerView are the
 * same RecyclerView as recyclerView, and nextButton and saveButton are the same button as
 * actionButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;

abstract public class ListItemBinding extends ViewDataBinding{
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Unlike the other view fields, this one carries no NonNull annotation.
     */
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Label titleLabel;

    @NonNull
    public final RecyclerView recyclerView;
    public ListItemBinding(Object _bindingComponent, View _root,
          int _localFieldCount, AppCompatButton buttonSupport, ToolbarBinding includeToolbar,
          ConstraintLayout containerLanguageSettings, Label labelLanguageSettings, RecyclerView languageSettingsVw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = buttonSupport;
        this.toolbar = includeToolbar;
        this.rootLayout = containerLanguageSettings;
        this.titleLabel = labelLanguageSettings;
        this.recyclerView = languageSettingsVw;
        // Each alias assigned here holds the same object as its main field, so a change made
        // through either name affects the same view.
        this.root = _root;
        this.maskHeaderTitle = includeToolbar;
        this.contentText = labelLanguageSettings;
        this.maskTypeTitle = labelLanguageSettings;
        this.maskList = languageSettingsVw;
        this.maskModelRecyclerView = languageSettingsVw;
        this.nextButton = buttonSupport;
        this.saveButton = buttonSupport;
    }

    /** The mask screens' names for the same views (mask_type_layout). */
    public final View root;
    /**
     * Same object as toolbar; contentText and maskTypeTitle likewise both hold titleLabel's view.
     */
    public final ToolbarBinding maskHeaderTitle;
    public final Label contentText;
    public final Label maskTypeTitle;
    public final RecyclerView maskList;
    public final RecyclerView maskModelRecyclerView;
    public final AppCompatButton nextButton;
    public final AppCompatButton saveButton;
}
