/*
 * Runs OpenCV conversions on raw camera frames held in byte arrays. Each method copies the frame
 * into a single-channel Mat with 1.5 times the height in rows: a full luma plane followed by
 * quarter-size chroma. It converts the frame through RGB or gray and copies the result out as I420
 * bytes into an array the caller supplies.
 */
package org.opencv;


import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

/**
 * OpenCV的API接口
 */
public class ImageProcessUtil {

    /**
     * 从相机Camera中获取YUV数据转变成RGB格式，并进行矩形裁剪操作
     *
     * @param yuvData YUV数据
     * @param width 原相机图片的宽度
     * @param height 原相机图片的高度
     * @param bitmapData 裁剪后图片存储的数组
     * @param left 裁剪区域左边的X坐标
     * @param top 裁剪区域上边的Y坐标
     * @param rectWidth 裁剪区域的宽度
     * @param rectHeight 裁剪区域的高度
     */
    public static void getYUVCropRect(byte[] yuvData, int width, int height, byte[] bitmapData, int left, int top, int rectWidth, int rectHeight) {
        // NV21 holds the luma rows, then height/2 rows of interleaved VU, so a 640x480 frame fills
        // 720 rows of 640 bytes.
        Mat nv21Mat = new Mat(height * 3 / 2, width, CvType.CV_8UC1);
        nv21Mat.put(0, 0, yuvData);
        Mat imgSrc = new Mat(height, width, CvType.CV_8UC3);
        Mat imgCrop = new Mat(rectHeight * 3 / 2, rectWidth, CvType.CV_8UC1);
        Imgproc.cvtColor(nv21Mat, imgSrc, Imgproc.COLOR_YUV2RGB_NV21);
        // The crop is cut from the RGB image, so bitmapData should hold rectWidth*rectHeight*3/2
        // bytes, for example 115200 for a 320x240 rect.
        Imgproc.cvtColor(imgSrc.submat(new Rect(left, top, rectWidth, rectHeight)), imgCrop, Imgproc.COLOR_RGB2YUV_I420);
        imgCrop.get(0, 0, bitmapData);
    }

    //预处理
    public static void preProcess(byte[] data, int width, int height, byte[] output) {
        Mat yuvMat = new Mat((height + height / 2), width, CvType.CV_8UC1);
        yuvMat.put(0, 0, data);
        Mat gray = new Mat(height, width, CvType.CV_8UC1);
        //灰度化
        Imgproc.cvtColor(yuvMat, gray, Imgproc.COLOR_YUV2GRAY_I420);
        //中值滤波
        Imgproc.medianBlur(gray, gray, 7);
        Mat binary = new Mat(height, width, CvType.CV_8UC1);
        /*局部二值化*/
        Rect leftTop = new Rect(0, 0, width / 2, height / 2);
        // The right and lower quadrants start one pixel before the midpoint, so neighbouring
        // quadrants share a column or row.
        Rect rightTop = new Rect(width / 2 - 1, 0, width / 2, height / 2);
        Rect leftBottom = new Rect(0, height / 2 - 1, width / 2, height / 2);
        Rect rightBottom = new Rect(width / 2 - 1, height / 2 - 1, width / 2, height / 2);
        // Each submat holds a reference to gray's or binary's buffer, so it is released too.
        for (Rect part : new Rect[]{leftTop, rightTop, leftBottom, rightBottom}) {
            Mat grayPart = gray.submat(part);
            Mat binaryPart = binary.submat(part);
            // Each pixel becomes 255 when it is above the mean of its 11x11 neighbourhood minus 2,
            // and 0 otherwise.
            Imgproc.adaptiveThreshold(grayPart, binaryPart, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 11, 2);
            grayPart.release();
            binaryPart.release();
        }
        Mat rgb = new Mat(height, width, CvType.CV_8UC3);
        Imgproc.cvtColor(binary, rgb, Imgproc.COLOR_GRAY2RGB);
        // The result is written back over yuvMat, so output receives I420 bytes of the original
        // size with neutral chroma.
        Imgproc.cvtColor(rgb, yuvMat, Imgproc.COLOR_RGB2YUV_I420);
        yuvMat.get(0, 0, output);
        yuvMat.release();
        gray.release();
        binary.release();
        rgb.release();
    }
}
