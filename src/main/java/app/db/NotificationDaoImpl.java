/*
 * Maps Notification objects to and from rows of the notifications table, with writes for storing
 * one notification, flagging every row as read and deleting by id, and reads for the full list and
 * the unread count. Each public method wraps its work in a Callable and returns f7.d_2.g(__db,
 * true, ...) for writes or f7.d_2.f(__db, false, signal, ...) for reads, passing the caller's
 * Continuation through. Write callables call __db.a() and i() before the statement runs, reach n()
 * only after it succeeds, and always end with j(). The read column is the only boolean, stored as
 * an integer.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.evlavia.fastervpn.data.models.Notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.n0_2;
import app.core.p0_2;
import app.core.q_2;
import app.core.r0_2;

import m1.b_2;
import m1.c_2;

import n1.f_2;

public final class NotificationDaoImpl implements NotificationDao {
  /**
   * Shared by every callable in the class and handed to the insert adapter and both prepared
   * statements when they are built.
   */
  public final n0_2 __db;

  /**
   * Supplies the INSERT text and binds one Notification into it; insert() is its only user here.
   */
  public final q_2<Notification> __insertionAdapterOfNotification;

  public final r0_2 __preparedStmtOfMarkAllRead;

  /**
   * The single ? is bound again on every deleteById call, so the same statement object serves all
   * ids.
   */
  public final r0_2 __preparedStmtOfDeleteById;

  public NotificationDaoImpl(n0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new q_2<Notification>(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored one. nullif(?,
        // 0) turns an id of 0 into NULL: a new Notification whose id is still 0 binds NULL, which
        // for an integer primary key lets SQLite pick the id, while id 7 stays 7 and replaces any
        // existing row 7.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`receiveTime`,`read`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Notification value) {
        // Positions 1 to 5 follow the column list in c(); title and body bind SQL NULL when
        // absent, so getAll can restore null through isNull.
        stmt.I(1, value.getId());
        if (value.getTitle() == null) {
          stmt.g0(2);
        } else {
          stmt.r(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.g0(3);
        } else {
          stmt.r(3, value.getBody());
        }
        stmt.I(4, value.getReceiveTime());
        // read is stored as an integer, true binding 1 and false 0; getAll turns it back with !=
        // 0.
        final int _tmp = value.getRead() ? 1 : 0;
        stmt.I(5, _tmp);
      }
    };
    this.__preparedStmtOfMarkAllRead = new r0_2(__db) {
      @Override
      public String c() {
        // WHERE 1 is true for every row, so all notifications are set to read, including ones
        // already read.
        final String _query = "UPDATE notifications SET read=1 WHERE 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new r0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM notifications WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Notification notification,
      Continuation<? super Long> $completion) {
    return f7.d_2.g(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.i();
        try {
          // Binding and executing share one try so any failure passes the statement to d() and
          // rethrows before n() is reached; the outer finally still calls j().
          final f_2 _stmt = __insertionAdapterOfNotification.a();
          final long _result;
          try {
            __insertionAdapterOfNotification.e(_stmt, notification);
            // The value M0() returns after executing the bound insert becomes the method's Long
            // result.
            _result = _stmt.M0();
          } catch (Throwable e) {
            __insertionAdapterOfNotification.d(_stmt);
            throw e;
          }
          // release the shared statement
          if (_stmt == __insertionAdapterOfNotification.c) {
            __insertionAdapterOfNotification.a.set(false);
          }
          // Reached only after the insert succeeded and the flag was reset; j() then runs from
          // finally on both paths.
          __db.n();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object markAllRead(Continuation<? super Unit> $completion) {
    return f7.d_2.g(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unlike insert, the statement is fetched before a() and i(), and the cleanup is not in a
        // finally, so the catch must call j() and d() itself before rethrowing.
        final f_2 _stmt = __preparedStmtOfMarkAllRead.a();
        __db.a();
        __db.i();
        final Unit _result;
        try {
          _stmt.u();
          __db.n();
          _result = Unit.INSTANCE;
        } catch (Throwable e) {
          __db.j();
          __preparedStmtOfMarkAllRead.d(_stmt);
          throw e;
        }
        // Success path: j() after n(), then the flag reset only when _stmt is the adapter's own c
        // instance.
        __db.j();
        // release the shared statement
        if (_stmt == __preparedStmtOfMarkAllRead.c) {
          __preparedStmtOfMarkAllRead.a.set(false);
        }
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, Continuation<? super Unit> $completion) {
    return f7.d_2.g(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before a() and i(); deleteById(5) runs DELETE ... WHERE id=5, and an id
        // with no row simply deletes nothing.
        final f_2 _stmt = __preparedStmtOfDeleteById.a();
        int _argIndex = 1;
        _stmt.I(_argIndex, id);
        __db.a();
        __db.i();
        try {
          _stmt.u();
          __db.n();
          return Unit.INSTANCE;
        } finally {
          // j() and the flag reset sit in finally, so they run whether the delete succeeded or
          // threw.
          __db.j();
          // release the shared statement
          if (_stmt == __preparedStmtOfDeleteById.c) {
            __preparedStmtOfDeleteById.a.set(false);
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<Notification>> $completion) {
    // DESC puts the largest receiveTime first, e.g. stored times 100, 300, 200 come back as 300,
    // 200, 100.
    final String _sql = "SELECT * FROM notifications ORDER BY receiveTime DESC";
    final p0_2 _statement = p0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfBody = b_2.a(_cursor, "body");
          final int _cursorIndexOfReceiveTime = b_2.a(_cursor, "receiveTime");
          final int _cursorIndexOfRead = b_2.a(_cursor, "read");
          // Sized to the cursor's row count; an empty table gives an empty list, never null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final long _tmpId;
            // id is read as a long, matching the long bound at position 1 on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final long _tmpReceiveTime;
            _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
            _item.setReceiveTime(_tmpReceiveTime);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // Any nonzero stored value counts as read: 1 or 2 give true, 0 gives false.
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and calling G() on the statement happen in finally, so both run
          // even if mapping a row throws.
          _cursor.close();
          _statement.G();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnreadCount(Continuation<? super Integer> $completion) {
    // Counts rows with read=0 and a non-NULL id; on an empty table SQLite still returns one row
    // holding 0, so the result is 0.
    final String _sql = "SELECT COUNT(id) FROM notifications WHERE read=0";
    final p0_2 _statement = p0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // The Integer return type lets null through when the cursor has no first row or its
          // value is NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.G();
        }
      }
    }, $completion);
  }
}
