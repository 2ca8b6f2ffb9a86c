/*
 * Contract for favourite rows, each holding an Article. insert, deleteById and getById suspend
 * through a Continuation, while getAll and observeById return LiveData for observers.
 */
package app.selnolio;

import androidx.lifecycle.LiveData;

import app.model.Article;
import app.model.Favourite;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FavouriteDao {
    Object insert(Favourite favourite, Continuation<? super Unit> continuation);

    Object deleteById(long id, Continuation<? super Integer> continuation);

    LiveData<List<Favourite>> getAll();

    Object getById(long id, Continuation<? super Article> continuation);

    LiveData<Article> observeById(long id);
}
