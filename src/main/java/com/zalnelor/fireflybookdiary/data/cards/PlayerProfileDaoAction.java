package com.zalnelor.fireflybookdiary.data.cards;

import app.functions.Function1;

import sqlite.SQLiteConnection;

/**
 * Runs one DAO call on a connection. The argument must be a SQLiteConnection, or the cast throws
 * ClassCastException.
 */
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
        // Mode 0 runs the update. Every other mode, not just 1, falls through to the insert.
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                return PlayerProfileDao_Impl.updateProfileInTransaction$lambda$1(this.dao, this.profile, _connection);
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                return PlayerProfileDao_Impl.insertProfileInTransaction$lambda$0(this.dao, this.profile, _connection2);
        }
    }
}
