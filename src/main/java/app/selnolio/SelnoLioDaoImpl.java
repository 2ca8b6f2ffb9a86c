/*
 * Data access for the mobile_article_tbl table, built on a shared RoomDatabase. Three readers
 * return LiveData that re-runs its query whenever the invalidation tracker reports a change to
 * that table. Two writers, insertAll and deleteByKey, run through CoroutinesRoom.execute, so
 * Kotlin callers see them as suspend calls. Inserts go through SelnoLioInsertAdapter and deletes
 * through SelnoLioDeleteStatement, both created in the constructor on the same database. Each
 * reader binds its argument once, when it is called, and keeps that query until the LiveData's
 * callable is finalized.
 */
package app.selnolio;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Article;
import app.model.SelnoLio;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SelnoLioDaoImpl implements ReadingDao {
  /**
   * All queries, transactions and invalidation tracking go through this one database, and both
   * helpers below are built on it too.
   */
  public final RoomDatabase db;

  /**
   * Hands out a compiled INSERT statement through acquire; every acquire must be paired with a
   * release, as insertAll does.
   */
  public final SelnoLioInsertAdapter insertAdapter;

  /**
   * Same acquire and release contract as insertAdapter, for the DELETE keyed on menu_id.
   */
  public final SelnoLioDeleteStatement deleteStatement;

  /**
   * Both helpers are created on the database passed in, so writes made through them change the
   * same tables the readers' invalidation tracking watches.
   */
  public SelnoLioDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new SelnoLioInsertAdapter(__db);
    this.deleteStatement = new SelnoLioDeleteStatement(__db);
  }

  /**
   * Emits the selnoLioPrimaryKey of the first row whose article_id equals articleId, or null
   * when no row matches. The value is a key, not a row count.
   */
  @Override
  public LiveData<Long> observeCountById(final long articleId) {
    // The second argument is the number of bind slots, and it must match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT selnoLioPrimaryKey FROM mobile_article_tbl WHERE article_id = ?", 1);
    int _argIndex = 1;
    // The argument is bound once, here, so every later re-run of the query uses this same
    // articleId value.
    _statement.bindLong(_argIndex, articleId);
    // The table list tells the tracker what to watch: any write to mobile_article_tbl, including
    // insertAll or deleteByKey, makes the callable run again and emit a new value.
    return db.getInvalidationTracker().createLiveData(new String[]{"mobile_article_tbl"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Runs on each invalidation. The cursor is closed in the finally block, so it is released
        // even when reading a column throws.
        final Cursor _cursor = db.query(_statement);
        try {
          final Long _result;
          // Only the first row is read. With no ORDER BY, the row chosen when several share one
          // article_id is left to SQLite.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL key column gives null, the same result as when no row matches.
            if (!_cursor.isNull(0)) {
              _tmp = _cursor.getLong(0);
            }
            else {
              _tmp = null;
            }
            _result = _tmp;
          }
          else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is finalized, because the LiveData may
        // re-run it many times. Releasing it after the first run would hand back a statement still
        // in use.
        _statement.release();
      }
    });
  }

  /**
   * articleId is compared with selnoLioPrimaryKey, not article_id, so this emits the row with
   * the next larger key. With keys 3, 5 and 9 and argument 5 it emits row 9; at or past the
   * largest key it emits null.
   */
  @Override
  public LiveData<SelnoLio> observeById(final long articleId) {
    // The ASC ordering is what makes LIMIT 1 pick the nearest larger key. With keys 3, 5 and 9 and
    // argument 3, rows 5 and 9 both match, and ASC keeps row 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mobile_article_tbl WHERE selnoLioPrimaryKey > ? ORDER BY selnoLioPrimaryKey ASC LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, articleId);
    return db.getInvalidationTracker().createLiveData(new String[]{"mobile_article_tbl"}, new Callable<SelnoLio>() {
      @Override
      public SelnoLio call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name on every run. getColumnIndexOrThrow throws if
          // the table lacks a column, so a schema change fails here rather than reading the wrong
          // field.
          final int _cursorIndexOfSelnoLioPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "selnoLioPrimaryKey");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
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
          final SelnoLio _result;
          // LIMIT 1 means at most one row exists, so an empty cursor is the only reason for a null
          // result.
          if(_cursor.moveToFirst()) {
            final long _tmpSelnoLioPrimaryKey;
            // The key and article_id are read as primitives with no null check, unlike menu_id,
            // which is mapped to null when the column is NULL.
            _tmpSelnoLioPrimaryKey = _cursor.getLong(_cursorIndexOfSelnoLioPrimaryKey);
            final String _tmpMenuId;
            if (_cursor.isNull(_cursorIndexOfMenuId)) {
              _tmpMenuId = null;
            }
            else {
              _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            }
            final long _tmpArticleId;
            _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
            final Article _tmpArticle;
            // The embedded article is null only when all of its columns are null.
            final boolean _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMobileUrl) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfWebUrl) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfPostViewsCount) && _cursor.isNull(_cursorIndexOfIsVideo);
            if (_tmp) {
              _tmpArticle = null;
            } else {
              final long _tmpId;
              // This runs once any article column is non-null. ID is then read as a primitive,
              // while every other article column keeps its own null check.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpMobileUrl;
              if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
                _tmpMobileUrl = null;
              }
              else {
                _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
              }
              final String _tmpPostDate;
              if (_cursor.isNull(_cursorIndexOfPostDate)) {
                _tmpPostDate = null;
              }
              else {
                _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
              }
              final String _tmpPostTitle;
              if (_cursor.isNull(_cursorIndexOfPostTitle)) {
                _tmpPostTitle = null;
              }
              else {
                _tmpPostTitle = _cursor.getString(_cursorIndexOfPostTitle);
              }
              final String _tmpPostContent;
              if (_cursor.isNull(_cursorIndexOfPostContent)) {
                _tmpPostContent = null;
              }
              else {
                _tmpPostContent = _cursor.getString(_cursorIndexOfPostContent);
              }
              final String _tmpPostType;
              if (_cursor.isNull(_cursorIndexOfPostType)) {
                _tmpPostType = null;
              }
              else {
                _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
              }
              final String _tmpWebUrl;
              if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                _tmpWebUrl = null;
              }
              else {
                _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
              }
              final String _tmpGuid;
              if (_cursor.isNull(_cursorIndexOfGuid)) {
                _tmpGuid = null;
              }
              else {
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              }
              else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              final String _tmpPostViewsCount;
              if (_cursor.isNull(_cursorIndexOfPostViewsCount)) {
                _tmpPostViewsCount = null;
              }
              else {
                _tmpPostViewsCount = _cursor.getString(_cursorIndexOfPostViewsCount);
              }
              final String _tmpIsVideo;
              if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                _tmpIsVideo = null;
              }
              else {
                _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
              }
              // Arguments are positional and must stay in the same order as the Article
              // constructor's parameters. A column added to the table needs a matching slot here
              // and in SelnoLioInsertAdapter.bind.
              _tmpArticle = new Article(_tmpId,_tmpMobileUrl,_tmpPostDate,_tmpPostTitle,_tmpPostContent,_tmpPostType,_tmpWebUrl,_tmpGuid,_tmpThumbnail,_tmpPostViewsCount,_tmpIsVideo);
            }
            // The outer object carries the key, menu_id and article_id, plus the embedded article,
            // which may be null.
            _result = new SelnoLio(_tmpSelnoLioPrimaryKey,_tmpMenuId,_tmpArticleId,_tmpArticle);
          }
          else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed whether mapping succeeds or throws, so each invalidation opens and closes
          // exactly one cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here for the same reason as in observeCountById: the bound query must outlive
        // every re-run.
        _statement.release();
      }
    });
  }

  /**
   * Mirror of observeById: emits the row with the next smaller selnoLioPrimaryKey. With keys
   * 3, 5 and 9 and argument 5 it emits row 3; at or below the smallest key it emits null.
   */
  @Override
  public LiveData<SelnoLio> observeFirstById(final long articleId) {
    // DESC is what makes LIMIT 1 pick the nearest smaller key. With keys 3, 5 and 9 and argument
    // 9, both 3 and 5 match; DESC keeps 5, where ASC would return 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mobile_article_tbl WHERE selnoLioPrimaryKey < ? ORDER BY selnoLioPrimaryKey DESC LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, articleId);
    return db.getInvalidationTracker().createLiveData(new String[]{"mobile_article_tbl"}, new Callable<SelnoLio>() {
      @Override
      public SelnoLio call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Same column lookup and row mapping as observeById; only the WHERE and ORDER BY differ.
          final int _cursorIndexOfSelnoLioPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "selnoLioPrimaryKey");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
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
          final SelnoLio _result;
          if(_cursor.moveToFirst()) {
            final long _tmpSelnoLioPrimaryKey;
            _tmpSelnoLioPrimaryKey = _cursor.getLong(_cursorIndexOfSelnoLioPrimaryKey);
            final String _tmpMenuId;
            if (_cursor.isNull(_cursorIndexOfMenuId)) {
              _tmpMenuId = null;
            }
            else {
              _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            }
            final long _tmpArticleId;
            _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
            final Article _tmpArticle;
            // The embedded article is null only when all of its columns are null.
            final boolean _tmp;
            // Same all-null test as observeById, so a row stored without an article reads back
            // with a null article here too.
            _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMobileUrl) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfWebUrl) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfPostViewsCount) && _cursor.isNull(_cursorIndexOfIsVideo);
            if (_tmp) {
              _tmpArticle = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpMobileUrl;
              if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
                _tmpMobileUrl = null;
              }
              else {
                _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
              }
              final String _tmpPostDate;
              if (_cursor.isNull(_cursorIndexOfPostDate)) {
                _tmpPostDate = null;
              }
              else {
                _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
              }
              final String _tmpPostTitle;
              if (_cursor.isNull(_cursorIndexOfPostTitle)) {
                _tmpPostTitle = null;
              }
              else {
                _tmpPostTitle = _cursor.getString(_cursorIndexOfPostTitle);
              }
              final String _tmpPostContent;
              if (_cursor.isNull(_cursorIndexOfPostContent)) {
                _tmpPostContent = null;
              }
              else {
                _tmpPostContent = _cursor.getString(_cursorIndexOfPostContent);
              }
              final String _tmpPostType;
              if (_cursor.isNull(_cursorIndexOfPostType)) {
                _tmpPostType = null;
              }
              else {
                _tmpPostType = _cursor.getString(_cursorIndexOfPostType);
              }
              final String _tmpWebUrl;
              if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                _tmpWebUrl = null;
              }
              else {
                _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
              }
              final String _tmpGuid;
              if (_cursor.isNull(_cursorIndexOfGuid)) {
                _tmpGuid = null;
              }
              else {
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              }
              else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              final String _tmpPostViewsCount;
              if (_cursor.isNull(_cursorIndexOfPostViewsCount)) {
                _tmpPostViewsCount = null;
              }
              else {
                _tmpPostViewsCount = _cursor.getString(_cursorIndexOfPostViewsCount);
              }
              final String _tmpIsVideo;
              if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                _tmpIsVideo = null;
              }
              else {
                _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
              }
              _tmpArticle = new Article(_tmpId,_tmpMobileUrl,_tmpPostDate,_tmpPostTitle,_tmpPostContent,_tmpPostType,_tmpWebUrl,_tmpGuid,_tmpThumbnail,_tmpPostViewsCount,_tmpIsVideo);
            }
            // Any change to the mapping above must also be made in observeById, which builds the
            // same object from the same columns.
            _result = new SelnoLio(_tmpSelnoLioPrimaryKey,_tmpMenuId,_tmpArticleId,_tmpArticle);
          }
          else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, as in the other readers.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List<SelnoLio> items,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a write on its transaction path. The
    // Continuation is resumed with Unit once the callable returns.
    return CoroutinesRoom.execute(db, true, (Callable<Unit>) () -> {
      // All items share one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row already inserted. An empty list commits an empty
      // transaction.
      db.beginTransaction();
      try {
        // One statement is reused for every item. bind sets all 14 parameters on each call, so no
        // value carries over from the previous item.
        final SupportSQLiteStatement _stmt = insertAdapter.acquire();
        try {
          for (SelnoLio item : items) {
            insertAdapter.bind(_stmt, item);
            _stmt.executeInsert();
          }
        } finally {
          // The statement is released before commit and also when an insert throws, so it is
          // always returned to the adapter.
          insertAdapter.release(_stmt);
        }
        db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object deleteByKey(final String type,
      final Continuation<? super Unit> continuation) {
    // Like insertAll, this is a suspend-style write that resumes the continuation with Unit.
    return CoroutinesRoom.execute(db, true, (Callable<Unit>) () -> {
      final SupportSQLiteStatement _stmt = deleteStatement.acquire();
      int _argIndex = 1;
      // A null type binds SQL NULL. Because menu_id = NULL is never true in SQL, that call deletes
      // no rows.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      // The delete runs inside its own transaction, so a failure rolls it back.
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        db.endTransaction();
        // Released after the transaction ends, on success and on failure alike.
        deleteStatement.release(_stmt);
      }
    }, continuation);
  }
}
