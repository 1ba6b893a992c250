/*
 * Renders a label into a bitmap for on-screen preview or for printing. Every element is scaled
 * from the editor's scale to the output scale and drawn onto a canvas. Both public entry points
 * delegate to createBitmap, which works on a clone of the label. For print output it also stitches
 * mirrored halves, rotates by the print direction and crops wide labels for some device-name
 * prefixes. It then shifts the image by a per-device offset from setPrintOffset, which reads the
 * machine-type list in static state when AppConst.isNetworkData is set, or otherwise a built-in
 * table keyed by Bluetooth name prefix.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

/**
 * Abstract base for industry printers; createBitmap checks for the Printer29EU and PrinterPT26Pro
 * subclasses to choose their own offset and cropping behavior.
 */
public abstract class BaseIndustryPrinter extends PutyBasePrinter {
    private static final String TAG = "BaseIndustryPrinter";

    @Override
    public Bitmap createPreviewBitmap(Label label) {
        // Preview uses the base output scale of 8 with isPrint false, so no white background,
        // stitching, rotation, cropping or offset is applied.
        return createBitmap(label, 8.0F, false);
    }

    @Override
    public Bitmap createPrintBitmap(Label label) {
        // Print starts from the same scale of 8; createBitmap may raise it to 11.8 before
        // rendering.
        return createBitmap(label, 8.0F, true);
    }

    /**
     * 创建预览图及打印图
     */
    public Bitmap createBitmap(Label label, float printScale, boolean isPrint) {
        // Read once up front because the print branch needs the device name for both the
        // wide-label crop and the offset lookup.
        String bluetoothName = SharePreUtil.getBluetoothName();
        if(isPrint) {
            // Only print output switches to the 11.8 scale when the print head reports 300;
            // preview keeps the caller's scale whatever the device.
            if (getPrintHeadDpi("41") == 300) {
                printScale = 11.8F;
            }
        }
        Label cloneLabel = null;
        try {
            // All scaling and flag changes below are made on this clone rather than on the label
            // passed in.
            cloneLabel = label.clone();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "e:" + e);
        }

        // scaleLabel converts element geometry from the label's editor scale to the output scale;
        // a label at scale 2 rendered at printScale 8 gives 8 / (2 * 8) = 0.5, halving every
        // position and size, while scale 1 at printScale 11.8 gives 1.475.
        float scaleLabel = BigDecimalUtils.div(printScale, BigDecimalUtils.mul(cloneLabel.scale, 8.0F));
        // The clone's scale becomes printScale / 8, so 1 for the default and 1.475 for 11.8, and
        // each element is later given this same value.
        cloneLabel.scale = BigDecimalUtils.div(printScale, 8.0F);
        for(Element element : cloneLabel.elements){
            // Selection and zoom flags are cleared and every element is marked shown before
            // rendering.
            element.isShow = true;
            element.isselected = false;
            element.iszoom = false;
            // Type 5 elements are tables, so the cast holds; their callarray string is emptied
            // before drawing.
            if(element.type == 5){
                TableIndustryElement tableElement = (TableIndustryElement) element;
                tableElement.callarray = "";
            }
            // Positions are scaled, then shifted by moveX and moveY times printScale, with moveY
            // subtracted; Math.ceil rounds up to whole pixels, so left 10.2 at scaleLabel 1 with
            // moveX 0 becomes 11.
            element.left = (float)Math.ceil(element.left*scaleLabel + moveX * printScale);
            element.top = (float)Math.ceil(element.top *scaleLabel - moveY * printScale);
            element.width = (float)Math.ceil(element.width *scaleLabel);
            element.height = (float)Math.ceil(element.height *scaleLabel);
            ((IndustryElement)element).setRenderScale(scaleLabel);
            element.textCellSpace *= scaleLabel;
            element.scale = cloneLabel.scale;
            element.setFontSize();
            // Only printable elements are laid out again: type 1 text elements adjust their text
            // size to the scaled width, and all other types rerun init.
            if(element.isPrinter == 1) {
                if(element.type == 1){
                    ((TextIndustryElement)element).adjustTextSizeByWidth();
                }else {
                    element.init();
                }
            }
        }

