/*
 * Composable body with two shapes chosen by kind: kind 0 passes a tag text, a size and a delete
 * callback to QuoteAddComposables.removableTag, and any other kind passes a modifier, a size and
 * content to u1.x8_2.c.
 */
package app.firefly.ui;

public final class SectionContent6 implements kh.p_2 {
    public final int kind;
    public final Object content;
    public final float size;
    public final qg.m_2 body;

    /**
     * The fourth argument is not stored; content and body must have the types that kind expects,
     * or invoke throws ClassCastException.
     */
    public SectionContent6(Object obj, float f, qg.m_2 lambda, int i, int kind) {
        this.kind = kind;
        this.content = obj;
        this.size = f;
        this.body = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String text = (String) this.content;
                kh.l_2 onDelete = (kh.l_2) this.body;
                n2.v_2 composer = (n2.v_2) obj;
                ((Integer) obj2).getClass();
                int changedParameter = n2.b_2.t(1);
                QuoteAddComposables.removableTag(text, this.size, onDelete, composer, changedParameter);
                break;
            default:
                b3.s_2 modifier = (b3.s_2) this.content;
                w2.c_2 content = (w2.c_2) this.body;
                n2.v_2 composer2 = (n2.v_2) obj;
                ((Integer) obj2).getClass();
                int changedParameter2 = n2.b_2.t(385);
                u1.x8_2.c(modifier, this.size, content, composer2, changedParameter2);
                break;
        }
        return qg.m0_2.a;
    }
}
