/*
 * Renders one small, fixed piece of UI for each slotIndex value: an icon, a text label, an image,
 * or a box or column that holds such content. The index is chosen when the object is built and
 * cannot change afterwards. invoke receives a Composer and a changed bitmask, checks whether this
 * pass should emit content, and otherwise asks the composer to skip the group. Labels come from
 * string resources through AppHelpers.stringResource, and colours and text styles are read from
 * the LocalColorScheme and LocalTypography composition locals through composer.consume. The
 * branches that build a layout node all use the same sequence: start a reusable node, create or
 * reuse it, update it, emit children, and end the node.
 */
package app.firefly.ui

import android.support.v4.media.session.h_2
import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.s2_2
import androidx.work.impl.r_2
import app.calendar.CatalogComponents
import app.compose.Composer
import app.compose.ComposerKt
import app.graphics.Colors
import app.icons.EmptyStateIcons
import app.icons.IconSource
import app.icons.Icons
import app.layout.ComposeNodeFactories
import app.material.AppTypography
import app.material.ColorScheme
import app.material.ColorSchemeKt
import app.material.IconComposables
import app.material.TextComposables
import app.material.TypographyKt
import app.nodes.NodeUpdates
import app.painter.PainterResources
import app.resources.AppHelpers
import app.support.Preconditions
import app.text.FontWeights
import app.ui.modifier.Alignment
import app.ui.modifier.Modifier
import com.zalnelor.fireflybookdiary.R
import kotlin.text.p_2

