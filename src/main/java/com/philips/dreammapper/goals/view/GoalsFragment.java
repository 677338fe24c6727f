/*
 * Shows the goals screen. The constructor wires a lazily created GoalsViewModel whose store,
 * extras and factory all come from this fragment through one shared owner lazy. onCreateView
 * inflates the binding and builds the adapter. onViewCreated sets up the toolbar, observes the
 * view model's loading state, goals, count and achievements, and then launches the goals fetch.
 * onItemSelected records the chosen goal and launches an achievement fetch for it, while
 * getBinding and getAdapter throw if read before onCreateView has set their fields.
 */
package com.philips.dreammapper.goals.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.RecyclerProgressBaseBinding;
import app.goals.GoalsAdapter;
import app.goals.OnItemSelectedListener;
import app.ui.playercontrols.ClickDispatcher;

import com.philips.dreammapper.goals.viewmodel.GoalsViewModel;
import com.philips.sleepmapper.root.R;

import coroutines.CoroutineLauncher;

import goals.ui.callbacks.GoalsDetailsNavigationHandler;
import goals.ui.callbacks.GoalsErrorHandler;
import goals.ui.callbacks.GoalsListHandler;
import goals.ui.callbacks.GoalsProgressHandler;

import goals.viewmodel.tasks.AchievementFetchCoroutine;
import goals.viewmodel.tasks.GoalsFetchCoroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GoalsFragment extends Hilt_GoalsFragment implements OnItemSelectedListener {

    /**
     * Built in the constructor, but the view model is only created on the first getViewModel call.
     */
    public final Lazy viewModelDelegate;

    /**
     * Last goal type chosen in onItemSelected; it stays empty until a selection is made.
     */
    public String goalTypeId = "";

    /**
     * Last goal value chosen: 0 before any selection, and 11 when a selection carried no value.
     */
    public int goalValue;


    public GoalsFragment() {
        super();

        OwnerFragmentGetter ownerGetter = new OwnerFragmentGetter(this);
        // The owner is this fragment, resolved once with no locking (LazyThreadSafetyMode.NONE),
        // so this lazy must only be read from one thread.
        Lazy ownerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerGetter(ownerGetter));
        Function0<ViewModelProvider.Factory> factoryLambda =
                new ViewModelFactoryGetter(this, ownerLazy);
        // The store, extras and factory getters share ownerLazy, so all three see the same owner;
        // nothing is built until the returned Lazy is read.
        viewModelDelegate = FragmentViewModelLazyKt
                .createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoalsViewModel.class),
                        new ViewModelStoreGetter(ownerLazy),
                        new CreationExtrasGetter(null, ownerLazy),
                        factoryLambda);
    }

    public RecyclerProgressBaseBinding binding;
    public GoalsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        RecyclerProgressBaseBinding binding = (RecyclerProgressBaseBinding)
                androidx.databinding.DataBindingUtil.inflate(inflater,
                        R.layout.fragment_goals, container, false,
                        null);
        Intrinsics.checkNotNullExpressionValue(binding,
                "inflate(inflater,container,false)");
        this.binding = binding;
        // Created on every view inflation, so a recreated view gets a fresh adapter.
        adapter = new GoalsAdapter(this.getAdobeAnalyticsInterface());

        View root = this.getBinding()
                .getRoot();
        Intrinsics.checkNotNullExpressionValue(root,
                "binding.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view,
                savedInstanceState);
        TextView title = getBinding().toolbar.tvTitleToolbar;
        Context context = this.getContext();
        // The title text is set to null when the fragment has no context.
        title.setText(context != null ? context.getString(R.string.GOALS_TITLE) : null);
        getAdobeAnalyticsInterface().trackState("Goals Screen");
        getBinding().toolbar.btnNavigationBack.setOnClickListener(new ClickDispatcher(this, 24));
        final GoalsViewModel viewModel = this.getViewModel();

        // The observers are tied to the view lifecycle owner, so they stop receiving updates when
        // the view is destroyed and are registered again on the next onViewCreated.
        viewModel.loadingState.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(new GoalsProgressHandler(this)));
        viewModel.goals.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(new GoalsListHandler(this)));
        viewModel.count.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(new GoalsErrorHandler(this)));
        viewModel.achievements.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(new GoalsDetailsNavigationHandler(this)));
        GoalsViewModel goalsViewModel = this.getViewModel();
        // Runs on the view model's scope and dispatcher, so the fetch is tied to the view model
        // rather than the view and is launched again each time the view is recreated.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(goalsViewModel), goalsViewModel.dispatcher, 0,
                new GoalsFetchCoroutine(goalsViewModel, null), 2, null);
    }

    @Override
    public void onItemSelected(String goalTypeId, Integer goalValue) {
        Intrinsics.checkNotNullParameter(goalTypeId, "goalTypeId");
        // A null value falls back to 11. For example, onItemSelected("x", null) leaves goalValue
        // at 11, while onItemSelected("x", 7) stores 7.
        if(goalValue != null){
            this.goalValue = goalValue;
        }else{
            this.goalValue = 11;
        }

        this.goalTypeId = goalTypeId;
        GoalsViewModel viewModel = getViewModel();
        // The achievement fetch is keyed by the goalTypeId stored just above.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0,
                new AchievementFetchCoroutine(viewModel, goalTypeId, null), 2, null);
    }

    public final GoalsViewModel getViewModel() {
        Lazy delegate = this.viewModelDelegate;

        return (GoalsViewModel)delegate.getValue();
    }

    public final RecyclerProgressBaseBinding getBinding() {
        RecyclerProgressBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            // Throws Kotlin's UninitializedPropertyAccessException if called before onCreateView
            // has stored the binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    public final GoalsAdapter getAdapter() {
        GoalsAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            // The same guard for the adapter, which is also set only in onCreateView.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return currentAdapter;
    }
}
