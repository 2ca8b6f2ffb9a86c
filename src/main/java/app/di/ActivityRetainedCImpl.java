/*
 * Holds state that outlives a single activity. It keeps the singleton component, memoizes one
 * retained lifecycle, and hands out activity component builders that carry both itself and the
 * singleton.
 */
package app.di;

public final class ActivityRetainedCImpl extends ActivityRetainedBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public javax.inject.Provider builderProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        javax.inject.Provider provider = new ActivityRetainedBuilderProvider<>();
        // DoubleCheck caches the first value. getActivityRetainedLifecycle therefore returns one
        // lifecycle per component, even though the inner provider makes a new one on every get().
        this.builderProvider = dagger.internal.DoubleCheck.provider(provider);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) builderProvider.get();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call; all of them share this component and its singleton.
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    public static final class ActivityRetainedBuilderProvider<T> implements javax.inject.Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The cast is unchecked: T is only right when the caller asks for the lifecycle type.
            return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
