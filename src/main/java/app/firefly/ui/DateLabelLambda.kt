/*
 * Draws a labelled date field, or forwards to BookComposables.DateField, depending on which
 * constructor was used. Kind 0 emits a row whose weighted column shows the label over the date
 * text. It then passes onClick with pickDateContent to u1.h8_2.x and, only when timestamp is
 * non-null, action with clearDateContent to u1.h8_2.j. Both layout nodes go through the same fixed
 * composer sequence: read H() and C(), check w(), call u(), then g(nodeFactory) or D(), then apply
 * policy, locals, hash and modifier.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.zalnelor.fireflybookdiary.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateLabelLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set by the constructor used; 0 draws inline, and any other value forwards to
     * BookComposables.DateField.
     */
    val kind: Int
    val label: String
    /**
     * Milliseconds handed to java.util.Date; null means no date is set.
     */
    val timestamp: Long?
    val onClick: () -> Unit
    val action: () -> Unit

    /**
     * Kind 0 constructor. Its parameter order (onClick, timestamp, action, label) differs from the
     * kind 1 constructor's, so check which one a call site matches.
     */
    constructor(onClick: () -> Unit, timestamp: Long?, action: () -> Unit, label: String) {
        this.kind = 0
        this.onClick = onClick
        this.timestamp = timestamp
        this.action = action
        this.label = label
    }

    constructor(label: String, timestamp: Long?, onClick: () -> Unit, action: () -> Unit, flags: Int) {
        this.kind = 1
        this.label = label
        this.timestamp = timestamp
        this.onClick = onClick
        this.action = action
    }

    /**
     * p1 must be the composer (n2.v_2) and, for kind 0, p2 a boxed Int; other types throw
     * ClassCastException. Both kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as n2.v_2
                val i = p2 as Int
                // composer.E receives bit 0 of i and whether bits 0–1 differ from 2: i = 0 gives
                // (0, true), and i = 2 gives (0, false). When it returns false, nothing is drawn
                // and composer.y() runs.
                if (composer.E(i and 1, (i and 3) != 2)) {
                    val rowModifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 14, 12)
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(10), b3.c_2.k, composer, 54
                    )
                    val rowHash = composer.H()
                    val rowLocals = composer.C()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val nodeFactory = b4.l_2.b
                    val applier = composer.w()
                    var dateText: String? = null
                    // A null composer.w() leads to n2.b_2.k() and a NullPointerException before
                    // the node is emitted; the column setup below repeats the same guard.
                    if (applier == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = b4.l_2.f
                    n2.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(rowLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    if (composer.p() || composer.h() != rowHash) {
                        j0.f0_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(rowMaterialized, setModifier, composer)

                    // Weighted column with the label and the formatted date.
                    if (!(1.0f > 0.0)) {
                        t0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // This column is the only child given a LayoutWeightElement (weight 1.0, fill
                    // true); the two controls added after it carry no weight.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.c, b3.c_2.m, composer, 0
                    )
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnMaterialized = kotlin.text.p_2.C(element, composer)
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n2.b_2.q(columnLocals, setLocals, composer)
                    if (composer.p() || composer.h() != columnHash) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    n2.b_2.q(columnMaterialized, setModifier, composer)
                    val typography = u1.gd.a
                    val labelStyle = (composer.x(typography) as u1.fd_2).n
                    val labelWeight = o4.n.q
                    u1.mc_2.b(
                        label, null, 0L, 0L, null, labelWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        1572864, 0, 131006
                    )
                    // null leaves dateText null, 0 gives "", and any other value becomes
                    // dd.MM.yyyy text. Only null later falls back to the not-specified string, so
                    // a timestamp of 0 shows empty text.
                    val ts = timestamp
                    if (ts != null) {
                        val l = ts.toLong()
                        if (l == 0L) {
                            dateText = ""
                        } else {
                            val date = Date(l)
                            // A fresh SimpleDateFormat uses the default locale and default time
                            // zone, so one timestamp can print as different days on devices in
                            // different zones.
                            dateText = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
                        }
                    }
                    val shownText = if (dateText == null) {
                        v9.b_2.g(composer, -1058288565, R.string.bdx_label_not_specified, composer)
                    } else {
                        composer.N(-1058289898)
                        composer.F()
                        dateText
                    }
                    val dateStyle = (composer.x(typography) as u1.fd_2).k
                    u1.mc_2.b(
                        shownText, null, i3.q_2.c(0.66f, (composer.x(u1.u1_2.a) as u1.t1_2).q), 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 131066
                    )
                    // There is one composer.L() per node setup: this one comes after the column's
                    // two texts and the final one after the controls, so the controls are emitted
                    // outside the column.
                    composer.L()
                    u1.h8_2.x(
                        onClick, null, false, null, null, null, BookComposableSingletons.pickDateContent, composer,
                        805306368, 510
                    )
                    // The clear button is only offered when a date is set.
                    if (ts != null) {
                        // Both branches call composer.N once, with different constants, so the
                        // composer.F that follows runs after either path; a timestamp of 0 still
                        // takes this branch.
                        composer.N(325835863)
                        u1.h8_2.j(
                            action, null, false, null, null, BookComposableSingletons.clearDateContent, composer,
                            1572864, 62
                        )
                    } else {
                        composer.N(-12865487)
                    }
                    composer.F()
                    composer.L()
                } else {
                    composer.y()
                }
            }

            else -> {
                val composer = p1 as n2.v_2
                val changed = n2.b_2.t(1)
                BookComposables.DateField(label, timestamp, onClick, action, composer, changed)
            }
        }
        return Unit
    }
}
