/*
 * Holds one int value and a fixed mode, and on invoke(Object) runs the single operation that mode
 * picks. Modes 0 to 21 hand the value and the argument, cast to r7.b_2, to a static helper of
 * BookDao_Impl or MotivationDao_Impl, and mode 22 hands them to StatisticsDataLayer2.isInYear.
 * Modes 23 to 25 and the default work on the value directly, and any mode above 25 or below 0
 * lands in the default.
 */
package com.zalnelor.fireflybookdiary.data;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2;
import app.functions.l_2;
import qg.m0_2;
import u0.f0_2;
import w0.y0_2;
import y2.h_2;

public final class BookDaoIdAction implements l_2 {
    public final int mode;
    public final int value;

    /**
     * The int value comes first and the mode second, so new BookDaoIdAction(7, 23) compares book
     * ids with 7.
     */
    public BookDaoIdAction(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return BookDao_Impl.x(this.value, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.h(this.value, (r7.b_2) obj);
            case 2:
                return BookDao_Impl.c0(this.value, (r7.b_2) obj);
            case 3:
                return BookDao_Impl.b(this.value, (r7.b_2) obj);
            case 4:
                return BookDao_Impl.B(this.value, (r7.b_2) obj);
            case 5:
                return BookDao_Impl.m0(this.value, (r7.b_2) obj);
            case 6:
                return BookDao_Impl.w(this.value, (r7.b_2) obj);
            case 7:
                return BookDao_Impl.r(this.value, (r7.b_2) obj);
            case 8:
                return BookDao_Impl.i1(this.value, (r7.b_2) obj);
            case 9:
                return BookDao_Impl.Z(this.value, (r7.b_2) obj);
            case 10:
                return BookDao_Impl.E0(this.value, (r7.b_2) obj);
            case 11:
                return BookDao_Impl.b0(this.value, (r7.b_2) obj);
            case 12:
                return BookDao_Impl.p(this.value, (r7.b_2) obj);
            case 13:
                return BookDao_Impl.a0(this.value, (r7.b_2) obj);
            case 14:
                return BookDao_Impl.N(this.value, (r7.b_2) obj);
            case 15:
                return BookDao_Impl.O0(this.value, (r7.b_2) obj);
            case 16:
                return BookDao_Impl.s(this.value, (r7.b_2) obj);
            case 17:
                return BookDao_Impl.n0(this.value, (r7.b_2) obj);
            case 18:
                return BookDao_Impl.O(this.value, (r7.b_2) obj);
            case 19:
                return BookDao_Impl.l0(this.value, (r7.b_2) obj);
            case 20:
                return BookDao_Impl.f(this.value, (r7.b_2) obj);
            case 21:
                return MotivationDao_Impl.i(this.value, (r7.b_2) obj);
            case 22:
                return StatisticsDataLayer2.isInYear(this.value, (qg.y_2) obj);
            case 23:
                Book book = (Book) obj;
                // getClass() dereferences the argument, so a null book fails here with a
                // NullPointerException; with value 5, a book of id 7 yields true and a book of id
                // 5 yields false.
                book.getClass();
                return book.getId() > ((long) this.value);
            // Unboxing rejects a null argument; otherwise the index itself is ignored and every
            // call throws with the stored value in the message.
            case 24:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.value + ".");
            case 25:
                y0_2 scope = (y0_2) obj;
                h_2 snapshotCurrentSnapshot = kd.b_2.o();
                l_2 functionOnStateRestore = snapshotCurrentSnapshot != null ? snapshotCurrentSnapshot.e() : null;
                kd.b_2.s(snapshotCurrentSnapshot, kd.b_2.q(snapshotCurrentSnapshot), functionOnStateRestore);
                // -1 means no explicit count was set; two items are scheduled then
                int count = scope.b() == -1 ? 2 : scope.b();
                // With count 2 and value 10 this calls scope.a(10) then scope.a(11); if scope.b()
                // returns 0, no call is made.
                for (int i = 0; i < count; i++) {
                    scope.a(this.value + i);
                }
                return m0_2.a;
            // Unboxing rejects null, then the argument is dropped and the stored value returned,
            // so the result does not depend on the index passed in.
            default:
                ((Integer) obj).intValue();
                return Integer.valueOf(this.value);
        }
    }

    /**
     * The first parameter is not stored; this constructor only fixes the mode at 25 for the loop
     * branch.
     */
    public BookDaoIdAction(f0_2 scope, int i) {
        this.mode = 25;
        this.value = i;
    }
}
