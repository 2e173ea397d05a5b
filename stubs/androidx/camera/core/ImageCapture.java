// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera. Only the members the app and com.base.scan call.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Takes a photo: the stand-in device writes what its sensor sees (see StandInSensor) as a JPEG
 * to the asked file, off the caller's thread, and reports on the given executor.
 */
public final class ImageCapture extends UseCase {
    private int targetRotation;

    private ImageCapture() {
    }

    /**
     * The display rotation the photo should match; the stand-in's scene is already upright.
     */
    public void setTargetRotation(int rotation) {
        // Stored only: the photo is written as the sensor gives it, whereas CameraX uses the
        // rotation to orient the saved JPEG.
        targetRotation = rotation;
    }

    public void takePicture(final OutputFileOptions options, final Executor executor,
                            final OnImageSavedCallback callback) {
        if (!isAttached()) {
            executor.execute(() -> callback.onError(new ImageCaptureException(
                    ImageCaptureException.ERROR_CAMERA_CLOSED, "camera is not bound", null)));
            return;
        }
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(options.file)) {
                StandInSensor.frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
                executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(
                        ImageCaptureException.ERROR_FILE_IO, "cannot write " + options.file, e)));
            }
        }, "camerax-standin-capture").start();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
