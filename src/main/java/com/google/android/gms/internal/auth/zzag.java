/*
 * Calls removeAccount on the work-account service for the Account in zza, handing over a zzaf
 * built from this operation. doExecute sets no result itself, so completion depends on that
 * callback. createFailedResult gives a zzak carrying the given status.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import app.marker.StabilityMarker;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.v_2;

import workaccount.WorkAccountService;

final class zzag extends e_2 {
    final Account zza;

    public zzag(zzal helper, i_2 client, o_2 callback, Account account) {
        super(client, callback);
        this.zza = account;
    }

    @Override
    public final v_2 createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override
    public final void doExecute(b_2 client) throws RemoteException {
        ((WorkAccountService) ((zzam) client).getService()).removeAccount(new zzaf(this), zza);
    }

    /**
     * Forwards the untyped result to the v_2 overload. An object that is not a v_2 raises
     * ClassCastException.
     */
    @Override
    @StabilityMarker
    public final void setResult(Object o) {
        setResult((v_2) o);
    }
}
