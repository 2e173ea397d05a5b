// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members the app and com.base.scan call.
package androidx.camera.core;

/**
 * A use of the camera (preview, capture, analysis). ProcessCameraProvider attaches it when bound
 * and detaches it when unbound.
 */
public abstract class UseCase {
    private volatile boolean attached;

    public void onStateAttached() {
        attached = true;
    }

    public void onStateDetached() {
        attached = false;
    }

    boolean isAttached() {
        return attached;
    }
}
