/*
 * Draws firefly-and-forest themed decorations for Compose screens and picks theme-dependent colors
 * for switches, cards and text. The composables read the current ThemeStyle from
 * BookDiaryTheme.rippleTheme and the color scheme from u1_2.a. The animated ones set up pulse and
 * drift values on a named transition and hand them to a draw block that is cached and rebuilt only
 * when its inputs report a change. drawForestScene and drawFireflyShape paint glows, branches,
 * leaves and fireflies, with positions and sizes packed into a Long: x as float bits in the high
 * 32 bits and y in the low 32 bits. localizedString resolves a string resource, optionally through
 * a context configured for a requested locale tag.
 */
package app.calendar

import app.belvadex.q0_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.text.selection.j0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.l0_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.CommonHelpers
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarComposeLambda
import app.firefly.ui.lo
import java.util.Arrays
import java.util.Locale
import app.animation.y0_2
import kotlin.math.cos
import kotlin.math.sin
import app.material.cb_2
import app.material.d5_2
import app.material.h8_2
import app.material.i7_2
import app.material.t1_2
import app.material.u1_2
import app.material.xb_2
import app.material.y8_2
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import y1.o0_2

/**
 * Each of these seven values wraps a result of hf.p_2 or gf.g0_2 called with its own small integer
 * (14 and 15 for hf.p_2, 22 through 26 for gf.g0_2), together with false and a fixed integer key
 * that differs for every value.
 */
val spinnerContent: w2.c_2 = w2.c_2(hf.p_2(14), false, -502418800)
val switchContent: w2.c_2 = w2.c_2(gf.g0_2(22), false, 70174061)
val firstRunContent: w2.c_2 = w2.c_2(hf.p_2(15), false, 2004022875)
val lumiHeaderContent: w2.c_2 = w2.c_2(gf.g0_2(23), false, -2126443578)
val lumiMascotContent: w2.c_2 = w2.c_2(gf.g0_2(24), false, -808986132)
val lumiScreenContent: w2.c_2 = w2.c_2(gf.g0_2(25), false, -50402618)
val lumiSceneContent: w2.c_2 = w2.c_2(gf.g0_2(26), false, -286133890)

/**
 * Builds one party from four packed color integers, an emitter and a position of 0.3, and passes
 * it in a list with a modifier from s2_2.c over the default modifier at 1.0f; the modifier
 * argument itself is never read in this branch.
 */
fun celebrationConfetti(modifier: b3.s_2, composer: n2.v_2, changed: Int) {
    var currentModifier = modifier
    val comp = composer.s(305329041)
    // the modifier is always treated as its default
    val dirty = changed or 6
    // Because 6 is OR-ed in, dirty and 3 equals (changed and 1) or 2, so the second argument is
    // true exactly when bit 0 of changed is set; changed = 0 gives 2 and therefore false.
    if (comp.E(dirty and 1, (dirty and 3) != 2)) {
        val colors = listOf(16572810, 16740973, 16003181, 11832815)
        val emitter = oi.b_2()
        emitter.a = 100L
        // Long division runs first: 100 / 100 is 1, then 1 / 1000.0f stores 0.001f in b.
        emitter.b = 100L / 100 / 1000.0f
        val position = ni.f_2(0.3)
        val party = ni.b_2(colors, position, emitter)
        val defaultModifier = b3.r_2.a
        androidx.work.impl.r_2.b(0, s2_2.c(defaultModifier, 1.0f), listOf(party), comp)
        // Whenever this branch runs, the value stored into the scope below is built from the
        // default modifier rather than the caller's one.
        currentModifier = defaultModifier
    } else {
        comp.y()
    }
    val scope = comp.W()
    if (scope != null) {
        // The trailing integer given to hf.h_2 differs per call site in this file: 1 here, 2 and 3
        // in lumiForestHeader, 4 and 5 in lumiMascotWatermark.
        scope.d = hf.h_2(currentModifier, changed, 1)
    }
}

/**
 * Under Lumi Forest it builds its own sixteen-color set and a target scale of 1.035 while checked;
 * otherwise it takes h8_2.A colors and a target of 1.0. The caller's modifier and enabled are not
 * passed on: the switch gets the scaled default modifier and a literal true.
 */
