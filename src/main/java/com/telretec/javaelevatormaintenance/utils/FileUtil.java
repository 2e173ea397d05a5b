/*
 * Resolves and creates the app's storage folders and performs small file operations on them. Every
 * folder getter goes through getRootPath, which asks getStorePath for a base directory, appends
 * JEM and creates missing directories, so the resolved location depends on whether storage
 * permission is granted and external storage is writable at each call. Callers use the shared
 * instance from get(); the clear methods delete files under the photo folders, and savePdfFile
 * writes into the PDF folder and shows the result.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.Context;
import android.os.Environment;

import com.base.permission.XXPermissions;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.rajat.pdfviewer.PdfRendererView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 本地文件
 */
public class FileUtil {
    private final static String ROOT_DIR = "JEM";
    private final static String HEADER_DIR = "Header";
    private final static String IMAGE_DIR = "Image";
    private final static String SPECIAL_DIR = "Special";
    public  final static String APK_DIR = "Apk";
    public  final static String PDF_DIR = "PDF";
    private final static String IMAGE_COMPRESS_DIR = "ImageCompress";
    private final static String SPECIAL_COMPRESS_DIR = "SpecialCompress";
    private final static String FEEDBACK_DIR = "Feedback";
    private final static String FEEDBACK_COMPRESS_DIR = "FeedbackCompress";
    private static FileUtil instance;
    private FileUtil() {

    }

