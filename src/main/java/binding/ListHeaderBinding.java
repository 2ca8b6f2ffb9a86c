/*
 * Holds a header container with title and subtitle TextViews. Both have the same type, so the
 * order of the constructor arguments decides which is which.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListHeaderBinding {
  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  public ListHeaderBinding(LinearLayout container, TextView title, TextView subtitle) {

    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
