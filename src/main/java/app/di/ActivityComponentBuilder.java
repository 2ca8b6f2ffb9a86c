/*
 * Builds the activity-level component. The builder is created with the singleton and retained
 * components and takes the activity through a chainable setter. build() then returns an
 * ApplicationCImpl wired to those same two parents.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityComponentBuilder(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ApplicationCImpl build() {
        // Each call makes a new component, so building twice gives two separate instances that
        // share the same parents.
        return new ApplicationCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
