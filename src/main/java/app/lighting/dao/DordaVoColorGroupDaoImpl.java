/*
 * Reads and writes DordaVoColorGroup rows through Room adapters and hand-written cursor mapping.
 * insert, insertAll and update go through two prepared adapters, and the three selects build their
 * own queries and map the columns by name. upsert is the composite path: it names the group with a
 * timestamp, checks by id whether the row exists, calls update or insert, and reads the row back
 * by that name, all inside one outer transaction that the inner calls nest into.
 */
package app.lighting.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dordavo.model.DordaVoColorGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Room DAO for DordaVoColorGroup rows. Each write runs in its own transaction, and each read
 * maps at most the first row of its result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DordaVoColorGroupDaoImpl implements DordaVoColorGroupDao {
  // The database behind every query and transaction here; each public method, apart from upsert,
  // first asserts it is not inside a suspending transaction.
  public final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row whose id already exists is skipped instead of raising a
  // constraint error.
  public final EntityInsertionAdapter<DordaVoColorGroup> __insertionAdapterOfDordaVoColorGroup;

  // Updates every column and matches on the old id, so the id is written back to the value it
  // already has.
  public final EntityDeletionOrUpdateAdapter<DordaVoColorGroup> __updateAdapterOfDordaVoColorGroup;

  public DordaVoColorGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDordaVoColorGroup = new EntityInsertionAdapter<DordaVoColorGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DordaVoColorGroup` (`id`,`name`,`colorType`,`colorGroupString`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DordaVoColorGroup value) {
        // nullif(?, 0) in the statement turns an id of 0 into NULL, so SQLite assigns a new rowid;
        // for example id 0 gets the next free id, while id 7 is stored as 7.
        stmt.bindLong(1, value.getId());
        // Nullable text columns are bound as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getColorType());
        if (value.getColorGroupString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorGroupString());
        }
      }
    };
    // The delete adapter is built but never kept.
    new EntityDeletionOrUpdateAdapter<DordaVoColorGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DordaVoColorGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DordaVoColorGroup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDordaVoColorGroup = new EntityDeletionOrUpdateAdapter<DordaVoColorGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DordaVoColorGroup` SET `id` = ?,`name` = ?,`colorType` = ?,`colorGroupString` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DordaVoColorGroup value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getColorType());
        if (value.getColorGroupString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorGroupString());
        }
        // Parameter 5 feeds the WHERE clause; parameter 1 sets the same id again.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<DordaVoColorGroup> list) {
    // Room throws here if the call comes from inside a suspending (coroutine) transaction, before
    // any transaction is opened.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The returned ids follow the order of the list.
      List<Long> ids = this.__insertionAdapterOfDordaVoColorGroup.insertAndReturnIdsList(list);
      this.__db.setTransactionSuccessful();
      return ids;
    } finally {
      // When setTransactionSuccessful was not reached because an exception was thrown, ending the
      // transaction rolls the writes back.
      this.__db.endTransaction();
    }
  }

  public long insert(final DordaVoColorGroup group) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long id = this.__insertionAdapterOfDordaVoColorGroup.insertAndReturnId(group);
      this.__db.setTransactionSuccessful();
      return id;
    } finally {
      this.__db.endTransaction();
    }
  }

  public int update(final DordaVoColorGroup cabinetColorGroup) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the count of rows changed, which is 0 when no row has this id.
      int updatedRows = this.__updateAdapterOfDordaVoColorGroup.handle(cabinetColorGroup) + 0;
      this.__db.setTransactionSuccessful();
      return updatedRows;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public DordaVoColorGroup select(long id) {
    final String sql = "SELECT * FROM DordaVoColorGroup Where id = ?";
    // The pooled query has one argument slot; it goes back to the pool through release in the
    // finally block.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 1;
    statement.bindLong(argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.__db, statement, false, null);

    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, before any
      // row is read.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int colorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
      int colorGroupStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorGroupString");
      DordaVoColorGroup result;
      // An empty result gives null rather than an exception.
      if (cursor.moveToFirst()) {
        // The id parameter is reused to hold the row's id, which equals the requested id.
        id = cursor.getLong(idIndex);
        String name;
        if (cursor.isNull(nameIndex)) {
          name = null;
        } else {
          name = cursor.getString(nameIndex);
        }

        int colorType = cursor.getInt(colorTypeIndex);
        String colorGroupString;
        if (cursor.isNull(colorGroupStringIndex)) {
          colorGroupString = null;
        } else {
          colorGroupString = cursor.getString(colorGroupStringIndex);
        }

        result = new DordaVoColorGroup(id, name, colorType, colorGroupString);
      } else {
        result = null;
      }

      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  public DordaVoColorGroup selectLatestByName(String name) {
    // Rows are ordered newest first, so duplicates resolve to the highest id: rows 3 and 9 both
    // named "x" return row 9. A null name binds NULL, and "name = NULL" matches no row, so the
    // result is null.
    final String sql = "SELECT * FROM DordaVoColorGroup Where name = ? Order By id Desc";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 1;
    if (name == null) {
      statement.bindNull(argIndex);
    } else {
      statement.bindString(argIndex, name);
    }

    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.__db, statement, false, null);

    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int colorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
      int colorGroupStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorGroupString");
      DordaVoColorGroup result;
      if (cursor.moveToFirst()) {
        long id = cursor.getLong(idIndex);
        if (cursor.isNull(nameIndex)) {
          // The name parameter is reused for the value read from the row.
          name = null;
        } else {
          name = cursor.getString(nameIndex);
        }

        int colorType = cursor.getInt(colorTypeIndex);
        String colorGroupString;
        if (cursor.isNull(colorGroupStringIndex)) {
          colorGroupString = null;
        } else {
          colorGroupString = cursor.getString(colorGroupStringIndex);
        }

        result = new DordaVoColorGroup(id, name, colorType, colorGroupString);
      } else {
        result = null;
      }

      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public DordaVoColorGroup selectLatestByColorType() {
    // The colorType filter and LIMIT 1 are fixed in the SQL, so the query takes zero arguments.
    final String sql = "SELECT * FROM DordaVoColorGroup WHERE colorType =0 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.__db, statement, false, null);

    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int colorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorType");
      int colorGroupStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorGroupString");
      DordaVoColorGroup result;
      if (cursor.moveToFirst()) {
        long id = cursor.getLong(idIndex);
        String name;
        if (cursor.isNull(nameIndex)) {
          name = null;
        } else {
          name = cursor.getString(nameIndex);
        }

        int colorType = cursor.getInt(colorTypeIndex);
        String colorGroupString;
        if (cursor.isNull(colorGroupStringIndex)) {
          colorGroupString = null;
        } else {
          colorGroupString = cursor.getString(colorGroupStringIndex);
        }

        result = new DordaVoColorGroup(id, name, colorType, colorGroupString);
      } else {
        result = null;
      }

      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public DordaVoColorGroup upsert(DordaVoColorGroup group) {
    // The insert, update and select calls below begin nested transactions inside this one, so
    // every write and the read-back commit together or not at all.
    this.__db.beginTransaction();
    try {
      DordaVoColorGroup result = null;
      // A null group, or one whose colorGroupString is null or empty, writes nothing and yields
      // null, though the empty transaction still commits.
      if (group != null) {
        String colorGroupString = group.getColorGroupString();
        if (colorGroupString != null && colorGroupString.length() > 0) {
          // A fresh timestamp becomes the name by which the saved row is read back.
          String name = String.valueOf(System.currentTimeMillis());
          // String.valueOf never returns null, so this check always passes.
          Intrinsics.checkNotNullParameter(name, "<set-?>");
          group.setName(name);
          // Existence is decided by id. A group with id 0 normally finds no row, so it is inserted
          // and SQLite assigns its id, but the group object keeps id 0. That is why the result is
          // read back by name and not by id.
          if (select(group.getId()) != null) {
            this.update(group);
          } else {
            this.insert(group);
          }

          // Two upserts within the same millisecond share a name; the later, higher-id row is then
          // returned.
          result = this.selectLatestByName(name);
        }
      }
      // Reached on every path, including the null-result ones, so the transaction is always
      // committed unless an exception is thrown.
      this.__db.setTransactionSuccessful();
      return result;
    } finally {
      this.__db.endTransaction();
    }
  }
}
