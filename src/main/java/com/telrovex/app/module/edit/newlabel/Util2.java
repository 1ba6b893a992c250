/*
 * Rebuilds a Label and its printable elements from a saved JSON layout, and includes helpers that
 * turn an image file into Base64 text and look up a Typeface by family name. convertJson2Label
 * reads the "header" object into the Label, then "printinfo" into its printInfo, then walks
 * "elements" and builds one element per entry by its numeric type. Each element's fields are
 * copied from JSON before setFontSize, init and rate are called on it and it is appended to the
 * label. The background image path and each text-like element's font are resolved through
 * getImageStr and getFontByName while parsing.
 */
package com.telrovex.app.module.edit.newlabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the class holds no state, so its methods can be called from any thread that
 * may use the Context passed in.
 */
public class Util2 {
    /**
     * Returns null only if the header cannot be read far enough to construct the Label; a
     * JSONException thrown later is printed and the partly filled label, holding the elements
     * added so far, is still returned. The rate argument is not read; each element's scaling comes
     * from its own "rate" key instead. Other exceptions, such as NumberFormatException from image
     * keys, are not caught here and reach the caller.
     */
    public static Label convertJson2Label(Context context, String json, float rate) {
        Label retlabel = null;
        try {
            JSONObject root = new JSONObject(json);
            JSONObject jheader = root.getJSONObject("header");
            // Width and Height are read as doubles and truncated toward zero, so 58.9 becomes 58.
            retlabel = new Label(jheader.getString("LabelName"), (int) jheader.getDouble("Width"), (int) jheader.getDouble("Height"));
            retlabel.LabelId = jheader.getString("LabelId");
            String bg = jheader.getString("backGroundImageUrl");
            // An empty or null background value is stored unchanged; a non-empty value is only
            // replaced when it looks like a file path.
            if (!TextUtils.isEmpty(bg)){
                // The suffix check ignores case, so "BG.PNG" matches and is replaced by the file's
                // Base64 contents, while other values such as an already encoded string are kept
                // as they are.
                if (bg.toLowerCase().endsWith(".png") || bg.toLowerCase().endsWith(".jpg")){
                    bg = getImageStr(bg);
                }
            }
            retlabel.backGroundImageUrl = bg;
            retlabel.topMargin = (float) jheader.getDouble("topMargin");
            retlabel.scale = (float) jheader.getDouble("scale");
            retlabel.leftMargin = (float) jheader.getDouble("leftMargin");
            retlabel.isLock = jheader.getInt("isLock");
            // Height is truncated before subtracting, e.g. Height 40.7 gives 40 - 2 = 38, and with
            // scale 1.5 dpih becomes 38 * 8 * 1.5 = 456.
            int pqx = (int) jheader.getDouble("Height") - 2;
            retlabel.dpih = pqx * 8 * retlabel.scale;
            // Unlike getJSONObject, get returns any value, so a non-object "printinfo" fails with
            // ClassCastException rather than JSONException.
            JSONObject printinfo = (JSONObject) root.get("printinfo");
            retlabel.printInfo.PrintDestiny = printinfo.getInt("PrintDestiny");
            retlabel.printInfo.PrintSpeed = printinfo.getInt("PrintSpeed");
            retlabel.printInfo.printCopies = printinfo.getInt("printCopies");
            retlabel.printInfo.PrintQuantity = printinfo.getInt("PrintQuantity");
            retlabel.printInfo.PageType = printinfo.getInt("PageType");
            retlabel.printInfo.PrintDirect = printinfo.getInt("PrintDirect");
            // Shared across loop iterations; each case assigns a fresh element before it is used
            // below.
            IndustryElement ie = null;
            JSONArray jelements = root.getJSONArray("elements");
            // Elements are appended in array order, so their order in the JSON is their order in
            // retlabel.elements.
            for (int i = 0; i < jelements.length(); i++) {
                JSONObject jele = (JSONObject) jelements.get(i);
                int type = jele.getInt("type");
                // The locals named left and top actually carry the element's "width" and "height"
                // values; they feed the constructors, and the real position is set afterwards from
                // the "top" and "left" keys.
                float left = 1.0f * (float) jele.getDouble("width");
                float top = 1.0f * (float) jele.getDouble("height");
                // Read for every entry, even types that ignore it, so an entry without "_content"
                // raises JSONException and stops parsing of all later elements.
                String textSource = jele.getString("_content");
                switch (type) {
                    // Type 1 is a text element; its typeface is resolved from familyName after the
                    // name is assigned, so that assignment must come first.
                    case 1:
                        ie = new TextIndustryElement(context, textSource, left, top, retlabel);
                        ((TextIndustryElement) ie).textCellSpace = (float) jele.getDouble("textCellSpace");
                        ((TextIndustryElement) ie).dataSourceColIndex = jele.getInt("dataSourceColIndex");
                        ((TextIndustryElement) ie).dataSourceColName = jele.getString("dataSourceColName");
                        ((TextIndustryElement) ie).textMode = jele.getInt("textMode");
                        ((TextIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((TextIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((TextIndustryElement) ie).autoBreak = jele.getInt("autoBreak");
                        ((TextIndustryElement) ie).textRowMode = jele.getInt("textRowMode");
                        ((TextIndustryElement) ie).textRowSpace = (float) jele.getDouble("textRowSpace");
                        ((TextIndustryElement) ie).fontBlod = jele.getInt("fontBlod");
                        ((TextIndustryElement) ie).fontIndex = jele.getInt("fontIndex");
                        ((TextIndustryElement) ie).fontItalic = jele.getInt("fontItalic");
                        ((TextIndustryElement) ie).fontDelete = jele.getInt("fontDelete");
                        ((TextIndustryElement) ie).width = jele.getInt("width") * 1.0f;
                        ((TextIndustryElement) ie).height = jele.getInt("height") * 1.0f;
                        ((TextIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((TextIndustryElement) ie).ddStep = jele.getInt("ddStep");
                        ((TextIndustryElement) ie).rate = jele.getInt("rate");
                        ((TextIndustryElement) ie).familyName = jele.getString("familyName");
                        ((TextIndustryElement) ie).typeface = getFontByName(context,((TextIndustryElement) ie).familyName);
                        ((TextIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((TextIndustryElement) ie).inputMode = jele.getInt("inputMode");
                        ((TextIndustryElement) ie).textMode = jele.getInt("textMode");
                        break;
                    // Type 2 builds a Barcode1DIndustryElement with the extra constructor argument
                    // 1, then copies font styling plus bformat, textPlace and textMode.
                    case 2:
                        ie = new Barcode1DIndustryElement(context, textSource, left, top, 1, retlabel);
                        ((Barcode1DIndustryElement) ie).top = (float) jele.getDouble("top");
                        ((Barcode1DIndustryElement) ie).left = (float) jele.getDouble("left");
                        ((Barcode1DIndustryElement) ie).textCellSpace = (float) jele.getDouble("textCellSpace");
                        ((Barcode1DIndustryElement) ie).dataSourceColIndex = jele.getInt("dataSourceColIndex");
                        ((Barcode1DIndustryElement) ie).dataSourceColName = jele.getString("dataSourceColName");
                        ((Barcode1DIndustryElement) ie).fontBlod = jele.getInt("fontBlod");
                        ((Barcode1DIndustryElement) ie).fontIndex = jele.getInt("fontIndex");
                        ((Barcode1DIndustryElement) ie).fontItalic = jele.getInt("fontItalic");
                        ((Barcode1DIndustryElement) ie).fontUnderline = jele.getInt("fontUnderline");
                        ((Barcode1DIndustryElement) ie).fontDelete = jele.getInt("fontDelete");
                        ((Barcode1DIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((Barcode1DIndustryElement) ie).ddStep = jele.getInt("ddStep");
                        ((Barcode1DIndustryElement) ie).rate = jele.getInt("rate");
                        ((Barcode1DIndustryElement) ie).familyName = jele.getString("familyName");
                        ((Barcode1DIndustryElement) ie).typeface = getFontByName(context,((Barcode1DIndustryElement) ie).familyName);
                        ((Barcode1DIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((Barcode1DIndustryElement) ie).inputMode = jele.getInt("inputMode");
                        ((Barcode1DIndustryElement) ie).bformat = jele.getInt("bformat");
                        ((Barcode1DIndustryElement) ie).textPlace = jele.getInt("textPlace");
                        ((Barcode1DIndustryElement) ie).textMode = jele.getInt("textMode");
                        break;
                    // Type 3 builds a Barcode2DIndustryElement and copies its symbology settings:
                    // barcodeType, encoding, errorCorrectionLevel and datamode.
                    case 3:
                        ie = new Barcode2DIndustryElement(context, textSource, left, top, retlabel);
                        ((Barcode2DIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((Barcode2DIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((Barcode2DIndustryElement) ie).dataSourceColIndex = jele.getInt("dataSourceColIndex");
                        ((Barcode2DIndustryElement) ie).dataSourceColName = jele.getString("dataSourceColName");
                        ((Barcode2DIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((Barcode2DIndustryElement) ie).ddStep = jele.getInt("ddStep");
                        ((Barcode2DIndustryElement) ie).rate = jele.getInt("rate");
                        ((Barcode2DIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((Barcode2DIndustryElement) ie).inputMode = jele.getInt("inputMode");
                        ((Barcode2DIndustryElement) ie).barcodeType = jele.getInt("barcodeType");
                        ((Barcode2DIndustryElement) ie).encoding = jele.getInt("encoding");
                        ((Barcode2DIndustryElement) ie).errorCorrectionLevel = jele.getInt("errorCorrectionLevel");
                        ((Barcode2DIndustryElement) ie).datamode = jele.getInt("datamode");
                        break;
                    // Type 4 decodes the embedded "tempBitmap" Base64 string into a Bitmap before
                    // the element is built, since the constructor takes the bitmap.
                    case 4:
                        String imageData = jele.getString("tempBitmap");
                        Bitmap bmp = BitmapUtils.base64ToBitmap(imageData);
                        ie = new ImageIndustryElement(context, bmp, left, top, retlabel);
                        ((ImageIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((ImageIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((ImageIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((ImageIndustryElement) ie).rate = jele.getInt("rate");
                        ((ImageIndustryElement) ie).imageUrlString = jele.getString("imageUrlString");
                        ((ImageIndustryElement) ie).isblack = Integer.parseInt(jele.getString("isblack"));
                        ((ImageIndustryElement) ie).grayYZ = Integer.parseInt(jele.getString("grayYZ"));
                        break;
                    // Type 5 is a table; scalar fields come first, then sizes and per-cell maps
                    // are parsed from JSON strings embedded in the entry.
                    case 5:
                        ie = new TableIndustryElement(context, left, top, retlabel);
                        ((TableIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((TableIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((TableIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((TableIndustryElement) ie).rate = jele.getInt("rate");
                        ((TableIndustryElement) ie).strokeWidth = (float) jele.getDouble("strokeWidth");
                        ((TableIndustryElement) ie).cellcount = jele.getInt("cellcount");
                        ((TableIndustryElement) ie).rowcount = jele.getInt("rowcount");
                        ((TableIndustryElement) ie).rowcount = jele.getInt("rowcount");
                        ((TableIndustryElement) ie).textMode = jele.getInt("textMode");
                        ((TableIndustryElement) ie).fontBlod = jele.getInt("fontBlod");
                        ((TableIndustryElement) ie).fontItalic = jele.getInt("fontItalic");
                        ((TableIndustryElement) ie).fontDelete = jele.getInt("fontDelete");
                        ((TableIndustryElement) ie).fontUnderline = jele.getInt("fontUnderline");

                        // These two keys are read outside the inner try, so a missing one throws
                        // JSONException and aborts the whole parse, unlike failures inside the
                        // try.
                        String erowheights = jele.getString("rowHeights");
                        String ecolumwidths = jele.getString("columWidths");
                        // Any failure in this block, including a missing map key, is only printed;
                        // fields assigned before the failure keep their new values and the rest
                        // keep whatever the constructor gave them.
                        try {
                            // Gson needs the TypeToken subclasses to learn the generic element
                            // types; a raw fromJson would not produce List<Float> or
                            // ArrayMap<String, String>.
                            Gson gg = new Gson();
                            ((TableIndustryElement) ie).rowHeights = (List<Float>) gg.fromJson(erowheights, new TypeToken<List<Float>>() {
                            }.getType());
                            ((TableIndustryElement) ie).columWidths = (List<Float>) gg.fromJson(ecolumwidths, new TypeToken<List<Float>>() {
                            }.getType());
                            ((TableIndustryElement) ie).contentmap = (ArrayMap<String, String>) gg.fromJson(jele.getString("contentmap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).rowmap = (ArrayMap<String, String>) gg.fromJson(jele.getString("rowmap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).colummap = (ArrayMap<String, String>) gg.fromJson(jele.getString("colummap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textsizemap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textsizemap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textDdStep = (ArrayMap<String, String>) gg.fromJson(jele.getString("textDdStep"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textRowmap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textRowmap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textlinemap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textlinemap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textModemap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textModemap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textBmap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textBmap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textImap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textImap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textUmap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textUmap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            ((TableIndustryElement) ie).textDmap = (ArrayMap<String, String>) gg.fromJson(jele.getString("textDmap"), new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                        } catch (Exception kk) {
                            kk.printStackTrace();
                        }

                        // Logs every row height and then every column width at error level under
                        // the tag "Util"; both lists are read after the inner try, so they must be
                        // non-null by this point.
                        for (int p = 0; p < ((TableIndustryElement) ie).rowHeights.size(); p++) {
                            Log.e("Util", "----------height:" + ((TableIndustryElement) ie).rowHeights.get(p));
                        }
                        for (int p = 0; p < ((TableIndustryElement) ie).columWidths.size(); p++) {
                            Log.e("Util", "----------width:" + ((TableIndustryElement) ie).columWidths.get(p));
                        }
                        break;
                    // Type 6 is a line element with its spacing and line style.
                    case 6:
                        ie = new LineIndustryElement(context, left, top, retlabel);
                        ((LineIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((LineIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((LineIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((LineIndustryElement) ie).rate = jele.getInt("rate");
                        ((LineIndustryElement) ie).lineSpace = (float) jele.getDouble("lineSpace");
                        ((LineIndustryElement) ie).lineType = jele.getInt("lineType");
                        break;
                    // Type 7 is a rectangle with corner rounding, line style, stroke width and a
                    // fill flag.
                    case 7:
                        ie = new RectIndustryElement(context, left, top, retlabel);
                        ((RectIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((RectIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((RectIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((RectIndustryElement) ie).rate = jele.getInt("rate");
                        ((RectIndustryElement) ie).rectRound = (float) jele.getDouble("rectRound");
                        ((RectIndustryElement) ie).lineType = jele.getInt("lineType");
                        ((RectIndustryElement) ie).lineStrokeWidth = (float) jele.getDouble("lineStrokeWidth");
                        ((RectIndustryElement) ie).fillRect = jele.getInt("fillRect");
                        break;
                    // Type 8 is a logo; the constructor takes no size, so the "width" and "height"
                    // values held in left and top are assigned to width and height afterwards.
                    case 8:
                        String logo = jele.getString("tempBitmap");
                        Bitmap logoBmp = BitmapUtils.base64ToBitmap(logo);
                        ie = new LogoIndustryElement(context, logoBmp, retlabel);
                        ((LogoIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((LogoIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((LogoIndustryElement) ie).width = left;
                        ((LogoIndustryElement) ie).height = top;
                        ((LogoIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((LogoIndustryElement) ie).rate = jele.getInt("rate");
                        ((LogoIndustryElement) ie).imageUrlString = jele.getString("imageUrlString");
                        break;
                    // Type 9 is a date/time element that reuses the text styling keys and adds
                    // timedeviation, kept as a string, plus date_format and time_format.
                    case 9:
                        ie = new TimeIndustryElement(context, textSource, left, top, retlabel);
                        ((TimeIndustryElement) ie).dataSourceColIndex = jele.getInt("dataSourceColIndex");
                        ((TimeIndustryElement) ie).dataSourceColName = jele.getString("dataSourceColName");
                        ((TimeIndustryElement) ie).top = 1.0f * (float) jele.getDouble("top");
                        ((TimeIndustryElement) ie).left = 1.0f * (float) jele.getDouble("left");
                        ((TimeIndustryElement) ie).autoBreak = jele.getInt("autoBreak");
                        ((TimeIndustryElement) ie).textRowMode = jele.getInt("textRowMode");
                        ((TimeIndustryElement) ie).textRowSpace = (float) jele.getDouble("textRowSpace");
                        ((TimeIndustryElement) ie).fontBlod = jele.getInt("fontBlod");
                        ((TimeIndustryElement) ie).fontIndex = jele.getInt("fontIndex");
                        ((TimeIndustryElement) ie).fontItalic = jele.getInt("fontItalic");
                        ((TimeIndustryElement) ie).fontDelete = jele.getInt("fontDelete");
                        ((TimeIndustryElement) ie).width = jele.getInt("width") * 1.0f;
                        ((TimeIndustryElement) ie).height = jele.getInt("height") * 1.0f;
                        ((TimeIndustryElement) ie).isPrinter = jele.getInt("isPrinter");
                        ((TimeIndustryElement) ie).rate = jele.getInt("rate");
                        ((TimeIndustryElement) ie).familyName = jele.getString("familyName");
                        ((TimeIndustryElement) ie).typeface = getFontByName(context,((TimeIndustryElement) ie).familyName);
                        ((TimeIndustryElement) ie).textMode = jele.getInt("textMode");
                        ((TimeIndustryElement) ie).timedeviation = jele.getString("timedeviation");
                        ((TimeIndustryElement) ie).date_format = jele.getInt("date_format");
                        ((TimeIndustryElement) ie).time_format = jele.getInt("time_format");
                        break;
                    // An unknown type sets ie to null, so the calls below are reached with no
                    // element.
                    default:
                        ie = null;
                        break;
                }
                // These three calls run only after every field above is assigned, so they work
                // from the loaded values; rate is passed the element's own stored rate.
                ie.setFontSize();
                ie.init();
                ie.rate(ie.rate);
                // The element is added only after initialisation, so the label never holds an
                // element whose setup threw partway.
                retlabel.elements.add(ie);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // retlabel is still null only when parsing failed before or inside the Label constructor.
        if(retlabel == null)
            return null;
        return retlabel;
    }
    /**
     * Reads the whole file at the given path into one buffer sized by available() and returns it
     * as Base64 with the DEFAULT flag, which wraps lines; any IOException, including a missing
     * file, gives an empty string.
     */
    public static String getImageStr(String bg) {
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(bg);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        }catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // A zero-length file yields an empty byte array, which encodes to an empty string, the
        // same result as a failed read.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
    /**
     * Delegates straight to FontUtil.createTypeface with the family name; the Context argument is
     * passed in but the lookup does not use it.
     */
    public static  Typeface getFontByName(Context context,String name){
       return FontUtil.createTypeface(name);
    }
}
