/*
 * Binds the consent screen layout to a ConsentAdapter and a ConsentViewModel. Each setter stores
 * its variable, sets a dirty bit and requests a rebind; executeBindings later gives the adapter to
 * the recycler and the click listener to the accept button. Pressing accept reaches onItemClicked
 * through ClickListener. It reports to analytics each consent whose checked state differs from the
 * view model's saved copy, then launches the view model's onButtonClick coroutine. Dirty flags are
 * read, set and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.consent.viewmodel.ConsentViewModel;
import com.philips.sleepmapper.root.R;

import analytics.AnalyticsTracker;
import app.consent.viewmodel.OnButtonClickContinuationKt;
import app.consent.ConsentListModel;
import app.consent.ui.ConsentAdapter;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.mask.listeners.ClickListener;
import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;

public class ConsentBinding extends ConsentBindingBase implements ClickListener.ItemClickCallback {

    /**
     * Maps layout ids to slots of the 8-entry array that mapBindings fills. Slots 0 to 2 (root
     * layout, recycler, accept button) come from the views' own binding tags, so they are not
     * listed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.includeToolbar, 3);
        viewIdMap.put(R.id.progress_circular, 4);
        viewIdMap.put(R.id.label_consent_heading_label, 5);
        viewIdMap.put(R.id.label_consent_ack_all_label, 6);
        viewIdMap.put(R.id.switch_consent_ack_all, 7);
    }

    /**
     * Bit 1 marks consentItem changed, bit 2 viewModel changed and bit 4 a full rebind. The -1
     * start value is replaced when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener mClickListener;

    public ConsentBinding(DataBindingComponent $bi,
            View $root) {
        this($bi, $root, ViewDataBinding.mapBindings($bi, $root, 8, null, viewIdMap));
    }

    private ConsentBinding(DataBindingComponent $bi,
            View $root, Object[] $bindings) {
        // Slot 3 is an included layout, so it is wrapped with ToolbarBinding.bind; it stays null
        // when that slot is empty.
        super($bi, $root, 0, (com.philips.platform.uid.view.widget.Button) $bindings[2]
                , (null != $bindings[3] ? ToolbarBinding.bind((View) $bindings[3]) : null)
                , (com.philips.platform.uid.view.widget.Label) $bindings[6]
                , (com.philips.platform.uid.view.widget.Label) $bindings[5]
                , (com.philips.platform.uid.view.widget.ProgressBar) $bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) $bindings[1]
                , (com.philips.platform.uid.view.widget.Switch) $bindings[7]
        );
        // The tags by which mapBindings located these views are cleared once the views are held in
        // fields. The root then carries this binding under R.id.dataBinding, so the binding can be
        // found from the view.
        this.acceptButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) $bindings[0]).setTag(null);
        this.consentRecycler.setTag(null);
        $root.setTag(R.id.dataBinding, this);
        // Source id 1 is ignored by onItemClicked, since the accept button is the only click
        // source.
        mClickListener = new ClickListener(this, 1);
        // Sets bit 4, so the first executeBindings attaches the click listener and the adapter
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs after this marks the
        // binding dirty again for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ConsentAdapter consentItemConsentAdapter = consentItem;

        // The listener depends on no variable, so only a full rebind (bit 4) attaches it.
        if ((dirtyFlags & 4L) != 0) {
            this.acceptButton.setOnClickListener(mClickListener);
        }
        // Mask 5 is bits 1 and 4: a new consentItem or a full rebind sets the adapter, including a
        // null one. A viewModel change (bit 2) sets nothing here.
        if ((dirtyFlags & 5L) != 0) {
            this.consentRecycler.setAdapter(consentItemConsentAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setConsentItem(ConsentAdapter consentItem) {
        this.consentItem = consentItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ConsentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        final ConsentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a click does nothing: no tracking and no coroutine.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            AnalyticsTracker analytics = viewModel.analytics;
            // The launch sits in the loop's exit branch. It therefore runs exactly once per click,
            // after every current consent has been checked and tracked.
            Iterator it = viewModel.getConsents().iterator();
            while(true) {
                if (!it.hasNext()) {
                    // Runs onButtonClick in viewModelScope on the view model's ioDispatcher, so
                    // the work is cancelled with the view model, not with this binding.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0, (scope, continuation) -> OnButtonClickContinuationKt.onButtonClick(viewModel, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 2, null);
                    return;
                }
                ConsentListModel consent = (ConsentListModel) it.next();
                // Looks for the saved consent with an equal tag (Intrinsics.areEqual accepts
                // nulls). If originalConsents is null or no tag matches, match stays null.
                Iterable savedConsents = viewModel.originalConsents;
                Object match;
                if (savedConsents != null) {
                    Iterator savedIterator = savedConsents.iterator();
                    while(true) {
                        if (!savedIterator.hasNext()) {
                            match = null;
                            break;
                        }

                        Object element = savedIterator.next();
                        if (Intrinsics.areEqual(consent.tag, ((ConsentListModel)element).tag)) {
                            match = element;
                            break;
                        }
                    }
                } else {
                    match = null;
                }

                // only consents whose checked state differs from the stored one are tracked
                ConsentListModel consentModel = (ConsentListModel)match;
                // A consent with no saved match also counts as changed. Example: saved
                // InAppMarketing unchecked and current checked give a mismatch, so the action
                // inAppMarketingOptIn is tracked.
                if (!(consentModel != null ? consent.checked == consentModel.checked : false)) {
                    Intrinsics.checkNotNull(consent, "consentModel");

                    String getFlag = consent.checked ? "OptIn" : "OptOut";
                    String uniqueNameForTagId = consent.tag;
                    String name;
                    // A Java switch on a null String throws NullPointerException, so every consent
                    // that reaches here needs a tag.
                    switch(uniqueNameForTagId) {
                        case "OutOfAppMarketing":
                            name = "outAppMarketing" + getFlag;
                            break;
                        case "ResearchAppImprovement":
                            name = "researchAnalytics" + getFlag;
                            break;
                        case "InAppMarketing":
                            name = "inAppMarketing" + getFlag;
                            break;
                        case "DeviceMarketing":
                            name = "deviceMarketing" + getFlag;
                            break;
                        case "CookiesAnalytics":
                            name = "analytics" + getFlag;
                            break;
                        // A tag not listed above still reaches trackAction, but with an empty
                        // action name.
                        default:
                            name = "";
                            break;
                    }

                    analytics.trackAction(name, null);
                }
            }
        }
    }

    /** Variables 1 (consentItem) and 23 (viewModel), the ids their setters notify. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A false return tells the caller the id is not a variable of this layout. A known id
        // given a value of the wrong type throws ClassCastException at the cast.
        if (variableId == 1) {
            setConsentItem((ConsentAdapter) variable);
        } else if (variableId == 23) {
            setViewModel((ConsentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
