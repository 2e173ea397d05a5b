// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members com.base.scan calls.
package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * One camera frame handed to an ImageAnalysis.Analyzer; close() returns it to the camera.
 */
public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    @Override
    void close();
}
