package app.di;

public final class ActivityRetainedCImpl extends ActivityRetainedBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public ga.a_2 builderProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        ga.a_2 provider = new ActivityRetainedBuilderProvider<>();
        // reads the static sentinel so its class is initialised
        Object uninitialized = fa.a_2.c;
        // Wraps the provider only when it is not already an fa.a_2, which avoids wrapping it
        // twice.
        this.builderProvider = !(provider instanceof fa.a_2) ? new fa.a_2<>(provider) : provider;
    }

    @Override
    public final y9.a_2 b() {
        // The cast fails at run time if the provider yields anything other than a y9.a_2.
        return (y9.a_2) builderProvider.get();
    }

    @Override
    public final ba.a_2 a() {
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Creates a new object on every get() call.
     */
    public static final class ActivityRetainedBuilderProvider<T> implements ga.a_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }
}
