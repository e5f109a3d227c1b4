/*
 * Implements SplashDao on Room, storing Splash records in the Splashes table with the columns id,
 * isShow, allowedDownload, url and href. The constructor builds three reusable statement adapters
 * for insert, delete and update. addSplashes, deleteSplashes and onSplashDownloaded each run one
 * adapter inside their own transaction, and getAll reads every row back into new Splash objects.
 * Booleans are stored as 1 or 0, and id is the column that delete and update match on.
 */
package com.obviro.teacher.components.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obviro.teacher.components.data.Splash;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SplashDao_Impl implements SplashDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Splash> __insertionAdapterOfSplash;

  private final EntityDeletionOrUpdateAdapter<Splash> __deletionAdapterOfSplash;

  private final EntityDeletionOrUpdateAdapter<Splash> __updateAdapterOfSplash;

  public SplashDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplash = new EntityInsertionAdapter<Splash>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row replace it instead of
        // failing, so re-adding the same splashes overwrites them.
        return "INSERT OR REPLACE INTO `Splashes` (`id`,`isShow`,`allowedDownload`,`url`,`href`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are bound by position in the column order of the INSERT; nullable strings go
      // through bindNull because bindString rejects null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Splash value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAllowedDownload() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getHref() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHref());
        }
      }
    };
    this.__deletionAdapterOfSplash = new EntityDeletionOrUpdateAdapter<Splash>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Splashes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Splash value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSplash = new EntityDeletionOrUpdateAdapter<Splash>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement; a splash whose id has no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `Splashes` SET `id` = ?,`isShow` = ?,`allowedDownload` = ?,`url` = ?,`href` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Splash value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAllowedDownload() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getHref() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHref());
        }
        // The id is bound twice: position 1 sets the column and position 6 fills the WHERE clause
        // that picks the row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public void addSplashes(List<Splash> splashes) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Changes commit only if setTransactionSuccessful runs; if insert throws, endTransaction in
    // the finally block rolls back the whole list, so a batch is stored entirely or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplash.insert(splashes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSplashes(List<Splash> splashes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id; splashes with no matching row are passed over, and the
      // affected-row count is discarded.
      __deletionAdapterOfSplash.handleMultiple(splashes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void onSplashDownloaded(Splash splash) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSplash.handle(splash);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Splash> getAll() {
    final String _sql = "SELECT * FROM Splashes";
    // The query takes no arguments, hence 0; the statement is released back to Room in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      final int _cursorIndexOfAllowedDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedDownload");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<Splash> _result = new ArrayList<Splash>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Splash _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShow);
        // Any non-zero stored value reads as true, matching the 1 or 0 written by the adapters.
        _tmpIsShow = _tmp != 0;
        final boolean _tmpAllowedDownload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowedDownload);
        _tmpAllowedDownload = _tmp_1 != 0;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpHref;
        _tmpHref = _cursor.getString(_cursorIndexOfHref);
        _item = new Splash(_tmpId,_tmpIsShow,_tmpAllowedDownload,_tmpUrl,_tmpHref);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when reading a row throws, so a failed read leaves neither the cursor nor
      // the statement open.
      _cursor.close();
      _statement.release();
    }
  }
}