fun fireflySwitch(
    checked: Boolean,
    onCheckedChange: kh.l_2,
    modifier: b3.s_2,
    enabled: Boolean,
    composer: n2.v_2,
    changed: Int
) {
    var currentEnabled = enabled
    val comp = composer.s(-2814673)
    // Bits 1 and 2 of changed belong to checked; only when both are clear does the code add 4 or 2
    // from comp.d(checked), otherwise the caller's bits are kept as given.
    val dirtyChecked = if ((changed and 6) == 0) {
        changed or (if (comp.d(checked)) 4 else 2)
    } else {
        changed
    }
    // modifier and enabled are always treated as their defaults
    val dirty = (if ((changed and 0x30) == 0) {
        // The same pattern for onCheckedChange in bits 4 and 5 (mask 0x30), adding 32 or 16.
        dirtyChecked or (if (comp.m(onCheckedChange)) 32 else 16)
    } else {
        dirtyChecked
    }) or 0xd80
    val currentModifier: b3.s_2
    // 0x493 is 1171 and 1170 is 0x492; since 0xd80 always sets 0x80 and 0x400, the test is false
    // only when bit 0 is clear and 0x2 and 0x10 are set. Example: changed = 0 with both checks
    // false gives dirty 0xd92, masked to 0x492, so the argument is false.
    if (comp.E(dirty and 1, (dirty and 0x493) != 1170)) {
        val localColorScheme = u1_2.a
        val colorScheme = comp.x(localColorScheme) as t1_2
        val lumi = comp.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST
        val scale = k0.e_2.b(
            if (lumi && checked) 1.035f else 1.0f,
            k0.d_2.j(0.5f, 1500.0f, null, 4),
            "firefly-switch-scale",
            comp,
            3120,
            20
        )
        val scaleChanged = comp.M(scale)
        var layerBlock = comp.h()
        // The block from lo(scale, 3) is rebuilt and stored with G only when M reports a change
        // for scale or h() returned n2.u_2.a; otherwise the stored block is reused.
        if (scaleChanged || layerBlock == n2.u_2.a) {
            layerBlock = lo(scale, 3)
            comp.G(layerBlock)
        }
        val defaultModifier = b3.r_2.a
        val scaledModifier = androidx.compose.ui.graphics.a_2.a(defaultModifier, layerBlock as kh.l_2)
        val switchColors: cb_2
        if (lumi) {
            comp.N(2048293710)
            val checkedThumb = colorScheme.b
            val accentColor = colorScheme.f
            val mainColor = colorScheme.a
            // The Lumi track, border and unchecked colors come from the scheme's a, f and p colors
            // combined through i3.q_2.c with factors between 0.34 and 0.92.
            val checkedTrack = i3.q_2.c(0.86f, mainColor)
            val checkedBorder = i3.q_2.c(0.72f, mainColor)
            val uncheckedThumb = i3.q_2.c(0.92f, accentColor)
            val uncheckedTrack = i3.q_2.c(0.7f, colorScheme.p)
            val uncheckedBorder = i3.q_2.c(0.34f, accentColor)
            val checkedIcon = u1_2.e(o0_2.q, comp)
            val uncheckedIcon = u1_2.e(o0_2.A, comp)
            val disabledCheckedThumbBase = u1_2.e(o0_2.a, comp)
            // Each of the seven disabled colors takes a base from u1_2.e with an o0_2 key,
            // combines it with an o0_2 factor through i3.q_2.c, then passes it with the scheme's p
            // color to i3.o0_2.k; the scheme is read again for every one.
            val disabledCheckedThumb = i3.o0_2.k(
                i3.q_2.c(o0_2.b, disabledCheckedThumbBase),
                (comp.x(localColorScheme) as t1_2).p
            )
            val disabledCheckedTrackBase = u1_2.e(o0_2.e, comp)
            val disabledTrackAlpha = o0_2.f
            val disabledCheckedTrack = i3.o0_2.k(
                i3.q_2.c(disabledTrackAlpha, disabledCheckedTrackBase),
                (comp.x(localColorScheme) as t1_2).p
            )
            // The disabled checked border slot receives i3.q_2.h instead of a derived color.
            val transparent = i3.q_2.h
            val disabledCheckedIconBase = u1_2.e(o0_2.c, comp)
            val disabledCheckedIcon = i3.o0_2.k(
                i3.q_2.c(o0_2.d, disabledCheckedIconBase),
                (comp.x(localColorScheme) as t1_2).p
            )
            val disabledUncheckedThumbBase = u1_2.e(o0_2.g, comp)
            val disabledUncheckedThumb = i3.o0_2.k(
                i3.q_2.c(o0_2.h, disabledUncheckedThumbBase),
                (comp.x(localColorScheme) as t1_2).p
            )
            val disabledUncheckedTrack = i3.o0_2.k(
                i3.q_2.c(disabledTrackAlpha, u1_2.e(o0_2.k, comp)),
                (comp.x(localColorScheme) as t1_2).p
            )
            val disabledUncheckedBorder = i3.o0_2.k(
                i3.q_2.c(disabledTrackAlpha, u1_2.e(o0_2.l, comp)),
                (comp.x(localColorScheme) as t1_2).p
            )
            val disabledUncheckedIconBase = u1_2.e(o0_2.i, comp)
            val disabledUncheckedIcon = i3.o0_2.k(
                i3.q_2.c(o0_2.j, disabledUncheckedIconBase),
                (comp.x(localColorScheme) as t1_2).p
            )
            // Sixteen colors in four groups of thumb, track, border and icon: checked, unchecked,
            // disabled checked, disabled unchecked; the order must match cb_2's parameter order.
            switchColors = cb_2(
                checkedThumb, checkedTrack, checkedBorder, checkedIcon,
                uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon,
                disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon,
                disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon
            )
            comp.U(false)
        } else {
            // Each branch calls N with its own key and then U(false), so both branches make the
            // same pair of calls.
            comp.N(2048767204)
            switchColors = h8_2.A(comp)
            comp.U(false)
        }
        // The flags keep bits 1 to 6 of dirty and move bits 10 to 12 three places left into
        // 0xe000.
        androidx.compose.material3.b_2.a(
            checked,
            onCheckedChange,
            scaledModifier,
            true,
            switchColors,
            comp,
            (dirty and 0x7e) or ((dirty shl 3) and 0xe000),
            72
        )
        // Only this path replaces the stored values; when the else branch runs, the caller's
        // enabled and modifier reach the scope unchanged.
        currentEnabled = true
        currentModifier = defaultModifier
    } else {
        comp.y()
        currentModifier = modifier
    }
    val scope = comp.W()
    if (scope != null) {
        scope.d = CalendarComposeLambda(checked, onCheckedChange, currentModifier, currentEnabled, changed)
    }
}

