/*
 * Non-cancelable dialog that shows manual sync progress from a ManualSyncViewModel resolved
 * through the activity's factory and extras. When its view is created it clears the running flag.
 * It then renders each progressPercent value as the bar position, a formatted label and a tint.
 * Its cross tracks an analytics action, launches the cancel coroutine and dismisses the dialog.
 * The detail screen drives it through setProgressMax, setProgress and showIfNotVisible.
 */
package com.philips.dreammapper.manualsync;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import analytics.AnalyticsTracker;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import com.philips.sleepmapper.root.R;

import app.databinding.ProgressBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;


import kotlin.Lazy;
import kotlin.Unit;

public final class ProgressDialogFragment extends Hilt_ProgressDialogFragment {
   public static final int $stable;
   public ProgressBindingBase binding;
   /**
    * Resolved on the first getViewModel call from the store, extras and factory the three producer
    * objects return.
    */
   public final Lazy viewModel$delegate;
   public AnalyticsTracker progressHandler;

   static {
      $stable = 0;
   }

   public ProgressDialogFragment() {
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManualSyncViewModel.class), new FragmentViewModelStoreProducer(this), new FragmentCreationExtrasProducer(null, this), new FragmentFactoryProducer(this));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the dialog fragment adds the returned root view itself.
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_dialog, container, false);
      // Back presses and outside touches no longer close the dialog, so the cross is the only way
      // out.
      this.setCancelable(false);
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   public final ProgressBindingBase getBinding() {
      ProgressBindingBase current = this.binding;
      if (current != null) {
         return current;
      } else {
         // Reading the binding before onCreateView, or before it has set the field, throws
         // UninitializedPropertyAccessException.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Mask 2 takes isActive from isSyncActive, so isSyncRunning becomes false and syncStopped is
      // posted only when the active-sync flag is set.
      ManualSyncViewModel.setSyncRunning$default(this.getViewModel(), false, false, 2);
      // The cross: the click is tracked, the sync stopped and the dialog closed, in that order.
      this.getBinding().imageView.setOnClickListener(clicked -> {
         this.progressHandler.trackAction("eq_device_sync_progress_cross_click", null);
         // Mask 2 keeps the second argument false, while isEnabled is passed as true instead of
         // the logging flag.
         ManualSyncViewModel.launchCancelManualSync$default(this.getViewModel(), true, false, 2);
         this.dismiss();
      });
      LiveData progress = this.getViewModel().progressPercent;
      // Observing with the view's lifecycle stops updates once the dialog's view is destroyed, and
      // a new view gets a new observer.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      ProgressObserver observer = new ProgressObserver(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Integer)value);
            return Unit.INSTANCE;
         }

         public final void invoke(Integer value) {
            ProgressBar progressBar = ProgressDialogFragment.this.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(value, "value");
            // For a value of 40, the bar moves to 40 out of its current max and the
            // SYNC_PERCENTAGE template is formatted with 40 for the label.
            progressBar.setProgress(value.intValue());
            TextView label = ProgressDialogFragment.this.getBinding().label;
            String template = ProgressDialogFragment.this.getString(R.string.SYNC_PERCENTAGE);
            Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.SYNC_PERCENTAGE)");
            Object[] args = new Object[]{value};
            String text = String.format(template, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(...)");
            label.setText(text);
            // The tint is applied again on every update, not once at setup.
            ColorStateList tintList = ColorStateList.valueOf(ProgressDialogFragment.this.requireContext().getColor(R.color.progress_bar_tint_color));
            Intrinsics.checkNotNullExpressionValue(tintList, "valueOf(colorInt)");
            ProgressDialogFragment.this.getBinding().progressBar.setProgressTintList(tintList);
         }
      });
      progress.observe(owner, observer);
   }

   /** The sync's number of steps, from the detail screen (the bar fills up to it). */
   public final void setProgressMax(Integer max) {
      // Calls that arrive before the view exists, or that carry null, are ignored, not queued.
      if (this.binding != null && max != null) {
         this.binding.progressBar.setMax(max);
      }
   }

   /** The step the sync reached, from the detail screen. */
   public final void setProgress(Integer step) {
      if (this.binding != null && step != null) {
         this.binding.progressBar.setProgress(step);
      }
   }

   /** Shows the dialog unless it is already added. */
   public final void showIfNotVisible(androidx.fragment.app.FragmentManager manager) {
      // isAdded stops a second show, and isStateSaved avoids the IllegalStateException a
      // transaction would throw after the activity saved its state.
      if (!this.isAdded() && !manager.isStateSaved()) {
         this.show(manager, "ProgressDialogFragment");
      }
   }

   public final ManualSyncViewModel getViewModel() {
      return (ManualSyncViewModel)this.viewModel$delegate.getValue();
   }
}
