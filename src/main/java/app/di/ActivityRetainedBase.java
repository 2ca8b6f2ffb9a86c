/*
 * Abstract base that joins Hilt's retained-component interfaces, so ActivityRetainedCImpl must
 * supply activity component builders and the retained lifecycle.
 */
package app.di;

public abstract class ActivityRetainedBase implements dagger.hilt.android.components.ActivityRetainedComponent,
         dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
         dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
