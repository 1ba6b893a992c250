package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;

import java.io.Serializable;

/**
 * Same as the logo element except for type 17, set after the parent constructor so it overrides
 * whatever type the parent assigned.
 */
public class SymbolTubeElement extends LogoTubeElement implements Serializable {
    public SymbolTubeElement(Context context, Bitmap bitmap, float left, float top, String imagePath, TubeLabel lb) {
        super(context, bitmap, left, top, imagePath, lb);
        type = 17;
    }

    public SymbolTubeElement(Context context, Bitmap bitmap, float left, float top, TubeLabel lb) {
        super(context, bitmap, left, top, lb);
        type = 17;
    }
}
