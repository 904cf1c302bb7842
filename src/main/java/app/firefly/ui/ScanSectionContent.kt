/*
 * Builds the scan section as one invoke call that receives the composer and change flags. It emits
 * a column with a title, a tip and a two-button row whose actions come from CameraCaptureAction
 * and PickerLaunchAction. Once imageUriState holds a Uri, it adds a crop hint and a bordered
 * preview of the cropped or original image. It then shows either four edge sliders with recognize
 * and reset buttons, or crop and clear buttons, depending on isCroppingState. A progress row
 * follows while isRecognizingState is true, and the recognized text comes last when it is
 * non-null. The state objects read here are the same objects handed to every action built here,
 * and each layout group follows one fixed open, configure, content, close order on the composer.
 */
package app.firefly.ui

import android.content.Context
import android.net.Uri
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarStateReset
import com.zalnelor.fireflybookdiary.ui.calendar.CropRecognizeAction
import com.zalnelor.fireflybookdiary.ui.calendar.CropResetAction
import app.ui.SwitchLambda
import app.theme.ColorPalette

/**
 * Holds every input as public JVM fields: the context, three g.j_2 values, a set of n2.g2_2
 * states, four n2.d2_2 edge states, a scope and four text fields. onTextChanged and onConfirm are
 * only forwarded to CropRecognizeAction. As a Function3 it is called with a composer in p2 and Int
 * flags in p3. Each state's value is read again on every call rather than kept in a field.
 */
