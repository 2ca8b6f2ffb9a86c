package binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the search screen (SearchActivity): back, the query, its hint and clear button, and the
 * results page with its progress bar.
 */
public final class SearchBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView clearButton;
    public final ProgressBar progressBar;
    public final WebView resultList;
    public final TextView searchHint;
    public final SearchView searchView;

    public SearchBinding(ConstraintLayout root, ImageView backButton, ImageView clearButton, ProgressBar progressBar,
            WebView resultList, TextView searchHint, SearchView searchView) {
        this.root = root;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.resultList = resultList;
        this.searchHint = searchHint;
        this.searchView = searchView;
    }
}
