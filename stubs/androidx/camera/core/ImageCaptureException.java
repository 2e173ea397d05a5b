// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members the app and com.base.scan call.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        // The code survives only in this message; CameraX's exception also returns it from
        // getImageCaptureError().
        super(message + " (error " + imageCaptureError + ")", cause);
    }
}
