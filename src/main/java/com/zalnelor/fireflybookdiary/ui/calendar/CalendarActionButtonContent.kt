/*
 * Supplies the bodies for many composable slots on the calendar screens from one class, picking
 * the body by the caseIndex fixed at construction. Each call to e switches on that index and runs
 * the same gate on $changed through the composer's E. It then either emits that branch's content
 * or calls y instead, and every branch returns Unit.a. Most branches emit a single text from a
 * string resource: branch 7 makes one call with the value 12, branch 9 builds a node holding two
 * texts, and branch 10 emits a button. Calls share no state beyond the index, so one instance can
 * be invoked repeatedly.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.s2_2
import animation.Helpers
import base.Unit
import font.FontWeight
import app.functions.Function3
import graphics.ColorUtils
import kotlin.text.p_2
import app.material.AppButton
import app.material.ColorScheme
import app.material.LocalColorScheme
import material.LocalTypography
import app.material.TextComposables
import material.Typography
import node.ComposeUiNodeCompanion
import app.resources.AppHelpers
import app.compose.Composer
import runtime.NodeUpdates
import shape.RoundedShapes
import app.theme.ColorPalette
import ui.Alignment
import ui.ModifierCompanion
import com.zalnelor.fireflybookdiary.R

/** Composable bodies used by the calendar screens, chosen by [caseIndex]. */
class CalendarActionButtonContent(@JvmField val caseIndex: Int) : Function3<Any, Composer, Int, Any> {
    /**
     * The receiver argument is never read in any branch, so callers may pass any object; $changed
     * is read only by the gate at the top of each branch. Values 0 to 28 select their own branch,
     * and any other value, negative or above 28, falls through to the else branch.
     */
    override fun e(`$this$MaterialButton`: Any, `$composer`: Composer, `$changed`: Int): Any {
        // Several indices render identical content: 1, 3, 12, 15 and 28 all show
        // R.string.action_cancel with the same arguments. A change meant for one cancel label has
        // to be repeated in every branch that should follow it.
        when (this.caseIndex) {
            // Unlike the plain branches, this one passes FontWeight.q as the sixth argument, and
            // its trailing integers are 1572864, 0 and 262078 instead of 0, 0 and 262142. Adding
            // or dropping that argument means changing those integers with it, as the first text
            // of branch 9 does.
            0 -> {
                // The gate hands E the low bit of $changed and whether bits 0 and 4 together
                // differ from 16. For $changed = 16 the masked value is 16, so the second argument
                // is false; for 17 it is 17 and for 0 it is 0, and both give true. Every branch
                // opens with this expression, so a change to it belongs in all of them.
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.reading_moment_save_action, `$composer`),
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.q,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        1572864,
                        0,
                        262078
                    )
                } else {
                    // Taken when E returns false: nothing is emitted in this call, and the method
                    // still returns Unit.a below.
                    `$composer`.y()
                }
                return Unit.a
            }

            // Cancel label with every optional argument left at null, 0, 0L or false. This list,
            // ending in 0, 0, 262142, is the plain pattern that most single-text branches copy.
            1 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_cancel, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Confirm label in the plain pattern; only the resource id differs from branch 1.
            2 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_confirm, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Same content and arguments as branch 1, kept as its own case, so instances built
            // with index 1 or 3 both show the cancel label.
            3 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_cancel, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Add-another-session label in the plain pattern.
            4 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_add_another_session, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Passes both a color and a style, so the last integer is 131066 rather than 262142;
            // the other arguments stay at their plain values.
            5 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    val text = AppHelpers.stringResource(R.string.calendar_day_no_reading, `$composer`)
                    // The style is read into a local before the call, while the color is read
                    // inline in the argument list, so the two x reads run in that order:
                    // typography first, then color scheme. Both results are cast, and a provided
                    // value of another type would throw ClassCastException here.
                    val style = (`$composer`.x(LocalTypography.a) as Typography).k
                    TextComposables.text(
                        text,
                        null,
                        (`$composer`.x(LocalColorScheme.a) as ColorScheme).s,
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
                        style,
                        `$composer`,
                        0,
                        0,
                        131066
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Passes only a style, Typography.n, and ends in 131070. Compare branch 5, which also
            // passes a color and ends in 131066.
            6 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_action_change, `$composer`),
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
                        (`$composer`.x(LocalTypography.a) as Typography).n,
                        `$composer`,
                        0,
                        0,
                        131070
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // The only branch with no text: it passes ModifierCompanion.INSTANCE and 12 to s2_2.g,
            // then hands the result and the composer to k_2.e.
            7 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    k_2.e(s2_2.g(ModifierCompanion.INSTANCE, 12), `$composer`)
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Close label in the plain pattern.
            8 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_close, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Unlike every other branch, this one builds its node inline. Its node calls must stay
            // paired inside the emitting side of the gate, so the skip side calls only y.
            9 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    // Emits a layout node inline and fills it with two texts.
                    val modifier = k_2.w(ModifierCompanion.INSTANCE, 16)
                    // The measure policy is built from j_2.g(4), Alignment.m and the integer 6,
                    // and is computed before any node call so that it is ready for the first
                    // setter below.
                    val measurePolicy = b0_2.a(j_2.g(4), Alignment.m, `$composer`, 6)
                    // compositeKeyHash is read once and used twice below: it is compared with h()
                    // and then passed to Helpers.setKeyHash.
                    val compositeKeyHash = `$composer`.H()
                    val localMap = `$composer`.C()
                    // The node receives materializedModifier, built by p_2.C from the k_2.w
                    // modifier with the value 16, at the setModifier step; the raw modifier is
                    // never set directly.
                    val materializedModifier = p_2.C(modifier, `$composer`)
                    val nodeFactory = ComposeUiNodeCompanion.nodeFactory
                    // If w() returns null, NodeUpdates.invalidApplier() is called before any node
                    // call; nothing here returns early afterwards.
                    if (`$composer`.w() == null) {
                        NodeUpdates.invalidApplier()
                    }
                    `$composer`.u()
                    // p() chooses between passing nodeFactory to g and calling D. p() is consulted
                    // again at the key-hash step below.
                    if (`$composer`.p()) {
                        `$composer`.g(nodeFactory)
                    } else {
                        `$composer`.D()
                    }
                    // The setters run in a fixed order: measure policy, composition local map, key
                    // hash, then modifier. All of them come before the two texts.
                    NodeUpdates.set(measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy, `$composer`)
                    NodeUpdates.set(localMap, ComposeUiNodeCompanion.setCompositionLocalMap, `$composer`)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    // The key hash is written only when p() is true or h() differs from
                    // compositeKeyHash; when neither holds, Helpers.setKeyHash is skipped.
                    if (`$composer`.p() || `$composer`.h() != compositeKeyHash) {
                        Helpers.setKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdates.set(materializedModifier, ComposeUiNodeCompanion.setModifier, `$composer`)
                    // The first text uses FontWeight.V with the 1572864 and 262078 integers, the
                    // same pattern as branch 0.
                    TextComposables.text(AppHelpers.stringResource(R.string.calendar_edit_after_save, `$composer`), null, 0L, 0L, null, FontWeight.V, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 1572864, 0, 262078)
                    // The second text takes Typography.l as its style and ends in 131070, the same
                    // pattern as branch 6.
                    TextComposables.text(AppHelpers.stringResource(R.string.calendar_edit_recalculate_hint, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (`$composer`.x(LocalTypography.a) as Typography).l, `$composer`, 0, 0, 131070)
                    // Both texts sit between the node setters and this L() call, so any further
                    // child of the node must be emitted before it.
                    `$composer`.L()
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Emits a button instead of a text; its label is not chosen here but comes from
            // ComposableLambdaCache.buttonContent.
            10 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    // The shape comes from RoundedShapes.rounded with the value 22.
                    val shape = RoundedShapes.rounded(22)
                    // AppButton.colors gets the result of ColorUtils.withAlpha(0.16f,
                    // ColorPalette.gold) as its first value and 0L as its second, followed by the
                    // composer and the integers 0 and 14.
                    val colors = AppButton.colors(ColorUtils.withAlpha(0.16f, ColorPalette.gold), 0L, `$composer`, 0, 14)
                    // The modifier comes from passing 1.0f to s2_2.e, and it is the first argument
                    // to the button.
                    val modifier = s2_2.e(ModifierCompanion.INSTANCE, 1.0f)
                    // The two nulls and the integers 196614 and 24 go with this argument list, so
                    // changing which arguments are passed means revisiting those integers.
                    AppButton.button(modifier, shape, colors, null, null, ComposableLambdaCache.buttonContent, `$composer`, 196614, 24)
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Delete label that passes only ColorScheme.w as its color. Its last integer, 262138,
            // is 4 below the plain 262142, the same gap seen between branch 6 (131070) and branch
            // 5 (131066) when a color is added.
            11 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_delete, `$composer`),
                        null,
                        (`$composer`.x(LocalColorScheme.a) as ColorScheme).w,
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
                        `$composer`,
                        0,
                        0,
                        262138
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Another cancel label identical to branch 1.
            12 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_cancel, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Save label in the plain pattern.
            13 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_save, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Yes-delete label in the plain pattern. It uses the default color, unlike branch 11,
            // which passes ColorScheme.w.
            14 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_action_yes_delete, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Another cancel label identical to branch 1.
            15 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_cancel, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Branches 16, 17 and 18 show the save, update and delete labels for the share preset,
            // each in the plain pattern.
            16 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_my_preset_save, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            17 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_my_preset_update, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            18 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_my_preset_delete, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // One of the branches that pass 2 and 1 where the plain pattern has 0 in those two
            // places, with trailing integers 0, 24960 and 241662. Branches 20, 24, 25 and 26 use
            // the same list, so those values travel together.
            19 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_pro_restore_action, `$composer`),
                        null,
                        0L, 0L, null, null, 0L, null, 0L, 2,
                        false, 1, 0, null,
                        `$composer`, 0, 24960, 241662
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Photo-remove label, using the same 2 and 1 list as branch 19.
            20 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_background_user_photo_remove, `$composer`),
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
                        `$composer`,
                        0,
                        24960,
                        241662
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Rotate label in the plain pattern, without the 2 and 1 values of the neighbouring
            // share actions.
            21 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_photo_rotate, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Reset-photo label in the plain pattern.
            22 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_photo_reset, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Service-activation label in the plain pattern.
            23 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_pro_service_activation, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Share reset label, using the same 2 and 1 list as branch 19.
            24 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_reset_action, `$composer`),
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
                        `$composer`,
                        0,
                        24960,
                        241662
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Purchase label, using the same 2 and 1 list as branch 19.
            25 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_pro_purchase_action, `$composer`),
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
                        `$composer`,
                        0,
                        24960,
                        241662
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Short restore label, using the same 2 and 1 list as branch 19; branch 19 uses the
            // full restore label.
            26 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_pro_restore_short_action, `$composer`),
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
                        `$composer`,
                        0,
                        24960,
                        241662
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Unlock label in the plain pattern, although the other pro actions in branches 19, 25
            // and 26 use the 2 and 1 list.
            27 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_pro_unlock_action, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            // Last explicit cancel case, identical to branch 1.
            28 -> {
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.action_cancel, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                return Unit.a
            }

            else -> {
                // Reached for index 29 and for any index outside 0 to 28, so an unexpected index
                // shows the discard label instead of failing.
                if (`$composer`.E(`$changed` and 1, (`$changed` and 17) != 16)) {
                    TextComposables.text(
                        AppHelpers.stringResource(R.string.calendar_share_discard_action, `$composer`),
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
                        `$composer`,
                        0,
                        0,
                        262142
                    )
                } else {
                    `$composer`.y()
                }
                // Like every other branch, returns Unit.a whether or not the gate let the text be
                // emitted.
                return Unit.a
            }
        }
    }
}
