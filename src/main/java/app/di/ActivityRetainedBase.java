package app.di;

/**
 * Only declares interfaces, and ActivityRetainedCImpl supplies their methods a() and b().
 */
public abstract class ActivityRetainedBase implements z9.a_2,
         dagger.hilt.android.internal.managers.a_2.a_3,
         dagger.hilt.android.internal.managers.c_2.c_3,
        ea.a_2 {
}
