/*
 * Runs transaction blocks against the OpenHelper held in holder.a_4. Each transaction opens the
 * writable database, wraps it as a SqliteConnection inside a TransactionRunner, and passes that to
 * the block with the continuation. close closes the helper.
 */
package app.db;

import coroutine.ConnectionPool;

import coroutines.Continuation2;

import app.functions.Function2;

import io.grpc.okhttp.k_2;

import java.io.IOException;

import sqlitesupport.OpenHelper;

public final class SqliteDriver implements ConnectionPool {
    public final k_2 holder;

    public SqliteDriver(k_2 k_2Var) {
        this.holder = k_2Var;
    }

    @Override
    public final Object transaction(boolean z10, Function2 function2, Continuation2 continuation2) {
        OpenHelper openHelper = (OpenHelper) holder.a_4;
        openHelper.getDatabaseName();
        return function2.invoke(new TransactionRunner(new SqliteConnection(openHelper.getWritableDatabase())), continuation2);
    }

    @Override
    public final void close() throws IOException {
        ((OpenHelper) holder.a_4).close();
    }
}
