/*
 * Supplies small composable bodies, such as button labels, section text, icon-and-label rows, an
 * info card and capability rows, behind one three-argument callback type. Each instance is built
 * with an integer variant, and render switches on it to pick which body to emit onto the Composer
 * it is handed. Every branch has the same shape: unpack the composer and change flags, ask the
 * composer whether to run, then either emit content or call skipToGroupEnd, and finally return
 * Unit.INSTANCE. Because the variant is fixed at construction, one class covers many distinct
 * pieces of content without separate types.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.functions.Function3;
import app.material.IconComposables;
import app.material.TextComposables;
import app.resources.AppHelpers;
import cards.InfoCardKt;
import com.zalnelor.fireflybookdiary.R;
import icons.Icons;
import lang.Unit;
import modifier.ModifierCompanion;
import typography.TextOverflow;
import v4.IconAction;

/**
 * Composable content blocks (button labels, section bodies) selected by {@link #variant}.
 */
public final class ScreenContent implements Function3 {
    /**
     * Chooses the branch in render. Values 0 to 28 map to explicit cases, and any other value,
     * negative ones included, falls through to the default branch, which draws an icon plus the
     * capabilities label.
     */
    public final int variant;

    /**
     * No range check is made, so an unknown variant is accepted here and only shows up later as
     * the default content when render runs.
     */
    public ScreenContent(int i) {
        this.variant = i;
    }