        // Canvas size is the label size times printScale; a 40 by 30 label at scale 8 gives a 320
        // by 240 bitmap.
        float width = BigDecimalUtils.mul(cloneLabel.Width, printScale);
        float height =  BigDecimalUtils.mul(cloneLabel.Height, printScale);
        // Mirror label types 1 and 2 render only one half, halving height or width; the print
        // branch later rebuilds the other half from a rotated copy.
        if(cloneLabel.mirrorLabelType == 1){
            height = BigDecimalUtils.div(height, 2.0F);
        }else if(cloneLabel.mirrorLabelType == 2){
            width = BigDecimalUtils.div(width, 2.0F);
        }

        // The int casts drop fractional pixels, so a width of 40.3 at scale 8 gives 322.4 and
        // becomes 322.
        Bitmap bitmap = Bitmap.createBitmap((int)width, (int)height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only print output gets an opaque white background; preview keeps a transparent ARGB
        // canvas.
        if(isPrint) {
            canvas.drawColor(Color.WHITE);
        }
        // Elements are drawn in list order, so later ones paint over earlier ones; elements whose
        // isPrinter is not 1 are skipped entirely.
        for(int i=0; i<cloneLabel.elements.size(); i++){
            Element element = cloneLabel.elements.get(i);
            if(1 == element.isPrinter){
                element.draw(canvas, isPrint);
                // Per-element mirroring applies only when the label is not already mirrored by
                // type 1 or 2; the copy is reflected through the label centre and turned by 180
                // degrees.
                if(element.isMirror && cloneLabel.mirrorLabelType != 1 && cloneLabel.mirrorLabelType != 2) {
                    try {
                        Element mirrorElement = element.clone();
                        // On a 320-pixel-wide canvas, an element at left 20 with width 100 gets
                        // its mirror copy at 320 - 100 - 20 = 200.
                        mirrorElement.left = cloneLabel.Width * printScale - element.width - element.left;
                        mirrorElement.top = cloneLabel.Height * printScale - element.height - element.top;
                        // For cable labels the scaled tail length shifts the mirror copy:
                        // directions 1 and 2 move it down or up, 3 and 4 right or left, and other
                        // directions keep the plain reflection.
                        if(cloneLabel.isCableLabelInt == 1){
                            if (cloneLabel.tailDirectionInt == 1) {
                                float value = (float) cloneLabel.tailLengthDouble * printScale;
                                mirrorElement.top = cloneLabel.Height * printScale - element.height - element.top + value;
                            } else if (cloneLabel.tailDirectionInt == 2) {
                                float value = (float) cloneLabel.tailLengthDouble * printScale;
                                mirrorElement.top = cloneLabel.Height * printScale - element.height - element.top - value;
                            }else if (cloneLabel.tailDirectionInt == 3) {
                                float value = (float) cloneLabel.tailLengthDouble * printScale;
                                mirrorElement.left = cloneLabel.Width * printScale - element.width - element.left + value;
                            } else if (cloneLabel.tailDirectionInt == 4) {
                                float value = (float) cloneLabel.tailLengthDouble * printScale;
                                mirrorElement.left = cloneLabel.Width * printScale - element.width - element.left - value;
                            }
                        }

                        // Each of the four right angles turns by 180 degrees; any other rate keeps
                        // the value cloned from the element.
                        if (element.rate == 0) {
                            mirrorElement.rate = 180;
                        } else if (element.rate == 90) {
                            mirrorElement.rate = 270;
                        } else if (element.rate == 180) {
                            mirrorElement.rate = 0;
                        } else if (element.rate == 270) {
                            mirrorElement.rate = 90;
                        }
                        // init reruns after the position and rotation change and before drawing;
                        // if cloning or drawing the copy throws, the trace is printed and the
                        // remaining elements still draw.
                        mirrorElement.init();
                        mirrorElement.draw(canvas, isPrint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if(isPrint) {
            // The drawn half is copied, rotated 180 degrees and joined to the original vertically
            // for type 1 or horizontally for type 2, giving back the full label size.
            if(cloneLabel.mirrorLabelType==1){
                Bitmap ss = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap newBitmap = BitmapUtils.rotatingPicture(ss, 180);
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, newBitmap);
            }else if(cloneLabel.mirrorLabelType==2){
                Bitmap ss = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap newBitmap = BitmapUtils.rotatingPicture(ss, 180);
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, newBitmap);
            }

            // Rotation is PrintDirect quarter turns, so direction 1 is 90 degrees and 3 is 270; bw
            // and bh are read after rotation and so hold the rotated size.
            bitmap = BitmapUtils.rotatingPicture(bitmap,
                    cloneLabel.printInfo.PrintDirect * 90);
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            // For a wide label on a matching device, the middle 256 * printScale pixels are kept
            // with equal crops on both sides; bw 2400 at scale 8 keeps 2048 pixels starting at x
            // 176, while bw still holds the uncropped width passed to setPrintOffset.
            boolean isT32Large = isT32WideOverflow(cloneLabel, bluetoothName);
            if (isT32Large) {
                float offsetX = (bw - 256.0F * printScale) / 2;
                bitmap = Bitmap.createBitmap(bitmap,
                        (int) offsetX, 0,
                        (int) (256.0F * printScale), bh, null, false);
            }
            // Offsets come back in label units and are multiplied by printScale below before the
            // bitmap is shifted.
            float[] floatList = setPrintOffset(cloneLabel, bw, printScale, bluetoothName);
            LogUtils.i("offset", "offsetX:" + floatList[0] + ",offsetY:" + floatList[1]);
            // Printer29EU uses a single offset, taking x for directions 0 and 2 and y for 1 and 3,
            // and applies it along x only.
            if(this instanceof Printer29EU){
                float offsetKY;
                if(cloneLabel.printInfo.PrintDirect == 0 || cloneLabel.printInfo.PrintDirect == 2) {
                    offsetKY = floatList[0];
                }else{
                    offsetKY = floatList[1];
                }
                bitmap = setOffset(bitmap, offsetKY * printScale, 0);
            }else {
                // PrinterPT26Pro trims the right edge by the label side that lies across the
                // bitmap for the print direction: a side of 48 or more loses (side - 46) * 8
                // pixels, so a side of 60 loses 112, and smaller sides lose 16.
                if(this instanceof PrinterPT26Pro){
                    if (cloneLabel.printInfo.PrintDirect == 0 || cloneLabel.printInfo.PrintDirect == 2){
                        if (cloneLabel.Width >= 48){
                            int rightClip = (int)((cloneLabel.Width - 46)*8);
                            bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - rightClip, bitmap.getHeight());
                        }else {
                            bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - 16, bitmap.getHeight());
                        }
                    }else {
                        if (cloneLabel.Height >= 48){
                            int rightClip = (int)((cloneLabel.Height - 46)*8);
                            bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - rightClip, bitmap.getHeight());
                        }else {
                            bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - 16, bitmap.getHeight());
                        }
                    }
                }
                // Every other printer shifts by both offsets, each scaled to pixels.
                bitmap = setOffset(bitmap, floatList[0] * printScale,
                        floatList[1] * printScale);
            }
        }

