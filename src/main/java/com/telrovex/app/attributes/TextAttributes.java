package com.telrovex.app.attributes;

/**
 * Saved defaults of text elements (DetaultLabelInfo); no default is read from it yet.
 */
public class TextAttributes extends BaseAttributes {
}
