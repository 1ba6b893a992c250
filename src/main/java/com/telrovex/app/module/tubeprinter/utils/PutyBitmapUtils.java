/*
 * Stores bitmaps as PNG files under a named folder in the app's external files directory, loads
 * them back, and deletes such files by path. saveBitmap creates the folder through
 * getExternalDirectory and returns the absolute path, which getBitmap and deleteImage take later.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.telrovex.app.base.PrintApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PutyBitmapUtils{

    //获取应用外部文件目录下的指定子目录
    public static File getExternalDirectory(String directoryName) {
        // getExternalFilesDir(null) is the app's own external storage root. mkdirs below also
        // creates any missing parent folders, so a name like "a/b" works.
        File dir = new File(PrintApplication.getInstance().getExternalFilesDir(null), directoryName);
        //先判断文件夹是否存在，不存在则创建
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static final String saveBitmap(Bitmap bitmap, String directoryName) {
        // A recycled bitmap can no longer be compressed, so it is rejected, as are a null bitmap
        // and an empty folder name.
        if(bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(directoryName)){
            return null;
        }
        File dir = getExternalDirectory(directoryName);
        String picName = RandomUtils.randomFileName(".png");
        File file = new File(dir, picName);
        try {
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
            //store bitmap as png
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static final Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and keeps no alpha, so a decoded image takes half the
        // memory of ARGB_8888. decodeFile returns null when the file cannot be decoded.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap =  BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    //根据文件路径删除文件
    public static final void deleteImage(String path){
        if(TextUtils.isEmpty(path)){
            return;
        }
        try {
            File file = new File(path);
            if(file.exists() && file.isFile()){
                file.delete();
            }
        }catch (Exception exception){
            TubeToast.debugShow(exception.getMessage());
            Logger.e(exception.getMessage());
        }
    }

}