// Composable content lambdas, chosen by slotIndex.
class ComposableSlot3(val slotIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts composerObject to Composer and changedObject to Int, so passing anything
     * else throws ClassCastException before anything is drawn. Indices 0 through 28 have their own
     * branches. Any other value, such as 29 or -1, falls to the else branch and shows the
     * gender_other label.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // Only the four box branches (0, 8, 12 and 13) use this alignment. They pass it to q_2.d
        // with false to get the value stored through setMeasurePolicy.
        val center = Alignment.Center
        // The bare Modifier companion starts every modifier chain in this class. Size, padding and
        // fill come only from the calls made on it here, so no outer modifier reaches this
        // content.
        val modifier = Modifier
        // Each branch matches one distinct constant, so the order of the branches does not affect
        // which one runs. Branch 25 sits before 22 and branch 0 sits near the end, yet each index
        // still reaches exactly one branch.
        when (slotIndex) {
            1 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                // Worked example: changed = 2 gives (2 and 1) = 0 and (2 and 3) == 2, so the
                // second argument is false. changed = 3 gives 1 and true. Only when shouldExecute
                // returns true is the icon emitted. Otherwise the else path runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The content description is the collections_move_up string. Like the other
                    // undecorated icons it passes a null modifier, a 0L tint and the trailing pair
                    // 0, 12.
                    IconComposables.Icon(EmptyStateIcons.arrowUpward(), AppHelpers.stringResource(R.string.collections_move_up, composer), null, 0L, composer, 0, 12)
                } else {
                    // Skipping to the group end keeps whatever this slot emitted earlier, so
                    // nothing is redrawn on this pass.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The icon vector comes from h_2.x(), and the smart_library_shelf_edit string
                    // is used as its description.
                    IconComposables.Icon(h_2.x(), AppHelpers.stringResource(R.string.smart_library_shelf_edit, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Text is called with only the string set and every other argument left as
                    // zero, null or false. The same call shape, ending in 262142, appears in the
                    // other plain-label branches.
                    TextComposables.Text(AppHelpers.stringResource(R.string.smart_library_shelf_delete_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This plain label uses the collections_shelf_search_hint string. Its call
                    // shape matches branch 3.
                    TextComposables.Text(AppHelpers.stringResource(R.string.collections_shelf_search_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike branch 27, this check icon passes null as its description and 0L as
                    // its tint. Its flag argument is 48 rather than the 0 used by icons that pass
                    // a description string.
                    IconComposables.Icon(EmptyStateIcons.check(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This icon uses IconSource, whereas branch 1's up arrow uses EmptyStateIcons.
                    // The description is collections_move_down.
                    IconComposables.Icon(IconSource.arrowDownward(), AppHelpers.stringResource(R.string.collections_move_down, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier is built from the inside out: k_2.w wraps the bare modifier
                    // with 4f, then s2_2.o wraps that result with 14f. This is the only icon
                    // branch that passes a modifier, and its trailing ints become 384, 8 instead
                    // of 0, 12.
                    IconComposables.Icon(r_2.A(), AppHelpers.stringResource(R.string.collections_pinned_shelf, composer), s2_2.o(k_2.w(modifier, 4f), 14f), 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box node: measure policy, locals, key hash and modifier
                    val measurePolicy = q_2.d(center, false)
                    // The key hash and local map are read before startReusableNode, while the
                    // composer still reports the parent's position. Both are written into the node
                    // further down.
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    // The result of p_2.C is stored through setModifier only after the node has
                    // been created or reused. Computing it first means the composer sees this call
                    // before the node group opens.
                    val materializedModifier = p_2.C(modifier, composer)
                    val factory = ComposeNodeFactories.constructor
                    // This check comes before any node operation. A null applier stops the branch
                    // through invalidApplier before startReusableNode is ever called.
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    // The group opened here must be closed by the endNode call at the bottom of
                    // this branch. Everything emitted in between becomes a child of this node.
                    composer.startReusableNode()
                    // On the first composition inserting() is true, and a new node is built from
                    // ComposeNodeFactories.constructor. On later passes the existing node is
                    // reused instead.
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the local map are passed through updateNode each
                    // time. These must run after createNode or useNode, because they act on the
                    // node that is current.
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    // The hash is written only when the node is new or the remembered value
                    // differs. For example, a recomposition whose hash equals the remembered one
                    // skips the write.
                    if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // The modifier is stored last among the node updates and before any child is
                    // emitted.
                    ComposerKt.updateNode(materializedModifier, ComposeNodeFactories.setModifier, composer)
                    // The child image is the ic_firefly_premium painter with a null description.
                    // Its size comes from s2_2.o(modifier, 32f). Branch 12 is identical except
                    // that it passes 72f.
                    i_2.d(PainterResources.painterResource(R.drawable.ic_firefly_premium, 0, composer), null, s2_2.o(modifier, 32f), null, null, 0.0f, composer, 432, 120)
                    // This closes the node opened by startReusableNode. Leaving it out would leave
                    // the node group unbalanced for every sibling that follows.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_delete, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.Icon(h_2.w(), AppHelpers.stringResource(R.string.p53_home_dismiss, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The chain starts with s2_2.c applied to the bare modifier with 1.0f. The
                    // padding call on the next lines wraps this result.
                    val fillModifier = s2_2.c(modifier, 1.0f)
                    val f = 18f
                    // The value 18f is reused for three of the four float arguments, and 48f takes
                    // the third position. The result becomes the column node's modifier.
                    val paddedModifier = k_2.z(fillModifier, f, f, 48f, f)
                    // Column node with spaced children
                    val columnPolicy = b0_2.a(j_2.g(9f), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = p_2.C(paddedModifier, composer)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materializedModifier, ComposeNodeFactories.setModifier, composer)
                    // The title and the one-time text are resolved inside the column node, after
                    // setModifier. The calls that use them therefore emit children of this column.
                    val title = AppHelpers.stringResource(R.string.dashboard_calendar_pro_title, composer)
                    val oneTime = AppHelpers.stringResource(R.string.dashboard_calendar_pro_one_time, composer)
                    val icon = PainterResources.calendarIcon()
                    val badgeIcon: Int = R.drawable.ic_firefly_premium
                    val colorsLocal = ColorSchemeKt.LocalColorScheme
                    // FeatureHeader receives the title, a null second argument, the one-time text,
                    // the calendar icon, the premium drawable id and the scheme's secondary
                    // colour. The same LocalColorScheme key is consumed again for the body and
                    // details text.
                    CatalogComponents.FeatureHeader(title, null, oneTime, icon, badgeIcon, (composer.consume(colorsLocal) as ColorScheme).secondary, null, composer, 0, 66)
                    val body = AppHelpers.stringResource(R.string.dashboard_calendar_pro_body, composer)
                    val typographyLocal = TypographyKt.LocalTypography
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodyMedium
                    // The body text is tinted onSurfaceVariant and styled bodyMedium. It passes 2
                    // and 3 where the plain labels pass 0, together with the trailing ints 24960,
                    // 110586.
                    TextComposables.Text(body, null, (composer.consume(colorsLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, bodyStyle, composer, 0, 24960, 110586)
                    // Worked example: the weight is the literal 1.0f, so the check reads !(1.0f >
                    // 0.0), which is false, and no exception is thrown.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) is handed to k_2.e between the body and the
                    // details text, so it sits between those two children in the column.
                    k_2.e(LayoutWeightElement(1.0f, true), composer)
                    val details = AppHelpers.stringResource(R.string.dashboard_calendar_pro_details, composer)
                    val detailsStyle = (composer.consume(typographyLocal) as AppTypography).labelLarge
                    // The details line is set in bold, uses the primary colour and the labelLarge
                    // style. It is the last child before the column closes.
                    TextComposables.Text(details, null, (composer.consume(colorsLocal) as ColorScheme).primary, 0L, null, FontWeights.Bold, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 1572864, 0, 131002)
                    // This ends the column node opened by startReusableNode in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box branch with the same node sequence as branch 8.
                    val measurePolicy = q_2.d(center, false)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = p_2.C(modifier, composer)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materializedModifier, ComposeNodeFactories.setModifier, composer)
                    // The premium painter is sized with 72f here, larger than the 32f used in
                    // branch 8.
                    i_2.d(PainterResources.painterResource(R.drawable.ic_firefly_premium, 0, composer), null, s2_2.o(modifier, 72f), null, null, 0.0f, composer, 432, 120)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box branch with the same node sequence as branch 8.
                    val measurePolicy = q_2.d(center, false)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = p_2.C(modifier, composer)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materializedModifier, ComposeNodeFactories.setModifier, composer)
                    // This image, unlike the premium ones, has a logo_desc description and a
                    // k_2.w(modifier, 7f) modifier. Its flag argument is 384 rather than the 432
                    // passed when the description is null.
                    i_2.d(PainterResources.painterResource(R.drawable.logo_book_diary, 0, composer), AppHelpers.stringResource(R.string.logo_desc, composer), k_2.w(modifier, 7f), null, null, 0.0f, composer, 384, 120)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The book-diary logo has no description and is sized through s2_2.o with 51f.
                    i_2.d(PainterResources.painterResource(R.drawable.logo_book_diary, 0, composer), null, s2_2.o(modifier, 51f), null, null, 0.0f, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same call as branch 14, so slots 14 and 15 render the same image.
                    i_2.d(PainterResources.painterResource(R.drawable.logo_book_diary, 0, composer), null, s2_2.o(modifier, 51f), null, null, 0.0f, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label using the firefly_messages_restore string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_restore, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label using the firefly_messages_archive string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_archive, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The back arrow here is described by common_back. Branch 21 draws the same
                    // icon with the action_back string.
                    IconComposables.Icon(Icons.arrowBack(), AppHelpers.stringResource(R.string.common_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The tint is read from the scheme's onPrimary colour instead of 0L. Alongside
                    // this colour the last int drops from 12 to 4.
                    IconComposables.Icon(Icons.arrowBack(), AppHelpers.stringResource(R.string.action_back, composer), null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label using the profile_name_hint string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.profile_name_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same icon and description as branch 19, but with no tint and the trailing
                    // pair 0, 12.
                    IconComposables.Icon(Icons.arrowBack(), AppHelpers.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The hint colour is onSurfaceVariant with Colors.withAlpha applied at 0.78f.
                    // It passes 2 and 1 where plain labels pass 0, and ends with 241658.
                    TextComposables.Text(AppHelpers.stringResource(R.string.home_search_hint, composer), null, Colors.withAlpha(0.78f, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241658)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label using the hc_month_label string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.hc_month_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Indices 23 and 24 share one branch, so both show the same year label.
            23, 24 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.hc_year_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label using the gender_male string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.gender_male, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The check icon is tinted with the scheme's primary colour. It passes 48 with
                    // a null description and ends in 4 because a tint is given.
                    IconComposables.Icon(EmptyStateIcons.check(), null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain label using the gender_female string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.gender_female, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            0 -> {
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box branch with the same node sequence as branch 8. Its child here is text
                    // rather than an image.
                    val measurePolicy = q_2.d(center, false)
                    val compositeKeyHash = composer.currentCompositeKeyHash()
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = p_2.C(modifier, composer)
                    val factory = ComposeNodeFactories.constructor
                    if (composer.applier() == null) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer)
                    ComposerKt.updateNode(localMap, ComposeNodeFactories.setLocalMap, composer)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposerKt.updateNode(materializedModifier, ComposeNodeFactories.setModifier, composer)
                    // The titleSmall style is consumed inside the open node, just before it is
                    // used.
                    val textStyle = (composer.consume(TypographyKt.LocalTypography) as AppTypography).titleSmall
                    // The text is a string literal instead of a resource, set in bold, with its
                    // own flag values 1572870 and 131006.
                    TextComposables.Text("\u2195", null, 0L, 0L, null, FontWeights.Bold, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 0, 131006)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The fallback branch for any index not listed above. It renders the gender_other
                // label with the plain-label call shape.
                val composer = composerObject as Composer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.Text(AppHelpers.stringResource(R.string.gender_other, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch falls through to this point, so the caller always receives Unit.
        return Unit
    }
}
