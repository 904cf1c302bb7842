/*
 * Builds one int table per enum, once, when the class is initialised. Each table is sized to that
 * enum's constant count and gets case numbers 1, 2, 3 and so on at chosen ordinals. The numbers
 * follow the order of the assignments below, not the ordinals, and any ordinal left unassigned
 * keeps Java's default of 0.
 */
package app.export;

import app.quote.QuoteAlignment;
import app.quote.QuoteStyle;

// Ordinal lookup tables for switches over the export enums.
public abstract class EnumSwitchMaps {
    /**
     * Indexed by ExportType ordinal: 0→1, 5→2, 1→3, 3→4, while ordinals 2 and 4 stay 0. The store
     * at index 5 needs ExportType to have at least six constants.
     */
    public static final int[] $SwitchMap$app$export$ExportType;

    static {
        int[] iArr = new int[ExportType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[5] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$export$ExportType = iArr;
        // ShareTarget ordinals 0 and 1 take 1 and 2.
        int[] iArr2 = new int[ShareTarget.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        // The ExportLayout, QuoteAlignment, CardSize and CardStyle tables each map ordinal n to n
        // + 1 for n from 0 to 2. CardFont does the same for 0 to 4.
        int[] iArr3 = new int[ExportLayout.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        // QuoteStyle uses a different order: ordinal 4 gets 1, ordinals 1 to 3 get 2 to 4, and
        // ordinal 0 gets 5, so the enum needs at least five constants.
        int[] iArr4 = new int[QuoteStyle.values().length];
        try {
            iArr4[4] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr4[1] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr4[2] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr4[3] = 4;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr4[0] = 5;
        } catch (NoSuchFieldError unused14) {
        }
        int[] iArr5 = new int[QuoteAlignment.values().length];
        try {
            iArr5[0] = 1;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr5[1] = 2;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr5[2] = 3;
        } catch (NoSuchFieldError unused17) {
        }
        int[] iArr6 = new int[CardSize.values().length];
        try {
            iArr6[0] = 1;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr6[1] = 2;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            iArr6[2] = 3;
        } catch (NoSuchFieldError unused20) {
        }
        int[] iArr7 = new int[CardStyle.values().length];
        try {
            iArr7[0] = 1;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            iArr7[1] = 2;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            iArr7[2] = 3;
        } catch (NoSuchFieldError unused23) {
        }
        int[] iArr8 = new int[CardFont.values().length];
        try {
            iArr8[0] = 1;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            iArr8[1] = 2;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            iArr8[2] = 3;
        } catch (NoSuchFieldError unused26) {
        }
        try {
            iArr8[3] = 4;
        } catch (NoSuchFieldError unused27) {
        }
        try {
            iArr8[4] = 5;
        } catch (NoSuchFieldError unused28) {
        }
    }
}
