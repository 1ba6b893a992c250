/*
 * Reads text from files bundled in the app's assets. getConfig loads a properties file and looks
 * up one key. getFromAssets and getTextFromFile return a whole file as one string, the latter with
 * an explicit encoding. Every method falls back to a default or empty result instead of throwing.
 */
package com.telrovex.app.uitls;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取assets文件
 */
public class AssetsReader {
    /**
     * @param configKey    assets 配置文件键
     * @param modelBaseKey configKey 下的一个键
     * @param str          默认配置
     * @return 键对应的值
     * @Description: 读取 assets 配置文件 key 对应的配置
     */
    public static String getConfig(Context context, String configKey, String modelBaseKey,
                                   String str) {
        InputStream ins = null;
        try {
            // A missing file, a read error or malformed properties all land in the catch below and
            // yield str. An existing file that lacks the key also yields str, through
            // getProperty's default.
            ins = context.getAssets().open(configKey);
            Properties properties = new Properties();
            properties.load(ins);
            return properties.getProperty(modelBaseKey, str);
        } catch (Exception e) {
            return str;
        } finally {
            // ins stays null if open failed, so only a stream that was actually opened is closed.
            // Close errors are ignored so they cannot replace the returned value.
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * @param configKey assets 文件名
     * @return 文件内容
     * @Description: 读取 assets 文件全部内容
     */
    public static String getFromAssets(Context context, String configKey) {
        try {
            // The reader uses the platform default charset, unlike getTextFromFile, which takes an
            // explicit encoding.
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(configKey));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. The caller gets an empty string and cannot tell it from
        // an empty file.
        return "";
    }

    /**
     * @param str  默认配置
     * @param name 文件路径
     * @param enc  文件编码
     * @return 文件内容
     * @Description: 读取 assets 文件
     */
    public static String getTextFromFile(Context context, String name, String enc, String str) {
        InputStream fin = null;
        try {
            fin = context.getAssets().open(name);
            // An unsupported enc throws here and is handled like a missing file: str is returned.
            BufferedReader br = new BufferedReader(new InputStreamReader(fin, enc));
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, as in getFromAssets.
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception e) {
                }
            }
        }
        // Reached only when opening or reading failed, since a successful read returns inside the
        // try.
        return str;
    }
}
