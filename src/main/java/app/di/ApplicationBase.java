package app.di;

import app.handlers.ArticleEntryPoint;
import app.handlers.ListingEntryPoint;
import app.handlers.MainEntryPoint;
import app.handlers.PrayerEntryPoint;
import app.handlers.SplashComponent;

/**
 * Collects the screen entry-point interfaces whose inject methods ApplicationCImpl overrides.
 */
public abstract class ApplicationBase implements ArticleEntryPoint,
         MainEntryPoint,
         ListingEntryPoint,
         PrayerEntryPoint,
        SplashComponent,
         ca.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ea.a_2 {
}
