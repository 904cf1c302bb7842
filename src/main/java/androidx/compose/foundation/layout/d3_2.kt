/*
 * Dispatches one two-argument function object to a behaviour chosen by an integer kind, always
 * using a receiver captured at construction. Kinds 0 to 2 turn an alignment and a packed size into
 * a packed IntOffset. Kind 3 filters a Long offset, and kind 26 updates drag-and-drop state from a
 * pointer change. The remaining kinds render small Compose pieces, with p1 as the Composer and
 * often p2 as the caller's changed-flags Int. Most of these either emit a layout node by hand and
 * then add Text children, or show one Text whose label is picked from an enum ordinal. Each branch
 * casts the receiver without checking, so the receiver's type must match the kind.
 */
package androidx.compose.foundation.layout

import androidx.camera.core.impl.utils.executor.i_2
import androidx.compose.foundation.text.selection.a1_2
import androidx.compose.foundation.text.selection.b1_2
import androidx.compose.foundation.text.selection.r1
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.ui.calendar.BookPickerState
import com.zalnelor.fireflybookdiary.ui.calendar.EditorTool
import com.zalnelor.fireflybookdiary.ui.calendar.RichnessLevel
import com.zalnelor.fireflybookdiary.ui.calendar.ShareFormat
import com.zalnelor.fireflybookdiary.ui.calendar.SharePreset
import com.zalnelor.fireflybookdiary.ui.calendar.ThemePreview
import com.zalnelor.fireflybookdiary.ui.calendar.intensityLabel
import com.zalnelor.fireflybookdiary.ui.calendar.skeletonRows
import errors.noWhenBranchMatched
import font.FontWeight
import geometry.HeaderSpacingChange
import geometry.Rect
import groups.groupedStringResource
import groups.noBranchMatched
import app.material.AppTypography
import app.material.ColorScheme
import app.material.LocalColorScheme
import material.LocalTypography
import material.Text
import node.NodeSetters
import nodeutil.applyCompositeKeyHash
import painters.painterResource
import pointer.PointerChange
import resources.stringResource
import resources.stringResourceWithArgs
import app.compose.Composer
import runtime.invalidApplier
import runtime.updateChangedFlags
import runtime.updateNode
import app.firefly.ui.BackupRestorePreview
import app.firefly.ui.DashboardState
import app.firefly.ui.LegalSection
import screens.LegalSectionContent
import app.firefly.ui.ShelfIconOption
import app.firefly.ui.ValueLambda
import sequences.FilteredIterator
import sequences.FilteredSequence
import share.AspectRatio
import share.BackdropCodec
import share.ExportQuality
import share.HeaderPlacement
import share.HeaderSize
import share.HeaderSpacing
import share.ImageFormat
import share.ReadabilityLevel
import share.ShareLayoutMode
import share.ShareStat
import share.ShareVisual
import share.TextAlignment
import app.ui.SelectionHandleState
import textfield.SelectionHandles
import textfield.SelectionSlot
import ui.Alignment2D
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.VerticalAlignment
import unit.IntOffset
import unit.IntOffsetLike
import unit.LayoutDirection

/**
 * Each instance is fixed once built. invoke re-reads the pair (a_4, b) on every call, so the same
 * instance can be invoked again and again and always takes the same branch with the same receiver.
 */
class d3_2 : (Any?, Any?) -> Any? {
    /**
     * Branch selector read by invoke. Values 0 to 28 each have their own branch. Every other
     * value, including negatives, falls to the LegalSection branch.
     */
    @JvmField
    val a_4: Int

    /**
     * Receiver captured by this function object. Each branch casts it to the type it needs. A
     * receiver that does not match a_4 is not caught here: it throws ClassCastException on the
     * first invoke, not at construction.
     */
    @JvmField
    val b: Any?

    constructor(receiver: Any?, kind: Int) {
        // Both fields are assigned only in this constructor and never reassigned, so the chosen
        // behaviour cannot change after construction.
        this.b = receiver
        this.a_4 = kind
    }

    // The middle argument is not used.
    constructor(receiver: Any?, flags: Int, kind: Int) : this(receiver, kind)

