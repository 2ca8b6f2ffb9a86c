/*
 * Holds only the application component it was created with. The four injector and listener
 * callbacks are empty, so calling them does nothing, and the view-model factory request goes
 * straight to that application component.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment component. Its injectors have nothing to inject; the view-model factory input is the
 * activity component's.
 */
public final class FragmentCImpl extends FragmentComponentBase {
    public final ApplicationCImpl applicationCImpl;

    public FragmentCImpl(ApplicationCImpl applicationCImpl) {
        this.applicationCImpl = applicationCImpl;
    }

    @Override
    public final void inject() {

    }

    @Override
    public final void onContentChanged() {

    }

    @Override
    public final void onCategoriesChanged() {

    }

    @Override
    public final void onUpdate() {

    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return applicationCImpl.getHiltInternalFactoryFactory();
    }
}
