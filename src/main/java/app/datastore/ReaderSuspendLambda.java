/*
 * Wraps a one-argument block as a two-argument suspend lambda that runs it on a PreferencesEditor
 * (kind 0) or on the raw connection behind a Room connection (kind 1). invoke obtains a fresh
 * instance from create, which keeps kind and block and stores the first argument in result, then
 * runs invokeSuspend on that copy. invokeSuspend reads result back by kind and passes it to block.
 */
package app.datastore;

import androidx.camera.core.impl.utils.f_2;
import androidx.room.g2_2;

import app.functions.Function1;
import app.functions.Function2;

import core.Unit;

import coroutines.Continuation2;

import db.RoomConnection;

import prefs.PreferencesEditor;

import sqlite.RawConnection;

import suspend.SuspendLambda;

public final class ReaderSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Argument captured by create; invokeSuspend casts it by kind, so it must be a
     * PreferencesEditor for kind 0 and a RoomConnection for kind 1 or the cast fails.
     */
    public Object result;
    // 0 handles a PreferencesEditor, 1 handles a Room connection
    public final int kind;
    public final Function1 block;

    /**
     * Both constructors take the same values, and only parameter order picks the kind:
     * continuation first gives 1, block first gives 0.
     */
    public ReaderSuspendLambda(Continuation2 continuation2, Function1 function1) {
        super(2, continuation2);
        this.kind = 1;
        this.block = function1;
    }

    public ReaderSuspendLambda(Function1 function1, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 0;
        this.block = function1;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each call builds a new instance so the stored argument belongs to that run and this
        // object's result is left untouched.
        switch (this.kind) {
            case 0: {
                ReaderSuspendLambda readerSuspendLambda = new ReaderSuspendLambda(this.block, continuation2);
                readerSuspendLambda.result = obj;
                return readerSuspendLambda;
            }
            default: {
                ReaderSuspendLambda readerSuspendLambda = new ReaderSuspendLambda(continuation2, this.block);
                readerSuspendLambda.result = obj;
                return readerSuspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Kind 0 ignores what invokeSuspend returns and always yields Unit.
            case 0: {
                ReaderSuspendLambda readerSuspendLambda = (ReaderSuspendLambda) create((PreferencesEditor) p1, (Continuation2) p2);
                Unit unit = Unit.INSTANCE;
                readerSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default:
                // Kind 1 returns whatever block produces for the raw connection.
                return ((ReaderSuspendLambda) create((g2_2) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                f_2.M(obj);
                PreferencesEditor editor = (PreferencesEditor) this.result;
                this.block.invoke(editor);
                return Unit.INSTANCE;
            }
            default: {
                f_2.M(obj);
                g2_2 connection = (g2_2) this.result;
                // The connection must be a RoomConnection at runtime, since its raw connection is
                // what block receives.
                RawConnection data = ((RoomConnection) connection).getRawConnection();
                return this.block.invoke(data);
            }
        }
    }
}
