/*
 * Makes watermarked copies of photos by drawing a smaller bitmap, text, or a name, time and
 * coordinate stamp onto a new bitmap. The corner and center helpers work out a top-left position
 * and hand it to createWaterMaskBitmap, and the text helpers work out a baseline and hand it to
 * drawTextToBitmap. Three entry points build full stamps. saveWaterMask renders a WaterMaskView to
 * a bitmap, scales it by the photo's aspect ratio and places it with a corner helper.
 * saveWaterMask2 resizes the photo to 720x1280 and draws at fixed pixel offsets, while
 * addWatermarkToBottom sizes everything from the photo's shorter side. The class keeps no state
 * apart from its constants.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.view.WaterMaskView;

/**
 * Function :图片水印工具
 */

public class WaterMaskUtil {

    /**
     * Fractions of the photo's shorter side, turned into pixels by scaleByShortSide for
     * addWatermarkToBottom; for a 1080x1920 photo the bar is round(1080*0.125)=135 px high.
     */
    private static final float BOTTOM_WATERMARK_HEIGHT_RATIO = 0.125f;
    /**
     * Logo height on the same 1080 short side: round(75.6)=76 px; the padding below gives
     * round(18.36)=18 px.
     */
    private static final float BOTTOM_WATERMARK_ICON_HEIGHT_RATIO = 0.07f;
    private static final float BOTTOM_WATERMARK_PADDING_RATIO = 0.017f;
    /**
     * Text sizes for a 1080 short side: name 36 px, time 31 px, coordinates 28 px.
     */
    private static final float BOTTOM_WATERMARK_NAME_TEXT_RATIO = 0.033f;
    private static final float BOTTOM_WATERMARK_TIME_TEXT_RATIO = 0.029f;
    private static final float BOTTOM_WATERMARK_COORD_TEXT_RATIO = 0.026f;

