/*
 * Pages greeting cards in a ViewPager. Each page inflates a card layout bound to one entry of
 * greetingList, and its image and three buttons get click listeners that receive this adapter and
 * the card model. A single selected model, taken lazily from the shared GreetingUiModel.DEFAULT,
 * is overwritten with a card's header, message, type and actions as each page is built, and
 * updateVideoInfo fills its navigation and video fields from one action. greetingList must be
 * assigned before getCount, instantiateItem or updateVideoInfo run, and adobeAnalyticsInterface
 * before trackAction; otherwise an uninitialized-property exception is thrown.
 */
package app.greetingcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.philips.respironics.greetingcard.model.Action;
import com.philips.respironics.greetingcard.model.VideoInformation;
import com.philips.sleepmapper.root.R;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import app.coaching.ClickRouter;

import app.databinding.InsightCardBaseBinding;

import app.greeting.ui.GreetingUiModel;

import analytics.AnalyticsTracker;

import kotlin.Lazy;

import kotlin.Unit;

import androidx.viewpager.widget.PagerAdapter;

public final class GreetingCardPagerAdapter extends PagerAdapter {

    /**
     * Must be assigned before trackAction is called; while it is null, trackAction throws instead
     * of dropping the event.
     */
    public AnalyticsTracker adobeAnalyticsInterface;
    /**
     * Source of every page: the page count is its size and each position indexes into it, so it
     * has to be set before the ViewPager asks for pages.
     */
    public List<GreetingUiModel> greetingList;
    /**
     * Takes a string, a card model and a Boolean; it is public, so the click listeners, which are
     * given this adapter, can reach it.
     */
    public Function3<? super String, ? super GreetingUiModel, ? super Boolean, Unit> onActionClick;
    /**
     * Resolved on the first getSelectedGreeting call to the static GreetingUiModel.DEFAULT, so
     * every adapter instance writes into that same object.
     */
    public final Lazy selectedGreeting = LazyKt.lazy(GreetingLazyInitializer.instance);

    /**
     * instantiateItem returns the page's root view as its key, so an identity comparison is enough
     * to match a page to its view.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    /**
     * The context is only checked for null and is not kept; instantiateItem takes its context from
     * the container instead.
     */
    public GreetingCardPagerAdapter(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
    }

    /**
     * Returns the shared lazy model, which callers treat as possibly null and skip copying when it
     * is.
     */
    public final GreetingUiModel getSelectedGreeting() {
        return (GreetingUiModel) this.selectedGreeting.getValue();
    }

