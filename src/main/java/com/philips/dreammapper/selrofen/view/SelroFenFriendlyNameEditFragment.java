/*
 * Edit screen for a device's friendly name. It binds DeviceFriendlyNameViewModel to the
 * theraphy_device_name_edit layout and reads the starting name and serial number from
 * CommonUtilsKt static fields. It seeds the ViewModel's name LiveData and enables or disables the
 * apply button. It then wires cancel, apply, back-arrow and system-back handling, and observes the
 * ViewModel's error, name and errorResId LiveData. On system back, isNameChanged decides between a
 * save prompt and direct navigation to the details screen.
 */
package com.philips.dreammapper.selrofen.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingUtil;

import app.ble.command.CommonUtilsKt;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import app.databinding.DeviceFriendlyNameBinding;

import app.ui.FragmentClickListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.mask.navigation.NavigationClickListener;

import app.registration.ButtonClickListener;

import app.mibevio.DeviceFriendlyNameChangeHandler;
import app.mibevio.FriendlyNameBackHandler;
import app.mibevio.FriendlyNameCancelHandler;
import app.mibevio.FriendlyNameEditErrorObserver;
import app.mibevio.FriendlyNameEditStateObserver;

import viewutils.ViewUtils;

public final class SelroFenFriendlyNameEditFragment extends Hilt_SelroFenFriendlyNameEditFragment {
   public static final int MODE_DEFAULT;
   /**
    * Set in onViewCreated; getSerialNumber throws UninitializedPropertyAccessException if it is
    * read earlier.
    */
   public String serialNumber;
   public DeviceFriendlyNameBinding binding;
   public final Lazy viewModel$delegate;
   /**
    * Starting name, empty until onViewCreated loads it. isNameChanged compares the edited text
    * against this value.
    */
   public String friendlyName;

   static {
      MODE_DEFAULT = 0;
   }

