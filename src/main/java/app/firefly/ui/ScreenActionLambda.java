/*
 * Supplies many small two-argument UI callbacks from one class, with the int variant choosing
 * which one runs on each invoke. Every variant except 18 receives a ComposeScope and an Integer of
 * change flags. The guarded variants check those flags through shouldExecute, then either emit one
 * Text from a string resource or one Icon, or call skipToGroupEnd. Variants 19 to 26 skip that
 * check and pass indexedSlot(1) and the scope straight to another screen function. Variant 14
 * builds a vector icon on first use and keeps it in a static cache, and variant 18 maps a Book to
 * its id instead of drawing anything.
 */
package app.firefly.ui;

import android.support.v4.media.session.MediaIcons;
import androidx.camera.core.impl.PathBuilder;
import androidx.compose.foundation.layout.Paddings;
import com.zalnelor.fireflybookdiary.data.Book;
import functions.Function2;
import graphics.Color2;
import graphics.ColorUtils;
import graphics.SolidBrush;
import icons.EmptyStateIcons;
import lang.Unit;
import app.material.IconComposables;
import app.material.TextComposables;
import org.jsoup.helper.IconCache;
import animation.Helpers;
import app.resources.AppHelpers;
import runtime.ComposeScope;
import runtime.ComposeSlots;
import share.ShareIcons;
import ui.ModifierCompanion;
import units.ModifierFactory;
import vector.IconResource;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

/**
 * Callers hold it as a plain Function2, so they see only Object in and Object out; the casts each
 * branch makes are the contract a caller must meet for the chosen variant.
 */
public final class ScreenActionLambda implements Function2 {
    /**
     * Chooses the branch in invoke and is fixed once constructed. Values 0 to 28 have their own
     * case, and any other value, negative ones included, reaches the default branch.
     */
    public final int variant;

    /**
     * The first argument is discarded, so ScreenActionLambda(x, 5) behaves exactly like
     * ScreenActionLambda(5).
     */
    public ScreenActionLambda(int ignored, int i) {
        this.variant = i;
    }

