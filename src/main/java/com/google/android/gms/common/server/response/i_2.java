/*
 * Pairs a string key with one value object and a version number, and writes the version, key and
 * value into a Parcel as fields 1, 2 and 3. The two-argument constructor fixes the version at 1,
 * which is the form h_2 builds from each map entry.
 */
package com.google.android.gms.common.server.response;

import capture.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelBase;

public final class i_2 extends ParcelBase {
    public static final Parcelable.Creator<i_2> CREATOR = new CreatorFactory(27);
    public final int a;
    public final a_2 c;
    public final String b;

    public i_2(a_2 field, String str, int i) {
        this.a = i;
        this.b = str;
        this.c = field;
    }

    public i_2(a_2 field, String str) {
        this.a = 1;
        this.b = str;
        this.c = field;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.a;
        int intSizeAndOffset = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.q0(parcel, 1, 4);
        parcel.writeInt(i2);
        org.jsoup.helper.j_2.k0(parcel, 2, this.b, false);
        // The write flags i are passed on, so the nested value is written with the same flags as
        // this object.
        org.jsoup.helper.j_2.j0(parcel, 3, this.c, i, false);
        org.jsoup.helper.j_2.s0(intSizeAndOffset, parcel);
    }
}
