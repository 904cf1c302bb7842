/*
 * Supplies small composable content slots, one per integer index, whose strings cover PIN
 * security, access codes, profile data, goals and quote entry. An instance is built with an index
 * and later invoked with a Composer and a change mask. invoke picks the branch for that index and
 * checks whether it must run. It then either emits content through the composer or skips to the
 * end of its group. Most branches draw a single text or icon from a string resource and the
 * current theme. A few open layout nodes by hand with a start, update and end sequence that must
 * stay balanced, and the keyboard icon vector is built on first use and reused from a static field
 * outside this class.
 */
package app.firefly.ui

import appicon.AppIconViews
import appicon.IconMode
import com.zalnelor.fireflybookdiary.R
import compose.ComposeHelpers
import app.compose.Composer
import font.FontWeight
import graphics.Color2
import graphics.SolidColor
import icons.Icons
import app.material.AppCard
import app.material.AppTypography
import app.material.ColorScheme
import app.material.IconComposables
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import node.UiNodeSetters
import app.resources.AppHelpers
import shape.ShapeDefaults
import support.NodeUpdater
import ui.Alignments
import ui.ModifierCompanion
import vector.ImageVectorBuilder
import vector.VectorDefaults

/**
 * Each instance is bound to one index at construction and acts as a two-argument function. The
 * index is a plain public JVM field that never changes, so one instance always draws the same
 * slot. Callers pass it where an untyped two-argument function is expected, so argument types are
 * only checked at runtime inside invoke.
 */
