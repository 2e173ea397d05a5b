/*
 * Provides image helpers: drawing multi-line text onto a copy of a bitmap, converting bitmaps to
 * and from Base64 JPEG text, writing bitmaps to files, and compressing a photo file. Each of the
 * three compression families (plain, Special, Feedback) tries three compressors in turn:
 * CompressImageManager, then Compressor, then Luban. Each step falls through to the next when the
 * previous one fails or throws, and all of them report to the same CompressImageListener. The
 * families differ only in the FileUtil directory they write to. The class keeps no per-call state,
 * so the single instance from get() can serve any caller.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.telretec.javaelevatormaintenance.image.CompressImageManager;
import com.telretec.javaelevatormaintenance.image.bean.Photo;
import com.telretec.javaelevatormaintenance.image.core.ImageOrientationUtil;
import com.telretec.javaelevatormaintenance.image.listener.CompressImage;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;

import id.zelory.compressor.Compressor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class ImageUtil {

    private static ImageUtil instance;

    private ImageUtil() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * threads that both saw null from each building their own.
     */
    public static ImageUtil get() {
        if (instance == null) {
            synchronized (ImageUtil.class) {
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }

        return instance;
    }

    /**
     * 把文字绘制到图片上
     *
     * @param bitmap           被绘制的图片
     * @param text             要绘制的文字
     * @param textSizeDpValue  设置字体大小
     * @param textColorIntFormat 颜色
     * @param left  坐标
     * @param top  坐标
     * @return 绘制完毕的图片
     */
    public Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text,
                                     int textSizeDpValue,int textColorIntFormat,
                                     int left, int top) {
        // Text size is given in dp and converted to pixels by dp2px, so the same value draws at a
        // similar physical size on screens of different density; for example, 14 dp at density 3.0
        // gives 42.5, which becomes 42 px.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColorIntFormat);
        paint.setTextSize(dp2px(context, textSizeDpValue));
        // The copy keeps the source bitmap's pixel format. getConfig can return null for some
        // bitmaps, and ARGB_8888 is then used so that copy still gets a valid format.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些

        // Drawing happens on the mutable copy, so the bitmap passed in is left unchanged and the
        // caller must use the returned one.
        Canvas canvas = new Canvas(bitmap);
        // Each newline-separated piece is drawn as its own line because drawText does not break
        // lines. top is the baseline of the first line, and each later line sits a fixed 80 pixels
        // lower, not scaled by density or text size; with top = 100 and text "A\nB", the baselines
        // are 100 and 180.
        String Anmations[] = text.split("\n");
        for (String Anmation : Anmations) {
            Rect bounds = new Rect();
            paint.getTextBounds(Anmation, 0, Anmation.length(), bounds);
            canvas.drawText(Anmation, left, top, paint);
            top = top + 80;
        }
        return bitmap;
    }

    public String getBase64Image(Bitmap bitmap) {
        try {
            // Encodes the bitmap as JPEG at quality 100 into memory, then to Base64 with NO_WRAP,
            // so the result is one unbroken line with no line breaks.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 把位图的压缩信息写入到字节数组输出流中
            byte[] bytes = bos.toByteArray();
            String encode = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // If the text begins with the 23-character prefix "data:image/jpeg;base64,", that
            // prefix is cut off so that only the payload is returned. Any exception from
            // compressing or encoding is printed and yields null.
            if (!TextUtils.isEmpty(encode)) {
                if (encode.startsWith("data:image/jpeg;base64,")) {
                    encode = encode.substring(23);
                }
            }
            return encode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Bitmap getBitmapByBase64(String base64) {
        // Null or empty input returns null without decoding anything.
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // DEFAULT decoding accepts the NO_WRAP output of getBase64Image as well as wrapped text.
        // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught here.
        // Bytes that are not an image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }

    /**
     * 压缩
     *
     */
    public void compressByCompressor(Context context, final File file, final CompressImageListener listener) {
        // The manager takes a list, so the single file is wrapped as one Photo, and only the first
        // entry of the result list is read back.
        ArrayList<Photo> photoPaths = new ArrayList<>();
        photoPaths.add(new Photo(file.getAbsolutePath()));
        try {
            // First attempt: pixel and quality compression into the plain photo-compress
            // directory, keeping the original. Either the failure callback or an exception thrown
            // while building or starting the job moves on to compressByCompressor2 with the same
            // file and listener.
            CompressImageManager.builder(context)
                    .setUnCompressMinPixel(1000)      //最小不压缩宽高像素（如设置480，那当宽或高小于480时，该图片不会进行压缩）
                    .setUnCompressNormalPixel(2000)    //不需要压缩最小像素时（一般用于按照像素压缩，设置这个值后会优先使用）
                    .setMaxPixel(1000)            //压缩后的最大宽高（等比压缩，如设置1000，则当图片宽或高超过1000时，会将图片较大的一边锁定到1000以下，然后等比压缩）
                    .setMaxSize(102400)           //压缩后的最大size
                    .enablePixelCompress(true)      //是否启用像素压缩
                    .enableQualityCompress(true)    //是否启用质量压缩
                    .enableReserveRaw(true)          //是否保留原图（如果设置为false，则会删除未压缩前的图片）
                    .setCacheDir(FileUtil.get().getPhotoCompressPath())   //压缩文件保存地址
                    .loadPhtos(photoPaths)
                    .setCompressListener(new CompressImage.CompressListener() {
                        @Override
                        public void onCompressSuccess(ArrayList<Photo> images) {
                            //压缩成功后调用，返回压缩后的图片等信息
                            if (listener != null) {
                                // With a null listener the success result is dropped. A null or
                                // empty result list is reported as success with the untouched
                                // original file.
                                if (images != null && images.size() > 0) {
                                    Photo photo = images.get(0);
                                    // An empty compressed path means the image was left as it was.
                                    // The original is then copied into the compress directory
                                    // under its own file name, and that copy is reported; for
                                    // .../DCIM/a.jpg, the substring from the last slash is /a.jpg,
                                    // which is appended to the directory path.
                                    if (TextUtils.isEmpty(photo.getCompressPath())) {
                                        String copyPath = FileUtil.get().getPhotoCompressPath() + photo.getOriginalPath().substring(photo.getOriginalPath().lastIndexOf("/"));
                                        FileUtil.get().copyFile(photo.getOriginalPath(), copyPath);
                                        photo.setCompressPath(copyPath);
                                    }
                                    LogUtil.e("Sign", "==========compressByCompressor===getCompressPath====" + photo.getCompressPath());
                                    listener.onSuccess(new File(photo.getCompressPath()));
                                } else {
                                    listener.onSuccess(file);
                                }
                            }
                        }

                        // Failure is not passed to the listener here; the job is handed to the
                        // next compressor instead.
                        @Override
                        public void onCompressFailed(ArrayList<Photo> images, String error) {
                            //压缩失败后调用，返回失败的图片和失败原因error
                            compressByCompressor2(context, file, listener);
                        }
                    })
                    .compress();
        } catch (Exception e) {
            // Printed, then handled the same way as the failure callback.
            e.printStackTrace();
            compressByCompressor2(context, file, listener);
        }
    }

    /**
     * 压缩
     *
     */
    public void compressByCompressor2(Context context, File file, final CompressImageListener listener) {
        // Second attempt: Compressor scales the image to fit within 480 by 640, writes into the
        // plain compress directory and returns the new file directly. listener is called without a
        // null check here, so on this path it must not be null. Only IOException moves on to
        // compressByLuba; other runtime exceptions propagate to the caller.
        Compressor compressor = new Compressor(context);
        try {
            File newFile = compressor
                    .setDestinationDirectoryPath(FileUtil.get().getPhotoCompressPath())
                    .setMaxWidth(480)
                    .setMaxHeight(640)
                    .compressToFile(file);
            listener.onSuccess(newFile);
        } catch (IOException e) {
            compressByLuba(context, file, listener);
        }
    }

    /**
     * 压缩
     *
     */
    private void compressByLuba(Context context, File file, final CompressImageListener listener) {
        //调用默认压缩接口
        Luban.compress(file, new File(FileUtil.get().getPhotoCompressPath()))
                .setMaxSize(100)                // limit the final image size（unit：Kb）
                .putGear(4)
                .launch(new OnCompressListener() {
                    // Last attempt: Luban writes into the plain compress directory with the size
                    // limit and gear setting above. Its error callback is the only place in this
                    // chain where the listener hears of failure. The start event needs no action.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File newFile) {
                        if (listener != null) {
                            listener.onSuccess(newFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * 压缩
     *
     */
    public void compressSpecialByCompressor(Context context, final File file, final CompressImageListener listener) {
        // Same three-step chain as compressByCompressor with identical settings, but every step
        // writes into the Special compress directory. A thrown exception here is not printed
        // before falling back.
        ArrayList<Photo> photoPaths = new ArrayList<>();
        photoPaths.add(new Photo(file.getAbsolutePath()));
        try {
            CompressImageManager.builder(context)
                    .setUnCompressMinPixel(1000)      //最小不压缩宽高像素（如设置480，那当宽或高小于480时，该图片不会进行压缩）
                    .setUnCompressNormalPixel(2000)    //不需要压缩最小像素时（一般用于按照像素压缩，设置这个值后会优先使用）
                    .setMaxPixel(1000)            //压缩后的最大宽高（等比压缩，如设置1000，则当图片宽或高超过1000时，会将图片较大的一边锁定到1000以下，然后等比压缩）
                    .setMaxSize(102400)           //压缩后的最大size
                    .enablePixelCompress(true)      //是否启用像素压缩
                    .enableQualityCompress(true)    //是否启用质量压缩
                    .enableReserveRaw(true)          //是否保留原图（如果设置为false，则会删除未压缩前的图片）
                    .setCacheDir(FileUtil.get().getSpecialPhotoCompressPath())   //压缩文件保存地址
                    .loadPhtos(photoPaths)
                    .setCompressListener(new CompressImage.CompressListener() {
                        @Override
                        public void onCompressSuccess(ArrayList<Photo> images) {
                            //压缩成功后调用，返回压缩后的图片等信息
                            if (listener != null) {
                                if (images != null && images.size() > 0) {
                                    Photo photo = images.get(0);
                                    // The copy fallback also targets the Special directory, so
                                    // every file reported by this chain lives there.
                                    if (TextUtils.isEmpty(photo.getCompressPath())) {
                                        String copyPath = FileUtil.get().getSpecialPhotoCompressPath() + photo.getOriginalPath().substring(photo.getOriginalPath().lastIndexOf("/"));
                                        FileUtil.get().copyFile(photo.getOriginalPath(), copyPath);
                                        photo.setCompressPath(copyPath);
                                    }
                                    LogUtil.e("Sign", "==========compressByCompressor===getCompressPath====" + photo.getCompressPath());
                                    listener.onSuccess(new File(photo.getCompressPath()));
                                } else {
                                    listener.onSuccess(file);
                                }
                            }
                        }

                        @Override
                        public void onCompressFailed(ArrayList<Photo> images, String error) {
                            //压缩失败后调用，返回失败的图片和失败原因error
                            compressSpecialByCompressor2(context, file, listener);
                        }
                    })
                    .compress();
        } catch (Exception e) {
            compressSpecialByCompressor2(context, file, listener);
        }
    }

    /**
     * 压缩
     *
     */
    public void compressSpecialByCompressor2(Context context, File file, final CompressImageListener listener) {
        // Compressor step of the Special chain: the same 480 by 640 bounds, written to the Special
        // directory. listener must not be null, and only IOException moves on to
        // compressSpecialByLuba.
        Compressor compressor = new Compressor(context);
        try {
            File newFile = compressor
                    .setDestinationDirectoryPath(FileUtil.get().getSpecialPhotoCompressPath())
                    .setMaxWidth(480)
                    .setMaxHeight(640)
                    .compressToFile(file);
            listener.onSuccess(newFile);
        } catch (IOException e) {
            compressSpecialByLuba(context, file, listener);
        }
    }

    /**
     * 压缩
     *
     */
    private void compressSpecialByLuba(Context context, File file, final CompressImageListener listener) {
        //调用默认压缩接口
        Luban.compress(file, new File(FileUtil.get().getSpecialPhotoCompressPath()))
                .setMaxSize(100)                // limit the final image size（unit：Kb）
                .putGear(4)
                .launch(new OnCompressListener() {
                    // Final Luban step of the Special chain; its error callback is where the
                    // listener learns that the whole chain failed.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File newFile) {
                        if (listener != null) {
                            listener.onSuccess(newFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * 压缩
     *
     */
    public void compressFeedbackCompressor(Context context, final File file, final CompressImageListener listener) {
        // Feedback variant of the same chain with identical settings, writing to the Feedback
        // compress directory at every step, including the copy fallback.
        ArrayList<Photo> photoPaths = new ArrayList<>();
        photoPaths.add(new Photo(file.getAbsolutePath()));
        try {
            CompressImageManager.builder(context)
                    .setUnCompressMinPixel(1000)      //最小不压缩宽高像素（如设置480，那当宽或高小于480时，该图片不会进行压缩）
                    .setUnCompressNormalPixel(2000)    //不需要压缩最小像素时（一般用于按照像素压缩，设置这个值后会优先使用）
                    .setMaxPixel(1000)            //压缩后的最大宽高（等比压缩，如设置1000，则当图片宽或高超过1000时，会将图片较大的一边锁定到1000以下，然后等比压缩）
                    .setMaxSize(102400)           //压缩后的最大size
                    .enablePixelCompress(true)      //是否启用像素压缩
                    .enableQualityCompress(true)    //是否启用质量压缩
                    .enableReserveRaw(true)          //是否保留原图（如果设置为false，则会删除未压缩前的图片）
                    .setCacheDir(FileUtil.get().getFeedbackPhotoCompressPath())   //压缩文件保存地址
                    .loadPhtos(photoPaths)
                    .setCompressListener(new CompressImage.CompressListener() {
                        @Override
                        public void onCompressSuccess(ArrayList<Photo> images) {
                            //压缩成功后调用，返回压缩后的图片等信息
                            if (listener != null) {
                                if (images != null && images.size() > 0) {
                                    Photo photo = images.get(0);
                                    if (TextUtils.isEmpty(photo.getCompressPath())) {
                                        String copyPath = FileUtil.get().getFeedbackPhotoCompressPath() + photo.getOriginalPath().substring(photo.getOriginalPath().lastIndexOf("/"));
                                        FileUtil.get().copyFile(photo.getOriginalPath(), copyPath);
                                        photo.setCompressPath(copyPath);
                                    }
                                    LogUtil.e("Sign", "==========compressByCompressor===getCompressPath====" + photo.getCompressPath());
                                    listener.onSuccess(new File(photo.getCompressPath()));
                                } else {
                                    listener.onSuccess(file);
                                }
                            }
                        }

                        @Override
                        public void onCompressFailed(ArrayList<Photo> images, String error) {
                            //压缩失败后调用，返回失败的图片和失败原因error
                            compressFeedbackByCompressor2(context, file, listener);
                        }
                    })
                    .compress();
        } catch (Exception e) {
            compressFeedbackByCompressor2(context, file, listener);
        }
    }

    /**
     * 压缩
     *
     */
    public void compressFeedbackByCompressor2(Context context, File file, final CompressImageListener listener) {
        // Compressor step of the Feedback chain: 480 by 640 bounds, written to the Feedback
        // directory. listener must not be null, and only IOException moves on to
        // compressFeedbackByLuba.
        Compressor compressor = new Compressor(context);
        try {
            File newFile = compressor
                    .setDestinationDirectoryPath(FileUtil.get().getFeedbackPhotoCompressPath())
                    .setMaxWidth(480)
                    .setMaxHeight(640)
                    .compressToFile(file);
            listener.onSuccess(newFile);
        } catch (IOException e) {
            compressFeedbackByLuba(context, file, listener);
        }
    }

    /**
     * 压缩
     *
     */
    private void compressFeedbackByLuba(Context context, File file, final CompressImageListener listener) {
        //调用默认压缩接口
        Luban.compress(file, new File(FileUtil.get().getFeedbackPhotoCompressPath()))
                .setMaxSize(100)                // limit the final image size（unit：Kb）
                .putGear(4)
                .launch(new OnCompressListener() {
                    // Final Luban step of the Feedback chain; its error callback is the only
                    // failure signal that reaches the listener.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File newFile) {
                        if (listener != null) {
                            listener.onSuccess(newFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * 保存路径
     *
     */
    public void saveBitmapFile(Bitmap bitmap, String filePath) {
        // Writes the bitmap as JPEG at quality 100, replacing any existing file at filePath. If
        // the parent directory is missing, FileOutputStream throws; that and any other IOException
        // are only logged, so the caller gets no sign of failure.
        File file = new File(filePath);//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            LogUtil.e("Data", "====================saveBitmapFile=" + filePath);
            e.printStackTrace();
        }
    }

    public int dp2px(Context context, float dpVal) {
        // Multiplies by the screen density and adds 0.5 before the int cast so the result rounds
        // to nearest: 14 dp at density 2.75 is 38.5 + 0.5 = 39.0, giving 39, where plain
        // truncation would give 38.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads up to 1048576 bytes per read, collects all chunks and encodes the whole content
     * once. Returns null on any failure.
     */
    public String fileBase64String(String path) {
        // The whole file is held in memory before encoding. Encoding once matters because 1048576
        // is one byte past a multiple of 3, so encoding each full chunk separately would put
        // padding characters in the middle of the result. NO_WRAP keeps the output on one line.
        try {
            FileInputStream fis = new FileInputStream(path);
            byte[] buffer = new byte[1024 * 1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            StringBuilder sb = new StringBuilder();
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fis.close();
            sb.append(Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
            LogUtil.e("Special","===fileBase64String===4===");
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e("Special","===fileBase64String===5===");
            e.printStackTrace();
        }
        return null;
    }

    //照片纠正  防止照片变形
    public Bitmap amendRotatePhoto(String mPath) {
        // Delegates entirely to ImageOrientationUtil.decodeBitmap and returns whatever it gives
        // for the path.
        Bitmap rotaBitmap1 = ImageOrientationUtil.decodeBitmap(mPath);
        return rotaBitmap1;
    }

}
