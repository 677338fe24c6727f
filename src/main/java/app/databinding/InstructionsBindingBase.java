/*
 * Holds the views of the therapy device instructions screen: an included toolbar binding and six
 * title labels. The constructor keeps them as final fields after ViewDataBinding receives the
 * binding component, root and local field count. The static inflate method creates the layout
 * through DataBindingUtil, which returns the binding class registered for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InstructionsBindingBase extends ViewDataBinding {

    public static final int defaultIndex = 0;
    public final ToolbarBinding includedToolbar;
    public final com.philips.platform.uid.view.widget.Label title01;
    public final com.philips.platform.uid.view.widget.Label title02;
    public final com.philips.platform.uid.view.widget.Label title03;
    public final com.philips.platform.uid.view.widget.Label title04;
    public final com.philips.platform.uid.view.widget.Label title05;
    public final com.philips.platform.uid.view.widget.Label title06;

    public InstructionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , ToolbarBinding includedToolbar
        , com.philips.platform.uid.view.widget.Label emailAddressTitle
        , com.philips.platform.uid.view.widget.Label headerTitle
        , com.philips.platform.uid.view.widget.Label title01
        , com.philips.platform.uid.view.widget.Label title02
        , com.philips.platform.uid.view.widget.Label title03
        , com.philips.platform.uid.view.widget.Label subTitle
        , com.philips.platform.uid.view.widget.Label title04
        , com.philips.platform.uid.view.widget.Label title05
        , com.philips.platform.uid.view.widget.Label title06
        , com.philips.platform.uid.view.widget.Label title07
        , androidx.appcompat.widget.AppCompatImageView iconArrow01
        , androidx.appcompat.widget.AppCompatImageView iconArrow02
        , androidx.appcompat.widget.AppCompatImageView iconArrow03
        , com.philips.platform.uid.view.widget.Label txtEmailAddress
        , android.widget.ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.title01 = title01;
        this.title02 = title02;
        this.title03 = title03;
        this.title04 = title04;
        this.title05 = title05;
        this.title06 = title06;
    }

    /** Inflates the therapy device instructions layout (fragment_therapy_device_instructions). */
    public static InstructionsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters. The generic result is cast to this type, so the layout's
        // binding must extend it, or a ClassCastException is thrown here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.philips.sleepmapper.root.R.layout.fragment_therapy_device_instructions, root, attachToRoot);
    }
}
