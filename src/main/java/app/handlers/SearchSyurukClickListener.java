/*
 * Shared click handler for four targets, chosen by type as the class comment lists. Types 0 and 1
 * open a web page or send a back press. Type 2 puts the SearchActivity's search UI back into an
 * empty, focused state, with the hint shown and the results hidden. The fragment case cycles the
 * Syuruk alert sound, and unlike the other prayer listeners it falls back to DEFAULT_SOUND rather
 * than AZAN_SOUND.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.listing.PrayerTimeFragment;
import app.support.BrowserUtils;
import binding.PrayerTimeBinding;
import binding.SearchBinding;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.SelnoLioActivity;
import com.wellavio.sinardaily.activity.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * type picks the target's class: 0 is MainActivity, 1 is SelnoLioActivity, 2 is
 * SearchActivity and resets the search, and any other value is PrayerTimeFragment. A type that
 * doesn't match the target throws ClassCastException on click.
 */
public final class SearchSyurukClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    // --- Constructor
    public SearchSyurukClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Opens the same page as the type 0 case of CacheAsarClickListener.
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                BrowserUtils.openUrl(mainActivity, "https://www.newsroom.example/");
                break;
            case 1:
                // Only ComponentActivity's onBackPressed is needed, so the cast result is held as
                // that supertype.
                ComponentActivity articleActivity = (SelnoLioActivity) this.target;
                Intrinsics.checkNotNullParameter(articleActivity, "this$0");
                articleActivity.onBackPressed();
                break;
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // binding is read again before every use, and each read throws
                // UninitializedPropertyAccessException if it was never set.
                SearchBinding searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // The helper always throws; throw null only tells the Java flow check that
                    // this branch ends.
                    throw null;
                }
                // The false argument clears the query without submitting it, so no search runs for
                // the empty text.
                searchBinding.searchView.setQuery("", false);
                searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding.searchView.requestFocus();
                searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // setIconified(false) keeps the SearchView expanded, so the cleared field stays
                // visible and editable.
                searchBinding.searchView.setIconified(false);
                searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The hint comes back, and the clear button and result list are hidden, to match
                // an empty query.
                searchBinding.searchHint.setVisibility(View.VISIBLE);
                searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding.clearButton.setVisibility(View.GONE);
                searchBinding = searchActivity.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding.resultList.setVisibility(View.GONE);
                break;
            default:
                PrayerTimeFragment.Companion companion = PrayerTimeFragment.Companion;
                final PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A missing or empty SYURUK_ALERT preference counts as DEFAULT_SOUND, so the first
                // tap cycles from that sound.
                String savedSound = fragment.getAlertSettings().preferences.getString("SYURUK_ALERT", null);
                final boolean isEmpty = savedSound == null || savedSound.length() == 0;
                if (isEmpty) {
                    PrayerTimeBinding binding = fragment.binding;
                    // Throws if the fragment's binding is null at click time.
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivSyuruk;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSyuruk");
                    fragment.cycleAlertSound(imageView, "DEFAULT_SOUND", "SYURUK_ALERT");
                } else {
                    PrayerTimeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivSyuruk;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSyuruk");
                    fragment.cycleAlertSound(imageView, savedSound, "SYURUK_ALERT");
                }

                break;
        }
    }
}