/**
 * Fills the modifier with a gradient chosen by style ordinal, draws an animated canvas over the
 * full area, adds lumiForestScreen under Lumi Forest, and invokes content after these layers.
 */
fun firstRunBackground(modifier: b3.s_2, content: kh.q_2, composer: n2.v_2, changed: Int) {
    val comp = composer.s(324812943)
    // Bits 1 and 2 belong to modifier and bits 4 and 5 to content; each is filled from M or m only
    // when the caller left that slot clear.
    var dirty = if ((changed and 6) == 0) {
        (if (comp.M(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.m(content)) 32 else 16)
    }
    // 0x13 keeps bit 0, 0x2 and 0x10; the test is false only for the pattern 0x12, for example
    // dirty 0x12 itself.
    if (comp.E(dirty and 1, (dirty and 0x13) != 18)) {
        val themeStyle = comp.x(BookDiaryTheme.rippleTheme) as ThemeStyle
        val colorScheme = comp.x(u1_2.a) as t1_2
        // Every gradient starts and ends with the scheme's n color; ordinals 0 and 3 add one
        // middle stop (r at 0.68, h at 0.3), ordinals 1 and 2 add two.
        val gradientColors = when (themeStyle.ordinal) {
            0 -> listOf(
                i3.q_2(colorScheme.n),
                i3.q_2(i3.q_2.c(0.68f, colorScheme.r)),
                i3.q_2(colorScheme.n)
            )
            1 -> listOf(
                i3.q_2(colorScheme.n),
                i3.q_2(i3.q_2.c(0.5f, colorScheme.c)),
                i3.q_2(i3.q_2.c(0.62f, colorScheme.h)),
                i3.q_2(colorScheme.n)
            )
            2 -> listOf(
                i3.q_2(colorScheme.n),
                i3.q_2(i3.q_2.c(0.58f, colorScheme.l)),
                i3.q_2(i3.q_2.c(0.58f, colorScheme.h)),
                i3.q_2(colorScheme.n)
            )
            3 -> listOf(
                i3.q_2(colorScheme.n),
                i3.q_2(i3.q_2.c(0.3f, colorScheme.h)),
                i3.q_2(colorScheme.n)
            )
            else -> {
                // Any other ordinal calls ti.e_2.b() and returns before the scope value at the
                // bottom is stored.
                ti.e_2.b()
                return
            }
        }
        val transition = k0.d_2.h("first-run-atmosphere", comp, 0)
        // Pulse is set up between 0.38 and 1.0 with a 3900 duration and Reverse mode, drift
        // between 0 and 1 with 16000 and Restart; both share the first-run-atmosphere transition.
        val pulse = k0.d_2.c(
            transition, 0.38f, 1.0f,
            k0.d_2.g(k0.d_2.k(3900, 0, k0.y_2.a, 2), y0_2.Reverse, 4),
            "first-run-pulse", comp, 29112, 0
        )
        val drift = k0.d_2.c(
            transition, 0.0f, 1.0f,
            k0.d_2.g(k0.d_2.k(16000, 0, k0.y_2.c, 2), y0_2.Restart, 4),
            "first-run-drift", comp, 29112, 0
        )
        val boxModifier = androidx.compose.foundation.a_2.a(
            s2_2.c(modifier, 1.0f),
            hd.a_2.p(gradientColors, 0.0f, 0.0f, 14),
            null,
            6
        )
        // From here to U(true) the order matters: H and Q are read, u is called, S selects g or D,
        // then measure policy, locals, key hash and modifier are written, and U(true) comes only
        // after content runs.
        val measurePolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
        val compositeKeyHash = comp.H()
        val localMap = comp.Q()
        val materializedModifier = kotlin.text.p_2.C(boxModifier, comp)
        val nodeFactory = b4.l_2.b
        comp.u()
        if (comp.S) {
            comp.g(nodeFactory)
        } else {
            comp.D()
        }
        n2.b_2.q(measurePolicy, b4.l_2.f, comp)
        n2.b_2.q(localMap, b4.l_2.e, comp)
        val setCompositeKeyHash = b4.l_2.g
        // The key hash is applied when S is true or h() returns a different value, so an unchanged
        // hash is not written again.
        if (comp.S || comp.h() != compositeKeyHash) {
            CommonHelpers.applyCompositeKeyHash(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
        }
        n2.b_2.q(materializedModifier, b4.l_2.d, comp)
        val defaultModifier = b3.r_2.a
        val canvasModifier = s2_2.c(defaultModifier, 1.0f)
        // A change reported for the style ordinal, scheme, pulse or drift, or n2.u_2.a from h(),
        // rebuilds l0_2 and stores it with G.
        val invalid = comp.j(themeStyle.ordinal) or comp.M(colorScheme) or comp.M(pulse) or comp.M(drift)
        var drawBlock = comp.h()
        if (invalid || drawBlock == n2.u_2.a) {
            drawBlock = l0_2(themeStyle, colorScheme, pulse, drift, 9)
            comp.G(drawBlock)
        }
        a.a_2.a(6, canvasModifier, drawBlock as kh.l_2, comp)
        if (themeStyle == ThemeStyle.LUMI_FOREST) {
            comp.N(1880540860)
            // The Lumi overlay uses emphasized = true, flag value 54 and the full default
            // modifier.
            lumiForestScreen(54, s2_2.c(defaultModifier, 1.0f), comp, true)
        } else {
            comp.N(1872859277)
        }
        comp.U(false)
        // content receives its own slot, bits 4 and 5 of dirty, OR-ed with 6.
        content.e(androidx.compose.foundation.layout.v_2.a, comp, (dirty and 0x70) or 6)
        comp.U(true)
    } else {
        comp.y()
    }
    val scope = comp.W()
    if (scope != null) {
        scope.d = c1.f_2(modifier, content, changed, 17)
    }
}

/**
 * Draws an animated canvas filling the modifier only under Lumi Forest, with pulse 0.58 to 1.0
 * (2400, Reverse) and drift 0 to 1 (9600, Restart) on the lumi-forest-header transition.
 */
fun lumiForestHeader(modifier: b3.s_2, composer: n2.v_2, changed: Int) {
    val comp = composer.s(1728211836)
    // Unlike fireflySwitch, the modifier bit comes from M without first checking changed and 6,
    // and is OR-ed over changed.
    val dirty = (if (comp.M(modifier)) 4 else 2) or changed
    if (comp.E(dirty and 1, (dirty and 3) != 2)) {
        // Other styles return early but store a scope value first, with variant 2, so both exits
        // set scope.d.
        if (comp.x(BookDiaryTheme.rippleTheme) != ThemeStyle.LUMI_FOREST) {
            val scope = comp.W()
            if (scope != null) {
                scope.d = hf.h_2(modifier, changed, 2)
            }
            return
        }
        val colorScheme = comp.x(u1_2.a) as t1_2
        val transition = k0.d_2.h("lumi-forest-header", comp, 0)
        val pulse = k0.d_2.c(
            transition, 0.58f, 1.0f,
            k0.d_2.g(k0.d_2.k(2400, 0, k0.y_2.a, 2), y0_2.Reverse, 4),
            "lumi-header-pulse", comp, 29112, 0
        )
        val drift = k0.d_2.c(
            transition, 0.0f, 1.0f,
            k0.d_2.g(k0.d_2.k(9600, 0, k0.y_2.c, 2), y0_2.Restart, 4),
            "lumi-header-drift", comp, 29112, 0
        )
        val canvasModifier = s2_2.c(modifier, 1.0f)
        val invalid = comp.M(colorScheme) or comp.M(pulse) or comp.M(drift)
        var drawBlock = comp.h()
        if (invalid || drawBlock == n2.u_2.a) {
            // j0_2 is rebuilt when the scheme, pulse or drift check reports a change, or when h()
            // holds n2.u_2.a.
            drawBlock = j0_2(colorScheme, pulse, drift, 17)
            comp.G(drawBlock)
        }
        a.a_2.a(0, canvasModifier, drawBlock as kh.l_2, comp)
    } else {
        comp.y()
    }
    val scope = comp.W()
    if (scope != null) {
        scope.d = hf.h_2(modifier, changed, 3)
    }
}

/**
 * Shows the lumi_reader_watermark drawable sized 238 through s2_2.o, with alpha and scale taken
 * from two values on one transition; other styles return after storing variant 4.
 */
fun lumiMascotWatermark(modifier: b3.s_2, composer: n2.v_2, changed: Int) {
    val comp = composer.s(-1835527384)
    val dirty = (if (comp.M(modifier)) 4 else 2) or changed
    if (comp.E(dirty and 1, (dirty and 3) != 2)) {
        if (comp.x(BookDiaryTheme.rippleTheme) != ThemeStyle.LUMI_FOREST) {
            val scope = comp.W()
            if (scope != null) {
                scope.d = hf.h_2(modifier, changed, 4)
            }
            return
        }
        // dark backgrounds get a fainter watermark
        val darkSurface = i3.o0_2.t((comp.x(u1_2.a) as t1_2).n) < 0.45f
        val transition = k0.d_2.h("lumi-mascot-watermark", comp, 0)
        // A t value below 0.45 selects 0.0357 to 0.0693, anything else 0.055 to 0.09; a value of
        // exactly 0.45 is not below the threshold and uses the second range.
        val minAlpha = if (darkSurface) 0.0357f else 0.055f
        val maxAlpha = if (darkSurface) 0.069299996f else 0.09f
        val easing = k0.y_2.a
        val alphaTween = k0.d_2.k(5200, 0, easing, 2)
        val reverse = y0_2.Reverse
        // Alpha passes 28680 as flags where the other values use 29112; scale shares the easing
        // and Reverse mode with a 7200 duration and stays within 0.985 to 1.015.
        val alpha = k0.d_2.c(
            transition, minAlpha, maxAlpha,
            k0.d_2.g(alphaTween, reverse, 4),
            "lumi-mascot-alpha", comp, 28680, 0
        )
        val scale = k0.d_2.c(
            transition, 0.985f, 1.015f,
            k0.d_2.g(k0.d_2.k(7200, 0, easing, 2), reverse, 4),
            "lumi-mascot-scale", comp, 29112, 0
        )
        val painter = z.d_2.L(R.drawable.lumi_reader_watermark, 0, comp)
        val sizedModifier = s2_2.o(modifier, 238)
        // The current scale value is passed as both scale arguments of i_2.M, and alpha's current
        // value goes to q0_2.f.
        val scaleValue = (scale.c.value as Number).toFloat()
        androidx.camera.core.impl.utils.executor.i_2.d(
            painter,
            null,
            q0_2.f(
                androidx.camera.core.impl.utils.executor.i_2.M(sizedModifier, scaleValue, scaleValue),
                (alpha.c.value as Number).toFloat()
            ),
            null,
            androidx.compose.ui.layout.p_2.b,
            0.0f,
            comp,
            24624,
            104
        )
    } else {
        comp.y()
    }
    val scope = comp.W()
    if (scope != null) {
        scope.d = hf.h_2(modifier, changed, 5)
    }
}

/**
 * Draws an animated canvas filling the modifier under Lumi Forest and passes emphasized into m_2.
 * changed is used directly, with no bits added for modifier or emphasized; note that changed is
 * the first parameter here.
 */
fun lumiForestScreen(changed: Int, modifier: b3.s_2, composer: n2.v_2, emphasized: Boolean) {
    val comp = composer.s(-1954059073)
    if (comp.E(changed and 1, (changed and 0x13) != 18)) {
        if (comp.x(BookDiaryTheme.rippleTheme) != ThemeStyle.LUMI_FOREST) {
            val scope = comp.W()
            if (scope != null) {
                // The early exit stores x_2 with variant 0; the normal end stores variant 1.
                scope.d = x_2(modifier, emphasized, changed, 0)
            }
            return
        }
        val colorScheme = comp.x(u1_2.a) as t1_2
        val transition = k0.d_2.h("lumi-forest-screen", comp, 0)
        // Pulse stays between 0.48 and 0.92 (3600, Reverse), drift between 0 and 1 (14000,
        // Restart).
        val pulse = k0.d_2.c(
            transition, 0.48f, 0.92f,
            k0.d_2.g(k0.d_2.k(3600, 0, k0.y_2.a, 2), y0_2.Reverse, 4),
            "lumi-screen-pulse", comp, 29112, 0
        )
        val drift = k0.d_2.c(
            transition, 0.0f, 1.0f,
            k0.d_2.g(k0.d_2.k(14000, 0, k0.y_2.c, 2), y0_2.Restart, 4),
            "lumi-screen-drift", comp, 29112, 0
        )
        val canvasModifier = s2_2.c(modifier, 1.0f)
        val invalid = comp.M(colorScheme) or comp.M(pulse) or comp.M(drift)
        var drawBlock = comp.h()
        // m_2 is rebuilt only when the scheme, pulse or drift check reports a change, or when h()
        // holds n2.u_2.a.
        if (invalid || drawBlock == n2.u_2.a) {
            drawBlock = m_2(colorScheme, emphasized, pulse, drift, 1)
            comp.G(drawBlock)
        }
        a.a_2.a(0, canvasModifier, drawBlock as kh.l_2, comp)
    } else {
        comp.y()
    }
    val scope = comp.W()
    if (scope != null) {
        scope.d = x_2(modifier, emphasized, changed, 1)
    }
}

/**
 * Draws with o0 in a box of 2·radiusX by 2·radiusY centred on center, after a rotation call by
 * degrees around center; center (100, 50) with radii 10 and 4 gives top-left (90, 46) and size 20
 * by 8.
 */
fun drawFireflyShape(drawScope: k3.f_2, center: Long, radiusX: Float, radiusY: Float, degrees: Float, color: Long) {
    val drawContext = drawScope.j1()
    // The value from j() is read before h() and handed to j0.f0_2.x in finally, so it is passed
    // back even if drawing throws.
    val previousSize = drawContext.j()
    drawContext.f().h()
    try {
        (drawContext.b as j7.e_2).q(degrees, center)
        // center holds x as float bits in the high 32 bits and y in the low 32; the top-left and
        // size passed to o0 are packed the same way.
        val left = Float.fromBits((center shr 32).toInt()) - radiusX
        val top = Float.fromBits((center and 0xffffffffL).toInt()) - radiusY
        drawScope.o0(
            color,
            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            ((radiusX * 2.0f).toRawBits().toLong() shl 32) or ((2.0f * radiusY).toRawBits().toLong() and 0xffffffffL),
            k3.k_2.a
        )
    } finally {
        j0.f0_2.x(drawContext, previousSize)
    }
}

fun drawForestScene(
    drawScope: k3.f_2,
    base: Long,
    dark: Long,
    light: Long,
    pulse: Float,
    drift: Float,
    highContrast: Boolean,
    lumi: Boolean
) {
    // Size comes from c() in the same packing, width high and height low; a zero or negative
    // dimension draws nothing.
    val width = Float.fromBits((drawScope.c() shr 32).toInt())
    val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
    if (width <= 0.0f || height <= 0.0f) {
        return
    }
    // Under Lumi, base leads and dark is secondary; otherwise they swap, which changes the glow,
    // branch, leaf and firefly colors.
    val primary = if (lumi) base else dark
    val secondary = if (lumi) dark else base

    // canopy glow
    val glowColors = listOf(
        i3.q_2(i3.q_2.c(if (lumi) 0.12f else 0.15f, primary)),
        i3.q_2(i3.q_2.c(if (lumi) 0.04f else 0.045f, primary)),
        i3.q_2(i3.q_2.h)
    )
    // On a 1000 by 2000 canvas the canopy glow centre is (860, 240) with radius 560; the mist
    // below uses (80, 1360) with radius 460.
    val glowX = width * 0.86f
    val glowY = height * 0.12f
    val glowRadius = 0.56f * width
    k3.f_2.P1(
        drawScope,
        hd.a_2.o(
            glowColors,
            (glowX.toRawBits().toLong() shl 32) or (glowY.toRawBits().toLong() and 0xffffffffL),
            glowRadius,
            8
        ),
        glowRadius,
        (glowX.toRawBits().toLong() shl 32) or (glowY.toRawBits().toLong() and 0xffffffffL),
        120
    )

    // mist glow
    val mistColors = listOf(i3.q_2(i3.q_2.c(0.1f, light)), i3.q_2(i3.q_2.h))
    val mistX = width * 0.08f
    val mistY = height * 0.68f
    val mistRadius = width * 0.46f
    k3.f_2.P1(
        drawScope,
        hd.a_2.o(
            mistColors,
            (mistX.toRawBits().toLong() shl 32) or (mistY.toRawBits().toLong() and 0xffffffffL),
            mistRadius,
            8
        ),
        mistRadius,
        (mistX.toRawBits().toLong() shl 32) or (mistY.toRawBits().toLong() and 0xffffffffL),
        120
    )

    // Alphas rise with highContrast and with Lumi: branches 0.13 or 0.22 without Lumi and 0.2 or
    // 0.3 with it, leaves 0.075 or 0.13 against 0.12 or 0.19.
    val branchAlpha = if (lumi) {
        if (highContrast) 0.3f else 0.2f
    } else if (highContrast) {
        0.22f
    } else {
        0.13f
    }
    val branchColor = i3.q_2.c(branchAlpha, primary)
    val leafAlpha = if (lumi) {
        if (highContrast) 0.19f else 0.12f
    } else if (highContrast) {
        0.13f
    } else {
        0.075f
    }
    val leafColor = i3.q_2.c(leafAlpha, primary)
    // Stroke width scales with width but has a floor of 1.2: a 200-wide canvas gives 0.9, raised
    // to 1.2.
    var strokeWidth = 0.0045f * width
    if (strokeWidth < 1.2f) {
        strokeWidth = 1.2f
    }

    // upper branch with its leaves
    val branch = i3.j_2.a()
    branch.k(1.03f * width, height * 0.03f)
    val branchControlX = width * 0.91f
    branch.l(branchControlX, height * 0.05f, width * 0.88f, height * 0.2f, width * 0.76f, height * 0.23f)
    k3.f_2.B0(drawScope, branch, branchColor, k3.l_2(strokeWidth, 0.0f, 1, 0, 26), 52)
    // The first leaf reuses branchControlX and the second reuses the canopy glow centre, so moving
    // either value moves that leaf too.
    val firstLeaf = (branchControlX.toRawBits().toLong() shl 32) or
        ((0.08f * height).toRawBits().toLong() and 0xffffffffL)
    val leafLength = width * 0.032f
    val leafThickness = width * 0.013f
    drawFireflyShape(drawScope, firstLeaf, leafLength, leafThickness, -28.0f, leafColor)
    drawFireflyShape(
        drawScope,
        (glowX.toRawBits().toLong() shl 32) or (glowY.toRawBits().toLong() and 0xffffffffL),
        width * 0.038f,
        width * 0.014f,
        20.0f,
        leafColor
    )
    drawFireflyShape(
        drawScope,
        ((width * 0.82f).toRawBits().toLong() shl 32) or ((0.17f * height).toRawBits().toLong() and 0xffffffffL),
        width * 0.034f,
        leafThickness,
        -38.0f,
        leafColor
    )
    val lastLeaf = ((0.77f * width).toRawBits().toLong() shl 32) or
        ((0.21f * height).toRawBits().toLong() and 0xffffffffL)
    val smallLeafThickness = width * 0.011f
    drawFireflyShape(drawScope, lastLeaf, width * 0.028f, smallLeafThickness, 17.0f, leafColor)

    // extra side branch on tall screens
    if (lumi && height > width) {
        val sideBranch = i3.j_2.a()
        sideBranch.k(1.02f * width, height * 0.34f)
        sideBranch.l(width * 0.95f, height * 0.37f, width * 0.94f, height * 0.46f, glowX, height * 0.5f)
        k3.f_2.B0(
            drawScope,
            sideBranch,
            i3.q_2.c(i3.q_2.e(branchColor) * 0.72f, branchColor),
            k3.l_2(strokeWidth * 0.86f, 0.0f, 1, 0, 26),
            52
        )
        val sideLeaf = ((0.96f * width).toRawBits().toLong() shl 32) or
            ((0.39f * height).toRawBits().toLong() and 0xffffffffL)
        val thinLeafThickness = width * 0.01f
        drawFireflyShape(
            drawScope, sideLeaf, width * 0.027f, thinLeafThickness, 25.0f,
            i3.q_2.c(i3.q_2.e(leafColor) * 0.86f, leafColor)
        )
        drawFireflyShape(
            drawScope,
            ((0.92f * width).toRawBits().toLong() shl 32) or ((0.44f * height).toRawBits().toLong() and 0xffffffffL),
            width * 0.031f,
            smallLeafThickness,
            -34.0f,
            i3.q_2.c(i3.q_2.e(leafColor) * 0.88f, leafColor)
        )
        drawFireflyShape(
            drawScope,
            ((0.87f * width).toRawBits().toLong() shl 32) or ((0.49f * height).toRawBits().toLong() and 0xffffffffL),
            width * 0.026f,
            thinLeafThickness,
            18.0f,
            i3.q_2.c(i3.q_2.e(leafColor) * 0.82f, leafColor)
        )
    }

    // lower left branch on tall screens
    if (!highContrast && height > width) {
        // The lower left branch appears on portrait canvases only when highContrast is off,
        // whatever the lumi flag.
        val lowBranch = i3.j_2.a()
        lowBranch.k(-width * 0.05f, height * 0.91f)
        val lowControlX = width * 0.03f
        val lowControlY = height * 0.84f
        val lowSecondX = width * 0.1f
        lowBranch.l(lowControlX, lowControlY, lowSecondX, height * 0.86f, width * 0.18f, height * 0.8f)
        k3.f_2.B0(
            drawScope,
            lowBranch,
            i3.q_2.c(i3.q_2.e(branchColor) * 0.72f, branchColor),
            k3.l_2(strokeWidth, 0.0f, 1, 0, 26),
            52
        )
        val lowLeaf = ((0.035f * width).toRawBits().toLong() shl 32) or
            ((0.865f * height).toRawBits().toLong() and 0xffffffffL)
        val lowLeafThickness = width * 0.012f
        // lowControlX also serves as this leaf's length, and the next leaf sits at x lowSecondX
        // and y lowControlY.
        drawFireflyShape(drawScope, lowLeaf, lowControlX, lowLeafThickness, -42.0f, leafColor)
        drawFireflyShape(
            drawScope,
            (lowSecondX.toRawBits().toLong() shl 32) or (lowControlY.toRawBits().toLong() and 0xffffffffL),
            leafLength,
            lowLeafThickness,
            28.0f,
            leafColor
        )
    }

    // fireflies: relative x, relative y and phase offset
    val fireflies = if (highContrast) {
        // High contrast uses six fireflies, otherwise five; each entry is relative x, relative y
        // and a phase offset.
        listOf(
            qg.k0_2(0.16f, 0.24f, 0.0f),
            qg.k0_2(0.36f, 0.72f, 1.1f),
            qg.k0_2(0.63f, 0.22f, 2.0f),
            qg.k0_2(0.76f, 0.68f, 2.8f),
            qg.k0_2(0.9f, 0.38f, 4.1f),
            qg.k0_2(0.53f, 0.51f, 5.0f)
        )
    } else {
        listOf(
            qg.k0_2(0.12f, 0.16f, 0.4f),
            qg.k0_2(0.82f, 0.1f, 1.7f),
            qg.k0_2(0.91f, 0.34f, 3.2f),
            qg.k0_2(0.16f, 0.78f, 4.4f),
            qg.k0_2(0.72f, 0.88f, 5.3f)
        )
    }
    fireflies.forEachIndexed { index, firefly ->
        val relativeX = (firefly.a as Number).toFloat()
        val relativeY = (firefly.b as Number).toFloat()
        // drift running from 0 to 1 becomes a full 2π turn of phase, offset by each firefly's
        // third value so they move out of step.
        val phase = drift * 2.0f * 3.1415927f + (firefly.c as Number).toFloat()
        val swayX = cos(phase) * width * (if (highContrast) 0.006f else 0.004f)
        // swayY holds the full-height sine; the factor applied next limits vertical motion to 2.2%
        // or 0.6% of height, e.g. 44 or 12 units on a 2000-tall canvas.
        val swayY = sin(0.83f * phase) * height
        val y = relativeY * height + swayY * (if (highContrast) 0.022f else 0.006f)
        val center = ((relativeX * width + swayX).toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffffL)
        // The wave is clamped to 0.48..1.0, scaled by pulse, then clamped to 0.38..1.0: a peak
        // with pulse 0.5 gives 0.5, while a trough of 0.48 with pulse 0.38 gives 0.1824, raised to
        // 0.38.
        val glow = ((sin(phase + index) * 0.26f + 0.74f).coerceIn(0.48f, 1.0f) * pulse).coerceIn(0.38f, 1.0f)
        // The core radius has a floor of 2.2: 0.0055 × 360 = 1.98 becomes 2.2, and the halo is 5.6
        // times that, 12.32.
        var coreRadius = (if (highContrast) 0.007f else 0.0055f) * width
        if (coreRadius < 2.2f) {
            coreRadius = 2.2f
        }
        val haloRadius = 5.6f * coreRadius
        // Under Lumi, indices 1 and 4 (index % 3 == 1) take primary; every other firefly uses
        // secondary.
        val fireflyColor = if (lumi && index % 3 == 1) primary else secondary
        val haloTop = if (lumi) 0.3f else 0.34f
        val haloMid = if (lumi) 0.085f else 0.1f
        val coreAlpha = if (lumi) 0.72f else 0.78f
        val haloColors = listOf(
            i3.q_2(i3.q_2.c(haloTop * glow, fireflyColor)),
            i3.q_2(i3.q_2.c(haloMid * glow, fireflyColor)),
            i3.q_2(i3.q_2.h)
        )
        k3.f_2.P1(drawScope, i3.m0_2(haloColors, center, haloRadius), haloRadius, center, 120)
        k3.f_2.a0(drawScope, i3.q_2.c(coreAlpha * glow, fireflyColor), coreRadius, center, null, 120)
    }

    // The high-contrast sparkle's color factor is pulse × 0.34 and its radius is at least 1.5.
    if (highContrast) {
        val sparkleCenter = ((width * 0.58f).toRawBits().toLong() shl 32) or
            ((height * 0.16f).toRawBits().toLong() and 0xffffffffL)
        val sparkleColor = i3.q_2.c(pulse * 0.34f, light)
        val sparkleRadius = width * 0.004f
        k3.f_2.a0(drawScope, sparkleColor, if (sparkleRadius < 1.5f) 1.5f else sparkleRadius, sparkleCenter, null, 120)
    }
}

/**
 * Under Lumi, d5_2.a gets scheme f at 0.24 and scheme a at 0.64 through i3.q_2.c; otherwise scheme
 * A and a as they are. Unlike the card and text helpers, no N and F calls wrap this.
 */
fun lumiSwitchColors(highContrast: Boolean, composer: n2.v_2): m0.s_2 {
    val colorScheme = composer.x(u1_2.a) as t1_2
    val lumi = composer.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST
    return d5_2.a(
        true,
        highContrast,
        if (lumi) i3.q_2.c(0.24f, colorScheme.f) else colorScheme.A,
        if (lumi) i3.q_2.c(0.64f, colorScheme.a) else colorScheme.a,
        composer,
        240
    )
}

fun lumiCardColors(composer: n2.v_2): y8_2 {
    // Each branch calls N with its own key and F before returning, so either path makes one
    // matched pair.
    if (composer.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST) {
        composer.N(-1722745597)
        val colorScheme = composer.x(u1_2.a) as t1_2
        val containerColor = i3.q_2.c(0.58f, colorScheme.p)
        val contentColor = colorScheme.s
        val selectedContainerColor = i3.q_2.c(0.16f, colorScheme.a)
        val selectedContentColor = colorScheme.a
        // Lumi card colors are scheme p at 0.58 with s, p at 0.28 with s at 0.46, and a at 0.16
        // with a; 3428 is passed as the flag value.
        val cardColors = d5_2.b(
            containerColor,
            contentColor,
            i3.q_2.c(0.28f, colorScheme.p),
            i3.q_2.c(0.46f, colorScheme.s),
            selectedContainerColor,
            selectedContentColor,
            composer,
            3428
        )
        composer.F()
        return cardColors
    }
    composer.N(-1722300034)
    val cardColors = d5_2.c(composer.x(u1_2.a) as t1_2)
    composer.F()
    return cardColors
}

fun lumiTextColors(composer: n2.v_2): xb_2 {
    if (composer.x(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST) {
        composer.N(295764549)
        val colorScheme = composer.x(u1_2.a) as t1_2
        // Both tones read scheme p, so the strong, medium and faint tones differ only by the 0.54,
        // 0.34 and 0.22 factors.
        val firstTone = colorScheme.p
        val secondTone = colorScheme.p
        val strongTone = i3.q_2.c(0.54f, firstTone)
        val mediumTone = i3.q_2.c(0.34f, secondTone)
        val faintTone = i3.q_2.c(0.22f, secondTone)
        val accentTone = i3.q_2.c(0.78f, colorScheme.a)
        val secondaryTone = i3.q_2.c(0.28f, colorScheme.f)
        val outlineTone = i3.q_2.c(0.24f, colorScheme.B)
        val mainColor = colorScheme.a
        val surfaceColor = colorScheme.s
        // The main and surface pair is passed three times after the seven tone arguments.
        val textColors = i7_2.d(
            strongTone,
            mediumTone,
            faintTone,
            mainColor,
            accentTone,
            secondaryTone,
            outlineTone,
            mainColor, surfaceColor,
            mainColor, surfaceColor,
            mainColor, surfaceColor,
            composer,
            2120631951
        )
        composer.F()
        return textColors
    }
    composer.N(296602107)
    val textColors = i7_2.c(6, composer)
    composer.F()
    return textColors
}

/**
 * Returns resId's string, formatted with formatArgs when there are any, through the normal
 * resource path or, when a usable locale tag is given, through a context configured for that
 * locale.
 */
fun localizedString(resId: Int, localeTag: String?, formatArgs: Array<Any?>, composer: n2.v_2, changed: Int): String {
    composer.N(652978906)
    var tag: String? = null
    if (localeTag != null) {
        // The tag is trimmed and lowercased with the root locale, so " EN-GB " becomes "en-gb";
        // null, empty or blank input leaves tag null and selects the default path.
        val lowercase = localeTag.trim().lowercase(Locale.ROOT)
        if (!lowercase.isBlank()) {
            tag = lowercase
        }
    }
    if (tag == null) {
        composer.N(987958954)
        val text: String
        if (formatArgs.isEmpty()) {
            // Without format arguments the string comes from v9.b_2.g; with them, a copy of the
            // array goes to a.a_2.B.
            text = v9.b_2.g(composer, 987998107, resId, composer)
        } else {
            composer.N(988049102)
            text = a.a_2.B(resId, Arrays.copyOf(formatArgs, formatArgs.size), composer)
            composer.F()
        }
        // These two F calls match the N at entry and the one for this branch, so the method
        // returns with its calls paired.
        composer.F()
        composer.F()
        return text
    }
    composer.N(987212040)
    // This branch's N is matched at once, leaving only the entry N for the F before return.
    composer.F()
    val context = composer.x(AndroidCompositionLocals_androidKt.b) as Context
    // The configured context is cached and rebuilt only when the base context or normalised tag
    // reports a change, or when h() holds n2.u_2.a.
    val invalid = composer.M(context) or composer.M(tag)
    var localizedContext = composer.h()
    if (invalid || localizedContext == n2.u_2.a) {
        // context whose resources resolve in the requested locale
        val configuration = Configuration(context.resources.configuration)
        // setLocale acts on the copy, so the base context's configuration stays as it was;
        // forLanguageTag reads "en-gb" as English for Great Britain.
        configuration.setLocale(Locale.forLanguageTag(tag))
        localizedContext = context.createConfigurationContext(configuration)
        composer.G(localizedContext)
    }
    val resourceContext = localizedContext as Context
    val string = if (formatArgs.isEmpty()) {
        resourceContext.getString(resId)
    } else {
        // The spread passes a copy of formatArgs, and the formatting goes through the
        // locale-specific context's getString.
        resourceContext.getString(resId, *Arrays.copyOf(formatArgs, formatArgs.size))
    }
    composer.F()
    return string
}
