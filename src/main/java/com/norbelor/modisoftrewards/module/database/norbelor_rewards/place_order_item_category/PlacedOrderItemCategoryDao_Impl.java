/*
 * Persists PlacedOrderItemCategory rows (category id, insertion date, store id, id) in SQLite
 * through Room, and reads them back per store. The constructor builds one prepared-statement
 * adapter per write query, all tied to the same RoomDatabase. Each write method checks that no
 * suspending transaction is active, opens a transaction, runs one adapter or shared statement, and
 * marks success before endTransaction in finally, so a thrown exception leaves the transaction
 * unmarked and its changes are not committed. Dates pass through the DateConverter field on both
 * writes and reads.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norbelor.modisoftrewards.module.database.converters.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlacedOrderItemCategoryDao_Impl extends PlacedOrderItemCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlacedOrderItemCategory> __insertionAdapterOfPlacedOrderItemCategory;

  private final EntityDeletionOrUpdateAdapter<PlacedOrderItemCategory> __deletionAdapterOfPlacedOrderItemCategory;

  private final EntityDeletionOrUpdateAdapter<PlacedOrderItemCategory> __updateAdapterOfPlacedOrderItemCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlacedOrderItemCategory;

  // One converter instance serves the insert and update bindings and the row mapping in
  // getAllPlacedOrderItemCategories.
  private final DateConverter __dateConverter = new DateConverter();

  public PlacedOrderItemCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlacedOrderItemCategory = new EntityInsertionAdapter<PlacedOrderItemCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing, and nullif(?, 0) writes NULL
        // for the id when the entity's id is still 0.
        return "INSERT OR REPLACE INTO `PlacedOrderItemCategory` (`categoryId`,`insertedOn`,`storeId`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlacedOrderItemCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        final Long _tmp = __dateConverter.toTimestamp(value.getInsertedOn());
        // bindLong takes a primitive, so a null timestamp must be bound as SQL NULL; unboxing it
        // would throw NullPointerException.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getStoreId());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfPlacedOrderItemCategory = new EntityDeletionOrUpdateAdapter<PlacedOrderItemCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlacedOrderItemCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlacedOrderItemCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlacedOrderItemCategory = new EntityDeletionOrUpdateAdapter<PlacedOrderItemCategory>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id, and every column is rewritten, including id with its own
        // value. OR ABORT makes a constraint conflict throw, so the enclosing transaction is not
        // committed.
        return "UPDATE OR ABORT `PlacedOrderItemCategory` SET `categoryId` = ?,`insertedOn` = ?,`storeId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlacedOrderItemCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        final Long _tmp = __dateConverter.toTimestamp(value.getInsertedOn());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getStoreId());
        stmt.bindLong(4, value.getId());
        // The id is bound twice: slot 4 sets the column and slot 5 selects the row in the WHERE
        // clause.
        stmt.bindLong(5, value.getId());
      }
    };
    // A single compiled statement is shared across calls; deletePlacedOrderItemCategory must
    // acquire it and release it after each use.
    this.__preparedStmtOfDeletePlacedOrderItemCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlacedOrderItemCategory WHERE categoryId = ? AND storeId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertEntity(final PlacedOrderItemCategory type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id of the inserted or replacing row, so an entity inserted
      // with id 0 gets back the id SQLite chose.
      long _result = __insertionAdapterOfPlacedOrderItemCategory.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAllEntity(final List<? extends PlacedOrderItemCategory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the list's order, and the single transaction commits all inserts or none.
      long[] _result = __insertionAdapterOfPlacedOrderItemCategory.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEntity(final PlacedOrderItemCategory type) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is 0 when no row has this id.
      _total +=__deletionAdapterOfPlacedOrderItemCategory.handle(type);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateEntity(final PlacedOrderItemCategory type) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPlacedOrderItemCategory.handle(type);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllEntity(final List<? extends PlacedOrderItemCategory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Per-item counts are discarded; every update runs inside one transaction.
      __updateAdapterOfPlacedOrderItemCategory.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePlacedOrderItemCategory(final long categoryId, final long storeId) {
    __db.assertNotSuspendingTransaction();
    // Both values are bound before the transaction opens, and the statement is released in finally
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlacedOrderItemCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, storeId);
    __db.beginTransaction();
    try {
      // Only rows matching both the category and the store are removed; the count is 0 when none
      // match.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlacedOrderItemCategory.release(_stmt);
    }
  }

  @Override
  public List<PlacedOrderItemCategory> getAllPlacedOrderItemCategories(final long storeId) {
    // Newest rows come first; SQLite sorts NULL insertedOn values after all dates.
    final String _sql = "SELECT * FROM PlacedOrderItemCategory WHERE storeId = ? ORDER BY insertedOn DESC";
    // Acquired with one argument slot for the store id and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory, and null gives no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfInsertedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedOn");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presizing to the row count avoids growing the list while rows are added.
      final List<PlacedOrderItemCategory> _result = new ArrayList<PlacedOrderItemCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlacedOrderItemCategory _item;
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Date _tmpInsertedOn;
        final Long _tmp;
        // The NULL check keeps a missing date as a null Date rather than reading the column as a
        // number.
        if (_cursor.isNull(_cursorIndexOfInsertedOn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertedOn);
        }
        _tmpInsertedOn = __dateConverter.fromTimestamp(_tmp);
        final long _tmpStoreId;
        _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
        // The constructor takes only the three data fields, so the stored id is applied afterwards
        // through setId.
        _item = new PlacedOrderItemCategory(_tmpCategoryId,_tmpInsertedOn,_tmpStoreId);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list; DateConverter is created directly in a field here rather than listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
