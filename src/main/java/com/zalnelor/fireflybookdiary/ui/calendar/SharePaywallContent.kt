/*
 * Builds the calendar share paywall dialog in two levels: the instance whose variant is 0 draws a
 * rounded surface and hands a copy of itself with variant 1 to w2.p_2.d as the surface content,
 * and that copy lays out a column of header row, subtitle, preview card, benefits list, purchase
 * or Pro-active section, optional status message, optional activation panel and close button. Both
 * levels share the same context, billing controller and n2.g2_2 holders, whose value fields are
 * read as Boolean, FireflyProBillingUiState or String on every pass. Click and text-change
 * handlers are created once, stored with composer.G and read back from composer.h, and are rebuilt
 * only when their keys change. Each column or row runs the same fixed sequence: policy, H, C and
 * modifier are read first, then the node is created or reused, then policy, locals, hash and
 * modifier are written, and its children follow before a closing L.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import actions.StateToggleAction
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import billing.ProBillingController
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import config.AppDistribution
import config.DistributionMode
import app.material.bb_2
import app.material.fd_2
import app.material.gd
import app.material.h8_2
import app.material.mc_2

/**
 * Composable body of the calendar share paywall dialog.
 * [variant] 0 draws the dialog surface, any other value draws its scrollable content.
 */
