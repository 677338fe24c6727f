/*
 * Shows therapy results for one date range as a list of cards and opens a detail screen when a
 * card is chosen. onViewCreated reads a start date and a duration code from the arguments and
 * writes the formatted range into the label. It then builds one card for each recognised category
 * in the shared DateUsageCache entry and hands the cards to the injected adapter, registering
 * itself as the adapter's listener. onPageSelected maps a card position to a detail fragment,
 * which showDetailFragment fills with date, duration and category and adds over the nav host.
 * setMenuVisibility(false) collapses expanded cards, and onDestroy empties the adapter and drops
 * the binding.
 */
package com.philips.dreammapper.dashboard.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListTextArrowItemBinding;
import app.feeds.view.PageSelectionListener;
import app.summary.card.DateUsageCache;
import app.summary.card.SummaryCardBuilder;
import dashboard.therapycard.TherapyCardAdapter;
import dashboard.therapycard.TherapyCardViewHolder;

import com.philips.dreammapper.dashboard.view.detail.AHIDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;
import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;
import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;
import com.philips.platform.uid.view.widget.Label;
import com.philips.respironics.patientsummary.Category;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.viewbinding.ViewBindings;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

import ui.SpacingItemDecoration;
import ui.helpers.DateRangeFormatter;

public final class TherapyCardFragment extends Hilt_TherapyCardFragment implements PageSelectionListener {

    private static final String BUNDLE_KEY_DURATION = "BUNDLE_KEY_DURATION";
    private static final String BUNDLE_KEY_DATES = "BUNDLE_KEY_DATES";
    /**
     * Injected; read through getTherapyCardAdapter, which throws if injection has not run. Its
     * therapyItems and viewHolders lists are cleared in onDestroy.
     */
    public TherapyCardAdapter therapyCardAdapter;
    /**
     * Injected; turns a category number, start date and duration into one card, and also supplies
     * the logger used in onViewCreated.
     */
    public SummaryCardBuilder patientSummaryMapper;
    /**
     * Start of the displayed range, parsed in onViewCreated; showDetailFragment throws if it was
     * never set.
     */
    public LocalDate dateForTherapyCard;
    /**
     * Unit of the range (days, weeks or months), chosen from the "type_duration" argument.
     */
    public DurationFieldType duration;
    /**
     * Non-null only from onCreateView until onDestroy; setMenuVisibility checks for null before
     * touching it.
     */
    public ListTextArrowItemBinding binding;

