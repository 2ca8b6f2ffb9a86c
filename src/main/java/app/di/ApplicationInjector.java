/*
 * The single inject hook; HiltBaseApplication.onCreate calls it through the root component.
 */
package app.di;

public interface ApplicationInjector {
  void inject();
}
