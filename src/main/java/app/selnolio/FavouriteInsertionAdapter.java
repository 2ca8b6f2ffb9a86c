/*
 * Binds a Favourite to a single-row INSERT OR IGNORE into favourite_tbl, flattening its Article
 * into the eleven columns after the key; FavouriteDaoImpl.insert runs it inside a transaction.
 * Placeholder positions 1 to 12 follow the query's column list, so the query and bind must change
 * together.
 */
package app.selnolio;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Article;
import app.model.Favourite;

public final class FavouriteInsertionAdapter extends EntityInsertionAdapter<Favourite> {
    public FavouriteInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL when the bound key is 0 and the value itself otherwise: a key
        // of 0 is stored as NULL, while a key of 7 is stored as 7. With OR IGNORE, a row that
        // breaks a constraint, such as a key that already exists, is skipped without an error.
        return "INSERT OR IGNORE INTO `favourite_tbl` (`favouritePrimaryKey`,`ID`,`mobile_url`,`post_date`,`post_title`,`post_content`,`post_type`,`web_url`,`guid`,`thumbnail`,`post_views_count`,`is_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Favourite value) {
        // The key is bound as given; a 0 here is what nullif in the query turns into NULL.
        stmt.bindLong(1, value.favouritePrimaryKey);
        final Article _tmpArticle = value.article;
        // Without an article, positions 2 to 12 are all NULL, the pattern FavouriteDaoImpl.getAll
        // reads back as a Favourite with a null article.
        if (_tmpArticle != null) {
            // The ID is bound with bindLong and has no null branch, unlike the string getters
            // below.
            stmt.bindLong(2, _tmpArticle.getId());
            // Each string field takes bindNull when null, since bindString does not accept null.
            if (_tmpArticle.getMobileUrl() == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, _tmpArticle.getMobileUrl());
            }
            if (_tmpArticle.getPostDate() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, _tmpArticle.getPostDate());
            }
            if (_tmpArticle.getPostTitle() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, _tmpArticle.getPostTitle());
            }
            if (_tmpArticle.getPostContent() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, _tmpArticle.getPostContent());
            }
            if (_tmpArticle.getPostType() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, _tmpArticle.getPostType());
            }
            if (_tmpArticle.getWebUrl() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, _tmpArticle.getWebUrl());
            }
            if (_tmpArticle.getGuid() == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, _tmpArticle.getGuid());
            }
            if (_tmpArticle.getThumbnail() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, _tmpArticle.getThumbnail());
            }
            if (_tmpArticle.getPostViewsCount() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, _tmpArticle.getPostViewsCount());
            }
            if (_tmpArticle.getIsVideo() == null) {
                stmt.bindNull(12);
            } else {
                stmt.bindString(12, _tmpArticle.getIsVideo());
            }
        } else {
            stmt.bindNull(2);
            stmt.bindNull(3);
            stmt.bindNull(4);
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
        }
    }
}
