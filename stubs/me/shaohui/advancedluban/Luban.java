/*
 * Stand-in for the AdvancedLuban library, which no registry serves: recompresses an image file as
 * JPEG into a cache directory, lowering quality and then size until it fits the asked size in KB.
 */
package me.shaohui.advancedluban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Luban {
    // Long edge the picture is first brought down to; phone photos are far larger than needed.
    private static final int MAX_EDGE = 1280;
    private final File file;
    private final File cacheDir;
    private int maxSizeKb;

    private Luban(File file, File cacheDir) {
        this.file = file;
        this.cacheDir = cacheDir;
    }

    public static Luban compress(File file, File cacheDir) {
        return new Luban(file, cacheDir);
    }

    /**
     * Upper bound of the result in KB; 0 means no bound beyond the default quality.
     */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    /**
     * The gear picks a compression preset. Here every gear works to the size set by setMaxSize.
     */
    public Luban putGear(int gear) {
        return this;
    }

    /**
     * Runs on the calling thread and reports through the listener.
     */
    public void launch(OnCompressListener listener) {
        listener.onStart();
        try {
            listener.onSuccess(compressFile());
        } catch (IOException | RuntimeException e) {
            listener.onError(e);
        }
    }

    private File compressFile() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_EDGE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + file);
        }

        long limit = maxSizeKb > 0 ? maxSizeKb * 1024L : Long.MAX_VALUE;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > limit) {
            if (quality > 30) {
                quality -= 10;
            } else {
                // Quality alone is not enough: shrink the picture and try again.
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 4 / 5),
                        Math.max(1, bitmap.getHeight() * 4 / 5), true);
                if (smaller.getWidth() == bitmap.getWidth() && smaller.getHeight() == bitmap.getHeight()) {
                    break;
                }
                bitmap.recycle();
                bitmap = smaller;
            }
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();

        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("Cannot create " + cacheDir);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File result = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        FileOutputStream out = new FileOutputStream(result);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return result;
    }

    /**
     * Decodes from a plain file stream: decodeFile's own descriptor handling fails on the JVM
     * that runs the tests (Robolectric on Java 17).
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
