// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera, so the app's camera screens run under Robolectric. Only the members the app
// and com.base.scan call.
package androidx.camera.core;

/**
 * Chooses the lens. The stand-in device sees the same scene through both lenses.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    /**
     * Never read by bindToLifecycle, so unlike CameraX, the lens choice selects nothing.
     */
    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
