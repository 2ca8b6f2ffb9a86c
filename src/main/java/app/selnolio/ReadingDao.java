package app.selnolio;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.SelnoLio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for SelnoLio rows; the suspending methods deliver results through the
 * continuation.
 */
public interface ReadingDao {

    /**
     * The whole list is written in one call.
     */
    Object insertAll(List<SelnoLio> selnoLio, Continuation<? super Unit> continuation);

    LiveData<SelnoLio> observeFirstById(long category);

    LiveData<SelnoLio> observeById(long id);

    LiveData<Long> observeCountById(long id);

    Object deleteByKey(String key, Continuation<? super Unit> continuation);

}
