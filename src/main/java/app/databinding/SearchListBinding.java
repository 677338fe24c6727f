/*
 * Abstract binding for a search list screen. The constructor keeps the icon, the RecyclerView, the
 * search input, the included toolbar binding and the progress bar as public fields. The shade
 * dialog container is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class SearchListBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final RecyclerView list;
    public final EditText searchInput;
    public final ToolbarBinding toolbar;

    public final ProgressBar progressBar;

    /**
     * Arguments are stored by position, so callers must follow this parameter order.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , RecyclerView list
        , com.philips.platform.uid.view.widget.EditText searchInput
        , ToolbarBinding toolbar
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , FrameLayout shadeDialogContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    public static final int NONE = 0;
}
