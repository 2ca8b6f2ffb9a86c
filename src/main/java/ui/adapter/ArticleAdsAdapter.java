/*
 * Turns each ArticleAdsListing in items into one row. getItemViewType picks a type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it by checking the
 * holder's class, so these three must agree on every type. Article rows become full-width or
 * compact depending on viewHolderType. Bookmark icons follow each item's bookmarked flag, which
 * lookups started from checkBookmarks can set. Taps on article rows open the reader through
 * opensArticle.
 */
package ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.ListingFragment;
import app.model.AdItem;
import app.model.Article;
import app.model.ArticleAdsListing;
import app.splash.CheckIsFavouriteContinuation;
import app.support.PointJsonAdapter;
import app.viewholder.AdHolder;
import app.viewholder.AdLoadListener;
import app.viewholder.ArticleBookmarkListener;
import app.viewholder.ArticleCardHolder;
import app.viewholder.ArticleImageTarget;
import app.viewholder.ArticleSliderHolder;
import app.viewholder.BannerViewHolder;
import app.viewholder.BookmarkListHolder;
import app.viewholder.BookmarkToggleListener;
import app.viewholder.ShareClickListener;
import app.handlers.ShareDateClick;
import binding.ContainerBinding;
import location.HtmlText;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.activity.SelnoLioActivity;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The rows of one category's listing: articles, ads, the banner and the sliders, built by the
 * holders in app.viewholder. viewHolderType is the COMPACT_MODE_TYPE preference the rows follow:
 * "LARGE_MODE" gives full-width article rows, anything else compact cards (type 10003), two a row.
 */
