package com.telrovex.app.attributes;

/**
 * Saved defaults of the label (DetaultLabelInfo); no default is read from it yet.
 */
public class LabelAttributes extends BaseAttributes {
}