    /**
     * Copies navigateTo and, when present, the video title, duration, description and url of
     * action actionIndex on card cardIndex into the shared selected model. If the action has no
     * video information, the earlier video fields remain. An index out of range throws.
     */
    public final GreetingUiModel updateVideoInfo(int cardIndex, int actionIndex) {
        VideoInformation videoInformation;
        GreetingUiModel greetingUiModel = getSelectedGreeting();
        // When the shared model is null, nothing is read and null is returned, so an unset
        // greetingList does not throw on this path.
        if (greetingUiModel != null) {
            List<GreetingUiModel> list = this.greetingList;
            if (list != null) {
                videoInformation = list.get(cardIndex).actionList.get(actionIndex).getVideoInformation();
                List<GreetingUiModel> list2 = this.greetingList;
                if (list2 != null) {
                    greetingUiModel.navigateTo = list2.get(cardIndex).actionList.get(actionIndex).getNavigateTo();
                    if (videoInformation != null) {
                        greetingUiModel.videoTitle = videoInformation.getTitle();
                        greetingUiModel.duration = videoInformation.getDuration();
                        greetingUiModel.description = videoInformation.getDescription();
                        greetingUiModel.url = videoInformation.getUrl();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("greetingList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("greetingList");
                throw null;
            }
        }
        return getSelectedGreeting();
    }

    /**
     * Sends a greeting_card_action event whose map holds the card header as title, the tapped
     * action title, the priority as text and the message; a null header or message goes in as a
     * null value.
     */
    public final void trackAction(GreetingUiModel greetingUiModel, String actionTitle) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("title", greetingUiModel.header);
        hashMap.put("actionTitle", actionTitle);
        hashMap.put("priority", String.valueOf(greetingUiModel.priority));
        hashMap.put("message", greetingUiModel.message);
        AnalyticsTracker analyticsTracker = this.adobeAnalyticsInterface;
        if (analyticsTracker != null) {
            analyticsTracker.trackAction("greeting_card_action", hashMap);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adobeAnalyticsInterface");
        throw null;
    }

    /**
     * Reports the list size; calling it before greetingList is assigned throws rather than
     * reporting zero pages.
     */
    @Override
    public int getCount() {
        List<GreetingUiModel> list = this.greetingList;
        if (list != null) {
            return list.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("greetingList");
        throw null;
    }

    /**
     * Builds the page for position: fills the shared model from that card, binds the card to a
     * freshly inflated layout, attaches listeners and adds the root to the container. The root is
     * returned as the page key that isViewFromObject and destroyItem expect; a position outside
     * greetingList throws.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater from = LayoutInflater.from(container.getContext());
        // Inflated with no parent and without attaching, so nothing is added to the container yet;
        // the root is added explicitly further down.
        InsightCardBaseBinding insightCardBaseBinding = (InsightCardBaseBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.greeting_card_item, null, false);
        Intrinsics.checkNotNullExpressionValue(insightCardBaseBinding, "inflate(LayoutInflater.from(container.context))");
        // Afterwards the shared model holds the fields of the most recently instantiated page,
        // which the ViewPager may build ahead of the visible one; a null header, message, type or
        // action list in the card throws at its check.
        GreetingUiModel selectedGreeting2 = getSelectedGreeting();
        if (selectedGreeting2 != null) {
            List<GreetingUiModel> list = this.greetingList;
            if (list != null) {
                String header = list.get(position).header;
                Intrinsics.checkNotNullParameter(header, "<set-?>");
                selectedGreeting2.header = header;
                List<GreetingUiModel> list2 = this.greetingList;
                if (list2 != null) {
                    String message = list2.get(position).message;
                    Intrinsics.checkNotNullParameter(message, "<set-?>");
                    selectedGreeting2.message = message;
                    List<GreetingUiModel> list3 = this.greetingList;
                    if (list3 != null) {
                        String type = list3.get(position).type;
                        Intrinsics.checkNotNullParameter(type, "<set-?>");
                        selectedGreeting2.type = type;
                        List<GreetingUiModel> list4 = this.greetingList;
                        if (list4 != null) {
                            List<Action> actionList = list4.get(position).actionList;
                            Intrinsics.checkNotNullParameter(actionList, "<set-?>");
                            selectedGreeting2.actionList = actionList;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("greetingList");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("greetingList");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("greetingList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("greetingList");
                throw null;
            }
        }
        List<GreetingUiModel> list5 = this.greetingList;
        if (list5 != null) {
            // Binds the card model to the layout variable with id 20; the listeners below are
            // given the same card instance.
            insightCardBaseBinding.setVariable(20, list5.get(position));
            List<GreetingUiModel> list6 = this.greetingList;
            if (list6 != null) {
                GreetingUiModel greetingUiModel = list6.get(position);
                // Each listener receives this adapter, so it can use trackAction, updateVideoInfo
                // and onActionClick; the three button listeners also get the binding and the
                // position.
                insightCardBaseBinding.imageView.setOnClickListener(new ClickRouter(greetingUiModel, this, 2));
                insightCardBaseBinding.contentSection.thirdButton.setOnClickListener(new GreetingCardItemClickListener(this, greetingUiModel, insightCardBaseBinding, position));
                insightCardBaseBinding.contentSection.secondButton.setOnClickListener(new SecondActionClickListener(insightCardBaseBinding, this, greetingUiModel, position));
                insightCardBaseBinding.contentSection.firstButton.setOnClickListener(new FirstActionClickListener(insightCardBaseBinding, this, greetingUiModel, position));
                // The ViewPager only displays views that the adapter has put in the container, and
                // destroyItem later removes this same root.
                container.addView(insightCardBaseBinding.getRoot());
                View root = insightCardBaseBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "greetingCardItem.root");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("greetingList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("greetingList");
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Expects object to be the root view that instantiateItem returned.
        container.removeView((View) object);
    }
}