    /**
     * The first argument is ignored by every branch. composerArg must be a Composer and changedArg
     * an Integer, otherwise the casts throw ClassCastException, and a null changedArg throws
     * NullPointerException when it is unboxed.
     */
    @Override // app.functions.Function3
    public final Object render(Object receiver, Object composerArg, Object changedArg) {
        // Each branch skips its body when the composer reports nothing changed.
        switch (this.variant) {
            // The refresh label, resolved through the composer so the string lookup takes part in
            // the same composition call.
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives 16 & 17 = 16, so it is false, while 17
                // gives 17 and 0 gives 0, both true. The low bit is passed on its own as the first
                // argument, and this exact test is repeated in every branch.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Only the resolved string, the composer and the final integer are set here;
                    // every other position is null, zero or false.
                    TextComposables.text(AppHelpers.stringResource(R.string.dashboard_refresh, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returned on both paths, so the caller gets Unit whether or not content was
                // emitted.
                return Unit.INSTANCE;
            }
            // Renders the same refresh label as variant 0, so either index gives identical output.
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.dashboard_refresh, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same test as every other branch; only the resource passed to stringResource
                // distinguishes this reset label from its neighbours.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.dashboard_widgets_reset, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Variants 3 and 4 form a pair that differs only in the move-up versus move-down
                // resource id. Keep their argument lists identical when editing one of them.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.dashboard_widgets_move_up, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.dashboard_widgets_move_down, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // When the composer says to run, this variant emits nothing, so its slot has empty
            // content; otherwise it only calls skipToGroupEnd. The condition is negated compared
            // with the neighbouring branches.
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Save label for the profile editor, built the same way as the other plain
                    // text labels.
                    TextComposables.text(AppHelpers.stringResource(R.string.edit_profile_save_button, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Three emissions run in order on the same composer: an icon from p_2.r() with
                    // 48 and 12 as its trailing integers, a call to k_2.e with a modifier built
                    // from ModifierCompanion.INSTANCE and 8, and then the pick-photo label.
                    // Changing the call order changes the order in which they are emitted.
                    IconComposables.icon(kotlin.text.p_2.r(), null, null, 0L, composer, 48, 12);
                    androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.INSTANCE, 8), composer);
                    TextComposables.text(AppHelpers.stringResource(R.string.edit_profile_pick_photo, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Remove-photo label. Unlike variant 7 it has no icon, only text.
                    TextComposables.text(AppHelpers.stringResource(R.string.edit_profile_remove_photo, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same empty body as variant 5. It emits nothing when run and otherwise only skips
                // to the group end.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Variants 10 to 13 differ only in resource id. Each passes
                    // TextOverflow.Ellipsis and uses 1572864 and 262078 as trailing integers
                    // instead of the 0 and 262142 used by plain labels, so the overflow argument
                    // and these values appear together.
                    TextComposables.text(AppHelpers.stringResource(R.string.hc_precision_exact, composer), null, 0L, 0L,
                            null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Same call as variant 10 with the month resource. Change all four precision
                    // branches together to keep them consistent.
                    TextComposables.text(AppHelpers.stringResource(R.string.hc_precision_month, composer), null, 0L, 0L,
                            null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.hc_precision_year, composer), null, 0L, 0L,
                            null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextComposables.text(AppHelpers.stringResource(R.string.hc_precision_unknown, composer), null, 0L,
                            0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Uses the platform cancel string from android.R instead of the app's own
                    // action_cancel used by variants 16 and 21. It is the only branch that passes
                    // an IconAction, built with 3, and its trailing value is 261118.
                    TextComposables.text(AppHelpers.stringResource(android.R.string.cancel, composer), null, 0L, 0L, null,
                            null, 0L, new IconAction(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Hands the whole body to CalendarScreensKt.DetailLabel with the resolved
                    // section label and 0 as the last argument, instead of calling text directly.
                    CalendarScreensKt.DetailLabel(
                            AppHelpers.stringResource(R.string.rf_filter_format_section_label, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Same text as variant 21; both resolve the app's action_cancel resource.
                    TextComposables.text(AppHelpers.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Delete label, built like the cancel label in variant 16 so the two can sit
                    // side by side with matching arguments.
                    TextComposables.text(AppHelpers.stringResource(R.string.action_delete, composer), null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Start label for the welcome flow, built in the same plain-text form.
                    TextComposables.text(AppHelpers.stringResource(R.string.welcome_start_adventure, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Plain label whose resource call is wrapped across lines; the arguments after
                    // it match every other plain label.
                    TextComposables.text(AppHelpers.stringResource(R.string.import_library_catalog_keep_unlinked,
                            composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Resolves the title, intro and step strings left to right before calling
                    // InfoCard. The null, the value from j_2.v(), the integers 138, 5 and 8, and
                    // the final 14352384 are passed through unchanged.
                    InfoCardKt.InfoCard(AppHelpers.stringResource(R.string.import_library_intro_title, composer),
                            AppHelpers.stringResource(R.string.import_library_intro, composer), null,
                            AppHelpers.stringResource(R.string.import_library_step_choose, composer),
                            org.jsoup.helper.j_2.v(), 138, 5, 8, composer, 14352384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Identical to variant 16, so either index renders the same cancel label.
                    TextComposables.text(AppHelpers.stringResource(R.string.action_cancel, composer), null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Done label for the import flow, in the same plain-text form as the other
                    // labels.
                    TextComposables.text(AppHelpers.stringResource(R.string.import_library_done_cta, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Pick-button label. It differs from the paste label in variant 28 only by
                    // resource id.
                    TextComposables.text(AppHelpers.stringResource(R.string.import_library_pick_button, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Cancel-analysis label. It uses its own resource rather than the shared
                    // action_cancel.
                    TextComposables.text(AppHelpers.stringResource(R.string.import_library_cancel_analysis, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Variants 25 to 27 pass two raw resource ids to ImportCapabilityRow.show
                    // instead of resolved strings, unlike the text branches, which call
                    // stringResource themselves before emitting.
                    ImportCapabilityRow.show(R.string.import_library_supported_title,
                            R.string.import_library_supported_body, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Only the title and body ids differ from variant 25; the composer and 0 take
                    // the same positions.
                    ImportCapabilityRow.show(R.string.import_library_privacy_title,
                            R.string.import_library_privacy_body_stage9, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Third capability row, built the same way as variants 25 and 26.
                    ImportCapabilityRow.show(R.string.import_library_how_title,
                            R.string.import_library_how_body, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Paste-button label, the last explicit case before the default.
                    TextComposables.text(AppHelpers.stringResource(R.string.import_library_paste_button, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by every variant not listed above, including negatives and values above 28.
            // Its test is written negated, so the skip path comes first and the three emissions
            // sit in the else block.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike variant 7, the icon here comes from Icons.icon(), gets a modifier
                    // built with 18, and uses 432 and 8 as trailing integers instead of 48 and 12.
                    // The k_2.e call and the label that follow keep the same order as in variant
                    // 7.
                    IconComposables.icon(Icons.icon(), null,
                            androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.INSTANCE, 18), 0L, composer, 432, 8);
                    androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.INSTANCE, 8), composer);
                    TextComposables.text(AppHelpers.stringResource(R.string.import_library_capabilities_button, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
