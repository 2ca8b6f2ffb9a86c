package app.di;

/**
 * Extended by SingletonCImpl, whose inject() satisfies ApplicationInjector.
 */
public abstract class SingletonBase
      implements ApplicationInjector,
      aa.a_2.a_3,
      dagger.hilt.android.internal.managers.c_2.a_2,
      ea.a_2 {
}
