/*
 * Reads an image file's EXIF orientation tag and returns a bitmap whose pixels are actually
 * rotated or mirrored, so it shows upright without relying on the tag. decodeBitmap first decodes
 * the file, then getExifOrientation reads the tag, then transform builds a matrix and draws a new
 * bitmap. The decoded bitmap is recycled whenever transform returns a different one. If the tag
 * cannot be read, the orientation counts as normal, so the image is shown unrotated rather than
 * rejected.
 */
package com.telretec.javaelevatormaintenance.image.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.IOException;

/**
 * 图片方向工具。
 * <p>
 * 相机拍摄出的 JPEG 往往不会将像素按视觉方向排列，而是通过 EXIF 的 Orientation 记录旋转/镜像信息。
 */
public final class ImageOrientationUtil {

    private static final String TAG = "ImageOrientation";

    private ImageOrientationUtil() {
    }

    /**
     * 读取图片 EXIF Orientation。
     *
     * @param filePath 图片文件路径
     * @return Orientation；读取失败返回 ORIENTATION_NORMAL(1)
     */
    public static int getExifOrientation(String filePath) {
        // A null or empty path returns normal orientation without opening any file.
        if (TextUtils.isEmpty(filePath)) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // A file with no orientation tag also falls back to normal.
            return exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
        } catch (IOException e) {
            LogUtil.e(TAG, "读取图片方向失败", e);
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * 判断图片是否需要旋转/镜像。
     */
    public static boolean needsTransform(String filePath) {
        int orientation = getExifOrientation(filePath);
        // An undefined tag counts as needing no change, which matches transform returning the
        // source unchanged for it.
        return orientation != ExifInterface.ORIENTATION_UNDEFINED &&
                orientation != ExifInterface.ORIENTATION_NORMAL;
    }

    /**
     * 解码并应用 EXIF 方向。
     *
     * @param filePath 图片文件路径
     * @return 已按方向旋正的 Bitmap；解码失败返回 null
     */
    public static Bitmap decodeBitmap(String filePath) {
        return decodeBitmap(filePath, null);
    }

    /**
     * 解码并应用 EXIF 方向。
     *
     * @param filePath 图片文件路径
     * @param options  BitmapFactory.Options（可设置 inSampleSize 等）
     * @return 已按方向旋正的 Bitmap；解码失败返回 null
     */
    public static Bitmap decodeBitmap(String filePath, BitmapFactory.Options options) {
        Bitmap bitmap;
        if (options == null) {
            // The file is decoded here and opened again later to read EXIF. Options such as
            // inSampleSize affect only the pixels, not the orientation that is read.
            bitmap = BitmapFactory.decodeFile(filePath);
        } else {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }

        if (bitmap == null) {
            return null;
        }

        int orientation = getExifOrientation(filePath);
        Bitmap transformed = transform(bitmap, orientation);
        // For normal or unknown orientations transform returns the same instance, which the caller
        // still needs. Recycling it here would hand back an unusable bitmap, so only a replaced
        // source is freed.
        if (transformed != bitmap) {
            bitmap.recycle();
        }
        return transformed;
    }

    /**
     * 将 Bitmap 根据 Orientation 进行旋转/镜像。
     */
    public static Bitmap transform(Bitmap source, int orientation) {
        if (source == null) {
            return null;
        }

        // The switch only fills the matrix. Cases that need no change return before it is used.
        Matrix matrix = new Matrix();
        switch (orientation) {
            // 正常方向
            case ExifInterface.ORIENTATION_NORMAL:
                return source;

            // 水平镜像
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;

            // 旋转180度
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;

            // 垂直镜像
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Rotating 180 degrees and then mirroring horizontally gives a vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;

            // 先顺时针90度，再水平镜像
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // Transpose is a 90 degree rotation followed by a horizontal mirror, so width and
                // height swap just as they do for ROTATE_90.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;

            // 顺时针旋转90度
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;

            // 先逆时针90度，再水平镜像
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;

            // 逆时针旋转90度
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;

            default:
                return source;
        }

        // filter=true smooths the rotated pixels. For the 90 and 270 degree cases, a 4000x3000
        // source comes out as 3000x4000. The new bitmap belongs to the caller, and the source is
        // left untouched here.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
