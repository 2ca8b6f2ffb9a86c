/*
 * Builds a ViewModelCImpl for Hilt's factory. It is created with the singleton and retained
 * components and accepts a SavedStateHandle through a chainable setter. build() returns a new
 * component on the same singleton.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelCImpl build() {
        // Each call yields a separate component with its own set of providers.
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
