/*
 * Kotlin one-argument function object that rebuilds an EquipmentFragment's equipment list when a
 * device value arrives. It attaches the fragment's adapter and a divider decoration to the
 * binding's third view. It then uses the fragment's EquipmentViewModel for strings and cached
 * videos to build one flat list: a guides header, guide videos, device-specific entries, three
 * common guides, a video header and device videos. The finished list replaces the adapter's items
 * in a single setItems call. A null device is allowed and only drops the device-specific entries.
 */
package learn.equipment.callbacks;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.learn.view.equipment.EquipmentEvent;
import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.dreammapper.learn.viewmodel.EquipmentViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.feed.model.DbDevice;

import app.learn.ui.ListTextArrowDecoration;

import app.databinding.ThreeViewLayoutHolder;

import kotlin.text.StringsKt;

import app.equipment.EquipmentAdapter;

import kotlin.Unit;

public final class EquipmentListHandler extends Lambda implements Function1 {

    public final EquipmentFragment fragment;

    public EquipmentListHandler(final EquipmentFragment equipmentFragment) {
        super(1);
        this.fragment = equipmentFragment;
    }

    public final Object onDeviceLoaded(final DbDevice dbDevice) {
        final EquipmentFragment equipmentFragment = this.fragment;
        final ThreeViewLayoutHolder fragment_equipmentBinding2 = equipmentFragment.binding;
        // The binding must be non-null when this runs; otherwise the check throws before any view
        // is touched.
        Intrinsics.checkNotNull(fragment_equipmentBinding2);

        RecyclerView lvEquipment = (RecyclerView) fragment_equipmentBinding2.thirdView;
        lvEquipment.setAdapter(equipmentFragment.getEquipmentAdapter());
        ThreeViewLayoutHolder fragment_equipmentBinding = equipmentFragment.binding;
        Intrinsics.checkNotNull(fragment_equipmentBinding);
        // Both reads take the same binding field, so this is the view that just received the
        // adapter.
        RecyclerView lvEquipment2 = (RecyclerView) fragment_equipmentBinding.thirdView;
        Context context = lvEquipment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The divider is added only while the view has no decorations, so repeated device updates
        // don't stack dividers.
        if (lvEquipment2.getItemDecorationCount() == 0) {
            lvEquipment2.addItemDecoration(new ListTextArrowDecoration(context, R.drawable.divider_view));
        }
        EquipmentAdapter equipmentAdapter = equipmentFragment.getEquipmentAdapter();
        EquipmentViewModel viewModel = equipmentFragment.getViewModel();

        // Items are appended in display order, and the adapter sees none of them until setItems at
        // the end.
        final ArrayList items = new ArrayList();
        String guides = viewModel.application.getString(R.string.EQUIPMENT_GUIDES);
        Intrinsics.checkNotNullExpressionValue(guides, "appContext.getString(R.string.EQUIPMENT_GUIDES)");
        items.add(new EquipmentEvent.TextEvent(guides));
        // Guide videos come from the repository's video cache under the key "device-guide-fng" and
        // are converted by the view model's toItems.
        items.addAll(viewModel.toItems(viewModel.repository.videosCache.get("device-guide-fng")));
        if (dbDevice != null) {
            Context deviceContext = viewModel.application;
            String serialNumber = dbDevice.serialNumber;
            Intrinsics.checkNotNullParameter(deviceContext, "context");
            // A device with a null serial number fails this check, so only a non-null serial
            // reaches the format tests below.
            Intrinsics.checkNotNullParameter(serialNumber, "primaryDeviceSerialNumber");
            ArrayList deviceItems = new ArrayList();
            boolean empty = TextUtils.isEmpty(serialNumber);
            // The serial number format decides which device guides are offered
            if (!empty && serialNumber.startsWith("D") && serialNumber.length() > 13) {
                String esTitle = deviceContext.getString(R.string.ES_DS2_TITLE);
                Intrinsics.checkNotNullExpressionValue(esTitle, "context.getString(R.string.ES_DS2_TITLE)");
                deviceItems.add(new EquipmentEvent.TypedEvent(11, esTitle));
                String cmTitle = deviceContext.getString(R.string.CM_DS2_TITLE);
                Intrinsics.checkNotNullExpressionValue(cmTitle, "context.getString(R.string.CM_DS2_TITLE)");
                deviceItems.add(new EquipmentEvent.TypedEvent(12, cmTitle));
                String therapyOn = deviceContext.getString(R.string.EQUIPMENT_MENU_NAVIGATION_THERAPY_ON);
                Intrinsics.checkNotNullExpressionValue(therapyOn, "context.getString(R.stri\u2026NU_NAVIGATION_THERAPY_ON)");
                deviceItems.add(new EquipmentEvent.TypedEvent(13, therapyOn));
                String therapyOff = deviceContext.getString(R.string.EQUIPMENT_MENU_NAVIGATION_THERAPY_OFF);
                Intrinsics.checkNotNullExpressionValue(therapyOff, "context.getString(R.stri\u2026U_NAVIGATION_THERAPY_OFF)");
                deviceItems.add(new EquipmentEvent.TypedEvent(14, therapyOff));
            } else if (serialNumber.length() > 0
                    && (serialNumber.startsWith("P") && serialNumber.length() == 13
                    || serialNumber.startsWith("PR BT"))) {
                // Reached for a 13-character serial beginning with "P", or for any serial
                // beginning with "PR BT" whatever its length; an empty serial matches neither
                // branch.
                String deviceGuide = deviceContext.getString(R.string.TITLE_DEVICE_GUIDE);
                Intrinsics.checkNotNullExpressionValue(deviceGuide, "context.getString(R.string.TITLE_DEVICE_GUIDE)");
                deviceItems.add(new EquipmentEvent.TypedEvent(10, deviceGuide));
            }
            // Device entries sit between the guide videos and the common guides.
            items.addAll(deviceItems);
        }
        Context appContext = viewModel.application;
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        ArrayList commonItems = new ArrayList();
        String maskGuide = appContext.getString(R.string.EQUIPMENT_MASK_GUIDE);
        Intrinsics.checkNotNullExpressionValue(maskGuide, "appContext.getString(R.s\u2026ing.EQUIPMENT_MASK_GUIDE)");
        // These three entries, with codes 1, 2 and 15, are added on every call whether or not a
        // device is present.
        commonItems.add(new EquipmentEvent.TypedEvent(1, maskGuide));
        String replacementGuide = appContext.getString(R.string.EQUIPMENT_REPLACEMENT_GUIDE);
        Intrinsics.checkNotNullExpressionValue(replacementGuide, "appContext.getString(R.s\u2026IPMENT_REPLACEMENT_GUIDE)");
        commonItems.add(new EquipmentEvent.TypedEvent(2, replacementGuide));
        String userGuide = appContext.getString(R.string.EQUIPMENT_USER_GUIDE);
        Intrinsics.checkNotNullExpressionValue(userGuide, "appContext.getString(R.s\u2026ing.EQUIPMENT_USER_GUIDE)");
        commonItems.add(new EquipmentEvent.TypedEvent(15, userGuide));
        items.addAll(commonItems);

        String video = viewModel.application.getString(R.string.LEARN_VIDEO);
        Intrinsics.checkNotNullExpressionValue(video, "appContext.getString(R.string.LEARN_VIDEO)");
        items.add(new EquipmentEvent.TextEvent(video));
        // Device videos come from the cache under "device-video-fng" and close the list.
        items.addAll(viewModel.toItems(viewModel.repository.videosCache.get("device-video-fng")));
        // Replaces the adapter's contents with the whole assembled list in one step.
        equipmentAdapter.setItems(items);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return onDeviceLoaded((DbDevice) obj);
    }
}
