package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import annotations.NeverNull;

import com.google.android.gms.common.internal.p0_2;

import creators.ParcelCreator;

import org.jsoup.helper.j_2;

public final class PhoneAuthCredential extends AuthCredential implements Cloneable {
    @NeverNull
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new ParcelCreator(15);

    /**
     * This is the only non-final field, so it can change after construction while the other four
     * stay fixed.
     */
    public boolean instantVerification;
    public final String sessionInfo;
    public final String smsCode;
    public final String temporaryProof;
    public final String phoneNumber;

    public PhoneAuthCredential(boolean instantVerification, String sessionInfo, String smsCode, String temporaryProof, String phoneNumber) {
        // The condition given to p0_2.a holds only if sessionInfo and smsCode are both non-empty,
        // or temporaryProof and phoneNumber are both non-empty. For example, sessionInfo "s" with
        // temporaryProof "t" and nothing else fails both pairs.
        p0_2.a("Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.", !(TextUtils.isEmpty(sessionInfo) || TextUtils.isEmpty(smsCode)) || !(TextUtils.isEmpty(temporaryProof) || TextUtils.isEmpty(phoneNumber)));
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.temporaryProof = temporaryProof;
        this.instantVerification = instantVerification;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object clone() {
        // Rather than calling Object.clone, this calls the constructor, so the pairing check runs
        // again and the copy takes the current instantVerification value.
        return new PhoneAuthCredential(this.instantVerification, this.sessionInfo, this.smsCode, this.temporaryProof, this.phoneNumber);
    }

    @Override
    public final String getProviderId() {
        return "phone";
    }

    @Override
    public final AuthCredential copy() {
        return (PhoneAuthCredential) clone();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Positions 1, 2, 4, 5 and 6 are used and 3 is skipped; position 5 is written by hand as a
        // q0 call with 4, then the boolean as an int, 1 for true and 0 for false.
        int start = j_2.r0(20293, parcel);
        j_2.k0(parcel, 1, this.sessionInfo, false);
        j_2.k0(parcel, 2, this.smsCode, false);
        j_2.k0(parcel, 4, this.temporaryProof, false);
        j_2.q0(parcel, 5, 4);
        parcel.writeInt(this.instantVerification ? 1 : 0);
        j_2.k0(parcel, 6, this.phoneNumber, false);
        j_2.s0(start, parcel);
    }
}
