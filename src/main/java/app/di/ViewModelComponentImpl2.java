package app.di;

import androidx.lifecycle.z_2;

/**
 * View-model-scoped component tied to its activity-retained parent.
 */
public final class ViewModelComponentImpl2 implements ms.f_2 {

  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl activityRetained;

  public ViewModelComponentImpl2(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetained, ActivityModule activityModule) {
    this.appComponent = appComponent;
    this.activityRetained = activityRetained;
  }

  /**
   * Neither field is set by the constructor; both start null.
   */
  public z_2 savedStateHandle;

  public js.c_2 viewModelLifecycle;
}
