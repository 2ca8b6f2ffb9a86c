/*
 * Abstract base declaring every entry point the activity-level component answers: the four handler
 * entry points, the splash interface, the default ViewModel factory entry, and fragment component
 * builders.
 */
package app.di;

import app.handlers.ArticleEntryPoint;
import app.handlers.ListingEntryPoint;
import app.handlers.MainEntryPoint;
import app.handlers.PrayerEntryPoint;
import app.handlers.SplashComponent;

public abstract class ApplicationBase implements ArticleEntryPoint,
         MainEntryPoint,
         ListingEntryPoint,
         PrayerEntryPoint,
        SplashComponent,
         dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent {
}
