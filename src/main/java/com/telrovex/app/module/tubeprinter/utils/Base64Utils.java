package com.telrovex.app.module.tubeprinter.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Base64 of a whole file, as the template uploads carry their cover picture.
 */
public class Base64Utils {

    /**
     * Returns null for an empty path, or a file that is missing or can't be read.
     */
    public static String fileToBase64Str(String path) {
        // isFile also turns away directories.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try {
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.DEFAULT);
        } catch (IOException e) {
            return null;
        }
    }
}