        return bitmap;
    }

    /**
     * Returns {offsetX, offsetY} in label units for the connected device; the network path copies
     * values from the machine-type list, and the local path uses a prefix table followed by a gap
     * correction.
     */
    private float [] setPrintOffset(Label cloneLabel, int bw, float printScale, String bluetoothName){
        float offsetX = 0;
        float offsetY = 0;

        boolean isNetworkData = AppConst.isNetworkData;
        // Each list entry whose name or Bluetooth name, lowercased and trimmed with its first
        // hyphen removed, is contained in the device name overwrites the offset, so the last match
        // wins; with no match both stay 0.
        if(isNetworkData){
            ArrayList<ModelBase> modelBases = StaticVariable.getMachineTypeList();
            String bluetoothNameStr = bluetoothName.trim().toLowerCase().replaceFirst("-","");
            String modelNetWorkStr;
            String bluetoothNameNetWorkStr;
            for (int i = 0; i < modelBases.size(); i++) {
                modelNetWorkStr = modelBases.get(i).getName().toLowerCase().trim().replaceFirst("-","");
                bluetoothNameNetWorkStr = modelBases.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-","");
                if(bluetoothNameStr.contains(modelNetWorkStr)||bluetoothNameStr.contains(bluetoothNameNetWorkStr)){
                    // Names containing this one substring get 4 added to the entry's side-line X.
                    if(bluetoothName.trim().toLowerCase().contains("112dc")){
                        offsetX = 4+modelBases.get(i).getSideLineX();
                        offsetY = modelBases.get(i).getSideLineY();
                    }else if(bluetoothName.trim().toLowerCase().contains("p5800")){
                        offsetX = modelBases.get(i).getSideLineX();
                        offsetY = modelBases.get(i).getSideLineY();
                    }else {
                        offsetX = modelBases.get(i).getSideLineX();
                        offsetY = modelBases.get(i).getSideLineY();
                    }
                }
            }
        }else {
            // Without network data, the first matching prefix in this chain sets the offset, and
            // unmatched names get 0.
            if (bluetoothName.startsWith("PT-50DC")) {
                offsetX = -1.3f;
                offsetY = 0.25f;

            } else if (bluetoothName.startsWith("PT-55DC")) {
                offsetX = -2f;
                offsetY = -0.25f;
            } else if (bluetoothName.startsWith("C52DC")) {
                offsetX = -2f;
                offsetY = -0.25f;
            } else if (bluetoothName.startsWith("C51DC")) {
                offsetX = -1.5f;
                offsetY = -0.25f;
            } else if (bluetoothName.startsWith("C56DC")) {
                offsetX = -1.3f;
                offsetY = -0.25f;
            } else if (bluetoothName.startsWith("PT-51DC")) {
                offsetX = -1.5f;
                offsetY = -0.25f;
            } else if (bluetoothName.startsWith("PT-68DC")) {
                offsetX = -3f;
                offsetY = -0.25f;
            } else if (bluetoothName.startsWith("PT-60DC")) {
                offsetX = -3.5f;
                offsetY = 0f;
            } else if (bluetoothName.startsWith("C-62DC")) {
                offsetX = -3.5f;
                offsetY = 0f;
            } else if (bluetoothName.startsWith("TE37")) {
                offsetX = -3.5f;
                offsetY = 0f;
            } else if (bluetoothName.startsWith("SP-60")) {
                offsetX = -3.5f;
                offsetY = 0f;
            } else if (bluetoothName.startsWith("PT-63DC")) {
                offsetX = -3.5f;
                offsetY = 0f;
            } else if (bluetoothName.startsWith("C-64DC")) {
                offsetX = -3.2f;
                offsetY = -0.5f;
            } else if (bluetoothName.startsWith("PT-65DC")) {
                offsetX = -3.1f;
                offsetY = -0.5f;
            } else if (bluetoothName.startsWith("PT-66DC")||bluetoothName.startsWith("PUTY-HD61-H")) {
                offsetX = -3.5f;
                offsetY = -0.5f;
            } else if (bluetoothName.startsWith("PT-67DC")) {
                offsetX = -3f;
                offsetY = -0.f;
            } else if (bluetoothName.startsWith("PT-69DC")) {
                offsetX = -3f;
                offsetY = -0.f;
            } else if (bluetoothName.startsWith("PT-82DC")) {
                offsetX = 0;
                offsetY = 0;
            } else if (bluetoothName.startsWith("KR80")) {
                offsetX = -1.8f;
                offsetY = -0.f;
            } else {
                offsetX = 0;
                offsetY = 0;
            }
            // These two prefixes are checked after the chain and override whatever it set.
            if (bluetoothName.startsWith("PT-112DC")) {
                offsetX = 4f;
                offsetY = 0f;
            }else if(bluetoothName.startsWith("PT20")){
                offsetX = -1.3f;
                offsetY = 0f;
            }
            float gap;
            // The gap is 0 for page type 2, otherwise 1 or 2 by width; it is subtracted from a
            // positive offsetX and added otherwise, so -3.5 with gap 2 becomes -1.5, and 0 with
            // gap 2 becomes 2.
            if (cloneLabel.printInfo.PageType==2) {
                gap = 0f;
            } else {
                // bw / printScale turns the rotated pixel width back into label units; 400 pixels
                // at scale 8 is 50, above 48, giving gap 1.
                float value = bw / printScale;
                if (value > 48) {
                    gap = 1f;
                } else {
                    gap = 2f;
                }
            }
            if (offsetX > 0) {
                offsetX = offsetX - gap;
            } else {
                offsetX = offsetX + gap;
            }
            offsetY = offsetY + 0f;
        }
        float [] floatList = new float[]{offsetX, offsetY};
        return floatList;
    }

    /**
     * True only for a non-null label and a non-empty name with one of the three prefixes, when the
     * label side across the print direction, Height for directions 1 and 3 and Width otherwise,
     * exceeds 256.
     */
    protected boolean isT32WideOverflow(final Label label, final String bluetoothName){
        boolean isLargeLabel = false;
        if (null != label && !TextUtils.isEmpty(bluetoothName)) {
            if (bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT")
                    || bluetoothName.startsWith("FSC")) {
                float labelWidth = label.Width;
                if (label.printInfo.PrintDirect == 1
                        || label.printInfo.PrintDirect == 3) {
                    labelWidth = label.Height;
                }
                if (labelWidth > 256.0F) {
                    isLargeLabel = true;
                }
            }
        }
        return isLargeLabel;
    }
}
