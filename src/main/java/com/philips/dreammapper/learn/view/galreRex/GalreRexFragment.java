/*
 * Shows a paged swipe guide picked by an integer type. onCreateView inflates and binds the layout
 * and reads the type from the arguments. onViewCreated then uses the type to choose the toolbar
 * title and a JSON asset path, observes the view model state and starts the asset load in the view
 * model scope. A page-change listener keeps the "page of total" label and the previous/next
 * buttons in step with the pager, using pageCount as the total. onDestroyView detaches the adapter
 * and clears Glide's caches, and onDestroy removes the listener before dropping the binding.
 */
package com.philips.dreammapper.learn.view.galreRex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager.widget.ViewPager;

import product.ProductResolver;

import com.philips.dreammapper.learn.view.DynamicContainerFragment;
import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.viewmodel.LoadSwipeGuides;
import com.philips.dreammapper.learn.viewmodel.GalreRexViewModel;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.databinding.ToolbarBinding;
import app.databinding.ViewPagerLayoutBinding;

import logging.Logger;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import app.galrerex.ui.GalreRexPagerAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;

import app.ui.playercontrols.ClickDispatcher;
import app.ui.playercontrols.ScreenClickDispatcher;
import app.ui.playercontrols.DispatchClickListener;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import app.learn.galrerex.GalreRexStateHandler;

import androidx.core.os.BundleKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.LazyKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import androidx.fragment.app.FragmentTransaction;

public final class GalreRexFragment extends Hilt_GalreRexFragment {
    /**
     * Cleared in both onDestroyView and onDestroy, after the pager's adapter has been set to null.
     */
    public GalreRexPagerAdapter pagerAdapter;

    /**
     * Set in onCreateView and cleared only in onDestroy, so it outlives the view between
     * onDestroyView and onDestroy.
     */
    public ViewPagerLayoutBinding binding;
    /**
     * Guide type taken from the "type_swipe_guide" argument. The same value picks both the title
     * and the asset file in onViewCreated.
     */
    public int type;

    /**
     * View model created on first getValue through the store, extras and factory providers built
     * in the constructor.
     */
    public final Lazy viewModel;

    /**
     * Total page count read by the page listener, both for the indicator text and for the
     * last-page check.
     */
    public int pageCount;

    /**
     * Format string read from resources on first use only, so the fragment must be attached when
     * the first page is selected.
     */
    public final Lazy pageIndicatorFormat;

    /**
     * Must be set before onViewCreated; that method throws an uninitialized-property exception if
     * it is still null.
     */
    public Logger logger;

    /**
     * Glide instance handed from onDestroyView to ClearDiskCacheTask, which reads it on the IO
     * thread.
     */
    private Glide diskCacheGlide;

    /**
     * Added to the pager in onViewCreated and removed in onDestroy; both calls use this single
     * instance.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public static final int DEFAULT_TYPE = 0;

    /**
     * Maps a route string to a fragment transaction on the main activity. Unknown routes do
     * nothing.
     */
    public final Function1<String, Unit> navigationHandler;

