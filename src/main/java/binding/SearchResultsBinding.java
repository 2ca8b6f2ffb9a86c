/*
 * Holds the search results screen's input field, clear button, result list and toolbar as final
 * fields, set once by the constructor.
 */
package binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultsBinding {

  public final EditText searchInput;
  public final ImageView clearButton;
  public final RecyclerView resultList;
  public final Toolbar toolbar;

  /**
   * Each argument has its own type, so the compiler catches a wrong order.
   */
  public SearchResultsBinding(
      ConstraintLayout root,
      EditText searchInput,
      ImageView clearButton,
      RecyclerView resultList,
      Toolbar toolbar) {

    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.resultList = resultList;
    this.toolbar = toolbar;
  }
}
