// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members com.base.scan calls.
package androidx.camera.core;

/**
 * The camera that ProcessCameraProvider.bindToLifecycle opened.
 */
public interface Camera {
    CameraControl getCameraControl();
}
