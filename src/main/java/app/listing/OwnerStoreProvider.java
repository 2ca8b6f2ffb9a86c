/*
 * Resolves the ViewModelStore of whatever owner ownerProducer returns, so view models created with
 * it are kept in, and cleared with, that owner.
 */
package app.listing;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;
  
  public OwnerStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
  
  @Override
  public final Object invoke() {
    // The cast throws ClassCastException if the produced object is not a ViewModelStoreOwner.
    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.ownerProducer.invoke();
    ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
    return viewModelStore;
  }
}
