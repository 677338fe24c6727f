/*
 * Builder that Hilt uses for view-model components. The two setters record the saved-state handle
 * and the view-model lifecycle, each returning the builder for chaining, and build() passes them,
 * with the application and retained components, into a new ViewModelComponentImpl.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.analysis.CodecUtils;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl activityRetained;

  public ViewModelComponentBuilderImpl(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetained, ActivityModule activityModule) {
    this.appComponent = appComponent;
    this.activityRetained = activityRetained;
  }

  /**
   * Both fields stay null unless their setters run before build(); build() reads them as they are.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // The view-model component: one provider per @HiltViewModel class of the activity component's key set.
    return new ViewModelComponentImpl(appComponent, activityRetained, new CodecUtils(), viewModelLifecycle, savedStateHandle, null, null);
  }
}