public final class ArticleAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FavouriteViewModel favouriteViewModel;
    public final Context context;
    public final Fragment fragment;
    public final FragmentManager fragmentManager;
    /**
     * The adapter reads this list in place. Changes made to it show only after the owner calls one
     * of the adapter's notify methods.
     */
    public final ArrayList<ArticleAdsListing> items;
    public final RequestManager glide;
    /**
     * Not final: a new value changes the type of article rows, but rows already on screen are
     * rebuilt only after a notify call.
     */
    public String viewHolderType;
    public final ArrayList<?> favouriteItems;

    public ArticleAdsAdapter(FavouriteViewModel favouriteViewModel, Context context, Fragment fragment,
            FragmentManager fragmentManager, ArrayList<ArticleAdsListing> items, RequestManager glide,
            String viewHolderType, ArrayList<?> favouriteItems) {
        this.favouriteViewModel = favouriteViewModel;
        this.context = context;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.glide = glide;
        this.viewHolderType = viewHolderType;
        this.favouriteItems = favouriteItems;
    }

    /**
     * A tap that opens the article in SelnoLioActivity (extra "article").
     */
    public static View.OnClickListener opensArticle(Article article) {
        // This putExtra overload applies only because Article is Parcelable or Serializable, so
        // the reader receives its own copy of the article.
        return view -> view.getContext().startActivity(new Intent(view.getContext(), SelnoLioActivity.class).putExtra("article", article));
    }

    /**
     * Looks up whether each article of these rows is bookmarked; a bookmarked one comes back
     * through FavouriteViewModel.articleData, which marks its row (CategoryUpdateHandler).
     */
    public void checkBookmarks(List<ArticleAdsListing> rows) {
        // Rows without an article (banner, sliders, ads) are skipped. Each lookup runs as its own
        // coroutine in the ViewModel's scope, so it ends when that ViewModel is cleared.
        for (ArticleAdsListing row : rows) {
            if (row.article != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(favouriteViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckIsFavouriteContinuation(favouriteViewModel, row.article.getId(), null));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row's listing type: 1 banner, 2 homepage slider, 3 article slider, 4 article (10003 in
     * compact mode), 7 ad.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with viewHolderType null or any text other than "LARGE_MODE", type 4
        // becomes 10003, while with "LARGE_MODE" it stays 4. Every other type, such as 7, passes
        // through unchanged.
        int viewType = items.get(position).getViewType();
        return viewType == 4 && !"LARGE_MODE".equals(viewHolderType) ? 10003 : viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each value getItemViewType can return needs a case here; any other listing type reaches
        // default and throws.
        switch (viewType) {
            case 1 -> {
                BannerViewHolder holder = new BannerViewHolder(inflater.inflate(R.layout.item_banner, parent, false), context);
                // The banner page talks to the row through sendMessage
                holder.webView.getSettings().setJavaScriptEnabled(true);
                // The holder itself is exposed to the page's scripts under the name "Android".
                // Only its methods marked @JavascriptInterface can be called from there.
                holder.webView.addJavascriptInterface(holder, "Android");
                return holder;
            }
            case 2, 3 -> {
                // Both slider kinds share one holder; the articles bound to it in onBindViewHolder
                // are what sets them apart.
                return ArticleSliderHolder.factory.createHolder(parent, fragment, fragmentManager);
            }
            case 4 -> {
                return new BookmarkListHolder(context, DataBindingUtil.inflate(inflater, R.layout.item_big_article, parent, false), favouriteViewModel);
            }
            case 7 -> {
                View view = inflater.inflate(R.layout.item_ad, parent, false);
                // The cast requires the root of item_ad to be a RelativeLayout.
                return new AdHolder(context, new ContainerBinding((RelativeLayout) view, view.findViewById(R.id.adView)));
            }
            case 10003 -> {
                // Compact cards get the adapter's Glide RequestManager, which onBindViewHolder
                // uses to load their thumbnails.
                return new ArticleCardHolder(context, DataBindingUtil.inflate(inflater, R.layout.item_article_grid, parent, false), glide, favouriteViewModel);
            }
            default -> throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A row whose item has bookmarked set gets the filled icon; otherwise it gets the outlined
        // one.
        ArticleAdsListing item = items.get(position);
        Article article = item.article;
        int bookmarkIcon = item.bookmarked ? R.drawable.ic_baseline_bookmark_24 : R.drawable.ic_round_bookmark_border_24;
        if (holder instanceof BannerViewHolder banner) {
            // The banner row's image field is loaded as a page address into the WebView again on
            // every bind.
            banner.webView.loadUrl(item.getImage());
        } else if (holder instanceof ArticleSliderHolder slider) {
            // Its pages are added to the row's pager, so the slider is bound once the row is in
            // the list, after the list's layout pass; a rebound slider stops its old timer first
            slider.itemView.post(() -> {
                // The check matters because handler can still be null when this post runs.
                if (slider.handler != null) {
                    slider.handler.removeCallbacks(slider.sliderRunnable);
                }
                // A type 2 row reads extraItems from the fragment, so homepage sliders work only
                // inside a ListingFragment; otherwise the cast throws. A type 3 row uses its own
                // article list.
                slider.bindArticles(item.getViewType() == 2 ? ((ListingFragment) fragment).extraItems : item.getArticleSlider());
            });
        } else if (holder instanceof AdHolder ad && item.getAdsItem() != null) {
            AdItem adItem = item.getAdsItem();
            AdManagerAdView adView = new AdManagerAdView(context);
            adView.setAdUnitId(adItem.adUnitId);
            // MEDIUM_RECTANGLE is the fixed 300 by 250 dp size.
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setAdListener(new AdLoadListener(adView, ad, adItem));
            adView.loadAd(new AdManagerAdRequest.Builder().build());
        } else if (holder instanceof BookmarkListHolder row) {
            row.binding.setItem(article);
            // The video icon shows only when getIsVideo() is the text "true"; null or any other
            // text hides it.
            row.binding.icon.setVisibility("true".equals(article.getIsVideo()) ? View.VISIBLE : View.GONE);
            row.binding.bookmarkIcon.setImageResource(bookmarkIcon);
            // The listeners are built anew on each bind, so they act on the item and article this
            // holder now shows, not on the ones it showed before being recycled.
            row.binding.bookmarkContainer.setOnClickListener(new BookmarkToggleListener(item, row, article));
            row.binding.shareContainer.setOnClickListener(new ShareClickListener(article, row));
            row.binding.card.setOnClickListener(opensArticle(article));
        } else if (holder instanceof ArticleCardHolder card) {
            // The title's HTML is reduced to plain text, and the post date is shown as the time
            // since it.
            card.binding.title.setText(HtmlText.fromHtml(article.getPostTitle()));
            card.binding.time.setText(PointJsonAdapter.formatTimeAgo(article.getPostDate()));
            card.glide.asBitmap().load(article.getThumbnail()).into(new ArticleImageTarget(card));
            card.binding.bookmarkIcon.setImageResource(bookmarkIcon);
            card.binding.bookmarkIcon.setOnClickListener(new ArticleBookmarkListener(item, card, article));
            card.binding.shareIcon.setOnClickListener(new ShareDateClick(article, card, 1));
            card.binding.card.setOnClickListener(opensArticle(article));
        }
    }
}
