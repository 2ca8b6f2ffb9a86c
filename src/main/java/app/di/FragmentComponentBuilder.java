/*
 * Builds the fragment-level component. It is created with the three enclosing components and takes
 * the fragment through a chainable setter. build() makes a FragmentCImpl from the activity-level
 * component alone.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ApplicationCImpl applicationCImpl;

    public Fragment fragment;

    public FragmentComponentBuilder(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            ApplicationCImpl applicationCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.applicationCImpl = applicationCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentCImpl build() {
        // Each call creates a separate FragmentCImpl.
        return new FragmentCImpl(applicationCImpl);
    }
}
