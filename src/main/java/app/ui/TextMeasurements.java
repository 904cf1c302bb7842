/*
 * Measures text with a given style and returns its size packed into one long, with width in the
 * upper half and height in the lower half.
 */
package app.ui;

import app.ui.h1_2;

public abstract class TextMeasurements {
    public static final String placeholderText = kotlin.text.v_2.P(10, "H");

    // Packs the measured width and height into one long.
    public static final long measureSize(l4.x0_2 style, c5.c_2 density, o4.e_2 fontResolver, String text, int maxLines) {
        l4.a_2 paragraph = l4.z_2.a(text, style, c5.b_2.b(0, 0, 15), density, fontResolver, maxLines, 64);
        // The lower half is masked to 32 bits so that a negative value cannot overwrite the upper
        // half; for example, width 120 and height 18 pack as (120 << 32) | 18.
        return ((long) h1_2.n(((s4.c_2) paragraph.c).b()) << 32) | (h1_2.n(paragraph.d()) & 4294967295L);
    }

    public static long measureDefaultSize(l4.x0_2 style, c5.c_2 density, o4.e_2 fontResolver) {
        // Measures placeholderText on one line, which gives a default size without any real
        // content.
        return measureSize(style, density, fontResolver, placeholderText, 1);
    }
}
