/*
 * Serves as the activity-level component. It builds fragment component builders from its parent
 * components and assembles the factory Hilt uses to create ViewModels. That factory pairs the
 * application, the set of ViewModel class names and a ViewModelComponentBuilder. Its inject
 * methods take no action.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ApplicationCImpl extends ApplicationBase {

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ApplicationCImpl applicationCImpl = this;

    public ApplicationCImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

    }

    @Override
    public final void injectArticle() {

    }

    @Override
    public final void injectSplash() {

    }

    @Override
    public final void onInjected() {

    }

    @Override
    public final void injectListing() {

    }

    @Override
    public final void injectPrayer() {

    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder holding this component and both parents, so fragment
        // components built from it share the same singleton.
        return new FragmentComponentBuilder(
                singletonCImpl,
                activityRetainedCImpl,
                applicationCImpl
        );
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The application comes from the singleton's context module, so every activity component
        // hands the same Application to the factory.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule));
        // Capacity 7 matches the seven names added below. Keep this list in step with the keys of
        // ViewModelCImpl's map, because a name here marks its class as built through that map.
        List list = new ArrayList<>(7);
        list.add("com.wellavio.sinardaily.viewmodel.FavouriteViewModel");
        list.add("com.wellavio.sinardaily.viewmodel.ListingViewModel");
        list.add("com.wellavio.sinardaily.viewmodel.MainActivityViewModel");
        list.add("com.wellavio.sinardaily.viewmodel.SelnoLioViewModel");
        list.add("com.wellavio.sinardaily.viewmodel.PrayerNotificationViewModel");
        list.add("com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel");
        list.add("com.wellavio.sinardaily.viewmodel.SplashScreenViewModel");
        // Picks the smallest immutable set: no names gives the empty set and one name gives a
        // singleton. The current seven names take the unmodifiable HashSet branch.
        Set set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        ViewModelComponentBuilder viewModelComponentBuilder =
                new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl);
        // The builder is handed over unbuilt, so the factory can create a fresh ViewModelCImpl
        // whenever a ViewModel is needed.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelComponentBuilder);
    }

}
