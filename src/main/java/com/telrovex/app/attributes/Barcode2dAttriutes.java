package com.telrovex.app.attributes;

/**
 * Saved defaults of a new 2D code: encode (the elements' encoding), blankSpace (quiet zone) and
 * errorCorrectionLevel (0 7%, 1 15%, 2 25%, 3 30%). The defaults are those of Property.
 */
public class Barcode2dAttriutes extends BaseAttributes {

    public int encode = 0;

    public int blankSpace = 0;

    /**
     * 1 selects the 15% level; valid levels run 0 to 3.
     */
    public int errorCorrectionLevel = 1;
}
