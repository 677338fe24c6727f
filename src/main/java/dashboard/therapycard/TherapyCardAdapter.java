/*
 * Feeds a RecyclerView with therapy summary cards. onCreateViewHolder inflates the card layout,
 * binds its child views by ID, tints the card in dark mode and keeps each new holder in
 * viewHolders. onBindViewHolder fills a holder from the TherapyEntry at that position. It sets the
 * colour band, texts and graph source, attaches an expand/collapse click handler only for cards
 * with a real non-zero value, and routes title clicks to clickListener. therapyItems and
 * clickListener are shared state that callers set before binding.
 */
package dashboard.therapycard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.RowClickListener;
import app.databinding.ChartCardBinding;
import app.feeds.view.PageSelectionListener;
import app.preferences.AppPreferences;
import app.summary.card.TherapyEntry;
import app.tasks.TaskUtils;

import analytics.AnalyticsTracker;

import com.google.android.material.card.MaterialCardView;
import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class TherapyCardAdapter extends RecyclerView.Adapter {
    public final AnalyticsTracker adobeAnalyticsInterface;
    /**
     * Must be assigned before the first bind; onBindViewHolder throws an uninitialized-property
     * exception while it is null.
     */
    public PageSelectionListener clickListener;
    public final AppPreferences sharedPrefHelper;
    /**
     * getItemCount reads its size directly, so replacing this list changes the item count; the
     * adapter is not notified here.
     */
    public List<TherapyEntry> therapyItems;
    /**
     * Every holder created is appended here, and nothing in this class removes them.
     */
    public final List<TherapyCardViewHolder> viewHolders = new ArrayList();

    public TherapyCardAdapter(AppPreferences appPreferences, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(appPreferences, "sharedPrefHelper");
        Intrinsics.checkNotNullParameter(analyticsTracker, "adobeAnalyticsInterface");
        this.sharedPrefHelper = appPreferences;
        this.adobeAnalyticsInterface = analyticsTracker;
        this.therapyItems = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_therapy, parent, false);
        // missingId is moved forward before each lookup, so if a lookup returns null the exception
        // names that view's resource.
        int missingId = R.id.btn_details;
        Label label = (Label) ViewBindings.findChildViewById(inflate, R.id.btn_details);
        if (label != null) {
            missingId = R.id.card_item_color_band;
            View cardItemColorBand = ViewBindings.findChildViewById(inflate, R.id.card_item_color_band);
            if (cardItemColorBand != null) {
                missingId = R.id.container_card_detail;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container_card_detail);
                if (linearLayout != null) {
                    missingId = R.id.container_card_item;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container_card_item);
                    if (constraintLayout != null) {
                        missingId = R.id.ct_therapy_view;
                        ConstraintLayout therapyViewLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ct_therapy_view);
                        if (therapyViewLayout != null) {
                            // The inflated root is the card itself. It is passed to the binding
                            // twice, once as the root and once as a child view.
                            MaterialCardView materialCardView = (MaterialCardView) inflate;
                            missingId = R.id.lb_therapy_sub_title;
                            Label subTitleLabel = (Label) ViewBindings.findChildViewById(inflate, R.id.lb_therapy_sub_title);
                            if (subTitleLabel != null) {
                                missingId = R.id.lb_therapy_title;
                                Label titleLabel = (Label) ViewBindings.findChildViewById(inflate, R.id.lb_therapy_title);
                                if (titleLabel != null) {
                                    missingId = R.id.lb_therapy_value;
                                    Label valueLabel = (Label) ViewBindings.findChildViewById(inflate, R.id.lb_therapy_value);
                                    if (valueLabel != null) {
                                        missingId = R.id.view_chart;
                                        IxveVioView ixveVioView = (IxveVioView) ViewBindings.findChildViewById(inflate, R.id.view_chart);
                                        if (ixveVioView != null) {
                                            ChartCardBinding chartCardBinding = new ChartCardBinding(materialCardView, label, cardItemColorBand, linearLayout, constraintLayout, therapyViewLayout, materialCardView, subTitleLabel, titleLabel, valueLabel, ixveVioView);
                                            // In dark mode the card gets the bg_therapy_card
                                            // colour; otherwise it keeps the layout's own
                                            // background.
                                            if (this.sharedPrefHelper.isDarkMode()) {
                                                materialCardView.setCardBackgroundColor(parent.getContext().getColor(R.color.bg_therapy_card));
                                            }
                                            TherapyCardViewHolder therapyCardViewHolder = new TherapyCardViewHolder(chartCardBinding, this.adobeAnalyticsInterface);
                                            this.viewHolders.add(therapyCardViewHolder);
                                            return therapyCardViewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return this.therapyItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder above.
        TherapyCardViewHolder therapyCardViewHolder = (TherapyCardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(therapyCardViewHolder, "holder");
        TherapyEntry therapyEntry = this.therapyItems.get(position);
        PageSelectionListener pageSelectionListener = this.clickListener;
        if (pageSelectionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
        AppPreferences appPreferences = this.sharedPrefHelper;
        Intrinsics.checkNotNullParameter(therapyEntry, "therapyItem");
        Intrinsics.checkNotNullParameter(appPreferences, "sharedPrefHelper");
        View graphView = therapyCardViewHolder.binding.graphView;
        int index = therapyEntry.index;
        // Index 0 picks color_ahi, 1 picks color_usage, and any other index picks color_mask_fit.
        graphView.setBackgroundResource(index != 0 ? index != 1 ? R.color.color_mask_fit : R.color.color_usage : R.color.color_ahi);
        therapyCardViewHolder.binding.unitLabel.setText(therapyEntry.title);
        // An empty subtitle hides the value label. Otherwise the label is shown with the subtitle
        // text.
        if (therapyEntry.subtitle.length() == 0) {
            therapyCardViewHolder.binding.valueLabel.setVisibility(View.GONE);
        } else {
            therapyCardViewHolder.binding.valueLabel.setVisibility(View.VISIBLE);
            therapyCardViewHolder.binding.valueLabel.setText(therapyEntry.subtitle);
        }
        // The formatted text depends on both the entry's index and its value.
        therapyCardViewHolder.binding.dateLabel.setText(TaskUtils.formatAverageText(therapyEntry.index, therapyEntry.value));
        therapyCardViewHolder.binding.ixveVioView.setGraphDataSource(therapyEntry);
        // Holders are recycled, so a handler left over from an earlier entry is cleared first.
        // Without this, a "-" or zero card could still expand.
        therapyCardViewHolder.binding.contentLayout.setOnClickListener(null);
        // "-" marks an entry with no value, and such a card gets no expand handler.
        if (!Intrinsics.areEqual(therapyEntry.value, "-")) {
            Object therapyValue = therapyEntry.value;
            Intrinsics.checkNotNullParameter(therapyValue, "therapyValue");
            // Cards with a zero value are not expandable
            if (!Intrinsics.areEqual(therapyValue.toString(), "0.0") && !Intrinsics.areEqual(therapyValue.toString(), "0")) {
                therapyCardViewHolder.binding.contentLayout.setOnClickListener(new TherapyCardClickListener(therapyEntry, therapyCardViewHolder, appPreferences, 0));
            }
        }
        // Title clicks are attached on every bind, regardless of the value checks above.
        therapyCardViewHolder.binding.titleLabel.setOnClickListener(new RowClickListener(therapyEntry, therapyCardViewHolder, pageSelectionListener, 1));
    }
}