   public SelroFenFriendlyNameEditFragment() {
      FriendlyNameFragmentSupplier fragmentSupplier = new FriendlyNameFragmentSupplier(this);
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FriendlyNameOwnerSupplier(fragmentSupplier));
      // All three suppliers share the same owner Lazy, so the store, extras and factory come from
      // one resolved owner.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceFriendlyNameViewModel.class), new FriendlyNameViewModelStoreSupplier(owner), new FriendlyNameCreationExtrasSupplier(null, owner), new FriendlyNameViewModelFactorySupplier(this, owner));
      this.friendlyName = "";
   }

   public final DeviceFriendlyNameViewModel getViewModel() {
      return (DeviceFriendlyNameViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Throws UninitializedPropertyAccessException until onCreateView has assigned the binding.
    */
   public final DeviceFriendlyNameBinding getBinding() {
      DeviceFriendlyNameBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return binding;
   }

   public final String getSerialNumber() {
      String serialNumber = this.serialNumber;
      if (serialNumber == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serialNumber");
         throw null;
      }
      return serialNumber;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = DataBindingUtil.inflate(inflater, R.layout.theraphy_device_name_edit, container, false);
      // Without a lifecycle owner the binding would not observe the ViewModel's LiveData. Using
      // the view lifecycle stops updates once the view is destroyed.
      this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
      this.getBinding().setViewModel(this.getViewModel());
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getAdobeAnalyticsInterface().trackScreen("Device Name Edit Screen");
      DeviceFriendlyNameBinding currentBinding = this.getBinding();
      // The flag picks which pair of static fields supplies the starting name and serial number. A
      // null serial source throws before assignment.
      if (CommonUtilsKt.isLoggingEnabled) {
         this.friendlyName = CommonUtilsKt.lastError;
         String pendingMessage = CommonUtilsKt.pendingMessage;
         Intrinsics.checkNotNullParameter(pendingMessage, "<set-?>");
         this.serialNumber = pendingMessage;
      } else {
         String tag = CommonUtilsKt.tag;
         Intrinsics.checkNotNullParameter(tag, "<set-?>");
         this.serialNumber = tag;
         this.friendlyName = CommonUtilsKt.buffer;
      }

      DeviceFriendlyNameViewModel model = this.getViewModel();
      String name = this.friendlyName;
      Objects.requireNonNull(model);
      // A null starting name throws here, before it reaches the LiveData.
      Intrinsics.checkNotNullParameter(name, "friendlyName");
      model.name.setValue(name);
      // An empty starting name disables and dims apply: "" has length 0 and takes the disabled
      // branch. Any other name enables the button at full alpha.
      if (this.friendlyName.length() == 0) {
         Button button = this.getBinding().applyButton;
         Intrinsics.checkNotNullExpressionValue(button, "binding.deletebutton");
         ViewUtils.disableWithAlpha$default(button, 0.0F, 1);
      } else {
         Button button = this.getBinding().applyButton;
         Intrinsics.checkNotNullExpressionValue(button, "binding.deletebutton");
         ViewUtils.enableWithFullAlpha(button);
      }

      TextView title = currentBinding.footerBar.tvTitleToolbar;
      Context context = this.getContext();
      // getContext is null only when the fragment is not attached; the title is then set to null.
      title.setText(context != null ? context.getString(R.string.DEVICE_NAME_TITLE) : null);
      // Enabled from creation, so this callback takes over system back whenever it is registered
      // and its lifecycle is active.
      OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            SelroFenFriendlyNameEditFragment fragment = SelroFenFriendlyNameEditFragment.this;
            int mode = SelroFenFriendlyNameEditFragment.MODE_DEFAULT;
            // For an unsaved, valid edit, a yes/no dialog is shown, with handlers built on this
            // fragment. Otherwise it navigates straight to the details destination.
            if (fragment.isNameChanged()) {
               SelroFenFriendlyNameEditFragment target = SelroFenFriendlyNameEditFragment.this;
               Objects.requireNonNull(target);
               target.showTwoButtonDialog(R.string.CHANGE_PHONE_EMAIL_SAVING, R.string.SCREEN_GENERIC_YES_BUTTON, R.string.ALERT_NO_BUTTON, new FriendlyNameBackHandler(target), new FriendlyNameCancelHandler(target));
            } else {
               SelroFenFriendlyNameEditFragment target = SelroFenFriendlyNameEditFragment.this;
               target.navigateToDestination(target.getBinding().getRoot(), R.id.action_deviceFriendlyEditNameFragment_to_therapydevicedetailsFragment);
            }

         }
      };
      // The owner is the view lifecycle set in onCreateView, so the callback is removed when the
      // view is destroyed. If no owner were set, system back would not be intercepted.
      LifecycleOwner lifecycleOwner = currentBinding.getLifecycleOwner();
      if (lifecycleOwner != null) {
         this.requireActivity().getOnBackPressedDispatcher().addCallback(lifecycleOwner, backCallback);
      }

      DeviceFriendlyNameBinding listenerBinding = this.getBinding();
      listenerBinding.cancelButton.setOnClickListener(new NavigationClickListener(this, 6));
      listenerBinding.applyButton.setOnClickListener(new ButtonClickListener(this, 3));
      listenerBinding.footerBar.btnNavigationBack.setOnClickListener(new FragmentClickListener(this, 3));
      DeviceFriendlyNameViewModel vm = this.getViewModel();
      // Each observer is tied to the view lifecycle owner. Observers stop with the view and are
      // added again on the next onViewCreated.
      vm.error.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new FriendlyNameEditStateObserver(this)));
      LiveData nameData = vm.name;
      LifecycleOwner nameOwner = this.getViewLifecycleOwner();
      DeviceFriendlyNameChangeHandler changeHandler = new DeviceFriendlyNameChangeHandler(vm);
      // Name changes are forwarded to a handler built on the ViewModel itself.
      nameData.observe(nameOwner, new ObserverAdapter(changeHandler));
      vm.errorResId.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new FriendlyNameEditErrorObserver(this)));
   }

   /**
    * True only when the text differs from the starting name and the ViewModel accepts it. For
    * example, with a starting name of "Bedroom", the text "Bedroom" gives false. The text "Bed"
    * gives true only if isNameValid("Bed") is true.
    */
   public final boolean isNameChanged() {
      return !Intrinsics.areEqual(String.valueOf(this.getBinding().deviceNameEditText.getText()), this.friendlyName) && this.getViewModel().isNameValid(String.valueOf(this.getBinding().deviceNameEditText.getText()));
   }
}
