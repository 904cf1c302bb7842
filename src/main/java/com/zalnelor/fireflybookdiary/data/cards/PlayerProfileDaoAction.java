/*
 * Wraps a player-profile write as a one-argument function that takes a SQLite connection, so the
 * write can run wherever a connection callback is expected. The stored dao and profile go to
 * static helpers on PlayerProfileDao_Impl. Both branches return Unit.
 */
package com.zalnelor.fireflybookdiary.data.cards;

import app.functions.Function1;
import kotlin.Unit;

import androidx.sqlite.SQLiteConnection;

public final class PlayerProfileDaoAction implements Function1 {
    public final PlayerProfileDao_Impl dao;
    public final int mode;
    public final PlayerProfile profile;

    public PlayerProfileDaoAction(PlayerProfileDao_Impl dao, PlayerProfile profile, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.profile = profile;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // Only mode 0 updates; every other value, not just 1, falls to the insert branch.
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                PlayerProfileDao_Impl.updateProfileInTransaction(this.dao, this.profile, _connection);
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                PlayerProfileDao_Impl.insertProfileInTransaction(this.dao, this.profile, _connection2);
                return Unit.INSTANCE;
        }
    }
}
