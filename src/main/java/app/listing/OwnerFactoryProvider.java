/*
 * Picks the factory for a lazily created view model. It asks the owner produced by ownerProducer
 * for its default factory and falls back to the fragment's own default factory.
 */
package app.listing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;
  public final Fragment fragment;
  
  public OwnerFactoryProvider(Function0 ownerProducer, Fragment fragment) {
    super(0);
    this.ownerProducer = ownerProducer;
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke() {
    Object obj = this.ownerProducer.invoke();
    ViewModelProvider.Factory factory = null;
    // An owner without a default factory leaves factory null here, which sends control to the
    // fallback below.
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = obj instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)obj : null;
    if (hasDefaultViewModelProviderFactory != null) {
      factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
    }
    if (factory == null)
      factory = this.fragment.getDefaultViewModelProviderFactory(); 
    return factory;
  }
}
