/*
 * Routes a tapped greeting item to a screen by its navigateTo value. Fixed values either trigger
 * navigation actions or add a container fragment over the nav host. Any other non-null value
 * becomes a video detail model, and the video detail fragment opens only when that value contains
 * '='. Each call reads the activity, nav controller and view model from the dashboard fragment
 * held at construction.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.learn.view.DynamicContainerFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment;
import com.philips.sleepmapper.root.R;

import app.greeting.ui.GreetingUiModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import learn.video.VideoDetailModel;

public final class DashboardItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final DashBoardFragment dashboard;

  /**
   * The arity passed to the Kotlin lambda base is 1, matching the single item argument that invoke
   * takes.
   */
  public DashboardItemClickHandler(DashBoardFragment fragment) {
    super(1);
    this.dashboard = fragment;
  }

  @Override
  public Object invoke(Object item) {
    // The argument must be a GreetingUiModel, or the cast throws ClassCastException.
    GreetingUiModel model = (GreetingUiModel) item;
    DashBoardFragment fragment = dashboard;
    int tabIndex = DashBoardFragment.DEFAULT_TAB_INDEX;
    FragmentActivity activity = fragment.requireActivity();
    // The controller is looked up before the switch, so every branch needs the activity to host
    // the nav controller, including branches that never navigate.
    NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
    String navigateTo = model.navigateTo;
    // A null navigateTo skips the switch and reaches the video path with null parts, so nothing
    // opens.
    if (navigateTo != null) {
      switch (navigateTo) {
        case "EQUIPMENTSCREEN": {
          // getActivity may return null once the fragment is detached; the reference then yields
          // null and no transaction runs.
          WeakReference<FragmentActivity> weakReference = new WeakReference<>(fragment.getActivity());
          Fragment containerFragment = new DynamicContainerFragment();
          // These arguments tell the container which fragment to show and that it was opened from
          // the dashboard.
          kotlin.Pair[] array = new kotlin.Pair[]{new kotlin.Pair<>("key_fragment_navigation", "EquipmentFragment"), new kotlin.Pair<>("key_is_from_dashboard_container", true)};
          containerFragment.setArguments(androidx.core.os.BundleKt.bundleOf(array));
          FragmentActivity hostActivity = weakReference.get();
          if (hostActivity != null) {
            FragmentManager manager = hostActivity.getSupportFragmentManager();
            if (manager != null) {
              androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
              // The fragment is added rather than replaced, so the dashboard stays underneath in
              // the same container.
              transaction.add(R.id.nav_host_fragment, containerFragment, null);
              // The named back stack entry lets Back remove the container and reveal the dashboard
              // again.
              transaction.addToBackStack("DynamicContainerFragment");
              transaction.setReorderingAllowed(true);
              transaction.commit();
            }
          }
          return kotlin.Unit.INSTANCE;
        }
        case "REMINDERSCREEN":
          navController.navigate(R.id.action_to_reminder, null);
          return kotlin.Unit.INSTANCE;
        // An empty value returns at once without building a video model.
        case "":
          return kotlin.Unit.INSTANCE;
        case "MASKSELECTIONSCREEN": {
          Bundle bundle = new Bundle();
          bundle.putString("mask_navigation", "DASHBOARD");
          // An empty selected mask opens the mask type picker; any other value opens the selected
          // mask screen. Both get a bundle marking the dashboard as the origin.
          navController.navigate(Objects.equals(fragment.getViewModel().getSelectedMask().getValue(), "")
              ? R.id.action_to_mask_type
              : R.id.action_to_selected_mask, bundle);
          return kotlin.Unit.INSTANCE;
        }
        case "GOALACHSCREEN":
          navController.navigate(R.id.action_to_goals, null);
          return kotlin.Unit.INSTANCE;
        case "LINKAGESCREEN":
          navController.navigate(R.id.action_dashboard_to_validate_provider, null);
          return kotlin.Unit.INSTANCE;
        // Unmatched values leave the switch and go on to the video detail path below.
        default:
          break;
      }
    }

    // Any other destination opens the video detail screen when it holds a '=' separated value
    VideoDetailModel videoModel = new VideoDetailModel(
        model.videoTitle == null ? "" : model.videoTitle,
        model.description == null ? "" : model.description,
        model.duration,
        model.url == null ? "" : model.url,
        navigateTo == null ? "" : navigateTo);
    List parts;
    if (navigateTo != null) {
      // A limit of 0 means no limit. For example, "video=12" splits into two parts and opens the
      // detail screen, while a value with no '=' gives one part and nothing opens.
      parts = kotlin.text.StringsKt.split(navigateTo, new String[]{"="}, false, 0);
    } else {
      parts = null;
    }

    if (parts != null && parts.size() > 1) {
      WeakReference<FragmentActivity> weakReference = new WeakReference<>(fragment.getActivity());
      Fragment detailFragment = new VideoDetailFragment();
      Bundle arguments = new Bundle();
      // The model carries the whole navigateTo string, not just the split parts.
      arguments.putParcelable("video_model", videoModel);
      detailFragment.setArguments(arguments);
      FragmentActivity hostActivity = weakReference.get();
      if (hostActivity != null) {
        FragmentManager manager = hostActivity.getSupportFragmentManager();
        if (manager != null) {
          androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
          transaction.add(R.id.nav_host_fragment, detailFragment, null);
          transaction.addToBackStack("VideoDetailFragment");
          transaction.setReorderingAllowed(true);
          transaction.commit();
        }
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