class ScreenContentLambda4(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts o to Composer and o1 to Int; any other types throw ClassCastException before anything
     * is drawn. The result is always Unit, whether a branch draws, skips, or delegates to a
     * helper.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val index = this.index
        // These three values are read on every call, even by branches that use none of them; the
        // layout branches below all build on this same base modifier and these alignments.
        val start = Alignments.start
        val center = Alignments.center
        val modifier = ModifierCompanion.INSTANCE
        // Indexes 0 through 28 each have their own branch. Any other value, negative ones
        // included, falls to the else branch.
        when (index) {
            0 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // Only the low two bits of changed are used. With changed = 2, (2 and 3) is 2, so
                // the second argument is false and the first is 0; with changed = 3 the second
                // argument is true and the first is 1. When shouldExecute returns true the content
                // is emitted, otherwise the composer skips the group. Every branch repeats this
                // same test.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes only the text and the composer, with every other argument at a fixed
                    // value, so font, color and style are left to the callee. Branches 1, 3, 4, 8,
                    // 15, 20, 21, 23, 24, the else branch and both text helpers make the same call
                    // with a different string.
                    TextComposables.text(AppHelpers.stringResource(R.string.security_pin_disable_title, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // On the skip path nothing is read or emitted, not even the string resource.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.security_pin_disable_body, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the arrow-back vector with the action_back string as its description;
                    // branch 18 repeats this exact call.
                    IconComposables.icon(Icons.arrowBack(), AppHelpers.stringResource(R.string.action_back, composer), null,
                            0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branches 3 and 4 supply the access code field's label and hint texts as
                    // separate slots.
                    TextComposables.text(AppHelpers.stringResource(R.string.p52_access_code_field_label, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.p52_10e_access_code_field_hint, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the plain text branches, this one supplies its own modifier, color
                    // and style. The modifier is k_2.w applied to the base modifier with 14f, the
                    // color is onSurfaceVariant and the style is bodySmall.
                    val text = AppHelpers.stringResource(R.string.p52_10e_access_code_safety_note, composer)
                    val paddedModifier = androidx.compose.foundation.layout.k_2.w(modifier, 14f)
                    // consume reads the value provided for the typography local at this point in
                    // the composition. The cast assumes that value is an AppTypography and throws
                    // otherwise.
                    val style = (composer.consume(LocalTypography.local) as AppTypography).bodySmall
                    TextComposables.text(text, paddedModifier,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box layout node around the premium icon
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    // The key hash, local map and node modifier are all read before
                    // startReusableNode, at the position where the box is about to be opened.
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val factory = UiNodeSetters.factory
                    // Opening a node needs an applier. When there is none, invalidApplier is
                    // called and a NullPointerException is thrown, so no node is started. The same
                    // guard comes before every node opened in this class.
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the box node, which must be closed by the endNode after the icon.
                    // Every node in this class follows this start, update and end order.
                    composer.startReusableNode()
                    // While inserting, a fresh node is made from factory; on later passes the node
                    // already in place is reused and only the updates below touch it.
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Writes the measure policy, then the local map, through their setters. All
                    // five box branches build their policy with q_2.d from center and false.
                    ComposeHelpers.updateNode(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(localMap, UiNodeSetters.setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs. For example, if a reused node remembered 41 and the current hash is
                    // still 41, nothing is issued; if the hash is now 42, updateKeyHash runs.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is written last, after the policy, locals and key hash, in
                    // every node this class opens.
                    ComposeHelpers.updateNode(nodeModifier, UiNodeSetters.setModifier, composer)
                    val icon = androidx.camera.core.impl.utils.f_2.G()
                    val tint = (composer.consume(LocalColorScheme.local) as ColorScheme).primary
                    val iconRes: Int? = R.drawable.ic_firefly_premium
                    // Draws in Adaptive mode with both a vector and the premium drawable resource,
                    // tinted with the theme's primary color. Being the only call between start and
                    // end, it is the box's sole child.
                    AppIconViews.appIcon(IconMode.Adaptive, icon, null, null, iconRes, 51, 28, tint, composer, 1769862, 8)
                    // Closes the box only after the icon is emitted. Moving this call above
                    // appIcon would leave the icon outside the box.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Uses the same box sequence as branch 6, but its child is text instead of an
                    // icon. Branches 14 and 17 repeat this branch unchanged.
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val factory = UiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(localMap, UiNodeSetters.setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(nodeModifier, UiNodeSetters.setModifier, composer)
                    val text = AppHelpers.stringResource(R.string.profile2_info_button, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).titleSmall
                    val weight = FontWeight.semiBold
                    // Applies primary color and an explicit semiBold weight on top of the
                    // titleSmall style.
                    TextComposables.text(text, null, (composer.consume(LocalColorScheme.local) as ColorScheme).primary,
                            0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.profile2_premium_philosophy_title, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Long body text in bodyMedium with onSurfaceVariant color. Branch 16 follows
                    // the same pattern for the import roadmap text.
                    val text = AppHelpers.stringResource(R.string.profile2_premium_philosophy_long, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).bodyMedium
                    TextComposables.text(text, null,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box layout node around the cloud icon
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val factory = UiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(localMap, UiNodeSetters.setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(nodeModifier, UiNodeSetters.setModifier, composer)
                    // Branch 10 mirrors branch 6 except for the vector obtained here and the cloud
                    // drawable below.
                    val icon = androidx.camera.core.impl.utils.executor.i_2.r()
                    val tint = (composer.consume(LocalColorScheme.local) as ColorScheme).primary
                    val iconRes: Int? = R.drawable.ic_firefly_cloud
                    AppIconViews.appIcon(IconMode.Adaptive, icon, null, null, iconRes, 51, 28, tint, composer, 1769862, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Outer column: header row followed by the status row
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(modifier, 16f, 14f)
                    // This 12f spacing is shared by the outer column and the header row.
                    val spacing = 12f
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(spacing), start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash()
                    val columnLocals = composer.currentLocalMap()
                    val columnNodeModifier = kotlin.text.p_2.C(columnModifier, composer)
                    // The factory and the four setters are read once and reused by every nested
                    // node in this branch.
                    val factory = UiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    ComposeHelpers.updateNode(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    ComposeHelpers.updateNode(columnLocals, setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdater.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    ComposeHelpers.updateNode(columnNodeModifier, setModifier, composer)

                    // Header row: icon card and title texts
                    val headerModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    // The header row centers its children vertically, unlike the status row, which
                    // aligns them to the top.
                    val headerPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(spacing), Alignments.centerVertically, composer, 54)
                    // Each nested node reads its own key hash and local map after its parent is
                    // opened, so each value is taken at that node's own position.
                    val headerKeyHash = composer.compoundKeyHash()
                    val headerLocals = composer.currentLocalMap()
                    val headerNodeModifier = kotlin.text.p_2.C(headerModifier, composer)
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(headerPolicy, setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(headerLocals, setLocalMap, composer)
                    if (composer.inserting() || composer.rememberedValue() != headerKeyHash) {
                        NodeUpdater.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(headerNodeModifier, setModifier, composer)
                    // The card gets 60f through s2_2.o and a rounded shape of 18f. Its color is
                    // surfaceVariant passed through withAlpha with 0.18f, and its content is
                    // ProfileLambdas.dataOverviewIcon.
                    val cardModifier = androidx.compose.foundation.layout.s2_2.o(modifier, 60f)
                    val cardShape = ShapeDefaults.rounded(18f)
                    // The color scheme local is held in a variable so the title and description
                    // below can consume it again at their own positions.
                    val colorSchemeLocal = LocalColorScheme.local
                    AppCard.surface(cardModifier, cardShape,
                            Color2.withAlpha(0.18f, (composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant), 0L,
                            0.0f, 0.0f, null, ProfileLambdas.dataOverviewIcon, composer, 12582918, 120)
                    // rowScope.a with 1.0f is applied to the title column and to each of the three
                    // status items, so all four receive the same value.
                    val rowScope = androidx.compose.foundation.layout.q2_2.a
                    val titleColumnModifier = rowScope.a(modifier, 1.0f)
                    // The title column stacks the title and the description with 2f between them.
                    val titleColumnPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(2f), start, composer, 6)
                    val titleColumnKeyHash = composer.compoundKeyHash()
                    val titleColumnLocals = composer.currentLocalMap()
                    val titleColumnNodeModifier = kotlin.text.p_2.C(titleColumnModifier, composer)
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(titleColumnPolicy, setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(titleColumnLocals, setLocalMap, composer)
                    if (composer.inserting() || composer.rememberedValue() != titleColumnKeyHash) {
                        NodeUpdater.updateKeyHash(titleColumnKeyHash, composer, titleColumnKeyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(titleColumnNodeModifier, setModifier, composer)
                    val title = AppHelpers.stringResource(R.string.profile2_data_overview_title, composer)
                    val typographyLocal = LocalTypography.local
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleMedium
                    val weight = FontWeight.semiBold
                    // The title uses onSurface and semiBold weight over titleMedium.
                    TextComposables.text(title, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface, 0L,
                            null, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002)
                    val description = AppHelpers.stringResource(R.string.profile2_data_overview_desc, composer)
                    val descriptionStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                    // The description uses bodySmall and onSurfaceVariant. It is the only text in
                    // this class that passes 2, false, 2 in the slots where the other texts pass
                    // 0, false, 0.
                    TextComposables.text(description, null,
                            (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null,
                            0L, 2, false, 2, 0, descriptionStyle, composer, 0, 24960, 110586)
                    // The first endNode closes the title column and the second the header row.
                    // Both must run before the status row starts, or the status row would open
                    // inside the header.
                    composer.endNode()
                    composer.endNode()

                    // Status row: backup, sync and import
                    val statusRowModifier = androidx.compose.foundation.layout.s2_2.e(modifier, 1.0f)
                    val statusRowPolicy = androidx.compose.foundation.layout.m2_2.a(
                            androidx.compose.foundation.layout.j_2.g(10f), Alignments.top, composer, 6)
                    val statusRowKeyHash = composer.compoundKeyHash()
                    val statusRowLocals = composer.currentLocalMap()
                    val statusRowNodeModifier = kotlin.text.p_2.C(statusRowModifier, composer)
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(statusRowPolicy, setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(statusRowLocals, setLocalMap, composer)
                    if (composer.inserting() || composer.rememberedValue() != statusRowKeyHash) {
                        NodeUpdater.updateKeyHash(statusRowKeyHash, composer, statusRowKeyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(statusRowNodeModifier, setModifier, composer)
                    // Each status item pairs a label with a status string: backup with available,
                    // sync with soon, import with planned. All three get the same leading 0 and
                    // the same rowScope.a call.
                    val backupLabel = AppHelpers.stringResource(R.string.profile2_data_overview_backup_label, composer)
                    val backupStatus = AppHelpers.stringResource(R.string.profile2_status_available, composer)
                    ProfileDataItems.overviewItem(0, rowScope.a(modifier, 1.0f), backupLabel, backupStatus, composer)
                    val syncLabel = AppHelpers.stringResource(R.string.profile2_data_overview_sync_label, composer)
                    val syncStatus = AppHelpers.stringResource(R.string.profile2_status_soon, composer)
                    ProfileDataItems.overviewItem(0, rowScope.a(modifier, 1.0f), syncLabel, syncStatus, composer)
                    val importLabel = AppHelpers.stringResource(R.string.profile2_data_overview_import_label, composer)
                    val importStatus = AppHelpers.stringResource(R.string.profile2_status_planned, composer)
                    ProfileDataItems.overviewItem(0, rowScope.a(modifier, 1.0f), importLabel, importStatus, composer)
                    // Closes the status row and then the outer column. The four endNode calls in
                    // this branch match its four startReusableNode calls in reverse order.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branch 12 is a single column, built from k_2.x with 14f and 12f and with 10f
                    // spacing, holding a semiBold title and three difference items.
                    val columnModifier = androidx.compose.foundation.layout.k_2.x(modifier, 14f, 12f)
                    val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                            androidx.compose.foundation.layout.j_2.g(10f), start, composer, 6)
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(columnModifier, composer)
                    val factory = UiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(columnPolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(localMap, UiNodeSetters.setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(nodeModifier, UiNodeSetters.setModifier, composer)
                    val title = AppHelpers.stringResource(R.string.profile2_data_difference_title, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).titleSmall
                    val weight = FontWeight.semiBold
                    TextComposables.text(title, null, (composer.consume(LocalColorScheme.local) as ColorScheme).onSurface,
                            0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002)
                    // The three difference items run in call order backup, sync, import, each with
                    // its own title and body string.
                    ProfileDataItems.differenceItem(
                            AppHelpers.stringResource(R.string.profile2_data_difference_backup_title, composer),
                            AppHelpers.stringResource(R.string.profile2_data_difference_backup_text, composer),
                            composer, 0)
                    ProfileDataItems.differenceItem(
                            AppHelpers.stringResource(R.string.profile2_data_difference_sync_title, composer),
                            AppHelpers.stringResource(R.string.profile2_data_difference_sync_text, composer),
                            composer, 0)
                    ProfileDataItems.differenceItem(
                            AppHelpers.stringResource(R.string.profile2_data_difference_import_title, composer),
                            AppHelpers.stringResource(R.string.profile2_data_difference_import_text, composer),
                            composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // When the check passes, this branch emits nothing, so its slot renders as empty
                // content; on the skip path it still skips its group.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val factory = UiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(localMap, UiNodeSetters.setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(nodeModifier, UiNodeSetters.setModifier, composer)
                    val text = AppHelpers.stringResource(R.string.profile2_info_button, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).titleSmall
                    val weight = FontWeight.semiBold
                    TextComposables.text(text, null, (composer.consume(LocalColorScheme.local) as ColorScheme).primary,
                            0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.profile2_import_roadmap_title, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = AppHelpers.stringResource(R.string.profile2_import_roadmap_long, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).bodyMedium
                    TextComposables.text(text, null,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.q_2.d(center, false)
                    val keyHash = composer.compoundKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = kotlin.text.p_2.C(modifier, composer)
                    val factory = UiNodeSetters.factory
                    if (composer.applier() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeHelpers.updateNode(localMap, UiNodeSetters.setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(nodeModifier, UiNodeSetters.setModifier, composer)
                    val text = AppHelpers.stringResource(R.string.profile2_info_button, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).titleSmall
                    val weight = FontWeight.semiBold
                    TextComposables.text(text, null, (composer.consume(LocalColorScheme.local) as ColorScheme).primary,
                            0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(Icons.arrowBack(), AppHelpers.stringResource(R.string.action_back, composer), null,
                            0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Uses the same info button string as branches 7, 14 and 17, but with
                    // onPrimary color and titleMedium and with no surrounding box.
                    val text = AppHelpers.stringResource(R.string.profile2_info_button, composer)
                    val style = (composer.consume(LocalTypography.local) as AppTypography).titleMedium
                    val weight = FontWeight.semiBold
                    TextComposables.text(text, null, (composer.consume(LocalColorScheme.local) as ColorScheme).onPrimary,
                            0L, null, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.combination_reveal_title, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.goal_editor_target, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Back arrow with a null description, unlike branches 2 and 18, which describe
                    // it with action_back.
                    IconComposables.icon(Icons.arrowBack(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.quote_add_note_hint, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.add_book_manual, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branches 25, 26 and 28 hand the raw arguments to private helpers, which do their own
            // casts and return Unit.
            25 -> return keyboardAltIconContent(o, o1)
            26 -> return quoteAddTabScanContent(o, o1)
            27 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Draws the vector from r_2.v with no description and the same trailing
                    // arguments as branch 22.
                    IconComposables.icon(androidx.work.impl.r_2.v(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> return quoteAddFieldTextContent(o, o1)
            else -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.quote_add_ocr_tip, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by every branch except 25, 26 and 28, which return early with the helper's Unit.
        return Unit
    }

    /**
     * Draws the scan tab label with the same skip test and plain text call as the inline text
     * branches.
     */
    private fun quoteAddTabScanContent(o: Any?, o1: Any?): Any {
        val composer = o as Composer
        val changed = o1 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextComposables.text(AppHelpers.stringResource(R.string.quote_add_tab_scan, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the quote text field label in the same way as the scan tab helper.
     */
    private fun quoteAddFieldTextContent(o: Any?, o1: Any?): Any {
        val composer = o as Composer
        val changed = o1 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextComposables.text(AppHelpers.stringResource(R.string.quote_add_field_text, composer), null, 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the filled keyboard icon, building its vector on the first call that passes the
     * execute check and reusing it after that.
     */
    private fun keyboardAltIconContent(o: Any?, o1: Any?): Any {
        val composer = o as Composer
        val changed = o1 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The vector is built once and cached in a shared static field
            var h1 = kotlin.text.p_2.h
            if (h1 == null) {
                // The builder is named Filled.KeyboardAlt and given four 24.0f values. The
                // absolute coordinates used below, such as 21, 4 and 23, all fall inside 0 to 24.
                val builder = ImageVectorBuilder("Filled.KeyboardAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = VectorDefaults.defaultFillType
                // A single solid black fill is used for the whole shape.
                val fill = SolidColor(Color2.black)
                // The path commands run in the order listed and together describe the whole
                // outline, so reordering any of them changes the drawn shape.
                val path = androidx.camera.core.impl.g2_2()
                path.k(21.0f, 4.0f)
                path.g(3.0f)
                path.d(1.9f, 4.0f, 1.0f, 4.9f, 1.0f, 6.0f)
                path.p(13.0f)
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.h(18.0f)
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.o(6.0f)
                path.d(23.0f, 4.9f, 22.1f, 4.0f, 21.0f, 4.0f)
                path.b()
                path.k(7.0f, 12.0f)
                path.p(2.0f)
                path.g(5.0f)
                path.p(-2.0f)
                path.g(7.0f)
                path.b()
                path.k(5.0f, 10.0f)
                path.o(8.0f)
                path.h(2.0f)
                path.p(2.0f)
                path.g(5.0f)
                path.b()
                path.k(11.0f, 12.0f)
                path.p(2.0f)
                path.g(9.0f)
                path.p(-2.0f)
                path.g(11.0f)
                path.b()
                path.k(9.0f, 10.0f)
                path.o(8.0f)
                path.h(2.0f)
                path.p(2.0f)
                path.g(9.0f)
                path.b()
                path.k(16.0f, 16.0f)
                path.p(1.0f)
                path.g(8.0f)
                path.p(-1.0f)
                path.g(16.0f)
                path.b()
                path.k(15.0f, 12.0f)
                path.p(2.0f)
                path.h(-2.0f)
                path.p(-2.0f)
                path.g(15.0f)
                path.b()
                path.k(13.0f, 10.0f)
                path.o(8.0f)
                path.h(2.0f)
                path.p(2.0f)
                path.g(13.0f)
                path.b()
                path.k(17.0f, 14.0f)
                path.p(-2.0f)
                path.h(2.0f)
                path.p(2.0f)
                path.g(17.0f)
                path.b()
                path.k(19.0f, 10.0f)
                path.h(-2.0f)
                path.o(8.0f)
                path.h(2.0f)
                path.o(10.0f)
                path.b()
                // Adds the finished path with the black fill as the vector's only path, then build
                // produces the vector.
                ImageVectorBuilder.addPath(builder, path.a, fill)
                h1 = builder.build()
                // Storing the result lets later passes take the non-null branch and skip all of
                // the path work.
                kotlin.text.p_2.h = h1
            }
            // Draws the cached vector with no content description.
            IconComposables.icon(h1, null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
