/*
 * Renders one of many small settings and import widgets, chosen by screenId, through a single
 * invoke that takes a composer object and an Int of flags. Most branches test the flags. They then
 * either pass onAction and a label from a shared composables object to a u1.h8_2 call, or they
 * call y on the composer. The card branches (6, 9, 11, 16, 18, 22 and 26) render SettingsCard with
 * content built from a second ContentLambda4 that shares the same onAction. In those cases the
 * nested screenId picks which label branch runs. Branches 5 and 12 emit a node holding two text
 * calls and a button call, and every branch returns qg.m0_2.a.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import com.zalnelor.fireflybookdiary.R

/**
 * screenId selects the branch in invoke, and onAction is forwarded unchanged as the first argument
 * of whatever that branch calls. Nested instances created by the card branches receive this same
 * onAction, so one callback serves both the card and its inner content.
 */
class ContentLambda4(@JvmField val screenId: Int, @JvmField val onAction: kh.a_2) : kh.p_2 {

    // The leading argument is accepted but not used.
    constructor(ignored: Int, screenId: Int, onAction: kh.a_2) : this(screenId, onAction)

    /**
     * Both parameters are cast unconditionally, composerObj to n2.v_2 and changedObj to Int, so
     * any other argument types throw ClassCastException. This holds in every branch, including 2
     * and 27, where the Int is cast but never read.
     */
    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        val screenId = this.screenId
        // startAlignment and modifierCompanion are read for every screenId, but only branches 5
        // and 12 use them.
        val startAlignment = b3.c_2.m
        val modifierCompanion = b3.r_2.a
        val onAction = this.onAction
        // unit is the only value invoke ever returns; each branch ends by returning it.
        val unit = qg.m0_2.a
        // Ids 0 through 28 each have their own branch, and any other value, such as 29 or -1,
        // falls to else.
        when (screenId) {
            0 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                // E receives two values taken from changed: the low bit, and whether the low two
                // bits differ from 2. For changed = 2 that gives (0, false), for 3 it gives (1,
                // true), and for 6 the low bits are again 2, so (0, false). The j call runs only
                // when E returns true; otherwise y is called. Every branch except 2 and 27 uses
                // this same test.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The same j call shape is repeated with other labels in branches 7, 8, 10,
                    // 14, 15, 17, 19, 21, 23, 25 and 28: onAction first, null and false
                    // placeholders, the label, the composer, then 1572864 and 62.
                    u1.h8_2.j(this.onAction, null, false, null, null, ImportLibraryComposables.importButtonLabel, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            1 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branches 1, 3, 4, 13, 20, 24 and else call x instead of j. x takes one more
                    // null slot before the label and ends with 805306368 and 510.
                    u1.h8_2.x(this.onAction, null, false, null, null, null, ImportLibraryComposables.outlinedButtonLabel, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
            2 -> {
                val composer = composerObj as n2.v_2
                changedObj as Int
                // This branch skips the changed test and hands onAction straight to
                // ImportLibrarySection.content, together with n2.b_2.t(7). Branch 27 does the same
                // with SupportSection and t(1).
                ImportLibrarySection.content(onAction, composer, n2.b_2.t(7))
                return unit
            }
            3 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.h8_2.x(this.onAction, null, false, null, null, null, ImportLibraryComposables.secondOutlinedButtonLabel, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
            4 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.h8_2.x(this.onAction, null, false, null, null, null, ImportLibraryComposables.thirdOutlinedButtonLabel, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
            5 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branch 5 builds its node from k_2.w(modifierCompanion, 16) and spacing 10.
                    // Branch 12 repeats the same sequence with k_2.x(modifierCompanion, 14, 12)
                    // and spacing 8, and it has no c8_2.d call.
                    val modifier = androidx.compose.foundation.layout.k_2.w(modifierCompanion, 16)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(10),
                        startAlignment, composer, 6
                    )
                    // The hash and local map are read before u() and held in locals, because they
                    // are written into the node only later, through t and q.
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    // p() picks between g(nodeConstructor) and D(). The same p() is checked again
                    // below, so on that path the hash is written even when it already equals h().
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    // Each q call pairs a value with a member of b4.l_2: f takes the measure
                    // policy, e the local map, and d the materialized modifier. g is passed to
                    // j0.f0_2.t for the hash instead.
                    n2.b_2.q(columnMeasurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    // The hash is written when p() is true or when h() differs from the value read
                    // above. When neither holds, the t call is skipped.
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    // The title string is passed with o4.n.V and the i field of the fd_2 read
                    // through u1.gd.a. The body below gets the l field instead, plus the s field
                    // of the t1_2 read through u1.u1_2.a.
                    val title = a.a_2.A(R.string.import_library_analysis_title, composer)
                    val titleWeight = o4.n.V
                    val localTypography = u1.gd.a
                    u1.mc_2.b(
                        title, null, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                        (composer.x(localTypography) as u1.fd_2).i, composer,
                        1572864, 0, 131006
                    )
                    val body = a.a_2.A(R.string.import_library_analysis_body, composer)
                    val bodyStyle = (composer.x(localTypography) as u1.fd_2).l
                    u1.mc_2.b(
                        body, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    // The 1.0F passed with modifierCompanion to s2_2.e is the same call that
                    // branch 12 uses for its fullWidth modifier.
                    u1.c8_2.d(0.0F, 0, 6, 0L, 0L, androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F), composer)
                    // The element is given b3.c_2.o, while the column measure policy above was
                    // built with b3.c_2.m, so the button gets its own alignment argument. This x
                    // call passes the element where the other x calls pass null, and it ends with
                    // 508 instead of 510.
                    val element = HorizontalAlignElement(b3.c_2.o)
                    u1.h8_2.x(this.onAction, element, false, null, null, null, ImportLibraryComposables.analysisButtonLabel, composer, 805306368, 508)
                    // L() is reached only on the E-true path, after all the child calls. The else
                    // path calls y and never reaches u().
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
            6 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The card receives the import_library_title string, a null subtitle, true, 0,
                    // and a w2.p_2.d wrapper around ContentLambda4(0, onAction), so its content
                    // runs branch 0. Cards 9, 11, 16, 18, 22 and 26 follow the same pattern with
                    // nested ids 8, 10, 15, 17, 21 and 28. Those cards pass a subtitle string
                    // where this one passes null, and they end with 199680 instead of 200064.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.import_library_title, composer), null, null,
                        true, 0, w2.p_2.d(-1001811457, ContentLambda4(0, onAction), composer), null, composer, 200064, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            7 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.pinActionButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            8 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.securityPinButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            9 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Worked case: screenId 9 renders the security PIN card. Its nested instance
                    // has screenId 8, which passes SettingsComposables.securityPinButtonLabel to
                    // j.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.security_pin_title, composer), null,
                        a.a_2.A(R.string.security_pin_pro_subtitle, composer), true, 0,
                        w2.p_2.d(-775308182, ContentLambda4(8, onAction), composer), null, composer, 199680, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            10 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.accessCodeButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            11 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Card 11 nests id 10, whose j call uses accessCodeButtonLabel. Branches 13
                    // and 14 carry the other access code labels, but no card in this class nests
                    // them.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.p52_access_code_screen_title, composer), null,
                        a.a_2.A(R.string.p52_10e_access_code_screen_subtitle, composer),
                        true, 0, w2.p_2.d(578422422, ContentLambda4(10, onAction), composer), null, composer, 199680, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            12 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Branch 12 runs the same node sequence as branch 5. Its children are a title,
                    // a description and one n call with a full-width modifier.
                    val modifier = androidx.compose.foundation.layout.k_2.x(modifierCompanion, 14, 12)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(8),
                        startAlignment, composer, 6
                    )
                    val compositeKeyHash = composer.H()
                    val localMap = composer.C()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val nodeConstructor = b4.l_2.b
                    if (composer.w() == null) {
                        n2.b_2.k()
                    }
                    composer.u()
                    if (composer.p()) {
                        composer.g(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    n2.b_2.q(columnMeasurePolicy, b4.l_2.f, composer)
                    n2.b_2.q(localMap, b4.l_2.e, composer)
                    val setCompositeKeyHash = b4.l_2.g
                    if (composer.p() || composer.h() != compositeKeyHash) {
                        j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n2.b_2.q(materialized, b4.l_2.d, composer)
                    val title = a.a_2.A(R.string.p52_access_code_title, composer)
                    val localTypography = u1.gd.a
                    val titleStyle = (composer.x(localTypography) as u1.fd_2).i
                    u1.mc_2.b(
                        title, null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                        131006
                    )
                    val description = a.a_2.A(R.string.p52_10e_access_code_desc, composer)
                    val descriptionStyle = (composer.x(localTypography) as u1.fd_2).l
                    u1.mc_2.b(
                        description, null, (composer.x(u1.u1_2.a) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        descriptionStyle, composer, 0, 0, 131066
                    )
                    val fullWidth = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0F)
                    // Only this branch calls n. It takes one more null slot than x, and it passes
                    // fullWidth and 805306416 where the x calls pass null and 805306368.
                    u1.h8_2.n(this.onAction, fullWidth, false, null, null, null, null, AccessCodeComposables.buttonLabel, composer, 805306416, 508)
                    composer.L()
                } else {
                    composer.y()
                }
                return unit
            }
            13 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.accessCodeOutlinedButtonLabel
                    u1.h8_2.x(this.onAction, null, false, null, null, null, label, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
            14 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.accessCodeActionButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            15 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.quoteShareButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            16 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Card 16 nests id 15, which passes SettingsComposables.quoteShareButtonLabel
                    // to j.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.quote_share_title, composer), null,
                        a.a_2.A(R.string.quote_share_pro_subtitle, composer), true, 0,
                        w2.p_2.d(344615831, ContentLambda4(15, onAction), composer), null, composer, 199680, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            17 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.h8_2.j(this.onAction, null, false, null, null, RateAppComposables.buttonLabel, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            18 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Card 18 nests id 17, which passes RateAppComposables.buttonLabel to j.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.rate_app_title, composer), null,
                        a.a_2.A(R.string.rate_app_subtitle, composer), true, 0,
                        w2.p_2.d(2000010867, ContentLambda4(17, onAction), composer), null, composer, 199680, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            19 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.quoteActionButtonLabel
                    // Branches 19 and 20 carry the quote action and outlined labels; no card in
                    // this class nests either of them.
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            20 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.quoteOutlinedButtonLabel
                    u1.h8_2.x(this.onAction, null, false, null, null, null, label, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
            21 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.rewardsButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            22 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Card 22 nests id 21, which passes rewardsButtonLabel to j. Branches 24 and
                    // 25 hold the other rewards labels.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.rewards_screen_title, composer), null,
                        a.a_2.A(R.string.rewards_pro_subtitle, composer), true, 0,
                        w2.p_2.d(1781910699, ContentLambda4(21, onAction), composer), null, composer, 199680, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            23 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    u1.h8_2.j(this.onAction, null, false, null, null, ActionButtonComposables.buttonLabel, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            24 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.rewardsOutlinedButtonLabel
                    u1.h8_2.x(this.onAction, null, false, null, null, null, label, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
            25 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.rewardsActionButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            26 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // Card 26 nests id 28, not 27. Id 28 goes through the E test to a j call with
                    // supportButtonLabel, while 27 calls SupportSection.content without any test.
                    app.calendar.SettingsCard.render(
                        a.a_2.A(R.string.support_screen_title, composer), null,
                        a.a_2.A(R.string.support_pro_subtitle, composer), true, 0,
                        w2.p_2.d(-1421216217, ContentLambda4(28, onAction), composer), null, composer, 199680, 82
                    )
                } else {
                    composer.y()
                }
                return unit
            }
            27 -> {
                val composer = composerObj as n2.v_2
                changedObj as Int
                SupportSection.content(onAction, composer, n2.b_2.t(1))
                return unit
            }
            28 -> {
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = SettingsComposables.supportButtonLabel
                    u1.h8_2.j(this.onAction, null, false, null, null, label, composer, 1572864, 62)
                } else {
                    composer.y()
                }
                return unit
            }
            else -> {
                // Any unmatched screenId lands here and gets an x call with
                // app.awards.ui.ButtonComposables.outlinedButtonLabel.
                val composer = composerObj as n2.v_2
                val changed = changedObj as Int
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    val label = app.awards.ui.ButtonComposables.outlinedButtonLabel
                    u1.h8_2.x(this.onAction, null, false, null, null, null, label, composer, 805306368, 510)
                } else {
                    composer.y()
                }
                return unit
            }
        }
    }
}
