/*
 * Maps Server objects to and from rows of the servers table. Writes (a batch insert and a delete
 * of every row) pass a Callable to f7.d_2.g with true; reads (the full list, a lookup by id and
 * three single-server picks) pass one to f7.d_2.f with false and a new CancellationSignal, and
 * each returns through the caller's Continuation. Every reader maps a row the same way: column
 * positions looked up by name, nullable text through isNull, 0/1 integers to booleans, a
 * 13-argument Server constructor, then ping set separately. The single-server reads return null
 * when the query yields no row.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.evlavia.fastervpn.data.models.Server;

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

public final class ServerDaoImpl implements ServerDao {
  /**
   * Used by every method here and given to the insert adapter and the delete-all statement when
   * they are constructed.
   */
  public final n0_2 __db;

  /**
   * Supplies the 14-column INSERT text and binds one Server into it; insertAll takes one statement
   * from it and reuses it for the whole list.
   */
  public final q_2<Server> __insertionAdapterOfServer;

  /**
   * A fixed DELETE with no parameters, so nothing is bound before it runs.
   */
  public final r0_2 __preparedStmtOfDeleteAll;

  public ServerDaoImpl(n0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfServer = new q_2<Server>(__db) {
      @Override
      public String c() {
        // OR REPLACE lets a server whose id already exists overwrite that row, e.g. inserting id 3
        // twice leaves one row holding the second set of values. Unlike the notifications insert
        // there is no nullif, so id 0 is stored as 0. `order` is back-quoted because ORDER is an
        // SQL keyword and would not parse as a bare column name.
        return "INSERT OR REPLACE INTO `servers` (`id`,`countryCode`,`order`,`freeConnectDuration`,`ip`,`port`,`username`,`password`,`city`,`connectedDevices`,`useFile`,`protocol`,`isFree`,`ping`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Server value) {
        // Positions run 1 to 14 in the column order written in c(); reordering one list without
        // the other shifts every later value into the wrong column.
        stmt.I(1, value.getId());
        // Each of the six text fields binds SQL NULL when its getter returns null, which the
        // readers' isNull checks turn back into null.
        if (value.getCountryCode() == null) {
          stmt.g0(2);
        } else {
          stmt.r(2, value.getCountryCode());
        }
        stmt.I(3, value.getOrder());
        stmt.I(4, value.getFreeConnectDuration());
        if (value.getIp() == null) {
          stmt.g0(5);
        } else {
          stmt.r(5, value.getIp());
        }
        stmt.I(6, value.getPort());
        if (value.getUsername() == null) {
          stmt.g0(7);
        } else {
          stmt.r(7, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.g0(8);
        } else {
          stmt.r(8, value.getPassword());
        }
        if (value.getCity() == null) {
          stmt.g0(9);
        } else {
          stmt.r(9, value.getCity());
        }
        stmt.I(10, value.getConnectedDevices());
        // useFile and isFree become 1 or 0; every reader turns any nonzero value back into true.
        final int _tmp = value.getUseFile() ? 1 : 0;
        stmt.I(11, _tmp);
        if (value.getProtocol() == null) {
          stmt.g0(12);
        } else {
          stmt.r(12, value.getProtocol());
        }
        final int _tmp_1 = value.isFree() ? 1 : 0;
        stmt.I(13, _tmp_1);
        // ping goes in last, at position 14, although the Server constructor the readers call does
        // not take it.
        stmt.I(14, value.getPing());
      }
    };
    this.__preparedStmtOfDeleteAll = new r0_2(__db) {
      @Override
      public String c() {
        // WHERE 1 matches every row, so running this leaves the servers table empty.
        final String _query = "DELETE FROM servers WHERE 1";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(Continuation<? super List<Server>> $completion) {
    // Rows come back by ascending order value, e.g. stored orders 2, 0, 1 return as 0, 1, 2; the
    // backticks are needed because order is a keyword.
    final String _sql = "SELECT * FROM servers ORDER BY `order` ASC";
    final p0_2 _statement = p0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        // The statement was built before the Callable and is only read here; the cursor comes from
        // it each time the Callable runs.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // All fourteen positions are looked up by column name once, before the loop, so the
          // per-row code below only uses integer indexes.
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCountryCode = b_2.a(_cursor, "countryCode");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfFreeConnectDuration = b_2.a(_cursor, "freeConnectDuration");
          final int _cursorIndexOfIp = b_2.a(_cursor, "ip");
          final int _cursorIndexOfPort = b_2.a(_cursor, "port");
          final int _cursorIndexOfUsername = b_2.a(_cursor, "username");
          final int _cursorIndexOfPassword = b_2.a(_cursor, "password");
          final int _cursorIndexOfCity = b_2.a(_cursor, "city");
          final int _cursorIndexOfConnectedDevices = b_2.a(_cursor, "connectedDevices");
          final int _cursorIndexOfUseFile = b_2.a(_cursor, "useFile");
          final int _cursorIndexOfProtocol = b_2.a(_cursor, "protocol");
          // The isFree column's position is kept in _cursorIndexOfFree, read below into _tmp_1.
          final int _cursorIndexOfFree = b_2.a(_cursor, "isFree");
          final int _cursorIndexOfPing = b_2.a(_cursor, "ping");
          // Sized to the cursor's row count; an empty table gives an empty list, not null.
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Server _item;
            final int _tmpId;
            // id is read with getInt here, whereas the notifications reader uses getLong for its
            // id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryCode;
            // A NULL text column yields null instead of calling getString on it; the same pattern
            // repeats for ip, username, password, city and protocol.
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpFreeConnectDuration;
            _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpConnectedDevices;
            _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
            final boolean _tmpUseFile;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseFile);
            // Stored 1 gives true and 0 gives false; any other nonzero integer also reads as true.
            _tmpUseFile = _tmp != 0;
            final String _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
            }
            final boolean _tmpIsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpIsFree = _tmp_1 != 0;
            // The constructor takes thirteen values in this exact order, ending with isFree;
            // swapping two same-typed arguments, such as order and port, would compile but store
            // values in the wrong fields.
            _item = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
            final long _tmpPing;
            // ping is read as a long and applied through setPing after construction, replacing
            // whatever ping the constructor left.
            _tmpPing = _cursor.getLong(_cursorIndexOfPing);
            _item.setPing(_tmpPing);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor close and G() sit in finally, so both run even if a getter throws partway
          // through a row.
          _cursor.close();
          _statement.G();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final int id, Continuation<? super Server> $completion) {
    final String _sql = "SELECT * FROM servers WHERE id = ?";
    final p0_2 _statement = p0_2.p(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the single ? at position 1 before the Callable is created, so the
    // captured statement already carries it; getById(4) looks up id 4.
    _statement.I(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCountryCode = b_2.a(_cursor, "countryCode");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfFreeConnectDuration = b_2.a(_cursor, "freeConnectDuration");
          final int _cursorIndexOfIp = b_2.a(_cursor, "ip");
          final int _cursorIndexOfPort = b_2.a(_cursor, "port");
          final int _cursorIndexOfUsername = b_2.a(_cursor, "username");
          final int _cursorIndexOfPassword = b_2.a(_cursor, "password");
          final int _cursorIndexOfCity = b_2.a(_cursor, "city");
          final int _cursorIndexOfConnectedDevices = b_2.a(_cursor, "connectedDevices");
          final int _cursorIndexOfUseFile = b_2.a(_cursor, "useFile");
          final int _cursorIndexOfProtocol = b_2.a(_cursor, "protocol");
          final int _cursorIndexOfFree = b_2.a(_cursor, "isFree");
          final int _cursorIndexOfPing = b_2.a(_cursor, "ping");
          final Server _result;
          // Only the first row is read; if no server has this id, moveToFirst fails and null is
          // returned.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpFreeConnectDuration;
            _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpConnectedDevices;
            _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
            final boolean _tmpUseFile;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseFile);
            _tmpUseFile = _tmp != 0;
            final String _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
            }
            final boolean _tmpIsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpIsFree = _tmp_1 != 0;
            // Same column mapping as getAll, but the one result is built directly instead of being
            // added to a list.
            _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
            final long _tmpPing;
            _tmpPing = _cursor.getLong(_cursorIndexOfPing);
            _result.setPing(_tmpPing);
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

  @Override
  public Object insertAll(final List<Server> servers,
      Continuation<? super Unit> $completion) {
    return f7.d_2.g(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list runs between one a()/i() pair and one j(); n() is reached only if every
        // server was bound and executed without error.
        __db.a();
        __db.i();
        try {
          // One statement is taken for the batch and rebound for each server rather than fetched
          // per item.
          final f_2 _stmt = __insertionAdapterOfServer.a();
          try {
            // An empty list runs no inserts but still reaches n(). If the third of five servers
            // throws, the last two are skipped, d() still receives the statement, and the
            // exception leaves before n().
            for (Server _item : servers) {
              __insertionAdapterOfServer.e(_stmt, _item);
              _stmt.M0();
            }
          } finally {
            // Here d() runs in finally on success and failure alike, whereas the
            // single-notification insert calls d() only when binding or executing throws.
            __insertionAdapterOfServer.d(_stmt);
          }
          __db.n();
          return Unit.INSTANCE;
        } finally {
          // j() runs last on every path, after d() has already received the statement.
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return f7.d_2.g(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is fetched before a() and i(); the cleanup mirrors markAllRead, with j()
        // and d() repeated in the catch because nothing here is in a finally.
        final f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.a();
        __db.i();
        final Unit _result;
        try {
          _stmt.u();
          __db.n();
          _result = Unit.INSTANCE;
        } catch (Throwable e) {
          __db.j();
          __preparedStmtOfDeleteAll.d(_stmt);
          throw e;
        }
        // Success path: j() after n(), then the flag reset only when _stmt is the statement's own
        // c instance.
        __db.j();
        // release the shared statement
        if (_stmt == __preparedStmtOfDeleteAll.c) {
          __preparedStmtOfDeleteAll.a.set(false);
        }
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object getBestByPing(Continuation<? super Server> $completion) {
    // ASC is written only after connectedDevices, but ping also sorts ascending by default, so the
    // lowest ping wins and fewer devices break ties: rows (ping 40, 5 devices), (40, 2) and (90,
    // 1) give the (40, 2) server. LIMIT 1 leaves at most one row.
    final String _sql = "SELECT * FROM servers ORDER BY ping, connectedDevices ASC LIMIT 1";
    final p0_2 _statement = p0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          // Positions are looked up even though at most one row can come back, so the mapping code
          // stays identical to the other readers.
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCountryCode = b_2.a(_cursor, "countryCode");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfFreeConnectDuration = b_2.a(_cursor, "freeConnectDuration");
          final int _cursorIndexOfIp = b_2.a(_cursor, "ip");
          final int _cursorIndexOfPort = b_2.a(_cursor, "port");
          final int _cursorIndexOfUsername = b_2.a(_cursor, "username");
          final int _cursorIndexOfPassword = b_2.a(_cursor, "password");
          final int _cursorIndexOfCity = b_2.a(_cursor, "city");
          final int _cursorIndexOfConnectedDevices = b_2.a(_cursor, "connectedDevices");
          final int _cursorIndexOfUseFile = b_2.a(_cursor, "useFile");
          final int _cursorIndexOfProtocol = b_2.a(_cursor, "protocol");
          final int _cursorIndexOfFree = b_2.a(_cursor, "isFree");
          final int _cursorIndexOfPing = b_2.a(_cursor, "ping");
          final Server _result;
          // With LIMIT 1, moveToFirst fails only when the table has no rows, which is the only way
          // this method returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpFreeConnectDuration;
            _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpConnectedDevices;
            _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
            final boolean _tmpUseFile;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseFile);
            _tmpUseFile = _tmp != 0;
            final String _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
            }
            final boolean _tmpIsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpIsFree = _tmp_1 != 0;
            // As in every reader, any column added to Server must be added to the INSERT, to this
            // constructor call and to each of the other copies of this mapping.
            _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
            final long _tmpPing;
            _tmpPing = _cursor.getLong(_cursorIndexOfPing);
            _result.setPing(_tmpPing);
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

  @Override
  public Object getBestByConnectedDevices(Continuation<? super Server> $completion) {
    // The sort keys are swapped: fewest connectedDevices first, ping breaking ties; with the same
    // three rows as getBestByPing, (90, 1) is picked because it has one device.
    final String _sql = "SELECT * FROM servers ORDER BY connectedDevices, ping ASC LIMIT 1";
    final p0_2 _statement = p0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCountryCode = b_2.a(_cursor, "countryCode");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfFreeConnectDuration = b_2.a(_cursor, "freeConnectDuration");
          final int _cursorIndexOfIp = b_2.a(_cursor, "ip");
          final int _cursorIndexOfPort = b_2.a(_cursor, "port");
          final int _cursorIndexOfUsername = b_2.a(_cursor, "username");
          final int _cursorIndexOfPassword = b_2.a(_cursor, "password");
          final int _cursorIndexOfCity = b_2.a(_cursor, "city");
          final int _cursorIndexOfConnectedDevices = b_2.a(_cursor, "connectedDevices");
          final int _cursorIndexOfUseFile = b_2.a(_cursor, "useFile");
          final int _cursorIndexOfProtocol = b_2.a(_cursor, "protocol");
          final int _cursorIndexOfFree = b_2.a(_cursor, "isFree");
          final int _cursorIndexOfPing = b_2.a(_cursor, "ping");
          final Server _result;
          // No row here means the table was empty when queried, so null is returned.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpFreeConnectDuration;
            _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpConnectedDevices;
            _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
            final boolean _tmpUseFile;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseFile);
            _tmpUseFile = _tmp != 0;
            final String _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
            }
            final boolean _tmpIsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpIsFree = _tmp_1 != 0;
            // The constructor runs before ping is read, so a Server from this method has its ping
            // only after setPing below.
            _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
            final long _tmpPing;
            _tmpPing = _cursor.getLong(_cursorIndexOfPing);
            _result.setPing(_tmpPing);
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

  @Override
  public Object getRandom(Continuation<? super Server> $completion) {
    // The inner query orders ids by RANDOM() and keeps one; the outer query returns every row
    // whose id equals it. An empty table makes the subquery empty, so the outer query returns no
    // rows.
    final String _sql = "SELECT * FROM servers WHERE id IN (SELECT id FROM servers ORDER BY RANDOM() LIMIT 1)";
    final p0_2 _statement = p0_2.p(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f7.d_2.f(__db, false, _cancellationSignal, new Callable<Server>() {
      @Override
      public Server call() throws Exception {
        // The random choice is made by SQLite when this query executes, so each run of the
        // Callable can return a different server.
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfCountryCode = b_2.a(_cursor, "countryCode");
          final int _cursorIndexOfOrder = b_2.a(_cursor, "order");
          final int _cursorIndexOfFreeConnectDuration = b_2.a(_cursor, "freeConnectDuration");
          final int _cursorIndexOfIp = b_2.a(_cursor, "ip");
          final int _cursorIndexOfPort = b_2.a(_cursor, "port");
          final int _cursorIndexOfUsername = b_2.a(_cursor, "username");
          final int _cursorIndexOfPassword = b_2.a(_cursor, "password");
          final int _cursorIndexOfCity = b_2.a(_cursor, "city");
          final int _cursorIndexOfConnectedDevices = b_2.a(_cursor, "connectedDevices");
          final int _cursorIndexOfUseFile = b_2.a(_cursor, "useFile");
          final int _cursorIndexOfProtocol = b_2.a(_cursor, "protocol");
          final int _cursorIndexOfFree = b_2.a(_cursor, "isFree");
          final int _cursorIndexOfPing = b_2.a(_cursor, "ping");
          final Server _result;
          // Only the first row is mapped, even if more than one row carries the chosen id.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpFreeConnectDuration;
            _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpConnectedDevices;
            _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
            final boolean _tmpUseFile;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseFile);
            _tmpUseFile = _tmp != 0;
            final String _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
            }
            final boolean _tmpIsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
            _tmpIsFree = _tmp_1 != 0;
            _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
            final long _tmpPing;
            _tmpPing = _cursor.getLong(_cursorIndexOfPing);
            _result.setPing(_tmpPing);
          } else {
            // Reached when the table was empty, so callers get null rather than a default Server.
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanups run from finally here too, after the Server or null has already been
          // chosen.
          _cursor.close();
          _statement.G();
        }
      }
    }, $completion);
  }
}
