/*
 * Picks one of many small composable content blocks through a single Function3 type, using the
 * classId fixed at construction. Each invoke call takes the Composer from its second argument and
 * an int flag word from its third; the first argument is never read. Every branch first asks the
 * composer whether to run. If not, it skips the current group; otherwise it emits a label from a
 * string resource, an icon followed by a label, or a notes export preview. Besides classId, the
 * only state is the static delete-sweep icon cache in ChannelFactory, which case 23 fills on first
 * use and reuses afterwards.
 */
package app.cards;

import androidx.camera.core.impl.g2_2;
import androidx.work.impl.r_2;

import graphics.ColorKt;
import graphics.SolidBrush;
import graphics.Color2;

import animation.Helpers;

import app.export.NotesExportKt;

import base.Unit;

import app.material.TextComposables;
import app.material.IconComposables;

import app.functions.Function3;

import app.compose.Composer;

import modifier.ModifierCompanion;

import app.resources.AppHelpers;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;

import db.AudioQuoteIcons;

import vector.IconResource;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import icons.ChannelFactory;

import factory.ModifierFactory;

import kotlin.text.p_2;

/**
 * Each instance stands for one content variant. classId is final, so a given instance always runs
 * the same switch branch however often it is invoked.
 */
public final class ContentLambda implements Function3 {
    /**
     * Values 0 to 28 each select their own case. Any other int, negative ones included, falls
     * through to the default branch.
     */
    public final int classId;