class ScanSectionContent(
    @JvmField val context: Context,
    @JvmField val viewModel: g.j_2,
    @JvmField val onScanClick: g.j_2,
    @JvmField val onRetryClick: g.j_2,
    @JvmField val pageBoundsState: n2.g2_2,
    @JvmField val imageUriState: n2.g2_2,
    @JvmField val leftBoundState: n2.d2_2,
    @JvmField val rightBoundState: n2.d2_2,
    @JvmField val topBoundState: n2.d2_2,
    @JvmField val bottomBoundState: n2.d2_2,
    @JvmField val croppedUriState: n2.g2_2,
    @JvmField val isCroppingState: n2.g2_2,
    @JvmField val scope: vh.g0_2,
    @JvmField val titleText: String,
    @JvmField val authorText: String,
    @JvmField val publisherText: String,
    @JvmField val isbnText: String,
    @JvmField val isRecognizingState: n2.g2_2,
    @JvmField val recognizedTextState: n2.g2_2,
    @JvmField val onTextChanged: n2.g2_2,
    @JvmField val onConfirm: n2.g2_2,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * p2 is cast to n2.v_2 and p3 to Int before anything else. The whole body depends on what E
     * returns, and the method returns Unit on both paths.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val `$composer` = p2 as n2.v_2
        val `$changed` = p3 as Int
        // Worked example: with $changed = 16, masking with 0x11 gives 16, so the second argument
        // is false and the first is 0. With $changed = 17 the mask gives 17, so the second
        // argument is true and the first is 1. When E returns false, only the else branch at the
        // end runs.
        if (`$composer`.E(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            val modifier = b3.r_2.a
            // The outer modifier is s2_2.e with 1.0 and then k_2.w with 16. Every inner group and
            // child below starts again from the bare modifier, not from this one.
            val columnModifier = androidx.compose.foundation.layout.k_2.w(
                androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                16f
            )
            // Children of the outer group get spacing 12, while the inner rows and the crop column
            // use spacing 10 from the variable further down.
            val columnArrangement = androidx.compose.foundation.layout.j_2.g(12f)
            val start = b3.c_2.m
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(columnArrangement, start, `$composer`, 6)
            // This starts the setup repeated for every layout group below. It reads H() and C(),
            // builds the materialized modifier through p_2.C, then opens the node with u() and
            // either g(constructor) or D(), depending on p().
            val columnKeyHash = `$composer`.H()
            val columnLocalMap = `$composer`.C()
            val columnMaterialized = kotlin.text.p_2.C(columnModifier, `$composer`)
            b4.m_2.P.javaClass
            val constructor = b4.l_2.b
            // If w() returns null, k() is called and the throw ends invoke, so no node is opened
            // in that case.
            if (`$composer`.w() == null) {
                n2.b_2.k()
                throw KotlinNothingValueException()
            }
            `$composer`.u()
            if (`$composer`.p()) {
                `$composer`.g(constructor)
            } else {
                `$composer`.D()
            }
            // The measure policy, local map and materialized modifier are each passed to q
            // together with their matching setter from l_2.
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(columnPolicy, setMeasurePolicy, `$composer`)
            val setLocalMap = b4.l_2.e
            n2.b_2.q(columnLocalMap, setLocalMap, `$composer`)
            val setKeyHash = b4.l_2.g
            // The key-hash setter runs through t only when p() is true or h() differs from the
            // hash read at the start. For example, a stored value equal to columnKeyHash on a
            // later pass skips it.
            if (`$composer`.p() || `$composer`.h() != columnKeyHash) {
                j0.f0_2.t(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
            }
            val setModifier = b4.l_2.d
            n2.b_2.q(columnMaterialized, setModifier, `$composer`)

            val title = a.a_2.A(R.string.quote_add_scan_title, `$composer`)
            val typography = u1.gd.a
            val titleStyle = (`$composer`.x(typography) as u1.fd_2).h
            // The title uses typography field h and passes o4.n.q in a slot that the tip text
            // below leaves null.
            u1.mc_2.b(
                title, null, 0L, 0L, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0,
                titleStyle, `$composer`, 1572864, 0, 131006
            )
            u1.mc_2.b(
                a.a_2.A(R.string.quote_add_ocr_best_pages_tip, `$composer`), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0,
                (`$composer`.x(typography) as u1.fd_2).k, `$composer`, 0, 0, 131070
            )

            // Row with the capture and pick buttons
            val spacing = 10f
            val rowArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            val centerVertically = b3.c_2.j
            // The button row aligns its children with b3.c_2.j and passes 6, as the action rows
            // further down also do.
            val buttonsPolicy = androidx.compose.foundation.layout.m2_2.a(rowArrangement, centerVertically, `$composer`, 6)
            val buttonsKeyHash = `$composer`.H()
            val buttonsLocalMap = `$composer`.C()
            val buttonsMaterialized = kotlin.text.p_2.C(modifier, `$composer`)
            if (`$composer`.w() == null) {
                n2.b_2.k()
                throw KotlinNothingValueException()
            }
            `$composer`.u()
            if (`$composer`.p()) {
                `$composer`.g(constructor)
            } else {
                `$composer`.D()
            }
            n2.b_2.q(buttonsPolicy, setMeasurePolicy, `$composer`)
            n2.b_2.q(buttonsLocalMap, setLocalMap, `$composer`)
            if (`$composer`.p() || `$composer`.h() != buttonsKeyHash) {
                j0.f0_2.t(buttonsKeyHash, `$composer`, buttonsKeyHash, setKeyHash)
            }
            n2.b_2.q(buttonsMaterialized, setModifier, `$composer`)
            val context = this.context
            // Kotlin's infix or evaluates both sides, so m is called for context, viewModel and
            // onScanClick on every pass, whatever the earlier results were.
            val contextChanged = `$composer`.m(context)
            val viewModel = this.viewModel
            val viewModelChanged = contextChanged or `$composer`.m(viewModel)
            val onScanClick = this.onScanClick
            val scanInvalid = viewModelChanged or `$composer`.m(onScanClick)
            var scanAction = `$composer`.h()
            val empty = n2.u_2.a
            // The scan action is rebuilt when any of the three checks is true or h() yields the
            // empty value n2.u_2.a. The new instance is passed to G. pageBoundsState is captured
            // but takes no part in the check.
            if (scanInvalid || scanAction == empty) {
                scanAction = CameraCaptureAction(context, viewModel, onScanClick, pageBoundsState)
                `$composer`.G(scanAction)
            }
            val accent = ColorPalette.accent
            val gold = ColorPalette.gold
            // The scan button's colors come from m0_2.a(accent, gold); the recognize button
            // further down passes the same two colors in the reverse order.
            u1.h8_2.b(
                scanAction as Function0<Unit>, null, false, null,
                u1.m0_2.a(accent, gold, 0L, 0L, `$composer`, 12), null, null, null,
                ComposableRefs.scanButtonContent, `$composer`, 805306368, 494
            )
            val onRetryClick = this.onRetryClick
            val retryChanged = `$composer`.m(onRetryClick)
            var retryAction = `$composer`.h()
            if (retryChanged || retryAction == empty) {
                // PickerLaunchAction receives only onRetryClick and the index 3, so its rebuild
                // check covers onRetryClick alone.
                retryAction = PickerLaunchAction(onRetryClick, 3)
                `$composer`.G(retryAction)
            }
            u1.h8_2.n(
                retryAction as Function0<Unit>, null, false, null, null, null, null,
                ComposableRefs.pickButtonContent, `$composer`, 805306368, 510
            )
            // This closes the button row opened by the u() above it. The following children belong
            // to the outer column again.
            `$composer`.L()

            val imageUriState = this.imageUriState
            // The Uri is read once per pass. When it is null the whole crop section is skipped,
            // and that branch runs only N(1882178896) followed by F().
            val uri = imageUriState.value as Uri?
            val isRecognizingState = this.isRecognizingState
            val recognizedTextState = this.recognizedTextState
            if (uri != null) {
                `$composer`.N(1898982260)
                // The crop column reuses spacing 10 and the start alignment from the outer column,
                // but it is built on the bare modifier.
                val cropPolicy = androidx.compose.foundation.layout.b0_2.a(
                    androidx.compose.foundation.layout.j_2.g(spacing),
                    start, `$composer`, 6
                )
                val cropKeyHash = `$composer`.H()
                val cropLocalMap = `$composer`.C()
                val cropMaterialized = kotlin.text.p_2.C(modifier, `$composer`)
                if (`$composer`.w() == null) {
                    n2.b_2.k()
                    throw KotlinNothingValueException()
                }
                `$composer`.u()
                if (`$composer`.p()) {
                    `$composer`.g(constructor)
                } else {
                    `$composer`.D()
                }
                n2.b_2.q(cropPolicy, setMeasurePolicy, `$composer`)
                n2.b_2.q(cropLocalMap, setLocalMap, `$composer`)
                if (`$composer`.p() || `$composer`.h() != cropKeyHash) {
                    j0.f0_2.t(cropKeyHash, `$composer`, cropKeyHash, setKeyHash)
                }
                n2.b_2.q(cropMaterialized, setModifier, `$composer`)
                u1.mc_2.b(
                    a.a_2.A(R.string.quote_add_crop_hint, `$composer`), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    (`$composer`.x(typography) as u1.fd_2).m, `$composer`, 0, 0, 131070
                )

                // Rounded, bordered preview box
                val previewModifier = androidx.compose.foundation.layout.s2_2.g(
                    androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f),
                    260f
                )
                // The same radius 18 shape is passed to both the clip and the width-1 border, so
                // both use identical corners.
                val cornerRadius = 18f
                val clipped = android.support.v4.media.session.h_2.n(previewModifier, b1.e_2.b(cornerRadius))
                val colorScheme = u1.u1_2.a
                // The background color comes from color-scheme field r and the border color from
                // field B of the same scheme.
                val withBackground = androidx.compose.foundation.a_2.b(
                    clipped,
                    (`$composer`.x(colorScheme) as u1.t1_2).r,
                    i3.o0_2.a
                )
                val bordered = ub.b_2.h(
                    1f,
                    (`$composer`.x(colorScheme) as u1.t1_2).B,
                    withBackground,
                    b1.e_2.b(cornerRadius)
                )
                // The box's children are emitted in a fixed order: the image first, then the
                // overlay when cropping.
                val boxPolicy = androidx.compose.foundation.layout.q_2.d(b3.c_2.a, false)
                val boxKeyHash = `$composer`.H()
                val boxLocalMap = `$composer`.C()
                val boxMaterialized = kotlin.text.p_2.C(bordered, `$composer`)
                if (`$composer`.w() == null) {
                    n2.b_2.k()
                    throw KotlinNothingValueException()
                }
                `$composer`.u()
                if (`$composer`.p()) {
                    `$composer`.g(constructor)
                } else {
                    `$composer`.D()
                }
                n2.b_2.q(boxPolicy, setMeasurePolicy, `$composer`)
                n2.b_2.q(boxLocalMap, setLocalMap, `$composer`)
                if (`$composer`.p() || `$composer`.h() != boxKeyHash) {
                    j0.f0_2.t(boxKeyHash, `$composer`, boxKeyHash, setKeyHash)
                }
                n2.b_2.q(boxMaterialized, setModifier, `$composer`)
                val croppedUriState = this.croppedUriState
                // The preview shows croppedUri when it is set and falls back to
                // imageUriState.value otherwise. While croppedUriState is null the original image
                // appears, and once it holds a Uri that Uri is used instead.
                val croppedUri = croppedUriState.value as Uri?
                g8.m_2.c(
                    croppedUri ?: (imageUriState.value as Uri?), null,
                    androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f), androidx.compose.ui.layout.p_2.a,
                    `$composer`, 1573296, 4024
                )
                val isCroppingState = this.isCroppingState
                // This first read of the cropping flag only decides whether the overlay is added
                // inside the preview box.
                val isCropping = isCroppingState.value as Boolean
                val leftBoundState = this.leftBoundState
                val rightBoundState = this.rightBoundState
                val topBoundState = this.topBoundState
                val bottomBoundState = this.bottomBoundState
                if (isCropping) {
                    `$composer`.N(-2048354857)
                    val overlayModifier = androidx.compose.foundation.layout.s2_2.c(modifier, 1.0f)
                    // The overlay callback is checked against all four bounds. SwitchLambda
                    // receives them in left, top, right, bottom order together with the index 7.
                    val overlayInvalid = `$composer`.M(leftBoundState) or `$composer`.M(topBoundState) or
                        `$composer`.M(rightBoundState) or `$composer`.M(bottomBoundState)
                    var overlayDraw = `$composer`.h()
                    if (overlayInvalid || overlayDraw == empty) {
                        overlayDraw = SwitchLambda(leftBoundState, topBoundState, rightBoundState, bottomBoundState, 7)
                        `$composer`.G(overlayDraw)
                    }
                    // The overlay covers the box through s2_2.c with 1.0 and receives the callback
                    // chosen above.
                    a.a_2.a(6, overlayModifier, overlayDraw as Function1<Any?, Unit>, `$composer`)
                } else {
                    `$composer`.N(-2066153383)
                }
                // F() ends the overlay branch pair and L() closes the preview box, so the
                // remaining children go back to the crop column.
                `$composer`.F()
                `$composer`.L()

                // This second read of isCroppingState chooses between the slider block with
                // recognize and reset, and the row with crop and clear.
                if (isCroppingState.value as Boolean) {
                    `$composer`.N(-1648761622)
                    val frameTip = a.a_2.A(R.string.quote_add_ocr_frame_tip, `$composer`)
                    val frameTipStyle = (`$composer`.x(typography) as u1.fd_2).l
                    u1.mc_2.b(
                        frameTip, null, (`$composer`.x(colorScheme) as u1.t1_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, frameTipStyle, `$composer`, 0, 0, 131066
                    )

                    // One slider per crop edge
                    val leftLabel = a.a_2.A(R.string.quote_add_crop_left, `$composer`)
                    // Each slider reads its edge through c(). It gets a CropBoundChange built from
                    // the opposite edge's state, then its own edge's state, then an index: 0 for
                    // left, 1 for right, 2 for top, 3 for bottom.
                    val leftValue = leftBoundState.c()
                    // The check covers both edges of the pair, so the callback is rebuilt when
                    // either of them is reported by M.
                    val leftInvalid = `$composer`.M(leftBoundState) or `$composer`.M(rightBoundState)
                    var onLeftChange = `$composer`.h()
                    if (leftInvalid || onLeftChange == empty) {
                        onLeftChange = CropBoundChange(rightBoundState, leftBoundState, 0)
                        `$composer`.G(onLeftChange)
                    }
                    QuoteAddComposables.cropSlider(leftLabel, leftValue, onLeftChange as Function1<Any?, Unit>, `$composer`, 0)
                    val rightLabel = a.a_2.A(R.string.quote_add_crop_right, `$composer`)
                    val rightValue = rightBoundState.c()
                    val rightInvalid = `$composer`.M(rightBoundState) or `$composer`.M(leftBoundState)
                    var onRightChange = `$composer`.h()
                    if (rightInvalid || onRightChange == empty) {
                        onRightChange = CropBoundChange(leftBoundState, rightBoundState, 1)
                        `$composer`.G(onRightChange)
                    }
                    QuoteAddComposables.cropSlider(rightLabel, rightValue, onRightChange as Function1<Any?, Unit>, `$composer`, 0)
                    // The top slider takes its label from R.string.settings_upper_bound, whereas
                    // the other three sliders use quote_add_ strings.
                    val topLabel = a.a_2.A(R.string.settings_upper_bound, `$composer`)
                    val topValue = topBoundState.c()
                    val topInvalid = `$composer`.M(topBoundState) or `$composer`.M(bottomBoundState)
                    var onTopChange = `$composer`.h()
                    if (topInvalid || onTopChange == empty) {
                        onTopChange = CropBoundChange(bottomBoundState, topBoundState, 2)
                        `$composer`.G(onTopChange)
                    }
                    QuoteAddComposables.cropSlider(topLabel, topValue, onTopChange as Function1<Any?, Unit>, `$composer`, 0)
                    val bottomLabel = a.a_2.A(R.string.quote_add_crop_bottom, `$composer`)
                    val bottomValue = bottomBoundState.c()
                    val bottomInvalid = `$composer`.M(bottomBoundState) or `$composer`.M(topBoundState)
                    var onBottomChange = `$composer`.h()
                    if (bottomInvalid || onBottomChange == empty) {
                        onBottomChange = CropBoundChange(topBoundState, bottomBoundState, 3)
                        `$composer`.G(onBottomChange)
                    }
                    QuoteAddComposables.cropSlider(bottomLabel, bottomValue, onBottomChange as Function1<Any?, Unit>, `$composer`, 0)

                    val actionsPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        centerVertically, `$composer`, 6
                    )
                    val actionsKeyHash = `$composer`.H()
                    val actionsLocalMap = `$composer`.C()
                    val actionsMaterialized = kotlin.text.p_2.C(modifier, `$composer`)
                    if (`$composer`.w() == null) {
                        n2.b_2.k()
                        throw KotlinNothingValueException()
                    }
                    `$composer`.u()
                    if (`$composer`.p()) {
                        `$composer`.g(constructor)
                    } else {
                        `$composer`.D()
                    }
                    n2.b_2.q(actionsPolicy, setMeasurePolicy, `$composer`)
                    n2.b_2.q(actionsLocalMap, setLocalMap, `$composer`)
                    if (`$composer`.p() || `$composer`.h() != actionsKeyHash) {
                        j0.f0_2.t(actionsKeyHash, `$composer`, actionsKeyHash, setKeyHash)
                    }
                    n2.b_2.q(actionsMaterialized, setModifier, `$composer`)
                    // The recognize check covers context and scope through m, and the four bounds
                    // and four text fields through M. Because every or evaluates both sides, each
                    // of these calls runs on every pass.
                    val boundsInvalid = `$composer`.m(context) or `$composer`.M(leftBoundState) or
                        `$composer`.M(topBoundState) or `$composer`.M(rightBoundState) or `$composer`.M(bottomBoundState)
                    val scope = this.scope
                    val scopeInvalid = boundsInvalid or `$composer`.m(scope)
                    val titleText = this.titleText
                    val titleInvalid = scopeInvalid or `$composer`.M(titleText)
                    val authorText = this.authorText
                    val authorInvalid = titleInvalid or `$composer`.M(authorText)
                    val publisherText = this.publisherText
                    val publisherInvalid = authorInvalid or `$composer`.M(publisherText)
                    val isbnText = this.isbnText
                    val recognizeInvalid = publisherInvalid or `$composer`.M(isbnText)
                    var recognizeAction = `$composer`.h()
                    if (recognizeInvalid || recognizeAction == empty) {
                        // CropRecognizeAction is given the source image state, all four bounds,
                        // the cropped, cropping, recognizing and recognized-text states, the
                        // scope, the four text fields and both callbacks. It therefore holds the
                        // same state objects this method reads.
                        recognizeAction = CropRecognizeAction(
                            context, isbnText, imageUriState, leftBoundState, topBoundState,
                            rightBoundState, bottomBoundState, croppedUriState, isCroppingState, scope,
                            isRecognizingState, recognizedTextState, titleText, authorText, publisherText,
                            onTextChanged, onConfirm
                        )
                        `$composer`.G(recognizeAction)
                    }
                    u1.h8_2.b(
                        recognizeAction as Function0<Unit>, null, false, null,
                        u1.m0_2.a(gold, accent, 0L, 0L, `$composer`, 12), null, null, null,
                        ComposableRefs.recognizeButtonContent, `$composer`, 805306368, 494
                    )
                    // The reset action depends only on the four bounds. CropResetAction receives
                    // them in left, top, right, bottom order together with the index 13.
                    val resetInvalid = `$composer`.M(leftBoundState) or `$composer`.M(topBoundState) or
                        `$composer`.M(rightBoundState) or `$composer`.M(bottomBoundState)
                    var resetAction = `$composer`.h()
                    if (resetInvalid || resetAction == empty) {
                        resetAction = CropResetAction(leftBoundState, topBoundState, rightBoundState, bottomBoundState, 13)
                        `$composer`.G(resetAction)
                    }
                    u1.h8_2.n(
                        resetAction as Function0<Unit>, null, false, null, null, null, null,
                        ComposableRefs.resetBoundsButtonContent, `$composer`, 805306368, 510
                    )
                    // L() closes the recognize and reset row, and F() ends the cropping branch
                    // that began with N(-1648761622).
                    `$composer`.L()
                    `$composer`.F()
                } else {
                    `$composer`.N(-1645496361)
                    val actionsPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.g(spacing),
                        centerVertically, `$composer`, 6
                    )
                    val actionsKeyHash = `$composer`.H()
                    val actionsLocalMap = `$composer`.C()
                    val actionsMaterialized = kotlin.text.p_2.C(modifier, `$composer`)
                    if (`$composer`.w() == null) {
                        n2.b_2.k()
                        throw KotlinNothingValueException()
                    }
                    `$composer`.u()
                    if (`$composer`.p()) {
                        `$composer`.g(constructor)
                    } else {
                        `$composer`.D()
                    }
                    n2.b_2.q(actionsPolicy, setMeasurePolicy, `$composer`)
                    n2.b_2.q(actionsLocalMap, setLocalMap, `$composer`)
                    if (`$composer`.p() || `$composer`.h() != actionsKeyHash) {
                        j0.f0_2.t(actionsKeyHash, `$composer`, actionsKeyHash, setKeyHash)
                    }
                    n2.b_2.q(actionsMaterialized, setModifier, `$composer`)
                    // Unlike the other actions, the crop and clear actions are rebuilt only when
                    // h() yields empty; no m or M checks are made for the states they capture.
                    var cropAction = `$composer`.h()
                    if (cropAction == empty) {
                        // EditorStateReset receives the cropping, cropped-Uri and recognized-text
                        // states with index 3. CalendarStateReset below receives imageUriState
                        // first, then the same three states, with index 5.
                        cropAction = EditorStateReset(isCroppingState, croppedUriState, recognizedTextState, 3)
                        `$composer`.G(cropAction)
                    }
                    u1.h8_2.n(
                        cropAction as Function0<Unit>, null, false, null, null, null, null,
                        ComposableRefs.cropButtonContent, `$composer`, 805306374, 510
                    )
                    var clearAction = `$composer`.h()
                    if (clearAction == empty) {
                        clearAction = CalendarStateReset(imageUriState, croppedUriState, isCroppingState, recognizedTextState, 5)
                        `$composer`.G(clearAction)
                    }
                    u1.h8_2.n(
                        clearAction as Function0<Unit>, null, false, null, null, null, null,
                        ComposableRefs.clearImageButtonContent, `$composer`, 805306374, 510
                    )
                    // L() closes the crop and clear row, and F() ends the non-cropping branch that
                    // began with N(-1645496361).
                    `$composer`.L()
                    `$composer`.F()
                }
                // L() closes the crop column and F() ends the Uri branch that began with
                // N(1898982260).
                `$composer`.L()
                `$composer`.F()
            } else {
                `$composer`.N(1882178896)
                `$composer`.F()
            }

            // Progress row while recognition runs
            if (isRecognizingState.value as Boolean) {
                // The progress row aligns its children with b3.c_2.k rather than the c_2.j used by
                // the other rows, and passes 54 where those rows pass 6.
                `$composer`.N(1906203276)
                val progressPolicy = androidx.compose.foundation.layout.m2_2.a(
                    androidx.compose.foundation.layout.j_2.g(spacing),
                    b3.c_2.k, `$composer`, 54
                )
                val progressKeyHash = `$composer`.H()
                val progressLocalMap = `$composer`.C()
                val progressMaterialized = kotlin.text.p_2.C(modifier, `$composer`)
                if (`$composer`.w() == null) {
                    n2.b_2.k()
                    throw KotlinNothingValueException()
                }
                `$composer`.u()
                if (`$composer`.p()) {
                    `$composer`.g(constructor)
                } else {
                    `$composer`.D()
                }
                n2.b_2.q(progressPolicy, setMeasurePolicy, `$composer`)
                n2.b_2.q(progressLocalMap, setLocalMap, `$composer`)
                if (`$composer`.p() || `$composer`.h() != progressKeyHash) {
                    j0.f0_2.t(progressKeyHash, `$composer`, progressKeyHash, setKeyHash)
                }
                n2.b_2.q(progressMaterialized, setModifier, `$composer`)
                // The indicator is sized through s2_2.o with 22 on the bare modifier, and 2.5 is
                // its only other non-default value.
                u1.c8_2.a(
                    androidx.compose.foundation.layout.s2_2.o(modifier, 22f), 0L, 2.5f, 0L, 0, 0.0f,
                    `$composer`, 390, 58
                )
                // The status text passes null as its style, unlike the other texts here, which
                // read a typography field.
                u1.mc_2.b(
                    a.a_2.A(R.string.quote_add_recognizing, `$composer`), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 0, 0, 262142
                )
                // L() closes the progress row. The single F() after the if and else ends whichever
                // branch ran.
                `$composer`.L()
            } else {
                `$composer`.N(1882178896)
            }
            `$composer`.F()
            // The recognized text appears only when the value is non-null. An empty string still
            // emits a text element, colored with color-scheme field w.
            val ocrText = recognizedTextState.value as String?
            if (ocrText == null) {
                `$composer`.N(1906705878)
            } else {
                // The two integers differ only in their last digit: 1906705878 when there is no
                // text and 1906705879 when there is. Each branch therefore passes its own value to
                // N.
                `$composer`.N(1906705879)
                u1.mc_2.b(
                    ocrText, null, (`$composer`.x(u1.u1_2.a) as u1.t1_2).w, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, `$composer`, 0, 0, 262138
                )
            }
            // F() ends the text branch, and L() closes the outer column opened before the title,
            // which balances the first u() call.
            `$composer`.F()
            `$composer`.L()
        } else {
            // This runs only when E returned false: y() is the single call, and no group is opened
            // and no action is built.
            `$composer`.y()
        }
        // invoke always returns Unit, whichever branch ran.
        return Unit
    }
}
