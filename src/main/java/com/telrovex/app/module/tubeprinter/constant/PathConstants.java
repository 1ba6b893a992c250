/*
 * Names of the folders holding background, preview, upload-preview and element images; they are
 * bare folder names, not full paths.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class PathConstants {
    public static final String BACKGROUND_IMAGE_DIR = "BackgroundImage";//背景图片文件夹
    public static final String PREVIEW_IMAGE_DIR = "PreviewImage";//预览图片文件夹
    public static final String UPLOAD_PREVIEW_IMAGE_DIR = "UploadPreviewImage";//上传预览图片文件夹
    public static final String ELEMENT_IMAGE_DIR = "ElementImage";//元素图片文件夹
}
