/*
 * Room-backed implementation of FavouriteDao that stores Favourite rows, each a key plus a
 * flattened Article, in favourite_tbl. Writes go through the two adapter objects built in the
 * constructor and run inside explicit transactions through CoroutinesRoom, suspending the caller.
 * getAll and observeById return LiveData whose callable re-queries whenever the invalidation
 * tracker reports a change to favourite_tbl, and they release their pooled query only on finalize.
 * getById runs its query once and releases it immediately. All three readers rebuild an Article
 * from eleven named columns, turning SQL NULL into Java null for every string field.
 */
package app.selnolio;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Article;
import app.model.Favourite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavouriteDaoImpl implements FavouriteDao {

    /**
     * The single database used by every query here and passed to both adapters, so all reads and
     * writes share its connection pool and invalidation tracker.
     */
    public final RoomDatabase database;
    /**
     * Builds and binds the INSERT OR IGNORE statement; used only by insert.
     */
    public final FavouriteInsertionAdapter insertionAdapter;
    /**
     * Holds the shared DELETE-by-ID statement; deleteById must acquire it and release it after
     * each use.
     */
    public final FavouriteDeletionAdapter deletionAdapter;

    /**
     * The adapters are created once here and reused for the DAO's lifetime, so their statements
     * are not rebuilt on every call.
     */
    public FavouriteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new FavouriteInsertionAdapter(roomDatabase);
        this.deletionAdapter = new FavouriteDeletionAdapter(roomDatabase);
    }

    /**
     * Suspends until the row is written; the Object return is either Unit or the coroutine
     * suspension marker, as with every suspending method here.
     */
    @Override
    public Object insert(final Favourite favourite, final Continuation<? super Unit> $completion) {
        // The true flag tells CoroutinesRoom the block needs a transaction, so it runs on the
        // database's transaction dispatcher rather than on the calling thread.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, end: the insert commits only if setTransactionSuccessful
                // is reached before endTransaction; an exception from the adapter skips it and the
                // write is rolled back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(favourite);
                    database.setTransactionSuccessful();
                    // Unit is all the caller receives, so a row skipped by INSERT OR IGNORE cannot
                    // be told apart from one that was written.
                    return Unit.INSTANCE;
                } finally {
                    // In finally so the transaction begun above is always ended, on success or
                    // failure.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // acquire returns the adapter's shared statement; it must be handed back with
                // release, which the finally block does after the transaction ends.
                final SupportSQLiteStatement stmt = deletionAdapter.acquire();
                // Index 1 fills the single placeholder: id 42 runs DELETE FROM favourite_tbl WHERE
                // ID = 42.
                stmt.bindLong(1, id);
                database.beginTransaction();
                try {
                    // Affected-row count: 0 when no row has that ID, otherwise the number of rows
                    // matched.
                    final Integer _result = stmt.executeUpdateDelete();
                    // Marked successful before returning the count, so the delete commits when
                    // endTransaction runs.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    // Runs even when the delete throws, so the shared statement is always returned
                    // to the adapter.
                    deletionAdapter.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Favourite>> getAll() {
        // Highest key first: rows with keys 1, 3 and 2 come back as 3, 2, 1.
        final String _sql = "SELECT * FROM favourite_tbl ORDER BY favouritePrimaryKey DESC";
        // Acquired once with zero arguments and reused by every re-run of the callable below, so
        // it must not be released inside call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker re-runs the callable on a background executor each time
        // favourite_tbl is modified, including by insert and deleteById here.
        return database.getInvalidationTracker().createLiveData(new String[]{"favourite_tbl"},
                new Callable<List<Favourite>>() {
                    @Override
                    public List<Favourite> call() throws Exception {
                        // A fresh cursor per run; it reflects the table at that moment.
                        final Cursor _cursor = database.query(_statement);
                        try {
                            // Columns are located by name rather than by position;
                            // getColumnIndexOrThrow throws IllegalArgumentException if any of them
                            // is absent from the result.
                            final int _cursorIndexOfFavouritePrimaryKey = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "favouritePrimaryKey");
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                            final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "mobile_url");
                            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_date");
                            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_title");
                            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_content");
                            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_type");
                            final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "web_url");
                            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "guid");
                            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumbnail");
                            final int _cursorIndexOfPostViewsCount = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "post_views_count");
                            final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "is_video");
                            // Sized to the row count so adding rows does not regrow the list.
                            final List<Favourite> _result = new ArrayList<Favourite>(
                                    _cursor.getCount());
                            // One Favourite per row, in the ORDER BY sequence; an empty table
                            // gives an empty list, never null.
                            while (_cursor.moveToNext()) {
                                final Favourite _item;
                                final long _tmpFavouritePrimaryKey;
                                _tmpFavouritePrimaryKey = _cursor.getLong(
                                        _cursorIndexOfFavouritePrimaryKey);
                                final Article _tmpArticle;
                                // An Article is built only when at least one of its eleven columns
                                // is non-NULL. A row where all are NULL, which
                                // FavouriteInsertionAdapter writes for a Favourite with no
                                // article, comes back with a null article.
                                if (!(_cursor.isNull(_cursorIndexOfId)
                                        && _cursor.isNull(_cursorIndexOfMobileUrl)
                                        && _cursor.isNull(_cursorIndexOfPostDate)
                                        && _cursor.isNull(_cursorIndexOfPostTitle)
                                        && _cursor.isNull(_cursorIndexOfPostContent)
                                        && _cursor.isNull(_cursorIndexOfPostType)
                                        && _cursor.isNull(_cursorIndexOfWebUrl)
                                        && _cursor.isNull(_cursorIndexOfGuid)
                                        && _cursor.isNull(_cursorIndexOfThumbnail)
                                        && _cursor.isNull(_cursorIndexOfPostViewsCount)
                                        && _cursor.isNull(_cursorIndexOfIsVideo))) {
                                    final long _tmpId;
                                    // ID is the one article field read with getLong and no NULL
                                    // check; each string field below tests isNull first.
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                    final String _tmpMobileUrl;
                                    // Each string field maps SQL NULL to Java null explicitly
                                    // instead of calling getString on a NULL cell.
                                    if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
                                        _tmpMobileUrl = null;
                                    } else {
                                        _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
                                    }
                                    final String _tmpPostDate;
                                    if (_cursor.isNull(_cursorIndexOfPostDate)) {
                                        _tmpPostDate = null;
                                    } else {
                                        _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
                                    }
                                    final String _tmpPostTitle;
                                    if (_cursor.isNull(_cursorIndexOfPostTitle)) {
                                        _tmpPostTitle = null;
                                    } else {
                                        _tmpPostTitle = _cursor.getString(_cursorIndexOfPostTitle);
                                    }
                                    final String _tmpPostContent;
                                    if (_cursor.isNull(_cursorIndexOfPostContent)) {
                                        _tmpPostContent = null;
                                    } else {
                                        _tmpPostContent = _cursor.getString(_cursorIndexOfPostContent);
                                    }
                                    final String _tmpPostType;
                                    if (_cursor.isNull(_cursorIndexOfPostType)) {
                                        _tmpPostType = null;
                                    } else {
                                        _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
                                    }
                                    final String _tmpWebUrl;
                                    if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                                        _tmpWebUrl = null;
                                    } else {
                                        _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                                    }
                                    final String _tmpGuid;
                                    if (_cursor.isNull(_cursorIndexOfGuid)) {
                                        _tmpGuid = null;
                                    } else {
                                        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                                    }
                                    final String _tmpThumbnail;
                                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                        _tmpThumbnail = null;
                                    } else {
                                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                                    }
                                    // post_views_count and is_video are read as strings, matching
                                    // how FavouriteInsertionAdapter binds them with bindString.
                                    final String _tmpPostViewsCount;
                                    if (_cursor.isNull(_cursorIndexOfPostViewsCount)) {
                                        _tmpPostViewsCount = null;
                                    } else {
                                        _tmpPostViewsCount = _cursor.getString(_cursorIndexOfPostViewsCount);
                                    }
                                    final String _tmpIsVideo;
                                    if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                                        _tmpIsVideo = null;
                                    } else {
                                        _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
                                    }
                                    // Argument order must match the Article constructor: ID,
                                    // mobile_url, post_date, post_title, post_content, post_type,
                                    // web_url, guid, thumbnail, post_views_count, is_video.
                                    _tmpArticle = new Article(_tmpId, _tmpMobileUrl, _tmpPostDate, _tmpPostTitle, _tmpPostContent, _tmpPostType, _tmpWebUrl, _tmpGuid, _tmpThumbnail, _tmpPostViewsCount, _tmpIsVideo);
                                } else {
                                    _tmpArticle = null;
                                }
                                _item = new Favourite(_tmpFavouritePrimaryKey, _tmpArticle);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed in finally even when a column lookup or read throws; the
                            // pooled statement stays open for the next run.
                            _cursor.close();
                        }
                    }

                    // Releases the shared query only when the callable is finalized by the garbage
                    // collector, since any run may be followed by another while the LiveData
                    // lives.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public LiveData<Article> observeById(long id) {
        // Matches on the article's ID column, not on favouritePrimaryKey.
        final String _sql = "SELECT * FROM favourite_tbl WHERE ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, so every re-run of the LiveData queries the same article.
        _statement.bindLong(_argIndex, id);
        return database.getInvalidationTracker().createLiveData(new String[]{"favourite_tbl"},
                new Callable<Article>() {
                    @Override
                    public Article call() throws Exception {
                        // Each run reads the current table, so an insert or delete of this ID
                        // produces a new value.
                        final Cursor _cursor = database.query(_statement);
                        try {
                            // Same by-name column lookup as getAll, without favouritePrimaryKey,
                            // which this method never reads.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                            final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "mobile_url");
                            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_date");
                            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_title");
                            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_content");
                            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "post_type");
                            final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "web_url");
                            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "guid");
                            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumbnail");
                            final int _cursorIndexOfPostViewsCount = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "post_views_count");
                            final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "is_video");
                            final Article _result;
                            // Only the first matching row is read; with none, the emitted value is
                            // null, e.g. after deleteById removes it. Unlike getAll, any matching
                            // row yields an Article even if all its columns are NULL.
                            if (_cursor.moveToFirst()) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpMobileUrl;
                                if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
                                    _tmpMobileUrl = null;
                                } else {
                                    _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
                                }
                                final String _tmpPostDate;
                                if (_cursor.isNull(_cursorIndexOfPostDate)) {
                                    _tmpPostDate = null;
                                } else {
                                    _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
                                }
                                final String _tmpPostTitle;
                                if (_cursor.isNull(_cursorIndexOfPostTitle)) {
                                    _tmpPostTitle = null;
                                } else {
                                    _tmpPostTitle = _cursor.getString(_cursorIndexOfPostTitle);
                                }
                                final String _tmpPostContent;
                                if (_cursor.isNull(_cursorIndexOfPostContent)) {
                                    _tmpPostContent = null;
                                } else {
                                    _tmpPostContent = _cursor.getString(_cursorIndexOfPostContent);
                                }
                                final String _tmpPostType;
                                if (_cursor.isNull(_cursorIndexOfPostType)) {
                                    _tmpPostType = null;
                                } else {
                                    _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
                                }
                                final String _tmpWebUrl;
                                if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                                    _tmpWebUrl = null;
                                } else {
                                    _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                                }
                                final String _tmpGuid;
                                if (_cursor.isNull(_cursorIndexOfGuid)) {
                                    _tmpGuid = null;
                                } else {
                                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                                }
                                final String _tmpThumbnail;
                                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                                    _tmpThumbnail = null;
                                } else {
                                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                                }
                                final String _tmpPostViewsCount;
                                if (_cursor.isNull(_cursorIndexOfPostViewsCount)) {
                                    _tmpPostViewsCount = null;
                                } else {
                                    _tmpPostViewsCount = _cursor.getString(_cursorIndexOfPostViewsCount);
                                }
                                final String _tmpIsVideo;
                                if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                                    _tmpIsVideo = null;
                                } else {
                                    _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
                                }
                                _result = new Article(_tmpId, _tmpMobileUrl, _tmpPostDate, _tmpPostTitle, _tmpPostContent, _tmpPostType, _tmpWebUrl, _tmpGuid, _tmpThumbnail, _tmpPostViewsCount, _tmpIsVideo);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Closed on every run; _statement is kept for the next re-run and
                            // released in finalize.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public Object getById(long id, Continuation<? super Article> $completion) {
        final String _sql = "SELECT * FROM favourite_tbl WHERE ID = ?";
        // Acquired per call with one argument; unlike the LiveData methods, it is released in the
        // callable's finally after its single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Handed to CoroutinesRoom.execute on the dispatched path below; the inline path does not
        // use it.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<Article> _callable = new Callable<Article>() {
            @Override
            public Article call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_url");
                    final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
                    final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
                    final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
                    final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
                    final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
                    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfPostViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_views_count");
                    final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
                    final Article _result;
                    // First matching row only; no match resolves to null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpMobileUrl;
                        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
                            _tmpMobileUrl = null;
                        } else {
                            _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
                        }
                        final String _tmpPostDate;
                        if (_cursor.isNull(_cursorIndexOfPostDate)) {
                            _tmpPostDate = null;
                        } else {
                            _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
                        }
                        final String _tmpPostTitle;
                        if (_cursor.isNull(_cursorIndexOfPostTitle)) {
                            _tmpPostTitle = null;
                        } else {
                            _tmpPostTitle = _cursor.getString(_cursorIndexOfPostTitle);
                        }
                        final String _tmpPostContent;
                        if (_cursor.isNull(_cursorIndexOfPostContent)) {
                            _tmpPostContent = null;
                        } else {
                            _tmpPostContent = _cursor.getString(_cursorIndexOfPostContent);
                        }
                        final String _tmpPostType;
                        if (_cursor.isNull(_cursorIndexOfPostType)) {
                            _tmpPostType = null;
                        } else {
                            _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
                        }
                        final String _tmpWebUrl;
                        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                            _tmpWebUrl = null;
                        } else {
                            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
                        }
                        final String _tmpGuid;
                        if (_cursor.isNull(_cursorIndexOfGuid)) {
                            _tmpGuid = null;
                        } else {
                            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final String _tmpPostViewsCount;
                        if (_cursor.isNull(_cursorIndexOfPostViewsCount)) {
                            _tmpPostViewsCount = null;
                        } else {
                            _tmpPostViewsCount = _cursor.getString(_cursorIndexOfPostViewsCount);
                        }
                        final String _tmpIsVideo;
                        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                            _tmpIsVideo = null;
                        } else {
                            _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
                        }
                        // Built in the same column order as the two LiveData readers; any change
                        // to Article's constructor must be made in all three.
                        _result = new Article(_tmpId, _tmpMobileUrl, _tmpPostDate, _tmpPostTitle, _tmpPostContent, _tmpPostType, _tmpWebUrl, _tmpGuid, _tmpThumbnail, _tmpPostViewsCount, _tmpIsVideo);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the cursor closes, since this statement serves exactly
                    // one run.
                    _statement.release();
                }
            }
        };
        // Inside an open transaction the query runs directly; otherwise it runs on the database's
        // dispatcher and the result is delivered through a cancellable continuation.
        Object _value;
        // Running inline keeps the read on the thread that holds the transaction; a query
        // dispatched to another thread would run outside it. isOpen is checked first, so a closed
        // database goes to the dispatched path.
        if (database.isOpen() && database.inTransaction()) {
            try {
                // _value is then the Article or null itself, returned directly to the suspending
                // caller.
                _value = _callable.call();
            } catch (RuntimeException e) {
                // Runtime exceptions propagate unchanged; checked ones are wrapped because getById
                // declares none.
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            // false means no transaction is needed, so the read runs on the query dispatcher. The
            // return may be the suspension marker, with the Article delivered later through
            // $completion.
            _value = CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
        }
        return _value;
    }
}