    /**
     * Fills the lazy format string with page then total, for example page 3 and total 7 as the two
     * format arguments. It needs a non-null binding.
     */
    public static final void updatePageIndicator(GalreRexFragment galreRexFragment, int page, int total) {
        TextView textView = galreRexFragment.binding.pageIndicator;
        String format = String.format((String) galreRexFragment.pageIndicatorFormat.getValue(), Arrays.copyOf(new Object[]{page, total}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
    }

    /**
     * Builds the binding by finding each required child view in turn. The first child that is
     * missing ends the chain and is reported by resource name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_swipe_guide, container, false);
        // missingId always holds the ID of the lookup about to run, so when that lookup returns
        // null the exception names exactly that view.
        int missingId = R.id.btn_next_swipe_guide;
        Label label = (Label) ViewBindings.findChildViewById(inflate, R.id.btn_next_swipe_guide);
        if (label != null) {
            missingId = R.id.btn_prev_swipe_guide;
            Label label2 = (Label) ViewBindings.findChildViewById(inflate, R.id.btn_prev_swipe_guide);
            if (label2 != null) {
                missingId = R.id.container_title_swipe_guide;
                View titleContainer = ViewBindings.findChildViewById(inflate, R.id.container_title_swipe_guide);
                if (titleContainer != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(titleContainer);
                    int nextMissingId = R.id.lb_page_indicator;
                    Label label3 = (Label) ViewBindings.findChildViewById(inflate, R.id.lb_page_indicator);
                    if (label3 != null) {
                        nextMissingId = R.id.view_bottom_bar_shadow;
                        View bottomBarShadow = ViewBindings.findChildViewById(inflate, R.id.view_bottom_bar_shadow);
                        if (bottomBarShadow != null) {
                            nextMissingId = R.id.view_shadow_pageIndicator;
                            View pageIndicatorShadow = ViewBindings.findChildViewById(inflate, R.id.view_shadow_pageIndicator);
                            if (pageIndicatorShadow != null) {
                                nextMissingId = R.id.vp_swipe_guide;
                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.vp_swipe_guide);
                                if (viewPager != null) {
                                    this.binding = new ViewPagerLayoutBinding((ConstraintLayout) inflate, label, label2, toolbarBinding, label3, bottomBarShadow, pageIndicatorShadow, viewPager);
                                    Bundle arguments = getArguments();
                                    // With no arguments, or no "type_swipe_guide" key, the type is
                                    // 1, which is the mask fitting guide.
                                    this.type = arguments != null ? arguments.getInt("type_swipe_guide", 1) : 1;
                                    ViewPagerLayoutBinding viewPagerLayoutBinding = this.binding;
                                    Intrinsics.checkNotNull(viewPagerLayoutBinding);
                                    ConstraintLayout constraintLayout = viewPagerLayoutBinding.root;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                    // A failure among the inner lookups leaves its ID in nextMissingId, so it is
                    // copied into missingId before falling through to the throw.
                    missingId = nextMissingId;
                }
            }
        }
        // Reached only when one of the lookups returned null; a successful bind returns earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // binding is still set here when a view was created, because onDestroyView never clears
        // it. The listener instance is the one handed to the pager in onViewCreated.
        ViewPagerLayoutBinding viewPagerLayoutBinding = this.binding;
        if (viewPagerLayoutBinding != null) {
            // The listener must be removed before the binding is nulled, because its callbacks
            // dereference binding.
            viewPagerLayoutBinding.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        super.onDestroy();
        // The order matters: once binding is null, both updatePageIndicator and the page listener
        // would throw.
        this.binding = null;
        this.pagerAdapter = null;
    }

    @Override
    public void onDestroyView() {
        ViewPagerLayoutBinding viewPagerLayoutBinding = this.binding;
        // Throws if onCreateView never set the binding.
        Intrinsics.checkNotNull(viewPagerLayoutBinding);

        ViewPager viewPager =  viewPagerLayoutBinding.viewPager;
        // Setting the adapter to null lets the pager drop its pages before the view is destroyed.
        viewPager.setAdapter(null);
        this.pagerAdapter = null;
        Glide glide = Glide.get(requireContext());
        Objects.requireNonNull(glide);
        // The memory-side clearing below must run on the main thread, and Glide asserts that.
        glide.clearMemory();
        // Kept in a field so the background task can still reach Glide after this method returns.
        this.diskCacheGlide = glide;
        // The disk cache may only be cleared off the main thread.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new ClearDiskCacheTask(null), 3, null);
        super.onDestroyView();

    }

    // Sets the title for the guide type, observes the guide data and starts loading the matching guide asset.
    @Override
    public void  onViewCreated(View view, Bundle savedInstanceState) {
        int titleRes;

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = this.binding.includedLayout.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.containerTitleGalreRex.tvTitleToolbar");
        // Type 12 gives CM_DS2_TITLE, for example. Types 1, 10 to 14 and 16 to 19 have their own
        // titles; every other value, including 0 and 15, falls through to the replacement guide
        // title.
        switch (this.type) {
            case 1:
                titleRes = R.string.TITLE_MASK_FITTING_GUIDE;
                break;
            case 10:
                titleRes = R.string.TITLE_DEVICE_GUIDE;
                break;
            case 11:
                titleRes = R.string.ES_DS2_TITLE;
                break;
            case 12:
                titleRes = R.string.CM_DS2_TITLE;
                break;
            case 13:
                titleRes = R.string.EQUIPMENT_MENU_NAVIGATION_THERAPY_ON;
                break;
            case 14:
                titleRes = R.string.EQUIPMENT_MENU_NAVIGATION_THERAPY_OFF;
                break;
            default:
                switch (this.type) {
                    case 16:
                        titleRes = R.string.EQUIPMENT_FEEL_FAMILIAR;
                        break;
                    case 17:
                        titleRes = R.string.EQUIPMENT_COMFORT_FITTING;
                        break;
                    case 18:
                        titleRes = R.string.EQUIPMENT_CHALLENGES;
                        break;
                    case 19:
                        titleRes = R.string.EQUIPMENT_LONG_TERM_BENEFITS;
                        break;
                    default:
                        titleRes = R.string.TITLE_REPLACEMENT_GUIDE;
                        break;
                }
        }
        textView.setText(getString(titleRes));
        // The back button gets a ClickDispatcher bound to this fragment with the code 27.
        this.binding.includedLayout.btnNavigationBack.setOnClickListener(new ClickDispatcher(this, 27));

        ((GalreRexViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new LiveDataObserver(new GalreRexStateHandler(this)));

        // The mask product from country, mask type and mask model. Only the mask guide (type 1) and the default
        // replacement guide use it.
        String filePathPrefix = ProductResolver.resolveProduct(getPreferencesHelper().getCountry(), getPreferencesHelper().getUserMaskTypeSelected(), getPreferencesHelper().getUserMaskSelected());
        // This switch mirrors the title switch: the same type values map to a fixed asset, and all
        // other values fall through to the replacement guide.
        int guideType = this.type;
        String assetPath;
        switch (guideType) {
            case 1:
                // For type 1 the resolved product is put into the name, giving "maskGuides/mg-" +
                // prefix + ".json".
                assetPath = "maskGuides/mg-" + filePathPrefix + ".json";
                break;
            case 10:
                assetPath = "deviceGuide/dg_system_one.json";
                break;
            case 11:
                assetPath = "equipmentSetup/es_ds2_advanced.json";
                break;
            case 12:
                assetPath = "CleaningMaintenance/cm_ds2_advanced.json";
                break;
            case 13:
                assetPath =  "menuNavTherapyON/mn_ds2_therapy_ON.json";
                break;
            case 14:
                assetPath =  "menuNavTherapyOFF/mn_ds2_therapy_OFF.json";
                break;
            default:
                switch (guideType) {
                    case 16:
                        assetPath = "feelFamiliar/feel-familiar.json";
                        break;
                    case 17:
                        assetPath =  "comfortFittings/comfort-fittings.json";
                        break;
                    case 18:
                        assetPath =  "challengesGuide/challenges.json";
                        break;
                    case 19:
                        assetPath =  "longTermBenefits/long-term-benefits.json";
                        break;
                    default:
                        // The default case also uses the product prefix, giving
                        // "replacementGuides/rg-" + prefix + ".json".
                        assetPath = "replacementGuides/rg-" + filePathPrefix + ".json";
                        break;
                }
        }
        Logger fragmentLogger = this.logger;
        if (fragmentLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        // Every branch above assigns a literal or a concatenation, so this check always passes.
        Intrinsics.checkNotNullParameter(assetPath, "message");
        GalreRexViewModel galreRexViewModel = (GalreRexViewModel) this.viewModel.getValue();
        // The load runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when the view is.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(galreRexViewModel), null, 0, new LoadSwipeGuides(assetPath, galreRexViewModel, null), 3, null);

        ViewPagerLayoutBinding viewPagerLayoutBinding = this.binding;
        Intrinsics.checkNotNull(viewPagerLayoutBinding);
        // Next and previous use separate dispatcher classes, with codes 22 and 19.
        viewPagerLayoutBinding.nextButton.setOnClickListener(new ScreenClickDispatcher(this, 22));
        ViewPagerLayoutBinding viewPagerLayoutBinding2 = this.binding;
        Intrinsics.checkNotNull(viewPagerLayoutBinding2);
        viewPagerLayoutBinding2.prevButton.setOnClickListener(new DispatchClickListener(this, 19));
        ViewPagerLayoutBinding viewPagerLayoutBinding3 = this.binding;
        Intrinsics.checkNotNull(viewPagerLayoutBinding3);
        // Added on every onViewCreated, while only onDestroy removes it.
        viewPagerLayoutBinding3.viewPager.addOnPageChangeListener(this.pageChangeListener);
    }

    public GalreRexFragment() {
        // The fragment itself is the owner producer, so the view model is scoped to this fragment.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // This single lazy owner is shared by the store, extras and factory providers. Its NONE
        // mode means no locking on first access.
        Lazy lazyThreadSafetyMode = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // The view model is not built here; createViewModelLazy only builds it on the first
        // getValue.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalreRexViewModel.class), new ViewModelStoreProvider(lazyThreadSafetyMode), new CreationExtrasProvider(null, lazyThreadSafetyMode), new ViewModelFactoryProvider(this, lazyThreadSafetyMode));
        // Uses the default lazy mode. The resource is read on first indicator update, not during
        // construction.
        this.pageIndicatorFormat = LazyKt.lazy(new PageIndicatorFormatProvider());
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            // Positions are zero-based and the label shows position + 1, so with pageCount 5
            // position 0 reads as page 1 of 5. The first page disables previous, the last page
            // (position 4) disables next, and every page in between enables both.
            @Override
            public final void onPageSelected(int position) {
                GalreRexFragment galreRexFragment = GalreRexFragment.this;
                updatePageIndicator(galreRexFragment, position + 1, galreRexFragment.pageCount);
                // Position 0 is checked first, so with pageCount 1 the only page disables previous
                // but leaves next enabled.
                if (position == 0) {
                    GalreRexFragment galreRexFragment2 = GalreRexFragment.this;
                    View btnPrevGalreRex = galreRexFragment2.binding.prevButton;
                    Intrinsics.checkNotNullExpressionValue(btnPrevGalreRex, "binding.btnPrevGalreRex");
                    Objects.requireNonNull(galreRexFragment2);
                    btnPrevGalreRex.setEnabled(false);
                    GalreRexFragment galreRexFragment3 = GalreRexFragment.this;
                    View btnNextGalreRex = galreRexFragment3.binding.nextButton;
                    Intrinsics.checkNotNullExpressionValue(btnNextGalreRex, "binding.btnNextGalreRex");
                    Objects.requireNonNull(galreRexFragment3);
                    btnNextGalreRex.setEnabled(true);
                    return;
                }
                GalreRexFragment galreRexFragment4 = GalreRexFragment.this;
                if (position == galreRexFragment4.pageCount - 1) {
                    View btnPrevGalreRex2 = galreRexFragment4.binding.prevButton;
                    Intrinsics.checkNotNullExpressionValue(btnPrevGalreRex2, "binding.btnPrevGalreRex");
                    Objects.requireNonNull(galreRexFragment4);
                    btnPrevGalreRex2.setEnabled(true);
                    GalreRexFragment galreRexFragment5 = GalreRexFragment.this;
                    View btnNextGalreRex2 = galreRexFragment5.binding.nextButton;
                    Intrinsics.checkNotNullExpressionValue(btnNextGalreRex2, "binding.btnNextGalreRex");
                    Objects.requireNonNull(galreRexFragment5);
                    btnNextGalreRex2.setEnabled(false);
                    return;
                }
                GalreRexFragment galreRexFragment6 = GalreRexFragment.this;
                View btnPrevGalreRex3 = galreRexFragment6.binding.prevButton;
                Intrinsics.checkNotNullExpressionValue(btnPrevGalreRex3, "binding.btnPrevGalreRex");
                Objects.requireNonNull(galreRexFragment6);
                btnPrevGalreRex3.setEnabled(true);
                GalreRexFragment galreRexFragment7 = GalreRexFragment.this;
                View btnNextGalreRex3 = galreRexFragment7.binding.nextButton;
                Intrinsics.checkNotNullExpressionValue(btnNextGalreRex3, "binding.btnNextGalreRex");
                Objects.requireNonNull(galreRexFragment7);
                btnNextGalreRex3.setEnabled(true);
            }
        };

        this.navigationHandler = new Function1<String, Unit>() {
            // Each route is matched by hash first and then confirmed with equals. A route that
            // matches no case returns Unit with no navigation.
            @Override
            public Unit invoke(String navigateTo) {
                Fragment fragment;
                FragmentTransaction transaction;
                Intrinsics.checkNotNullParameter(navigateTo, "navigateTo");
                switch (navigateTo.hashCode()) {
                    case 226343195:
                        if (navigateTo.equals("CHALLENGES_TO_SUPPORT_DEVICE")) {
                            // The activity is wrapped in a WeakReference and read back at once; if
                            // it is null, no transaction is made.
                            WeakReference weakReference2 = new WeakReference(getAppMainActivity());
                            fragment = new ApneaFragment();
                            // The target fragment gets nav_from_swipe_guide = true in its
                            // arguments.
                            Pair[] pairs = {new Pair<>("nav_from_swipe_guide", Boolean.TRUE)};
                            fragment.setArguments(BundleKt.bundleOf(pairs));
                            androidx.fragment.app.FragmentActivity activity2 = (androidx.fragment.app.FragmentActivity) weakReference2.get();
                            if (activity2 != null) {
                                FragmentManager manager2 = activity2.getSupportFragmentManager();
                                if (manager2 != null) {
                                    transaction = manager2.beginTransaction();
                                    // The new fragment is added on top of nav_host_fragment rather
                                    // than replacing it, and is pushed onto the back stack under
                                    // its simple class name.
                                    transaction.add(R.id.nav_host_fragment, fragment, null);
                                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                                    transaction.setReorderingAllowed(true);
                                    transaction.commit();
                                    break;
                                }
                            }
                        }
                        break;
                    case 989340730:
                        if (!navigateTo.equals("COMFORT_FITTING_TO_DISCOVER_MORE")) {
                            break;
                        } else {
                            WeakReference weakReference3 = new WeakReference(getAppMainActivity());
                            fragment = DynamicContainerFragment.newInstance("EquipmentFragment", true);
                            androidx.fragment.app.FragmentActivity activity3 = (androidx.fragment.app.FragmentActivity) weakReference3.get();
                            if (activity3 != null) {
                                FragmentManager manager3 = activity3.getSupportFragmentManager();
                                if (manager3 != null) {
                                    transaction = manager3.beginTransaction();
                                    transaction.add(R.id.nav_host_fragment, fragment, null);
                                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                                    transaction.setReorderingAllowed(true);
                                    transaction.commit();
                                    break;
                                }
                            }
                        }
                        break;
                    case 1468539947:
                        if (navigateTo.equals("FEEL_FAMILIAR_TO_USER_GUIDE")) {
                            WeakReference weakReference5 = new WeakReference(getAppMainActivity());
                            fragment = new UserGuideFragment();
                            androidx.fragment.app.FragmentActivity activity5 = (androidx.fragment.app.FragmentActivity) weakReference5.get();
                            if (activity5 != null) {
                                FragmentManager manager5 = activity5.getSupportFragmentManager();
                                if (manager5 != null) {
                                    transaction = manager5.beginTransaction();
                                    transaction.add(R.id.nav_host_fragment, fragment, null);
                                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                                    transaction.setReorderingAllowed(true);
                                    transaction.commit();
                                    break;
                                }
                            }
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Coroutine body that clears Glide's disk cache using the instance stored in diskCacheGlide.
     */
    final class ClearDiskCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Builds a fresh task with the given continuation and runs its body directly with Unit, so
         * it finishes without suspending.
         */
        @Override
        public Object invoke(Object scope, Object completion) {
            ClearDiskCacheTask task = new ClearDiskCacheTask((Continuation) completion);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // If the task was resumed with a failure, that exception is rethrown before any work
            // is done.
            ResultKt.throwOnFailure(result);
            // Uses the Glide instance captured in onDestroyView, so a detached fragment is fine.
            Glide glide = GalreRexFragment.this.diskCacheGlide;
            Objects.requireNonNull(glide);
            // Glide requires the disk clear to run off the main thread; here a main-thread call
            // throws IllegalArgumentException instead of clearing.
            if (!Util.isOnBackgroundThread()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            glide.clearDiskCache();
            return Unit.INSTANCE;
        }

        public ClearDiskCacheTask(Continuation<? super ClearDiskCacheTask> completion) {
            super(2, (Continuation) completion);
        }

        /**
         * Each start gets a new task instance, bound to the supplied completion.
         */
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ClearDiskCacheTask((Continuation) completion);
        }
    }

    /**
     * Initializer for pageIndicatorFormat; it runs once, on the first indicator update.
     */
    final class PageIndicatorFormatProvider extends Lambda<String> implements Function0<String> {
        public String invoke() {
            // getString needs the fragment to be attached to a context.
            String string = GalreRexFragment.this.getString(R.string.FORMAT_SWIPE_GUIDE_PAGE_INDICATOR);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.FORMA\u2026IPE_GUIDE_PAGE_INDICATOR)");
            return string;
        }

        PageIndicatorFormatProvider() {
            super(0);
        }
    }
}
