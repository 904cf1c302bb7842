/*
 * Holds a two-level map from an outer name to a map from field key to value object, along with a
 * version number and a string c. The constructor rebuilds that map from a list of h_2 entries,
 * each holding i_2 key/value pairs. writeToParcel turns the map back into such a list, so the
 * parcel form is a list while the in-memory form is nested HashMaps. After the map is built, every
 * value gets a back-reference to this object through its X field.
 */
package com.google.android.gms.common.server.response;

import capture.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelBase;

import com.google.android.gms.common.internal.p0_2;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class j_2 extends ParcelBase {
    public static final Parcelable.Creator<j_2> CREATOR = new CreatorFactory(28);
    public final int a;
    public final HashMap b;
    public final String c;

    /**
     * A duplicate outer name, or a duplicate key within one entry, keeps only the last one,
     * because HashMap.put replaces the earlier value. For example, two entries both named "A"
     * yield one outer key whose inner map comes from the second entry.
     */
    public j_2(int i, String str, ArrayList arrayList) {
        this.a = i;
        HashMap hashMap = new HashMap();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            h_2 entry = (h_2) arrayList.get(i2);
            String str2 = entry.b;
            ArrayList arrayList2 = entry.c;
            HashMap hashMap2 = new HashMap();
            p0_2.g(arrayList2);
            int size2 = arrayList2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                i_2 fieldEntry = (i_2) arrayList2.get(i3);
                hashMap2.put(fieldEntry.b, fieldEntry.c);
            }
            hashMap.put(str2, hashMap2);
        }
        this.b = hashMap;
        p0_2.g(str);
        this.c = str;
        // This pass runs only after b is fully built, so that each value in every inner map points
        // to this instance.
        Iterator it = this.b.keySet().iterator();
        while (it.hasNext()) {
            Map map = (Map) this.b.get((String) it.next());
            for (String str3 : (Set<String>) map.keySet()) {
                a_2 field = (a_2) map.get(str3);
                field.X = this;
            }
        }
    }

    /**
     * Each outer name is followed by ":\n", then each inner key with a two-space indent and ": ",
     * then the value's own toString. No newline is added after a value, so consecutive entries run
     * together.
     */
    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        HashMap hashMap = this.b;
        for (String str : (Set<String>) hashMap.keySet()) {
            sb.append(str);
            sb.append(":\n");
            Map map = (Map) hashMap.get(str);
            for (String str2 : (Set<String>) map.keySet()) {
                CommonHelpers.appendThree(sb, "  ", str2, ": ");
                Object obj = map.get(str2);
                sb.append(obj);
            }
        }
        String sb2 = sb.toString();
        return sb2;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.a;
        int intSizeAndOffset = org.jsoup.helper.j_2.r0(20293, parcel);
        org.jsoup.helper.j_2.q0(parcel, 1, 4);
        parcel.writeInt(i2);
        // The list order follows HashMap iteration, so it may differ from the order the
        // constructor received.
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = this.b;
        for (String str : (Set<String>) hashMap.keySet()) {
            arrayList.add(new h_2((Map) hashMap.get(str), str));
        }
        org.jsoup.helper.j_2.p0(parcel, 2, arrayList, false);
        org.jsoup.helper.j_2.k0(parcel, 3, this.c, false);
        org.jsoup.helper.j_2.s0(intSizeAndOffset, parcel);
    }
}
