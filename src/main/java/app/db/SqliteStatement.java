/*
 * Runs a non-query statement compiled once in the constructor. The bind methods check the closed
 * flag and forward to the compiled statement. step executes it, getColumnCount gives 0, and each
 * row reader fails with "no row" through i_2.R.
 */
package app.db;

import androidx.camera.core.impl.utils.executor.i_2;

import java.io.IOException;

import sqlitesupport.CompiledStatement;
import sqlitesupport.Database;

public final class SqliteStatement extends SqliteStatementBase {
    public final CompiledStatement statement;

    public SqliteStatement(Database database, String str) {
        super(database, str);
        database.getClass();
        str.getClass();
        this.statement = database.compileStatement(str);
    }

    @Override
    public final void bindText(int i, String str) {
        str.getClass();
        checkNotClosed();
        statement.bindString(i, str);
    }

    /**
     * Returning false tells a step loop that no row is available, so the loop stops after one
     * execution.
     */
    @Override
    public final boolean step() {
        checkNotClosed();
        statement.execute();
        return false;
    }

    @Override
    public final void close() throws IOException {
        statement.close();
        // The flag is set after the compiled statement closes, so later checked calls fail with
        // "statement is closed".
        this.closed = true;
    }

    @Override
    public final int getColumnCount() {
        checkNotClosed();
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        checkNotClosed();
        // throw null is reached only if R returns normally.
        i_2.R(21, "no row");
        throw null;
    }

    @Override
    public final double getDouble(int i) {
        checkNotClosed();
        i_2.R(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int i) {
        checkNotClosed();
        i_2.R(21, "no row");
        throw null;
    }

    @Override
    public final void bindDouble(int i, double d) {
        checkNotClosed();
        statement.bindDouble(i, d);
    }

    @Override
    public final boolean isNull(int i) {
        checkNotClosed();
        i_2.R(21, "no row");
        throw null;
    }

    @Override
    public final void bindLong(int i, long j) {
        checkNotClosed();
        statement.bindLong(i, j);
    }

    @Override
    public final void bindNull(int i) {
        checkNotClosed();
        statement.bindNull(i);
    }

    @Override
    public final String getText(int i) {
        checkNotClosed();
        i_2.R(21, "no row");
        throw null;
    }

    @Override
    public final void reset() {
    }
}
