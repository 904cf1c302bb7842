/*
 * Renders one content slot of a Compose screen. The slot is picked by the index fixed at
 * construction, and most slots emit a localized text, an icon, or a layout node that holds an
 * icon. Every branch first asks the Composer whether it should run, using the low bits of the
 * changed mask. If it should not run, the branch calls skipToGroupEnd and emits nothing. Branches
 * 0 and 28 open a reusable node, set its measure policy, composition locals, key hash and modifier
 * in that order, emit an icon inside it, and then close it. Branch 28 builds a filled camera
 * vector once and caches it in ComposeUtils.photoCamera so that later compositions reuse it.
 */
package app.firefly.ui

import actions.ActionIcons
import com.zalnelor.fireflybookdiary.R
import font.FontWeight
import graphics.Alignment2
import graphics.SolidColor
import help.HelpIcons
import helpers.CompositionHelpers
import app.material.ColorScheme
import app.material.IconComposables
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import material.Typography
import node.NodeUpdaters
import app.resources.AppHelpers
import runtime.Composables
import app.compose.Composer
import ui.Alignments
import ui.Modifier
import util.ComposeUtils
import vector.MoveTo
import vector.RelativeArcTo
import vector.RelativeMoveTo
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * Each instance serves one slot, because index is fixed at construction and only read in invoke.
 * Any value outside 0 to 28, including a negative one, falls to the else branch and shows the
 * bdx_language_native_pl string.
 */
