/*
 * Three render functions for summary screens, all built the same way. Each gets a restartable
 * scope from `composer.s` with a fixed key and draws only when `E` returns true; otherwise it
 * calls `y()`. Two of them first build a `dirty` mask from `changed` and one comparison per
 * parameter. After drawing, the scope from `W()`, if any, has its `d` field set to an object
 * holding the original arguments.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ComposeNodes
import com.zalnelor.fireflybookdiary.ui.calendar.ColorsCallbacksContent

object SummaryComponents {
    /**
     * Draws a full-width row with 12f spacing. On the left is a 42f surface whose content is the
     * icon; beside it is a column of title text and caption text.
     */
    @JvmStatic
    fun renderStatCard(icon: p3.e_2, title: String, caption: String, composer: n2.v_2, changed: Int) {
        val restartable = composer.s(-2143048263)
        // For `icon`, `title` and `caption` in turn, each parameter adds 4, 32 or 256 when `M`
        // returns true, and 2, 16 or 128 otherwise. For example, only `icon` true gives `changed`
        // or 4 or 16 or 128.
        val dirty = changed or (if (restartable.M(icon)) 4 else 2) or (if (restartable.M(title)) 32 else 16) or (if (restartable.M(caption)) 256 else 128)
        // Mask 0x93 keeps bits 1, 2, 16 and 128. With all three comparisons false and bit 1 clear,
        // the masked value is exactly 146 and `E`'s second argument is false.
        if (restartable.E(dirty and 1, (dirty and 0x93) != 146)) {
            val tokens = restartable.x(u1.u1_2.a) as u1.t1_2
            val base = b3.r_2.a
            val rowModifier = androidx.compose.foundation.layout.s2_2.e(base, 1.0f)
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(androidx.compose.foundation.layout.j_2.g(12f),
                b3.c_2.j, restartable, 54)
            val rowKey = restartable.H()
            val rowLocals = restartable.Q()
            val rowMaterialized = kotlin.text.p_2.C(rowModifier, restartable)
            val constructor = b4.l_2.b
            restartable.u()
            if (restartable.S) {
                restartable.g(constructor)
            } else {
                restartable.D()
            }
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(rowPolicy, setMeasurePolicy, restartable)
            val setLocals = b4.l_2.e
            n2.b_2.q(rowLocals, setLocals, restartable)
            val setKeyHash = b4.l_2.g
            if (restartable.S || restartable.h() != rowKey) {
                ComposeNodes.updateKeyHash(rowKey, restartable, rowKey, setKeyHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(rowMaterialized, setModifier, restartable)
            u1.bb_2.a(androidx.compose.foundation.layout.s2_2.o(base, 42f), b1.e_2.b(16f), i3.q_2.c(0.72f, tokens.h), 0L, 0.0f,
                0.0f, null, w2.p_2.d(-987431240, ColoredIconContent(tokens, icon, 0), restartable), restartable, 12582918, 120)
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(3f),
                b3.c_2.m, restartable, 6)
            val columnKey = restartable.H()
            val columnLocals = restartable.Q()
            val columnMaterialized = kotlin.text.p_2.C(base, restartable)
            restartable.u()
            if (restartable.S) {
                restartable.g(constructor)
            } else {
                restartable.D()
            }
            n2.b_2.q(columnPolicy, setMeasurePolicy, restartable)
            n2.b_2.q(columnLocals, setLocals, restartable)
            if (restartable.S || restartable.h() != columnKey) {
                ComposeNodes.updateKeyHash(columnKey, restartable, columnKey, setKeyHash)
            }
            n2.b_2.q(columnMaterialized, setModifier, restartable)
            val typography = u1.gd.a
            val titleStyle = (restartable.x(typography) as u1.fd_2).i
            val titleWeight = o4.n.f
            // `(dirty shr 3) and 0xe` moves the title's 16/32 bits to 2/4; the caption call uses
            // `shr 6` for its 128/256 bits.
            u1.mc_2.b(title, null, tokens.q, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, restartable,
                ((dirty shr 3) and 0xe) or 0x180000, 0, 131002)
            val captionStyle = (restartable.x(typography) as u1.fd_2).l
            u1.mc_2.b(caption, null, tokens.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, restartable,
                (dirty shr 6) and 0xe, 0, 131066)
            // The two `U(true)` calls match the column and then the row opened by the two `u()`
            // blocks.
            restartable.U(true)
            restartable.U(true)
        } else {
            restartable.y()
        }
        val scope = restartable.W()
        if (scope != null) {
            // The stored object keeps the caller's `changed`, not `dirty`.
            scope.d = StatCardRecompose(icon, title, caption, changed, 0)
        }
    }

    @JvmStatic
    fun renderSection(onBack: kh.a_2, onAction: kh.a_2, composer: n2.v_2, changed: Int) {
        val restartable = composer.s(1343261800)
        // This is the same encoding for two parameters. Mask 0x13 equals 18 only when both `m`
        // checks are false and bit 1 is clear.
        val dirty = (if (restartable.m(onBack)) 4 else 2) or changed or (if (restartable.m(onAction)) 32 else 16)
        if (restartable.E(dirty and 1, (dirty and 0x13) != 18)) {
            val tokens = restartable.x(u1.u1_2.a) as u1.t1_2
            val insets = androidx.compose.foundation.layout.s0_2(0)
            u1.o8_2.a(null, w2.p_2.d(-40440020, CallbackLambda(18, onBack), restartable), null, null, null, 0, 0L, 0L, insets,
                w2.p_2.d(-1754309513, ColorsCallbacksContent(tokens, onAction, onBack, 19), restartable),
                restartable, 805306416, 253)
        } else {
            restartable.y()
        }
        val scope = restartable.W()
        if (scope != null) {
            scope.d = CallbackPairRecompose(onBack, onAction, changed, 3)
        }
    }

    @JvmStatic
    fun renderPlaceholder(changed: Int, composer: n2.v_2) {
        val restartable = composer.s(2120558377)
        // With no parameters, only `changed` matters: 0 makes `E`'s second argument false, and any
        // non-zero value makes it true.
        if (restartable.E(changed and 1, changed != 0)) {
            val tokens = restartable.x(u1.u1_2.a) as u1.t1_2
            val width = androidx.compose.foundation.layout.s2_2.e(b3.r_2.a, 1.0f)
            val shape = b1.e_2.b(24f)
            val color = i3.q_2.c(0.94f, tokens.p)
            val elevation = 1f
            u1.bb_2.a(width, shape, color, 0L, elevation, 0.0f, z.d_2.a(elevation, i3.q_2.c(0.1f, tokens.A)),
                SummaryLambdas.placeholderContent, restartable, 12607494, 40)
        } else {
            restartable.y()
        }
        val scope = restartable.W()
        if (scope != null) {
            scope.d = ChangedRecompose(changed, 26)
        }
    }
}
