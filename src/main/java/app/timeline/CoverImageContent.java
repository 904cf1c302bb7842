/*
 * Two-argument function that picks an image call for a book and returns m0_2.a. A non-null
 * coverUrl goes to g8.m_2.c; otherwise the ic_launcher_foreground drawable goes to i_2.d. Both
 * calls also receive host.bookTitle.
 */
package app.timeline;

import androidx.compose.foundation.layout.s2_2;

import com.zalnelor.fireflybookdiary.R;

import app.compose.v_2;

import qg.m0_2;

public final class CoverImageContent implements kh.p_2 {
    public final int kind;

    public final Object coverUrl;

    public final TimelineSessionUi host;

    /**
     * Arguments arrive as cover, host and kind. host must be non-null by the time invoke runs,
     * because invoke reads its bookTitle.
     */
    public CoverImageContent(Object obj, TimelineSessionUi host, int kind) {
        this.kind = kind;
        this.coverUrl = obj;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 and every other kind run the same steps and differ only in the integer keys
        // passed to N.
        switch (this.kind) {
            case 0: {
                v_2 composer = (v_2) p1;
                int changed = (Integer) p2;
                // Example: changed 2 gives E(0, false) and changed 3 gives E(1, true). When E
                // returns false, y is called and neither image call is made.
                if (!composer.E(changed & 1, (changed & 3) != 2)) {
                    composer.y();
                    break;
                } else if (this.coverUrl != null) {
                    // Each branch opens with N and a key of its own, and closes with F before
                    // break.
                    composer.N(1203826203);
                    g8.m_2.c(this.coverUrl, host.bookTitle, s2_2.c(b3.r_2.a, 1.0F), androidx.compose.ui.layout.p_2.a, composer, 1573248, 4024);
                    composer.F();
                    break;
                } else {
                    // Falls back to the launcher artwork when there is no cover.
                    composer.N(1204101018);
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_launcher_foreground, 0, composer), host.bookTitle, s2_2.c(b3.r_2.a, 1.0F), null, androidx.compose.ui.layout.p_2.b, 0.0F, composer, 24960, 104);
                    composer.F();
                    break;
                }
            }
            default: {
                v_2 composer = (v_2) p1;
                int changed = (Integer) p2;
                if (!composer.E(changed & 1, (changed & 3) != 2)) {
                    composer.y();
                    break;
                } else if (this.coverUrl != null) {
                    composer.N(1841113627);
                    g8.m_2.c(this.coverUrl, host.bookTitle, s2_2.c(b3.r_2.a, 1.0F), androidx.compose.ui.layout.p_2.a, composer, 1573248, 4024);
                    composer.F();
                    break;
                } else {
                    composer.N(1841388442);
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(R.drawable.ic_launcher_foreground, 0, composer), host.bookTitle, s2_2.c(b3.r_2.a, 1.0F), null, androidx.compose.ui.layout.p_2.b, 0.0F, composer, 24960, 104);
                    composer.F();
                    break;
                }
            }
        }
        return m0_2.a;
    }
}
