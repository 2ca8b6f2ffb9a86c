/*
 * Returns the host activity's default view-model factory. Together with ViewModelStoreProvider,
 * this builds and stores a fragment's view model at activity scope.
 */
package app.listing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  
  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke() {
    // requireActivity throws IllegalStateException if this runs while the fragment is not
    // attached.
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    return defaultViewModelProviderFactory;
  }
}
