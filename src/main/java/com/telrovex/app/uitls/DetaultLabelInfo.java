/*
 * Keeps one shared default attribute object for each kind of label element (label, text, 1D
 * barcode, 2D barcode, image, rectangle) and persists them as JSON through SharePreUtil. Each
 * ATTRS_ key is both the preference key and the switch value that picks the matching attributes
 * class. save serializes the current static instance for a key. load parses the stored JSON into a
 * new object but does not assign it to the static field, so callers must do that themselves.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrovex.app.attributes.Barcode1dAttributes;
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.ImageAttributes;
import com.telrovex.app.attributes.LabelAttributes;
import com.telrovex.app.attributes.RectAttributes;
import com.telrovex.app.attributes.TextAttributes;

public class DetaultLabelInfo {
    public static final String ATTRS_LABEL = "attrs_label";
    public static final String ATTRS_TEXT = "attrs_text";
    public static final String ATTRS_BARCODE1D = "attrs_barcode1d";
    public static final String ATTRS_BARCODE2D = "attrs_barcode2d";
    public static final String ATTRS_IMAGE = "attrs_image";
    public static final String ATTRS_RECT = "attrs_rect";

    /**
     * Mutable static defaults shared across the app; save writes whatever state these hold at the
     * moment it is called.
     */
    public static LabelAttributes labelAttributes = new LabelAttributes();
    public static TextAttributes textAttributes = new TextAttributes();
    public static Barcode1dAttributes barcode1dAttributes = new Barcode1dAttributes();
    public static Barcode2dAttriutes barcode2dAttriutes = new Barcode2dAttriutes();
    public static ImageAttributes imageAttributes = new ImageAttributes();
    public static RectAttributes rectAttributes = new RectAttributes();

    /**
     * Returns null when nothing is stored under the key (empty string) or when the key is none of
     * the six constants; otherwise Gson builds a fresh instance of the class matching the key.
     */
    public static BaseAttributes load(Context context, String type) {
        String input = SharePreUtil.getString(type, "");
        if (!TextUtils.isEmpty(input)) {
            Gson gson = new Gson();
            switch (type) {
                case ATTRS_LABEL:
                    return gson.fromJson(input, LabelAttributes.class);
                case ATTRS_TEXT:
                    return gson.fromJson(input, TextAttributes.class);
                case ATTRS_BARCODE1D:
                    return gson.fromJson(input, Barcode1dAttributes.class);
                case ATTRS_BARCODE2D:
                    return gson.fromJson(input, Barcode2dAttriutes.class);
                case ATTRS_IMAGE:
                    return gson.fromJson(input, ImageAttributes.class);
                case ATTRS_RECT:
                    return gson.fromJson(input, RectAttributes.class);
            }
        }
        return null;
    }

    /**
     * An unrecognized type leaves input null, and that null is what gets passed to
     * SharePreUtil.setString.
     */
    public static void save(Context context, String type) {
        String input = null;
        Gson gson = new Gson();
        switch (type) {
            case ATTRS_LABEL:
                input = gson.toJson(labelAttributes);
                break;
            case ATTRS_TEXT:
                input = gson.toJson(textAttributes);
                break;
            case ATTRS_BARCODE1D:
                input = gson.toJson(barcode1dAttributes);
                break;
            case ATTRS_BARCODE2D:
                input = gson.toJson(barcode2dAttriutes);
                break;
            case ATTRS_IMAGE:
                input = gson.toJson(imageAttributes);
                break;
            case ATTRS_RECT:
                input = gson.toJson(rectAttributes);
                break;
        }
        SharePreUtil.setString(type, input);

    }
}
