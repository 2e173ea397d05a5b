/*
 * Initialises OpenCV and two code detectors at startup, off the main thread, all with the same
 * context. The detector init calls run immediately after OpenCV.initAsync returns.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;

import com.base.scan.qrcode.OpenCvBarcodeDetector;
import com.base.scan.qrcode.WeChatQRCodeDetector;
import com.base.start.task.AppStartTask;

import org.opencv.OpenCV;

public class ScanSDKInitTask extends AppStartTask {

    private Context mContext;
    public ScanSDKInitTask(Context context){
        mContext = context;
    }

    @Override
    public void run() {
        OpenCV.initAsync(mContext);
        WeChatQRCodeDetector.init(mContext);
        OpenCvBarcodeDetector.init(mContext);
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
