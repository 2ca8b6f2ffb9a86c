/*
 * Removes an article from favourites when it is tapped in a FavouriteListHolder row. It deletes
 * the favourite through the view model, switches the icon to the outline, and prunes every entry
 * for the same article id from the list held in the view model's favourites LiveData. Finally it
 * posts a RefreshFavouritesEvent on the default EventBus. Random-access lists are pruned by
 * compacting indices in place; other lists go through their iterator.
 */
package app.viewholder;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.model.Article;
import app.model.Favourite;
import org.greenrobot.eventbus.EventBus;
import kotlin.collections.IntIterator;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;
import event.RefreshFavouritesEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntRange;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class RemoveBookmarkListener implements View.OnClickListener {
    public final FavouriteListHolder holder;
    public final Article article;

    public RemoveBookmarkListener(FavouriteListHolder favouriteListHolder, Article article) {
        this.holder = favouriteListHolder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        FavouriteListHolder holder = this.holder;
        Article article = this.article;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        holder.viewModel.deleteFavourite(article.getId());
        holder.binding.bookmarkIcon.setImageResource(R.drawable.ic_round_bookmark_border_24);
        FavouriteViewModel viewModel = holder.viewModel;
        Objects.requireNonNull(viewModel);
        LiveData<List<Favourite>> liveData = viewModel.getFavourites();
        // A null LiveData or a null current value skips pruning, but the refresh event is still
        // posted.
        if (liveData != null) {
            // The list is edited in place without setValue, so LiveData observers are not told of
            // this edit. The event posted at the end is the only signal sent.
            List<Favourite> list = liveData.getValue();
            if (list != null) {
                // Drops every cached favourite that points at this article
                if (list instanceof RandomAccess) {
                    int i = 0;
                    // For an empty list the range 0..-1 has no values, so the loop is skipped and
                    // nothing is removed.
                    IntIterator it = new IntRange(0, list.size() - 1).iterator();
                    while (it.hasNext()) {
                        int index = it.nextInt();
                        Favourite element = list.get(index);
                        Intrinsics.checkNotNullParameter(element, "it");
                        if (element.article.getId() == article.getId()) {
                            continue;
                        }
                        if (i != index) {
                            list.set(i, element);
                        }
                        i++;
                    }
                    // Removing from the last index back down to i trims the leftover tail without
                    // shifting elements. In the example, indices 3 and then 2 are removed, leaving
                    // [7,9].
                    if (i < list.size()) {
                        int last = list.size() - 1;
                        if (i <= last) {
                            while (true) {
                                list.remove(last);
                                if (last == i) {
                                    break;
                                }
                                last--;
                            }
                        }
                    }
                } else {
                    // A list carrying the KMappedMarker interface is rejected by throwCce with a
                    // ClassCastException before any element is removed. The throw after it is
                    // never reached.
                    if (list instanceof KMappedMarker) {
                        TypeIntrinsics.throwCce(list, "kotlin.collections.MutableIterable");
                        throw null;
                    }
                    // A single pass removes through the iterator, so the list must support
                    // Iterator.remove.
                    Iterator<Favourite> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Favourite favourite = iterator.next();
                        Intrinsics.checkNotNullParameter(favourite, "it");
                        if (favourite.article.getId() == article.getId()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        // Posted after every tap, even when nothing was pruned from the cached list.
        EventBus.getDefault().post(new RefreshFavouritesEvent());
    }
}
