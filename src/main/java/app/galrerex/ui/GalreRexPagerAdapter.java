/*
 * Builds ViewPager pages from a list of GalreRexModel items, one data-bound card per position.
 * instantiateItem inflates the card, sizes its image to a 16:9 box derived from the screen width,
 * wires the button to a GalreRexLinkClickListener and adds the root view to the container. That
 * root view is the page key, so isViewFromObject compares by identity and destroyItem casts the
 * key back to a View, clears its Glide image request and removes it. The card layout params are
 * computed once, lazily, and shared by every page.
 */
package app.galrerex.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.databinding.GalreRexBindingBase;
import app.preferences.AppPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.philips.dreammapper.learn.data.GalreRexModel;
import com.philips.sleepmapper.root.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GalreRexPagerAdapter extends PagerAdapter {

    /**
     * Computed on the first page creation, then reused: the same LayoutParams object is set on
     * each page's image view.
     */
    public final Lazy cardLayoutParams = LazyKt.lazy(new CardLayoutParamsProvider());
    public final Context context;

    /**
     * Receives the button value of a tapped card, and must be set before the first click reaches
     * GalreRexLinkClickListener.
     */
    public Function1<? super String, Unit> clickListener;
    public final List<GalreRexModel> listGalreRex;
    public final boolean useCardBackground;

    public final AppPreferences viewModel;


    public GalreRexPagerAdapter(Context context, List<GalreRexModel> listGalreRex,
                                  boolean useCardBackground,
                                  AppPreferences viewModel) {
        super();
        this.context = context;
        this.listGalreRex = listGalreRex;
        this.useCardBackground = useCardBackground;
        this.viewModel = viewModel;
        // A null list is rejected here, so getCount and instantiateItem read it without further
        // checks.
        Intrinsics.checkNotNullParameter(listGalreRex, "listGalreRex");
    }

    @Override
    public int getCount() {
        return listGalreRex.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        GalreRexBindingBase inflatedBinding = GalreRexBindingBase.inflate(LayoutInflater.from(container.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflatedBinding,
                "inflate(LayoutInflater.from(container.context))");
        GalreRexBindingBase itemSwipeBinding = (inflatedBinding);
        ViewGroup.LayoutParams cardLayoutParams = (ViewGroup.LayoutParams) this.cardLayoutParams.getValue();
        itemSwipeBinding.imageView.setLayoutParams(cardLayoutParams);
        // When false, the card keeps the background colour given by the layout.
        if (this.useCardBackground) {
            itemSwipeBinding.cardView.setCardBackgroundColor(container.getContext().getColor(R.color.bg_therapy_card));
        }
        // The listener keeps the position rather than the item, so it reads listGalreRex at
        // click time.
        itemSwipeBinding.button.setOnClickListener(new GalreRexLinkClickListener(this,position));
        String url = listGalreRex.get(position).getUrl();
        // The caption label is only ever made visible here and never hidden, so with a null or
        // empty url its visibility is whatever the layout declares.
        if (url != null && url.length() > 0) {
            View galreRexLink = itemSwipeBinding.captionLabel;
            Intrinsics.checkNotNullExpressionValue(galreRexLink, "itemSwipeBinding.galreRexLink");
            galreRexLink.setVisibility(View.VISIBLE);
        }

        // The item and the preferences reach the layout through numeric binding variable ids,
        // which must match the layout's declared variables.
        itemSwipeBinding.setVariable(12, listGalreRex.get(position));
        itemSwipeBinding.setVariable(9, viewModel);
        // The container holds the view, and the same root is returned as the page key that
        // isViewFromObject and destroyItem expect.
        container.addView(itemSwipeBinding.getRoot());
        View root = itemSwipeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemSwipeBinding.root");
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        boolean isUnitTest = false;

        // Glide is not cleared when running under JUnit
        try {
            // The lookup only tests whether the class is on the classpath; in an app build without
            // JUnit it throws, isUnitTest stays false and the image is cleared.
            Class.forName("org.junit.Test");
            isUnitTest = true;
        } catch (ClassNotFoundException classNotFoundException) {

        }
        View itemSwipeBinding = (View) object;
        if (!isUnitTest) {
            View galreRexImage = itemSwipeBinding.findViewById(R.id.iv_swipe_guide);
            RequestManager requestManager = Glide.with(container.getContext());
            // Clearing the request cancels any pending load into an image view that is about to be
            // detached.
            requestManager.clear((ImageView) galreRexImage);
        }

        container.removeView(itemSwipeBinding);
    }

    private final class CardLayoutParamsProvider extends Lambda implements Function0 {

        CardLayoutParamsProvider() {
            super(0);
        }


        @Override
        public final ViewGroup.LayoutParams invoke() {
            Context context = GalreRexPagerAdapter.this.context;
            Resources resources = context.getResources();

            int i = R.dimen.margin_swipe_card;
            // Uses the system display width rather than the context's. Example: a 16px margin on a
            // 1080px screen gives displayWidth 1080 - 32 = 1048 and cardHeight 1048 * 9 / 16 =
            // 589, with integer division truncating 589.5.
            int horizontalMargin = resources.getDimensionPixelSize(i) * 2;
            int displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels - horizontalMargin;
            int cardHeight = (displayWidth * 9) / 16;
            // -1 is MATCH_PARENT, so the width fills the parent while the height keeps the 16:9
            // ratio. The image sits in the card (a FrameLayout), which measures it with margins.
            return new android.widget.FrameLayout.LayoutParams(-1, cardHeight);
        }
    }
}
