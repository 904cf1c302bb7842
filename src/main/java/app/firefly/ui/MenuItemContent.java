/*
 * Renders one fixed piece of composable content per instance. The constructor stores an index, and
 * every later call to e switches on it to pick one of thirty branches. Each branch casts its three
 * arguments to a scope, a v_2 composer and an Integer. It then tests two values derived from that
 * integer through the composer's E and either draws or calls y. Most branches draw a single
 * localized Text, several first draw an Icon, and index 4 hands off to
 * PremiumScreensKt.DataTransferSettings. Indexes 17 and 18 build their icon vectors on first use
 * and store them in static fields, so all instances share those icons.
 */
package app.firefly.ui;

import androidx.camera.core.impl.g2_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.work.impl.r_2;
import com.zalnelor.fireflybookdiary.R;
import graphics.Color2;
import graphics.SolidBrush;
import holders.IconHolder;
import icons.IconProvider;
import app.functions.q_2;
import kotlin.text.p_2;
import app.material.IconComposables;
import app.material.TextComposables;
import app.compose.v_2;
import o4.n;
import qg.m0_2;
import app.resources.AppHelpers;
import app.firefly.ui.PremiumScreensKt;
import units.ModifierFactory;
import vector.IconResource;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

// Composable content for buttons and menu items; caseIndex selects which one is drawn.
public final class MenuItemContent implements q_2 {
    /**
     * Fixed for the life of the instance. Values 0 to 28 choose the matching cases in e. Any other
     * value, negative or 29 and above, falls to the default branch, which shows the action_cancel
     * text.
     */
    public final int caseIndex;

    /**
     * Accepts any int without checking. An index with no case still builds an object, and the
     * mismatch only shows up as the cancel label when e runs.
     */
    public MenuItemContent(int i) {
        this.caseIndex = i;
    }

