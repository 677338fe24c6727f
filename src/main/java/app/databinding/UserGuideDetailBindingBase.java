/*
 * Base binding for a user guide detail page. It takes every view of the layout as a constructor
 * argument, including guidelines, barriers and a toolbar binding. Some of them are kept as public
 * final fields: caution, cleaning and step labels, the third cleaning title, a marker image, and
 * the toolbar binding under the name header.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

public abstract class UserGuideDetailBindingBase extends ViewDataBinding {
    /**
     * imageView2 is the only argument marked nullable.
     */
    public UserGuideDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Label buttonOn1
        , @NonNull Label buttonOn3
        , @NonNull Label caution
        , @NonNull Label cleaning1
        , @NonNull Label cleaning10
        , @NonNull Label cleaning3
        , @NonNull Label cleaning4
        , @NonNull Label cleaning6
        , @NonNull Barrier footer
        , @NonNull Barrier header1
        , @NonNull Barrier header6
        , @Nullable AppCompatImageView imageView2
        , @NonNull Label step1CleanMask
        , @NonNull Guideline v
        , @NonNull Guideline v2
        , @NonNull AppCompatImageView cleaning1Image
        , @NonNull AppCompatImageView cleaning2Image
        , @NonNull ToolbarBinding headerBinding
        , @NonNull AppCompatImageView imageView3
        , @NonNull AppCompatImageView imageView4
        , @NonNull Label onValue
        , @NonNull Label stap
        , @NonNull AppCompatImageView step1CleanMaskIcon
        , @NonNull Label step1CleanMaskTitle
        , @NonNull ScrollView step6Layout
        , @NonNull Label titleCleaning3
        , @NonNull AppCompatImageView yellowMarkImage
        , @NonNull Label yellowMarkLabel
        , @NonNull Label yellowMarkTitle
        , @NonNull AppCompatImageView yellowMarkWarning) {
        // Passes the root and the local field count up to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.caution = caution;
        this.cleaning1 = cleaning1;
        this.cleaning6 = cleaning6;
        // The headerBinding argument is stored as header, not under its parameter name.
        this.header = headerBinding;
        this.stap = stap;
        this.titleCleaning3 = titleCleaning3;
        this.yellowMarkImage = yellowMarkImage;
    }
    @NonNull
    public final Label caution;
    @NonNull
    public final Label cleaning1;
    @NonNull
    public final Label cleaning6;
    @NonNull
    public final ToolbarBinding header;

    @NonNull
    public final Label stap;
    @NonNull
    public final Label titleCleaning3;
    @NonNull
    public final AppCompatImageView yellowMarkImage;
}
