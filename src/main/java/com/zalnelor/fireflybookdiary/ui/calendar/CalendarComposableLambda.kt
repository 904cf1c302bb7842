/*
 * Runs one of five composable bodies, picked by the kind its constructor sets. Each constructor
 * stores its arguments in the same four Any? slots plus valid and minutes, and invoke casts each
 * slot back to the type that constructor took. Kind 0 draws a row of start and end TimeField
 * inputs, followed by a TimeMessage, or a single text line when hasTimes is false. Kinds 1 to 4
 * pass their stored values, the composer from p1 and a computed flags value to
 * SectionLayout.Section, ActionRows.ActionRow, u1.w3_2.h and
 * ReadingSummaryViews.ReadingSummaryPrompt.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import rows.ActionRows
import sections.SectionLayout
import sections.SectionStyle
import summary.ReadingSummaryViews
import app.material.fd_2
import app.material.gd
import app.material.mc_2

// Several composable bodies share this class; [kind] selects the one that runs.
class CalendarComposableLambda : (Any?, Any?) -> Any? {
    /**
     * Only the constructors set this, to 0, 1, 2, 3 or 4, so invoke's else branch runs only for
     * kind 4.
     */
    val kind: Int
    /**
     * In kind 0 this picks between the time-order error and the minutes message; the other kinds
     * pass it on unchanged.
     */
    val valid: Boolean
    /**
     * Kind 0 formats this into the minutes message, and kind 2 ORs it with 1 to build flags; kinds
     * 1, 3 and 4 pass it on as an argument.
     */
    val minutes: Int
    /**
     * What each of the four Any? slots holds depends on the kind, so invoke must cast a slot to
     * the type its constructor took; a wrong cast throws ClassCastException.
     */
    val fourth: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(fourth: Any?, first: SectionStyle, valid: Boolean, second: b3.s_2, third: w2.c_2, defaultFlags: Int, minutes: Int) {
        // Kind 1: fourth reaches Section untouched as its first argument.
        kind = 1
        this.fourth = fourth
        this.first = first
        this.valid = valid
        this.second = second
        this.third = third
        this.minutes = minutes
    }

    /**
     * Kind 4: the text, the lifecycle and two actions for ReadingSummaryPrompt.
     */
    constructor(fourth: String, minutes: Int, first: ReadingSummaryLifecycle, second: () -> Unit, third: () -> Unit, valid: Boolean, defaultFlags: Int) {
        kind = 4
        this.fourth = fourth
        this.minutes = minutes
        this.first = first
        this.second = second
        this.third = third
        this.valid = valid
    }

    /**
     * Kind 3: the click action goes in fourth, and invoke passes it before the icon, label and
     * modifier.
     */
    constructor(fourth: () -> Unit, first: p3.e_2, second: String, third: b3.s_2, valid: Boolean, defaultFlags: Int, minutes: Int) {
        kind = 3
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
        this.valid = valid
        this.minutes = minutes
    }

    /**
     * Kind 2: minutes is used only to build the flags passed to ActionRow.
     */
    constructor(fourth: p3.e_2, first: String, second: String, valid: Boolean, third: () -> Unit, minutes: Int) {
        kind = 2
        this.fourth = fourth
        this.first = first
        this.second = second
        this.valid = valid
        this.third = third
        this.minutes = minutes
    }

    /**
     * Kind 0: first, second and third are read through .value as Boolean, String and String, and
     * fourth supplies the fallback text colour through its s property.
     */
    constructor(minutes: Int, first: n2.g2_2, second: n2.g2_2, third: n2.g2_2, fourth: u1.t1_2, valid: Boolean) {
        kind = 0
        this.valid = valid
        this.minutes = minutes
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val colorScheme = fourth as u1.t1_2
                val hasTimes = first as n2.g2_2
                val startTime = second as n2.g2_2
                val endTime = third as n2.g2_2
                val composer = p1 as n2.v_2
                val changed = p2 as Int
                // The body runs only when composer.E returns true; it gets p2's low bit and
                // whether p2's low two bits differ from 2. For p2 = 2 these are 0 and false, for
                // p2 = 3 they are 1 and true. Otherwise composer.y() runs instead.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // A null or non-Boolean value here throws at the cast.
                    if (hasTimes.value as Boolean) {
                        // On each path, every composer.N call in this branch is matched by a
                        // composer.F; this one is matched by the F after TimeMessage.
                        composer.N(-78368678)
                        val modifierCompanion = b3.r_2.a
                        val weight = 1.0f
                        val rowModifier = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f)
                        val measurePolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(12),
                            b3.c_2.j, composer, 6,
                        )
                        // Read before the node is created, then written into it below.
                        val keyHash = composer.H()
                        val localMap = composer.C()
                        val materialized = kotlin.text.p_2.C(rowModifier, composer)
                        val nodeFactory = b4.l_2.b
                        // A null result calls n2.b_2.k() and throws, so nothing below runs.
                        if (composer.w() == null) {
                            n2.b_2.k()
                            throw NullPointerException()
                        }
                        composer.u()
                        // composer.p() chooses between composer.g with the factory and
                        // composer.D().
                        if (composer.p()) {
                            composer.g(nodeFactory)
                        } else {
                            composer.D()
                        }
                        n2.b_2.q(measurePolicy, b4.l_2.f, composer)
                        n2.b_2.q(localMap, b4.l_2.e, composer)
                        val setKeyHash = b4.l_2.g
                        // The key hash is written only when composer.p() is true or the stored
                        // value differs from keyHash.
                        if (composer.p() || composer.h() != keyHash) {
                            j0.f0_2.t(keyHash, composer, keyHash, setKeyHash)
                        }
                        n2.b_2.q(materialized, b4.l_2.d, composer)
                        val startValue = startTime.value as String
                        // A new setter is built and handed to composer.G only when
                        // composer.M(startTime) is true or composer.h() returned the n2.u_2.a
                        // object; otherwise the object from composer.h() is cast and reused.
                        val startChanged = composer.M(startTime)
                        var startSetter = composer.h()
                        val empty = n2.u_2.a
                        if (startChanged || startSetter === empty) {
                            startSetter = c1.t_2(4, startTime)
                            composer.G(startSetter)
                        }
                        val onStartChange = startSetter as (String) -> Unit
                        if (!(1.0f > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Both fields get a weight of 1.0f, which the Float.MAX_VALUE clamp leaves
                        // unchanged, so they share the row's width equally. The fourth argument is
                        // 0 here and 30 for the end field.
                        MissedReadingTime.TimeField(
                            startValue, onStartChange, R.string.calendar_missed_start, 0,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), composer,
                            27648,
                        )
                        val endValue = endTime.value as String
                        val endChanged = composer.M(endTime)
                        var endSetter = composer.h()
                        // Same reuse rule as the start setter, keyed on endTime.
                        if (endChanged || endSetter === empty) {
                            endSetter = c1.t_2(5, endTime)
                            composer.G(endSetter)
                        }
                        val onEndChange = endSetter as (String) -> Unit
                        if (!(1.0f > 0.0)) {
                            t0.a_2.a("invalid weight; must be greater than zero")
                        }
                        MissedReadingTime.TimeField(
                            endValue, onEndChange, R.string.calendar_missed_end, 30,
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), composer,
                            27648,
                        )
                        // Closes the row opened by composer.u(), so the message below appears
                        // after the row.
                        composer.L()
                        val timesValid = valid
                        val message: String
                        // Example: with valid true and minutes = 45, the calculated-minutes string
                        // is formatted with 45 as its only argument.
                        if (!timesValid) {
                            message = v9.b_2.g(
                                composer, -77129484,
                                R.string.calendar_missed_error_time_order, composer,
                            )
                        } else {
                            composer.N(-76994975)
                            message = a.a_2.B(
                                R.string.calendar_missed_calculated_minutes,
                                arrayOf<Any>(minutes), composer,
                            )
                            composer.F()
                        }
                        // The second argument is true exactly when the error string was chosen.
                        MissedReadingTime.TimeMessage(message, !timesValid, composer, 0)
                        composer.F()
                    } else {
                        composer.N(-76727848)
                        val text = a.a_2.A(R.string.reading_moment_without_time, composer)
                        // Both the text style and the colour come from this kind's stored values
                        // and the composer, not from p2.
                        val textStyle = (composer.x(gd.a) as fd_2).l
                        mc_2.b(text, null, colorScheme.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066)
                        composer.F()
                    }
                } else {
                    composer.y()
                }
                return Unit
            }
            // In kinds 1 to 4, p2 is never read; the flags come from constants or from minutes.
            1 -> {
                val style = first as SectionStyle
                val modifier = second as b3.s_2
                val content = third as w2.c_2
                val composer = p1 as n2.v_2
                val changedFlags = n2.b_2.t(24577)
                SectionLayout.Section(fourth, style, valid, modifier, content, composer, changedFlags, minutes)
                return Unit
            }
            2 -> {
                val icon = fourth as p3.e_2
                val title = first as String
                val subtitle = second as String
                val onClick = third as () -> Unit
                val composer = p1 as n2.v_2
                // For example, minutes = 6 gives t(7), and minutes = 7 also gives t(7).
                val changedFlags = n2.b_2.t(minutes or 1)
                ActionRows.ActionRow(icon, title, subtitle, valid, onClick, composer, changedFlags)
                return Unit
            }
            3 -> {
                val onClick = fourth as () -> Unit
                val icon = first as p3.e_2
                val label = second as String
                val modifier = third as b3.s_2
                val composer = p1 as n2.v_2
                val changedFlags = n2.b_2.t(1)
                u1.w3_2.h(onClick, icon, label, modifier, valid, composer, changedFlags, minutes)
                return Unit
            }
            else -> {
                // Reached only for kind 4, the one constructor value left after 0 to 3.
                val text = fourth as String
                val lifecycle = first as ReadingSummaryLifecycle
                val onFirstAction = second as () -> Unit
                val onSecondAction = third as () -> Unit
                val composer = p1 as n2.v_2
                val changedFlags = n2.b_2.t(1)
                ReadingSummaryViews.ReadingSummaryPrompt(text, minutes, lifecycle, onFirstAction, onSecondAction, valid, composer, changedFlags)
                return Unit
            }
        }
    }
}
