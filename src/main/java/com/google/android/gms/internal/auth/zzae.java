/*
 * Calls addAccount on the work-account service with the string zza and a zzad bound to this
 * operation. The result is not set in doExecute; it arrives when the service calls back into zzad.
 * A failure before that point yields a zzai with the given status and no account.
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

final class zzae extends e_2 {
    final String zza;

    public zzae(zzal helper, i_2 client, o_2 callback, String str) {
        super(client, callback);
        this.zza = str;
    }

    @Override
    public final v_2 createFailedResult(Status status) {
        return new zzai(status, null);
    }

    @Override
    public final void doExecute(b_2 client) throws RemoteException {
        ((WorkAccountService) ((zzam) client).getService()).addAccount(new zzad(this), zza);
    }

    /**
     * Casts to v_2 before setting the result, so any other type raises ClassCastException.
     */
    @Override
    @StabilityMarker
    public final void setResult(Object o) {
        setResult((v_2) o);
    }
}