    /**
     * The return value depends on the kind. Kinds 0 to 2 return an IntOffset. Kind 3 returns the
     * Long or null. Kind 11 returns null if its tool ordinal is unknown and noWhenBranchMatched
     * returns. All other kinds return Unit. p1 and p2 are cast differently per kind, so callers
     * must pass what that kind expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch returns directly, so no branch falls into the next, and the else branch
        // catches every kind without its own case.
        when (a_4) {
            0 -> {
                val alignment = b as HorizontalAlignment
                val size = p1 as IntOffsetLike
                val layoutDirection = p2 as LayoutDirection
                // Only the high 32 bits of size are used, and the aligned result goes back into
                // the high half, with a zero low half, giving an offset of (x, 0). For size.value
                // = (200 shl 32) or 80, the call is align(0, 200, layoutDirection). If that yields
                // 60, packed is 60 shl 32 = 257698037760.
                val packed = (alignment.align(0, (size.value shr 32).toInt(), layoutDirection).toLong() shl 32) or
                    (0L and 0xffffffffL)
                return IntOffset(packed)
            }

            1 -> {
                // This branch never reads p2, so the layout direction that kinds 0 and 2 use has
                // no effect here, and a caller may pass anything in p2.
                val alignment = b as VerticalAlignment
                val size = p1 as IntOffsetLike
                // The aligned result fills the low 32 bits and x stays 0. The 0xffffffffL mask
                // keeps a negative result from sign-extending into the high half. A result of -3
                // becomes 0x00000000FFFFFFFD, which still unpacks to (0, -3), rather than
                // 0xFFFFFFFFFFFFFFFD, which would also set x.
                val packed = (0L shl 32) or
                    (alignment.align(0, (size.value and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return IntOffset(packed)
            }

            2 -> {
                val alignment = b as Alignment2D
                val size = p1 as IntOffsetLike
                val layoutDirection = p2 as LayoutDirection
                // The whole packed size goes in with a zero first argument, so both axes are
                // aligned in one call. The returned Long is wrapped without repacking, unlike
                // kinds 0 and 1, which each build one half themselves.
                return IntOffset(alignment.align(0L, size.value, layoutDirection))
            }

            3 -> {
                val state = b as a1_2
                // p1 is ignored. The candidate offset arrives in p2 as a boxed Long, and a
                // non-Long value fails this cast.
                val offset = p2 as Long
                // The same Long is returned unchanged when b1_2.a accepts it for this state, and
                // null otherwise. Callers of this kind therefore get a nullable offset rather than
                // Unit.
                return if (b1_2.a(state, offset)) {
                    offset
                } else {
                    null
                }
            }

            4 -> {
                // p2 is ignored here. The flags passed on come from updateChangedFlags(1), not
                // from the caller's Int, and kinds 6, 12, 13 and the else branch follow the same
                // pattern.
                SelectionHandles(b as r1, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            5 -> {
                (b as SelectionHandleState).update((p2 as HeaderSpacingChange).value)
                return Unit
            }

            6 -> {
                (b as SelectionSlot).invoke(updateChangedFlags(1), p1 as Composer)
                return Unit
            }

            7 -> {
                val state = b as BookPickerState
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute approves. Its first argument is the low
                // bit of changed. Its second argument is false just when the low two bits equal 2,
                // for example changed = 2 or 6, and true for 0, 1 or 3. When it declines,
                // skipToGroupEnd moves past this group's content so nothing is emitted again.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = k_2.x(s2_2.e(EmptyModifier, 1.0f), 14, 12)
                    val measurePolicy = b0_2.a(j_2.c, Alignments.start, composer, 0)
                    // The key hash, local map and materialized modifier are gathered here, before
                    // startReusableNode, and written into the node only after it has been created
                    // or reused.
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val factory = NodeSetters.create
                    // Emits the column node; invalidApplier never returns.
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    // startReusableNode must come before createNode or useNode, and the matching
                    // endNode comes after the three Text children. Everything emitted between them
                    // becomes a child of this node.
                    composer.startReusableNode()
                    // A new node is built from the factory only while inserting. On later passes
                    // the existing node is reused, and the same setters are applied to it through
                    // updateNode.
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    updateNode(localMap, NodeSetters.setCompositionLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current hash. On a pass where the hash matches, this setter
                    // is skipped.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is applied last, after the measure policy, locals and key hash,
                    // and before any child is emitted.
                    updateNode(materialized, NodeSetters.setModifier, composer)
                    // Three lines are emitted top to bottom under the node built with
                    // Alignments.start: the localized title, the strongest-day label, and the
                    // compact stats.
                    val title = stringResource(R.string.calendar_strongest_day_title, composer)
                    val titleStyle = (composer.consume(LocalTypography) as AppTypography).titleSmall
                    val titleWeight = FontWeight.Title
                    // Colour and style are both read through composer.consume at this point.
                    // Because of that, a different LocalColorScheme or LocalTypography above this
                    // node changes how the title is drawn.
                    Text(
                        title,
                        null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onSurface,
                        0L,
                        null,
                        titleWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        1572864,
                        0,
                        131002,
                    )
                    k_2.e(s2_2.g(EmptyModifier, 2), composer)
                    // strongestDay is shown exactly as the state holds it, with no formatting or
                    // fallback applied here.
                    val dayLabel = state.strongestDay
                    val dayStyle = (composer.consume(LocalTypography) as AppTypography).bodyMedium
                    val dayWeight = FontWeight.Highlight
                    Text(
                        dayLabel,
                        null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onSurface,
                        0L,
                        null,
                        dayWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        dayStyle,
                        composer,
                        1572864,
                        0,
                        131002,
                    )
                    k_2.e(s2_2.g(EmptyModifier, 4), composer)
                    // The three stats fill the resource's placeholders in array order: primary,
                    // then secondary, then tertiary. Reordering the array changes which value
                    // lands in which slot of the sentence.
                    val stats = stringResourceWithArgs(
                        R.string.calendar_compact_stats,
                        arrayOf<Any?>(
                            state.primaryStat,
                            state.secondaryStat,
                            state.tertiaryStat,
                        ),
                        composer,
                    )
                    val statsStyle = (composer.consume(LocalTypography) as AppTypography).bodySmall
                    // Unlike the two lines above, the stats line uses onSurfaceVariant and passes
                    // null instead of an explicit font weight.
                    Text(
                        stats,
                        null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        statsStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // This closes the node opened by startReusableNode. Without it, later
                    // emissions from the caller would nest inside this node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val mode = b as ShareLayoutMode
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The label depends only on the ordinal: 0 is auto, 1 is row and 2 is grid.
                    // Any other ordinal throws through noBranchMatched, so a new ShareLayoutMode
                    // constant needs its own branch and group key here.
                    when (mode.ordinal) {
                        0 -> {
                            groupKey = -1528688282
                            resId = R.string.calendar_share_statistics_layout_auto
                        }

                        1 -> {
                            groupKey = -1528684315
                            resId = R.string.calendar_share_statistics_layout_row
                        }

                        2 -> {
                            groupKey = -1528680346
                            resId = R.string.calendar_share_statistics_layout_grid
                        }

                        else -> throw noBranchMatched(-1528690422, composer)
                    }
                    // The label is read inside a replaceable group keyed per option.
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    // This skip path emits nothing. The label shown from the last executed pass is
                    // left as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val visual = b as ShareVisual
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The ordinal maps 0 to soft, 1 to airy and 2 to glow. Each option has its own
                    // group key, and an unknown ordinal throws through noBranchMatched with this
                    // case's own key.
                    when (visual.ordinal) {
                        0 -> {
                            groupKey = 578181564
                            resId = R.string.calendar_share_statistics_visual_soft
                        }

                        1 -> {
                            groupKey = 578185724
                            resId = R.string.calendar_share_statistics_visual_airy
                        }

                        2 -> {
                            groupKey = 578189884
                            resId = R.string.calendar_share_statistics_visual_glow
                        }

                        else -> throw noBranchMatched(578179033, composer)
                    }
                    // This is the same plain Text call as the layout-mode case: every parameter
                    // except the label is left at its zero or null value.
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val stat = b as ShareStat
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // Four stats are covered here, one more than the neighbouring three-option
                    // cases: 0 days, 1 books, 2 pages and 3 hours. A fifth ShareStat constant
                    // would reach noBranchMatched and throw.
                    when (stat.ordinal) {
                        0 -> {
                            groupKey = 815531068
                            resId = R.string.calendar_share_stat_days
                        }

                        1 -> {
                            groupKey = 815534653
                            resId = R.string.calendar_share_stat_books
                        }

                        2 -> {
                            groupKey = 815538269
                            resId = R.string.calendar_share_stat_pages
                        }

                        3 -> {
                            groupKey = 815541885
                            resId = R.string.calendar_share_stat_hours
                        }

                        else -> throw noBranchMatched(815529050, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val tool = b as EditorTool
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val resId: Int
                    // The ordinal maps 0 to composition, 1 to style, 2 to background, 3 to content
                    // and 4 to export. Unlike the neighbouring cases, the label is read with plain
                    // stringResource and has no per-option group key.
                    when (tool.ordinal) {
                        0 -> resId = R.string.calendar_share_editor_category_composition
                        1 -> resId = R.string.calendar_share_editor_category_style
                        2 -> resId = R.string.calendar_share_editor_category_background
                        3 -> resId = R.string.calendar_share_editor_category_content
                        4 -> resId = R.string.calendar_share_editor_category_export
                        else -> {
                            // If noWhenBranchMatched returns for an unknown ordinal, this branch
                            // yields null instead of Unit and emits no Text.
                            noWhenBranchMatched()
                            return null
                        }
                    }
                    // This Text passes 1 and 24576 where the plain label calls in the other cases
                    // pass 0 and 0, so its settings differ from theirs.
                    Text(
                        stringResource(resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24576,
                        245758,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                // Rendering is handed entirely to skeletonRows. p2 is ignored, and fixed flags
                // from updateChangedFlags(1) are passed on.
                skeletonRows(b as ShareFormat, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            13 -> {
                // ThemePreview draws the preset. As in kind 12, the caller's changed Int in p2 is
                // not forwarded.
                ThemePreview(b as SharePreset, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                val level = b as RichnessLevel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // intensityLabel turns the level into text, so this case needs no ordinal
                    // switch and no group key of its own.
                    Text(
                        intensityLabel(level, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val readability = b as ReadabilityLevel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The ordinal maps 0 to auto, 1 to soft and 2 to strong readability. Each
                    // option is read inside its own keyed group.
                    when (readability.ordinal) {
                        0 -> {
                            groupKey = 428176152
                            resId = R.string.calendar_share_photo_readability_auto
                        }

                        1 -> {
                            groupKey = 428180280
                            resId = R.string.calendar_share_photo_readability_soft
                        }

                        2 -> {
                            groupKey = 428184474
                            resId = R.string.calendar_share_photo_readability_strong
                        }

                        else -> throw noBranchMatched(428173906, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val alignment = b as TextAlignment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The ordinal maps 0 to start, 1 to center and 2 to end. Only the label text
                    // varies here: the Text itself is not aligned by this value.
                    when (alignment.ordinal) {
                        0 -> {
                            groupKey = 1751702645
                            resId = R.string.calendar_share_header_alignment_start
                        }

                        1 -> {
                            groupKey = 1751706614
                            resId = R.string.calendar_share_header_alignment_center
                        }

                        2 -> {
                            groupKey = 1751710515
                            resId = R.string.calendar_share_header_alignment_end
                        }

                        else -> throw noBranchMatched(1751700563, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val size = b as HeaderSize
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The ordinal maps 0 to compact, 1 to balanced and 2 to large header size,
                    // each under a separate group key.
                    when (size.ordinal) {
                        0 -> {
                            groupKey = -725003115
                            resId = R.string.calendar_share_header_size_compact
                        }

                        1 -> {
                            groupKey = -724999338
                            resId = R.string.calendar_share_header_size_balanced
                        }

                        2 -> {
                            groupKey = -724995629
                            resId = R.string.calendar_share_header_size_large
                        }

                        else -> throw noBranchMatched(-725005116, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val backdrop = b as BackdropCodec
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // HeaderSize is a different type. BackdropCodec has only two handled ordinals,
                    // 0 for none and 1 for soft, so ordinal 2 or higher throws through
                    // noBranchMatched.
                    when (backdrop.ordinal) {
                        0 -> {
                            groupKey = -2045342432
                            resId = R.string.calendar_share_header_backdrop_none
                        }

                        1 -> {
                            groupKey = -2045338624
                            resId = R.string.calendar_share_header_backdrop_soft
                        }

                        else -> throw noBranchMatched(-2045344577, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val spacing = b as HeaderSpacing
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The ordinal maps 0 to tight, 1 to balanced and 2 to relaxed spacing.
                    // Ordinals outside 0 to 2 throw.
                    when (spacing.ordinal) {
                        0 -> {
                            groupKey = 2144750414
                            resId = R.string.calendar_share_header_spacing_tight
                        }

                        1 -> {
                            groupKey = 2144754449
                            resId = R.string.calendar_share_header_spacing_balanced
                        }

                        2 -> {
                            groupKey = 2144758544
                            resId = R.string.calendar_share_header_spacing_relaxed
                        }

                        else -> throw noBranchMatched(2144748282, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val placement = b as HeaderPlacement
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // Only two placements are handled, 0 for top and 1 for bottom, and any other
                    // ordinal throws through noBranchMatched.
                    when (placement.ordinal) {
                        0 -> {
                            groupKey = 1515682039
                            resId = R.string.calendar_share_header_placement_top
                        }

                        1 -> {
                            groupKey = 1515685946
                            resId = R.string.calendar_share_header_placement_bottom
                        }

                        else -> throw noBranchMatched(1515679900, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val ratio = b as AspectRatio
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // resId starts at the default format string. Only ordinals 1 (square) and 3
                    // (story) replace it, so ordinals 0, 2 and 4 all show the default label while
                    // each still gets its own group key. For example, ordinal 4 shows
                    // calendar_share_export_format_default under key 2030784402.
                    var resId = R.string.calendar_share_export_format_default
                    val groupKey: Int
                    when (ratio.ordinal) {
                        0 -> groupKey = 2030769362
                        1 -> {
                            groupKey = 2030773073
                            resId = R.string.calendar_share_export_format_square
                        }

                        2 -> groupKey = 2030780434
                        3 -> {
                            groupKey = 2030776720
                            resId = R.string.calendar_share_export_format_story
                        }

                        4 -> groupKey = 2030784402
                        else -> throw noBranchMatched(2030767382, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val format = b as ImageFormat
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only ImageFormat.PNG gets the PNG label; every other format shows JPEG.
                    // These labels are fixed literals, not string resources, so they are never
                    // localized.
                    Text(
                        if (format == ImageFormat.PNG) {
                            "PNG"
                        } else {
                            "JPEG"
                        },
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val quality = b as ExportQuality
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val groupKey: Int
                    val resId: Int
                    // The ordinal maps 0 to compact, 1 to balanced and 2 to maximum export
                    // quality. An unknown ordinal throws.
                    when (quality.ordinal) {
                        0 -> {
                            groupKey = 1070259633
                            resId = R.string.calendar_share_export_quality_compact
                        }

                        1 -> {
                            groupKey = 1070263666
                            resId = R.string.calendar_share_export_quality_balanced
                        }

                        2 -> {
                            groupKey = 1070267697
                            resId = R.string.calendar_share_export_quality_maximum
                        }

                        else -> throw noBranchMatched(1070257497, composer)
                    }
                    Text(
                        groupedStringResource(composer, groupKey, resId, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val value = b as BackupRestorePreview
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = k_2.w(EmptyModifier, 12)
                    val measurePolicy = b0_2.a(j_2.g(5), Alignments.start, composer, 6)
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val factory = NodeSetters.create
                    // The node is built the same way as in kind 7: applier check, start, create or
                    // reuse, measure policy, locals, key hash, modifier, then the children and
                    // endNode.
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    updateNode(localMap, NodeSetters.setCompositionLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(materialized, NodeSetters.setModifier, composer)
                    // Six count lines follow in a fixed order: books, quotes, logs, voice notes,
                    // book notes and shelves. Each fills its resource's single placeholder from
                    // the matching field of value.counts.
                    val counts = value.counts
                    Text(
                        stringResourceWithArgs(
                            R.string.backup_restore_books_count,
                            arrayOf<Any?>(counts.books),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    Text(
                        stringResourceWithArgs(
                            R.string.backup_restore_quotes_count,
                            arrayOf<Any?>(counts.quotes),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    Text(
                        stringResourceWithArgs(
                            R.string.backup_restore_logs_count,
                            arrayOf<Any?>(counts.logs),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    Text(
                        stringResourceWithArgs(
                            R.string.backup_restore_voice_notes_count,
                            arrayOf<Any?>(counts.voiceNotes),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    Text(
                        stringResourceWithArgs(
                            R.string.backup_restore_book_notes_count,
                            arrayOf<Any?>(counts.bookNotes),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    Text(
                        stringResourceWithArgs(
                            R.string.backup_restore_shelves_count,
                            arrayOf<Any?>(counts.shelves),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val value = b as ShelfIconOption
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Alignments.center and false go to q_2.d to build the measure policy. This
                    // node gets EmptyModifier, so it adds no modifier of its own.
                    val measurePolicy = q_2.d(Alignments.center, false)
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(EmptyModifier, composer)
                    val factory = NodeSetters.create
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    updateNode(localMap, NodeSetters.setCompositionLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(materialized, NodeSetters.setModifier, composer)
                    // Exactly one child is emitted, built from the painter for the option's
                    // iconRes and the string for its labelRes.
                    i_2.d(
                        painterResource(value.iconRes, 0, composer),
                        stringResource(value.labelRes, composer),
                        s2_2.o(EmptyModifier, 40),
                        null,
                        null,
                        0.0f,
                        composer,
                        384,
                        120,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val value = b as DashboardState
                // One drag step: p1 is the pointer change, p2 carries the packed drag delta, and b
                // holds the observable values read and written below.
                val change = p1 as PointerChange
                val dragAmount = p2 as HeaderSpacingChange
                // The change is consumed first, before the dragged key is checked, so it is
                // consumed even when nothing is being dragged.
                change.consume()
                val amount = dragAmount.value
                val itemBounds = value.itemBounds
                val dragOffset = value.dragOffset
                val dragged = value.draggedKey.getValue()
                // With no dragged key, the step ends here and dragOffset, targetKey and
                // insertAfter all keep their previous values.
                if (dragged != null) {
                    // The delta is combined with the stored offset and written back, so dragOffset
                    // builds up across steps. It is updated even when the dragged item's bounds
                    // turn out to be missing.
                    val total = HeaderSpacingChange.add((dragOffset.getValue() as HeaderSpacingChange).value, amount)
                    dragOffset.setValue(HeaderSpacingChange(total))
                    // Bounds are looked up by the dragged key. If no entry is found, targetKey and
                    // insertAfter stay unchanged for this step.
                    val draggedBounds = itemBounds.get(dragged) as Rect?
                    if (draggedBounds != null) {
                        // The position combines the dragged item's stored centre with the offset
                        // just written, so it reflects this step's delta.
                        val position = HeaderSpacingChange.add(
                            draggedBounds.center(),
                            (dragOffset.getValue() as HeaderSpacingChange).value,
                        )
                        // First other item whose bounds contain the dragged item's center.
                        val iterator = FilteredIterator(
                            FilteredSequence(
                                kotlin.collections.p_2.d0(itemBounds.entries),
                                true,
                                ValueLambda(dragged, 0),
                            ),
                        )
                        // The loop takes entries from the filtered iterator until it finds one
                        // whose Rect contains position. If the iterator runs out, candidate is
                        // null. Entries are tried in itemBounds.entries order, so when rects
                        // overlap, the first one that matches wins.
                        var candidate: Any?
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null
                                break
                            }
                            candidate = iterator.next()
                        } while (!((candidate as Map.Entry<*, *>).value as Rect).contains(position))
                        val entry = candidate as Map.Entry<*, *>?
                        val target = if (entry != null) entry.key else null
                        // targetKey is set to null when no rect contains the position, so a stale
                        // target from an earlier step does not remain.
                        value.targetKey.setValue(target)
                        var after = false
                        if (entry != null) {
                            val targetBounds = entry.value as Rect
                            // The two coordinates are read as Float bit patterns: the low 32 bits
                            // are compared as below and the high 32 bits as right. For position
                            // (120, 40) and target centre (100, 60), right = 1 and below = 0, so
                            // after is true. For position (90, 40), both are 0 and after stays
                            // false.
                            val below = if (Float.fromBits((position and 0xffffffffL).toInt()) >
                                Float.fromBits((targetBounds.center() and 0xffffffffL).toInt())
                            ) 1 else 0
                            val right = if (Float.fromBits((position shr 32).toInt()) >
                                Float.fromBits((targetBounds.center() shr 32).toInt())
                            ) 1 else 0
                            if (below != 0 || right != 0) {
                                after = true
                            }
                        }
                        // insertAfter is written on every step that gets this far. It is false
                        // when no target was found.
                        value.insertAfter.setValue(after)
                        return Unit
                    }
                }
                return Unit
            }

            27 -> {
                val preview = b as LibraryCsvImporter.ImportPreview
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = k_2.w(EmptyModifier, 15)
                    val measurePolicy = b0_2.a(j_2.g(5), Alignments.start, composer, 6)
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val factory = NodeSetters.create
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    updateNode(localMap, NodeSetters.setCompositionLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(materialized, NodeSetters.setModifier, composer)
                    // typographyLocal is read into a local once and consumed twice: titleSmall for
                    // the heading and bodySmall for the body.
                    val title = stringResource(R.string.import_library_large_catalog_title, composer)
                    val titleWeight = FontWeight.Heading
                    val typographyLocal = LocalTypography
                    Text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        titleWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typographyLocal) as AppTypography).titleSmall,
                        composer,
                        1572864,
                        0,
                        131006,
                    )
                    // preview.catalogLookupSkipped is the body string's only format argument, so
                    // the resource needs exactly one placeholder.
                    val body = stringResourceWithArgs(
                        R.string.import_library_large_catalog_body,
                        arrayOf<Any?>(preview.catalogLookupSkipped),
                        composer,
                    )
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodySmall
                    Text(
                        body,
                        null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val value = b as LibraryImportSelection
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = k_2.w(EmptyModifier, 16)
                    val measurePolicy = b0_2.a(j_2.g(6), Alignments.start, composer, 6)
                    val keyHash = composer.compositeKeyHash()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = kotlin.text.p_2.C(modifier, composer)
                    val factory = NodeSetters.create
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    updateNode(localMap, NodeSetters.setCompositionLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(materialized, NodeSetters.setModifier, composer)
                    // The title sets only FontWeight.Heading and passes no style. The body below
                    // takes bodySmall and onSurfaceVariant.
                    Text(
                        stringResource(R.string.import_library_safe_mode_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Heading,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572864,
                        0,
                        262078,
                    )
                    // importDuplicatesAsSeparate chooses between two body strings. The title above
                    // is the same either way.
                    val body = stringResource(
                        if (value.importDuplicatesAsSeparate) {
                            R.string.import_library_safe_mode_body_separate
                        } else {
                            R.string.import_library_safe_mode_body
                        },
                        composer,
                    )
                    val bodyStyle = (composer.consume(LocalTypography) as AppTypography).bodySmall
                    Text(
                        body,
                        null,
                        (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        131066,
                    )
                    // As in the other hand-built nodes, endNode closes the node after both Text
                    // children have been emitted.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every kind outside 0 to 28 lands here, so a receiver that is not a LegalSection
                // fails this cast. p2 is ignored and fixed flags are passed on.
                val value = b as LegalSection
                LegalSectionContent(value, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
