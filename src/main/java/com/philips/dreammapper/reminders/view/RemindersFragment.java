/*
 * Runs the reminders screen. It inflates the list layout, asks the view model to load reminders,
 * and fills a list adapter with each loaded list plus frequency choices for each cleaning task.
 * The view model is built on first use through small function objects that all read one lazily
 * resolved owner, which is this fragment. onCreateView must run before anything reads the binding.
 * The adapter field must already hold an adapter when the first list arrives, or its getter
 * throws. Selecting an item stores it on the view model and launches an update coroutine.
 */
package com.philips.dreammapper.reminders.view;

import app.consent.PasswordMessages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ListBindingBase;

import app.reminders.RemindersLoadingObserver;
import app.reminders.RefreshRemindersAction;
import app.reminders.ShowReminderMessage;
import app.reminders.ShowReminderStatus;

import app.reminders.RemindersUiModel;

import app.ui.playercontrols.ClickListener;

import bindings.BindingInflater;

import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import reminders.GetRemindersCoroutine;
import reminders.UpdateRemindersCoroutine;

import reminders.ui.ItemSelectListener;
import reminders.ui.ReminderListAdapter;

import kotlin.collections.MapsKt;

public final class RemindersFragment extends Hilt_RemindersFragment implements ItemSelectListener {
    /**
     * Holds the lazy handle; getViewModel creates or fetches the view model on its first read.
     */
    public final Lazy viewModelDelegate;
    public ReminderListAdapter remindersAdapter;
    public ListBindingBase bindingView;
    public static final int DEFAULT_INDEX = 0;

    public RemindersFragment() {
        // The owner is this fragment, so the view model lives in this fragment's store, not the
        // activity's.
        final Function0 function0 = new OwnerFragmentGetter(this);
        // NONE mode takes no lock, so the owner should be read from a single thread. The one Lazy
        // is shared by the store, extras and factory getters.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerGetter(function0));
        // The store, extras and factory getters run only when the view model is first requested,
        // not in this constructor.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RemindersViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(null, ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
    }

