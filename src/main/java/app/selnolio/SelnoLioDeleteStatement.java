/*
 * Supplies the single-parameter delete that SelnoLioDaoImpl.deleteByKey binds and runs against
 * menu_id.
 */
package app.selnolio;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SelnoLioDeleteStatement extends SharedSQLiteStatement {
  public SelnoLioDeleteStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM mobile_article_tbl where menu_id = ?";
    return _query;
  }
}
