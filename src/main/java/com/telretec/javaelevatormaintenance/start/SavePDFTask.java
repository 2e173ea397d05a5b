/*
 * Writes a PDF byte array given to the constructor into a file named report.pdf in the directory
 * from FileUtil, then posts a SavePDFEvent carrying that file. Each run overwrites the previous
 * report.pdf. An IOException is rethrown as a RuntimeException, so no event is posted on failure.
 * All three streams are closed in the finally block.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.Context;

import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.event.SavePDFEvent;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SavePDFTask extends AppStartTask {
    private Context mContext;
    /**
     * Holds the caller's array by reference until run, so later changes to the array before run
     * are written too.
     */
    private byte[] datas;
    public SavePDFTask(Context context,byte[] datas){
        mContext = context;
        this.datas = datas;
    }

    @Override
    public void run() {
        savePdfFile(datas);
    }

    public void savePdfFile(byte[] pdfData) {

        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        FileOutputStream fis = null;
        try {
            // A null array makes the ByteArrayInputStream constructor throw before any file is
            // opened.
            input = new BufferedInputStream(new ByteArrayInputStream(pdfData));
            // 写入目标 PDF 文件
            File targetFile = new File(FileUtil.get().getPDFPath(), "report.pdf");
            fis = new FileOutputStream(targetFile);
            output = new BufferedOutputStream(fis);
            // 流式拷贝
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            output.flush(); // 确保数据写入磁盘
            LogUtil.e("Data","===========SavePDFEvent============");

            // The event is posted only after a complete write and flush, so a receiver can open
            // the file at once.
            EventBus.getDefault().post(new SavePDFEvent(targetFile));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }finally {
            // If one close throws, the closes after it are skipped and the error is only printed.
            // Closing output also closes fis, so the later fis.close acts on an already closed
            // stream.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
