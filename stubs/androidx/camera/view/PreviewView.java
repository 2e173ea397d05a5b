// Stand-in for CameraX (androidx.camera), which no registry serves: a plain stand-in for a
// device's camera, so the app's camera screens run under Robolectric. Only the members the app
// and com.base.scan call.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * Shows the camera picture, scaled to fill the view.
 */
public class PreviewView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        // As a background the picture stretches to the view; CameraX's default FILL_CENTER keeps
        // its aspect ratio, cropping.
        return frame -> mainHandler.post(() -> setBackground(new BitmapDrawable(getResources(), frame)));
    }
}
