/*
 * Reusable Room statement that deletes every favourite_tbl row whose ID equals the single bound
 * argument; FavouriteDaoImpl.deleteById acquires, binds and releases it.
 */
package app.selnolio;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FavouriteDeletionAdapter extends SharedSQLiteStatement {
    public FavouriteDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM favourite_tbl WHERE ID = ?";
    }
}
