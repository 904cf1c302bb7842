/*
 * Supplies three content variants, selected by the constructor that built the object, each drawn
 * from the untyped payload plus the highlighted and owned flags. Variant 0 draws an icon and a
 * finish label colored from a color scheme. Variant 1 draws an optional leading element and a
 * label taken from a resource or from a product. Variant 2 wraps a bitmap in a bordered rounded
 * surface whose content is BitmapCardContent.
 */
package app.firefly.ui;

import android.graphics.Bitmap;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.BitmapCardContent;

public final class ReadingActionContent implements kh.q_2 {
    /**
     * Holds a Bitmap, a color scheme or a product, depending on variant. Each case casts it back
     * to the type its own constructor stored, so the casts match.
     */
    public final Object payload;
    public final int variant;
    public final boolean highlighted;
    public final boolean owned;

    /**
     * Parameter types pick the variant: a bitmap first gives 2, a color scheme in the middle gives
     * 0, and a product last gives 1.
     */
    public ReadingActionContent(Bitmap bitmap, boolean z, boolean z2) {
        this.variant = 2;
        this.payload = bitmap;
        this.highlighted = z;
        this.owned = z2;
    }

    public ReadingActionContent(boolean z, u1.t1_2 colorScheme, boolean z2) {
        this.variant = 0;
        this.highlighted = z;
        this.payload = colorScheme;
        this.owned = z2;
    }

    public ReadingActionContent(boolean z, boolean z2, rf.c_2 product) {
        this.variant = 1;
        this.highlighted = z;
        this.owned = z2;
        this.payload = product;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        b3.r_2 modifierCompanion = b3.r_2.a;
        switch (this.variant) {
            case 0: {
                u1.t1_2 colorScheme = (u1.t1_2) this.payload;
                long j = colorScheme.d;
                long j2 = colorScheme.b;
                n2.v_2 $composer = (n2.v_2) obj2;
                int $dirty = (Integer) obj3;
                if ($composer.E($dirty & 1, ($dirty & 17) != 16)) {
                    // The icon and the label both use scheme field b when highlighted and field d
                    // otherwise.
                    u1.r5_2.b(mh.a_2.J(), null, null, this.highlighted ? j2 : j, $composer, 48, 4);
                    // owned selects z.d_2.G(16) for the label, and not owned selects z.d_2.G(18).
                    u1.mc_2.b(com.zalnelor.fireflybookdiary.data.a_2.f(modifierCompanion, 10, $composer, R.string.reading_session_action_finish, $composer), null, this.highlighted ? j2 : j, this.owned ? z.d_2.G(16) : z.d_2.G(18), null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262058);
                } else {
                    $composer.y();
                }
                break;
            }
            case 1: {
                rf.c_2 product = (rf.c_2) this.payload;
                n2.v_2 use = (n2.v_2) obj2;
                int $dirty = (Integer) obj3;
                if (use.E($dirty & 1, ($dirty & 17) != 16)) {
                    // The leading element and the element sized 8 after it appear only when
                    // highlighted. Each branch calls N with its own key, and the shared F follows.
                    if (this.highlighted) {
                        use.N(51448096);
                        u1.c8_2.a(androidx.compose.foundation.layout.s2_2.o(modifierCompanion, 18), ((u1.t1_2) use.x(u1.u1_2.a)).b, 2, 0L, 0, 0.0f, use, 390, 56);
                        androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.o(modifierCompanion, 8), use);
                    } else {
                        use.N(41112913);
                    }
                    use.F();
                    String label;
                    // Owned items show a fixed resource string. Otherwise the label is built from
                    // product.p inside its own N/F pair.
                    if (this.owned) {
                        label = v9.b_2.g(use, 51806704, R.string.p53_owned_primary_action, use);
                    } else {
                        use.N(51908508);
                        label = a.a_2.A(product.p, use);
                        use.F();
                    }
                    l4.x0_2 textStyle = ((u1.fd_2) use.x(u1.gd.a)).i;
                    u1.mc_2.b(label, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, textStyle, use, 1572864, 0, 131006);
                } else {
                    use.y();
                }
                break;
            }
            // The constructors set only 0, 1 or 2, so this case is reached only by the bitmap
            // constructor.
            default: {
                Bitmap bitmap = (Bitmap) this.payload;
                n2.v_2 $composer = (n2.v_2) obj2;
                int $dirty = (Integer) obj3;
                if ($composer.E($dirty & 1, ($dirty & 17) != 16)) {
                    b3.s_2 modifierK = androidx.compose.foundation.layout.k_2.w(androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f), 12);
                    b1.d_2 shapeA = b1.e_2.b(28);
                    n2.r4_2 localColorScheme = u1.u1_2.a;
                    // The fill applies 0.44 to scheme field p. The border has width 1 and applies
                    // 0.28 to field B.
                    long jC = i3.q_2.c(0.44f, ((u1.t1_2) $composer.x(localColorScheme)).p);
                    m0.s_2 border = z.d_2.a(1, i3.q_2.c(0.28f, ((u1.t1_2) $composer.x(localColorScheme)).B));
                    float f = 0;
                    u1.bb_2.a(modifierK, shapeA, jC, 0L, f, f, border, w2.p_2.d(2069508044, new BitmapCardContent(bitmap, this.highlighted, this.owned, 5), $composer), $composer, 12804102, 8);
                } else {
                    $composer.y();
                }
                break;
            }
        }
        return qg.m0_2.a;
    }
}
