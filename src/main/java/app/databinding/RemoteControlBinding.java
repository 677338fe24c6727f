/*
 * Binds a remote-control screen to a RemoteControlUiModel. The device name, the therapy duration
 * and whether therapy is in progress drive the status texts, which of two buttons is visible and
 * the collapsed icon. Each setter stores its model and sets a dirty bit under the lock before
 * asking for a rebind. executeBindings() takes and clears the bits, refreshes the views when bit 4
 * or 8 is set and attaches the click listeners only on a full rebind. The three listeners call
 * onItemClicked() with ids 1 to 3, which switch the blower on or off, or to the opposite of the
 * current therapy state, through the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel;
import com.philips.sleepmapper.root.R;

import app.mask.listeners.ClickListener;
import app.remote.model.RemoteControlUiModel;

public class RemoteControlBinding extends RemoteControlBindingBase implements ClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(10
            , new String[] {"include_remote_control_ui"}
            , new int[] {11}
            , new int[] {R.layout.include_remote_control_ui});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coord_id, 12);
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.remote_toolbar, 15);
        sViewsWithIds.put(R.id.expanded_view, 16);
        sViewsWithIds.put(R.id.connection_status_layout, 17);
        sViewsWithIds.put(R.id.remote_connection_status_indicator_image, 18);
        sViewsWithIds.put(R.id.viewpager_data, 19);
        sViewsWithIds.put(R.id.therapy_duration_text, 20);
        sViewsWithIds.put(R.id.groupDetails, 21);
        sViewsWithIds.put(R.id.collapsed_view, 22);
        sViewsWithIds.put(R.id.collapsed_device_image, 23);
        sViewsWithIds.put(R.id.collapsed_button_text_indicator, 24);
        sViewsWithIds.put(R.id.cremote_connection_status_indicator_image, 25);
        sViewsWithIds.put(R.id.scrollVwPwd, 26);
        sViewsWithIds.put(R.id.notificationbanner, 27);
    }
    /**
     * Each callback is a ClickListener carrying an id that onItemClicked() switches on. Id 1 goes
     * on primaryButton, id 2 on secondaryButton and id 3 on logoImage.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * The 28 here must match the IncludedLayouts size, since mapBindings fills that many slots for
     * the private constructor.
     */
    public RemoteControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RemoteControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included layout, which onFieldChange() receives as
        // field 0. Each cast fixes a slot's view type, so the slots must agree with the layout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.philips.platform.uid.view.widget.Button) bindings[3]
            , (com.philips.platform.uid.view.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (com.philips.platform.uid.view.widget.Label) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.philips.platform.uid.view.widget.Label) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.philips.platform.uid.view.widget.Label) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.philips.platform.uid.view.widget.Label) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (RemoteControlUiBindingBase) bindings[11]
            , (com.philips.platform.uid.view.widget.UIDNotificationBarBanner) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (com.philips.platform.uid.view.widget.Label) bindings[4]
            , (com.philips.platform.uid.view.widget.Label) bindings[9]
            , (com.philips.platform.uid.view.widget.Label) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleLabel.setTag(null);
        this.detailLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.hintLabel.setTag(null);
        // Links the included binding to this one, so the included binding's rebind requests go
        // through this binding.
        setContainedBinding(this.includedLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[10]).setTag(null);
        this.logoImage.setTag(null);
        this.footerLabel.setTag(null);
        this.bottomLabel.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll(). The full-rebind pass it schedules
        // attaches them, and a later pass without bit 8 never does.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 8 covers both the model block (mask 0xc) and
                // the listener block (mask 0x8), so dropping bits 1, 2 and 4 loses nothing.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so executeBindingsOn() in the next pass rebinds
        // all of it.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any of this binding's bits is set, or while the included layout still
        // has pending work. The included layout is asked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The screen sets the view model and the model through their setters.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included layout, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((RemoteControlUiBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(RemoteControlUiBindingBase IncludedLayout, int fieldId) {
        // Only field id 0 sets bit 1. No mask in executeBindings() tests bit 1, so the bit only
        // keeps hasPendingBindings() true until the next pass, without changing any view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.philips.dreammapper.remote.viewmodel.RemoteControlViewModel ViewModel) {
        // Bit 2 lies outside masks 0xc and 0x8, so a new view model changes no views.
        // onItemClicked() reads mViewModel when a click happens, so the new view model is used
        // from the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable RemoteControlUiModel Model) {
        // Bit 4 falls in mask 0xc, so the next pass rereads the name, duration and therapy state
        // and refreshes every bound view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so the whole pass uses one model even if setModel() runs meanwhile.
        RemoteControlUiModel model = mModel;
        java.lang.String modelDeviceName = null;
        java.lang.String modelTherapyDuration = null;
        boolean modelIsTherapyProgress = false;
        int javaLangObjectAndroidViewViewGONEModelIsTherapyProgressAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int javaLangObjectAndroidViewViewVISIBLEModelIsTherapyProgressAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String modelIsTherapyProgressAndroidStringREMOTE_THERAPY_IN_PROGRESSAndroidStringREMOTE_DEVICE_CONNECTED = null;
        java.lang.String modelIsTherapyProgressAndroidStringREMOTE_THERAPY_IN_PROGRESSAndroidStringREMOTE_DEVICE_CONNECTED1 = null;
        Drawable javaLangObjectModelIsTherapyProgressDrawableRemote_collapsed_stop_iconDrawableRemote_collapsed_start_icon = null;

        // bit 0: included layout, bit 1: view model, bit 2: model, bit 3: full rebind
        if ((dirtyFlags & 0xcL) != 0) {


                // A null model leaves the name and duration null and isTherapyProgress false. The
                // screen then shows the connected state: primary button visible, secondary hidden,
                // the start icon, and empty name and duration labels.
                if (model != null) {
                    // read model.deviceName
                    modelDeviceName = model.deviceName;
                    // read model.therapyDuration
                    modelTherapyDuration = model.therapyDuration;
                    // read model.isTherapyProgress
                    modelIsTherapyProgress = model.isTherapyProgress;
                }


                // These bits go only into the local copy and are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelIsTherapyProgress) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read android.view.View.GONE : modelIsTherapyProgress ? android.view.View.GONE : android.view.View.VISIBLE
                javaLangObjectAndroidViewViewGONEModelIsTherapyProgressAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelIsTherapyProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.view.View.VISIBLE : modelIsTherapyProgress ? android.view.View.VISIBLE : android.view.View.GONE
                javaLangObjectAndroidViewViewVISIBLEModelIsTherapyProgressAndroidViewViewVISIBLEAndroidViewViewGONE = ((modelIsTherapyProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read modelIsTherapyProgress ? @android:string/REMOTE_THERAPY_IN_PROGRESS : @android:string/REMOTE_DEVICE_CONNECTED
                modelIsTherapyProgressAndroidStringREMOTE_THERAPY_IN_PROGRESSAndroidStringREMOTE_DEVICE_CONNECTED = ((modelIsTherapyProgress) ? (statusLabel.getResources().getString(R.string.REMOTE_THERAPY_IN_PROGRESS)) : (statusLabel.getResources().getString(R.string.REMOTE_DEVICE_CONNECTED)));
                // read modelIsTherapyProgress ? @android:string/REMOTE_THERAPY_IN_PROGRESS : @android:string/REMOTE_DEVICE_CONNECTED
                modelIsTherapyProgressAndroidStringREMOTE_THERAPY_IN_PROGRESSAndroidStringREMOTE_DEVICE_CONNECTED1 = ((modelIsTherapyProgress) ? (titleLabel.getResources().getString(R.string.REMOTE_THERAPY_IN_PROGRESS)) : (titleLabel.getResources().getString(R.string.REMOTE_DEVICE_CONNECTED)));
                // read modelIsTherapyProgress ? @drawable/remote_collapsed_stop_icon : @drawable/remote_collapsed_start_icon
                javaLangObjectModelIsTherapyProgressDrawableRemote_collapsed_stop_iconDrawableRemote_collapsed_start_icon = ((modelIsTherapyProgress) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.remote_collapsed_stop_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.remote_collapsed_start_icon)));
        }

        // Example: isTherapyProgress true hides primaryButton, shows secondaryButton, sets
        // REMOTE_THERAPY_IN_PROGRESS on titleLabel and statusLabel and shows the stop icon. False
        // gives the reverse, with REMOTE_DEVICE_CONNECTED and the start icon.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, modelIsTherapyProgressAndroidStringREMOTE_THERAPY_IN_PROGRESSAndroidStringREMOTE_DEVICE_CONNECTED1);
            this.primaryButton.setVisibility(javaLangObjectAndroidViewViewGONEModelIsTherapyProgressAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.secondaryButton.setVisibility(javaLangObjectAndroidViewViewVISIBLEModelIsTherapyProgressAndroidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, modelIsTherapyProgressAndroidStringREMOTE_THERAPY_IN_PROGRESSAndroidStringREMOTE_DEVICE_CONNECTED);
            // The device name goes to detailLabel and hintLabel, and the duration to footerLabel
            // and bottomLabel, so each value appears in two places.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailLabel, modelDeviceName);
            this.logoImage.setImageDrawable((android.graphics.drawable.Drawable) javaLangObjectModelIsTherapyProgressDrawableRemote_collapsed_stop_iconDrawableRemote_collapsed_start_icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomLabel, modelTherapyDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, modelTherapyDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintLabel, modelDeviceName);
        }
        // Only a full rebind attaches the listeners. They never change, so later passes leave them
        // in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.logoImage.setOnClickListener(mCallback3);
        }
        // Flushes the included layout on every pass, whatever this binding's own bits were.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens, not when the listener was attached, so the
        // latest setter calls apply.
        RemoteControlUiModel model = mModel;
        RemoteControlViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // Each case ignores the click when the view model is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setBlowerState(false);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setBlowerState(true);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if ((viewModelJavaLangObjectNull) && (modelJavaLangObjectNull)) {
                    // Example: with therapy in progress, a tap on logoImage sends
                    // setBlowerState(false); otherwise it sends true. This case also needs a
                    // non-null model.
                    viewModel.setBlowerState(!model.isTherapyProgress);
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings() is true until the constructor's
     * invalidateAll() narrows the flags to bit 8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
