/*
 * Abstract binding for a pager screen. Of the eleven views passed in, it keeps the container, the
 * skip and next buttons, the dot indicator and the ViewPager as public fields. The background
 * image, description, footer, caption, title and scroll view are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.DotNavigationIndicator;
import com.philips.platform.uid.view.widget.Label;

public abstract class PagerLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final Button skipButton;
    public final DotNavigationIndicator dotIndicator;
    public final Button nextButton;
    public final ViewPager viewPager;

    /**
     * Both buttons have the same type, so passing the skip and next buttons in swapped order
     * compiles but wires each field to the other button.
     */
    public PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bgImage
        , Label description
        , ConstraintLayout container
        , LinearLayout footer
        , Button skipButton
        , DotNavigationIndicator dotIndicator
        , Button nextButton
        , androidx.viewpager.widget.ViewPager viewPager
        , Label caption
        , Label title
        , ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.skipButton = skipButton;
        this.dotIndicator = dotIndicator;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }


}
