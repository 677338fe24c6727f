/*
 * Builder that Hilt uses for view components: view() records the view, and build() returns a
 * ChartViewInjector bound to the application component.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetained;

    public final ActivityComponentImpl activityComponent;

    public ViewComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetained,
             ActivityComponentImpl activityComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityRetained = activityRetained;
        this.activityComponent = activityComponent;
    }

    /**
     * Null until view() is called. build() passes whatever is stored, so calling build() first
     * hands the injector a null view.
     */
    public View view;

    @Override
    public ViewComponentBuilder view(View view) {
        this.view = view;
        return this;
    }

    @Override
    public ViewComponent build() {
        return new ChartViewInjector(appComponent, activityRetained, activityComponent, view);
    }
}
