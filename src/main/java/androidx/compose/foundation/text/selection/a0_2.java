/*
 * A multi-role holder whose tag a, set by the constructor, decides what the int fields b, c, d and
 * the object e mean. With tag 0, b and c are text offsets, d is a previous offset, and e is a
 * TextLayoutInfo. With tag 2, e is a SelectionTable and c and d are base indexes into its offsets
 * and objects arrays. The ring-buffer method treats e as an Object array, b as the head, c as the
 * tail and d as the index mask.
 */
package androidx.compose.foundation.text.selection;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import coroutine.Entry;
import storage.SelectionTable;
import storage.Storage;
import textlayout.TextLayoutInfo;

public final class a0_2 implements Storage {
    public final int a;
    public int b;
    public int c;
    public int d;
    public Object e;

    public a0_2(SelectionTable table) {
        this.a = 2;
        this.e = table;
    }

    public a0_2(int i) {
        this.a = i;
    }

    public a0_2(int i, int i2, int i3, TextLayoutInfo textLayout) {
        this.a = 0;
        this.b = i;
        this.c = i2;
        this.d = i3;
        this.e = textLayout;
    }

    // Ring buffer: the backing array doubles once the tail catches up with the head.
    public void a(Entry entry) {
        Object[] objArr = (Object[]) this.e;
        objArr[this.c] = entry;
        // Wrapping with mask d needs the capacity to be a power of two. For example, with capacity
        // 8 and mask 7, a tail of 7 advances to 8 & 7 = 0.
        int i = this.d & (this.c + 1);
        this.c = i;
        int i2 = this.b;
        if (i == i2) {
            int length = objArr.length;
            int i3 = length - i2;
            int i4 = length << 1;
            // Doubling a length of 2^30 or more overflows to a negative int. In that case the
            // message goes to a_2.k and the buffer is not grown.
            if (i4 < 0) {
                com.google.gson.a_2.k("Max array capacity exceeded");
                return;
            }
            Object[] objArr2 = new Object[i4];
            // Two copies move the old contents into the doubled array. Afterwards the head is 0,
            // the tail is the old length, and the mask is the new capacity minus one.
            kotlin.collections.m_2.I(objArr, 0, objArr2, i2, length);
            kotlin.collections.m_2.I((Object[]) this.e, i3, objArr2, 0, this.b);
            this.e = objArr2;
            this.b = 0;
            this.c = length;
            this.d = i4 - 1;
        }
    }

    public c0_2 b(int i) {
        // The resulting c0_2 pairs offset i with the value from h0_2.n and a fixed third value of
        // 1.
        return new c0_2(h0_2.n((TextLayoutInfo) this.e, i), i, 1L);
    }

    public int c() {
        // Gives the distance from c up to d, which is negative when c is greater than d.
        return this.d - this.c;
    }

    public int d(int i) {
        // Index i is relative to base c, so entry i is offsets[c + i]. A sum past the array end
        // throws.
        return ((SelectionTable) this.e).offsets[this.c + i];
    }

    public Object e(int i) {
        return ((SelectionTable) this.e).objects[this.d + i];
    }

    @Override
    public String toString() {
        // Only tags 0 and 3 have their own text. Every other tag uses Object's default string.
        switch (this.a) {
            case 0:
                StringBuilder sb = new StringBuilder("SelectionInfo(id=1, range=(");
                sb.append(this.b);
                sb.append('-');
                TextLayoutInfo textLayout = (TextLayoutInfo) this.e;
                sb.append(h0_2.n(textLayout, this.b));
                sb.append(',');
                sb.append(this.c);
                sb.append('-');
                sb.append(h0_2.n(textLayout, this.c));
                sb.append("), prevOffset=");
                return CommonHelpers.appendInt(sb, this.d, ')');
            case 3:
                return "";
            default:
                return super.toString();
        }
    }
}
