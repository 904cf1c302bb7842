/*
 * Completes the zzae operation with a zzai that holds the account. Its status is Status.e when the
 * account is present and zzal.zza() when it is null.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

import annotations.MayBeNull;

final class zzad extends zzah {
    final zzae zza;

    public zzad(zzae operation) {
        super();
        this.zza = operation;
    }

    @Override 
    public final void zzb(@MayBeNull Account account) {
        this.zza.setResult(new zzai(account != null ? Status.e : zzal.zza(), account));
    }
}
