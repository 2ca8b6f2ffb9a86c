/*
 * Forwards analytics events to an AnalyticsBridge and reacts to LiveData updates, with kind
 * choosing what target is. logEvent reads the bridge's current logger on each call, so it switches
 * from the unavailable placeholder to the blocking logger once the connector is registered. For
 * kind 1, onChanged stores a category list. For any other kind, it finds the changed article in a
 * listing fragment and marks that row bookmarked.
 */
package app.analytics;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import com.wellavio.sinardaily.activity.SplashActivity;

import app.listing.ListingFragment;
import app.model.Article;
import app.model.ArticleAdsListing;
import location.AlertSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryUpdateHandler implements AnalyticsEventLogger, Observer {
    public final int kind;
    public final Object target;

    public CategoryUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void logEvent(String name, Bundle params) {
        AnalyticsBridge bridge = (AnalyticsBridge) target;
        // The field is read again on every call, so events go to the placeholder logger until
        // ActivityEventHandler.handle replaces it.
        bridge.analyticsListener.logEvent(name, params);
    }

    @Override
    public final void onChanged(Object articles) {
        switch (this.kind) {
            case 1 -> {
                SplashActivity splashActivity = (SplashActivity) target;
                int code = SplashActivity.code;
                // Null and empty lists are skipped, and nothing is saved while alertSettings is
                // null.
                if (articles != null && ((List) articles).size() > 0) {
                    AlertSettings settings = splashActivity.alertSettings;
                    if (settings != null) {
                        settings.putList("PREF_KEY_CATEGORY", (List) articles);
                    }
                }
            }
            default -> {
                ListingFragment fragment = (ListingFragment) target;
                ListingFragment.Companion companion = ListingFragment.Companion;
                // On this path the value is a single Article, not a list; each row holds an
                // ArticleAdsListing whose article may be null.
                if (articles != null) {
                    ArrayList items = fragment.items;
                    boolean containsArticle;
                    boolean isEmpty = false;
                    // First pass: checks whether any row's article has the same id as the changed
                    // article, skipping rows with no article.
                    if (!(items instanceof Collection) || !items.isEmpty()) {
                        Iterator iterator = items.iterator();
                        containsArticle = false;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            Article article = ((ArticleAdsListing) element).article;
                            if (article != null && article.getId() == ((Article) articles).getId()) {
                                containsArticle = true;
                                break;
                            }
                        }
                    } else
                        containsArticle = false;

                    if (containsArticle) {
                        int index = 0;
                        Iterator iterator = fragment.items.iterator();

                        // Second pass: finds the position of that first match. The loop ends
                        // either on a match or with -1 at the end of the list. For example, rows
                        // with ids 5, none and 9 and a changed article with id 9 give index 2.
                        do {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }

                            Object element = iterator.next();
                            Article article = ((ArticleAdsListing) element).article;

                            isEmpty = true;

                            if (article != null && article.getId() == ((Article) articles).getId()) {
                                break;
                            }

                            ++index;
                        } while (isEmpty);

                        if (index >= 0) {
                            ((ArticleAdsListing) fragment.items.get(index)).bookmarked = true;
                            RecyclerView.Adapter adapter = fragment.mAdapter;
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        }

    }


}
