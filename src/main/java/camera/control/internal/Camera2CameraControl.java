/*
 * Builds a control object and gives an h_2, holding both that control and the given config, to the
 * config's i method before returning it. Capture request options come from the control's single
 * options builder.
 */
package camera.control.internal;

import androidx.camera.core.imagecapture.h_2;
import androidx.camera.core.impl.u1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.v1_2;
import androidx.camera.core.impl.z1_2;

import config.ConfigProvider;

import io.grpc.okhttp.k_2;

public final class Camera2CameraControl implements ConfigProvider {
    public final v1_2 optionsBuilder = v1_2.b();

    public Camera2CameraControl() {
    }

    public static Camera2CameraControl create(v0_2 cameraConfig) {
        Camera2CameraControl camera2CameraControl = new Camera2CameraControl();
        cameraConfig.i(new h_2(13, camera2CameraControl, cameraConfig));
        return camera2CameraControl;
    }

    public final k_2 getCaptureRequestOptions() {
        // A new k_2 is built on every call, and nothing is cached between calls.
        return new k_2(z1_2.a(this.optionsBuilder));
    }

    @Override
    public final u1_2 getCameraConfig() {
        throw null;
    }
}