    /**
     * Called with three untyped arguments, and each branch casts them itself. A caller that passes
     * the wrong scope type, a non-Integer third argument or null gets a ClassCastException or
     * NullPointerException rather than a quiet fallback. The result is always m0_2.a, whatever is
     * drawn.
     */
    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        // Read once into a local, and the switch never changes it, so repeated calls on one
        // instance always take the same branch.
        int i = this.caseIndex;
        // One shared return value, fetched before the switch so that each case can return it
        // directly.
        m0_2 unit = m0_2.a;
        switch (i) {
            case 0:
                // Index 0 expects a p2_2 as its first argument. Only index 4 expects an e0_2
                // instead, so a caller that mixes them up fails on this cast.
                p2_2 RowScope = (p2_2) p0;
                v_2 composer = (v_2) p1;
                // Unboxing throws NullPointerException if the third argument is null. The int is
                // used only for the two bit tests below.
                int intValue = ((Integer) p2).intValue();
                // Calling getClass on the scope throws NullPointerException when it is null, so a
                // missing scope fails here before anything is drawn. The scope is not used again
                // in this branch.
                RowScope.getClass();
                // The first value passed to E is bit 1 of the flags. The second is true unless the
                // flags masked with 17 equal exactly 16. For flags 16 that gives 0 and false, for
                // 17 it gives 1 and true, and for 0 it gives 0 and true. The same test opens every
                // branch below.
                if (composer.E(intValue & 1, (intValue & 17) != 16)) {
                    // The label is looked up on every call that reaches this branch; nothing in
                    // the class stores it.
                    String stringResource = AppHelpers.stringResource(R.string.profile2_cards_packs, composer);
                    // Only the label and the composer are supplied. The other positions are zeros,
                    // nulls or false, and the last value is 262142, as in every Text call here
                    // that passes no extra argument.
                    TextComposables.Text(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When the test fails, nothing is drawn: y is called on the composer and the
                    // branch still returns unit.
                    composer.y();
                }
                return unit;
            case 1:
                p2_2 RowScope2 = (p2_2) p0;
                v_2 composer2 = (v_2) p1;
                int intValue2 = ((Integer) p2).intValue();
                RowScope2.getClass();
                if (composer2.E(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Same shape as index 0 but with the card_shop_buy_pack label. Index 7 draws
                    // this identical label.
                    String stringResource2 = AppHelpers.stringResource(R.string.card_shop_buy_pack, composer2);
                    TextComposables.Text(stringResource2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.y();
                }
                return unit;
            case 2:
                p2_2 RowScope3 = (p2_2) p0;
                v_2 composer3 = (v_2) p1;
                int intValue3 = ((Integer) p2).intValue();
                RowScope3.getClass();
                if (composer3.E(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Index 8 repeats this card_shop_open_packs label with the same arguments.
                    String stringResource3 = AppHelpers.stringResource(R.string.card_shop_open_packs, composer3);
                    TextComposables.Text(stringResource3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.y();
                }
                return unit;
            case 3:
                p2_2 RowScope4 = (p2_2) p0;
                v_2 composer4 = (v_2) p1;
                int intValue4 = ((Integer) p2).intValue();
                RowScope4.getClass();
                if (composer4.E(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // The profile_goals_manage label, which no other index uses.
                    String stringResource4 = AppHelpers.stringResource(R.string.profile_goals_manage, composer4);
                    TextComposables.Text(stringResource4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.y();
                }
                return unit;
            case 4:
                // Index 4 is the only branch that casts its first argument to e0_2 instead of
                // p2_2, so its caller must supply that scope type.
                e0_2 column = (e0_2) p0;
                v_2 composer5 = (v_2) p1;
                int intValue5 = ((Integer) p2).intValue();
                column.getClass();
                // Same flag test as the other branches, even though this branch draws no text.
                if (composer5.E(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Passes 0 as the first argument along with the composer. This branch draws no
                    // Text of its own.
                    PremiumScreensKt.DataTransferSettings(0, composer5);
                } else {
                    composer5.y();
                }
                return unit;
            case 5:
                p2_2 RowScope5 = (p2_2) p0;
                v_2 composer6 = (v_2) p1;
                int intValue6 = ((Integer) p2).intValue();
                RowScope5.getClass();
                if (composer6.E(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // The profile2_cards_collection label, used only by this index.
                    String stringResource5 = AppHelpers.stringResource(R.string.profile2_cards_collection, composer6);
                    TextComposables.Text(stringResource5, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.y();
                }
                return unit;
            case 6:
                p2_2 RowScope6 = (p2_2) p0;
                v_2 composer7 = (v_2) p1;
                int intValue7 = ((Integer) p2).intValue();
                RowScope6.getClass();
                if (composer7.E(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Indexes 0 and 6 resolve the same string and pass identical arguments, so
                    // they draw the same content.
                    String stringResource6 = AppHelpers.stringResource(R.string.profile2_cards_packs, composer7);
                    TextComposables.Text(stringResource6, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.y();
                }
                return unit;
            case 7:
                p2_2 RowScope7 = (p2_2) p0;
                v_2 composer8 = (v_2) p1;
                int intValue8 = ((Integer) p2).intValue();
                RowScope7.getClass();
                if (composer8.E(intValue8 & 1, (intValue8 & 17) != 16)) {
                    String stringResource7 = AppHelpers.stringResource(R.string.card_shop_buy_pack, composer8);
                    TextComposables.Text(stringResource7, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.y();
                }
                return unit;
            case 8:
                p2_2 RowScope8 = (p2_2) p0;
                v_2 composer9 = (v_2) p1;
                int intValue9 = ((Integer) p2).intValue();
                RowScope8.getClass();
                if (composer9.E(intValue9 & 1, (intValue9 & 17) != 16)) {
                    String stringResource8 = AppHelpers.stringResource(R.string.card_shop_open_packs, composer9);
                    TextComposables.Text(stringResource8, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.y();
                }
                return unit;
            case 9:
                p2_2 RowScope9 = (p2_2) p0;
                v_2 composer10 = (v_2) p1;
                int intValue10 = ((Integer) p2).intValue();
                RowScope9.getClass();
                if (composer10.E(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // The combinations_open_collection label, used only by this index.
                    String stringResource9 = AppHelpers.stringResource(R.string.combinations_open_collection, composer10);
                    TextComposables.Text(stringResource9, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.y();
                }
                return unit;
            case 10:
                p2_2 RowScope10 = (p2_2) p0;
                v_2 composer11 = (v_2) p1;
                int intValue11 = ((Integer) p2).intValue();
                RowScope10.getClass();
                if (composer11.E(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The action_close label, used only by this index.
                    String stringResource10 = AppHelpers.stringResource(R.string.action_close, composer11);
                    TextComposables.Text(stringResource10, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.y();
                }
                return unit;
            case 11:
                p2_2 RowScope11 = (p2_2) p0;
                v_2 composer12 = (v_2) p1;
                int intValue12 = ((Integer) p2).intValue();
                RowScope11.getClass();
                if (composer12.E(intValue12 & 1, (intValue12 & 17) != 16)) {
                    String stringResource11 = AppHelpers.stringResource(R.string.quote_add_save, composer12);
                    // Differs from the plain label calls in two places. First, n.q fills the sixth
                    // position where they pass null. Second, the value after the composer changes
                    // from 0 to 1572864, and the last value drops from 262142 to 262078, which is
                    // 64 lower.
                    TextComposables.Text(stringResource11, null, 0L, 0L, null, n.q, 0L, null, 0L, 0, false, 0, 0, null, composer12, 1572864, 0, 262078);
                } else {
                    composer12.y();
                }
                return unit;
            case 12:
                p2_2 RowScope12 = (p2_2) p0;
                v_2 composer13 = (v_2) p1;
                int intValue13 = ((Integer) p2).intValue();
                RowScope12.getClass();
                if (composer13.E(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // The icon is emitted before the text. Every Icon call in this class passes 48
                    // and 12 after the composer.
                    IconComposables.Icon(p_2.r(), null, null, 0L, composer13, 48, 12);
                    String stringResource12 = AppHelpers.stringResource(R.string.quote_add_scan_now, composer13);
                    TextComposables.Text(stringResource12, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.y();
                }
                return unit;
            case 13:
                p2_2 RowScope13 = (p2_2) p0;
                v_2 composer14 = (v_2) p1;
                int intValue14 = ((Integer) p2).intValue();
                RowScope13.getClass();
                if (composer14.E(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // The icon comes from r_2.v() rather than p_2, and the label is
                    // quote_add_pick_photo.
                    IconComposables.Icon(r_2.v(), null, null, 0L, composer14, 48, 12);
                    String stringResource13 = AppHelpers.stringResource(R.string.quote_add_pick_photo, composer14);
                    TextComposables.Text(stringResource13, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.y();
                }
                return unit;
            case 14:
                p2_2 RowScope14 = (p2_2) p0;
                v_2 composer15 = (v_2) p1;
                int intValue15 = ((Integer) p2).intValue();
                RowScope14.getClass();
                if (composer15.E(intValue15 & 1, (intValue15 & 17) != 16)) {
                    // p_2.s() also supplies the icon for index 16; only the label differs between
                    // the two.
                    IconComposables.Icon(p_2.s(), null, null, 0L, composer15, 48, 12);
                    String stringResource14 = AppHelpers.stringResource(R.string.quote_add_crop_and_recognize, composer15);
                    TextComposables.Text(stringResource14, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.y();
                }
                return unit;
            case 15:
                p2_2 RowScope15 = (p2_2) p0;
                v_2 composer16 = (v_2) p1;
                int intValue16 = ((Integer) p2).intValue();
                RowScope15.getClass();
                if (composer16.E(intValue16 & 1, (intValue16 & 17) != 16)) {
                    // The icon comes from p_2.w(), and the label is quote_add_reset.
                    IconComposables.Icon(p_2.w(), null, null, 0L, composer16, 48, 12);
                    String stringResource15 = AppHelpers.stringResource(R.string.quote_add_reset, composer16);
                    TextComposables.Text(stringResource15, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.y();
                }
                return unit;
            case 16:
                p2_2 RowScope16 = (p2_2) p0;
                v_2 composer17 = (v_2) p1;
                int intValue17 = ((Integer) p2).intValue();
                RowScope16.getClass();
                if (composer17.E(intValue17 & 1, (intValue17 & 17) != 16)) {
                    IconComposables.Icon(p_2.s(), null, null, 0L, composer17, 48, 12);
                    String stringResource16 = AppHelpers.stringResource(R.string.quote_add_change_crop, composer17);
                    TextComposables.Text(stringResource16, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.y();
                }
                return unit;
            case 17:
                p2_2 RowScope17 = (p2_2) p0;
                v_2 composer18 = (v_2) p1;
                int intValue18 = ((Integer) p2).intValue();
                RowScope17.getClass();
                if (composer18.E(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Reads a static field instead of building the icon on each draw. When the
                    // field already holds a value, the whole build below is skipped.
                    IconResource IconResource = IconHolder.clearIcon;
                    // Build the icon once and cache it
                    if (IconResource == null) {
                        // Named Filled.Clear with four 24.0f dimensions. Every coordinate fed to
                        // the path below lies between 5 and 19.
                        ImageVectorBuilder ImageVectorBuilder = new ImageVectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorDefaults.defaultType;
                        SolidBrush SolidBrush = new SolidBrush(Color2.BLACK);
                        g2_2 PathBuilder = new g2_2();
                        // The twelve points are symmetric through (12, 12): each point (x, y) has
                        // a partner (24 − x, 24 − y). For example, (19, 6.41) pairs with (5,
                        // 17.59), and (17.59, 5.0) pairs with (6.41, 19.0).
                        PathBuilder.k(19.0f, 6.41f);
                        PathBuilder.i(17.59f, 5.0f);
                        PathBuilder.i(12.0f, 10.59f);
                        PathBuilder.i(6.41f, 5.0f);
                        PathBuilder.i(5.0f, 6.41f);
                        PathBuilder.i(10.59f, 12.0f);
                        PathBuilder.i(5.0f, 17.59f);
                        PathBuilder.i(6.41f, 19.0f);
                        PathBuilder.i(12.0f, 13.41f);
                        PathBuilder.i(17.59f, 19.0f);
                        PathBuilder.i(19.0f, 17.59f);
                        PathBuilder.i(13.41f, 12.0f);
                        // b() follows the last point and comes before the collected data is read
                        // from field a on the next line, so new points belong above it.
                        PathBuilder.b();
                        // addPath is invoked on the builder and also receives it as its first
                        // argument. It pairs the data collected in PathBuilder.a with the black
                        // brush.
                        ImageVectorBuilder.addPath(ImageVectorBuilder, PathBuilder.a, SolidBrush);
                        IconResource = ImageVectorBuilder.build();
                        // Storing the result means later draws from any instance with index 17
                        // reuse this vector instead of rebuilding it.
                        IconHolder.clearIcon = IconResource;
                    }
                    IconComposables.Icon(IconResource, null, null, 0L, composer18, 48, 12);
                    String stringResource17 = AppHelpers.stringResource(R.string.quote_add_clear_ocr, composer18);
                    TextComposables.Text(stringResource17, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.y();
                }
                return unit;
            case 18:
                p2_2 RowScope18 = (p2_2) p0;
                v_2 composer19 = (v_2) p1;
                int intValue19 = ((Integer) p2).intValue();
                RowScope18.getClass();
                if (composer19.E(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // A second static cache, held in AppHelpers rather than IconHolder, with the
                    // same check, build and store steps as index 17.
                    IconResource IconResource2 = AppHelpers.autoFixHighIcon;
                    // Build the icon once and cache it
                    if (IconResource2 == null) {
                        // Named Filled.AutoFixHigh, with the same four 24.0f dimensions as the
                        // clear icon.
                        ImageVectorBuilder ImageVectorBuilder2 = new ImageVectorBuilder("Filled.AutoFixHigh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorDefaults.defaultType;
                        SolidBrush SolidBrush2 = new SolidBrush(Color2.BLACK);
                        g2_2 PathBuilder2 = new g2_2();
                        // Five subpaths follow, each begun with k and ended with b. The first
                        // three use only i and j calls, the fourth also uses e calls that take six
                        // numbers, and the fifth uses only j.
                        PathBuilder2.k(7.5f, 5.6f);
                        PathBuilder2.i(10.0f, 7.0f);
                        PathBuilder2.i(8.6f, 4.5f);
                        PathBuilder2.i(10.0f, 2.0f);
                        PathBuilder2.i(7.5f, 3.4f);
                        PathBuilder2.i(5.0f, 2.0f);
                        PathBuilder2.j(1.4f, 2.5f);
                        PathBuilder2.i(5.0f, 7.0f);
                        PathBuilder2.b();
                        PathBuilder2.k(19.5f, 15.4f);
                        PathBuilder2.i(17.0f, 14.0f);
                        PathBuilder2.j(1.4f, 2.5f);
                        PathBuilder2.i(17.0f, 19.0f);
                        PathBuilder2.j(2.5f, -1.4f);
                        PathBuilder2.i(22.0f, 19.0f);
                        PathBuilder2.j(-1.4f, -2.5f);
                        PathBuilder2.i(22.0f, 14.0f);
                        PathBuilder2.b();
                        PathBuilder2.k(22.0f, 2.0f);
                        PathBuilder2.j(-2.5f, 1.4f);
                        PathBuilder2.i(17.0f, 2.0f);
                        PathBuilder2.j(1.4f, 2.5f);
                        PathBuilder2.i(17.0f, 7.0f);
                        PathBuilder2.j(2.5f, -1.4f);
                        PathBuilder2.i(22.0f, 7.0f);
                        PathBuilder2.j(-1.4f, -2.5f);
                        PathBuilder2.b();
                        PathBuilder2.k(14.37f, 7.29f);
                        // The four e calls in this subpath reuse the magnitudes 0.39, 1.02 and
                        // 1.41 with different signs and a zero.
                        PathBuilder2.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        PathBuilder2.i(1.29f, 18.96f);
                        PathBuilder2.e(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        PathBuilder2.j(2.34f, 2.34f);
                        PathBuilder2.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        PathBuilder2.i(16.7f, 11.05f);
                        PathBuilder2.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        PathBuilder2.j(-2.33f, -2.35f);
                        PathBuilder2.b();
                        PathBuilder2.k(13.34f, 12.78f);
                        // The four j offsets in this last subpath sum to zero on both axes: −2.12
                        // + 2.44 + 2.12 − 2.44 = 0 and −2.12 − 2.44 + 2.12 + 2.44 = 0.
                        PathBuilder2.j(-2.12f, -2.12f);
                        PathBuilder2.j(2.44f, -2.44f);
                        PathBuilder2.j(2.12f, 2.12f);
                        PathBuilder2.j(-2.44f, 2.44f);
                        PathBuilder2.b();
                        ImageVectorBuilder2.addPath(ImageVectorBuilder2, PathBuilder2.a, SolidBrush2);
                        IconResource2 = ImageVectorBuilder2.build();
                        // Assigned only after the full build completes, so the field never
                        // receives a partly built vector.
                        AppHelpers.autoFixHighIcon = IconResource2;
                    }
                    IconComposables.Icon(IconResource2, null, null, 0L, composer19, 48, 12);
                    String stringResource18 = AppHelpers.stringResource(R.string.quote_add_clear_ocr, composer19);
                    TextComposables.Text(stringResource18, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.y();
                }
                return unit;
            case 19:
                p2_2 RowScope19 = (p2_2) p0;
                v_2 composer20 = (v_2) p1;
                int intValue20 = ((Integer) p2).intValue();
                RowScope19.getClass();
                if (composer20.E(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // IconProvider.mergeIcon() supplies the icon here, rather than a vector built
                    // in this class.
                    IconComposables.Icon(IconProvider.mergeIcon(), null, null, 0L, composer20, 48, 12);
                    String stringResource19 = AppHelpers.stringResource(R.string.quote_add_merge_paragraph, composer20);
                    TextComposables.Text(stringResource19, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.y();
                }
                return unit;
            case 20:
                p2_2 RowScope20 = (p2_2) p0;
                v_2 composer21 = (v_2) p1;
                int intValue21 = ((Integer) p2).intValue();
                RowScope20.getClass();
                if (composer21.E(intValue21 & 1, (intValue21 & 17) != 16)) {
                    // The action_save label. Index 27 uses the same string with extra Text
                    // arguments.
                    String stringResource20 = AppHelpers.stringResource(R.string.action_save, composer21);
                    TextComposables.Text(stringResource20, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.y();
                }
                return unit;
            case 21:
                p2_2 RowScope21 = (p2_2) p0;
                v_2 composer22 = (v_2) p1;
                int intValue22 = ((Integer) p2).intValue();
                RowScope21.getClass();
                if (composer22.E(intValue22 & 1, (intValue22 & 17) != 16)) {
                    // The action_cancel label. Index 26 and the default branch pass exactly the
                    // same arguments, and index 25 adds a text size.
                    String stringResource21 = AppHelpers.stringResource(R.string.action_cancel, composer22);
                    TextComposables.Text(stringResource21, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.y();
                }
                return unit;
            case 22:
                p2_2 RowScope22 = (p2_2) p0;
                v_2 composer23 = (v_2) p1;
                int intValue23 = ((Integer) p2).intValue();
                RowScope22.getClass();
                if (composer23.E(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // The rate_app_later label, used only by this index.
                    String stringResource22 = AppHelpers.stringResource(R.string.rate_app_later, composer23);
                    TextComposables.Text(stringResource22, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.y();
                }
                return unit;
            case 23:
                p2_2 RowScope23 = (p2_2) p0;
                v_2 composer24 = (v_2) p1;
                int intValue24 = ((Integer) p2).intValue();
                RowScope23.getClass();
                if (composer24.E(intValue24 & 1, (intValue24 & 17) != 16)) {
                    // The session_action_start label. Index 24 shows the stop-and-save
                    // counterpart.
                    String stringResource23 = AppHelpers.stringResource(R.string.session_action_start, composer24);
                    TextComposables.Text(stringResource23, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.y();
                }
                return unit;
            case 24:
                p2_2 RowScope24 = (p2_2) p0;
                v_2 composer25 = (v_2) p1;
                int intValue25 = ((Integer) p2).intValue();
                RowScope24.getClass();
                if (composer25.E(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // The session_action_stop_and_save label, used only by this index.
                    String stringResource24 = AppHelpers.stringResource(R.string.session_action_stop_and_save, composer25);
                    TextComposables.Text(stringResource24, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.y();
                }
                return unit;
            case 25:
                p2_2 RowScope25 = (p2_2) p0;
                v_2 composer26 = (v_2) p1;
                int intValue26 = ((Integer) p2).intValue();
                RowScope25.getClass();
                if (composer26.E(intValue26 & 1, (intValue26 & 17) != 16)) {
                    String stringResource25 = AppHelpers.stringResource(R.string.action_cancel, composer26);
                    // Passes ModifierFactory.textSize(15) in the fourth position, sets the value
                    // after the composer to 24576, and sets the last value to 262126, which is 16
                    // lower than 262142.
                    TextComposables.Text(stringResource25, null, 0L, ModifierFactory.textSize(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 24576, 0, 262126);
                } else {
                    composer26.y();
                }
                return unit;
            case 26:
                p2_2 RowScope26 = (p2_2) p0;
                v_2 composer27 = (v_2) p1;
                int intValue27 = ((Integer) p2).intValue();
                RowScope26.getClass();
                if (composer27.E(intValue27 & 1, (intValue27 & 17) != 16)) {
                    // Draws exactly what the default branch draws, so any out-of-range index gives
                    // the same result as index 26.
                    String stringResource26 = AppHelpers.stringResource(R.string.action_cancel, composer27);
                    TextComposables.Text(stringResource26, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.y();
                }
                return unit;
            case 27:
                p2_2 RowScope27 = (p2_2) p0;
                v_2 composer28 = (v_2) p1;
                int intValue28 = ((Integer) p2).intValue();
                RowScope27.getClass();
                if (composer28.E(intValue28 & 1, (intValue28 & 17) != 16)) {
                    // Combines the extras of indexes 11 and 25: textSize(15) in the fourth
                    // position and n.q in the sixth. The value after the composer is 1597440 =
                    // 1572864 + 24576, and the last is 262062 = 262142 − 64 − 16.
                    TextComposables.Text(AppHelpers.stringResource(R.string.action_save, composer28), null, 0L, ModifierFactory.textSize(15), null, n.q, 0L, null, 0L, 0, false, 0, 0, null, composer28, 1597440, 0, 262062);
                } else {
                    composer28.y();
                }
                return unit;
            case 28:
                p2_2 RowScope28 = (p2_2) p0;
                v_2 composer29 = (v_2) p1;
                int intValue29 = ((Integer) p2).intValue();
                RowScope28.getClass();
                if (composer29.E(intValue29 & 1, (intValue29 & 17) != 16)) {
                    // The rf_format_paper label, used only by this index.
                    String stringResource27 = AppHelpers.stringResource(R.string.rf_format_paper, composer29);
                    TextComposables.Text(stringResource27, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.y();
                }
                return unit;
            // Reached for any caseIndex other than 0 to 28, such as 29 or −1. Like the other
            // branches, it still requires a p2_2 scope and an Integer third argument.
            default:
                p2_2 RowScope29 = (p2_2) p0;
                v_2 composer30 = (v_2) p1;
                int intValue30 = ((Integer) p2).intValue();
                RowScope29.getClass();
                // Same bit test as above: flags of 16 still skip the label, and flags of 17 draw
                // it.
                if (composer30.E(intValue30 & 1, (intValue30 & 17) != 16)) {
                    String stringResource28 = AppHelpers.stringResource(R.string.action_cancel, composer30);
                    TextComposables.Text(stringResource28, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.y();
                }
                // Returns unit on both paths, as every branch does, so the caller gets the same
                // value whether or not anything was drawn.
                return unit;
        }
    }
}
