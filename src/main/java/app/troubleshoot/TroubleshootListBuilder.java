/*
 * A Kotlin one-argument function that, given a map, builds and shows the fragment's
 * troubleshooting list and then stores the map on the fragment. It reads the fragment's
 * TroubleshootViewModel, and for four sections (mask issues, device pressure issues, equipment
 * issues, side effects) it adds a header when hasVideosFor reports videos for that section's topic
 * keys. The header is followed by one item per key from TroubleshootItemFactory.createItem. The
 * view model then appends learn tips to the same list, the fragment shows it, and only then is
 * videoMap assigned.
 */
package app.troubleshoot;


import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem;
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;
import com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Extends Lambda with arity 1 so an instance can be passed wherever a Kotlin Function1 is
 * expected.
 */
public final class TroubleshootListBuilder extends Lambda implements Function1 {
    /**
     * The fragment whose view model is read and whose shown list and videoMap are updated on each
     * invoke.
     */
    public final TroubleshootingFragment fragment;

    public TroubleshootListBuilder(TroubleshootingFragment troubleshootingFragment) {
        super(1);
        this.fragment = troubleshootingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // An unchecked cast, so an argument that is not a HashMap throws ClassCastException before
        // any list is built.
        HashMap map = (HashMap) obj;
        TroubleshootingFragment troubleshootingFragment = this.fragment;
        TroubleshootViewModel viewModel = troubleshootingFragment.getTroubleshootViewModel();
        // A null view model throws here, so nothing is added, shown or stored in that case.
        Objects.requireNonNull(viewModel);
        // One list collects headers, items and learn tips in display order and is handed to the
        // fragment as a whole.
        ArrayList<TroubleshootItem> arrayList = new ArrayList<>();
        // Header and items are decided by separate calls. hasVideosFor is asked about all three
        // keys of the section, while each item below depends only on its own createItem result.
        if (viewModel.hasVideosFor(CollectionsKt.listOf(new String[]{"correcting-mask-leaks", "getting-rid-of-pressure-points",
                "mask-issues-general-discomfort"}))) {
            String string = viewModel.getApplication().getString(com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_MASK_ISSUES);
            // Throws if the string lookup gave null; the second argument is only the text of that
            // error.
            Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…UBLESHOOTING_MASK_ISSUES)");
            arrayList.add(new TroubleshootItem.HeaderItem(string));
        }
        // createItem gets the application, the title string resource, the null-check message text,
        // the view model and the topic key. A null return is skipped, so the list never holds null
        // entries.
        TroubleshootItem troubleshootItem2 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_CORRECTING_MASK_LEAKS,
                "appContext.getString(R.s…NG_CORRECTING_MASK_LEAKS)", viewModel, "correcting-mask-leaks");
        if (troubleshootItem2 != null) {
            arrayList.add(troubleshootItem2);
        }
        TroubleshootItem troubleshootItem3 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_GETTING_RID_OF_PRESSURE_POINTS,
                "appContext.getString(R.s…G_RID_OF_PRESSURE_POINTS)", viewModel, "getting-rid-of-pressure-points");
        if (troubleshootItem3 != null) {
            arrayList.add(troubleshootItem3);
        }
        TroubleshootItem troubleshootItem4 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_GENERAL_DISCOMFORT,
                "appContext.getString(R.s…OTING_GENERAL_DISCOMFORT)", viewModel, "mask-issues-general-discomfort");
        if (troubleshootItem4 != null) {
            arrayList.add(troubleshootItem4);
        }
        // The second section follows the same pattern with its three keys, and its header can only
        // appear after all mask-issue items.
        if (viewModel.hasVideosFor(CollectionsKt.listOf(new String[]{"mask-and-tube-settings", "adjusting-ramp-settings",
                "adjusting-ramp-start-pressure"}))) {
            String pressureIssuesTitle = viewModel.getApplication().getString(com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_DEVICE_PRESSURE_ISSUES);
            Intrinsics.checkNotNullExpressionValue(pressureIssuesTitle, "appContext.getString(R.s…G_DEVICE_PRESSURE_ISSUES)");
            arrayList.add(new TroubleshootItem.HeaderItem(pressureIssuesTitle));
        }
        TroubleshootItem troubleshootItem5 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_MASK_AND_TUBE_SETTINGS,
                "appContext.getString(R.s…G_MASK_AND_TUBE_SETTINGS)", viewModel, "mask-and-tube-settings");
        if (troubleshootItem5 != null) {
            arrayList.add(troubleshootItem5);
        }
        TroubleshootItem troubleshootItem6 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_ADJUSTING_RAMP_SETTINGS,
                "appContext.getString(R.s…_ADJUSTING_RAMP_SETTINGS)", viewModel, "adjusting-ramp-settings");
        if (troubleshootItem6 != null) {
            arrayList.add(troubleshootItem6);
        }
        // Example: if only this key had videos and only this createItem returned an item, the list
        // would be the pressure-issues header, then this item, then any learn tips.
        TroubleshootItem troubleshootItem7 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_ADJUSTING_RAMP_START_PRESSURE,
                "appContext.getString(R.s…TING_RAMP_START_PRESSURE)", viewModel, "adjusting-ramp-start-pressure");
        if (troubleshootItem7 != null) {
            arrayList.add(troubleshootItem7);
        }
        // This section checks two keys, tubing management and humidifier, so it can add at most
        // one header and two items.
        if (viewModel.hasVideosFor(CollectionsKt.listOf(new String[]{"tubing-management", "adjusting-humidifier"}))) {
            String equipmentIssuesTitle = viewModel.getApplication().getString(com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_EQUIPMENT_ISSUES);
            Intrinsics.checkNotNullExpressionValue(equipmentIssuesTitle, "appContext.getString(R.s…HOOTING_EQUIPMENT_ISSUES)");
            arrayList.add(new TroubleshootItem.HeaderItem(equipmentIssuesTitle));
        }
        TroubleshootItem troubleshootItem8 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_TUBING_MANAGEMENT,
                "appContext.getString(R.s…OOTING_TUBING_MANAGEMENT)", viewModel, "tubing-management");
        if (troubleshootItem8 != null) {
            arrayList.add(troubleshootItem8);
        }
        TroubleshootItem troubleshootItem9 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_ADJUSTING_HUMIDIFIER,
                "appContext.getString(R.s…ING_ADJUSTING_HUMIDIFIER)", viewModel, "adjusting-humidifier");
        if (troubleshootItem9 != null) {
            arrayList.add(troubleshootItem9);
        }
        // The last section. Its header and three items precede the learn tips that are appended
        // next.
        if (viewModel.hasVideosFor(CollectionsKt.listOf(new String[]{"nasal-issues", "waking-up-frequently", "feeling-gassy-or-bloated"}))) {
            String sideEffectsTitle = viewModel.getApplication().getString(com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_SIDE_EFFECTS);
            Intrinsics.checkNotNullExpressionValue(sideEffectsTitle, "appContext.getString(R.s…BLESHOOTING_SIDE_EFFECTS)");
            arrayList.add(new TroubleshootItem.HeaderItem(sideEffectsTitle));
        }
        TroubleshootItem troubleshootItem10 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_NASAL_ISSUES,
                "appContext.getString(R.s…BLESHOOTING_NASAL_ISSUES)", viewModel, "nasal-issues");
        if (troubleshootItem10 != null) {
            arrayList.add(troubleshootItem10);
        }
        TroubleshootItem troubleshootItem11 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_WAKING_UP_FREQUENTLY,
                "appContext.getString(R.s…ING_WAKING_UP_FREQUENTLY)", viewModel, "waking-up-frequently");
        if (troubleshootItem11 != null) {
            arrayList.add(troubleshootItem11);
        }
        TroubleshootItem troubleshootItem12 = TroubleshootItemFactory.createItem(viewModel.getApplication(),
                com.philips.sleepmapper.root.R.string.TROUBLESHOOTING_FEELING_GASSY_OR_BLOATED,
                "appContext.getString(R.s…FEELING_GASSY_OR_BLOATED)", viewModel, "feeling-gassy-or-bloated");
        if (troubleshootItem12 != null) {
            arrayList.add(troubleshootItem12);
        }
        // Runs before showTroubleshootItems so the tips are already at the end of the list when it
        // is handed over.
        viewModel.addLearnTips(arrayList);
        troubleshootingFragment.showTroubleshootItems(arrayList);
        // The map is checked only after the list has been shown, so a null argument throws after
        // the UI update and leaves videoMap unchanged.
        Intrinsics.checkNotNullExpressionValue(map, "it");
        troubleshootingFragment.videoMap = map;
        return Unit.INSTANCE;
    }
}
