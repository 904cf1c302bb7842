/*
 * Builds a share or save-preset control. It picks a label from resources, caches a
 * TemplatePrefsSaver built from every held value, and hands the label, the action and the incoming
 * modifier to jf.g0_2.d. showSavePreset decides both the label and the inverted flag passed as the
 * fifth argument. The eleven state holders and shape go to the saver untouched.
 */
package app.firefly.ui;

import android.content.Context;
import com.zalnelor.fireflybookdiary.R;

public final class SharePresetContent implements kh.q_2 {
    public final Context context;
    public final df.k_2 mode;
    public final u1.oa_2 shape;
    public final vh.g0_2 palette;
    public final String presetName;
    public final boolean showSavePreset;
    public final kh.a_2 onAction;
    public final n2.g2_2 stateW;
    public final n2.g2_2 stateX;
    public final n2.g2_2 stateY;
    public final n2.g2_2 stateZ;
    public final n2.g2_2 stateA;
    public final n2.g2_2 stateB;
    public final n2.g2_2 stateC;
    public final n2.g2_2 stateD;
    public final n2.g2_2 stateE;
    public final n2.g2_2 stateF;
    public final QuotePresetStore settings;

    /**
     * The scope argument is stored in palette and exportUseCase in shape, so reads must use those
     * field names.
     */
    public SharePresetContent(Context context, df.k_2 aspectRatio, QuotePresetStore quotePresetStore, String str, kh.a_2 function0, n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2, n2.g2_2 mutableStateValue3, n2.g2_2 mutableStateValue4, n2.g2_2 mutableStateValue5, n2.g2_2 mutableStateValue6, n2.g2_2 mutableStateValue7, n2.g2_2 mutableStateValue8, n2.g2_2 mutableStateValue9, n2.g2_2 mutableStateValue10, n2.g2_2 mutableStateValue11, u1.oa_2 exportUseCase, vh.g0_2 coroutineScope, boolean z) {
        this.showSavePreset = z;
        this.onAction = function0;
        this.palette = coroutineScope;
        this.presetName = str;
        this.settings = quotePresetStore;
        this.mode = aspectRatio;
        this.context = context;
        this.shape = exportUseCase;
        this.stateW = mutableStateValue;
        this.stateX = mutableStateValue2;
        this.stateY = mutableStateValue3;
        this.stateZ = mutableStateValue4;
        this.stateA = mutableStateValue5;
        this.stateB = mutableStateValue6;
        this.stateC = mutableStateValue7;
        this.stateD = mutableStateValue8;
        this.stateE = mutableStateValue9;
        this.stateF = mutableStateValue10;
        this.stateG = mutableStateValue11;
    }

    /**
     * Although declared after the constructor, this field is still assigned inside it like the
     * others.
     */
    public final n2.g2_2 stateG;

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        b3.s_2 it = (b3.s_2) obj;
        n2.v_2 $composer = (n2.v_2) obj2;
        int $dirty = (Integer) obj3;
        int it2 = $dirty;
        // If the caller has not already set the modifier bits under mask 6, M checks the modifier:
        // 4 marks it changed and 2 marks it unchanged.
        if ((it2 & 6) == 0) {
            it2 |= $composer.M(it) ? 4 : 2;
        }
        // This lambda tests mask 19 against 18, which covers the modifier bits set just above.
        boolean composerY = $composer.E(it2 & 1, (it2 & 19) != 18);
        if (composerY) {
            boolean z = this.showSavePreset;
            String text;
            if (z) {
                text = v9.b_2.g($composer, 2125226815, R.string.quote_studio_save_preset, $composer);
            } else {
                $composer.N(2125358193);
                // Outside save-preset mode, the pro-option string is formatted with the
                // save-preset string as its single argument.
                text = a.a_2.B(R.string.quote_studio_share_pro_option, new Object[]{a.a_2.A(R.string.quote_studio_save_preset, $composer)}, $composer);
                $composer.F();
            }
            kh.a_2 function0 = this.onAction;
            boolean it3 = $composer.d(z) | $composer.M(function0);
            vh.g0_2 coroutineScope = this.palette;
            boolean zM2 = it3 | $composer.m(coroutineScope);
            String str = this.presetName;
            boolean zM3 = zM2 | $composer.M(str);
            QuotePresetStore quotePresetStore = this.settings;
            // The mode enters the key through its ordinal, and the store and context through m.
            // The state holders and shape are not keys, so changing only those keeps the cached
            // saver.
            boolean zM4 = zM3 | $composer.m(quotePresetStore) | $composer.j(this.mode.ordinal()) | $composer.m(this.context);
            Object objH = $composer.h();
            if (zM4 || objH == n2.u_2.a) {
                Object obj5 = new TemplatePrefsSaver(this.context, this.mode, quotePresetStore, str, function0, this.stateW, this.stateX, this.stateY, this.stateZ, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.shape, coroutineScope, z);
                $composer.G(obj5);
                objH = obj5;
            }
            // (it2 << 6) & 896 moves the modifier bits into the slot for the third argument. A
            // changed modifier gives 4 << 6 = 256, and an unchanged one gives 2 << 6 = 128.
            jf.g0_2.d(text, (kh.a_2) objH, it, false, !z, $composer, (it2 << 6) & 896, 8);
        } else {
            $composer.y();
        }
        return qg.m0_2.a;
    }
}
