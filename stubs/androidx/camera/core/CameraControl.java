// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members com.base.scan calls.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Torch, exposure and zoom of the bound camera.
 */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    ListenableFuture<Integer> setExposureCompensationIndex(int value);

    /**
     * 0 is the widest view, 1 the lens's greatest zoom.
     */
    ListenableFuture<Void> setLinearZoom(float linearZoom);
}
