/*
 * Stores template strings as Java-serialized String objects in ".config" files under the app's
 * files directory, in two trees: TemplateCache for templates and TemplateCacheHistory for history.
 * Each tree has per-series directories, named with the current series id from SharePreUtil
 * appended with no separator, plus a shared default directory with no suffix. Single reads and
 * deletes try the series directory first and then the default one, while saves always write into
 * the current series directory. The all-series operations take their series ids from the models
 * returned by SqliteHelper.GetMachineType(-1).
 */
package com.telrovex.app.uitls;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TemplateCache {
    private static final String TAG = "TemplateCache";
    /**
     * Resolved once when the class is first used, so the application instance must already exist
     * by then.
     */
    static File path = PrintApplication.getInstance().getFilesDir();


    /**
     * For series 3 and name "A", reads files/TemplateCache3/A.config and falls back to
     * files/TemplateCache/A.config; returns "" when neither yields a value.
     */
    public static String getTemplateData(String tmpName) {
        String tmp;
        // 优先获取在本系列下的模板
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + tmpName + ".config");
        tmp = getTempalteString(file);
        if (tmp != null) {
            return tmp;
        }
        // 本系列没有，则从TemplateCache下获取数据
        file = new File(path + "/TemplateCache/" + tmpName + ".config");
        tmp = getTempalteString(file);
        if (tmp != null) {
            return tmp;
        }

        return "";
    }


    /**
     * Returns null when the file is missing or cannot be deserialized, which is what lets callers
     * fall back; String.valueOf turns any non-String stored object into its toString form.
     */
    private static String getTempalteString(File file) {
        if (file.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                Object object = objectInputStream.readObject();
                objectInputStream.close();
                return String.valueOf(object);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "获取数据异常" + e.toString());
            }
        }
        return null;
    }

    /**
     * Deletes only the first copy found, series before default, and reports true when there was
     * nothing to delete.
     */
    public static boolean deleteTemplateData(String tmpName) {
        boolean isDelete = true;
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + tmpName + ".config");
        if (file.exists()) {
            isDelete = file.delete();
        } else {
            // 本系列没有，则从TemplateCache下删除
            file = new File(path + "/TemplateCache/" + tmpName + ".config");
            if (file.exists()) {
                isDelete = file.delete();
            }
        }
        return isDelete;
    }


    /**
     * Clears only the default directory; files in per-series directories are left in place.
     */
    public static void deleteTemplateDataAll() {
        File file = new File(path + "/TemplateCache/");
        if (file.exists()) {
            File[] lst = file.listFiles();
            for (File module : lst) {
                module.delete();
            }
        }
    }

    /**
     * Stops at the first series directory that holds the file and returns that delete result, so
     * copies in other series directories and in the default directory survive; series are tried in
     * HashSet order, which is unspecified.
     */
    public static boolean deleteTemplateDataInAllSeries(String tmpName) {
        int[] allSeries = getAllSeireIds();
        File file;
        for (int series : allSeries) {
            file = new File(path + "/TemplateCache" + series + "/" + tmpName + ".config");
            if (file.exists()) {
                return file.delete();
            }
        }
        file = new File(path + "/TemplateCache/" + tmpName + ".config");
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * Series entries come first; for series 6, 7 and 15 the default directory is not read, so only
     * series-specific templates are listed.
     */
    public static ArrayList<String> getTemplateDataList() {
        ArrayList<String> temps = new ArrayList<>();
        temps.addAll(getTemplateStringList(new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/")));
        if (SharePreUtil.getSeriesId() != 6 && SharePreUtil.getSeriesId() != 7 && SharePreUtil.getSeriesId() != 15) {  // 这些系列不读取默认目录
            temps.addAll(getTemplateStringList(new File(path + "/TemplateCache/")));
        }
        return temps;
    }

    /**
     * Reads the default directory first, then only the series that have models in the database;
     * series directories for other ids are not read.
     */
    public static ArrayList<String> getTemplateDataListAll() {
        ArrayList<String> temps = new ArrayList<>();
        File file = new File(path + "/TemplateCache/");
        temps.addAll(getTemplateStringList(file));

        int[] allSeries = getAllSeireIds();
        for (int series : allSeries) {
            temps.addAll(getTemplateStringList(new File(path + "/TemplateCache" + series + "/")));
        }
        return temps;
    }

    /**
     * Duplicates collapse through the set, so each series id appears once, in no particular order;
     * each element is unboxed from Integer.
     */
    public static int[] getAllSeireIds() {
        Set<Integer> seriesIdSet = new HashSet<>();
        List<ModelBase> models = SqliteHelper.GetMachineType(-1);
        for (ModelBase model : models) {
            seriesIdSet.add(model.getSeriesId());
        }
        Object[] seriesIds = seriesIdSet.toArray();
        int[] intSeriesIds = new int[seriesIds.length];
        for (int i = 0; i < seriesIds.length; i++) {
            intSeriesIds[i] = (int) seriesIds[i];
        }
        return intSeriesIds;
    }

    /**
     * A file that fails to deserialize is logged and skipped, so the list can be shorter than the
     * directory; order follows listFiles, which does not guarantee any order.
     */
    private static List<String> getTemplateStringList(File file) {
        List<String> array = new ArrayList<>();
        if (file.exists()) {
            for (File module : file.listFiles()) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(module);
                    ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
                    Object template = objectInputStream.readObject();
                    objectInputStream.close();
                    array.add(String.valueOf(template));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "获取数据异常" + e.toString());
                }
            }
        }
        return array;
    }

    /**
     * Creates the series directory on demand and overwrites any existing file of that name;
     * returns false on any I/O or serialization error.
     */
    public static boolean saveTemplate(String tmp, String tmpName) {
        LogUtils.e(TAG, "开始缓存数据到本地");
        File file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path + "/TemplateCache" + SharePreUtil.getSeriesId() + "/" + tmpName + ".config");

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened with append false so the file holds exactly one serialized object, which is
            // what getTempalteString expects to read back.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            ObjectOutputStream objOutputStream = new ObjectOutputStream(fileOutputStream);
            objOutputStream.writeObject(tmp);
            objOutputStream.flush();
            objOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "缓存数据异常" + e.toString());
            return false;
        }
    }


    /**
     * Same lookup order as getTemplateData, applied to the history tree.
     */
    public static String getHistoryTemplateData(String tmpName) {
        String tmp;
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/" + tmpName + ".config");
        tmp = getTempalteString(file);
        if (tmp != null) {
            return tmp;
        }
        file = new File(path + "/TemplateCacheHistory/" + tmpName + ".config");
        tmp = getTempalteString(file);

        if (tmp != null) {
            return tmp;
        }

        return "";
    }


    public static boolean deleteHistoryTemplateData(String tmpName) {
        boolean isDelete = true;
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/" + tmpName + ".config");
        if (file.exists()) {
            isDelete = file.delete();
        } else {
            // 本系列没有，则从TemplateCacheHistory下删除
            file = new File(path + "/TemplateCacheHistory/" + tmpName + ".config");
            if (file.exists()) {
                isDelete = file.delete();
            }
        }
        return isDelete;
    }

    /**
     * Like deleteTemplateDataAll, this clears only the default history directory.
     */
    public static void deleteHistoryTemplateDataAll() {
        File file = new File(path + "/TemplateCacheHistory/");
        if (file.exists()) {
            File[] lst = file.listFiles();
            for (File module : lst) {
                module.delete();
            }
        }
    }


    /**
     * Applies the same series 6, 7 and 15 exclusion of the default directory as
     * getTemplateDataList.
     */
    public static ArrayList<String> getHistoryTemplateDataList() {
        ArrayList<String> temps = new ArrayList<>();
        temps.addAll(getTemplateStringList(new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/")));
        if (SharePreUtil.getSeriesId() != 6 && SharePreUtil.getSeriesId() != 7 && SharePreUtil.getSeriesId() != 15) {  // 这些系列不读取默认目录
            temps.addAll(getTemplateStringList(new File(path + "/TemplateCacheHistory/")));
        }
        return temps;
    }

    /**
     * 按修改时间删除最老的历史模板
     *
     * @param num 保存上限
     * @return 始终为 true
     */
    public static boolean deleteOldestTemplateHistory(int num) {
        // Collects the candidate files from the same directories that getHistoryTemplateDataList
        // reads, so the limit covers what the user sees.
        List<File> oldestFile = new ArrayList<>();
        if (SharePreUtil.getSeriesId() != 6 && SharePreUtil.getSeriesId() != 7 && SharePreUtil.getSeriesId() != 15) {
            File file = new File(path + "/TemplateCacheHistory/");
            if (file.exists()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    oldestFile.add(files[i]);
                }
            }
        }
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/");
        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                oldestFile.add(files[i]);
            }
        }
        // 按修改时间从新到旧排序
        Collections.sort(oldestFile, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // Deletes from index num - 1 onward, keeping num - 1 newest files and leaving room for one
        // new save. With num 5 and 7 files, indices 4 to 6 (the 3 oldest) go and 4 remain; with 4
        // files nothing is deleted, and num of 0 or less deletes nothing.
        if (oldestFile.size() >= num) {
            if (num > 0) {
                for (int i = num - 1; i < oldestFile.size(); i++) {
                    oldestFile.get(i).delete();
                }
            }
        }
        return true;
    }

    /**
     * Writes only to the current series history directory; callers can call
     * deleteOldestTemplateHistory first to stay within a limit.
     */
    public static boolean saveTemplateHistory(String tmp, String tmpName) {
        LogUtils.e(TAG, "开始缓存数据到本地");
        File file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path + "/TemplateCacheHistory" + SharePreUtil.getSeriesId() + "/" + tmpName + ".config");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            ObjectOutputStream objOutputStream = new ObjectOutputStream(fileOutputStream);
            objOutputStream.writeObject(tmp);
            objOutputStream.flush();
            objOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "缓存数据异常" + e.toString());
            return false;
        }
    }
}