    /**
     * Position codes read by the switch in saveWaterMask; any other value leaves its result null.
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 2;
    public static final int LEFT_BOTTOM = 3;

    /**
     * description："在左上角画水印图片"
     */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        // Paddings arrive in dp and are converted to pixels, so they become the watermark's
        // top-left corner directly.
        return createWaterMaskBitmap(src, watermark, dp2px(context, paddingLeft), dp2px(context, paddingTop));
    }
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        // The origin is the source size minus the watermark size minus the padding; a 1000x800
        // source with a 200x100 mark and zero padding gives (800,700). A larger watermark gives a
        // negative origin and is clipped by the canvas.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - dp2px(context, paddingRight), src.getHeight() - watermark.getHeight() - dp2px(context, paddingBottom));
    }
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingTop) {
        // Right-aligned like the bottom-right helper, but the top is just the converted padding.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - dp2px(context, paddingRight), dp2px(context, paddingTop));
    }
    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        // The watermark sits at x=0 with its bottom edge on the source's bottom edge.
        return createWaterMaskBitmap(src, watermark, 0, src.getHeight() - watermark.getHeight());
    }
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        // Integer division rounds toward zero, so a 1001-wide source with a 200-wide mark puts x
        // at 400.
        return createWaterMaskBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2, (src.getHeight() - watermark.getHeight()) / 2);
    }
    /**
     * description："创建水印图片"
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        // A null source returns null before anything is allocated.
        if (src == null) {
            return null;
        }

        // The result is always a fresh ARGB_8888 bitmap the size of the source. The source is
        // drawn first so the watermark lands on top, and the input bitmaps are not changed.
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //画原图
        canvas.drawBitmap(src, 0, 0, null);
        //画水印
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        //保存
        canvas.save();
        //恢复
        canvas.restore();
        return newBitmap;
    }

    /**
     * description："添加图片水印文字"
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color, int paddingLeft, int paddingTop) {
        // Each text helper follows the same steps: colour the paint, convert the dp size to
        // pixels, then measure the text's bounds so the position can account for its width and
        // height.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // drawText takes the y of the baseline, so the bounds height is added to keep the glyphs
        // below the top padding instead of above it.
        return drawTextToBitmap(context, bitmap, text, paint, bounds,
                dp2px(context, paddingLeft),
                dp2px(context, paddingTop) + bounds.height());
    }
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color, int paddingRight, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Right-aligned by the measured width. The baseline sits paddingBottom above the bottom
        // edge, so descenders can reach below it.
        return drawTextToBitmap(context, bitmap, text, paint, bounds,
                bitmap.getWidth() - bounds.width() - dp2px(context, paddingRight),
                bitmap.getHeight() - dp2px(context, paddingBottom));
    }
    public static Bitmap drawTextToRightTop(Context context, Bitmap bitmap, String text, int size, int color, int paddingRight, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Right-aligned like the bottom-right helper, with the baseline pushed down by the text
        // height as in the top-left helper.
        return drawTextToBitmap(context, bitmap, text, paint, bounds,
                bitmap.getWidth() - bounds.width() - dp2px(context, paddingRight),
                dp2px(context, paddingTop) + bounds.height());
    }
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color, int paddingLeft, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Two extra dp are added before conversion, so the baseline sits paddingBottom+2 dp above
        // the bottom edge.
        return drawTextToBitmap(context, bitmap, text, paint, bounds,
                dp2px(context, paddingLeft),
                bitmap.getHeight() - dp2px(context, paddingBottom + 2));
    }
    public static Bitmap drawTextToCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The baseline at (height + textHeight)/2 roughly centres the glyph box vertically; for an
        // 800 px image and 40 px bounds the baseline is 420.
        return drawTextToBitmap(context, bitmap, text, paint, bounds,
                (bitmap.getWidth() - bounds.width()) / 2,
                (bitmap.getHeight() + bounds.height()) / 2);
    }
    /**
     * description："添加图片水印文字"
     */
    private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text, Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        // A bitmap with no reported config is copied as ARGB_8888.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmapConfig if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are immutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        //抖动处理
        paint.setDither(true);
        //平滑处理
        paint.setFilterBitmap(true);
        // The canvas draws into the mutable copy, so the caller's bitmap stays untouched and the
        // copy is returned.
        Canvas canvas = new Canvas(bitmap);

        //按行绘制文字
        drawMultiLineText(text, paddingLeft, paddingTop, paint, canvas);
        return bitmap;
    }
    /**
     * description："文本多行显示处理"
     */
    private static void drawMultiLineText(String text, float paddingLeft, float paddingTop, Paint paint, Canvas canvas) {
        // Each line is drawn at the same x, with the baseline stepped by line height plus a 10%
        // gap. Trailing empty strings are dropped by split, so a final newline adds no blank line.
        String[] textArr = text.split("\n");
        // Line height is the font's ascent-to-descent span; with ascent -30 and descent 8 it is
        // 38, the gap is 3.8, and the second baseline is 41.8 px lower.
        float textHeight = -paint.ascent() + paint.descent();

        // Outlined styles grow by the stroke width. The paints built in this class keep the
        // default FILL style, so nothing is added for them.
        if (paint.getStyle() == (Paint.Style.FILL_AND_STROKE)
                || paint.getStyle() == Paint.Style.STROKE) {
            textHeight += paint.getStrokeWidth();
        }

        float textMargin = textHeight * 0.1f;

        for (int i = 0; i < textArr.length; i++) {
            canvas.drawText(textArr[i], paddingLeft, paddingTop + (textHeight + textMargin) * i, paint);
        }
    }

    /**
     * description："按照给定的宽、高值缩放bitmap"
     */
    public static Bitmap scaleWithWH(Bitmap src, double dstWidth, double dstHeight) {
        // A zero target dimension or a null source returns the same object unchanged. Otherwise
        // each axis is scaled on its own, so the aspect ratio can change: 400x300 to 200x200
        // scales by 0.5 and about 0.667.
        if (dstWidth == 0 || dstHeight == 0 || src == null) {
            return src;
        } else {
            int width = src.getWidth();
            int height = src.getHeight();
            // 计算压缩的比率
            double scaleWidth = dstWidth / width;
            double scaleHeight = dstHeight / height;
            // 获取想要缩放的matrix
            Matrix matrix = new Matrix();
            matrix.postScale((float) scaleWidth, (float) scaleHeight);
            // 得到新的图片
            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }
    }


    /**
     * description："dp转px"
     */
    public static int dp2px(Context activity, float dpValue) {
        // Multiplies by the screen density and adds 0.5 before the int cast, rounding positive
        // values to the nearest pixel: 15 dp at density 2.75 gives 41.75, which becomes 41.
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //View实例转Bitmap
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural wrap-content size. It is then laid out
        // at the origin, and the drawing cache built from that layout is returned.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    /**
     * description：缩放 Bitmap 大小
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // 得到原图的宽和高
        int bitmapWidth = bitmap.getWidth();
        // As in scaleWithWH, the two axes get independent ratios, so the output matches the
        // requested size even if the shape changes; 1080x1920 to 720x1280 uses about 0.667 on both
        // axes.
        int bitmapHeight = bitmap.getHeight();
        // 定义预转换成的图片的宽度和高度  
        int newWidth = width;
        int newHeight = height;
        // 计算缩放率，新尺寸除原始尺寸  
        float scaleWidth = ((float) newWidth) / bitmapWidth;
        float scaleHeight = ((float) newHeight) / bitmapHeight;
        // 创建操作图片用的矩阵对象  
        Matrix matrix = new Matrix();
        // 缩放图片动作  
        matrix.postScale(scaleWidth, scaleHeight);
        // 创建新的图片  
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmapWidth, bitmapHeight, matrix, true);


        return resizedBitmap;
    }

    /**
     * description：添加水印
     * 1.添加经纬度、时间、姓名
     * 2.选择添加位置 左上 0   右上 1   右下 2   左下 3
     */
    public static Bitmap saveWaterMask(Context context, String name, double lat, double lng,
                                       Bitmap bitmap, int seat) {
//        传递View 实体
        View view = getWaterMaskView(context, name, lat, lng);

//        将View 实体转换为Bitmap 对象
        Bitmap bitmapWaterMark = convertViewToBitmap(view);

//        原始图片的宽高
        float srcWith = bitmap.getWidth();
        // The sizes are stored as floats so the aspect ratio below is computed in floating point;
        // 1600x1000 gives 1.6.
        float srcHeight = bitmap.getHeight();
//        View 实体Bitmap 图片的宽高
        float desWith = bitmapWaterMark.getWidth();
        float desHeight = bitmapWaterMark.getHeight();

//        原始图片的宽高比
        float proportion = srcWith / srcHeight;

        // Logs the source and watermark sizes to compare them before scaling.
        LogUtil.e("Data", srcWith + "======================" + srcHeight);
        LogUtil.e("Data", bitmapWaterMark.getWidth()
                + "======================" + bitmapWaterMark.getHeight());

        // Chooses how to size the watermark by aspect ratio, with 4:3 and 16:9 both inclusive.
        // 1600x1000 shrinks it to 320x200; 2400x1000 falls in the wider branch and gives 480x360;
        // a portrait 1080x1920 takes the last branch.
        if (4f / 3f <= proportion && proportion <= 16f / 9f) {
//            如果宽高比满足 4 :3 <= width : height <= 16: 9  将水印图缩放到原始图片宽高的 1/5
            bitmapWaterMark = WaterMaskUtil.zoomBitmap(bitmapWaterMark,
                    (int) srcWith / 5, (int) srcHeight / 5);

        } else if (proportion > 16f / 9f) {
//            如果宽高比width : height > 16: 9  将水印图宽缩放到原始图片宽的 1/5，高为原始图片宽的 3/20
            bitmapWaterMark = WaterMaskUtil.zoomBitmap(bitmapWaterMark,
                    (int) (srcWith / 5), (int) (srcWith * 3 / 20));


        } else if (proportion < 4f / 3f) {
//            如果宽高比width : height < 4: 3  将水印图宽缩放到原始图片宽的 304/750，并保持水印图宽高比
            float zoomWidth = srcWith * 304f / 750f;
            // Only this branch keeps the rendered view's shape: for a 1080-wide photo the width is
            // 437 px and the height follows desHeight/desWith.
            bitmapWaterMark = WaterMaskUtil.zoomBitmap(bitmapWaterMark,
                    (int) zoomWidth, (int) (zoomWidth * desHeight / desWith));
        }


        // Stays null if seat matches no case, so the caller gets null.
        Bitmap bitmapNew = null;

        // Each helper converts the given paddings with dp2px, so zero keeps the watermark flush
        // against the chosen corner.
        switch (seat) {
            case WaterMaskUtil.LEFT_TOP:
                //画左上角水印
                bitmapNew = WaterMaskUtil.createWaterMaskLeftTop(context,
                        bitmap, bitmapWaterMark, 0, 0);
                break;
            //          右上角 1
            case WaterMaskUtil.RIGHT_TOP:

                //画右上角水印
                bitmapNew = WaterMaskUtil.createWaterMaskRightTop(context,
                        bitmap, bitmapWaterMark, 0, 0);

                break;
            //          右下角 2
            case WaterMaskUtil.RIGHT_BOTTOM:

                //画右下角水印
                bitmapNew = WaterMaskUtil.createWaterMaskRightBottom(context,
                        bitmap, bitmapWaterMark, 0, 0);
                break;
            //          左下角 3
            case WaterMaskUtil.LEFT_BOTTOM:

                //画左下角水印
                bitmapNew = WaterMaskUtil.createWaterMaskLeftBottom(context,
                        bitmap, bitmapWaterMark, 15, 15);
                break;
            // An unknown seat skips compositing, but the scaled watermark below is still recycled.
            default:
                break;
        }

        // Recycling happens after compositing because the result already holds its own copy of the
        // watermark's pixels.
        if (bitmapWaterMark != null && !bitmapWaterMark.isRecycled()) {
            bitmapWaterMark.recycle();
        }
        // Returns the new composited bitmap; the input photo is not changed.
        return bitmapNew;
    }

    public static WaterMaskView getWaterMaskView(Context context, String name,
                                                 double lat, double lng) {
        // WRAP_CONTENT params let convertViewToBitmap measure the view at its natural size.
        WaterMaskView view = new WaterMaskView(context);
        view.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
        view.setName(name);
        // The stamp is the current time at minute precision, taken when the view is built.
        view.setDate(DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm"));
        // Both coordinates must be non-zero; a latitude of 0 with a valid longitude shows dashes
        // for both.
        if (lat != 0 && lng != 0) {
            view.setLatitude("纬度 " + lat);
            view.setLongitude("经度 " + lng);
        } else {
            view.setLatitude("纬度 -");
            view.setLongitude("经度 -");
        }

        return view;
    }

    public static Bitmap saveWaterMask2(Context context, String name, double lat, double lng,
                                        Bitmap sourBitmap, int seat) {
        // A null source returns null before any resources are decoded.
        if (sourBitmap == null) {
            return null;
        }
        //粘贴背景图
        LogUtil.e("Bitmap",
                "===================sourBitmap w=" + sourBitmap.getWidth());
        LogUtil.e("Bitmap",
                "===================sourBitmap h=" + sourBitmap.getHeight());

        LogUtil.e("Bitmap",
                "===================getDensity=" + sourBitmap.getDensity());
        // Every photo is forced to 720x1280 whatever its shape, so all the fixed pixel offsets
        // below refer to that canvas.
        int targetWidth = 720;
        int targetHeight = 1280;

        sourBitmap = zoomBitmap(sourBitmap, targetWidth, targetHeight);

        // The blank canvas copies the resized photo's config, and the photo is drawn first as the
        // background.
        Bitmap newBitmap = Bitmap.createBitmap(sourBitmap.getWidth(),
                sourBitmap.getHeight(), sourBitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(sourBitmap, 0, 0, null);

        //粘贴logo
        BitmapFactory.Options logoOpts = new BitmapFactory.Options();
        // With source and target density equal, the decode applies no density scaling, so the logo
        // keeps its file's pixel size.
        logoOpts.inDensity = context.getResources().getDisplayMetrics().densityDpi;
        logoOpts.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        Bitmap logBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_water_logo, logoOpts);
        // The bar starts 32 px above the logo's height from the bottom, and the logo sits 16 px
        // inside it. With a 60 px logo the bar spans 1188 to 1280 and the logo spans 1204 to 1264.
        int logL = 12;
        int logT = sourBitmap.getHeight() - logBitmap.getHeight() - 16;
        //黑色半透明背景
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color._66000000));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,
                sourBitmap.getHeight() - logBitmap.getHeight() - 32,
                sourBitmap.getWidth(), sourBitmap.getHeight(), paint);

        canvas.drawBitmap(logBitmap, logL, logT, null);
        LogUtil.e("Bitmap",
                "===================logBitmap w=" + logBitmap.getWidth());

        LogUtil.e("Bitmap",
                "===================logBitmap h=" + logBitmap.getHeight());

        LogUtil.e("Bitmap",
                "===================logoL=" + logL);

        LogUtil.e("Bitmap",
                "===================logT=" + logT);
