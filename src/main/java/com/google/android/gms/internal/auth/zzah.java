/*
 * A callback base created with the IWorkAccountCallback descriptor. Both of its callbacks throw
 * UnsupportedOperationException, so a subclass must override whichever one the service calls, as
 * zzad does for zzb.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import annotations.MayBeNull;

import workaccount.BinderStub;

class zzah extends BinderStub {
    public zzah() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override
    public void zzb(@MayBeNull Account account) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(boolean z) {
        throw new UnsupportedOperationException();
    }
}
