package app.ui.playercontrols;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.philips.dreammapper.account.view.AccountFragment;
import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.adddevice.view.AddDeviceFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothFailureFragment;
import com.philips.dreammapper.bluetoothsetup.view.BluetoothSuccessFragment;
import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;
import com.philips.dreammapper.changephone.view.ChangePhoneNumberFragment;
import com.philips.dreammapper.coaching.view.FeelingsFragment;
import com.philips.dreammapper.contactconsent.view.TellaRaFragment;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;
import com.philips.dreammapper.feeds.view.FeedsFragment;
import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;
import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.dreammapper.goals.view.GoalsFragment;
import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.dreammapper.learn.view.DynamicContainerFragment;
import com.philips.dreammapper.learn.view.galreRex.GalreRexFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment;
import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.platform.uid.view.widget.UIDNotificationBarBanner;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import account.AccountViewHolder;
import main.ui.NoOpAction;
import androidx.core.os.BundleKt;
import app.coaching.CoachingPagerAdapter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import forgotpassword.ForgotPasswordUser;
import kotlin.jvm.functions.Function0;
import app.support.model.CountryContactUiModel;
import kotlin.Pair;
import kotlin.Unit;

/**
 * One click listener shared by many screens: kind picks the handler, and target is the object that
 * handler acts on. Each case casts target to its own type, so a target that does not match its
 * kind fails with ClassCastException on click. Any kind without its own case falls to the default
 * branch, which casts target to LoginFragment.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Both fields are final, so one dispatcher stays bound to a single handler and target for its
     * whole life.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String contactSupportUrl;
        boolean fromDeviceDetails;
        int i6 = 0;
        // i8 stays -1 unless case 1 resolves the holder's position; -1 then lands in the dismiss
        // branch.
        int i8 = -1;
        // kind selects which target's click handler runs
        switch (this.kind) {
            /* The library widgets' own click handlers, merged in here by the shrinker: the media3
               player controls' settings rows (0, 1, 2), the material date picker's input-mode
               toggle (3) and a search field's clear button (5). They name the libraries' private
               members; the served libraries handle these clicks themselves, and nothing in the
               app creates these kinds.
            case 0:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) this.target, view);
                return;
            case 1:
                androidx.media3.ui.c_2.g_2 optionViewHolder = (androidx.media3.ui.c_2.g_2) this.target;
                androidx.media3.ui.c_2 styledPlayerControlView2 = optionViewHolder.this$0;
                // The position is used only when the holder's own adapter s is the adapter its
                // RecyclerView currently shows. A missing adapter, a missing RecyclerView or a
                // holder from another adapter leaves i8 at -1.
                RecyclerView.Adapter adapter = optionViewHolder.s;
                if (adapter != null) {
                    RecyclerView recyclerView = optionViewHolder.r;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                        if (adapter2 != null) {
                            int bindingAdapterPosition = optionViewHolder.r.I(optionViewHolder);
                            if (bindingAdapterPosition != -1 && optionViewHolder.s == adapter2) {
                                i8 = bindingAdapterPosition;
                            }
                        }
                    }
                }
                RecyclerView.Adapter selectedAdapter;
                // Row 0 opens adapter u and row 1 opens adapter w. Any other position, including
                // -1, only dismisses y.
                if (i8 == 0) {
                    selectedAdapter = styledPlayerControlView2.u;
                } else if (i8 != 1) {
                    styledPlayerControlView2.y.dismiss();
                    return;
                } else {
                    selectedAdapter = styledPlayerControlView2.w;
                }
                View view2 = styledPlayerControlView2.N;
                // N must be set by now; requireNonNull throws NullPointerException before e is
                // called.
                Objects.requireNonNull(view2);
                styledPlayerControlView2.e(selectedAdapter, view2);
                return;
            case 2:
                q_2.a((q_2) this.target, view);
                return;
            case 3:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                // O's enabled state is read from w0().E() before the toggle. B then flips between
                // 0 and 1, and any value other than 1 becomes 1. C0 and A0 run only after B has
                // its new value.
                materialDatePicker.O.setEnabled(materialDatePicker.w0().E());
                materialDatePicker.M.toggle();
                if (materialDatePicker.B == 1) {
                    materialDatePicker.B = 0;
                } else {
                    materialDatePicker.B = 1;
                }
                materialDatePicker.C0(materialDatePicker.M);
                materialDatePicker.A0();
                return;
            case 5:
                SearchInputHolder searchInputHolder = (SearchInputHolder) this.target;
                EditText editText = searchInputHolder.editText;
                if (editText != null) {
                    // The text is cleared before onClear, so the callback runs after the field is
                    // emptied. With no editText, onClear is not called at all.
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchInputHolder.onClear();
                    return;
                }
                return;
            */
            case 6:
                AccountFragment accountFragment = (AccountFragment) this.target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.onBackPressed();
                return;
            case 7:
                DeleteAccountConfirmFragment deleteAccountConfirmFragment = (DeleteAccountConfirmFragment) this.target;
                Intrinsics.checkNotNullParameter(deleteAccountConfirmFragment, "this$0");
                // The event is tracked before onBackPressed, so it is recorded whatever the back
                // handling does.
                deleteAccountConfirmFragment.getAdobeAnalyticsInterface().trackAction("delete_no_button_click", null);
                deleteAccountConfirmFragment.onBackPressed();
                return;
            case 8:
                AccountViewHolder accountViewHolder = (AccountViewHolder) this.target;
                Intrinsics.checkNotNullParameter(accountViewHolder, "this$0");
                accountViewHolder.clickListener.invoke();
                return;
            case 9:
                AddDeviceFragment addDeviceFragment = (AddDeviceFragment) this.target;
                Intrinsics.checkNotNullParameter(addDeviceFragment, "this$0");
                addDeviceFragment.navigateBack();
                return;
            case 10:
                BluetoothFailureFragment bluetoothFailureFragment = (BluetoothFailureFragment) this.target;
                Intrinsics.checkNotNullParameter(bluetoothFailureFragment, "this$0");
                bluetoothFailureFragment.getAdobeAnalyticsInterface().trackAction("bluetooth_try_again_click", null);
                // The try-again result goes to "_request_key_try_again" only when the entry from
                // k() has the destination id selroFenDetailFragment. A null entry or
                // destination counts as no match.
                NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(bluetoothFailureFragment).getPreviousBackStackEntry();
                androidx.navigation.NavDestination navDestination;
                if (navBackStackEntry == null || (navDestination = navBackStackEntry.getDestination()) == null || navDestination.getId() != R.id.therapydevicedetailsFragment) {
                    fromDeviceDetails = false;
                } else {
                    fromDeviceDetails = true;
                }
                if (fromDeviceDetails) {
                    FragmentKt.setFragmentResult(bluetoothFailureFragment, "_request_key_try_again", BundleKt.bundleOf(new Pair<>("_arg_key", Boolean.TRUE)));
                }
                // Then up: NavController.navigateUp(), whose body the shrinker had inlined below.
                NavHostFragment.findNavController(bluetoothFailureFragment).navigateUp();
                return;
                /*
                androidx.navigation.g_2 findNavController = NavHostFragment.findNavController(bluetoothFailureFragment);
                int backStackEntryCount = findNavController.h();
                // Only destination on the back stack: rebuild the task from the deep link instead of popping
                if (backStackEntryCount == 1) {
                    Activity activity = findNavController.b;
                    Bundle bundle;
                    if (activity == null) {
                        bundle = null;
                    } else {
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            bundle = null;
                        } else {
                            bundle = intent.getExtras();
                        }
                    }
                    // With no deep link ids in the activity extras, this walks up from the current
                    // destination. It stops at the first parent whose z differs from the child's
                    // id and relaunches at that parent. If the walk runs out of parents, the click
                    // does nothing.
                    if ((bundle != null ? bundle.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                        androidx.navigation.l_2 currentDestination = findNavController.g();
                        Intrinsics.checkNotNull(currentDestination);
                        int i14;
                        androidx.navigation.n_2 parent;
                        do {
                            i14 = currentDestination.v;
                            parent = currentDestination.b;
                            currentDestination = parent;
                            if (currentDestination == null) {
                                return;
                            }
                        } while (parent.z == i14);
                        Bundle bundle2 = new Bundle();
                        Activity activity2 = findNavController.b;
                        // The original intent, plus any arguments q matches from it, is carried
                        // only when the activity intent has data. Otherwise bundle2 stays empty.
                        if (activity2 != null && activity2.getIntent() != null) {
                            Activity activity3 = findNavController.b;
                            Intrinsics.checkNotNull(activity3);
                            if (activity3.getIntent().getData() != null) {
                                Activity activity4 = findNavController.b;
                                Intrinsics.checkNotNull(activity4);
                                bundle2.putParcelable("android-support-nav:controller:deepLinkIntent", activity4.getIntent());
                                androidx.navigation.n_2 navGraph = findNavController.c_4;
                                Intrinsics.checkNotNull(navGraph);
                                Activity activity5 = findNavController.b;
                                Intrinsics.checkNotNull(activity5);
                                Intent intent2 = activity5.getIntent();
                                Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                                androidx.navigation.l_2.a_2 matchDeepLink = navGraph.q(new DeepLinkRequest(intent2));
                                if (matchDeepLink != null) {
                                    bundle2.putAll(matchDeepLink.a.h(matchDeepLink.b));
                                }
                            }
                        }
                        androidx.navigation.j_2 navDeepLinkBuilder = new androidx.navigation.j_2(findNavController);
                        int i15 = currentDestination.v;
                        // d is cleared first, so the relaunch holds exactly one destination, i15.
                        navDeepLinkBuilder.d.clear();
                        navDeepLinkBuilder.d.add(new androidx.navigation.j_2.a_2(i15, null));
                        if (navDeepLinkBuilder.c != null) {
                            navDeepLinkBuilder.c();
                        }
                        navDeepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", bundle2);
                        navDeepLinkBuilder.a().i();
                        // The current activity is finished after a().i(), so the rebuilt task
                        // takes its place.
                        Activity activity6 = findNavController.b;
                        if (activity6 != null) {
                            activity6.finish();
                            return;
                        }
                        return;
                    } else if (findNavController.f) {
                        Activity activity7 = findNavController.b;
                        Intrinsics.checkNotNull(activity7);
                        Intent intent3 = activity7.getIntent();
                        Bundle extras = intent3.getExtras();
                        Intrinsics.checkNotNull(extras);
                        int[] intArray = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                        Intrinsics.checkNotNull(intArray);
                        List<Integer> list = ArraysKt.toList(intArray);
                        ArrayList parcelableArrayList = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        int intValue = ((Number) CollectionsKt.first(list)).intValue();
                        if (parcelableArrayList != null) {
                            Bundle bundle3 = (Bundle) CollectionsKt.first(parcelableArrayList);
                        }
                        if (!list.isEmpty()) {
                            androidx.navigation.l_2 findDestination = findNavController.d(findNavController.i(), intValue);
                            // If the first id resolves to an n_2 graph, the id from n_2.B is
                            // compared; otherwise the id itself is. The rebuild happens only when
                            // that id equals the current destination's id, and otherwise the click
                            // does nothing.
                            int startId = findDestination instanceof androidx.navigation.n_2
                                    ? androidx.navigation.n_2.B((androidx.navigation.n_2) findDestination).v : intValue;
                            androidx.navigation.l_2 currentDestination2 = findNavController.g();
                            if (currentDestination2 != null && startId == currentDestination2.v) {
                                androidx.navigation.j_2 navDeepLinkBuilder2 = new androidx.navigation.j_2(findNavController);
                                // The new extras hold the incoming intent plus any bundle it
                                // already carried under the same deepLinkExtras key.
                                Bundle bundle4 = BundleKt.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", intent3));
                                Bundle bundle5 = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (bundle5 != null) {
                                    bundle4.putAll(bundle5);
                                }
                                navDeepLinkBuilder2.b.putExtra("android-support-nav:controller:deepLinkExtras", bundle4);
                                for (Object next : list) {
                                    int i16 = i6 + 1;
                                    // i6 is the list position; it can only be negative after int
                                    // overflow past Integer.MAX_VALUE.
                                    if (i6 < 0) {
                                        Intrinsics.throwIndexOverflow();
                                        throw null;
                                    }
                                    int destinationId = ((Number) next).intValue();
                                    // Arguments pair with ids by index. A non-null
                                    // parcelableArrayList shorter than list makes get throw
                                    // IndexOutOfBoundsException. For example, 3 ids with 2
                                    // argument bundles fails on index 2.
                                    Bundle destinationArgs = parcelableArrayList != null
                                            ? (Bundle) parcelableArrayList.get(i6) : null;
                                    navDeepLinkBuilder2.d.add(new androidx.navigation.j_2.a_2(destinationId, destinationArgs));
                                    if (navDeepLinkBuilder2.c != null) {
                                        navDeepLinkBuilder2.c();
                                    }
                                    i6 = i16;
                                }
                                navDeepLinkBuilder2.a().i();
                                Activity activity8 = findNavController.b;
                                if (activity8 != null) {
                                    activity8.finish();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Any count other than 1, including 0, goes through o().
                    findNavController.o();
                    return;
                }
                */
            case 11:
                BluetoothSuccessFragment bluetoothSuccessFragment = (BluetoothSuccessFragment) this.target;
                Intrinsics.checkNotNullParameter(bluetoothSuccessFragment, "this$0");
                bluetoothSuccessFragment.navigateOnSuccess();
                return;
            case 12:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                changePasswordFragment.onBackPressed();
                return;
            case 13:
                ChangePhoneNumberFragment changePhoneNumberFragment = (ChangePhoneNumberFragment) this.target;
                Intrinsics.checkNotNullParameter(changePhoneNumberFragment, "this$0");
                changePhoneNumberFragment.getAdobeAnalyticsInterface().trackAction("back_button_click", null);
                changePhoneNumberFragment.handleBackPress(String.valueOf(changePhoneNumberFragment.getBinding().phoneInput.getText()));
                return;
            case 14:
                FeelingsFragment feelingsFragment = (FeelingsFragment) this.target;
                Intrinsics.checkNotNullParameter(feelingsFragment, "this$0");
                View summaryView = feelingsFragment.getBinding().includeHeartRiskSummary.getRoot();
                Intrinsics.checkNotNullExpressionValue(summaryView, "binding.includeHeartRiskSummary.root");
                // The heart risk summary is hidden, and the pager and footer are shown.
                // setCurrentItem(2) selects the third page, because indexes start at 0.
                summaryView.setVisibility(View.GONE);
                View viewPager2 = feelingsFragment.getBinding().feelingsViewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.feelingsViewpager");
                viewPager2.setVisibility(View.VISIBLE);
                feelingsFragment.getBinding().feelingsViewpager.setCurrentItem(2);
                View footerView = feelingsFragment.getBinding().coachingFooter.getRoot();
                Intrinsics.checkNotNullExpressionValue(footerView, "binding.coachingFooter.root");
                footerView.setVisibility(View.VISIBLE);
                return;
            case 15:
                CoachingPagerAdapter coachingPagerAdapter = (CoachingPagerAdapter) this.target;
                Intrinsics.checkNotNullParameter(coachingPagerAdapter, "this$0");
                // clickListener must be assigned before any click. An unset listener ends in
                // throwUninitializedPropertyAccessException rather than a silent no-op.
                Function0<Unit> onLongClick = coachingPagerAdapter.onRetry;
                if (onLongClick != null) {
                    onLongClick.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
            case 16:
                UIDNotificationBarBanner uIDNotificationBarBanner = (UIDNotificationBarBanner) this.target;
                Intrinsics.checkNotNullParameter(uIDNotificationBarBanner, "$banner");
                // 0 is View.VISIBLE; hideNotification is called only while the banner is shown, so
                // taps on a hidden banner do nothing.
                if (uIDNotificationBarBanner.getVisibility() == 0) {
                    uIDNotificationBarBanner.hideNotification();
                    return;
                }
                return;
            case 17:
                TellaRaFragment tellaRaFragment = (TellaRaFragment) this.target;
                Intrinsics.checkNotNullParameter(tellaRaFragment, "this$0");
                Bundle bundle6 = new Bundle();
                // The change-email destination always receives is_from_consent set to true from
                // this path.
                bundle6.putBoolean("is_from_consent", true);
                NavHostFragment.findNavController(tellaRaFragment).navigate(R.id.changeEmailFragment, bundle6);
                return;
            case 18:
                DashBoardContainerFragment dashBoardContainerFragment = (DashBoardContainerFragment) this.target;
                Intrinsics.checkNotNullParameter(dashBoardContainerFragment, "this$0");
                ViewDataBinding viewDataBinding = dashBoardContainerFragment.mBinding;
                // binding must be non-null here; checkNotNull asserts it, and its s view is passed
                // as the navigation source.
                Intrinsics.checkNotNull(viewDataBinding);
                dashBoardContainerFragment.navigateTo(R.id.dashBoardContainerFragment, viewDataBinding.getRoot(), R.id.nav_to_profile_screen);
                return;
            case 19:
                DetailBaseFragment detailBaseFragment = (DetailBaseFragment) this.target;
                Intrinsics.checkNotNullParameter(detailBaseFragment, "this$0");
                detailBaseFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 20:
                FeedsFragment feedsFragment = (FeedsFragment) this.target;
                Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
                feedsFragment.getAdobeAnalyticsInterface().trackAction("feeds_delete_all_button_click", null);
                // Yes runs a RefreshFeedsAction bound to this fragment (the deletion), no the NoOpAction.
                // This click itself only tracks the event and shows the dialog.
                feedsFragment.showTwoButtonDialog(R.string.DELETE_ALL_FEED_ALERT, R.string.SCREEN_GENERIC_YES_BUTTON, R.string.ALERT_NO_BUTTON, new com.philips.dreammapper.feeds.view.RefreshFeedsAction(feedsFragment), NoOpAction.INSTANCE);
                return;
            case 21:
                PasswordResetFragment passwordResetFragment = (PasswordResetFragment) this.target;
                Intrinsics.checkNotNullParameter(passwordResetFragment, "this$0");
                NavHostFragment.findNavController(passwordResetFragment).popBackStack(R.id.login_screen, false);
                return;
            /* For AcknowledgeUsernameFragment, a screen this version does not have (nothing creates
               this case); restore it with the screen.
            case 22:
                AcknowledgeUsernameFragment acknowledgeUsernameFragment = (AcknowledgeUsernameFragment) this.target;
                Intrinsics.checkNotNullParameter(acknowledgeUsernameFragment, "this$0");
                NavHostFragment.findNavController(acknowledgeUsernameFragment).navigateUp();
                return;
            */
            case 23:
                ForgotUsernamePasswordFragment forgotUsernamePasswordFragment = (ForgotUsernamePasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(forgotUsernamePasswordFragment, "this$0");
                ForgotPasswordUser forgotPasswordUser = ForgotPasswordUser.EMPTY;
                // NONE is reset before navigating, so the forgot-password screen opens after that
                // reset.
                ForgotPasswordUser.EMPTY.reset();
                NavHostFragment.findNavController(forgotUsernamePasswordFragment).navigate(R.id.action_forgotUsernamePasswordFragment_to_forgot_password, null);
                return;
            case 24:
                GoalsFragment goalsFragment = (GoalsFragment) this.target;
                Intrinsics.checkNotNullParameter(goalsFragment, "this$0");
                goalsFragment.onBackPressed();
                return;
            case 25:
                ContactFragment contactFragment = (ContactFragment) this.target;
                Intrinsics.checkNotNullParameter(contactFragment, "this$0");
                CountryContactUiModel countryContactUiModel = contactFragment.getViewModel().getInfoDefaults();
                if (countryContactUiModel != null) {
                    contactSupportUrl = countryContactUiModel.contactSupportUrl;
                } else {
                    contactSupportUrl = null;
                }
                if (contactSupportUrl == null) {
                    return;
                }
                contactFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(contactSupportUrl)));
                return;
            case 26:
                DynamicContainerFragment dynamicContainerFragment = (DynamicContainerFragment) this.target;
                Intrinsics.checkNotNullParameter(dynamicContainerFragment, "this$0");
                dynamicContainerFragment.onBackPressed();
                return;
            case 27:
                GalreRexFragment galreRexFragment = (GalreRexFragment) this.target;
                Intrinsics.checkNotNullParameter(galreRexFragment, "this$0");
                galreRexFragment.onBackPressed();
                return;
            case 28:
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(videoDetailFragment, "this$0");
                videoDetailFragment.onBackPressed();
                return;
            default:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Fragment.requireView throws IllegalStateException when the fragment has no view,
                // so this branch needs a created view.
                View requireView = loginFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                androidx.navigation.Navigation.findNavController(requireView).navigate(R.id.createAccountFragment, null);
                return;
        }
    }
}