    public ScreenActionLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope c;
        int changed;
        // Shared base modifier; only variants 5, 7 and 14 use it, wrapping it in padding on every
        // side before handing it to Icon.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.variant) {
            case 0:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                // Only bit 0 and the two low bits of the flags are read. For changed = 2, changed
                // & 1 is 0 and (2 & 3) != 2 is false; for changed = 3 they are 1 and true. When
                // shouldExecute returns false nothing is emitted and skipToGroupEnd runs instead.
                // Every Text and Icon case repeats this same guard.
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the resource id varies between the plain Text cases; every other
                    // argument, trailing ints included, is the same in each, so changing the
                    // styling of one case here does not reach the others.
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.timeline_fix_entry, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    // Reached only when shouldExecute returned false, so this call emits no
                    // content.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_field_pages_per_session, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_field_minutes_session, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.notes_delete, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_delete_log_confirm, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Share icon, labelled from stats3_share_title and padded 24 on every side
                    // around the shared modifier.
                    IconResource iconShare = ShareIcons.getShare();
                    String label = AppHelpers.stringResource(
                        com.zalnelor.fireflybookdiary.R.string.stats3_share_title, c);
                    IconComposables.Icon(iconShare, label, Paddings.all(modifier, 24), 0L, c, 384, 8);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_pin_field_label, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The settings icon comes from AppHelpers rather than an icon holder class,
                    // but is sized exactly like the share icon in case 5.
                    IconResource settings = AppHelpers.getSettings();
                    String label = AppHelpers.stringResource(
                        com.zalnelor.fireflybookdiary.R.string.stats3_settings_title, c);
                    IconComposables.Icon(settings, label, Paddings.all(modifier, 24), 0L, c, 384, 8);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 6, 8, 9, 10, 11 and 12 are further plain Text branches that differ
                    // from case 0 only in their resource id.
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.session_pin_confirm_title, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_add_missed_session, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_field_book, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_field_minutes, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(com.zalnelor.fireflybookdiary.R.string.stats_field_pages, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconResource arrowBack = EmptyStateIcons.getBack();
                    String label = AppHelpers.stringResource(
                        com.zalnelor.fireflybookdiary.R.string.action_back, c);
                    // The back icon gets a null modifier and 0L tint, unlike cases 5 and 7, which
                    // pad the shared modifier.
                    IconComposables.Icon(arrowBack, label, null, 0L, c, 0, 12);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Build the storage icon once and keep it cached.
                    IconResource storageIcon = IconCache.storageIcon;
                    // Null means no icon has been built yet; only then is the path assembled.
                    if (storageIcon == null) {
                        // Passes 24 for all four dimension arguments, so the drawing area below is
                        // a square of side 24.
                        ImageVectorBuilder b = new ImageVectorBuilder(
                            "Filled.Storage", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush brushSolid = new SolidBrush(Color2.DEFAULT);
                        // Three moveTo calls start subpaths; the ones begun at (2, 4) and (6, 7)
                        // end in close, and the Helpers segments after the last close extend the
                        // path further.
                        PathBuilder p = new PathBuilder();
                        p.moveTo(2.0f, 20.0f);
                        p.horizontalLineTo(20.0f);
                        p.verticalLineTo(-4.0f);
                        Helpers.drawSegment(p, 2.0f, 16.0f, 4.0f);
                        Helpers.drawCubicSegment(p, 4.0f, 17.0f, 2.0f, 2.0f);
                        Helpers.drawSegment(p, 4.0f, 19.0f, -2.0f);
                        p.moveTo(2.0f, 4.0f);
                        p.verticalLineTo(4.0f);
                        p.horizontalLineTo(20.0f);
                        p.lineTo(22.0f, 4.0f);
                        p.lineTo(2.0f, 4.0f);
                        p.close();
                        p.moveTo(6.0f, 7.0f);
                        p.lineTo(4.0f, 7.0f);
                        p.lineTo(4.0f, 5.0f);
                        p.horizontalLineTo(2.0f);
                        p.verticalLineTo(2.0f);
                        p.close();
                        Helpers.drawCubicSegment(p, 2.0f, 14.0f, 20.0f, -4.0f);
                        Helpers.drawSegment(p, 2.0f, 10.0f, 4.0f);
                        Helpers.drawCubicSegment(p, 4.0f, 11.0f, 2.0f, 2.0f);
                        Helpers.drawSegment(p, 4.0f, 13.0f, -2.0f);
                        // All nodes go in as a single path filled by a SolidBrush of
                        // Color2.DEFAULT.
                        ImageVectorBuilder.addPath(b, p.nodes, brushSolid);
                        storageIcon = b.build();
                        // Stores the result so later calls go straight to the Icon call without
                        // rebuilding the path.
                        IconCache.storageIcon = storageIcon;
                    }
                    long tint = ColorUtils.colorOf(4279592384L);
                    // No content description (null), padding 22 rather than the 24 of the share
                    // and settings icons, and a fixed tint built from a constant.
                    IconComposables.Icon(storageIcon, null, Paddings.all(modifier, 22), tint, c, 3504, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A literal string instead of a resource, so it is identical in every locale;
                    // it is also the only Text here that sets a font size, 20 sp.
                    TextComposables.Text("\ud83d\udc9b", null, 0L, ModifierFactory.sp(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262126);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconResource edit = MediaIcons.getEdit();
                    String label = AppHelpers.stringResource(
                        com.zalnelor.fireflybookdiary.R.string.action_edit, c);
                    // The edit icon and the delete icon of case 17 differ only in icon, label and
                    // tint constant; both pass a null modifier.
                    IconComposables.Icon(edit, label, null, ColorUtils.colorOf(4279983648L), c, 3072, 4);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconResource delete = EmptyStateIcons.getDelete();
                    String label = AppHelpers.stringResource(
                        com.zalnelor.fireflybookdiary.R.string.action_delete, c);
                    IconComposables.Icon(delete, label, null, ColorUtils.colorOf(4290190364L), c, 3072, 4);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj).intValue();
                Book book = (Book) obj2;
                // Null check: a null Book throws NullPointerException before getId is reached.
                book.getClass();
                // The only branch whose result is not Unit, so a caller of this variant receives
                // the book's id object.
                return book.getId();
            case 19:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                // Cases 19 to 26 unbox the flags without using them and never call shouldExecute
                // or skipToGroupEnd; each forwards indexedSlot(1) and the scope to another
                // function unconditionally.
                FirstRunLoadingScreen.LoadingContent(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 20:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                BookCardComposables.showPlaceholder(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 21:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                // Cases 21 to 25 all go to PremiumScreensKt and differ only in which function
                // receives the slot.
                PremiumScreensKt.CollapsibleSection(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 22:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                PremiumScreensKt.PremiumDivider(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 23:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                PremiumScreensKt.SeparatorLine(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 24:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                PremiumScreensKt.DataTransferSettings(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 25:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                PremiumScreensKt.PremiumFooter(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 26:
                c = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                // The last unguarded case; from case 27 on the shouldExecute guard returns.
                SummaryComponents.renderPlaceholder(ComposeSlots.indexedSlot(1), c);
                return Unit.INSTANCE;
            case 27:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 27, 28 and the default show the awards_raffle_withdraw_title,
                    // awards_raffle_withdraw_message and awards_raffle_email strings.
                    TextComposables.Text(
                        AppHelpers.stringResource(
                            com.zalnelor.fireflybookdiary.R.string.awards_raffle_withdraw_title, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(
                            com.zalnelor.fireflybookdiary.R.string.awards_raffle_withdraw_message, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches variant 29 and every value outside 0 to 28, so an unexpected variant still
            // shows this text instead of failing.
            default:
                c = (ComposeScope) obj;
                changed = ((Integer) obj2).intValue();
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.Text(
                        AppHelpers.stringResource(
                            com.zalnelor.fireflybookdiary.R.string.awards_raffle_email, c),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
