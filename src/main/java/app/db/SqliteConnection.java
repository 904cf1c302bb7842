/*
 * Adapts a Database to the Connection interface. prepare turns SQL that starts with SEL, PRA or
 * WIT into a row-returning QueryStatement with empty binding arrays, and any other SQL into a
 * SqliteStatement. close closes the database.
 */
package app.db;

import java.io.IOException;
import java.util.Locale;

import kotlin.text.o_2;

import sqlite.Connection;

import sqlitesupport.Database;

public final class SqliteConnection implements Connection {
    public final Database connection;

    public SqliteConnection(Database database) {
        database.getClass();
        this.connection = database;
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }

    @Override
    public final SqliteStatementBase prepare(String str) {
        str.getClass();
        Database database = this.connection;
        database.getClass();
        // The prefix comes from o_2.z0 of the SQL, and input under three characters skips the
        // check and becomes a SqliteStatement.
        String trimmed = o_2.z0(str).toString();
        if (trimmed.length() >= 3) {
            // Uppercasing in Locale.ROOT makes the match case-insensitive under any device locale,
            // so both "select" and "With" qualify.
            String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            prefix.getClass();
            // Statements that return rows are prepared as queries.
            if (prefix.equals("SEL") || prefix.equals("PRA") || prefix.equals("WIT")) {
                QueryStatement query = new QueryStatement(database, str);
                query.bindingTypes = new int[0];
                query.longBindings = new long[0];
                query.doubleBindings = new double[0];
                query.textBindings = new String[0];
                query.blobBindings = new byte[0][];
                return query;
            }
        }
        return new SqliteStatement(database, str);
    }
}
