/*
 * Sends one label page per call; on the first page of a job, when currentSeq equals printOffset +
 * 1, it first pushes density, speed and paper type, then compresses the bitmap by a factor of 8 in
 * each dimension and sends it as label instructions.
 */
package com.telrovex.app.printer;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

public class PrinterU10 extends BaseFamilyPrinter {
    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        if (currentSeq == printOffset + 1) {
            setDesityAndSpeed(false);
            setPaperType(convertPaperType(_lb.printInfo.PageType), false);
        }
        byte[] bytes = PrintUtils.generateLabelInstructions(
                PrintUtils.compressBitmap(mBitmap, mBitmap.getWidth() / 8, mBitmap.getHeight() / 8),
                convertPaperType(_lb.printInfo.PageType), totalPrintCount, currentSeq);
        sendLabelBytes(bytes, true);


    }


}
