/*
 * Stores two ints and a selector; selectors 0 to 2 pass both ints to a BookDao_Impl range query,
 * and any other selector packs them into one long.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class IntPairDaoAction implements l_2 {
    public final int first;
    public final int second;
    public final int selector;

    public IntPairDaoAction(int i, int i2, int i3) {
        this.selector = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.queryPagesBetween(this.first, this.second, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.queryReadingDaysBetween(this.first, this.second, (r7.b_2) obj);
            case 2:
                return BookDao_Impl.countBooksFinishedBetween(this.first, this.second, (r7.b_2) obj);
            default:
                ((c5.c_2) obj).getClass();
                // first fills the high 32 bits and second the low 32; the mask stops a negative
                // second from spreading ones upward, so first 3 and second -1 give
                // 0x00000003FFFFFFFF.
                return new c5.m_2(((long) this.first << 32) | (this.second & 4294967295L));
        }
    }
}
