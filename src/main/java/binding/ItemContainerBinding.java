/*
 * Holds a RelativeLayout root, its content and footer groups, and an int layoutType, all fixed at
 * construction.
 */
package binding;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class ItemContainerBinding {
  public final int layoutType;

  public final RelativeLayout root;

  public final ViewGroup contentGroup;

  public final ViewGroup footerGroup;

  /**
   * layoutType comes last in the argument list; nothing here limits its value.
   */
  public ItemContainerBinding(
      RelativeLayout root, ViewGroup contentGroup, ViewGroup footerGroup, int layoutType) {

    this.layoutType = layoutType;
    this.root = root;
    this.contentGroup = contentGroup;
    this.footerGroup = footerGroup;
  }
}
