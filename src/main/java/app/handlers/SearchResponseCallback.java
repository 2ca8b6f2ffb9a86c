/*
 * A Retrofit callback for the link conversion request that SearchWebViewClient sends. Both methods
 * hide the progress bar first. They then either launch the article screen with the returned post,
 * or open the original url through BrowserUtils.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import app.model.LinkConverter;
import app.support.BrowserUtils;
import com.wellavio.sinardaily.activity.SelnoLioActivity;
import com.wellavio.sinardaily.activity.SearchActivity;
import binding.SearchBinding;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the link conversion reply. A converted post opens in SelnoLioActivity; every other
 * outcome opens query in the browser.
 */
public final class SearchResponseCallback implements Callback<LinkConverter> {
    public final SearchActivity activity;
    /**
     * Holds the full url the web view tried to load, not the link pulled out of it, so every
     * fallback opens that url.
     */
    public final String query;

    public SearchResponseCallback(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.query = str;
    }

    @Override
    public final void onFailure(Call<LinkConverter> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        SearchBinding searchBinding = this.activity.binding;
        // A null binding means the activity's lateinit binding was never set.
        // throwUninitializedPropertyAccessException then throws, so the null assignment is never
        // used.
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        // 8 is View.GONE.
        searchBinding.progressBar.setVisibility(8);
        SearchActivity searchActivity = this.activity;
        String str = this.query;
        BrowserUtils.openUrl(searchActivity, str);
    }

    @Override
    public final void onResponse(Call<LinkConverter> call, Response<LinkConverter> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SearchBinding searchBinding = this.activity.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchBinding = null;
        }
        searchBinding.progressBar.setVisibility(8);
        // An unsuccessful HTTP status and a null body both fall through to the openUrl at the end.
        // A false status opens the url inside this block.
        if (response.isSuccessful()) {
            LinkConverter result = response.body();
            if (result != null) {
                Log.e("SearchActivity", "is here");
                // Only a true status sends the post to SelnoLioActivity under the extra key
                // "article".
                if (result.getStatus()) {
                    Intent intent = new Intent(this.activity, SelnoLioActivity.class);
                    intent.putExtra("article", result.getPost());
                    this.activity.startActivity(intent);
                    return;
                }
                SearchActivity searchActivity = this.activity;
                String str = this.query;
                BrowserUtils.openUrl(searchActivity, str);
                return;
            }
            Log.e("SearchActivity", "is here 2");
        }
        SearchActivity searchActivity2 = this.activity;
        String str2 = this.query;
        BrowserUtils.openUrl(searchActivity2, str2);
    }
}
