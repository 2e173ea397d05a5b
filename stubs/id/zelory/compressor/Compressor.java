/*
 * Stand-in for the zelory Compressor library, whose builder API (2.x) no registry serves: decodes
 * the image file, scales it down to fit the asked width and height, and writes it as JPEG into the
 * destination directory under the source file's name.
 */
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Compressor {
    private static final int QUALITY = 80;
    private int maxWidth = 612;
    private int maxHeight = 816;
    private String destinationDirectoryPath;

    public Compressor(Context context) {
        // Without a destination the result goes to the app cache, as compressed copies are temporary.
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /**
     * Unlike Compressor, which turns the decoded picture upright by its EXIF orientation before
     * writing it, this stub ignores EXIF, so a rotated photo keeps its stored orientation.
     */
    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(imageFile, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + imageFile);
        }
        // Decode at the largest power-of-two reduction that still covers the asked size, then
        // scale exactly, keeping the aspect ratio.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(imageFile, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + imageFile);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }

        File dir = new File(destinationDirectoryPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File result = new File(dir, imageFile.getName());
        FileOutputStream out = new FileOutputStream(result);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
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
