/*
 * Concrete binding that fills a guide card from a GalreRexModel, with an AppPreferences supplying
 * the web base URL. setVariable stores either object, sets a dirty bit and schedules a pass;
 * executeBindings then loads the card image with Glide and writes the card's texts. The button and
 * subtitle texts are looked up as string resources by the names the model gives, and the
 * subtitle's first "1" is drawn as a small superscript. Bits are 0x1 for the model, 0x2 for the
 * preferences and 0x4 for a full pass.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.philips.dreammapper.learn.data.GalreRexModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;
import androidx.core.content.ContextCompat;
import app.preferences.AppPreferences;
import app.text.matching.StringSearch;


import java.lang.ref.WeakReference;

/**
 * Binds a GalreRexModel and an AppPreferences (held as mViewModel) to a guide card. Nothing is
 * observed, so new data shows only when setVariable is called again.
 */
public class GalreRexBinding extends GalreRexBindingBase  {

    /**
     * Gives the untagged cv_swipe_guide view slot 10, out of the 11 slots that mapBindings fills.
     */
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();

    /**
     * The -1 start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SPARSE_INTS.put(R.id.cv_swipe_guide, 10);
    }

    public GalreRexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, SPARSE_INTS));
    }

    private GalreRexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[10]
            , (ImageView) bindings[1]
            , (Button) bindings[7]
            , (Label) bindings[5]
            , (Label) bindings[9]
            , (Label) bindings[8]
            , (Label) bindings[4]
            , (Label) bindings[6]
            , (Label) bindings[3]
            , (Label) bindings[2]
        );
        this.imageView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.subtitleLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.captionLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.stepLabel.setTag(null);
        this.titleLabel.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 12 takes the model and sets 0x1; id 9 takes the preferences and sets 0x2. A value of
        // the wrong type throws ClassCastException in the cast.
        if (12 == variableId) {
            this.galreRexModel = (GalreRexModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            if (9 != variableId) {
                return false;
            }
            this.viewModel = (AppPreferences) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalreRexModel galreRexModel = this.galreRexModel;
        AppPreferences viewModel = this.viewModel;
        java.lang.String galreRexModelImageURL = null;
        java.lang.String viewModelWebBaseUrl = null;
        java.lang.String galreRexModelTitle = null;
        java.lang.String galreRexModelUrl = null;
        java.lang.String galreRexModelPreDescription = null;
        java.lang.String galreRexModelButton = null;
        java.lang.String galreRexModelDescription = null;
        java.lang.String galreRexModelPostDescription = null;
        java.lang.String galreRexModelExtraDesc = null;
        java.lang.String galreRexModelDescr = null;

        // 0x7 matches any of the three bits, so the image URL parts are read on every change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (galreRexModel != null) {
                    // read galreRexModel.getImageURL()
                    galreRexModelImageURL = galreRexModel.getImageURL();
                }


                if (viewModel != null) {
                    // read viewModel.getWebBaseUrl()
                    viewModelWebBaseUrl = viewModel.getWebBaseUrl();
                }

                // 0x5 is the model bit with the full-pass bit. A change to the preferences alone
                // leaves these texts null, but the text writes below are guarded by the same 0x5,
                // so they are not cleared.
                if ((dirtyFlags & 0x5L) != 0 && galreRexModel != null) {
                    galreRexModelTitle = galreRexModel.getTitle();
                    galreRexModelUrl = galreRexModel.getUrl();
                    galreRexModelPreDescription = galreRexModel.getPreDescription();
                    galreRexModelButton = galreRexModel.getButton();
                    galreRexModelDescription = galreRexModel.getDescription();
                    galreRexModelPostDescription = galreRexModel.getPostDescription();
                    galreRexModelExtraDesc = galreRexModel.getExtraDesc();
                    galreRexModelDescr = galreRexModel.getDescr();
                }
        }
        // The image reloads whenever either input changes, because the URL needs both the base URL
        // and the image name.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageView view = this.imageView;
            // The same drawable serves while loading and when the load fails.
            Drawable placeHolder = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_placeholder);
            Context context = new WeakReference<>(view.getContext()).get();
            if (context != null) {
                RequestManager requestManager = Glide.with(context);
                // No separator is added, so the base URL must end with one; for example "base/"
                // and "a.png" give "base/content/img/content/guides/a.png".
                String fullUrl = viewModelWebBaseUrl + "content/img/content/guides/" + galreRexModelImageURL;
                // The request is sized to the view's current width and height.
                requestManager
                        .load(fullUrl)
                        .override(view.getWidth(), view.getHeight())
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .into(view);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.widget.Button buttonView = this.button;
            // The button is shown with the resolved text when it is non-empty. An empty result
            // clears and hides the button.
            String buttonText = "";
            if (galreRexModelButton != null) {
                Context context = buttonView.getContext();
                // The model holds the name of a string resource; a missing resource leaves the text empty
                try {
                    Resources resources = context.getResources();
                    String string = resources.getString(resources.getIdentifier(galreRexModelButton, "string",
                            context.getPackageName()));
                    buttonText = string;
                } catch (Resources.NotFoundException e) {}
            }
            // A resource name that resolves to an empty string also hides the button.
            int length = buttonText.length();
            if (length > 0) {
                buttonView.setText(buttonText);
                buttonView.setVisibility(View.VISIBLE);
            } else {
                buttonView.setText(buttonText);
                buttonView.setVisibility(View.GONE);
            }
            TextView descrView = this.subtitleLabel;
            // With a null name the subtitle gets an empty text, and its visibility is left as it
            // was.
            CharSequence descrText = "";
            if (galreRexModelDescr != null) {
                Context context = descrView.getContext();
                try {
                    Resources resources = context.getResources();
                    CharSequence string = resources.getString(resources.getIdentifier(galreRexModelDescr, "string",
                            context.getPackageName()));
                    descrText = string;
                } catch (Resources.NotFoundException e) {}
                // The first "1" in the text is shown as a small superscript
                SpannableString spannable = new SpannableString(descrText);
                // The search starts at index 0. When no "1" is found, the spannable is used
                // without any spans.
                int index = StringSearch.indexOf(descrText, "1", 0, false, 6);
                if (index != -1) {
                    SuperscriptSpan span = new SuperscriptSpan();
                    int end = index + 1;
                    spannable.setSpan(span, index, end, 33);
                    // The digit is drawn at 60 percent of the label's size; for example, 20sp text
                    // gives a 12sp digit.
                    spannable.setSpan(new RelativeSizeSpan(0.6F), index, end, 33);
                }
                descrText = spannable;
            }
            descrView.setText(descrText);
            // An empty subtitle is never set to hidden here, so it keeps whatever visibility it
            // had.
            if (descrText.length() > 0) {
                descrView.setVisibility(View.VISIBLE);
            }
            TextBindings.bindSecondaryText(this.footerLabel, galreRexModelExtraDesc);
            // The caption shows the model's URL text as it is.
            TextViewBindingAdapter.setText(this.captionLabel, galreRexModelUrl);
            TextBindings.bindText(this.descriptionLabel, galreRexModelDescription);
            TextBindings.bindSecondaryText(this.hintLabel, galreRexModelPostDescription);
            TextBindings.bindSecondaryText(this.stepLabel, galreRexModelPreDescription);
            TextBindings.bindText(this.titleLabel, galreRexModelTitle);
        }
    }

    /**
     * There are no child bindings to check, so only this binding's flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 0x4 is in both the 0x7 and 0x5 masks, so the next pass writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered for observation, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
