/*
 * Implements the zzas callbacks so that every method throws UnsupportedOperationException.
 * Subclasses override only the callbacks they expect. zzf, zzg and zzh are final here, so no
 * subclass can handle them and any call to them fails.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import authparcel.CredentialData;
import authparcel.ListData;
import authparcel.SessionData;

public class zzan extends zzas {
    @Override
    public void zzb(byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(CredentialData creadentialData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzf(Status status, ListData listData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, SessionData sessionData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
