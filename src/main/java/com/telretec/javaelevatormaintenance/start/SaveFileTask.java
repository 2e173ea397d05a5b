/*
 * Exports every stored task record to a timestamped text file in the public Downloads folder. On
 * Android 10 and above the file goes through MediaStore; on older versions it is written straight
 * to the Downloads folder. The outcome is posted as a SaveFileEvent: 0 when there are no records,
 * 1 with the file name on success, and 2 on failure. Each record becomes one line: add time,
 * status, device id, type and flag, separated by two spaces and ending in a newline.
 */
package com.telretec.javaelevatormaintenance.start;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.base.start.task.AppStartTask;
import com.telretec.javaelevatormaintenance.db.TaskRecord;
import com.telretec.javaelevatormaintenance.db.util.TaskRecordHelper;
import com.telretec.javaelevatormaintenance.event.SaveFileEvent;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc：保存文本文档
 */

public class SaveFileTask extends AppStartTask {
    private Context mContext;
    public SaveFileTask(Context context){
        mContext = context;
    }

    @Override
    public void run() {
        saveFile();
    }

    private void saveFile(){
        List<TaskRecord> data = TaskRecordHelper.getInstance(mContext).getTaskRecordList();
        // Logs only whether records exist, not their contents.
        LogUtil.e("Data","================"+(data != null && !data.isEmpty()));
        // Null and empty are treated alike: code 0 is posted and no file is created.
        if(data == null || data.isEmpty()) {
            EventBus.getDefault().post(new SaveFileEvent(0));
            return;
        }

        // The 14-digit timestamp has one-second resolution. The result looks like Record_ followed
        // by yyyyMMddHHmmss and .txt, so two exports within the same second get the same name.
        String name = "Record_" + DateUtil.get().getCurrentDateByFormat("yyyyMMddHHmmss") + ".txt";
        // 兼容性判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上使用 MediaStore
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/");

            // The entry must be inserted before it can be opened. A null Uri means the provider
            // refused, which is reported as code 2.
            Uri uri = mContext.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // Mode "wt" opens for writing and truncates. Try-with-resources closes the stream
                // even when a write throws.
                try (OutputStream os = mContext.getContentResolver().openOutputStream(uri, "wt")){
                    for(TaskRecord record:data){
                        String data_task = record.getAddTime()+"  "+
                                record.getStatus()+"  设备号:"+record.getEquipmentId()+"  维保类型:"+record.getType()+"  维保状态:"+record.getFlag()+"\n";

                        // getBytes uses the platform default charset, which is UTF-8 on Android,
                        // to encode the Chinese labels.
                        os.write(data_task.getBytes());
                    }

                    EventBus.getDefault().post(new SaveFileEvent(1,name));
                } catch (IOException e){
                    e.printStackTrace();
                    // An IOException during writing is printed and reported as code 2, after any
                    // lines already written.
                    EventBus.getDefault().post(new SaveFileEvent(2));
                }
            } else {
                EventBus.getDefault().post(new SaveFileEvent(2));
            }
        } else {
            // Android 9 及以下使用传统文件存储
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(downloadDir, name);
            // An existing file with the same name is overwritten.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                for(TaskRecord record:data){
                    String data_task = record.getAddTime()+"  "+
                            record.getStatus()+"  设备号:"+record.getEquipmentId()+"  维保类型:"+record.getType()+"  维保状态:"+record.getFlag()+"\n";

                    fos.write(data_task.getBytes());
                }
                EventBus.getDefault().post(new SaveFileEvent(1, name));

                // The media scan makes the new file visible to file and media browsers. The
                // MediaStore path needs no scan because the insert already registers the file.
                MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, null);

            } catch (IOException e){
                e.printStackTrace();
                EventBus.getDefault().post(new SaveFileEvent(2));
            }
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
