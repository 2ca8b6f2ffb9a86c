package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements ba.a_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public Activity activity;

    public ActivityComponentBuilder(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

}
