/*
 * Holds a version number, a name and a list built from a map keyed by string, and writes the three
 * values into a Parcel as fields 1, 2 and 3. The map constructor turns each map entry into an i_2
 * that pairs the value with its key, which is the form j_2 builds when it writes its nested map.
 */
package com.google.android.gms.common.server.response;

import capture.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelBase;

import java.util.ArrayList;
import java.util.Map;

public final class h_2 extends ParcelBase {
    public static final Parcelable.Creator<h_2> CREATOR = new CreatorFactory(29);
    public final int a;
    public final String b;
    public final ArrayList c;

    public h_2(int i, String str, ArrayList arrayList) {
        this.a = i;
        this.b = str;
        this.c = arrayList;
    }

    public h_2(Map<String, a_2> map, String name) {
        this.a = 1;
        this.b = name;
        ArrayList<i_2> arrayList = null;
        // A null map leaves c null rather than empty. The list order follows the map's key
        // iteration, so for a HashMap it is not fixed.
        if (map != null) {
            arrayList = new ArrayList();
            for (String str : map.keySet()) {
                arrayList.add(new i_2((a_2) map.get(str), str));
            }
        }
        this.c = arrayList;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.a;
        int intSizeAndOffset = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.q0(parcel, 1, 4);
        parcel.writeInt(i2);
        org.jsoup.helper.j_2.k0(parcel, 2, this.b, false);
        org.jsoup.helper.j_2.p0(parcel, 3, this.c, false);
        org.jsoup.helper.j_2.s0(intSizeAndOffset, parcel);
    }
}
