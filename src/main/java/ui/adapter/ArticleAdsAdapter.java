package ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ArticleAdsListing;

import com.bumptech.glide.RequestManager;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

import java.util.ArrayList;

/**
 * The rows of one category's listing: articles, ads, the banner and the sliders, built by the
 * holders in app.viewholder. viewHolderType is the COMPACT_MODE_TYPE preference the rows follow.
 */
public final class ArticleAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FavouriteViewModel favouriteViewModel;
    public final Context context;
    public final Fragment fragment;
    public final FragmentManager fragmentManager;
    public final ArrayList<ArticleAdsListing> items;
    public final RequestManager glide;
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
