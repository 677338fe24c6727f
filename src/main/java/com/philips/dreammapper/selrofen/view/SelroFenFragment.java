/*
 * Device screen fragment. It inflates the fragment_therapy_device data-binding layout and hands it
 * the SelroFenViewModel. It then sets the toolbar title and click listeners, launches the
 * device-info fetch in the ViewModel's scope, and reports the screen to analytics. The constructor
 * builds the ViewModel chain: the fragment supplier feeds one owner Lazy that the store, extras
 * and factory suppliers all share. The binding field is set in onCreateView and must exist before
 * onViewCreated reads it.
 */
package com.philips.dreammapper.selrofen.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;


import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import com.philips.sleepmapper.root.R;

import app.databinding.SelroFenBindingBase;

import app.therapy.DeviceListHelper;

import app.ui.FragmentClickListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.mask.navigation.NavigationClickListener;

import app.ui.playercontrols.ClickListener;

import app.registration.ButtonClickListener;

import app.therapy.viewmodel.DeviceInfoFetchKt;

public final class SelroFenFragment extends Hilt_SelroFenFragment {
   public static final int MODE_DEFAULT;
   public SelroFenBindingBase binding;
   /**
    * Its first read, in onCreateView, resolves the owner Lazy and asks the store, extras and
    * factory suppliers for the ViewModel.
    */
   public final Lazy viewModel$delegate;

   static {
      MODE_DEFAULT = 0;
   }

   public SelroFenFragment() {
      FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
      // In NONE mode the owner is computed once without synchronization, so it must only be read
      // from one thread, as the main-thread lifecycle calls here do.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
      // With a null extras producer, CreationExtrasSupplier always falls back to the owner's
      // default extras.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelroFenViewModel.class), new ViewModelStoreSupplier(owner), new CreationExtrasSupplier(null, owner), new ViewModelFactorySupplier(this, owner));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      super.onCreateView(inflater, container, savedInstanceState);
      // read only so that the binding class gets initialised
      int initTrigger = SelroFenBindingBase.INIT_TRIGGER;
      DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
      // attachToParent is false because the fragment manager adds the returned root itself; the
      // container only supplies layout params.
      SelroFenBindingBase inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_therapy_device, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
      this.binding = inflated;
      // This read creates or retrieves the ViewModel.
      inflated.setViewModel((SelroFenViewModel)this.viewModel$delegate.getValue());
      // Reset each time the view is created, including when the fragment returns from the back
      // stack.
      DeviceListHelper.navigated = false;
      ViewDataBinding current = this.binding;
      // Each null check on binding throws UninitializedPropertyAccessException if onCreateView has
      // not set the field.
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      View root = current.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SelroFenBindingBase current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView title = current.header.tvTitleToolbar;
      Intrinsics.checkNotNullExpressionValue(title, "binding.includeToolbar.tvTitleToolbar");
      title.setText(this.getString(R.string.SCREEN_THERAPY_DEVICE_TITLE));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.header.btnNavigationBack.setOnClickListener(new NavigationClickListener(this, 5));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      View infoIcon = current.header.infoIcon;
      Intrinsics.checkNotNullExpressionValue(infoIcon, "binding.includeToolbar.infoIcon");
      // The shared toolbar's info icon is shown only on this screen.
      infoIcon.setVisibility(View.VISIBLE);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.header.infoIcon.setOnClickListener(new ButtonClickListener(this, 2));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.titleLabel.setOnClickListener(new FragmentClickListener(this, 2));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      current.subtitleLabel.setOnClickListener(new ClickListener(this, 29));
      SelroFenViewModel viewModel = (SelroFenViewModel)this.viewModel$delegate.getValue();
      Objects.requireNonNull(viewModel);
      // The fetch runs in viewModelScope, not the view lifecycle. It survives a destroyed view and
      // stops only when the ViewModel is cleared, and each onViewCreated starts another one.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeviceInfoFetchKt.DeviceInfoFetch(viewModel, continuation));
      // Reported once per view creation.
      this.getAdobeAnalyticsInterface().trackScreen("Equipment Device Screen");
   }
}
