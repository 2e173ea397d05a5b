/*
 * Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry serves:
 * the big-image dialog only needs an ImageView it can load a picture into, so this is one.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike PhotoView, no pinch or double-tap zoom, nor panning.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The whole picture is shown, scaled to fit the dialog.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
