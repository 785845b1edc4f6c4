// Stand-in for the B4A runtime's SQL library: SQL wraps an android SQLiteDatabase and
// SQL.CursorWrapper an android Cursor, whose columns are read by name.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}
	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}
	/** Runs the statement with its ? placeholders bound to the list's items. */
	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}
	public CursorWrapper ExecQuery(String query) {
		return ExecQuery2(query, null);
	}
	/** Runs the query with its ? placeholders bound to args (null for none). */
	public CursorWrapper ExecQuery2(String query, String[] args) {
		CursorWrapper c = new CursorWrapper();
		c.cursor = db.rawQuery(query, args);
		return c;
	}
	public void BeginTransaction() {
		db.beginTransaction();
	}
	public void TransactionSuccessful() {
		db.setTransactionSuccessful();
	}
	/** Commits if TransactionSuccessful was called since BeginTransaction, else rolls back. */
	public void EndTransaction() {
		db.endTransaction();
	}
	public void Close() {
		db.close();
	}

	public static class CursorWrapper {
		private Cursor cursor;

		public int getRowCount() {
			return cursor.getCount();
		}
		public void setPosition(int row) {
			cursor.moveToPosition(row);
		}
		public int getColumnCount() {
			return cursor.getColumnCount();
		}
		public String GetColumnName(int index) {
			return cursor.getColumnName(index);
		}
		public int GetInt(String column) {
			return cursor.getInt(cursor.getColumnIndex(column));
		}
		public long GetLong(String column) {
			return cursor.getLong(cursor.getColumnIndex(column));
		}
		public String GetString(String column) {
			return cursor.getString(cursor.getColumnIndex(column));
		}
		public void Close() {
			cursor.close();
		}
	}
}