//绘制姓名，时间
        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color._ccffffff));
        // The text size is in raw pixels, not dp, to match the fixed 720x1280 canvas.
        textPaint.setTextSize(22);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The text starts 28 px from the left, which is 16 px past the logo's right edge at 12 +
        // logo width.
        int nameX = logBitmap.getWidth() + 28;
        int nameY = sourBitmap.getHeight() - logBitmap.getHeight() - 20;
        float fontAscent = textPaint.getFontMetrics().ascent;
        float fontDescent = textPaint.getFontMetrics().descent;
        // The baseline moves down by half the font's height; the compound int assignment
        // truncates, so ascent -20.4 and descent 5.4 add 12.
        nameY += (fontDescent - fontAscent) / 2;
        // Name and time share one line, separated by three spaces.
        String text = name + "   " + DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm");
        canvas.drawText(text, nameX, nameY, textPaint);

        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().top=" + textPaint.getFontMetrics().top);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().bottom=" + textPaint.getFontMetrics().bottom);

        LogUtil.e("Bitmap",
                "===================nameX=" + nameX);
        LogUtil.e("Bitmap",
                "===================nameY=" + nameY);

        LogUtil.e("Bitmap",
                "===================text=" + name + "   " + DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm"));

//粘贴定位图标
        Bitmap locationBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_location, logoOpts);
        // The location icon lines up with the name's x and sits 16 px below the name baseline.
        int locationL = logBitmap.getWidth() + 28;
        int locationT = nameY + 16;
        canvas.drawBitmap(locationBitmap, locationL, locationT, null);

        LogUtil.e("Bitmap",
                "===================locationBitmap w=" + locationBitmap.getWidth());

        LogUtil.e("Bitmap",
                "===================locationBitmap h=" + locationBitmap.getHeight());

        LogUtil.e("Bitmap",
                "===================locationL=" + locationL);

        LogUtil.e("Bitmap",
                "===================locationT=" + locationT);
