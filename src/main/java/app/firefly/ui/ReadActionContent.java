/*
 * Composable button contents driven by one active flag, with three layouts chosen by variant.
 * Variant 0 shows a resume or play icon followed by a continue or start-reading label. Variant 1
 * shows either CircularProgress with an analyzing label or an icon with a pick label. Any other
 * variant shows only CircularProgress or an icon. Each case checks its change flags first and
 * skips to the group end when shouldExecute returns false.
 */
package app.firefly.ui;

import androidx.camera.core.impl.g2_2;
import androidx.camera.core.impl.utils.executor.i_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.s2_2;
import app.compose.Composer;
import app.core.Unit;
import app.functions.Function3;
import app.graphics.Color2;
import app.graphics.SolidColor;
import app.icons.VectorIcons;
import app.material.AppTypography;
import app.material.IconComposables;
import app.material.LocalTypography;
import app.material.ProgressComposables;
import app.material.TextComposables;
import app.paths.PathFactory;
import app.resources.AppHelpers;
import app.strings.PaintFactory;
import app.ui.premium.TextStyle2;
import app.typography.TextOverflow;
import app.ui.ModifierCompanion;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorDefaults;
import com.zalnelor.fireflybookdiary.R;
import kotlin.text.p_2;
import org.jsoup.helper.j_2;

public final class ReadActionContent implements Function3 {
    public final int variant;
    /**
     * In variant 0 it chooses resume over play wording; in the other variants, true shows
     * CircularProgress in place of the icon.
     */
    public final boolean active;

    public ReadActionContent(boolean z, int i) {
        this.variant = i;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = this.active;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (variant) {
            case 0: {
                p2_2 scope = (p2_2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Throws NullPointerException on a null scope before composing.
                scope.getClass();
                // Example: changed = 16 makes 16 & 0x11 equal 16, so false is passed, and a false
                // result leads to skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    ImageVector icon;
                    if (z) {
                        icon = VectorIcons.getResumeIcon();
                    } else {
                        // Filled.PlayCircleFilled vector, built once and cached
                        icon = i_2.g;
                        // Only the fallback icon is cached here; the active icon comes from
                        // VectorIcons.getResumeIcon() on every pass.
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayCircleFilled", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(Color2.black);
                            g2_2 path = PathFactory.startPath(12.0f, 2.0f);
                            path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            path.m(4.48f, 10.0f, 10.0f, 10.0f);
                            path.m(10.0f, -4.48f, 10.0f, -10.0f);
                            path.l(17.52f, 2.0f, 12.0f, 2.0f);
                            path.b();
                            path.k(10.0f, 16.5f);
                            path.p(-9.0f);
                            path.j(6.0f, 4.5f);
                            path.j(-6.0f, 4.5f);
                            path.b();
                            // Adds the finished path with a solid black fill before build()
                            // produces the vector that gets stored in i_2.g.
                            ImageVectorBuilder.addPath(builder, path.a, fill);
                            icon = builder.build();
                            i_2.g = icon;
                        }
                    }
                    IconComposables.Icon(icon, null, s2_2.o(companion, 24), 0L, composer, 432, 8);
                    k_2.e(s2_2.s(companion, 10), composer);
                    // Each branch pairs its string with its own group key, so the two labels are
                    // resolved in separately keyed groups.
                    int groupKey;
                    int i;
                    if (z) {
                        groupKey = -867470427;
                        i = R.string.bd2_continue_session;
                    } else {
                        groupKey = -867468790;
                        i = R.string.book_detail_start_reading;
                    }
                    String resolveString = PaintFactory.resolveString(composer, groupKey, i, composer);
                    // The label's style is bodyStyle of the AppTypography consumed from
                    // LocalTypography, and labels that are too long end with an ellipsis.
                    TextStyle2 textStyle2 = ((AppTypography) composer.consume(LocalTypography.instance)).bodyStyle;
                    TextComposables.Text(resolveString, null, 0L, 0L, null, TextOverflow.Ellipsis, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 1572864, 0,
                            131006);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                p2_2 scope2 = (p2_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                scope2.getClass();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    // Each branch opens and closes its own replaceable group under a distinct key,
                    // so the start and end calls stay balanced whichever way active goes.
                    if (z) {
                        composer2.startReplaceableGroup(-75658873);
                        // While active, CircularProgress and the analyzing text take the place of
                        // the j_2.v() icon and the pick-button text.
                        ProgressComposables.CircularProgress(s2_2.o(companion, 18), 0L, 2, 0L, 0, 0.0f, composer2, 390, 58);
                        k_2.e(s2_2.o(companion, 8), composer2);
                        TextComposables.Text(AppHelpers.stringResource(R.string.import_library_analyzing, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                        composer2.endReplaceableGroup();
                    } else {
                        composer2.startReplaceableGroup(-75408114);
                        IconComposables.Icon(j_2.v(), null, s2_2.o(companion, 18), 0L, composer2, 432, 8);
                        k_2.e(s2_2.o(companion, 8), composer2);
                        TextComposables.Text(AppHelpers.stringResource(R.string.import_library_pick_button, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                        composer2.endReplaceableGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                p2_2 scope3 = (p2_2) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                scope3.getClass();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 0x11) != 16)) {
                    // This variant has no text: active shows CircularProgress with
                    // s2_2.o(companion, 16), otherwise the p_2.w() icon with s2_2.o(companion,
                    // 18).
                    if (z) {
                        composer3.startReplaceableGroup(-2097859431);
                        ProgressComposables.CircularProgress(s2_2.o(companion, 16), 0L, 2, 0L, 0, 0.0f, composer3, 390, 58);
                        composer3.endReplaceableGroup();
                    } else {
                        composer3.startReplaceableGroup(-2097712336);
                        IconComposables.Icon(p_2.w(), null, s2_2.o(companion, 18), 0L, composer3, 432, 8);
                        composer3.endReplaceableGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
