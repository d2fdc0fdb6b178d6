/*
 * Stores and reads controller records in the SQLite table controller_simples through Room, mapping
 * each of the twelve String fields of Controller.Simple to a TEXT column in one fixed order.
 * Writes go through a single reusable insertion adapter. Deletes use two shared prepared
 * statements that are acquired and released on each call. Reads build a fresh list from a cursor.
 * saveControllers and getControllers run at once on the caller's thread, while both deletes are
 * wrapped in an RxJava Single and touch the database only when subscribed. Every member works
 * against the one RoomDatabase passed to the constructor.
 */
package com.lordemex.data.controller.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.lordemex.data.service.mios.models.configuration.Controller;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ControllersDao_Impl implements ControllersDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for one entity; the adapter reuses its compiled
   * statement for every item in a batch.
   */
  private final EntityInsertionAdapter<Controller.Simple> __insertionAdapterOfSimple;

  private final SharedSQLiteStatement __preparedStmtOfDeleteControllers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteController;

  public ControllersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimple = new EntityInsertionAdapter<Controller.Simple>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose pKDevice already exists is overwritten in full
        // instead of raising a conflict, so saving the same controller twice leaves one row
        // holding the latest values.
        return "INSERT OR REPLACE INTO `controller_simples` (`pKDevice`,`pKDeviceType`,`pKDeviceSubType`,`macAddress`,`serverDevice`,`serverDeviceAlt`,`pKInstallation`,`name`,`using2G`,`deviceAssigned`,`platform`,`pKOemDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Controller.Simple value) {
        // Placeholder positions are 1-based and must follow the column order in createQuery. Each
        // null field binds SQL NULL instead of passing null to bindString. pKDevice is the NOT
        // NULL primary key with no default, so a null here makes the insert fail.
        if (value.pKDevice == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.pKDevice);
        }
        if (value.pKDeviceType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.pKDeviceType);
        }
        if (value.pKDeviceSubType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.pKDeviceSubType);
        }
        if (value.macAddress == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.macAddress);
        }
        if (value.serverDevice == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.serverDevice);
        }
        if (value.serverDeviceAlt == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.serverDeviceAlt);
        }
        if (value.pKInstallation == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.pKInstallation);
        }
        if (value.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.name);
        }
        if (value.using2G == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.using2G);
        }
        if (value.deviceAssigned == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.deviceAssigned);
        }
        if (value.platform == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.platform);
        }
        if (value.pKOemDevice == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.pKOemDevice);
        }
      }
    };
    // Has no WHERE clause, so it removes every controller row.
    this.__preparedStmtOfDeleteControllers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from controller_simples";
      }
    };
    this.__preparedStmtOfDeleteController = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from controller_simples where pKDevice = ?";
      }
    };
  }

  @Override
  public void saveControllers(final List<? extends Controller.Simple> controllers) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every controller is stored or, if
    // any insert throws, none are. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSimple.insert(controllers);
      // Only marks the transaction for commit; endTransaction in the finally block then commits
      // it, or rolls it back if this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteControllers() {
    // fromCallable defers the delete until subscription and runs it again on every subscription,
    // on whatever scheduler the subscriber picks. The emitted Integer is the number of rows
    // removed, which is 0 for an empty table.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is taken for this call and given back in the finally block after
        // the transaction ends, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteControllers.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteControllers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteController(final String id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteController.acquire();
        // A null id binds NULL, and because pKDevice = NULL is never true in SQL, the Single then
        // emits 0 and deletes nothing. A matching id deletes at most one row, since pKDevice is
        // the primary key.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteController.release(_stmt);
        }
      }
    });
  }

  @Override
  public List<Controller.Simple> getControllers() {
    final String _sql = "Select * from controller_simples";
    // The query has no bind arguments, so it is acquired with zero parameters; it is released back
    // to Room in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs directly on the calling thread, outside any transaction and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than by position, so SELECT * works whatever the
      // column order; a missing column throws.
      final int _cursorIndexOfPKDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "pKDevice");
      final int _cursorIndexOfPKDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "pKDeviceType");
      final int _cursorIndexOfPKDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "pKDeviceSubType");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfServerDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDevice");
      final int _cursorIndexOfServerDeviceAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDeviceAlt");
      final int _cursorIndexOfPKInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "pKInstallation");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsing2G = CursorUtil.getColumnIndexOrThrow(_cursor, "using2G");
      final int _cursorIndexOfDeviceAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssigned");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPKOemDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "pKOemDevice");
      // Pre-sizing with getCount avoids growing the list. An empty table yields an empty list,
      // never null.
      final List<Controller.Simple> _result = new ArrayList<Controller.Simple>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Controller.Simple _item;
        final String _tmpPKDevice;
        // Each column is checked with isNull so that a SQL NULL explicitly becomes a null field.
        if (_cursor.isNull(_cursorIndexOfPKDevice)) {
          _tmpPKDevice = null;
        } else {
          _tmpPKDevice = _cursor.getString(_cursorIndexOfPKDevice);
        }
        final String _tmpPKDeviceType;
        if (_cursor.isNull(_cursorIndexOfPKDeviceType)) {
          _tmpPKDeviceType = null;
        } else {
          _tmpPKDeviceType = _cursor.getString(_cursorIndexOfPKDeviceType);
        }
        final String _tmpPKDeviceSubType;
        if (_cursor.isNull(_cursorIndexOfPKDeviceSubType)) {
          _tmpPKDeviceSubType = null;
        } else {
          _tmpPKDeviceSubType = _cursor.getString(_cursorIndexOfPKDeviceSubType);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpServerDevice;
        if (_cursor.isNull(_cursorIndexOfServerDevice)) {
          _tmpServerDevice = null;
        } else {
          _tmpServerDevice = _cursor.getString(_cursorIndexOfServerDevice);
        }
        final String _tmpServerDeviceAlt;
        if (_cursor.isNull(_cursorIndexOfServerDeviceAlt)) {
          _tmpServerDeviceAlt = null;
        } else {
          _tmpServerDeviceAlt = _cursor.getString(_cursorIndexOfServerDeviceAlt);
        }
        final String _tmpPKInstallation;
        if (_cursor.isNull(_cursorIndexOfPKInstallation)) {
          _tmpPKInstallation = null;
        } else {
          _tmpPKInstallation = _cursor.getString(_cursorIndexOfPKInstallation);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUsing2G;
        if (_cursor.isNull(_cursorIndexOfUsing2G)) {
          _tmpUsing2G = null;
        } else {
          _tmpUsing2G = _cursor.getString(_cursorIndexOfUsing2G);
        }
        final String _tmpDeviceAssigned;
        if (_cursor.isNull(_cursorIndexOfDeviceAssigned)) {
          _tmpDeviceAssigned = null;
        } else {
          _tmpDeviceAssigned = _cursor.getString(_cursorIndexOfDeviceAssigned);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final String _tmpPKOemDevice;
        if (_cursor.isNull(_cursorIndexOfPKOemDevice)) {
          _tmpPKOemDevice = null;
        } else {
          _tmpPKOemDevice = _cursor.getString(_cursorIndexOfPKOemDevice);
        }
        // Constructor arguments are positional and all String, so a wrong order would still
        // compile but mix up fields between columns.
        _item = new Controller.Simple(_tmpPKDevice,_tmpPKDeviceType,_tmpPKDeviceSubType,_tmpMacAddress,_tmpServerDevice,_tmpServerDeviceAlt,_tmpPKInstallation,_tmpName,_tmpUsing2G,_tmpDeviceAssigned,_tmpPlatform,_tmpPKOemDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every stored field is a plain String, so no type converters are
   * needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
