/*
 * Handles a tap on a carrier in the picker popup. It writes the chosen name into the phone
 * section's input field, then looks the name up among the view model's phone carriers and stores
 * that carrier's guide in defaultContactInfo.carrierGuid. ContactInfoObserver reads the same
 * carrierGuid value. Last, it marks the selection, refreshes the continue button and closes the
 * popup.
 */
package app.torrotor;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.contactconsent.viewmodel.ContactConsentViewModel;
import com.philips.platform.uid.view.widget.UIPicker;
import com.philips.respironics.tellara.Carrier;
import com.philips.respironics.tellara.ContactCarriersResponse;

import contact.consent.TellaRaUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class CarrierPickerItemListener implements AdapterView.OnItemClickListener {

    /**
     * The entries shown in the picker, indexed by the tapped position.
     */
    public final String[] list;
    public final TellaRaFragment fragment;
    public final UIPicker uiPicker;

    public CarrierPickerItemListener(String[] strArr, TellaRaFragment tellaRaFragment, UIPicker uIPicker) {
        this.list = strArr;
        this.fragment = tellaRaFragment;
        this.uiPicker = uIPicker;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Editable newEditable;
        String[] list = this.list;
        TellaRaFragment this$0 = this.fragment;
        // Typed as ListPopupWindow because UIPicker extends it.
        ListPopupWindow uiPicker = this.uiPicker;
        int initialValue = TellaRaFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(uiPicker, "$uiPicker");
        // The position must fall inside list, or an ArrayIndexOutOfBoundsException is thrown.
        String itemString = list[position];
        EditText editText = this$0.getBinding().secondSection.inputField;
        // A null entry clears the input field, because setText receives null.
        if (itemString != null) {
            newEditable = Editable.Factory.getInstance().newEditable(itemString);
            Intrinsics.checkNotNullExpressionValue(newEditable, "getInstance().newEditable(string)");
        } else {
            newEditable = null;
        }
        editText.setText(newEditable);
        TellaRaUiModel tellaRaUiModel = this$0.getViewModel().defaultContactInfo;
        String carrierGuide;
        if (itemString != null) {
            ContactConsentViewModel viewModel = this$0.getViewModel();
            ContactCarriersResponse contactCarriersResponse = viewModel.contactCarriers;
            Carrier carrier = null;
            if (contactCarriersResponse != null) {
                Iterable<Carrier> phoneCarriers = contactCarriersResponse.getPhoneCarriers();
                if (phoneCarriers != null) {
                    // first carrier whose name matches the picked entry
                    for (Carrier candidate : phoneCarriers) {
                        if (Intrinsics.areEqual(itemString, candidate.getCarrierName())) {
                            carrier = candidate;
                            break;
                        }
                    }
                }
            }
            // A carrier's guide is used only when a name match is found and its guide is not null.
            // For example, picking "Carrier A" whose guide is "g1" stores "g1", while an unmatched
            // name, a null guide or a null entry stores "".
            if (carrier != null) {
                carrierGuide = carrier.getCarrierGuide();
                if (carrierGuide == null) {
                    carrierGuide = "";
                }
            } else {
                carrierGuide = "";
            }
        } else {
            carrierGuide = "";
        }
        tellaRaUiModel.carrierGuid = carrierGuide;
        // These steps run only after both the field text and carrierGuid are written, and the
        // popup is dismissed last.
        uiPicker.setSelection(position);
        this$0.updateContinueButton();
        uiPicker.dismiss();
    }
}
