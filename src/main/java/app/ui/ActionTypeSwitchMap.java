/*
 * Builds, once at class load, a table from c1_2 ordinal to the case number a switch uses. Ordinals
 * 0 to 48 each receive exactly one of the numbers 1 to 49, so any ordinal from 49 upward keeps 0.
 * Each write sits in its own try that catches NoSuchFieldError.
 */
package app.ui;

import app.ui.c1_2;

public abstract class ActionTypeSwitchMap {
    // Case number for each command ordinal; unmapped entries stay 0.
    public static final int[] commandCases;

    static {
        // The array length follows c1_2.values(), so the constant indices below assume at least 49
        // entries.
        int[] cases = new int[c1_2.values().length];
        try {
            // Index 17 maps to case 1 and index 18 to case 2; the numbers follow a fixed order,
            // not ordinal order.
            cases[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[18] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[19] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 0 to 5 map to cases 4 to 9, with 2 and 3 swapped and 4 and 5 swapped, so
            // ordinal 3 gives 6.
            cases[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[5] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cases[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cases[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            cases[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            cases[6] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            cases[7] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            cases[8] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            cases[9] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            cases[15] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            cases[16] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            cases[20] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            cases[21] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            cases[22] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            cases[23] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            cases[24] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            cases[25] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 44 and 45 map to cases 26 and 27, ahead of ordinal 26, which gets 28.
            cases[44] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            cases[45] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            cases[26] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            cases[27] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            cases[28] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            cases[35] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            cases[36] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 38 and 37 are swapped here: 38 gives case 33 and 37 gives 34.
            cases[38] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            cases[37] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            cases[39] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            cases[40] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            cases[41] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            cases[42] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            cases[29] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            cases[30] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            cases[31] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            cases[32] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            cases[33] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            cases[34] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            cases[43] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            cases[46] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            cases[47] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            cases[48] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 12 gets the last case, 49, even though its index is small.
            cases[12] = 49;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been written, so readers never see a
        // partly filled array.
        commandCases = cases;
    }
}
