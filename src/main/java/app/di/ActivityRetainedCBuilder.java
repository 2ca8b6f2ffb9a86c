package app.di;

/**
 * Builds the activity-retained component, which Hilt keeps in a view model of each activity.
 */
public final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityRetainedCImpl build() {
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
