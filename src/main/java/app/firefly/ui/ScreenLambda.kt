/*
 * Renders one fixed piece of screen UI per instance, picked by the screenIndex given at
 * construction. invoke treats its two untyped arguments as a Composer and an Int of change flags.
 * It skips the whole group when the composer reports nothing to run, and otherwise dispatches on
 * the index. Most branches emit a single string-resource text or icon. Branches 19, 20 and 26
 * build a layout node by hand: they create or reuse the node, update its measure policy, locals,
 * key hash and modifier, emit its children, then end it.
 */
package app.firefly.ui

import android.support.v4.media.session.MediaIcons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.work.impl.ScrollModifiers
import com.zalnelor.fireflybookdiary.R
import app.calendar.Components
import graphics.EmptyStateIcons
import icons.Icons
import images.IconSource
import kotlin.text.ComposedModifier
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
import shared.KeyHashUpdater
import text.FontWeights
import ui.Alignments
import ui.ModifierCompanion

// Composable content lambdas selected by index; each index renders one piece of screen content.
class ScreenLambda(@JvmField val screenIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Callers must pass a Composer as p1 and an Int as p2, or the casts below throw
     * ClassCastException; the result is Unit on every path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // Worked example: changed = 2 gives (changed and 3) == 2, so the second argument is false
        // and the first is 0. With changed = 0 or 1 the second argument is true. Only when
        // shouldExecute returns false is the content skipped.
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The early return emits nothing, so the composer is told to move past this group's
            // previously recorded content rather than leaving it unvisited.
            composer.skipToGroupEnd()
            return Unit
        }
        // Each index is tied to one fixed resource or layout, so renumbering branches changes what
        // every caller holding that index shows.
        when (screenIndex) {
            // Plain text branches differ only in their string resource and share the same trailing
            // integer arguments.
            0 -> TextComposables.text(AppHelpers.stringResource(R.string.library3_sort_default_status, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            1 -> TextComposables.text(AppHelpers.stringResource(R.string.home_sort_newest, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            2 -> TextComposables.text(AppHelpers.stringResource(R.string.home_sort_oldest, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            3 -> TextComposables.text(AppHelpers.stringResource(R.string.home_sort_rating, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            4 -> TextComposables.text(AppHelpers.stringResource(R.string.home_sort_title_az, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // The close string is passed alongside the icon as its second argument, with no
            // modifier and a 0L colour.
            5 -> IconComposables.icon(MediaIcons.close(), AppHelpers.stringResource(R.string.action_close, composer), null, 0L, composer, 0, 12)
            6 -> TextComposables.text(AppHelpers.stringResource(R.string.book_detail_delete, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            7 -> TextComposables.text(AppHelpers.stringResource(R.string.home_delete_book_with_related, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            8 -> TextComposables.text(AppHelpers.stringResource(R.string.welcome_dialog_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            9 -> TextComposables.text(AppHelpers.stringResource(R.string.profile_name_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            10 -> TextComposables.text(AppHelpers.stringResource(R.string.welcome_birthdate_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            11 -> TextComposables.text(AppHelpers.stringResource(R.string.welcome_birthdate_placeholder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            12 -> TextComposables.text(AppHelpers.stringResource(R.string.welcome_gender_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            13 -> IconComposables.icon(Icons.back(), AppHelpers.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12)
            // Titles at 14, 16 and 18 pass FontWeights.emphasized, and their trailing integers
            // differ from the plain text calls. When adding or removing the weight argument,
            // change those integers together with it.
            14 -> TextComposables.text(AppHelpers.stringResource(R.string.import_library_catalog_review_dialog_title, composer), null, 0L, 0L, null, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
            // Index 15 deliberately renders nothing but still counts as executed content.
            15 -> Unit
            16 -> TextComposables.text(AppHelpers.stringResource(R.string.import_library_paste_title, composer), null, 0L, 0L, null, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
            17 -> TextComposables.text(AppHelpers.stringResource(R.string.import_library_paste_placeholder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            18 -> TextComposables.text(AppHelpers.stringResource(R.string.import_library_capabilities_title, composer), null, 0L, 0L, null, FontWeights.emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
            // Index 19 lays out a vertically scrollable list: an intro paragraph followed by six
            // capability rows.
            19 -> {
                // Scrollable column node with the capability rows as its children
                val scrollModifier = ScrollModifiers.verticalScroll(ModifierCompanion, ScrollModifiers.rememberScrollState(composer), true)
                // Children are spaced 14 apart and aligned to the start edge.
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(14), Alignments.start, composer, 6)
                val keyHash = composer.keyHash()
                val localMap = composer.localMap()
                val materialized = ComposedModifier.materialize(scrollModifier, composer)
                val factory = NodeUpdaters.nodeFactory
                // The applier is checked before any node is started, so a missing applier fails
                // here instead of midway through node setup.
                if (composer.applier() == null) {
                    Composables.invalidApplier()
                }
                // On first composition the node is created from the factory; on later passes the
                // existing node is reused and only updated.
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Composables.updateNode(measurePolicy, NodeUpdaters.setMeasurePolicy, composer)
                Composables.updateNode(localMap, NodeUpdaters.setCompositionLocalMap, composer)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                // The key hash is written on insert, or when the remembered value no longer
                // matches, so an unchanged hash causes no write.
                if (composer.inserting() || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                Composables.updateNode(materialized, NodeUpdaters.setModifier, composer)
                // The intro uses bodyMedium from the current typography local and, being emitted
                // after the node is opened, becomes the column's first child.
                TextComposables.text(AppHelpers.stringResource(R.string.import_library_capabilities_intro, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.compositionLocal) as Typography).bodyMedium, composer, 0, 0, 131070)
                // Each row pairs a title resource with its body resource; the six calls' order is
                // the on-screen order: files, paste, data, matching, privacy, limits.
                ImportCapabilityRow.content(AppHelpers.stringResource(R.string.import_library_capabilities_files_title, composer), AppHelpers.stringResource(R.string.import_library_capabilities_files_body, composer), composer, 0)
                ImportCapabilityRow.content(AppHelpers.stringResource(R.string.import_library_capabilities_paste_title, composer), AppHelpers.stringResource(R.string.import_library_capabilities_paste_body, composer), composer, 0)
                ImportCapabilityRow.content(AppHelpers.stringResource(R.string.import_library_capabilities_data_title, composer), AppHelpers.stringResource(R.string.import_library_capabilities_data_body, composer), composer, 0)
                ImportCapabilityRow.content(AppHelpers.stringResource(R.string.import_library_capabilities_matching_title, composer), AppHelpers.stringResource(R.string.import_library_capabilities_matching_body, composer), composer, 0)
                ImportCapabilityRow.content(AppHelpers.stringResource(R.string.import_library_capabilities_privacy_title, composer), AppHelpers.stringResource(R.string.import_library_capabilities_privacy_body, composer), composer, 0)
                ImportCapabilityRow.content(AppHelpers.stringResource(R.string.import_library_capabilities_limits_title, composer), AppHelpers.stringResource(R.string.import_library_capabilities_limits_body, composer), composer, 0)
                // This closes the node opened by startReusableNode; every child emitted before it
                // belongs to the column.
                composer.endNode()
            }
            20 -> {
                // Box node holding a single tinted icon
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.topStart, false)
                // Index 20 wraps one icon in a box whose content is aligned to the top start,
                // using the plain modifier.
                val keyHash = composer.keyHash()
                val localMap = composer.localMap()
                val materialized = ComposedModifier.materialize(ModifierCompanion, composer)
                val factory = NodeUpdaters.nodeFactory
                if (composer.applier() == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Composables.updateNode(measurePolicy, NodeUpdaters.setMeasurePolicy, composer)
                Composables.updateNode(localMap, NodeUpdaters.setCompositionLocalMap, composer)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                if (composer.inserting() || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                Composables.updateNode(materialized, NodeUpdaters.setModifier, composer)
                // The tint is read from the current colour scheme's primary, so the icon follows
                // theme changes on recomposition.
                val icon = Icons.tintedIcon()
                val tint = (composer.consume(LocalColorScheme.compositionLocal) as ColorScheme).primary
                // The icon has no description and is fixed to size 18.
                IconComposables.icon(icon, null, SizeKt.size(ModifierCompanion, 18), tint, composer, 432, 0)
                composer.endNode()
            }
            // Index 21, like 15, renders nothing.
            21 -> Unit
            // This back icon comes from EmptyStateIcons, unlike the Icons.back used by 13 and 27,
            // while sharing the same back-action string.
            22 -> IconComposables.icon(EmptyStateIcons.back(), AppHelpers.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12)
            // Indices 23 and 24 draw an 18-sized icon with no description and a 0L colour; they
            // differ only in the icon source.
            23 -> IconComposables.icon(EmptyStateIcons.smallIcon(), null, SizeKt.size(ModifierCompanion, 18), 0L, composer, 432, 8)
            24 -> IconComposables.icon(IconSource.smallIcon(), null, SizeKt.size(ModifierCompanion, 18), 0L, composer, 432, 8)
            // The header shows the more-screen title with the pro subtitle and passes true as its
            // fourth argument.
            25 -> Components.header(AppHelpers.stringResource(R.string.more_title, composer), null, AppHelpers.stringResource(R.string.more_pro_subtitle, composer), true, 0, null, null, composer, 3072, 114)
            // Same box layout as index 20, but the icon comes from IconSource and gets no size
            // modifier.
            26 -> {
                // Box node holding a single tinted icon
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.keyHash()
                val localMap = composer.localMap()
                val materialized = ComposedModifier.materialize(ModifierCompanion, composer)
                val factory = NodeUpdaters.nodeFactory
                if (composer.applier() == null) {
                    Composables.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Composables.updateNode(measurePolicy, NodeUpdaters.setMeasurePolicy, composer)
                Composables.updateNode(localMap, NodeUpdaters.setCompositionLocalMap, composer)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                if (composer.inserting() || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                Composables.updateNode(materialized, NodeUpdaters.setModifier, composer)
                // The primary tint is read from the colour scheme at call time, as in index 20.
                IconComposables.icon(IconSource.tintedIcon(), null, null, (composer.consume(LocalColorScheme.compositionLocal) as ColorScheme).primary, composer, 48, 4)
                composer.endNode()
            }
            27 -> IconComposables.icon(Icons.back(), AppHelpers.stringResource(R.string.action_back, composer), null, 0L, composer, 0, 12)
            // Index 28 is the last explicit case. Every other value, including negatives and
            // anything above 28, falls through to the PIN repeat label.
            28 -> TextComposables.text(AppHelpers.stringResource(R.string.pin_field_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            else -> TextComposables.text(AppHelpers.stringResource(R.string.security_pin_repeat_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        }
        // Whatever branch ran, the lambda returns Unit, matching its untyped (Any?, Any?) -> Any?
        // signature.
        return Unit
    }
}
