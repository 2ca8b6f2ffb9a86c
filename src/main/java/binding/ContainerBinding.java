/*
 * Holds a RelativeLayout root and the FrameLayout inside it; both are passed to the constructor
 * and kept as final fields.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ContainerBinding {
  public final FrameLayout frame;

  public final RelativeLayout root;

  public ContainerBinding(RelativeLayout root, FrameLayout frame) {

    this.root = root;
    this.frame = frame;
  }
}
