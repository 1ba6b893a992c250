/*
 * Finds files in the external MediaStore files table whose MIME type ends with one of the given
 * type strings, or whose path ends with a given dot-prefixed suffix, and turns each row into a
 * FileBean of file name and path. The query runs on an IO thread and the list reaches an
 * IReadCallBack on the main thread, or an empty list if the read fails. The public arrays are
 * ready-made filters to pass in.
 */
package com.telrovex.app.uitls;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.telrovex.app.module.edit.bean.FileBean;
import com.telrovex.sdk.utils.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe： 读取本地文件工具类
 */
public class LocalFileTool {
    private static final String TAG = "LocalFileTool";
    public static final String[] picType = {"image/bmp", "image/jpeg", "image/png"};
    public static final String[] aviType = {"video/3gpp", "video/x-ms-asf", "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v", "video/quicktime", "video/mp4", "video/mpeg"};
    public static final String[] volumType = {"audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg", "audio/x-wav", "audio/x-ms-wma"};
    public static final String[] docType = {"application/msword", "application/pdf", "application/vnd.ms-powerpoint", "text/plain", "application/vnd.ms-works"};
    public static final String[] excelType = {"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",".xls",".xlsx"};
    public static final String[] zipType = {"application/x-gtar", "application/x-gzip", "application/x-compress", "application/zip"};

    /**
     * @param panthType 文件类型
     * @describe: 读取本地文件, 需要动态申请权限
     */
    public static void readFile(String[] panthType, Context context, IReadCallBack iReadCallBack) {
        // subscribeOn(io) runs the query off the main thread and observeOn(mainThread) delivers
        // the result there; the Disposable from subscribe is not kept, so a started read cannot be
        // cancelled.
        Single.create(new SingleOnSubscribe<List<FileBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<FileBean>> emitter) throws Exception {
                List<FileBean> fileBeanList = new ArrayList<>();
                Uri[] externalUri = new Uri[1];
                externalUri[0] = MediaStore.Files.getContentUri("external");
                String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
                String listSelection = "";
                // Each type becomes a suffix match joined by OR, so {"image/png","image/jpeg"}
                // gives "mime_type LIKE '%image/png' OR mime_type LIKE '%image/jpeg'"; the Audio
                // constant names the same mime_type column the files table has. An empty array
                // leaves the selection empty.
                for (int i = 0; i < panthType.length; i++) {
                    if (i != 0) listSelection += " OR ";
                    listSelection += MediaStore.Audio.Media.MIME_TYPE + " LIKE '%"
                            + panthType[i] + "'";

                }
                // Also matches by file path any passed-in type that starts with a dot, such as
                // .xls and .xlsx.
                List<String> excelTypes=new ArrayList<>();

                for (String type : panthType) {
                    if (type.startsWith(".")) excelTypes.add(type);
                }


                // For excelType this appends "_data LIKE '%.xls' OR _data LIKE '%.xlsx'" after the
                // four MIME clauses.
                if (excelTypes.size()>0){
                    for (int i = 0; i < excelTypes.size(); i++) {
                        if (listSelection.length() > 0) listSelection += " OR ";
                        listSelection += MediaStore.Audio.Media.DATA + " LIKE '%"
                                + excelTypes.get(i) + "'";
                    }
                }


                ContentResolver resolver = context.getContentResolver();
                int i;
                // The loop runs once, over the single URI in externalUri.
                for (i = 0; i < 1; i++) {
                    Cursor cursor = resolver.query(externalUri[i], projection, listSelection, null, null);
                    // A null cursor ends the read with the empty list rather than an error.
                    if (cursor == null) {
                        emitter.onSuccess(fileBeanList);
                        return;
                    }

                    LogUtils.i("fff","=========================================================================>");
                    LogUtils.i("fff","cursor.getColumnCount():" +cursor.getColumnCount());
                    LogUtils.i("fff","cursor.getCount():" +cursor.getCount());
                    long startTime = System.currentTimeMillis();
                    // Rows are walked from last to first, so the list comes out in reverse of the
                    // provider's row order; no sort order is requested.
                    if (cursor.moveToLast()) {
                        do {
                            String path = cursor.getString(0);
                            String name = "";
                            if (!TextUtils.isEmpty(path)) {
                                // The name is the text after the last slash, so
                                // "/sdcard/Download/a.pdf" gives "a.pdf"; a null or empty path
                                // keeps the name "" and the path as given.
                                String[] split = path.split("/");
                                name = split[split.length - 1];
                            }
                            FileBean fileBean = new FileBean(
                                    name,
                                    path);
                            fileBeanList.add(fileBean);
                        } while (cursor.moveToPrevious());
                    }
                    cursor.close();
                    long endTime = System.currentTimeMillis();
                    LogUtils.e(TAG, endTime - startTime + "");
                }
                emitter.onSuccess(fileBeanList);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<FileBean>>() {
                    @Override
                    public void accept(List<FileBean> fileBeans) throws Exception {
                        iReadCallBack.callBack(fileBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read is logged and turned into an empty list, so it still
                        // reaches the callback.
                        LogUtils.e(TAG, "readFile failed: " + throwable);
                        iReadCallBack.callBack(new ArrayList<FileBean>());
                    }
                });

    }

    /**
     * 回调读取文件结果
     */
    public interface IReadCallBack {
        void callBack(List<FileBean> fileBeans);
    }

    /**
     * 获取文件后缀名
     */
    public static String getExtensionByPath(String filePath) {
        // The text after the last dot is returned, so "a/b.pdf" gives "pdf". A path with no dot,
        // or whose only dot is at index 0 such as ".nomedia", gives "%20"; a null path throws
        // NullPointerException.
        int lastDot = filePath.lastIndexOf('.');
        String suffix;
        if (0 < lastDot) {
            suffix = filePath.substring(++lastDot);
        } else {
            suffix = "%20";
        }
        return suffix;
    }
}
