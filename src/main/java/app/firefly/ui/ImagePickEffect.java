package app.firefly.ui;

import androidx.camera.core.impl.utils.f_2;

import app.functions.p_2;
import app.compose.g2_2;
import vh.g0_2;
import wg.d_2;
import qg.m0_2;

public final class ImagePickEffect extends yg.j_2 implements p_2 {

    public final boolean enabled;
    public final g.j_2 launcher;
    public final g2_2 picked;
    public final g2_2 pickMode;

    public ImagePickEffect(boolean z, g.j_2 launcher, g2_2 mutableStateValue, g2_2 mutableStateValue2, d_2 continuation) {
        super(2, continuation);
        this.enabled = z;
        this.launcher = launcher;
        this.picked = mutableStateValue;
        this.pickMode = mutableStateValue2;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        boolean z = this.enabled;
        g.j_2 launcher = this.launcher;
        g2_2 mutableStateValue = this.picked;
        g2_2 mutableStateValue2 = this.pickMode;
        return new ImagePickEffect(z, launcher, mutableStateValue, mutableStateValue2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImagePickEffect imagePickEffect = (ImagePickEffect) create((g0_2) obj, (d_2) obj2);
        m0_2 unit = m0_2.a;
        imagePickEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.M(obj);
        if (this.enabled) {
            g2_2 mutableStateValue = this.picked;
            // picked guards the launch: while it stays true, later runs leave both states and the
            // launcher untouched.
            if (!((Boolean) mutableStateValue.getValue()).booleanValue()) {
                mutableStateValue.setValue(Boolean.TRUE);
                // Both states are updated before launcher.x is called.
                this.pickMode.setValue(InputMode.OCR);
                this.launcher.x("image/*");
            }
        }
        return m0_2.a;
    }
}