    /**
     * The id is stored without a range check, so an out-of-range id shows the default content
     * rather than failing.
     */
    public ContentLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A wrong argument type throws ClassCastException here. A null third argument throws
        // NullPointerException when it is unboxed to int on the next line.
        Composer p2 = (Composer) obj2;
        int $dirty = (Integer) obj3;
        // Only bits 0 and 4 of the flag word count: skipping is false only when bit 4 is set and
        // bit 0 is clear. For example, 16 gives 16 & 17 = 16, so skipping is false; 17 gives 17,
        // and 0 gives 0, so both set skipping to true.
        boolean skipping = ($dirty & 17) != 16;
        switch (this.classId) {
            case 0:
                // Every case makes this same call, passing just the low bit of the flags together
                // with skipping, and lets the composer decide whether the content runs or the
                // group is skipped.
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Case 8 repeats this exact call, so changing the save label here leaves case
                    // 8 unchanged.
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_save, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 1:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Cases 1 to 3 differ from the plain label cases in two ways: they pass a
                    // colour as the third argument, and they pass 384 and 262138 as trailing ints
                    // instead of 0 and 262142. A new coloured label should follow that pattern
                    // rather than the plain one.
                    TextComposables.Text(AppHelpers.stringResource(R.string.book_finished_btn_stats, p2), null, ColorKt.colorFromLong(4294956367L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138);
                    break;
                }
            case 2:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Cases 2 and 3 share the Color2.actionText colour, while case 1 builds its
                    // colour from a literal long.
                    TextComposables.Text(AppHelpers.stringResource(R.string.book_finished_rate_action, p2), null, Color2.actionText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138);
                    break;
                }
            case 3:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.book_finished_review_action, p2), null, Color2.actionText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138);
                    break;
                }
            case 4:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.book_finished_btn_great, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 5:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.book_finished_btn_back, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 6:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Case 16 draws the same close label. Cases 7, 9, 18, 20 and 21 all draw the
                    // cancel label, so each of those branches has to be edited separately.
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_close, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 7:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 8:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_save, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 9:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 10:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Cases 10 to 12 also pass 2 and 1 in the tenth and twelfth arguments, along
                    // with their own trailing ints. Case 11's trailing pair differs from that of
                    // cases 10 and 12.
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_done, p2), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, p2, 0, 28032, 233470);
                    break;
                }
            case 11:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.cards_flip, p2), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, p2, 0, 24960, 241662);
                    break;
                }
            case 12:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.cards_open_full, p2), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, p2, 0, 28032, 233470);
                    break;
                }
            case 13:
                // The positive test comes first here, the reverse of the label cases. The icon is
                // emitted before the text, so it comes first in the composition.
                if (p2.shouldExecute($dirty & 1, skipping)) {
                    IconComposables.Icon(AudioQuoteIcons.quoteIcon(), null, null, 0L, p2, 48, 12);
                    // The label text comes from CommonHelpers.resolveText rather than
                    // stringResource, which is the pattern used by every icon-plus-label case.
                    TextComposables.Text(CommonHelpers.resolveText(ModifierCompanion.INSTANCE, 8, p2, R.string.pack_go_collection, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                } else {
                    p2.skipCurrentGroup();
                    break;
                }
                // This break is reached only on the executing path; the skip path already broke
                // out above.
                break;
            case 14:
                // Cases 14 and 15 still make the composer check, but on the executing path they
                // call nothing further, so they add no content.
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                }
                break;
            case 15:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                }
                break;
            case 16:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_close, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 17:
                if (p2.shouldExecute($dirty & 1, skipping)) {
                    // The preview is called with 0 and the composer and needs no string resource.
                    NotesExportKt.NotesExportPreview(0, p2);
                    break;
                } else {
                    p2.skipCurrentGroup();
                    break;
                }
            case 18:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 19:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_done, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 20:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 21:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_cancel, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 22:
                if (p2.shouldExecute($dirty & 1, skipping)) {
                    // Same icon-then-label layout as case 13, with the icon taken from p_2.w().
                    IconComposables.Icon(p_2.w(), null, null, 0L, p2, 48, 12);
                    TextComposables.Text(CommonHelpers.resolveText(ModifierCompanion.INSTANCE, 8, p2, R.string.firefly_lab_reset_presentation, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                } else {
                    p2.skipCurrentGroup();
                    break;
                }
                break;
            case 23:
                if (p2.shouldExecute($dirty & 1, skipping)) {
                    // The icon vector is built once and cached for later compositions
                    IconResource deleteSweep = ChannelFactory.cachedDeleteSweep;
                    // The cache is a static field shared by all instances, so the vector is built
                    // at most once while it stays non-null, and every later invocation reuses it.
                    if (deleteSweep == null) {
                        // The vector declares 24 by 24 for both its size and its viewport.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(Color2.iconFill);
                        // The path is filled by a fixed sequence of calls, and each closed shape
                        // ends with b(). Reordering or dropping a call changes the drawn shape.
                        g2_2 path = new g2_2();
                        path.k(15.0F, 16.0F);
                        path.h(4.0F);
                        path.p(2.0F);
                        path.h(-4.0F);
                        path.b();
                        // Helpers.moveAndLine and, further down, Helpers.lineAndClose each stand
                        // in for several of the path calls around them, so their argument order
                        // must match those segments.
                        Helpers.moveAndLine(path, 15.0F, 8.0F, 7.0F, 2.0F);
                        path.h(-7.0F);
                        path.b();
                        path.k(15.0F, 12.0F);
                        path.h(6.0F);
                        path.p(2.0F);
                        path.h(-6.0F);
                        path.b();
                        path.k(3.0F, 18.0F);
                        path.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.h(6.0F);
                        path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.i(13.0F, 8.0F);
                        Helpers.lineAndClose(path, 3.0F, 8.0F, 10.0F);
                        path.k(14.0F, 5.0F);
                        path.h(-3.0F);
                        path.j(-1.0F, -1.0F);
                        path.i(6.0F, 4.0F);
                        path.i(5.0F, 5.0F);
                        path.i(2.0F, 5.0F);
                        path.p(2.0F);
                        path.h(12.0F);
                        path.b();
                        // The path's accumulated data in path.a is added only after the final b(),
                        // so every sub-path is included in the single filled layer.
                        ImageVectorBuilder.addPath(builder, path.a, fill);
                        // build() runs after addPath, so the finished vector holds the filled
                        // path.
                        deleteSweep = builder.build();
                        // The vector is stored only after it is complete, so a later call never
                        // picks up a half-built icon from the cache.
                        ChannelFactory.cachedDeleteSweep = deleteSweep;
                    }
                    // The cached or newly built vector is drawn first, followed by the reset-lab
                    // label.
                    IconComposables.Icon(deleteSweep, null, null, 0L, p2, 48, 12);
                    TextComposables.Text(CommonHelpers.resolveText(ModifierCompanion.INSTANCE, 8, p2, R.string.firefly_lab_reset_lab, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                } else {
                    p2.skipCurrentGroup();
                    break;
                }
            case 24:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_lab_disable, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 25:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Case 25 is the only label here that uses the calendar intro string.
                    TextComposables.Text(AppHelpers.stringResource(R.string.calendar_pro_intro_open, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 26:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    // Cases 26 and 27 are identical and both show the messages close label.
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_close, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 27:
                if (!p2.shouldExecute($dirty & 1, skipping)) {
                    p2.skipCurrentGroup();
                    break;
                } else {
                    TextComposables.Text(AppHelpers.stringResource(R.string.firefly_messages_close, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                }
            case 28:
                if (p2.shouldExecute($dirty & 1, skipping)) {
                    // Same icon-then-label pattern, with the icon from r_2.x() and the launch
                    // label.
                    IconComposables.Icon(r_2.x(), null, null, 0L, p2, 48, 12);
                    TextComposables.Text(CommonHelpers.resolveText(ModifierCompanion.INSTANCE, 8, p2, R.string.firefly_lab_first_run_open_launch, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                    break;
                } else {
                    p2.skipCurrentGroup();
                    break;
                }
            // Serves every classId not matched above, as well as the intended flow content, so an
            // accidental id shows the flow icon and label.
            default:
                if (p2.shouldExecute($dirty & 1, skipping)) {
                    IconComposables.Icon(ModifierFactory.flowIcon(), null, null, 0L, p2, 48, 12);
                    TextComposables.Text(CommonHelpers.resolveText(ModifierCompanion.INSTANCE, 8, p2, R.string.firefly_lab_first_run_open_flow, p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 262142);
                } else {
                    p2.skipCurrentGroup();
                    break;
                }
                // As in cases 13 and 22, this break ends the executing path after the label.
                break;
        }
        // Unit is returned on every path, whether content ran or the group was skipped, so callers
        // get no sign of which happened.
        return Unit.INSTANCE;
    }
}
