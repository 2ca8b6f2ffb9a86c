/*
 * Holds a list screen's RecyclerView and a TextView named emptyText as final fields, set once by
 * the constructor.
 */
package binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  public final TextView emptyText;

  public final RecyclerView list;

  /**
   * list and emptyText have different types, so the compiler catches swapped arguments.
   */
  public ListScreenBinding(CoordinatorLayout root, RecyclerView list, TextView emptyText) {

    this.list = list;
    this.emptyText = emptyText;
  }
}
