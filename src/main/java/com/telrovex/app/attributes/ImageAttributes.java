package com.telrovex.app.attributes;

/**
 * Saved defaults of image elements (DetaultLabelInfo); no default is read from it yet.
 */
public class ImageAttributes extends BaseAttributes {
}
