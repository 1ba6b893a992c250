/*
 * Manages downloadable fonts kept in an app-private dfonts directory: listing them, building
 * Typefaces, deleting files, and resumable HTTP downloads that can be paused. init must run first,
 * because it sets fontPath and creates the set of in-flight fonts that the file and download
 * methods read. Progress is stored per font name through SharePreUtil as three comma-separated
 * fields: status, saved length and content length. A stored entry marks a font as incomplete, so
 * loadAllFont does not mark it as existing and createTypeface falls back to the default. Progress
 * and completion reach listeners as EventBus messages carrying the Font.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class FontUtil {

  /**
   * Ends in a slash, so file names are appended directly; null until init runs.
   */
  private static String fontPath;
  private static Typeface defaultTypeface = Typeface.DEFAULT;

  /**
   * Codes used as the first field of the stored status and on Font: idle, in progress, paused.
   */
  public static final int DOWNLOAD_IDEL = 0;
  public static final int DOWNLOAD_EXECUTE = 1;
  public static final int DOWNLOAD_PAUSE = 2;

  /**
   * Fonts with a request in flight; downloadFont uses it to avoid starting a second request for
   * the same font.
   */
  private static Set<Font> downloadingFonts;

  public static void init(Context context) {
    downloadingFonts = new HashSet<>();
    fontPath = context.getFilesDir().getPath() + "/dfonts/";
    File fontDir = new File(fontPath);
    if (!fontDir.exists() || !fontDir.isDirectory()) {
      fontDir.mkdirs();
    }
    // Runs only after the directory exists, because it lists that directory.
    checkDownloadFile(context);
  }

  /**
   * 删除仍处于下载中状态的字体文件
   */
  private static void checkDownloadFile(Context context) {
    List<Font> fonts = loadAllFont(context);
    for (Font f : fonts) {
      LogUtils.i("font:" + f.getName() + "," + f.getDownloadProgress() + "," + f.getDownloadStatus());
      // Each font whose stored status is in progress has its file deleted; its stored entry is
      // left unchanged.
      if (f.getDownloadStatus() == DOWNLOAD_EXECUTE) {
        deleteFontFile(f);
      }
    }
  }

  /**
   * Removes the file if it is present, and resets the Font's exists flag and lengths either way,
   * so the object reads as not downloaded even when no file was found.
   */
  public static void deleteFontFile(Font f) {
    if (f == null) return;
    File file = new File(fontPath);
    if (file.exists()) {
      String path = fontPath + f.getLpath();
      file = new File(path);
      if (file.exists()) {
        LogUtils.i("delete font file:" + file);
        file.delete();
      }
    }
    f.setExists(false);
    f.setContentLength(0);
    f.setSavedLength(0);
  }

  /**
   * Moves a font to paused: keeps the saved and content lengths from its stored status and
   * rewrites the entry with the paused code.
   */
  public static void setFontDownloadPause(Font f) {
    String fname = f.getName();
    String status = SharePreUtil.getFontDownloadStatus(fname);
    removeDownloadFont(f);
    // With no stored status there is nothing to pause, but the font is still taken out of downloadingFonts.
    if (TextUtils.isEmpty(status)) return;
    LogUtils.i("font download pause:" + fname);
    String[] split = status.split(",");
    // For example, "1,6144,20480" is rewritten as paused with 6144 of 20480 bytes.
    int savedLength = Integer.parseInt(split[1]);
    long contentLength = Long.parseLong(split[2]);
    f.setDownloadStatus(DOWNLOAD_PAUSE);
    SharePreUtil.setFontDownloadStatus(fname, DOWNLOAD_PAUSE, savedLength, contentLength);
  }

  /**
   * 先按对象移除，失败时按名称匹配移除
   */
  private static void removeDownloadFont(Font f) {
    // Equality may not match when the caller holds a different Font instance from the one added,
    // hence the fallback that matches by name.
    boolean remove = downloadingFonts.remove(f);
    if (remove) return;
    for (Font e : downloadingFonts) {
      if (TextUtils.equals(f.getName(), e.getName())) {
        // Only the first name match is removed, and the break stops the for-each right after the
        // removal, which would otherwise throw ConcurrentModificationException.
        downloadingFonts.remove(e);
        break;
      }
    }
  }

  public static void pauseAllDownload() {
    LogUtils.i("pauseAllDownload");
    // Iterates over a copy because setFontDownloadPause removes each font from downloadingFonts.
    // cancelTag matches the font-name tag set on the request, and the cancelled read then ends in
    // downloadFont's IOException handler.
    for (Font f : new ArrayList<>(downloadingFonts)) {
      OkHttpUtils.getInstance().cancelTag(f.getName());
      setFontDownloadPause(f);
      EventBus.getDefault().post(new EventMessage(7, f));
    }
  }

  /**
   * 返回默认字体及字体目录下的所有字体
   */
  public static List<Font> loadAllFont(Context context) {
    List<Font> fontList = new ArrayList<>();
    String defaultFontName = context.getString(R.string.default_font);
    // The built-in default is always the first entry, ahead of any files.
    fontList.add(new Font(defaultFontName, true, ""));
    File file = new File(fontPath);
    if (file.exists()) {
      File[] ls = file.listFiles();
      if (ls != null) {
        for (File f : ls) {
          String fileName = f.getName();
          // The name runs up to the last dot, e.g. Serif.Bold.ttf gives Serif.Bold; each file is
          // expected to have a dot.
          String fname = fileName.substring(0, fileName.lastIndexOf("."));
          Font font = new Font();
          font.setName(fname);
          font.setLpath(fileName);
          String status = SharePreUtil.getFontDownloadStatus(fname);
          // With a stored status the font is incomplete and is not marked as existing; only files
          // with no stored entry count as present.
          if (!TextUtils.isEmpty(status)) {
            String[] split = status.split(",");
            font.setDownloadStatus(NumberUtil.convertInt(split[0]));
            font.setSavedLength(NumberUtil.convertInt(split[1]));
            font.setContentLength(NumberUtil.convertInt(split[2]));
          } else {
            font.setExists(true);
          }
          fontList.add(font);
        }
      }
    }
    return fontList;
  }

  /**
   * 创建typeface
   *
   * @param fontName 字体文件夹下不含扩展名的文件名
   */
  public static Typeface createTypeface(String fontName) {
    // Falls back to defaultTypeface on an empty name, a missing directory, no matching file, or a
    // stored download status.
    if (TextUtils.isEmpty(fontName)) {
      return defaultTypeface;
    }
    File file = new File(fontPath);
    if (!file.exists() || !file.isDirectory()) {
      return defaultTypeface;
    }
    File[] ls = file.listFiles();
    if (ls == null) {
      return defaultTypeface;
    }
    for (File f : ls) {
      String name = f.getName();
      // Unlike loadAllFont, this cuts at the first dot, so Serif.Bold.ttf matches the name Serif.
      int i = name.indexOf(".");
      if (i != -1) {
        name = name.substring(0, i);
      }
      if (name.equals(fontName)) {
        String status = SharePreUtil.getFontDownloadStatus(fontName);
        // A stored status means the file may be partial, so it is not loaded.
        if (!TextUtils.isEmpty(status)) {
          return defaultTypeface;
        }
        return Typeface.createFromFile(f);
      }
    }
    return defaultTypeface;
  }

  public static Typeface getDefaultTypeface() {
    return defaultTypeface;
  }

  public static String getFontPath() {
    return fontPath;
  }

  /**
   * 与默认字体列表比对字体名
   */
  public static String replaceDefaulFamily(String fontFamily, Context context) {
    // Null or empty input is returned unchanged; anything else is compared against the
    // default_font_array resource.
    if (TextUtils.isEmpty(fontFamily)) {
      return fontFamily;
    }
    String[] fd = context.getResources().getStringArray(R.array.default_font_array);
    for (String e : fd) {
      if (TextUtils.equals(fontFamily, e)) {
        fontFamily = e;
        break;
      }
    }
    return fontFamily;
  }

  /**
   * Starts or resumes an asynchronous download into fontPath, saved under the font's name with the
   * URL's extension. The method returns at once, and progress arrives through EventBus and
   * SharePreUtil. A call for a font already in downloadingFonts does nothing.
   */
  public static void downloadFont(Font font) {
    try {
      LogUtils.i("downloadFont：" + font.getName());
      if (downloadingFonts.contains(font)) return;
      downloadingFonts.add(font);
      Context appContext = PrintApplication.getContext();
      if (!NetUtils.isNetworkConnected(appContext)) {
        TubeToast.show(appContext.getString(R.string.please_check_the_network_and_try_again));
        // Taken back out so that a later retry is not treated as a duplicate.
        downloadingFonts.remove(font);
        return;
      }
      String fontfaceUrl = font.getFontfaceUrl();
      // The extension is the text after the URL's last dot, e.g. fonts/a1.ttf for font Kai is
      // saved as Kai.ttf.
      String[] split = fontfaceUrl.split("\\.");
      String savePrefix = font.getName();
      String filename = savePrefix + "." + split[split.length - 1];
      String path = HttpUtil.httpsUrlPhoto + font.getFontfaceUrl();
      String savePath = FontUtil.getFontPath();
      File saveFile = new File(savePath, filename);
      if (!saveFile.exists()) {
        saveFile.createNewFile();
      }
      // Mode rwd writes file content to the device synchronously, so bytes are on disk before
      // their progress is stored.
      RandomAccessFile randomFile = new RandomAccessFile(saveFile, "rwd");

      // The existing length is the resume point: a 4096-byte partial file requests bytes=4096-,
      // and an empty one requests bytes=0-.
      long downloadLength = saveFile.length();
      Request req = new Request.Builder().url(path).tag(font.getName()).addHeader("RANGE", "bytes=" + downloadLength + "-").build();
      OkHttpUtils.getInstance().getOkHttpClient()
              .newCall(req).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          LogUtils.e("download error:" + e);
          CloseUtils.closeIO(randomFile);
          // Nothing was written, so only the in-flight mark is cleared and the stored status stays
          // as it was.
          FontUtil.removeDownloadFont(font);
        }

        @Override
        public void onResponse(Call call, Response response) {
          ResponseBody body = response.body();
          try (InputStream inputStream = body.byteStream()) {
            // A failed HTTP status only clears the in-flight mark; the finally block still closes
            // the file.
            if (!response.isSuccessful()) {
              FontUtil.removeDownloadFont(font);
              return;
            }
            // A server that ignores the range sends the whole file, which is then written from byte 0.
            long startLength = response.code() == 206 ? downloadLength : 0;
            long totalLength = font.getContentLength();
            // A total already on the Font is kept; otherwise the response's Content-Length is
            // used, which OkHttp gives as -1 when it is unknown.
            if (totalLength == 0) {
              totalLength = body.contentLength();
              font.setContentLength(totalLength);
            }
            font.setDownloadStatus(DOWNLOAD_EXECUTE);
            SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, startLength, totalLength);
            LogUtils.i("contentLength:" + totalLength + ",已下载：" + startLength);
            // RandomAccessFile随机读写流，seek调整到指定位置
            randomFile.seek(startLength);
            long savedLength = startLength;
            int len = 0;
            byte[] buff = new byte[2048];
            // Each read of up to 2048 bytes is written at the current position and recorded; e.g.
            // starting at 4096, one full read makes savedLength 6144, which is stored and posted
            // before the next read.
            while (-1 != (len = inputStream.read(buff))) {
              randomFile.write(buff, 0, len);
              savedLength += len;
              font.setSavedLength(savedLength);
              SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, savedLength, totalLength);
              EventBus.getDefault().post(new EventMessage(7, font));
            }
            LogUtils.i("字体下载完成：" + saveFile.length());
            font.setExists(true);
            font.setLpath(filename);
            font.setDownloadStatus(DOWNLOAD_IDEL);
            EventBus.getDefault().post(new EventMessage(7, font));
            // Reached only after the stream ends. An IOException skips these steps and the font
            // is marked as paused instead.
            FontUtil.removeDownloadFont(font);
          } catch (IOException e) {
            LogUtils.i("error :" + e.getMessage());
            // Covers read and write errors, including the one raised when pauseAllDownload cancels
            // the call.
            setFontDownloadPause(font);
            EventBus.getDefault().post(new EventMessage(7, font));
          } finally {
            // The file is closed on success and on failure. onFailure closes it itself.
            CloseUtils.closeIO(randomFile);
          }
        }
      });
    } catch (IOException e) {
      // Reached when creating or opening the file fails, in which case the request is never sent.
      LogUtils.i("Exception: -------------:" + e.getMessage());
    }
  }

}
