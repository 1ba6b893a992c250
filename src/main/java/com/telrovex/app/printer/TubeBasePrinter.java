package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.PrintUtils;

/**
 * Base of the tube (sleeve) printers: the settings a tube job adds to a label job (consumable
 * spec, half-cut method and depth, the 6/9 underline) and the commands that send them. Like the
 * other settings of BasePrinter (setDesityAndSpeed, setPaperType), each is one command to the
 * printer, waited on for up to 2 s when asked to.
 */
public abstract class TubeBasePrinter extends PutyBasePrinter {
    protected int consumablesTypeSpec;
    protected int halfCutMethod;
    protected int halfCutDepth;
    protected boolean isSixNineLine;

    protected void setDensity(boolean isSleep) {
        // A negative des means no density command is sent.
        if (des >= 0) {
            PrintUtils.setPrintDesityEsc(des, isSleep, dataSendUtil);
        }
    }

    protected void setHalfCutMethod(boolean isSleep) {
        PrintUtils.setHalfCutMethodEsc(halfCutMethod, isSleep, dataSendUtil);
    }

    protected void setHalfCutDepth(boolean isSleep) {
        PrintUtils.setHalfCutDepthEsc(halfCutDepth, isSleep, dataSendUtil);
    }

    /**
     * Asks the printer for the consumable in it: two bytes, its type and its spec value.
     */
    public byte[] queryConsumablesTypeSpec() {
        // Waits up to 2000 ms for the reply.
        return sendBytesData(PrintUtils.QUERY_CONSUMABLE_TYPE_SPEC, 2000);
    }

    /**
     * Asks the printer for its print length calibration before a job.
     */
    protected void queryPrintLengthCalibration() {
        sendBytesData(PrintUtils.QUERY_PRINT_LENGTH_CALIBRATION, 2000);
    }

    /**
     * The label drawn at 8 dots per mm on white: element positions are in view pixels of
     * label.scale (mm * 8 * scale) that include the editor's outer margin, so the canvas is scaled
     * by 1 / scale and moved back by BaseDragYY.OUTER_MARGIN.
     */
    @Override
    public Bitmap createPrintBitmap(Label label) {
        // 8 dots per mm, so a 12 mm label is 96 dots. The minimum of 1 keeps createBitmap from
        // getting a zero size.
        int width = Math.max(1, Math.round(label.Width * 8));
        int height = Math.max(1, Math.round(label.Height * 8));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // A scale of 0 or less would break the 1 / scale below, so 1 is used instead.
        float scale = label.scale <= 0 ? 1f : label.scale;
        // Scale first, then translate. The translate then works in view pixels, which is the unit
        // the outer margin is in.
        canvas.scale(1f / scale, 1f / scale);
        canvas.translate(-BaseDragYY.OUTER_MARGIN, -BaseDragYY.OUTER_MARGIN);
        for (Element element : label.elements) {
            // Elements marked as not printed are skipped.
            if (element.isPrinter == 0) continue;
            // Cleared before drawing, so every element is drawn unselected.
            element.isselected = false;
            element.init();
            element.draw(canvas, false);
        }
        return bitmap;
    }

    @Override
    public Bitmap createPreviewBitmap(Label label) {
        // The preview is the same bitmap the printer gets.
        return createPrintBitmap(label);
    }
}
