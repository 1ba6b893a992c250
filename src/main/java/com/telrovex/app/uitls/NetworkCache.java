/*
 * Keeps strings as Java-serialized objects in files named name + ".config" inside a NetworkCache
 * folder of the app's files directory. saveTemplate writes one entry, getTemplateData and
 * deleteTemplateData act on one name, and getTemplateDataList and deleteTemplateDataAll walk every
 * file in the folder. Read failures are logged and give "" or skip the file, so callers cannot
 * tell a missing entry from an unreadable one.
 */
package com.telrovex.app.uitls;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class NetworkCache {
    private static final String TAG="NetworkCache";
    /**
     * Resolved once when the class loads, so the application instance must exist before any method
     * here is first called.
     */
    static File path = PrintApplication.getInstance().getFilesDir();

    public static String getTemplateData(String name) {
        LogUtils.e(TAG,"开始从本地缓存获取数据");
        LogUtils.e(TAG,path.getAbsolutePath());
        File file = new File( path+"/NetworkCache/"+name+".config");
        file.getAbsolutePath();
        LogUtils.e(TAG,file.getAbsolutePath());
        if (file.exists()) { //判断当前文件夹下是否有指定文件名的缓存文件
            try {
                LogUtils.e(TAG,"从本地加载数据");
                FileInputStream inStream = new FileInputStream(file); //根据文件名读入文件
                ObjectInputStream ois = new ObjectInputStream(inStream);  //将其包装为对象输入流
                Object result = ois.readObject();
                ois.close();
                // String.valueOf turns the stored object back into text; a saved null content
                // comes back as "null".
                return  String.valueOf(result);  //返回读取到的内容

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "获取数据异常" + e.toString());
            }
            return "";
        } else {
            return "";
        }

    }

    public static boolean deleteTemplateData(String name) {
        File file = new File( path+"/NetworkCache/"+name+".config");
        if (file.exists()) { //判断当前文件夹下是否有指定文件名的缓存文件
           // An absent file counts as deleted and returns true; otherwise the result is that of
           // File.delete.
           return   file.delete();
        } else {
            return true;
        }

    }
    public static void deleteTemplateDataAll() {

        File file1=new File(path+"/NetworkCache/");
        if (file1.exists()) {
            File[] files = file1.listFiles();
            // Only direct children are deleted; the folder itself remains, and a delete that fails
            // is ignored.
            for (File file : files) {
                file.delete();
            }
        }

    }
    public static ArrayList<String> getTemplateDataList() {
        ArrayList<String>templateDataList=new ArrayList<>();
        File file1=new File(path+"/NetworkCache/");
        if (file1.exists()) {
            File[] files = file1.listFiles();
            // listFiles gives no set order, so the list order is not tied to save order; a file
            // that cannot be read is logged and left out.
            for (File file : files) {

                try {
                    LogUtils.e(TAG,"从本地加载数据");
                    FileInputStream inStream = new FileInputStream(file); //根据文件名读入文件
                    ObjectInputStream ois = new ObjectInputStream(inStream);  //将其包装为对象输入流
                    Object result = ois.readObject();
                    ois.close();
                    templateDataList.add(String.valueOf(result));   //加入读取到的内容

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "获取数据异常" + e.toString());
                }

            }
        }


        return templateDataList;
    }

    /**
     * 保存内容到设置好的路径下.
     */
    public  static boolean saveTemplate(String content, String name) {
        File file1=new File(path+"/NetworkCache/");
        if (!file1.exists()){
            file1.mkdirs();
        }
        File file = new File( path+"/NetworkCache/"+name+".config");
                try {
                    if (!file.exists()) { //判断文件是否存在
                        file.createNewFile(); //新建缓存文件
                    }
                    LogUtils.i("缓存数据："+file);
                    // Opening with append false truncates the file, so each save replaces the
                    // earlier content for that name; any I/O or serialization error returns false.
                    FileOutputStream fos = new FileOutputStream(file, false);   //根据文件名写入字节流
                    ObjectOutputStream out = new ObjectOutputStream(fos); //将其写入到对象输出流
                    out.writeObject(content);
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "缓存数据异常" + e.toString());
                    return false;
                }

                return true;
    }
}
