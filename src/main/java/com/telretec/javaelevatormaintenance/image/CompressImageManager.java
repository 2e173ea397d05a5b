/*
 * Shrinks each photo in a list to a JPEG file in a cache directory. A bounds-only decode reads the
 * size and small images are skipped. Large images are decoded at a power-of-two sample size and
 * then scaled so the longest side equals maxPixel. The JPEG quality then drops in steps of ten
 * until the bytes fit maxSize. The setters only store settings and must all be called before
 * compress(), which writes each copy's path onto its Photo and ends with at most one listener
 * callback.
 */
package com.telretec.javaelevatormaintenance.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.image.bean.Photo;
import com.telretec.javaelevatormaintenance.image.core.ImageOrientationUtil;
import com.telretec.javaelevatormaintenance.image.listener.CompressImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Compresses a list of photos into a cache directory, first by pixels (longest side down to
 * maxPixel) and then by JPEG quality (down to maxSize bytes), and reports the list to its listener.
 * Runs on the calling thread.
 */
public class CompressImageManager implements CompressImage {

    /**
     * Used only to supply the fallback cache directory when cacheDir is unset.
     */
    private final Context context;
    /**
     * Starts as an empty list; loadPhtos may replace it with null, and compress treats null the
     * same as empty.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private CompressListener compressListener;
    private String cacheDir;
    /**
     * Target output size in bytes, 100 * 1024 = 102400 by default; the quality loop can still stop
     * above it once quality reaches 10.
     */
    private int maxSize = 100 * 1024;
    /**
     * Target longest side once pixel compression applies.
     */
    private int maxPixel = 1200;
    /**
     * With the defaults 1000, 2000 and maxPixel 1200, a 1500x1800 photo is neither skipped nor
     * scaled, while a 3000x4000 photo is scaled.
     */
    private int unCompressMinPixel = 1000;
    private int unCompressNormalPixel = 2000;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    /**
     * When false, the original file is deleted after its copy is written.
     */
    private boolean enableReserveRaw = true;

    private CompressImageManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a fresh instance, so every run starts from the defaults above.
     */
    public static CompressImageManager builder(Context context) {
        return new CompressImageManager(context);
    }

    /**
     * Keeps the caller's list reference; compress sets compress paths on those same Photo objects.
     */
    public CompressImageManager loadPhtos(ArrayList<Photo> photos) {
        this.photos = photos;
        return this;
    }

    public CompressImageManager setCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    /**
     * A null or empty value makes compress fall back to the context's cache directory.
     */
    public CompressImageManager setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public CompressImageManager setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public CompressImageManager setMaxPixel(int maxPixel) {
        this.maxPixel = maxPixel;
        return this;
    }

    /**
     * A photo whose width or height is below this is left as it is.
     */
    public CompressImageManager setUnCompressMinPixel(int unCompressMinPixel) {
        this.unCompressMinPixel = unCompressMinPixel;
        return this;
    }

    /**
     * A photo whose longest side is at most this keeps its pixels and only gets quality compression.
     */
    public CompressImageManager setUnCompressNormalPixel(int unCompressNormalPixel) {
        this.unCompressNormalPixel = unCompressNormalPixel;
        return this;
    }

    public CompressImageManager enablePixelCompress(boolean enable) {
        this.enablePixelCompress = enable;
        return this;
    }

    /**
     * When disabled, the JPEG is written once at quality 100 and maxSize is ignored.
     */
    public CompressImageManager enableQualityCompress(boolean enable) {
        this.enableQualityCompress = enable;
        return this;
    }

    public CompressImageManager enableReserveRaw(boolean enable) {
        this.enableReserveRaw = enable;
        return this;
    }