class SharePaywallContent(
    val context: Context,
    val environment: ProBillingController,
    val serviceActivationVisible: n2.g2_2,
    val isProEnabled: n2.g2_2,
    val billingState: n2.g2_2,
    val statusMessage: n2.g2_2,
    val activationCode: n2.g2_2,
    val activationError: n2.g2_2,
    val promoCode: n2.g2_2,
    val variant: Int
) : kh.p_2 {
    /**
     * Expects o to be an n2.v_2 and o1 an Int; any other argument types make the casts throw
     * ClassCastException. Both branches return the same qg.m0_2.a object, whether or not anything
     * was emitted.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = qg.m0_2.a
        val modifier = b3.r_2.a
        when (variant) {
            0 -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                // E receives the low bit of changed and whether its two low bits equal 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). Only when
                // E returns true is the surface built.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // The modifier chain passes 1.0 to s2_2.e, then 24 and 0 with mask 2 to k_2.y,
                    // then 0 and 420 with mask 1 to s2_2.t. The content is a fresh variant-1
                    // instance that gets every constructor value unchanged, so both levels observe
                    // the same state holders.
                    bb_2.a(
                        androidx.compose.foundation.layout.s2_2.t(
                            androidx.compose.foundation.layout.k_2.y(
                                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                                24f,
                                0.0f,
                                2
                            ),
                            0.0f,
                            420f,
                            1
                        ),
                        b1.e_2.b(30f),
                        (composer.x(u1.u1_2.a) as u1.t1_2).p,
                        0L,
                        8f,
                        14f,
                        null,
                        w2.p_2.d(
                            -1649759522,
                            SharePaywallContent(
                                context,
                                environment,
                                serviceActivationVisible,
                                isProEnabled,
                                billingState,
                                statusMessage,
                                activationCode,
                                activationError,
                                promoCode,
                                1
                            ),
                            composer
                        ),
                        composer,
                        12804102,
                        72
                    )
                } else {
                    // On this path no surface or content is emitted; only y is called.
                    composer.y()
                }
                return unit
            }
            else -> {
                val composer = o as n2.v_2
                val changed = o1 as Int
                // Same gate as the variant-0 branch, computed from this content lambda's own
                // changed flags.
                if (composer.E(changed and 1, (changed and 3) != 2)) {
                    // This value is passed as both padding arguments of k_2.x and later as the
                    // corner radius of the Pro-active card, so changing it changes both.
                    val outerPadding = 20f
                    // The padded modifier is wrapped by r_2.J together with the state that r_2.I
                    // returns for this composer, and true is passed as the third argument.
                    val scrollModifier = androidx.work.impl.r_2.J(
                        androidx.compose.foundation.layout.k_2.x(modifier, outerPadding, outerPadding),
                        androidx.work.impl.r_2.I(composer),
                        true
                    )
                    // This value sets the gap of the outer column and is reused as the corner
                    // radius of the status message card and of the activate button.
                    val sectionSpacing = 16f
                    val columnArrangement = androidx.compose.foundation.layout.j_2.g(sectionSpacing)
                    val startAlignment = b3.c_2.m
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(columnArrangement, startAlignment, composer, 6)
                    // The hash is read before the node is emitted so that it can be compared at
                    // the hash-writing step below.
                    val columnHash = composer.H()
                    val columnLocals = composer.C()
                    val columnModifier = kotlin.text.p_2.C(scrollModifier, composer)
                    // The same node factory is reused for the outer column, the header row, the
                    // benefits column and the activation panel.
                    val nodeFactory = b4.l_2.b
                    // Layout nodes can only be emitted with an applier attached
                    if (composer.w() == null) {
                        n2.b_2.k()
                        throw NullPointerException()
                    }
                    composer.u()
                    // When p is true a new node is created with the factory; otherwise D is
                    // called. Every nested layout below repeats this branch.
                    if (composer.p()) {
                        composer.g(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // These four setters are fetched once here and reused by every nested layout
                    // in this content.
                    val setPolicy = b4.l_2.f
                    n2.b_2.q(columnPolicy, setPolicy, composer)
                    val setLocals = b4.l_2.e
                    n2.b_2.q(columnLocals, setLocals, composer)
                    val setHash = b4.l_2.g
                    // The hash setter runs only when p is true or the value stored in h differs
                    // from columnHash, so an unchanged hash is not written again.
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), columnHash)) {
                        j0.f0_2.t(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = b4.l_2.d
                    n2.b_2.q(columnModifier, setModifier, composer)

                    // Header row: title and badge
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // The row uses the default j_2.g arrangement and b3.c_2.k alignment with flags
                    // 54, unlike the columns, which pass a spaced arrangement and flags 6.
                    val headerPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g,
                        b3.c_2.k,
                        composer,
                        54
                    )
                    val headerHash = composer.H()
                    val headerLocals = composer.C()
                    val headerNodeModifier = kotlin.text.p_2.C(headerModifier, composer)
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
                    n2.b_2.q(headerPolicy, setPolicy, composer)
                    n2.b_2.q(headerLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), headerHash)) {
                        j0.f0_2.t(headerHash, composer, headerHash, setHash)
                    }
                    n2.b_2.q(headerNodeModifier, setModifier, composer)
                    // The string resource is resolved on every pass, so the title follows the
                    // current locale.
                    val title = a.a_2.A(R.string.calendar_share_pro_dialog_title, composer)
                    val typographyLocal = gd.a
                    val titleStyle = (composer.x(typographyLocal) as fd_2).f
                    val semiBold = o4.n.q
                    val colorsLocal = u1.u1_2.a
                    // The title uses typography f, color q and the semiBold weight from o4.n.q.
                    // The benefits heading below reuses the same flag values with typography m.
                    mc_2.b(
                        title, null, (composer.x(colorsLocal) as u1.t1_2).q, 0L, null, semiBold, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 1572864, 0, 131002
                    )
                    // A radius of 99 is far larger than the badge's height is likely to be. The
                    // fill is the accent color passed through i3.q_2.c with 0.13, and the badge
                    // content comes from SharePaywallSlots.headerBadge.
                    val badgeShape = b1.e_2.b(99f)
                    val accent = SharePaywallParts.accentColor
                    bb_2.a(
                        null, badgeShape, i3.q_2.c(0.13f, accent), 0L, 0.0f, 0.0f, null,
                        SharePaywallSlots.headerBadge, composer, 12583296, 121
                    )
                    // Closes the header row, so the subtitle that follows becomes a child of the
                    // outer column.
                    composer.L()

                    SharePaywallParts.PaywallSubtitle(0, composer)
                    val previewModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // This corner value is shared by the preview card and the buy button shape.
                    val cardCorner = 18f
                    // The preview card's fill is color r passed through i3.q_2.c with 0.38, and
                    // its content is SharePaywallSlots.preview.
                    bb_2.a(
                        previewModifier,
                        b1.e_2.b(cardCorner),
                        i3.q_2.c(0.38f, (composer.x(colorsLocal) as u1.t1_2).r),
                        0L, 0.0f, 0.0f, null, SharePaywallSlots.preview,
                        composer, 12582918, 120
                    )

                    // Benefits list
                    val benefitsPolicy = androidx.compose.foundation.layout.b0_2.a(
                        androidx.compose.foundation.layout.j_2.g(9f),
                        startAlignment,
                        composer,
                        6
                    )
                    // The benefits column follows the same node sequence as the outer column, with
                    // a gap of 9 and no extra modifier beyond the base one.
                    val benefitsHash = composer.H()
                    val benefitsLocals = composer.C()
                    val benefitsModifier = kotlin.text.p_2.C(modifier, composer)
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
                    n2.b_2.q(benefitsPolicy, setPolicy, composer)
                    n2.b_2.q(benefitsLocals, setLocals, composer)
                    if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), benefitsHash)) {
                        j0.f0_2.t(benefitsHash, composer, benefitsHash, setHash)
                    }
                    n2.b_2.q(benefitsModifier, setModifier, composer)
                    val benefitsTitle = a.a_2.A(R.string.calendar_share_pro_benefits_title, composer)
                    val benefitsTitleStyle = (composer.x(typographyLocal) as fd_2).m
                    mc_2.b(
                        benefitsTitle, null, (composer.x(colorsLocal) as u1.t1_2).q, 0L, null, semiBold, 0L, null, 0L, 0,
                        false, 0, 0, benefitsTitleStyle, composer, 1572864, 0, 131002
                    )
                    // The three benefit rows always appear in this fixed order: styles, templates,
                    // design.
                    SharePaywallParts.BenefitRow(
                        a.a_2.A(R.string.calendar_share_pro_benefit_styles, composer),
                        composer,
                        0
                    )
                    SharePaywallParts.BenefitRow(
                        a.a_2.A(R.string.calendar_share_pro_benefit_templates, composer),
                        composer,
                        0
                    )
                    SharePaywallParts.BenefitRow(
                        a.a_2.A(R.string.calendar_share_pro_benefit_design, composer),
                        composer,
                        0
                    )
                    // Closes the benefits column before the purchase section is added to the outer
                    // column.
                    composer.L()

                    // The holder must contain a Boolean, or the cast throws. Each branch opens N
                    // with its own key and closes with F, so the two branches are never mixed.
                    val proEnabled = isProEnabled.value as Boolean
                    // This sentinel is compared by identity with h to detect a slot that has no
                    // stored handler yet.
                    val empty = n2.u_2.a
                    if (proEnabled) {
                        composer.N(-341665725)
                        // When Pro is enabled, only this card is shown, with the accent passed
                        // through i3.q_2.c with 0.14; neither purchase button is emitted.
                        bb_2.a(
                            androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                            b1.e_2.b(outerPadding),
                            i3.q_2.c(0.14f, accent),
                            0L, 0.0f, 0.0f, null, SharePaywallSlots.proActive,
                            composer, 12583302, 120
                        )
                        composer.F()
                    } else {
                        composer.N(-340313350)
                        val buyModifier = androidx.compose.foundation.layout.s2_2.g(
                            androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                            52f
                        )
                        val buyShape = b1.e_2.b(cardCorner)
                        // Both purchase buttons are disabled while the billing state reports
                        // isLoading, which prevents a second launch during a pending request.
                        val buyEnabled = !(billingState.value as FireflyProBillingUiState).isLoading
                        // Kotlin's `or` does not short-circuit, so both m calls run on every pass
                        // even if the first already reports a change.
                        val buyKeysChanged = composer.m(context) or composer.m(environment)
                        // On the first pass h returns the empty sentinel, so a BillingLaunchAction
                        // is created and stored with G. Later passes with the same context and
                        // environment reuse the stored instance.
                        var buyAction = composer.h()
                        if (buyKeysChanged || buyAction === empty) {
                            buyAction = BillingLaunchAction(context, environment, statusMessage, 0)
                            composer.G(buyAction)
                        }
                        // The button label is built from billingState, so the label can change
                        // with the billing state while the click handler stays cached.
                        h8_2.b(
                            buyAction as kh.a_2, buyModifier, buyEnabled, buyShape, null, null, null, null,
                            w2.p_2.d(-349862808, BillingButtonLabel(1, billingState), composer),
                            composer, 805306416, 496
                        )
                        val secondaryModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                        val secondaryEnabled = !(billingState.value as FireflyProBillingUiState).isLoading
                        // The secondary handler depends only on the environment, so a new context
                        // alone does not rebuild it.
                        val secondaryKeyChanged = composer.m(environment)
                        var secondaryAction = composer.h()
                        if (secondaryKeyChanged || secondaryAction === empty) {
                            secondaryAction = BillingStatusAction(6, environment, statusMessage)
                            composer.G(secondaryAction)
                        }
                        h8_2.x(
                            secondaryAction as kh.a_2, secondaryModifier, secondaryEnabled, null, null, null,
                            SharePaywallSlots.secondaryActionLabel, composer, 805306416, 504
                        )
                        composer.F()
                    }

                    // A null message emits nothing. Both branches open N with keys that differ by
                    // one, and the F placed after the if/else closes whichever branch ran.
                    val message = statusMessage.value as String?
                    if (message == null) {
                        composer.N(-337925793)
                    } else {
                        composer.N(-337925792)
                        // The status card uses a radius of 16 and color r passed through i3.q_2.c
                        // with 0.45, and MessageText shows the message read in this pass.
                        bb_2.a(
                            androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                            b1.e_2.b(sectionSpacing),
                            i3.q_2.c(0.45f, (composer.x(colorsLocal) as u1.t1_2).r),
                            0L, 0.0f, 0.0f, null,
                            w2.p_2.d(-350646949, MessageText(message, 4), composer),
                            composer, 12582918, 120
                        )
                    }
                    composer.F()

                    // Service activation controls, only in internal full builds
                    val distributionMode = AppDistribution.mode
                    val internalFull = DistributionMode.INTERNAL_FULL
                    if (distributionMode == internalFull) {
                        composer.N(-337065759)
                        val toggleModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                        // This key uses M on the holder itself, unlike the m calls used for
                        // context and environment.
                        val toggleKeyChanged = composer.M(serviceActivationVisible)
                        var toggleAction = composer.h()
                        if (toggleKeyChanged || toggleAction === empty) {
                            // The toggle action is rebuilt whenever M reports that the
                            // serviceActivationVisible holder changed.
                            toggleAction = StateToggleAction(14, serviceActivationVisible)
                            composer.G(toggleAction)
                        }
                        h8_2.x(
                            toggleAction as kh.a_2, toggleModifier, false, null, null, null,
                            SharePaywallSlots.devPanelToggleLabel, composer, 805306416, 508
                        )
                        // The panel is emitted only while the holder is true. Both its else branch
                        // and the outer else open the same key, -367858834.
                        if (serviceActivationVisible.value as Boolean) {
                            composer.N(-336687807)
                            val panelPolicy = androidx.compose.foundation.layout.b0_2.a(
                                androidx.compose.foundation.layout.j_2.g(10f),
                                startAlignment,
                                composer,
                                6
                            )
                            val panelHash = composer.H()
                            val panelLocals = composer.C()
                            val panelModifier = kotlin.text.p_2.C(modifier, composer)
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
                            n2.b_2.q(panelPolicy, setPolicy, composer)
                            n2.b_2.q(panelLocals, setLocals, composer)
                            if (composer.p() || !kotlin.jvm.internal.l_2.c(composer.h(), panelHash)) {
                                j0.f0_2.t(panelHash, composer, panelHash, setHash)
                            }
                            n2.b_2.q(panelModifier, setModifier, composer)
                            val hint = a.a_2.A(R.string.calendar_share_pro_service_activation_hint, composer)
                            val hintStyle = (composer.x(typographyLocal) as fd_2).l
                            mc_2.b(
                                hint, null, (composer.x(colorsLocal) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, hintStyle, composer, 0, 0, 131066
                            )
                            // The value is cast to a non-null String, so the activationCode holder
                            // must never contain null while the panel is visible.
                            val code = activationCode.value as String
                            val fieldModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                            // The error flag is true for any non-null activationError value,
                            // including an empty string.
                            val hasError = activationError.value as String? != null
                            var codeChange = composer.h()
                            // This handler has no keys, so it is created only when its slot is
                            // empty and keeps the first holder references for the life of the
                            // slot.
                            if (codeChange === empty) {
                                codeChange = ActivationCodeChange(activationCode, activationError, statusMessage, 1)
                                composer.G(codeChange)
                            }
                            val onCodeChange = codeChange as kh.l_2
                            // The supporting text reads activationError itself, so it shows the
                            // error that hasError flags.
                            val supportingText = w2.p_2.d(86025438, ErrorSupportingText(2, activationError), composer)
                            // The field shows the current code, sends edits to the cached
                            // ActivationCodeChange and draws its label from
                            // SharePaywallSlots.activationCodeLabel.
                            u1.s7_2.a(
                                code, onCodeChange, fieldModifier, false, false, null,
                                SharePaywallSlots.activationCodeLabel, null, null, null, supportingText, hasError,
                                null, null, null, true, 0, 0, null, null, composer, 1573296, 12583296, 8245176
                            )
                            val activateModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                            val activateShape = b1.e_2.b(sectionSpacing)
                            // The keys are read in the order environment then context, the reverse
                            // of the buy button. Both are evaluated because `or` does not
                            // short-circuit.
                            val activateKeysChanged = composer.m(environment) or composer.m(context)
                            var activateAction = composer.h()
                            if (activateKeysChanged || activateAction === empty) {
                                // The activation action receives every text holder, including
                                // promoCode, which no other control in this panel reads.
                                activateAction = ServiceActivationAction(
                                    environment,
                                    context,
                                    activationCode,
                                    activationError,
                                    statusMessage,
                                    promoCode,
                                    0
                                )
                                composer.G(activateAction)
                            }
                            h8_2.b(
                                activateAction as kh.a_2, activateModifier, false, activateShape, null, null, null, null,
                                SharePaywallSlots.activateLabel, composer, 805306416, 500
                            )
                            // Closes the activation panel column, so the close button is added to
                            // the outer column.
                            composer.L()
                        } else {
                            composer.N(-367858834)
                        }
                        composer.F()
                    } else {
                        composer.N(-367858834)
                    }
                    composer.F()

                    // Close button aligned to the end
                    val closeModifier = HorizontalAlignElement(b3.c_2.o)
                    val closeKeyChanged = composer.M(serviceActivationVisible)
                    var closeAction = composer.h()
                    // The dismiss action is rebuilt whenever the serviceActivationVisible holder
                    // changes. It gets promoCode and that holder along with the value 2.
                    if (closeKeyChanged || closeAction === empty) {
                        closeAction = DismissAction(promoCode, serviceActivationVisible, 2)
                        composer.G(closeAction)
                    }
                    h8_2.x(
                        closeAction as kh.a_2, closeModifier, false, null, null, null,
                        SharePaywallSlots.closeLabel, composer, 805306368, 508
                    )
                    // Closes the outer column after the close button, which makes the button its
                    // last child.
                    composer.L()
                } else {
                    // Same skip path as the surface branch: nothing in this column is emitted and
                    // only y is called.
                    composer.y()
                }
                return unit
            }
        }
    }
}
