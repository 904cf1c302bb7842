/*
 * Serves as the base for prepared statements, keeping the database, the SQL text and a closed
 * flag. checkNotClosed fails through i_2.R with "statement is closed" once the flag is set.
 */
package app.db;

import androidx.camera.core.impl.utils.executor.i_2;

import sqlite.Statement;

import sqlitesupport.Database;

public abstract class SqliteStatementBase implements Statement {
    public boolean closed;
    public final Database connection;
    public final String sql;

    public SqliteStatementBase(Database database, String str) {
        this.connection = database;
        this.sql = str;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            i_2.R(21, "statement is closed");
            throw null;
        }
    }
}
