package com.telrovex.app.attributes;

/**
 * Saved defaults of barcode elements (DetaultLabelInfo); no default is read from it yet.
 */
public class Barcode1dAttributes extends BaseAttributes {
}
