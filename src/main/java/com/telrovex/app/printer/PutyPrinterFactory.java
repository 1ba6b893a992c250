/*
 * Chooses the printer implementation for the current model. The model is looked up by the saved
 * Bluetooth name when one is set, and by series id otherwise. Its agreement type then selects the
 * PutyBasePrinter subclass, and any unmatched type falls back to PrinterIndustryDefault.
 */
package com.telrovex.app.printer;

import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.printer.PrinterFactory;
import com.telrovex.sdk.utils.LogUtils;

public class PutyPrinterFactory implements PrinterFactory {

    @Override
    public BasePrinter createPrinter() {
        String bluethoothName = SharePreUtil.getBluetoothName();

        ModelBase modelBase;
        if(!TextUtils.isEmpty(bluethoothName)) {
            modelBase = StaticVariable.getModelByBluetoothName();
        } else {
            modelBase = StaticVariable.getModelBaseBySeriesId();
        }
        // A null agreement becomes "" so the string switch does not throw and falls to the default
        // branch.
        String agreement = modelBase.getAgreementType();
        if(agreement == null) {
            agreement = "";
        }
        LogUtils.i("agreement:"+agreement+",bluethoothName:"+bluethoothName);
        PutyBasePrinter resultPrinter;
        switch (agreement) {
            case "Q1":
                // Models with agreement "Q1" are split by the model's Bluetooth name: a name
                // starting with "U20" gets PrinterU20, any other gets PrinterQ1.
                if(modelBase.getBluetoothName().startsWith("U20")) {
                    resultPrinter = new PrinterU20();
                } else {
                    resultPrinter = new PrinterQ1();
                }
                break;
            case "U20":
                resultPrinter = new PrinterU20();
                break;
            case "PT20":
                resultPrinter = new PrinterQ20();
                break;
            case "PT26":
                resultPrinter = new PrinterPT26Pro();
                break;
            case "P800":
            // Both agreement strings share one implementation.
            case "P900":
                resultPrinter = new TubeBasePrinterImpl();
                break;
            case "QR":
                resultPrinter = new PrinterPT801();
                break;
            case "PT-210E":
                resultPrinter = new Printer210E();
                break;
            case "PT-29EU":
                resultPrinter = new Printer29EU();
                break;
            case "PT-50DC":
                resultPrinter = new Printer50DC();
                break;
            case "PT-60DC":
                resultPrinter = new Printer60DC();
                break;
            case "PT-66DC":
                resultPrinter = new Printer66DC();
                break;
            case "PT-68DC":
                resultPrinter = new Printer68DC();
                break;
            case "PT-80DC":
                resultPrinter = new Printer80DC();
                break;
            case "PT-82DC":
                resultPrinter = new Printer82DC();
                break;
            case "PT-86DC":
                resultPrinter = new Printer86DC();
                break;
            case "PT-112DC":
                resultPrinter = new Printer112DC();
                break;
            case "P5800":
                resultPrinter = new Printer5800();
                break;
            case "T6000AC":
                resultPrinter = new PrinterT6000ac();
                break;
            case "T3200":
                resultPrinter = new PrinterT3200();
                break;
            case "T3280":
                resultPrinter = new PrinterT3280();
                break;
            case "T320PLUS":
                resultPrinter = new PrinterT320plus();
                break;
            default:
                LogUtils.i("other type:"+agreement);
                //工业打印机
                resultPrinter = new PrinterIndustryDefault();
                break;
        }

        return resultPrinter;
    }
}
