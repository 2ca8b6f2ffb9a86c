/*
 * Abstract base tying ViewModelCImpl to Hilt's ViewModel factories entry point and ViewModel
 * component markers.
 */
package app.di;

public abstract class ViewModelComponentBase
      implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.internal.GeneratedComponent {
}
