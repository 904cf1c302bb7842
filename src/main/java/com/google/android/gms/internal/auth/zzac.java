/*
 * Runs one remote call that passes the flag zza to setEnabled on the work-account service, then
 * completes with a zzaj holding Status.e. createFailedResult supplies a zzaj carrying the given
 * status when the call cannot complete.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import app.marker.StabilityMarker;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.v_2;

import workaccount.WorkAccountService;

final class zzac extends e_2 {
    final boolean zza;

    public zzac(zzal helper, i_2 client, o_2 callback, boolean enabled) {
        super(client, callback);
        this.zza = enabled;
    }

    @Override
    public final v_2 createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    public final void doExecute(b_2 client) throws RemoteException {
        ((WorkAccountService) ((zzam) client).getService()).setEnabled(zza);
        setResult(new zzaj(Status.e));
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