    /**
     * Lazy creation with a second null check inside the lock, so two racing threads do not each
     * create an instance.
     */
    public static FileUtil get() {
        if (instance == null) {
            synchronized(FileUtil.class) {
                if (instance == null) {
                    instance = new FileUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the root from JEMApplication's instance rather than a passed Context and creates it
     * with any missing parents; the mkdirs result is not checked, so the path may still not exist.
     */
    public String getRootPath(){
        String rootPath = getStorePath(JEMApplication.getInstance())+"/"+ROOT_DIR;
        File rootDir = new File(rootPath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootPath;
    }

    /**
     * Uses the shared external storage root only when the SD card permission is granted and
     * isSdPresent finds it writable; every other case falls back to getInternalPath. The choice is
     * logged at error level on each call.
     */
    public String getStorePath(Context context) {
        String path;
        if(XXPermissions.isGranted(context,PermissionsUtil.getSdCardPermission())){
            if(isSdPresent()){
                path = getSdcardPath();
            }else{
                path = getInternalPath(context);
            }
            LogUtil.e("FileUtil","StorePath: "+path);
        }else{
            path = getInternalPath(context);
            LogUtil.e("FileUtil","StorePath   no permission: "+path);
        }
        return path;
    }

    public boolean isSdPresent(){
        if(existsSdcard()){
            try{
                File dir = Environment.getExternalStorageDirectory();
                if(dir.canWrite()){
                    return true;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True when external storage is mounted or is built in, that is not removable, even if that
     * built-in volume is not currently mounted.
     */
    public boolean existsSdcard(){
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()){
            return true;
        }
        return false;
    }

    public String getSdcardPath(){
        String sdcardPath;
        try{
            sdcardPath = Environment.getExternalStorageDirectory().getPath();
        }catch(Exception e){
            e.printStackTrace();
            // Fallback used only if reading the external directory throws.
            sdcardPath = "/sdcard";
        }
        return sdcardPath;
    }

    public  String getInternalPath(Context context) {
        String path;
        if(existsSdcard()){
            // App-specific external directory whenever existsSdcard holds; otherwise the app's
            // private internal files directory.
            path = context.getExternalFilesDir("").getAbsolutePath();
        }else{
            path = context.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    public String getPDFPath(){
        String path = getRootPath();
        // Each folder getter follows this pattern: resolve the root, create the named subfolder if
        // absent, return its absolute path.
        File dir = new File(path,PDF_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getPhotoPath(){
        String path = getRootPath();
        File dir = new File(path,IMAGE_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getHeaderPath(){
        String path = getRootPath();
        File dir = new File(path,HEADER_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getSpecialPhotoPath(){
        String path = getRootPath();
        File dir = new File(path,SPECIAL_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getPhotoCompressPath(){
        String path = getRootPath();
        File dir = new File(path,IMAGE_COMPRESS_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getSpecialPhotoCompressPath(){
        String path = getRootPath();
        File dir = new File(path,SPECIAL_COMPRESS_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getFeedbackPhotoPath(){
        String path = getRootPath();
        File dir = new File(path,FEEDBACK_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getFeedbackPhotoCompressPath(){
        String path = getRootPath();
        File dir = new File(path,FEEDBACK_COMPRESS_DIR);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Copies the bytes in 1 KB chunks into report.pdf in the PDF folder, overwriting any earlier
     * report, flushes, then hands that file to the viewer. An IOException is rethrown unchecked
     * after the finally block tries to close the streams.
     */
    public void savePdfFile(byte[] pdfAsBytes, File dir,PdfRendererView pdfView){
        BufferedInputStream bis = null;
        OutputStream os = null;
        FileOutputStream fos = null;
        try {
            InputStream is = new ByteArrayInputStream(pdfAsBytes);
            bis = new BufferedInputStream(is);
            File file = new File(getPDFPath(), "report.pdf");
            fos = new FileOutputStream(file);
            os = new BufferedOutputStream(fos);
            byte[] b = new byte[1024];
            int len = bis.read(b);
            // read returns -1 only at the end of the array; each pass writes exactly len bytes, so
            // the last partial chunk is not padded.
            while (len != -1) {
                os.write(b, 0, len);
                len = bis.read(b);
            }
            os.flush();
            pdfView.initWithFile(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally{
            try {
                bis.close();
                os.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the path, then deletes it only if it exists; the delete result and any exception are
     * ignored, so callers cannot tell whether removal happened.
     */
    public void deleteFile(String filePath){
        LogUtil.e("Data","===deleteFile==:"+filePath);
        try{
            File file = new File(filePath);
            if(file.exists()){
                file.delete();
            }
        }catch (Exception e){
            return;
        }
    }

    /**
     * Recursively deletes every file below the given folder but keeps the folder itself and all
     * subfolders, now empty; a plain file passed in is deleted, and null is ignored.
     */
    public void clearDirectory(File file) {
        if (file == null) {
            return;
        } else if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                File f = new File(file, children[i]);
                if (f.isDirectory()) {
                    clearDirectory(f);
                } else {
                    f.delete();
                }
            }
        } else if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除照片和压缩图片
     */
    public void clearImageFiles(){
        // Empties both the original and compressed photo folders; the getters' mkdirs also create
        // them if they were missing.
        File pFile = new File(getPhotoPath());
        clearDirectory(pFile);
        File kFile = new File(getPhotoCompressPath());
        clearDirectory(kFile);
    }

    /**
     * Same for the special photo folders and their compressed copies.
     */
    public void clearSpecialImageFile(){
        File sFile = new File(getSpecialPhotoPath());
        clearDirectory(sFile);
        File cFile = new File(getSpecialPhotoCompressPath());
        clearDirectory(cFile);
    }

    //此方法写入sdcard中数据
    public void writeFileSdcardFile(String fileName,String write_str){
        // Writes the string as UTF-8 to the given path, replacing existing content; failures are
        // only printed.
        try{
            FileOutputStream fout = new FileOutputStream(fileName);
            byte [] bytes = write_str.getBytes(StandardCharsets.UTF_8);
            fout.write(bytes);
            fout.flush();
            fout.close();
        }catch(Exception e){e.printStackTrace();}
    }

    //文件复制
    public void copyFile(String oldPath, String newPath) {
        // Streams oldPath into newPath in 1 KB chunks, overwriting the target, until read returns
        // 0 or less. Every exception, including a missing source, is swallowed, so the caller gets
        // no failure signal and a partial target may remain.
        try{
            FileInputStream inStream = null;
            FileOutputStream fs = null;
            try {
                inStream = new FileInputStream(oldPath);
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];
                int byteRead = 0;
                while ((byteRead = inStream.read(buffer)) > 0) {
                    fs.write(buffer, 0, byteRead);
                }
            } finally {
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                    if (fs != null) {
                        fs.close();
                    }
                }catch (Exception e){

                }
            }
        }catch (Exception e){

        }

    }
}
