/*
 * Finds files of one kind (Excel, APK or archive) by scanning the MediaStore external files table.
 * It also saves text into the Download folder and sends a media scan broadcast. getInstance must
 * be called before getFilesByType, because it stores the ContentResolver in a static field. Only
 * the first call's context is kept. getFileType decides the kind purely by file-name suffix.
 */
package com.telrovex.app.uitls;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.text.TextUtils;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.edit.bean.FileBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileManager {

    public static final int TYPE_EXCEL = 0;
    public static final int TYPE_APK = 1;
    public static final int TYPE_ZIP = 2;

    private static FileManager mInstance;
    private static Object mLock = new Object();
    private static Context mContext;

    public static ContentResolver mContentResolver;

    /**
     * Creates the instance and captures the context and its ContentResolver inside the lock, once;
     * contexts passed later are ignored.
     */
    public static FileManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new FileManager();
                    mContext = context;
                    mContentResolver = context.getContentResolver();
                }
            }
        }
        return mInstance;
    }


    public static boolean isExists(String path){
        File f = new File(path);
        if(f.exists()){
            return true;
        }else{
            return false;
        }
    }

    public List<FileBean> getFilesByType(int type) {
        List<FileBean> fileList = new ArrayList<FileBean>();
        Cursor cursor = null;
        try {
            // No selection is given, so every row in the external files table is read and then
            // filtered here by suffix and by existence on disk.
            cursor = mContentResolver.query(
                    MediaStore.Files.getContentUri("external"), new String[]{
                            FileColumns._ID, FileColumns.DATA, FileColumns.SIZE
                    },
                    null,null,null);

            // A null cursor or a null DATA value throws, and the catch below then returns the
            // files gathered so far.
            int dataIdx = cursor.getColumnIndex(FileColumns.DATA);
            int sizeIdx = cursor.getColumnIndex(FileColumns.SIZE);

            while (cursor.moveToNext()) {
                String data = cursor.getString(dataIdx);
                int nType = getFileType(data);
                if (nType == type && isExists(data)) {
                    cursor.getLong(sizeIdx);
                    String sTitle = "";
                    if(!TextUtils.isEmpty(data)) {
                        // Title is the last path segment, e.g. "a/b/list.xls" gives "list.xls".
                        String[] sp = data.split("/");
                        sTitle = sp[sp.length - 1];
                    }

                    FileBean bean = new FileBean(sTitle, data);
                    fileList.add(bean);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }

        return fileList;
    }

    public static int getFileType(String sFileName) {
        // Suffix matching ignores case, so "DATA.XLSX" is TYPE_EXCEL; anything unmatched returns
        // -1, which equals no TYPE_ constant, and a null name throws.
        String sLowerName = sFileName.toLowerCase();
        if (sLowerName.endsWith(".xls") || sLowerName.endsWith(".xlsx")) { //excel
            return TYPE_EXCEL;
        }

        if (sLowerName.endsWith(".apk")) { //apk
            return TYPE_APK;
        }

        if (sLowerName.endsWith(".zip") || sLowerName.endsWith(".rar")
                || sLowerName.endsWith(".tar") || sLowerName.endsWith(".gz")) {
            //tar, gz, rar 也算是压缩文件。
            return TYPE_ZIP;
        }

        return -1;
    }

    //保存文件到手机目录 Download 下
    public static void saveFile(String data, String name) {
        //文件路径
        String sFileName =Environment.getExternalStorageDirectory() + "/Download/" + name;

        // An existing file with this name in Download is overwritten.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(sFileName);
            // Bytes are encoded with the platform default charset.
            fos.write(data.getBytes(), 0, data.getBytes().length);//放到这个路径里面
            fos.close();
            //通知媒体库扫描该文件
            Uri data2 = Uri.parse("file:///"  + new File(sFileName).getAbsolutePath());
            // Asks the media scanner to index the new file so that it appears in MediaStore
            // queries such as getFilesByType.
            PrintApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data2));
        } catch (FileNotFoundException e) {
            // A missing Download folder or a failed write is only printed, and no scan broadcast
            // is sent.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