    /**
     * Passes the category, date and duration to the detail fragment under fixed keys, then adds it
     * over the nav host container with a back stack entry named after its class, so Back returns
     * to the cards. It requires onViewCreated to have set the date and duration first, otherwise
     * it throws.
     */
    public final void showDetailFragment(DetailBaseFragment fragment, int category) {
        Bundle arg = new Bundle();
        arg.putInt("card_category", category);
        LocalDate date = dateForTherapyCard;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateForTherapyCard");
            throw null;
        }
        arg.putSerializable(BUNDLE_KEY_DATES, date);
        DurationFieldType type = duration;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("duration");
            throw null;
        }
        arg.putSerializable(BUNDLE_KEY_DURATION, type);
        fragment.setArguments(arg);
        // requireActivity throws when the fragment is not attached, so this method only works
        // while the fragment is attached.
        FragmentActivity activity = (new WeakReference<>(this.requireActivity())).get();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                // add, not replace, leaves this fragment underneath the detail screen.
                fragmentTransaction.add(R.id.nav_host_fragment, fragment);
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.setReorderingAllowed(true);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_therapy_card, container, false);
        // i holds the ID being looked up, so the error below names the first required view that is
        // missing: the date label first, then the RecyclerView.
        int i = R.id.lb_date_range;
        Label label = (Label) ViewBindings.findChildViewById(view, R.id.lb_date_range);
        if (label != null) {
            i = R.id.rv_therapy_card;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_therapy_card);
            if(recyclerView != null) {
                // The rest of the fragment reads the RecyclerView back as binding.arrow and the
                // label as binding.textLabel.
                ConstraintLayout rootView = (ConstraintLayout) view;
                binding = new ListTextArrowItemBinding(rootView, rootView, label, recyclerView);
                ConstraintLayout root = binding.getRootLayout();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Empties both adapter lists and detaches the adapter from the RecyclerView, then drops
        // the binding. This throws if injection never ran or if the binding is already null.
        TherapyCardAdapter adapter = getTherapyCardAdapter();
        adapter.viewHolders.clear();
        adapter.therapyItems.clear();
        ListTextArrowItemBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView)binding.arrow).setAdapter(null);
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        // With no arguments nothing is filled in: the label keeps its inflated text and the list
        // gets no adapter.
        if (arg != null) {
            String dateForTherapyCard = arg.getString("date_therapy", null);
            // Code 1 means weeks and 2 means months; any other value, including a missing key
            // (getInt returns 0), falls back to days.
            int durationType = arg.getInt("type_duration");
            DurationFieldType duration;
            String str;
            switch(durationType) {
                case 1:
                    duration = DurationFieldType.weeks(); str = "weeks()";
                    break;
                case 2:
                    duration = DurationFieldType.months(); str = "months()";
                    break;
                default:
                    duration = DurationFieldType.days(); str = "days()";
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(duration, str);
            this.duration = duration;
            DateRangeFormatter instance = DateRangeFormatter.instance;
            // Whenever arguments exist, "date_therapy" is required; if it is missing, the null
            // string fails this check and throws.
            Intrinsics.checkNotNullExpressionValue(dateForTherapyCard, "dateForCard");
            // The mask 2 makes the Kotlin default-argument helper use the default for the second
            // parameter, so the null passed here is ignored.
            LocalDate parsedStartDate = DateRangeFormatter.parseDate$default(instance, dateForTherapyCard, null, 2);
            this.dateForTherapyCard = parsedStartDate;
            DurationFieldType durationType2 = this.duration;
            if (durationType2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("duration");
                throw null;
            }

            SummaryCardBuilder builder = this.patientSummaryMapper;
            if(builder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("patientSummaryMapper");
                throw null;
            }
            builder.logger.debug("PatientSummaryMapper", "get Avg prepareTherapyCardModel " + parsedStartDate + " -> " + parsedStartDate + "  :  durationFieldType " + durationType2 + " ");
            List cardlistItems = new ArrayList<>();

            // Label text for the range, built by the shared formatter from the start date and
            // duration.
            String format = instance.formatRange(parsedStartDate, durationType2);
            Intrinsics.checkNotNullParameter(format, "<set-?>");
            List cardList = new ArrayList<>();
            DateUsageCache cache = DateUsageCache.instance;
            // Cards come only from the process-wide cache entry for DateUsageCache.cachedDate; if
            // no date is cached or that date has no categories, the list stays empty. Each card is
            // still built with parsedStartDate and this fragment's duration.
            if(DateUsageCache.cachedDate != null) {
                HashMap<String, Category> categories = DateUsageCache.categoriesByDate.get(DateUsageCache.cachedDate);
                if (categories != null) {
                    for (Map.Entry<String, Category> map : categories.entrySet()) {
                        // maps the category key to the card position used by the adapter
                        int category_number = -1;
                        // Unknown keys stay at -1 and are skipped. For example, a map holding
                        // "Usage" and one other key yields a single card built with category 1.
                        switch (map.getKey()) {
                            case "AHI":
                                category_number = 0;
                                break;
                            case "Usage":
                                category_number = 1;
                                break;
                            case "MaskFit":
                                category_number = 2;
                                break;
                        }
                        if (category_number != -1) {
                            cardList.add(builder.buildCard(category_number, parsedStartDate, durationType2));
                        }
                    }
                }
            }

            binding.textLabel.setText(format);
            // addAll appends to whatever the adapter already holds; the items are only cleared in
            // onDestroy.
            getTherapyCardAdapter().therapyItems.addAll(cardList);

            ((RecyclerView) binding.arrow).setHasFixedSize(true);
            ((RecyclerView) binding.arrow).setAdapter(getTherapyCardAdapter());
            RecyclerView recyclerView = (RecyclerView) binding.arrow;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvTherapyCard");
            // Removes every existing decoration first, so exactly one spacing decoration is
            // present after the add below.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            ((RecyclerView) binding.arrow).addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_top_graph_view)));
            ((RecyclerView) binding.arrow).setPadding(15, 0, 15, 0);
            // The adapter gets this fragment as its PageSelectionListener, whose onPageSelected
            // opens the matching detail screen.
            getTherapyCardAdapter().clickListener = this;
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // On hide, each card whose legend layout is visible is collapsed back to its plain state.
        if (!visible) {
            List<TherapyCardViewHolder> therapyCardViews = getTherapyCardAdapter().viewHolders;
            int position = 0;
            // When an accessibility service is enabled, only the legend is hidden and the
            // background and text colours are left as they are.
            boolean a11yEnabled = ((android.view.accessibility.AccessibilityManager) requireContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE)).isEnabled();

            for (TherapyCardViewHolder holder : therapyCardViews) {
                TherapyCardViewHolder therapyCardViewHolderHolder = therapyCardViews.get(position++);
                LinearLayout childView = therapyCardViewHolderHolder.binding.legendLayout;
                Intrinsics.checkNotNullExpressionValue(childView, "therapyCardViewHolderHol\u2026nding.containerCardDetail");
                if (childView.getVisibility() == View.VISIBLE) {
                    ViewGroup viewGroup = therapyCardViewHolderHolder.binding.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "therapyCardViewHolderHol\u2026binding.containerCardItem");
                    // Hiding the legend collapses the card; the transparent background and black
                    // labels below give it the unselected look.
                    childView.setVisibility(View.GONE);
                    if (!a11yEnabled) {
                        viewGroup.setBackgroundColor(Color.TRANSPARENT);
                        Label titleLabel = (Label) viewGroup.findViewById(R.id.lb_therapy_title);
                        Intrinsics.checkNotNullExpressionValue(titleLabel, "viewGroup.findViewById(R.id.lb_therapy_title)");
                        titleLabel.setTextColor(Color.BLACK);
                        Label subtitleLabel = (Label) viewGroup.findViewById(R.id.lb_therapy_sub_title);
                        Intrinsics.checkNotNullExpressionValue(subtitleLabel, "viewGroup.findViewById(R.id.lb_therapy_sub_title)");
                        subtitleLabel.setTextColor(Color.BLACK);
                        Label valLabel = (Label) viewGroup.findViewById(R.id.lb_therapy_value);
                        Intrinsics.checkNotNullExpressionValue(valLabel, "viewGroup.findViewById(R.id.lb_therapy_value)");
                        valLabel.setTextColor(Color.BLACK);
                    }
                }
            }
        }

        // The collapsing above needs only the adapter, but the resize below needs the view, so it
        // is skipped before onCreateView or after onDestroy.
        if (binding == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.innerLayout.getLayoutParams();
        if (layoutParams != null) {
            // Resets the container to wrap its content, whether the menu is being shown or hidden.
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ViewGroup container = binding.innerLayout;
            container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0, 1 and 2 open the AHI, Usage and MaskFit details, the same numbering used
        // for the card categories above. Any other position does nothing. For example, position 1
        // opens UsageDetailFragment with card_category 1.
        DetailBaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AHIDetailFragment();
                break;
            case 1:
                fragment = new UsageDetailFragment();
                break;
            case 2:
                fragment = new MaskFitDetailFragment();
                break;
        }
        if(fragment != null) {
            this.showDetailFragment(fragment, position);
        }
    }

    /**
     * Throws Kotlin's uninitialized-property exception if injection has not yet set the adapter,
     * that is, before the fragment is attached.
     */
    public final TherapyCardAdapter getTherapyCardAdapter() {
        TherapyCardAdapter therapyCardAdapterTC = this.therapyCardAdapter;
        if(therapyCardAdapterTC == null) {
            Intrinsics.throwUninitializedPropertyAccessException("therapyCardAdapter");
            throw null;
        } else {
            return therapyCardAdapterTC;
        }
    }
}