class ContentLambda6(@JvmField val index: Int) : (Any?, Any?) -> Any? {
    /**
     * p1 must be the Composer and p2 the Int changed mask. Any other argument type makes the casts
     * below throw ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val it = p1 as Composer
        val changed = p2 as Int
        when (index) {
            // Worked cases: with changed = 3, shouldExecute gets 1 and true; with changed = 2, it
            // gets 0 and false. When it returns false, the branch calls skipToGroupEnd instead of
            // emitting. All branches repeat this test with the same arguments.
            0 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The measure policy, key hash and locals are all read before startReusableNode,
                // so they are taken at the position outside the node this branch opens.
                val measurePolicy = androidx.compose.foundation.layout.q_2.d(Alignments.contentAlignment, false)
                val compositeKeyHash = it.currentCompositeKeyHash()
                val localMap = it.currentCompositionLocalMap()
                val modifier = kotlin.text.p_2.C(Modifier.empty, it)
                val nodeFactory = NodeUpdaters.nodeFactory
                // A null applier is handed to Composables.invalidApplier before any node is
                // started.
                if (it.applier() == null) {
                    Composables.invalidApplier()
                }
                // startReusableNode has to come before createNode or useNode. The endNode call
                // after the icon closes it, and the setNodeValue calls in between target this
                // node.
                it.startReusableNode()
                // On first composition inserting() is true and a new node comes from nodeFactory.
                // On later passes the existing node is taken with useNode, so nodeFactory is
                // consulted only while inserting.
                if (it.inserting()) {
                    it.createNode(nodeFactory)
                } else {
                    it.useNode()
                }
                // Each setNodeValue pairs a value with the NodeUpdaters setter for that property
                // of the current node. The modifier is set last, after the key hash block.
                Composables.setNodeValue(measurePolicy, NodeUpdaters.setMeasurePolicy, it)
                Composables.setNodeValue(localMap, NodeUpdaters.setLocalMap, it)
                val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                // Re-binds the key hash on a new node or when the remembered one differs
                if (it.inserting() || it.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, it, compositeKeyHash, setCompositeKeyHash)
                }
                Composables.setNodeValue(modifier, NodeUpdaters.setModifier, it)
                val icon = androidx.camera.core.impl.utils.f_2.A()
                val tint = AppColors.secondaryColor
                // The icon is emitted while the node is open, so it is placed inside that node. It
                // passes null as its description and AppColors.secondaryColor as its tint, where
                // branch 28 uses primaryColor.
                IconComposables.icon(
                    icon, null, androidx.compose.foundation.layout.s2_2.o(Modifier.empty, 23), tint, it, 432, 0
                )
                // endNode is reached only on the executing path, which is also the only path that
                // called startReusableNode, so opens and closes stay paired.
                it.endNode()
            } else {
                it.skipToGroupEnd()
            }
            1 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Plain text branches like this one pass only the string and the composer. Every
                // other argument stays at 0, 0L, null or false, and the final mask 262142 is
                // shared by all of them.
                TextComposables.text(
                    AppHelpers.stringResource(R.string.catalog_refresh_confirm_title, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            2 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Unlike branches 0 and 28, this icon has a localized description, and its tint
                // comes from the color scheme rather than AppColors.
                val icon = android.support.v4.media.session.h_2.x()
                val description = AppHelpers.stringResource(R.string.add_book_url_cover, it)
                // consume returns an untyped value, so the cast to ColorScheme fails if
                // LocalColorScheme holds another type. The same pattern recurs in every branch
                // that reads colors or typography.
                val tint = (it.consume(LocalColorScheme.current) as ColorScheme).primary
                IconComposables.icon(
                    icon, description, androidx.compose.foundation.layout.s2_2.o(Modifier.empty, 18), tint, it, 384, 0
                )
            } else {
                it.skipToGroupEnd()
            }
            3 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.catalog_refresh_confirm_message, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            4 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The dust jacket and spiral cover type labels, in branches 4 and 7, use the same
                // plain text call as the other labels.
                TextComposables.text(
                    AppHelpers.stringResource(R.string.be38_cover_type_dust_jacket, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            5 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.rf_ebook_manual_progress_title, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            // Branches 5 and 6 give the title and the field label for manual ebook progress, and
            // branch 8 gives the reopen title.
            6 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.rf_ebook_manual_progress_label, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            7 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.be38_cover_type_spiral, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            8 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.rf_ebook_reopen_title, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            // Branch 9 shows the session PIN confirm title and branch 10 the PIN field label.
            9 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.session_pin_confirm_title, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            10 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.pin_field_label, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            11 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.bd13611_help_title, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            12 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.add_book_field_language, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            13 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The help body reads bodyStyle from LocalTypography and passes
                // ComposeUtils.sp(20) in the slot that plain text calls leave at 0L. Its last two
                // masks, 48 and 129022, differ from the plain text calls.
                val body = AppHelpers.stringResource(R.string.bd13611_help_body, it)
                val bodyStyle = (it.consume(LocalTypography.current) as Typography).bodyStyle
                TextComposables.text(
                    body, null, 0L, 0L, null, null, 0L, null, ComposeUtils.sp(20), 0, false, 0, 0, bodyStyle,
                    it, 0, 48, 129022
                )
            } else {
                it.skipToGroupEnd()
            }
            14 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The "?" literal is passed directly rather than read from resources, so it is the
                // same in every locale. It is drawn with FontWeight.bold.
                TextComposables.text(
                    "?", null, 0L, 0L, null, FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null,
                    it, 1572870, 0, 262078
                )
            } else {
                it.skipToGroupEnd()
            }
            15 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.cover_submit_confirm_title, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            16 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The scroll hint combines captionStyle, onSurface passed through
                // Alignment2.withAlpha with 0.56F, and the modifier from k_2.x(Modifier.empty, 10,
                // 5). It also sets non-default values in three integer slots (2, false, 1).
                val hint = AppHelpers.stringResource(R.string.bds13617_scroll_more_hint, it)
                val hintModifier = androidx.compose.foundation.layout.k_2.x(Modifier.empty, 10, 5)
                val hintStyle = (it.consume(LocalTypography.current) as Typography).captionStyle
                TextComposables.text(
                    hint, hintModifier,
                    Alignment2.withAlpha(0.56F, (it.consume(LocalColorScheme.current) as ColorScheme).onSurface),
                    0L, null, null, 0L, null, 0L, 2, false, 1, 0, hintStyle, it, 48, 24960, 110584
                )
            } else {
                it.skipToGroupEnd()
            }
            17 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The help icon takes its description from a string resource and is tinted with
                // onSurface through withAlpha at 0.62F, a little above the 0.56F used for the
                // scroll hint.
                IconComposables.icon(
                    HelpIcons.help(),
                    AppHelpers.stringResource(R.string.bds13615_help_content_description, it),
                    androidx.compose.foundation.layout.s2_2.o(Modifier.empty, 17),
                    Alignment2.withAlpha(0.62F, (it.consume(LocalColorScheme.current) as ColorScheme).onSurface),
                    it, 384, 0
                )
            } else {
                it.skipToGroupEnd()
            }
            18 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The add icon uses the bds_action_add description and the scheme's primary color,
                // the same tint source as branch 2.
                IconComposables.icon(
                    ActionIcons.add(),
                    AppHelpers.stringResource(R.string.bds_action_add, it),
                    androidx.compose.foundation.layout.s2_2.o(Modifier.empty, 18),
                    (it.consume(LocalColorScheme.current) as ColorScheme).primary,
                    it, 384, 0
                )
            } else {
                it.skipToGroupEnd()
            }
            19 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.bdx_language_native_uk, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            // Branches 20, 22 and 23 emit nothing when allowed to run. They act only on the skip
            // path by calling skipToGroupEnd.
            20 -> if (!it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                it.skipToGroupEnd()
            }
            21 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.cover_submit_confirm_message, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            22 -> if (!it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                it.skipToGroupEnd()
            }
            23 -> if (!it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                it.skipToGroupEnd()
            }
            // Branches 19 and 24 and the else branch all show a bdx_language_native string, for
            // uk, en and pl respectively.
            24 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.bdx_language_native_en, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            25 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.bd36_review_placeholder, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
            26 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The publish success message uses messageStyle, FontWeight.medium, the onSurface
                // color and the modifier from k_2.x(Modifier.empty, 12, 8). Its first mask is
                // 1572912, against 0 for plain labels.
                val message = AppHelpers.stringResource(R.string.bd38_publish_impression_success, it)
                val messageModifier = androidx.compose.foundation.layout.k_2.x(Modifier.empty, 12, 8)
                val messageStyle = (it.consume(LocalTypography.current) as Typography).messageStyle
                TextComposables.text(
                    message, messageModifier, (it.consume(LocalColorScheme.current) as ColorScheme).onSurface,
                    0L, null, FontWeight.medium, 0L, null, 0L, 0, false, 0, 0, messageStyle,
                    it, 1572912, 0, 131000
                )
            } else {
                it.skipToGroupEnd()
            }
            27 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The edit label adds only the onSurface color to the plain text call, and its
                // last mask is 262138 instead of 262142.
                TextComposables.text(
                    AppHelpers.stringResource(R.string.bdx_action_edit, it), null,
                    (it.consume(LocalColorScheme.current) as ColorScheme).onSurface,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262138
                )
            } else {
                it.skipToGroupEnd()
            }
            28 -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // This is the same node sequence as branch 0, with the same measure policy,
                // locals, key hash and modifier steps. Only the icon source, its tint and the
                // value passed to s2_2.o differ.
                val measurePolicy = androidx.compose.foundation.layout.q_2.d(Alignments.contentAlignment, false)
                val compositeKeyHash = it.currentCompositeKeyHash()
                val localMap = it.currentCompositionLocalMap()
                val modifier = kotlin.text.p_2.C(Modifier.empty, it)
                val nodeFactory = NodeUpdaters.nodeFactory
                if (it.applier() == null) {
                    Composables.invalidApplier()
                }
                it.startReusableNode()
                if (it.inserting()) {
                    it.createNode(nodeFactory)
                } else {
                    it.useNode()
                }
                Composables.setNodeValue(measurePolicy, NodeUpdaters.setMeasurePolicy, it)
                Composables.setNodeValue(localMap, NodeUpdaters.setLocalMap, it)
                val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                // Re-binds the key hash on a new node or when the remembered one differs
                if (it.inserting() || it.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, it, compositeKeyHash, setCompositeKeyHash)
                }
                Composables.setNodeValue(modifier, NodeUpdaters.setModifier, it)
                // The camera icon is built on first use and cached afterwards
                var photoCamera = ComposeUtils.photoCamera
                if (photoCamera == null) {
                    // The vector is named Filled.PhotoCamera, and the four 24.0F values define its
                    // default width and height and its viewport.
                    val builder = VectorBuilder("Filled.PhotoCamera", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val black = Alignment2.black
                    val lensFill = SolidColor(black)
                    val lensNodes = ArrayList<Any>(32)
                    // Lens trace: start at (12,12) and move left 3.2 to (8.8,12). An arc of radius
                    // 3.2 moves +6.4 in x to (15.2,12), and a second arc moves -6.4 back to
                    // (8.8,12). Together the two half arcs form a full circle of diameter 6.4
                    // centered at (12,12).
                    lensNodes.add(MoveTo(12.0F, 12.0F))
                    lensNodes.add(RelativeMoveTo(-3.2F, 0.0F))
                    lensNodes.add(RelativeArcTo(3.2F, 3.2F, 0.0F, true, true, 6.4F, 0.0F))
                    lensNodes.add(RelativeArcTo(3.2F, 3.2F, 0.0F, true, true, -6.4F, 0.0F))
                    VectorBuilder.addPath(builder, lensNodes, lensFill)
                    // The body gets its own SolidColor of black, separate from the lens fill, and
                    // its path commands are collected in a second builder rather than in
                    // lensNodes.
                    val bodyFill = SolidColor(black)
                    val pathBuilder = androidx.camera.core.impl.g2_2()
                    pathBuilder.k(9.0F, 2.0F)
                    pathBuilder.i(7.17F, 4.0F)
                    pathBuilder.i(4.0F, 4.0F)
                    pathBuilder.e(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                    pathBuilder.p(12.0F)
                    pathBuilder.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    pathBuilder.h(16.0F)
                    pathBuilder.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    pathBuilder.i(22.0F, 6.0F)
                    pathBuilder.e(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                    pathBuilder.h(-3.17F)
                    pathBuilder.i(15.0F, 2.0F)
                    pathBuilder.i(9.0F, 2.0F)
                    pathBuilder.b()
                    pathBuilder.k(12.0F, 17.0F)
                    pathBuilder.e(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F)
                    pathBuilder.m(2.24F, -5.0F, 5.0F, -5.0F)
                    pathBuilder.m(5.0F, 2.24F, 5.0F, 5.0F)
                    pathBuilder.m(-2.24F, 5.0F, -5.0F, 5.0F)
                    pathBuilder.b()
                    // The body is added after the lens, so the builder holds the lens path first
                    // and the body path second.
                    VectorBuilder.addPath(builder, pathBuilder.a, bodyFill)
                    // build() turns the builder's two paths into the vector that is stored in
                    // ComposeUtils.photoCamera on the next line. The builder is not used
                    // afterwards.
                    photoCamera = builder.build()
                    ComposeUtils.photoCamera = photoCamera
                }
                // The camera icon uses AppColors.primaryColor, a null description and 18 passed to
                // s2_2.o, whereas branch 0 passes 23 and secondaryColor.
                val tint = AppColors.primaryColor
                IconComposables.icon(
                    photoCamera, null, androidx.compose.foundation.layout.s2_2.o(Modifier.empty, 18), tint, it, 432, 0
                )
                it.endNode()
            } else {
                it.skipToGroupEnd()
            }
            else -> if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    AppHelpers.stringResource(R.string.bdx_language_native_pl, it),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 262142
                )
            } else {
                it.skipToGroupEnd()
            }
        }
        // Returns Unit for every index and for skipped branches alike, which satisfies the (Any?,
        // Any?) -> Any? signature.
        return Unit
    }
}
