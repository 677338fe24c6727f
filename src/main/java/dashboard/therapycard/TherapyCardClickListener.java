/*
 * One click listener class serves two unrelated actions, chosen by the int passed at construction.
 * The untyped fields are cast differently for each action. Action 0 toggles a therapy card's
 * detail section with an animated height change, logs an analytics event and, in light mode,
 * attaches background/label listeners. Any other action forwards the holder's adapter position and
 * model to MaskAdapter.selectModel.
 */
package dashboard.therapycard;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.mask.adapter.MaskAdapter;
import app.preferences.AppPreferences;
import app.summary.card.TherapyEntry;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import mask.MaskModel;

import ui.CollapseAnimation;
import ui.ExpandAnimation;
import ui.GradientBackgroundListener;
import ui.TherapyLabelResetListener;

public final class TherapyCardClickListener implements View.OnClickListener {
    /**
     * Decides how target, holder and payload are cast in onClick: 0 means TherapyEntry,
     * TherapyCardViewHolder and AppPreferences, and anything else means MaskAdapter, its
     * ModelViewHolder and MaskModel.
     */
    public final int action;
    public final Object target;
    public final Object holder;
    public final Object payload;

    public TherapyCardClickListener(Object target, RecyclerView.ViewHolder viewHolder, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.holder = viewHolder;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TherapyEntry therapyEntry = (TherapyEntry) this.target;
                TherapyCardViewHolder therapyCardViewHolder = (TherapyCardViewHolder) this.holder;
                AppPreferences appPreferences = (AppPreferences) this.payload;
                Intrinsics.checkNotNullParameter(therapyEntry, "$therapyItem");
                Intrinsics.checkNotNullParameter(therapyCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(appPreferences, "$sharedPrefHelper");
                HashMap<String, String> hashMap = new HashMap<>();
                // The analytics event carries the entry title as its therapy category.
                hashMap.put("therapyCategory", therapyEntry.title);
                therapyCardViewHolder.adobeAnalyticsInterface.trackAction("dashboard_therapy_card_click", hashMap);
                // In dark mode this stays null, so neither the label-reset nor the gradient
                // listener is attached.
                ConstraintLayout constraintLayout = !appPreferences.isDarkMode() ? therapyCardViewHolder.binding.contentLayout : null;
                View cardDetail = therapyCardViewHolder.binding.legendLayout;
                Intrinsics.checkNotNullExpressionValue(cardDetail, "binding.containerCardDetail");
                // Collapse the detail section when it is shown, expand it otherwise
                if (cardDetail.getVisibility() == View.VISIBLE) {
                    View collapsingDetail = therapyCardViewHolder.binding.legendLayout;
                    Intrinsics.checkNotNullExpressionValue(collapsingDetail, "binding.containerCardDetail");
                    // Collapsing starts from the height measured in the last layout pass.
                    int measuredHeight = collapsingDetail.getMeasuredHeight();
                    Animation collapseAnimation = new CollapseAnimation(collapsingDetail, measuredHeight);
                    // Duration is the height in dp, used as milliseconds. For example, 300 px at
                    // density 2.0 gives a 150 ms animation, so taller sections animate longer.
                    collapseAnimation.setDuration((long) (measuredHeight / collapsingDetail.getContext().getResources().getDisplayMetrics().density));
                    if (constraintLayout != null) {
                        collapseAnimation.setAnimationListener(new TherapyLabelResetListener(constraintLayout));
                    }
                    collapsingDetail.startAnimation(collapseAnimation);
                } else {
                    View expandingDetail = therapyCardViewHolder.binding.legendLayout;
                    Intrinsics.checkNotNullExpressionValue(expandingDetail, "binding.containerCardDetail");
                    int index = therapyEntry.index;
                    expandingDetail.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int measuredHeight = expandingDetail.getMeasuredHeight();
                    // Height is forced to 0 and the view made visible before animating, so the
                    // expansion grows from nothing to the measured height.
                    expandingDetail.getLayoutParams().height = 0;
                    expandingDetail.setVisibility(View.VISIBLE);
                    Animation expandAnimation = new ExpandAnimation(expandingDetail, measuredHeight);
                    expandAnimation.setDuration((long) (measuredHeight / expandingDetail.getContext().getResources().getDisplayMetrics().density));
                    expandingDetail.startAnimation(expandAnimation);
                    if (constraintLayout != null) {
                        expandAnimation.setAnimationListener(new GradientBackgroundListener(constraintLayout, index));
                    }
                    expandingDetail.startAnimation(expandAnimation);
                }
                return;
            }
            default: {
                MaskAdapter maskAdapter = (MaskAdapter) this.target;
                MaskAdapter.ModelViewHolder modelViewHolder = (MaskAdapter.ModelViewHolder) this.holder;
                MaskModel maskModel = (MaskModel) this.payload;
                int viewTypeItem = MaskAdapter.ModelViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(maskAdapter, "this$0");
                Intrinsics.checkNotNullParameter(modelViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(maskModel, "$maskModelItems");
                // Uses the holder's current adapter position at click time rather than the
                // position at bind time.
                MaskAdapter.selectModel(maskAdapter, modelViewHolder.getAdapterPosition(), modelViewHolder.binding, maskModel);
                return;
            }
        }
    }
}
