/*
 * Abstract Hilt view-model component type combining ViewModelComponent, the view-model factories
 * entry point and GeneratedComponent, with no members of its own.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase
        implements
            ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {}