//绘制经纬度
        textPaint.setTextSize(20);
        // Latitude starts 8 px right of the icon. Its baseline is 21 px below the name baseline
        // plus half of the smaller font's height.
        int latitudeX = locationL + locationBitmap.getWidth() + 8;
        int latitudeY = nameY + 21;
        fontAscent = textPaint.getFontMetrics().ascent;
        fontDescent = textPaint.getFontMetrics().descent;
        latitudeY += (fontDescent - fontAscent) / 2;
        // Each coordinate is checked on its own here, unlike getWaterMaskView, so a zero latitude
        // shows a dash while longitude still prints.
        text = (lat != 0 ? "纬度 " + lat : "纬度 -");
        canvas.drawText(text, latitudeX, latitudeY, textPaint);
        LogUtil.e("Bitmap",
                "===================latitudeX=" + latitudeX);
        LogUtil.e("Bitmap",
                "===================latitudeY=" + latitudeY);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().top=" + textPaint.getFontMetrics().top);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().bottom=" + textPaint.getFontMetrics().bottom);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().descent=" + textPaint.getFontMetrics().descent);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().ascent=" + textPaint.getFontMetrics().ascent);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().leading=" + textPaint.getFontMetrics().leading);
        // The longitude baseline is 10 px plus half the font height below the latitude baseline,
        // using the same x.
        latitudeY += 10;
        fontAscent = textPaint.getFontMetrics().ascent;
        fontDescent = textPaint.getFontMetrics().descent;
        latitudeY += (fontDescent - fontAscent) / 2;
        text = (lng != 0 ? "经度 " + lng : "经度 -");
        canvas.drawText(text, latitudeX, latitudeY, textPaint);
        LogUtil.e("Bitmap",
                "===================longitudeX=" + latitudeX);
        LogUtil.e("Bitmap",
                "===================longitudeY=" + latitudeY);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().top=" + textPaint.getFontMetrics().top);
        LogUtil.e("Bitmap",
                "===================textPaint.getFontMetrics().bottom=" + textPaint.getFontMetrics().bottom);

        // The resized canvas, not the original photo size, is returned.
        return newBitmap;
    }

    public static Bitmap addWatermarkToBottom(Context context, String name, double lat, double lng,
                                              Bitmap sourBitmap, int seat) {
        if (sourBitmap == null) {
            return null;
        }

        int sourceWidth = sourBitmap.getWidth();
        int sourceHeight = sourBitmap.getHeight();
        // Sizing from the shorter side keeps the bar and text in proportion for both portrait and
        // landscape photos.
        int shortSide = Math.min(sourceWidth, sourceHeight);
        // Drawing into a fresh ARGB_8888 bitmap leaves the source untouched.
        Bitmap newBitmap = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(sourBitmap, 0, 0, null);

        int bottomBarHeight = scaleByShortSide(shortSide, BOTTOM_WATERMARK_HEIGHT_RATIO);
        int horizontalPadding = scaleByShortSide(shortSide, BOTTOM_WATERMARK_PADDING_RATIO);
        // The translucent bar covers the bottom bottomBarHeight rows across the full width.
        int topY = sourceHeight - bottomBarHeight;

        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawRect(0, topY, sourceWidth, sourceHeight, backgroundPaint);

        int contentStartX = horizontalPadding;
        // If the logo fails to decode, its step is skipped and the text starts at the left
        // padding.
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_water_logo);
        if (logoBitmap != null) {
            int logoHeight = scaleByShortSide(shortSide, BOTTOM_WATERMARK_ICON_HEIGHT_RATIO);
            // The width follows the logo's aspect ratio with a 1 px minimum; a 120x80 logo scaled
            // to 76 px high becomes 114 px wide.
            int logoWidth = Math.max(1, Math.round(logoHeight * ((float) logoBitmap.getWidth() / logoBitmap.getHeight())));
            Bitmap scaledLogo = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true);
            // Centred in the bar: (135-76)/2 = 29 px below the bar's top.
            int logoTop = topY + (bottomBarHeight - logoHeight) / 2;
            canvas.drawBitmap(scaledLogo, horizontalPadding, logoTop, null);

            // createScaledBitmap can return the same object when no scaling is needed, so the
            // identity check prevents recycling one bitmap twice.
            if (scaledLogo != logoBitmap) {
                scaledLogo.recycle();
            }
            logoBitmap.recycle();
            // The text column begins after the logo and a second padding: 18+114+18 = 150 px.
            contentStartX += logoWidth + horizontalPadding;
        }

        // The two baselines sit at 42% and 78% of the bar height; for a 135 px bar they are 57 and
        // 105 px below its top.
        float nameBaseline = topY + Math.round(bottomBarHeight * 0.42f);
        float coordBaseline = topY + Math.round(bottomBarHeight * 0.78f);

        TextPaint namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setColor(Color.WHITE);
        namePaint.setTextSize(scaleByShortSide(shortSide, BOTTOM_WATERMARK_NAME_TEXT_RATIO));
        namePaint.setTypeface(Typeface.DEFAULT_BOLD);

        // A null name is drawn as empty, so only the time shows on the first line.
        String safeName = name == null ? "" : name;
        String timeText = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm");
        Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setColor(Color.WHITE);
        timePaint.setTextSize(scaleByShortSide(shortSide, BOTTOM_WATERMARK_TIME_TEXT_RATIO));
        // Two spaces separate the time from the name; a null time makes the segment empty.
        String timeSegment = timeText == null ? "" : "  " + timeText;
        float timeWidth = timePaint.measureText(timeSegment);

        // The text may use the width between its start and the right padding: 1080-150-18 = 912
        // px. The time's width is reserved first, and the name is ellipsized into what remains.
        int maxTextWidth = Math.max(0, sourceWidth - contentStartX - horizontalPadding);
        float maxNameWidth = Math.max(0, maxTextWidth - timeWidth);
        CharSequence displayName = TextUtils.ellipsize(safeName, namePaint, maxNameWidth, TextUtils.TruncateAt.END);
        String nameText = displayName.toString();

        canvas.drawText(nameText, contentStartX, nameBaseline, namePaint);
        // The time is drawn right where the measured name ends, on the same baseline but with a
        // smaller, non-bold paint.
        float timeX = contentStartX + namePaint.measureText(nameText);
        canvas.drawText(timeSegment, timeX, nameBaseline, timePaint);

        TextPaint coordPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        coordPaint.setColor(Color.WHITE);
        coordPaint.setTextSize(scaleByShortSide(shortSide, BOTTOM_WATERMARK_COORD_TEXT_RATIO));
        // Longitude comes first, then latitude, and each shows a dash on its own when it is zero.
        String coordText = "经度 " + (lng != 0 ? String.valueOf(lng) : "-")
                + "    "
                + "纬度 " + (lat != 0 ? String.valueOf(lat) : "-");
        // The coordinate line may use the full text width and is ellipsized at the end if it is
        // longer.
        CharSequence displayCoord = TextUtils.ellipsize(coordText, coordPaint, Math.max(0, maxTextWidth), TextUtils.TruncateAt.END);
        canvas.drawText(displayCoord.toString(), contentStartX, coordBaseline, coordPaint);

        return newBitmap;
    }

    /**
     * Rounds to the nearest pixel with a minimum of 1, so tiny images still get usable sizes: a
     * short side of 5 times 0.017 rounds to 0 and becomes 1.
     */
    private static int scaleByShortSide(int shortSide, float ratio) {
        return Math.max(1, Math.round(shortSide * ratio));
    }
}