    /**
     * Throws when read before onCreateView assigns the binding; the return after the throw call is
     * never reached.
     */
    public final ListBindingBase getBindingView() {
        ListBindingBase bindingBase = bindingView;
        if (bindingBase != null) {
            return bindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
        return null;
    }

    /**
     * Throws when no adapter has been assigned, in the same way as getBindingView.
     */
    public final ReminderListAdapter getRemindersAdapter() {
        ReminderListAdapter reminderListAdapter = remindersAdapter;
        if (reminderListAdapter != null) {
            return reminderListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remindersAdapter");
        return null;

    }

    @Override
    public void onItemSelected(RemindersUiModel remindersUiModel) {
        // A null model raises an exception before any state changes.
        Intrinsics.checkNotNullParameter(remindersUiModel, "remindersUiModel");
        // The selection is stored on the view model before the update coroutine is created with
        // that same view model.
        getViewModel().selectedReminder = remindersUiModel;
        RemindersViewModel viewModel = getViewModel();
        // The job goes to the view model's scope and dispatcher, so it is not bound to this
        // fragment's view.
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new UpdateRemindersCoroutine(viewModel, null), 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned first, because getBindingView below and every observer set up in
        // onViewCreated read it.
        bindingView = (ListBindingBase) BindingInflater.inflate(inflater, "inflater", inflater, com.philips.sleepmapper.root.R.layout.reminders_layout,
                container, false, "inflate(\n            inf\u2026          false\n        )");
        RemindersViewModel viewModel = getViewModel();
        // Loading starts each time a view is created, so a screen rebuilt from the back stack
        // loads its list again.
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new GetRemindersCoroutine(viewModel, null), 2, null);
        return getBindingView().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reports the screen view to analytics each time the view is created.
        getAdobeAnalyticsInterface().trackScreen("Reminders Screen");
        // When the fragment has no context, the title is set to null instead of the resource text.
        getBindingView().toolbar.tvTitleToolbar.setText(getContext() != null ? getContext().getString(com.philips.sleepmapper.root.R.string.REMINDERS_TITLE) : null);
        getBindingView().toolbar.backButton.setOnClickListener(new ClickListener(this, 27));
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are not doubled when a new view is built.
        getViewModel().remindersLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(new Function1() {
            @Override
            public Object invoke(Object p1) {
                // Each emission is an ArrayList of reminder items; a null emission fails the check
                // below with an exception.
                ArrayList it = (ArrayList) p1;
                RemindersFragment fragment = RemindersFragment.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                int DEFAULT_INDEX = RemindersFragment.DEFAULT_INDEX;
                ListBindingBase bindingView = fragment.getBindingView();
                ReminderListAdapter remindersAdapter = fragment.getRemindersAdapter();
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The adapter gets the new list and the activity before its choice tables are
                // rebuilt.
                remindersAdapter.list = it;
                remindersAdapter.fragmentActivity = requireActivity;
                // Frequency choices per cleaning task, with the recommended one marked by a subtitle.
                String[] dailyRecommended = new String[5];
                // Each table has five choices in the same order: none, daily, every other day,
                // weekly, monthly. Only the recommended entry differs. It is built with
                // appendResource from that frequency resource and a space character, then the
                // recommended subtitle is appended.
                dailyRecommended[0] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_NONE);
                StringBuilder dailyBuilder = new StringBuilder();
                PasswordMessages.appendResource(remindersAdapter.context, com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_DAILY, dailyBuilder, ' ');
                dailyRecommended[1] = dailyBuilder.append(remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.RECOMMENDED_SUBTITLE)).toString();
                dailyRecommended[2] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY);
                dailyRecommended[3] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_WEEKLY);
                dailyRecommended[4] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_MONTHLY);
                remindersAdapter.dailyRecommended = dailyRecommended;
                // Every-other-day table: the recommended entry is at index 2.
                String[] otherDayRecommended = new String[5];
                otherDayRecommended[0] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_NONE);
                otherDayRecommended[1] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_DAILY);
                StringBuilder otherDayBuilder = new StringBuilder();
                PasswordMessages.appendResource(remindersAdapter.context, com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY, otherDayBuilder, ' ');
                otherDayRecommended[2] = otherDayBuilder.append(remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.RECOMMENDED_SUBTITLE)).toString();
                otherDayRecommended[3] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_WEEKLY);
                otherDayRecommended[4] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_MONTHLY);
                remindersAdapter.otherDayRecommended = otherDayRecommended;
                // Weekly table: the recommended entry is at index 3.
                String[] weeklyRecommended = new String[5];
                weeklyRecommended[0] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_NONE);
                weeklyRecommended[1] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_DAILY);
                weeklyRecommended[2] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY);
                StringBuilder weeklyBuilder = new StringBuilder();
                PasswordMessages.appendResource(remindersAdapter.context, com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_WEEKLY, weeklyBuilder, ' ');
                weeklyRecommended[3] = weeklyBuilder.append(remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.RECOMMENDED_SUBTITLE)).toString();
                weeklyRecommended[4] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_MONTHLY);
                remindersAdapter.weeklyRecommended = weeklyRecommended;
                // Monthly table: the recommended entry is at index 4. It is put only into the map
                // below, not into an adapter field of its own.
                String[] monthlyRecommended = new String[5];
                monthlyRecommended[0] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_NONE);
                monthlyRecommended[1] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_DAILY);
                monthlyRecommended[2] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY);
                monthlyRecommended[3] = remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_WEEKLY);
                StringBuilder monthlyBuilder = new StringBuilder();
                PasswordMessages.appendResource(remindersAdapter.context, com.philips.sleepmapper.root.R.string.REMINDER_FREQUENCY_MONTHLY, monthlyBuilder, ' ');
                monthlyRecommended[4] = monthlyBuilder.append(remindersAdapter.context.getString(com.philips.sleepmapper.root.R.string.RECOMMENDED_SUBTITLE)).toString();
                // Links each task key to its table: mask to daily, humidifier to weekly, tubing to
                // every other day, device filters to monthly.
                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair<>("CleanMask", remindersAdapter.dailyRecommended);
                pairs[1] = new Pair<>("CleanHumidifier", remindersAdapter.weeklyRecommended);
                pairs[2] = new Pair<>("CleanTubing", remindersAdapter.otherDayRecommended);
                pairs[3] = new Pair<>("ChangeDeviceFilters", monthlyRecommended);
                // Replaces the adapter's whole task-to-choices map on each emission.
                remindersAdapter.remindersMask = MapsKt.mapOf(pairs);
                // Setting the adapter again on every emission makes the recycler view rebind all
                // of its rows.
                bindingView.recyclerView.setAdapter(fragment.getRemindersAdapter());
                // Item clicks come back to this fragment through onItemSelected.
                fragment.getRemindersAdapter().itemClickListener = fragment;
                // The content view is shown only once a list has arrived.
                RemindersFragment.this.getBindingView().contentView.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }));
        // The remaining observers react to loading, refresh, message and status events. Each
        // function object is given this fragment so it can update the screen.
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(new RemindersLoadingObserver(this)));
        getViewModel().refreshLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(new RefreshRemindersAction(this)));
        getViewModel().messageLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(new ShowReminderMessage(this)));
        getViewModel().statusLiveData.observe(getViewLifecycleOwner(), new LambdaObserver(new ShowReminderStatus(this)));
    }

    /**
     * Each call goes through the same lazy delegate, so every caller gets one view model instance.
     */
    public final RemindersViewModel getViewModel() {
        return (RemindersViewModel) viewModelDelegate.getValue();
    }
}
