/*
 * Short-lived component that backs Hilt's ViewModel factory. It holds one SwitchingProvider per
 * ViewModel, each tagged with an id from 0 to 6, and exposes them in a map keyed by class name.
 * When the factory asks a provider, get() switches on the id and constructs a new ViewModel with
 * new repositories. Those repositories draw the shared database and a REST API from
 * SingletonCImpl's static providers. The map keys must match the name set built in
 * ApplicationCImpl.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.data.DatabaseRef;
import app.repository.ArticleRepository;
import app.repository.CategoryRepository;
import app.repository.FavouriteRepository;
import app.repository.PrayerTimeApi;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;
import com.wellavio.sinardaily.viewmodel.ListingViewModel;
import com.wellavio.sinardaily.viewmodel.MainActivityViewModel;
import com.wellavio.sinardaily.viewmodel.SelnoLioViewModel;
import com.wellavio.sinardaily.viewmodel.PrayerNotificationViewModel;
import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel;
import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel;
import java.util.Collections;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelCImpl extends ViewModelComponentBase {

    public final SingletonCImpl singletonCImpl;

    /**
     * Each provider field is set once in initialize(), and its id decides which ViewModel get()
     * builds.
     */
    public SwitchingProvider favouriteViewModelProvider;

    public SwitchingProvider listingViewModelProvider;

    public SwitchingProvider mainActivityViewModelProvider;

    public SwitchingProvider selnoLioViewModelProvider;

    public SwitchingProvider prayerNotificationViewModelProvider;

    public SwitchingProvider prayerTimeViewModelProvider;

    public SwitchingProvider splashScreenViewModelProvider;

    public ViewModelCImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl

    ) {
        this.singletonCImpl = singletonCImpl;

        // Must run in the constructor so the providers exist before getHiltViewModelMap reads
        // them.
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.favouriteViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 0);
        this.listingViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 1);
        this.mainActivityViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 2);
        this.selnoLioViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 3);
        this.prayerNotificationViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 4);
        this.prayerTimeViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 5);
        this.splashScreenViewModelProvider =
                new SwitchingProvider<>(singletonCImpl, this, 6);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder mapBuilder;
        // Sized for the seven entries below. Each key is the fully qualified class name the
        // factory looks up, so renaming a ViewModel class means changing its key here and in
        // ApplicationCImpl.
        mapBuilder =
                MapBuilder.newMapBuilder(
                        7);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.FavouriteViewModel", favouriteViewModelProvider);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.ListingViewModel", listingViewModelProvider);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.MainActivityViewModel", mainActivityViewModelProvider);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.SelnoLioViewModel", selnoLioViewModelProvider);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.PrayerNotificationViewModel", prayerNotificationViewModelProvider);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel", prayerTimeViewModelProvider);
        mapBuilder.put(
                "com.wellavio.sinardaily.viewmodel.SplashScreenViewModel", splashScreenViewModelProvider);
        return mapBuilder.build();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonCImpl singletonCImpl;

        public final ViewModelCImpl viewModelCImpl;

        /**
         * Selects the branch in get(); valid values are 0 through 6, as assigned in initialize().
         */
        public final int id;

        public SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every call builds a new object and nothing is cached here, so keeping a ViewModel
            // instance is left to the caller.
            switch (id) {
                case 0:
                    // The repository receives the shared database from providesAppDatabase, so all
                    // favourites repositories use one Room instance.
                    return (T) new FavouriteViewModel(
                            new FavouriteRepository(SingletonCImpl.providesAppDatabase(viewModelCImpl.singletonCImpl)));

                case 1:
                    // Gets its own ArticleApi from provideRestApi and a DatabaseRef over the
                    // shared database. The same pair, in reverse order, feeds SelnoLioViewModel.
                    return (T) new ListingViewModel(
                            new ArticleRepository(SingletonCImpl.provideRestApi(viewModelCImpl.singletonCImpl)),
                            new DatabaseRef(SingletonCImpl.providesAppDatabase(viewModelCImpl.singletonCImpl), 8)
                    );

                case 2:
                    // Uses this provider's own singleton field. That field is the same object as
                    // viewModelCImpl.singletonCImpl, because initialize() passes one reference to
                    // both.
                    return (T) new MainActivityViewModel(Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule)));

                case 3:
                    return (T) new SelnoLioViewModel(
                            new DatabaseRef(SingletonCImpl.providesAppDatabase(viewModelCImpl.singletonCImpl), 8),
                            new ArticleRepository(SingletonCImpl.provideRestApi(viewModelCImpl.singletonCImpl))
                    );

                case 4:
                    // Takes no dependencies.
                    return (T) new PrayerNotificationViewModel();

                case 5:
                    return (T) new PrayerTimeViewModel(
                            new PrayerTimeApi(SingletonCImpl.provideRestApi(viewModelCImpl.singletonCImpl)));

                case 6:
                    // Receives a category repository over a new ArticleApi, plus the Application
                    // from the context module.
                    return (T) new SplashScreenViewModel(
                            new CategoryRepository(SingletonCImpl.provideRestApi(viewModelCImpl.singletonCImpl)),
                            Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule))
                    );

                default:

                    // Reached only for an id outside 0 to 6; the error carries the id.
                    throw new AssertionError(id);


            }
        }
    }
}
