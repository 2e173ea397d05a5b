// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members the app and com.base.scan call.
package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * Shows the camera picture on a surface (PreviewView's).
 */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (isAttached() && surfaceProvider != null) {
            // One still picture per bind or provider change; CameraX streams frames continuously
            // to the surface.
            surfaceProvider.showFrame(StandInSensor.frame());
        }
    }

    @Override
    public void onStateAttached() {
        super.onStateAttached();
        if (surfaceProvider != null) {
            surfaceProvider.showFrame(StandInSensor.frame());
        }
    }

    /**
     * Receives the pictures to show; the stand-in shows the scene once when the camera opens.
     */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
