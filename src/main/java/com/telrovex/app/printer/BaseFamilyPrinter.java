/*
 * Renders a Label into an Android bitmap for preview or printing, and provides the shared
 * cache-aware data sending and calibration for a family of printers. createBitmap clones the label
 * and rescales every element from editor scale into dots at printDpi. It then derives the
 * printable length and paints the background images and elements. In print mode it also crops,
 * scales and rotates the result per printer subclass and applies a per-model offset.
 * sendDataByCache sends chunks in batches sized by the printer's reported free cache, and
 * calibrate runs paper setup and the calibration command on a PrintThread, relaying status through
 * refreshUI; subclasses may override is8F, which changes cache polling and target heights.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.util.List;

public abstract class BaseFamilyPrinter extends PutyBasePrinter {

    private static final String TAG = "BaseFamilyPrinter";

    @Override
    public Bitmap createPreviewBitmap(Label label) {
        // Preview and print both render at 8 dots per label unit; only the isPrint flag differs,
        // so preview keeps the label background image while print starts white and is then
        // cropped, scaled and rotated.
        return createBitmap(label, 8.0f, false);
    }

    @Override
    public Bitmap createPrintBitmap(Label label) {
        return createBitmap(label, 8.0f, true);
    }

    /**
     * printDpi is dots per label unit: Width and Height multiplied by it give pixel sizes. Returns
     * the composed bitmap, which in print mode is already rotated and offset for the printer.
     */
    public Bitmap createBitmap(Label o, float printDpi, boolean isPrint) {
        String bluetoothName = SharePreUtil.getBluetoothName();
        Label b_label = null;
        try {
            b_label = o.clone();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG,""+e);
        }
        //适合尺寸打印
        float toAdaptiveArea = BigDecimalUtils.div(printDpi, BigDecimalUtils.mul(b_label.scale, 8.0f));
        // toAdaptiveArea (computed above) converts editor coordinates to print dots. For example,
        // label scale 2 with printDpi 8 gives 8/(2*8)=0.5, so an element at left 100 editor pixels
        // lands near 50 dots once the outer margin is removed. The clone's scale then becomes
        // printDpi/8, which is 1 at 8.
        b_label.scale = BigDecimalUtils.div(printDpi, 8.0f);
        for (Element e : b_label.elements) {
            // Editing flags are reset on each element before layout; isShow is switched off again
            // just before drawing.
            e.isShow = true;
            e.isselected = false;
            e.iszoom = false;
            if(e.type == 5){
                ((TableFamilyElement)e).callarray = "";
            }

            // The editor's outer margin is subtracted before scaling, so an element sitting on
            // that margin maps to the bitmap's 0 edge.
            e.left = (e.left - BaseDragYY.OUTER_MARGIN) * toAdaptiveArea;
            e.top = (e.top - BaseDragYY.OUTER_MARGIN) * toAdaptiveArea;

            // Rects and images are rounded up to whole pixels (10.3 becomes 11), while other
            // elements keep fractional sizes.
            if(e instanceof RectFamilyElement || e instanceof ImageFamilyElement){
                e.width = (float) Math.ceil(e.width * toAdaptiveArea);
                e.height = (float) Math.ceil(e.height * toAdaptiveArea);
            }else{
                e.width = e.width * toAdaptiveArea;
                e.height = e.height * toAdaptiveArea;
            }
            // Each element takes the clone's new scale before setFontSize runs, so the font size
            // follows the print scale.
            e.scale = b_label.scale;
            e.setFontSize();
        }
        float printLength;
        RectF imageEditRectF = b_label.getMarginsForFamily();
        // With fixedLength 0 the length is derived from content: the far edge of the elements plus
        // paddings and edit-area margins, converted from dots back to label units.
        if (0 == b_label.fixedLength) {
            Rect length = b_label.getPaddingsForFamily();
            // Paddings are scaled into dots like element positions and truncated to int.
            length.set((int)(length.left * toAdaptiveArea),(int)(length.top * toAdaptiveArea),(int)(length.right * toAdaptiveArea),(int)(length.bottom * toAdaptiveArea));
            float lengthDots=0;
            if(b_label.elements.size()>0){
                // PrintDirect 0 measures the length along x using the rightmost element edge; any
                // other direction measures along y using the lowest bottom edge. In both cases
                // length.right is the padding added.
                if(b_label.printInfo.PrintDirect==0){
                    float right = 0;
                    for ( Element e: b_label.elements ) {
                        //区分标签
                        if (e.type == 16) continue;
                        // Elements of type 16 are skipped by the check above, so they never
                        // stretch the length.
                        right = Math.max((e.left+e.width), right);
                    }
                    // Example: a rightmost edge of 300 dots, right padding 16 and right margin 8
                    // give 324 dots, which is 40.5 units at printDpi 8.
                    lengthDots = (right + length.right) + imageEditRectF.right;
                }else{
                    float bottom = 0;
                    for ( Element e: b_label.elements ) {
                        //区分标签
                        if (e.type == 16) continue;
                        bottom = Math.max((e.top+e.height), bottom);
                    }
                    lengthDots = (bottom + length.right) + imageEditRectF.bottom;
                }
            }else{
                // With no elements, the length is the two margins plus both paddings along the
                // print axis.
                if(b_label.printInfo.PrintDirect==0) {
                    lengthDots = (imageEditRectF.left + (length.right + length.left)) + imageEditRectF.right;
                }else{
                    lengthDots = (imageEditRectF.top + (length.right + length.left)) + imageEditRectF.bottom;
                }
            }
            printLength = lengthDots / printDpi;
        } else {
            // A fixed length uses the label's stored Width directly.
            printLength = b_label.Width;
        }
        // A non-positive computed length falls back to Width. For any PrintDirect other than 0 the
        // axes are swapped, so the length runs vertically.
        float printW = printLength>0?printLength:b_label.Width;
        float printH = b_label.Height;
        if(b_label.printInfo.PrintDirect!=0) {
            printW = b_label.Height;
            printH = printLength>0?printLength:b_label.Width;
        }

        //元素移动
        for ( Element e: b_label.elements ) {
            // The user's move offsets, in label units, are applied in dots. Direction 0 subtracts
            // moveY from x and moveX from y; other directions add moveX to x and moveY to y.
            if(b_label.printInfo.PrintDirect==0) {
                e.left -= moveY * printDpi;
                e.top -= moveX * printDpi;
            }else{
                e.left += moveX * printDpi;
                e.top += moveY * printDpi;
            }
            // Printable elements are laid out again at the new size: text adjusts its size to the
            // scaled width, and other elements rerun init.
            if(e.isPrinter==1) {
                if(e instanceof TextFamilyElement)((TextFamilyElement)e).ajustTextSizeByWidth();
                else e.init();
            }
        }


        // Canvas pixels are label units times printDpi, truncated; for example, 40.5 x 12 units at
        // 8 gives 324 x 96.
        Bitmap editBitmap = Bitmap.createBitmap((int) (printW * printDpi), (int) (printH * printDpi), Bitmap.Config.ARGB_8888);
        Canvas editCanvas = new Canvas(editBitmap);

        //获得背景图
        Bitmap backColorBitmap = b_label.currentLabelImage;

        //打印模式下
        if (isPrint) editCanvas.drawColor(Color.WHITE);
        else {
            // In preview, a white fill is only needed when no label background will cover the
            // canvas; print always starts white.
            if (backColorBitmap == null) {
                editCanvas.drawColor(Color.WHITE);
            }
        }

        //先画背景底图
        if (!isPrint && backColorBitmap != null) {
            // For PageType 2 the background is cut to the label width in pixels, and rotated 90
            // degrees first when not in direction 0. Other page types are only rotated for
            // non-zero directions.
            if (b_label.printInfo.PageType == 2) {
                if (b_label.printInfo.PrintDirect == 0) {
                    backColorBitmap = BitmapUtils.cropBitmapX(backColorBitmap, (int) (b_label.Width * printDpi));
                } else {
                    backColorBitmap = BitmapUtils.rotatingPicture(backColorBitmap, 90);
                    backColorBitmap = BitmapUtils.cropBitmapY(backColorBitmap, (int) (b_label.Width * printDpi));
                }
            } else {
                if (b_label.printInfo.PrintDirect != 0) {
                    backColorBitmap = BitmapUtils.rotatingPicture(backColorBitmap, 90);
                }
            }
            int backColorWidth = backColorBitmap.getWidth();
            int backColorHeight = backColorBitmap.getHeight();
            Rect src = new Rect(0, 0, backColorWidth, backColorHeight);
            RectF dst = new RectF(0, 0, editBitmap.getWidth(), editBitmap.getHeight());
            // The background is stretched over the whole canvas, ignoring its own aspect ratio.
            editCanvas.drawBitmap(backColorBitmap, src, dst, null);

        }

        //绘制用户底图
        Bitmap userBackBitmap = b_label.currentEditAreaImage;
        // The user background is drawn in both modes. A plain bitmap is stretched into the canvas
        // minus the edit-area margins. A nine-patch is instead rendered at its own height with the
        // canvas aspect, then scaled up to the canvas.
        if (userBackBitmap != null) {
            int b_w = userBackBitmap.getWidth();
            int b_h = userBackBitmap.getHeight();
            Rect src1 = new Rect(0, 0, b_w, b_h);
            byte[] chunk = userBackBitmap.getNinePatchChunk();
            if (!(chunk != null && NinePatch.isNinePatchChunk(chunk))) {
                RectF dst1 = new RectF(imageEditRectF.left, imageEditRectF.top, editBitmap.getWidth() - imageEditRectF.right, editBitmap.getHeight() - imageEditRectF.bottom);
                editCanvas.drawBitmap(userBackBitmap, src1, dst1, null);
            } else {
                int bitmapWidht=0,bitmapHeight=0;
                if(b_label.printInfo.PrintDirect==0){
                    bitmapWidht = editBitmap.getWidth();
                    bitmapHeight = editBitmap.getHeight();
                }else{
                    bitmapWidht = editBitmap.getHeight();
                    bitmapHeight = editBitmap.getWidth();
                }
                // area maps canvas pixels to nine-patch pixels by height. For example, a
                // nine-patch 48 high against a canvas 96 high gives 0.5, so a margin of 8 becomes
                // 4.
                float area = (float)b_h / (float)bitmapHeight;
                float heightTemp = b_h;
                float widthTemp = bitmapWidht;
                int paddingLeftTemp = (int) Math.rint(imageEditRectF.left*area);
                int paddingTopTemp = (int) Math.rint(imageEditRectF.top*area);
                int paddingRightTemp = (int) Math.rint(imageEditRectF.right*area);
                int paddingBottomTemp = (int) Math.rint(imageEditRectF.bottom*area);


                NinePatch ninePatch = new NinePatch(userBackBitmap, chunk, null);
                // scaledWidth keeps the canvas aspect at the nine-patch's height; with b_h 48 and
                // a canvas of 324 x 96 it is 48*324/96 = 162.
                int scaledWidth = (int) (heightTemp * (widthTemp / (float) bitmapHeight));
                RectF dst1;
                if(b_label.printInfo.PrintDirect==0) {
                    dst1 = new RectF(paddingLeftTemp, paddingTopTemp, scaledWidth - paddingRightTemp, b_h - paddingBottomTemp);
                }else {
                    // When rotated, the margins turn a quarter as well: top is used on the left,
                    // right on top, bottom on the right and left at the bottom.
                    dst1 = new RectF(paddingTopTemp, paddingRightTemp, scaledWidth - paddingBottomTemp, b_h - paddingLeftTemp);
                }
                Canvas ninePathBitmapCanvas = new Canvas();
                Bitmap ninePathBitmap = Bitmap.createBitmap(scaledWidth, b_h, Bitmap.Config.ARGB_8888);
                ninePathBitmapCanvas.setBitmap(ninePathBitmap);

                if (backColorBitmap == null) {
                    ninePathBitmapCanvas.drawColor(Color.parseColor(""));
                }

                ninePatch.draw(ninePathBitmapCanvas, dst1);

                // areaY scales the rendered nine-patch back to canvas width on both axes, which is
                // 324/162 = 2 in the example.
                float areaY = widthTemp / scaledWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(areaY, areaY);
                Bitmap copyBitmap = Bitmap.createBitmap(ninePathBitmap, 0, 0, ninePathBitmap.getWidth(), ninePathBitmap.getHeight(), matrix, true);
                // As with the background, the result is cut to the label width, after a 90-degree
                // turn when not in direction 0.
                if(b_label.printInfo.PrintDirect==0) {
                    copyBitmap = BitmapUtils.cropBitmapX(copyBitmap, (int) (b_label.Width * printDpi));
                }else{
                    copyBitmap = BitmapUtils.rotatingPicture(copyBitmap, 90);
                    copyBitmap = BitmapUtils.cropBitmapY(copyBitmap, (int) (b_label.Width * printDpi));
                }
                // The nine-patch is drawn at the same move offsets as the elements, so the frame
                // and content shift together.
                if(b_label.printInfo.PrintDirect==0) {
                    editCanvas.drawBitmap(copyBitmap, -moveY * printDpi, -moveX * printDpi, null);
                }else{
                    editCanvas.drawBitmap(copyBitmap, moveX * printDpi, moveY * printDpi, null);
                }
            }
        }

        for (int i = 0; i < b_label.elements.size(); i++) {
            Element element = b_label.elements.get(i);
            // Only elements with isPrinter 1 are drawn, in list order, so later ones paint over
            // earlier ones; the element's rate is re-applied before each draw.
            if (1 == element.isPrinter) {
                element.isShow = false;
                element.rate(element.rate);
                if (isPrint) element.draw(editCanvas, true);
                else element.draw(editCanvas, false);
            }
        }

        // Print only: each printer model crops the edit-area margins as it needs, scales to its
        // target head height, then the image is rotated and shifted.
        if (isPrint) {
            int paddingL = (int) Math.rint(imageEditRectF.left);
            int paddingTopTemp = (int) Math.rint(imageEditRectF.top);
            int paddingRightTemp = (int) Math.rint(imageEditRectF.right);
            int paddingBottomTemm = (int) Math.rint(imageEditRectF.bottom);
            // This is skipped for a PageType 2 label with no user background and no elements,
            // which leaves the canvas unscaled.
            if(b_label.printInfo.PageType!=2 || userBackBitmap!=null || !b_label.elements.isEmpty()){
                float newWitdh=1,newHeight=0;
                Bitmap cropBitmap = null;
                // U10 targets min(Height, 12)*8, passed through supplement8Number. In direction 0,
                // labels taller than 12 units lose (Height-12)/2*8 rows at the top and the bottom;
                // Height 16, for example, removes 16 rows on each side.
                if(this instanceof PrinterU10){
                    newHeight = supplement8Number((int) (Math.min(12, b_label.Height) * 8));
                    if(b_label.printInfo.PrintDirect==0){
                        if(b_label.Height>12){
                            cropBitmap = Bitmap.createBitmap(editBitmap, 0, (int)((b_label.Height-12)/2 * 8), editBitmap.getWidth(),editBitmap.getHeight()-(int)((b_label.Height-12)/2 * 8)-(int)((b_label.Height-12)/2 * 8));
                        }else{
                            cropBitmap = editBitmap;
                        }
                        newWitdh = newHeight/cropBitmap.getHeight();
                    }else{
                        newWitdh = newHeight/editBitmap.getWidth();
                        cropBitmap = editBitmap;
                    }
                }else if(this instanceof PrinterQ1){
                    // Q1 targets 8*9=72, or 7.09*9 truncated to 63, before supplement8Number. In
                    // direction 0, the top and bottom margins are always cut and the left and
                    // right margins only for PageType 2. When rotated, left and right are always
                    // cut and top and bottom only for PageType 2.
                    newHeight = supplement8Number((int) ((is8F()?8:7.09f) * 9));
                    int cropWidth = editBitmap.getWidth()-paddingL-paddingRightTemp;
                    if(b_label.printInfo.PrintDirect==0) {
                        if (b_label.printInfo.PageType == 2) {
                            cropBitmap = Bitmap.createBitmap(editBitmap, paddingL, paddingTopTemp, cropWidth, editBitmap.getHeight()-paddingTopTemp-paddingBottomTemm);
                        } else {
                            cropBitmap = Bitmap.createBitmap(editBitmap, 0, paddingTopTemp, editBitmap.getWidth(), editBitmap.getHeight()-paddingTopTemp-paddingBottomTemm);
                        }
                        newWitdh = newHeight/cropBitmap.getHeight();
                    }else{
                        if (b_label.printInfo.PageType == 2) {
                            cropBitmap = Bitmap.createBitmap(editBitmap, paddingL, paddingTopTemp, cropWidth, editBitmap.getHeight()-paddingTopTemp-paddingBottomTemm);
                        } else {
                            cropBitmap = Bitmap.createBitmap(editBitmap, paddingL, 0, cropWidth, editBitmap.getHeight());
                        }
                        newWitdh = newHeight/cropBitmap.getWidth();
                    }
                }else if(this instanceof Printer210E){
                    // 210E scales labels under 9 units high to 48 pixels. Taller labels target 64,
                    // or Height*8 passed through supplement8Number when is8F. Only a 12-unit label
                    // on a non-is8F model loses margins: left and right in direction 0, top and
                    // bottom otherwise.
                    if (b_label.Height < 9) {
                        newHeight = 48;
                        cropBitmap = Bitmap.createBitmap(editBitmap, 0, 0, editBitmap.getWidth(), editBitmap.getHeight());
                        if(b_label.printInfo.PrintDirect==0){
                            newWitdh=48f/cropBitmap.getHeight();
                        }else{
                            newWitdh=48f/cropBitmap.getWidth();
                        }
                    } else {
                        newHeight = 64;
                        if(is8F()) newHeight = supplement8Number((int) (b_label.Height * 8));

                        if(b_label.printInfo.PrintDirect==0){
                            if(!is8F()&&b_label.Height==12){
                                cropBitmap = Bitmap.createBitmap(editBitmap, paddingL, 0, editBitmap.getWidth()-paddingL-paddingRightTemp, editBitmap.getHeight());
                            }else{
                                cropBitmap = Bitmap.createBitmap(editBitmap, 0, 0, editBitmap.getWidth(), editBitmap.getHeight());
                            }
                            newWitdh = newHeight/cropBitmap.getHeight();
                        }else{
                            if(!is8F()&&b_label.Height==12){
                               cropBitmap = Bitmap.createBitmap(editBitmap, 0, paddingTopTemp, editBitmap.getWidth(), editBitmap.getHeight()-paddingTopTemp-paddingBottomTemm);
                            }else{
                                cropBitmap = Bitmap.createBitmap(editBitmap, 0, 0, editBitmap.getWidth(), editBitmap.getHeight());
                            }
                            newWitdh = newHeight/cropBitmap.getWidth();
                        }
                    }
                }
                int newHeight2 = (int) (bluetoothName.contains("")? supplement8Number((int)(b_label.Width * 8)): (b_label.printInfo.PrintDirect==0?cropBitmap.getWidth():cropBitmap.getHeight()) * newWitdh);
                int newWitdh2 = (int) newHeight;
                // newWitdh2 holds the head-height target and newHeight2 the length; direction 0
                // swaps them because that image is still turned 90 degrees afterwards.
                if(b_label.printInfo.PrintDirect==0){
                    int temp = newHeight2;
                    newHeight2 = newWitdh2;
                    newWitdh2 = temp;
                }
                LogUtils.i("" + cropBitmap.getHeight() + "," + cropBitmap.getWidth() + ",dstHeight:" + newHeight2 + ",dstWidth:" + newWitdh2 + ",bitmapScale:" + newWitdh);
                // A crop that already has the target size is used as is; otherwise it is scaled
                // uniformly by newWitdh (for example 48/96 = 0.5).
                if(cropBitmap.getHeight()==newHeight2&&cropBitmap.getWidth()==newWitdh2){
                    editBitmap = cropBitmap;
                }else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(newWitdh, newWitdh);
                    editBitmap = Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight(), matrix, true);
                }
            }
            // Direction 0 output is turned 90 degrees; other directions pass through
            // rotatingPicture with angle 0.
            if(b_label.printInfo.PrintDirect==0){
                editBitmap = BitmapUtils.rotatingPicture(editBitmap, 90);
            }else{
                editBitmap = BitmapUtils.rotatingPicture(editBitmap, 0);
            }

            float offsetX = 0,offsetY =0;
            // With network data enabled, the first machine type matches when its name or Bluetooth
            // name, lower-cased, trimmed and with its first hyphen removed, is contained in the
            // connected device name. That match supplies the side-line offsets; with no match both
            // stay 0.
            if(AppConst.isNetworkData) {
                List<ModelBase> typeList = StaticVariable.getMachineTypeList();
                String btName = bluetoothName.trim().toLowerCase().replaceFirst("-","");
                for (int i = 0; i < typeList.size(); i++) {

                    String machineName = typeList.get(i).getName().toLowerCase().trim().replaceFirst("-","");
                    String machineBtName = typeList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-","");
                    if (btName.contains(machineName) ||
                            btName.contains(machineBtName)) {
                        offsetX = typeList.get(i).getSideLineX();
                        offsetY = typeList.get(i).getSideLineY();
                        LogUtils.i("offsetX:" + offsetX + ",offsetY:" + offsetY);
                        break;
                    }
                }
            }

            // Directions 0 and 2 shift by offsetX, and any other direction by offsetY, in dots
            // (label units times printDpi).
            if (b_label.printInfo.PrintDirect == 0) {
                editBitmap = setOffset(editBitmap, offsetX * printDpi, 0.0);
            } else if (b_label.printInfo.PrintDirect == 2) {
                editBitmap = setOffset(editBitmap, offsetX * printDpi, 0.0);
            } else {
                editBitmap = setOffset(editBitmap, offsetY * printDpi, 0.0);
            }
        }
        return editBitmap;
    }


    /**
     * Reads the printer's free cache as two bytes, low byte first: {0x10, 0x01} gives 16 + 256 =
     * 272. A null reply or any other length yields 0, which sendDataByCache treats as no room.
     */
    protected int getPrinterCacheSize(){
        int printerStateAll = 0;
        int printerStateSize = 2;
        byte[] dataR = PrintUtils.getPrinterCacheSizeEsc(dataSendUtil);
        if(dataR!=null&&dataR.length==printerStateSize){
            printerStateAll = (dataR[0]&0xFF)+(dataR[1]&0xFF)*256;
        }
        return printerStateAll;
    }
    protected void setCutPaperEsc(int cutPaperMode){
        PrintUtils.setCutPaperEsc(cutPaperMode, dataSendUtil);
    }

    /**
     * Stores the listener and replaces callback with one that posts each status change to
     * refreshUI; completion events are ignored. On a new PrintThread it sets the paper type first,
     * then sends the calibration command, then calls printComplete(false).
     */
    public void calibrate(int pageType, final OnPrintStatusListener onPrintStatusListener){
        putyOnPrintStatusListener = onPrintStatusListener;
        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(final PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean isSuccess) {

            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                //发送标签配置指令
                setPaperType(convertPaperType(pageType), false);
                dataSendUtil.calibrateQ1Esc(callback);
                printComplete(false);

            }
        });
        printThread.start();

    }
    /**
     * Each round polls the cache size until it is non-zero. For is8F this is an inner loop;
     * otherwise i-- retries the same index. It then merges up to that many non-empty chunks into
     * one buffer and sends it with the subclass's interval and package size, and canExcute is
     * checked on every poll so a stop ends the loop.
     */
    protected void sendDataByCache(byte[][] index_datachunks) {
        byte[] dataChunksTemp = new byte[0];
        for (int i = 0; i < index_datachunks.length && canExcute(); i++) {
            int printerState = 0;
            if(is8F()){
                boolean isError = true;
                while(isError&&canExcute()) {
                    printerState = getPrinterCacheSize();
                    if(printerState!=0){
                        isError = false;
                    }
                }
            }else{
                printerState = getPrinterCacheSize();
                if(printerState==0){
                    i--;
                    continue;
                }
            }

            // Example: with i=10, a cache of 4 and 12 chunks, iMax is 12, so chunks 10 and 11 are
            // merged into one send.
            int iMax = Math.min(printerState + i, index_datachunks.length);
            for (; i < iMax; i++) {
                if(index_datachunks[i]!=null&&index_datachunks[i].length>0){
                    dataChunksTemp = PrintUtils.byteMerger(dataChunksTemp, index_datachunks[i]);
                }
            }
            //回退一位，使外层循环的自增从下一个未发送的数据块继续
            i--;

            if(dataChunksTemp!=null&&dataChunksTemp.length>0){
                sendBytesData(dataChunksTemp,getTimeInterval(),getPackageSize());
                dataChunksTemp = new byte[0];
            }
        }
    }

    /**
     * Defaults to false; a subclass returning true changes cache polling in sendDataByCache and
     * the Q1 and 210E target heights.
     */
    public boolean is8F() {
        return false;
    }

}
