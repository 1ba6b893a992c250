/*
 * A `LogoTubeElement` whose only change is the element type code 17. Each constructor forwards to
 * the parent's matching constructor and then overwrites `type`.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;

import java.io.Serializable;

public class SymbolTubeElement extends LogoTubeElement implements Serializable {
    public SymbolTubeElement(Context context, Bitmap bitmap, float width, float height, String imagePath, TubeLabel lb) {
        super(context, bitmap, width, height, imagePath, lb);
        type = 17;
    }

    public SymbolTubeElement(Context context, Bitmap bitmap, float width, float height, TubeLabel lb) {
        super(context, bitmap, width, height, lb);
        type = 17;
    }
}
