// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * What the stand-in camera sees. By default a plain grey 640x480 picture; a run or test puts a
 * scene in front of it (e.g. a lift's QR code) by setting the system property
 * "camerax.standin.scene" to an image file, read again for every frame.
 */
final class StandInSensor {
    static final String SCENE_PROPERTY = "camerax.standin.scene";

    private StandInSensor() {
    }

    static Bitmap frame() {
        String path = System.getProperty(SCENE_PROPERTY);
        if (path != null) {
            Bitmap scene = BitmapFactory.decodeFile(path);
            if (scene != null) {
                return scene.copy(Bitmap.Config.ARGB_8888, false);
            }
        }
        Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        return plain;
    }
}
