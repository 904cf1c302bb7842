/*
 * Lays out a summary snapshot's books through u0.b_2.b with 12-unit spacing, using a
 * SummaryBookListContent as the item content whose variant mirrors this object's: 0 for variant 0
 * and 1 for any other. A content object returned by composer.h is reused unless the snapshot or
 * callback check returns true or composer.h returns n2.u_2.a. In either of those cases a new one
 * is built and passed to composer.G.
 */
package app.summary;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.j_2;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

public final class SummaryCardContent implements kh.q_2 {

    public final int variant;

    public final ReadingSummarySnapshot snapshot;

    public final kh.l_2 onBookClick;

    /**
     * The variant is the last constructor argument, unlike SummaryBookContent, where it comes
     * first.
     */
    public SummaryCardContent(ReadingSummarySnapshot readingSummarySnapshot, kh.l_2 function1, int i) {
        this.variant = i;
        this.snapshot = readingSummarySnapshot;
        this.onBookClick = function1;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.E(changed & 1, (changed & 17) != 16)) {
                    h_2 spacing = j_2.g(12);
                    ReadingSummarySnapshot readingSummarySnapshot = this.snapshot;
                    // The non-short-circuit | makes the second call run even when the first
                    // already returns true.
                    boolean invalid = composer.m(readingSummarySnapshot) | composer.M(this.onBookClick);
                    Object content = composer.h();
                    if (invalid || content == n2.u_2.a) {
                        content = new SummaryBookListContent(readingSummarySnapshot, this.onBookClick, 0);
                        composer.G(content);
                    }
                    // Both branches pass the same fixed flags, 24576 and 495; they differ only in
                    // the variant given to SummaryBookListContent.
                    u0.b_2.b(null, null, null, spacing, null, null, false, null, (kh.l_2) content, composer, 24576, 495);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            default:
                n2.v_2 composer2 = (n2.v_2) obj2;
                int changed2 = ((Integer) obj3).intValue();
                if (composer2.E(changed2 & 1, (changed2 & 17) != 16)) {
                    h_2 spacing2 = j_2.g(12);
                    ReadingSummarySnapshot readingSummarySnapshot2 = this.snapshot;
                    boolean invalid2 = composer2.m(readingSummarySnapshot2) | composer2.M(this.onBookClick);
                    Object content2 = composer2.h();
                    if (invalid2 || content2 == n2.u_2.a) {
                        content2 = new SummaryBookListContent(readingSummarySnapshot2, this.onBookClick, 1);
                        composer2.G(content2);
                    }
                    u0.b_2.b(null, null, null, spacing2, null, null, false, null, (kh.l_2) content2, composer2, 24576, 495);
                } else {
                    composer2.y();
                }
                return qg.m0_2.a;
        }
    }
}
