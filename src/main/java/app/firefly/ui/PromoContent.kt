/*
 * Supplies composable content for promotional dialogs: a single two-argument invoke reads the
 * stored caseId and runs one of seven branches, casting its first argument to n2.v_2 and, where
 * used, its second to Int. Cases 0 and 4 wrap a fresh PromoContent with caseId 2 or 6 through
 * w2.p_2.d, so those outer surfaces draw the column built by that inner branch. Cases 1, 3 and 5
 * hand both actions to CalendarProIntroDialog, ProOfferCard and ExportProDialog. Case 2 and the
 * else branch lay out text and two buttons directly, passing buyAction and restoreAction to the
 * button calls unchanged.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.R
import stats.ExportProDialog
import stats.ExportProSingletons
import stats.ProBadge

/**
 * Holds no mutable state: buyAction and restoreAction are only forwarded, to nested PromoContent
 * instances, delegated dialogs or button calls, and any caseId outside 0 to 5 falls to the else
 * branch.
 */
class PromoContent(
  @JvmField val buyAction: kh.a_2,
  @JvmField val restoreAction: kh.a_2,
  @JvmField val caseId: Int
) : kh.p_2 {

  // The extra int is not stored; it only distinguishes this constructor.
  constructor(buyAction: kh.a_2, restoreAction: kh.a_2, ignored: Int, caseId: Int) : this(buyAction, restoreAction, caseId)

  /**
   * The return value never depends on caseId; a p1 that is not an n2.v_2, or a p2 that is not an
   * Int in branches that read it, makes the cast throw ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val caseId = this.caseId
    val horizontalAlignment = b3.c_2.m
    // Every modifier chain built in the branches starts from this one base value.
    val modifier = b3.r_2.a
    val restoreAction = this.restoreAction
    val buyAction = this.buyAction
    val unit = qg.m0_2.a
    when (caseId) {
      0 -> {
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        // The two arguments come from the low bits of changed: for changed = 2, changed and 1 is 0
        // and (changed and 3) != 2 is false; for changed = 3 they are 1 and true. Only when E
        // returns true is the surface built; otherwise composer.y() runs instead.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
          // The content slot is a new PromoContent with caseId 2, so this branch draws the case 2
          // column inside the surface, with 777399059 passed as the key to w2.p_2.d.
          u1.bb_2.a(
            androidx.compose.foundation.layout.k_2.y(androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), 22f, 0.0f, 2),
            b1.e_2.b(30f),
            (composer.x(u1.u1_2.a) as u1.t1_2).p,
            0L, 8f, 12f, null,
            w2.p_2.d(777399059, PromoContent(buyAction, restoreAction, 2), composer),
            composer, 12804102, 72
          )
        } else {
          composer.y()
        }
      }
      1 -> {
        val composer = p1 as n2.v_2
        // Case 3 also passes n2.b_2.t(1) as the last argument, while case 5 passes n2.b_2.t(7).
        CalendarProIntroDialog(buyAction, restoreAction, composer, n2.b_2.t(1))
      }
      2 -> {
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
          val scrollModifier = androidx.compose.foundation.layout.k_2.w(
            androidx.work.impl.r_2.J(
              androidx.compose.foundation.layout.s2_2.i(modifier, 0.0f, 680f, 1),
              androidx.work.impl.r_2.I(composer),
              true
            ),
            24f
          )
          val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
            androidx.compose.foundation.layout.j_2.g(14f),
            b3.c_2.n, composer, 54
          )
          val compositeKeyHash = composer.H()
          val localMap = composer.C()
          val materialized = kotlin.text.p_2.C(scrollModifier, composer)
          val nodeFactory = b4.l_2.b
          // If composer.w() is null, the branch calls n2.b_2.k() and then throws
          // NullPointerException, so nothing below runs; the benefits block and the else branch
          // repeat this guard.
          if (composer.w() == null) {
            n2.b_2.k()
            throw NullPointerException()
          }
          composer.u()
          // composer.p() chooses between g(nodeFactory) and D(), and it is read again below to
          // decide whether the key hash call runs.
          if (composer.p()) {
            composer.g(nodeFactory)
          } else {
            composer.D()
          }
          val setMeasurePolicy = b4.l_2.f
          n2.b_2.q(columnPolicy, setMeasurePolicy, composer)
          val setLocalMap = b4.l_2.e
          n2.b_2.q(localMap, setLocalMap, composer)
          val setCompositeKeyHash = b4.l_2.g
          // The j0.f0_2.t call runs only when composer.p() is true or when l_2.c returns false for
          // composer.h() and the hash read by composer.H() before this column's setup.
          if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
            j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          val setModifier = b4.l_2.d
          n2.b_2.q(materialized, setModifier, composer)
          val iconModifier = androidx.compose.foundation.layout.s2_2.o(modifier, 82f)
          val iconShape = b1.e_2.b(26f)
          val colorSchemeLocal = u1.u1_2.a
          u1.bb_2.a(
            iconModifier, iconShape,
            i3.q_2.c(0.72f, (composer.x(colorSchemeLocal) as u1.t1_2).c),
            0L, 0.0f, 0.0f, null, CalendarProSingletons.iconContent, composer,
            12582918, 120
          )
          val title = a.a_2.A(R.string.calendar_pro_intro_title, composer)
          val typographyLocal = u1.gd.a
          val titleStyle = (composer.x(typographyLocal) as u1.fd_2).f
          // boldWeight is reused for the title and the one-time note, while the three benefit
          // lines use o4.n.f.
          val boldWeight = o4.n.V
          u1.mc_2.b(title, null, 0L, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
          val body = a.a_2.A(R.string.calendar_pro_intro_body, composer)
          val bodyStyle = (composer.x(typographyLocal) as u1.fd_2).j
          u1.mc_2.b(
            body, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
            composer, 0, 0, 131066
          )
          val benefitsModifier = androidx.compose.foundation.layout.k_2.w(
            androidx.compose.foundation.a_2.b(
              android.support.v4.media.session.h_2.n(androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f), b1.e_2.b(18f)),
              i3.q_2.c(0.42f, (composer.x(colorSchemeLocal) as u1.t1_2).c),
              i3.o0_2.a
            ),
            16f
          )
          // The inner column uses horizontalAlignment and 8f spacing, unlike the outer column's
          // b3.c_2.n and 14f.
          val benefitsPolicy = androidx.compose.foundation.layout.b0_2.a(
            androidx.compose.foundation.layout.j_2.g(8f),
            horizontalAlignment, composer, 6
          )
          // The benefits block repeats the outer setup sequence with its own hash, map and
          // modifier, but reuses the nodeFactory and the setter values captured for the outer
          // column.
          val benefitsKeyHash = composer.H()
          val benefitsLocalMap = composer.C()
          val benefitsMaterialized = kotlin.text.p_2.C(benefitsModifier, composer)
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
          n2.b_2.q(benefitsPolicy, setMeasurePolicy, composer)
          n2.b_2.q(benefitsLocalMap, setLocalMap, composer)
          if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), benefitsKeyHash)) {
            j0.f0_2.t(benefitsKeyHash, composer, benefitsKeyHash, setCompositeKeyHash)
          }
          n2.b_2.q(benefitsMaterialized, setModifier, composer)
          val stylesBenefit = a.a_2.A(R.string.calendar_pro_intro_benefit_styles, composer)
          val benefitWeight = o4.n.f
          u1.mc_2.b(stylesBenefit, null, 0L, 0L, null, benefitWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
          u1.mc_2.b(
            a.a_2.A(R.string.calendar_pro_intro_benefit_fonts, composer),
            null, 0L, 0L, null, benefitWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078
          )
          u1.mc_2.b(
            a.a_2.A(R.string.calendar_pro_intro_benefit_share, composer),
            null, 0L, 0L, null, benefitWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078
          )
          u1.mc_2.b(
            a.a_2.A(R.string.calendar_pro_intro_one_time, composer), null,
            (composer.x(colorSchemeLocal) as u1.t1_2).a, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864,
            0, 262074
          )
          // Case 2 makes two composer.u() calls and two composer.L() calls; this first L() ends
          // the sequence opened for the benefits block, so the buttons that follow fall outside
          // it, and the final L() pairs with the outer u().
          composer.L()
          val buttonModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
          // The buy button goes through u1.h8_2.b and the secondary button through u1.h8_2.x,
          // whereas the else branch uses h8_2.n for its secondary button.
          u1.h8_2.b(this.buyAction, buttonModifier, false, null, null, null, null, null, CalendarProSingletons.unlockButtonContent, composer, 805306416, 508)
          u1.h8_2.x(this.restoreAction, null, false, null, null, null, CalendarProSingletons.laterButtonContent, composer, 805306368, 510)
          composer.L()
        } else {
          composer.y()
        }
      }
      3 -> {
        val composer = p1 as n2.v_2
        ProOfferCard(buyAction, restoreAction, composer, n2.b_2.t(1))
      }
      4 -> {
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        if (composer.E(changed and 1, (changed and 3) != 2)) {
          // Unlike case 0, the first argument is null, and the content slot wraps a PromoContent
          // with caseId 6, which lands in the else branch.
          u1.bb_2.a(
            null, b1.e_2.b(28f), (composer.x(u1.u1_2.a) as u1.t1_2).p, 0L, 6f, 12f, null,
            w2.p_2.d(559656167, PromoContent(buyAction, restoreAction, 6), composer),
            composer, 12804096, 73
          )
        } else {
          composer.y()
        }
      }
      5 -> {
        val composer = p1 as n2.v_2
        ExportProDialog(buyAction, restoreAction, composer, n2.b_2.t(7))
      }
      else -> {
        // Reached for caseId 6, which case 4 creates, and for any other value outside 0 to 5.
        val composer = p1 as n2.v_2
        val changed = p2 as Int
        // Applies the same low-bit test on changed as cases 0, 2 and 4.
        if (composer.E(changed and 1, (changed and 3) != 2)) {
          val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 24f)
          val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
            androidx.compose.foundation.layout.j_2.g(14f),
            horizontalAlignment, composer, 6
          )
          val compositeKeyHash = composer.H()
          val localMap = composer.C()
          val materialized = kotlin.text.p_2.C(paddedModifier, composer)
          val nodeFactory = b4.l_2.b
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
          n2.b_2.q(columnPolicy, b4.l_2.f, composer)
          n2.b_2.q(localMap, b4.l_2.e, composer)
          val setCompositeKeyHash = b4.l_2.g
          if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), compositeKeyHash)) {
            j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          n2.b_2.q(materialized, b4.l_2.d, composer)
          // The badge is the first child, placed above the title and body.
          ProBadge(a.a_2.A(R.string.stats3_export_pro_badge, composer), 0L, null, composer, 0, 6)
          val title = a.a_2.A(R.string.stats3_export_pro_title, composer)
          val typographyLocal = u1.gd.a
          val titleStyle = (composer.x(typographyLocal) as u1.fd_2).g
          val boldWeight = o4.n.V
          val colorSchemeLocal = u1.u1_2.a
          u1.mc_2.b(
            title, null, (composer.x(colorSchemeLocal) as u1.t1_2).q, 0L, null, boldWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
            1572864, 0, 131002
          )
          val body = a.a_2.A(R.string.stats3_export_pro_body, composer)
          val bodyStyle = (composer.x(typographyLocal) as u1.fd_2).k
          u1.mc_2.b(
            body, null, (composer.x(colorSchemeLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
            composer, 0, 0, 131066
          )
          val buyModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
          // One corner value gives both buttons the same radius, though each gets its own b1.e_2.b
          // shape.
          val buttonCorner = 18f
          val buyShape = b1.e_2.b(buttonCorner)
          u1.h8_2.b(this.buyAction, buyModifier, false, buyShape, null, null, null, null, ExportProSingletons.exportButtonContent, composer, 805306416, 500)
          val restoreModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
          val restoreShape = b1.e_2.b(buttonCorner)
          u1.h8_2.n(restoreAction, restoreModifier, false, restoreShape, null, null, null, ExportProSingletons.dismissButtonContent, composer, 805306416, 500)
          // The single L() pairs with the one u() made for this column.
          composer.L()
        } else {
          composer.y()
        }
      }
    }
    // Every branch, including the ones that only call composer.y(), reaches this same return of
    // qg.m0_2.a.
    return unit
  }
}