    /**
     * A photo left uncompressed keeps an empty compress path. Any failure reports the whole list
     * as failed with the first error.
     */
    @Override
    public void compress() {
        // A null or empty list reports failure with the list exactly as passed, possibly null, and
        // writes no files.
        if (photos == null || photos.isEmpty()) {
            if (compressListener != null) {
                compressListener.onCompressFailed(photos, "没有需要压缩的图片");
            }
            return;
        }
        File dir = TextUtils.isEmpty(cacheDir) ? context.getCacheDir() : new File(cacheDir);
        // The mkdirs result is ignored; if the directory is missing, the FileOutputStream in
        // compressPhoto throws and that photo counts as failed.
        dir.mkdirs();
        String error = null;
        // A failing photo does not stop the loop, so later photos are still compressed; only the
        // first error message is kept.
        for (Photo photo : photos) {
            try {
                compressPhoto(photo, dir);
            } catch (Exception e) {
                if (error == null) {
                    error = "压缩失败: " + e.getMessage();
                }
            }
        }
        // Without a listener, the results are visible only through the Photo objects.
        if (compressListener == null) {
            return;
        }
        // Even on failure, the photos that succeeded already have their files written and compress
        // paths set.
        if (error == null) {
            compressListener.onCompressSuccess(photos);
        } else {
            compressListener.onCompressFailed(photos, error);
        }
    }

    private void compressPhoto(Photo photo, File dir) throws Exception {
        String path = photo.getOriginalPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; an
        // unreadable file leaves them non-positive, which the check below turns into a failure.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("无法读取图片 " + path);
        }
        // The photo is skipped when either side is below the minimum. For example, 800x3000 is
        // skipped because 800 < 1000, leaving its compress path unset and the original untouched.
        if (width < unCompressMinPixel || height < unCompressMinPixel) {
            return;
        }

        int longest = Math.max(width, height);
        // Scaling needs the longest side to be above both unCompressNormalPixel and maxPixel.
        boolean scale = enablePixelCompress && longest > unCompressNormalPixel && longest > maxPixel;
        // A fresh Options object resets inJustDecodeBounds, so the second decode returns real
        // pixels.
        options = new BitmapFactory.Options();
        if (scale) {
            // Decode at a power-of-two reduction that still keeps at least maxPixel.
            int sample = 1;
            // For longest 4000 and maxPixel 1200: 4000/2 = 2000 >= 1200 gives sample 2, then
            // 4000/4 = 1000 < 1200 stops, so the decode yields about 2000 on the long side.
            while (longest / (sample * 2) >= maxPixel) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        Bitmap bitmap = ImageOrientationUtil.decodeBitmap(path, options);
        // A null bitmap is thrown as an error so compress records it for this photo only.
        if (bitmap == null) {
            throw new IllegalArgumentException("无法解码图片 " + path);
        }
        // This is measured on the decoded bitmap, not the bounds, because sampling already shrank
        // it.
        int bitmapLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale && bitmapLongest > maxPixel) {
            // For a decoded 2000x1500, ratio = 1200/2000 = 0.6, which gives 1200x900.
            float ratio = (float) maxPixel / bitmapLongest;
            // Math.max(1, ...) keeps each side at least 1 for very thin images, because
            // createScaledBitmap rejects zero dimensions.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            // createScaledBitmap may return the same object; recycling it then would destroy the
            // bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = enableQualityCompress ? 90 : 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Quality goes 90, 80, ... down to 10, which is at most eight re-encodes, and the loop
        // stops at 10 even if the bytes still exceed maxSize.
        while (enableQualityCompress && bos.size() > maxSize && quality > 10) {
            quality -= 10;
            // Resetting the stream makes each size check count only the latest encoding.
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        // The pixels are freed once the encoded bytes are held in memory.
        bitmap.recycle();

        File out = new File(dir, new File(path).getName());
        // try-with-resources closes the stream even if writing fails; the exception propagates to
        // compress.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bos.writeTo(fos);
        }
        // The compress path is set only after the file is fully written.
        photo.setCompressPath(out.getAbsolutePath());
        // If the cache dir is the photo's own folder, the copy has overwritten the original in
        // place, so the path comparison keeps it from being deleted.
        if (!enableReserveRaw && !out.getAbsolutePath().equals(new File(path).getAbsolutePath())) {
            new File(path).delete();
        }
    }
}
