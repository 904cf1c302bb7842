/*
 * Holds the suspended state of TransactionRunner.runWithType. On resume it stores the result, sets
 * the label's top bit, and re-enters runWithType with two null arguments and itself as
 * continuation.
 */
package app.db;

import continuation.SuspendContinuation;

import sqlitesupport.Database;

public final class TransactionContinuation extends SuspendContinuation {
    public TransactionRunner owner;
    public Database database;
    public int label;
    public Object result;
    public final TransactionRunner runner;

    public TransactionContinuation(TransactionRunner transactionRunner, SuspendContinuation completion) {
        super(completion);
        this.runner = transactionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.runner.runWithType(null, null, this);
    }
}
