/*
 * Maps each SelnoLio onto the 14 positional parameters of one INSERT OR REPLACE.
 * SelnoLioDaoImpl.insertAll acquires the statement once, calls bind and then executeInsert for
 * each item, and releases it afterwards. The parameter order is the column order in createQuery,
 * and the DAO's readers expect the same columns back.
 */
package app.selnolio;

import app.model.Article;
import app.model.SelnoLio;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Flattens a SelnoLio and its embedded Article into one mobile_article_tbl row.
 */
public final class SelnoLioInsertAdapter extends EntityInsertionAdapter<SelnoLio> {
  public SelnoLioInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a key of 0 into NULL, so an item whose key is 0 is inserted without an
    // explicit key. Any other key is stored as given and, through OR REPLACE, overwrites an
    // existing row that has the same key.
    return "INSERT OR REPLACE INTO `mobile_article_tbl` (`selnoLioPrimaryKey`,`menu_id`,`article_id`,`ID`,`mobile_url`,`post_date`,`post_title`,`post_content`,`post_type`,`web_url`,`guid`,`thumbnail`,`post_views_count`,`is_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SelnoLio value) {
    // Slots 1 to 3 hold the outer fields; slots 4 to 14 hold the embedded article's fields in the
    // order of createQuery's column list.
    stmt.bindLong(1, value.selnoLioPrimaryKey);
    if (value.menuId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.menuId);
    }
    stmt.bindLong(3, value.articleId);
    final Article _tmpArticle = value.article;
    // A null article binds NULL to all 11 article slots. When such a row is read back, the DAO's
    // all-null test turns it into a null article again.
    if (_tmpArticle != null) {
      // Each nullable string below is bound as NULL or as the text itself, so every slot is set on
      // every call and a reused statement keeps no value from the previous item.
      stmt.bindLong(4, _tmpArticle.getId());
      if (_tmpArticle.getMobileUrl() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, _tmpArticle.getMobileUrl());
      }
      if (_tmpArticle.getPostDate() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, _tmpArticle.getPostDate());
      }
      if (_tmpArticle.getPostTitle() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmpArticle.getPostTitle());
      }
      if (_tmpArticle.getPostContent() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpArticle.getPostContent());
      }
      if (_tmpArticle.getPostType() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmpArticle.getPostType());
      }
      if (_tmpArticle.getWebUrl() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, _tmpArticle.getWebUrl());
      }
      if (_tmpArticle.getGuid() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmpArticle.getGuid());
      }
      if (_tmpArticle.getThumbnail() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, _tmpArticle.getThumbnail());
      }
      if (_tmpArticle.getPostViewsCount() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, _tmpArticle.getPostViewsCount());
      }
      if (_tmpArticle.getIsVideo() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, _tmpArticle.getIsVideo());
      }
    } else {
      stmt.bindNull(4);
      stmt.bindNull(5);
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
      stmt.bindNull(9);
      stmt.bindNull(10);
      stmt.bindNull(11);
      stmt.bindNull(12);
      stmt.bindNull(13);
      stmt.bindNull(14);
    }
  }
}
