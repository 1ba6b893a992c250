package com.telrovex.app.attributes;

/**
 * Saved defaults of a new box: line width in mm and shape (rectMode as the elements' lineType:
 * 0 rectangle, 1 rounded rectangle, 2 ellipse, 3 circle). The defaults are the elements' own.
 */
public class RectAttributes extends BaseAttributes {

    public float lineWidth = 0.3f;

    /**
     * 1 draws a rounded rectangle; valid shapes run 0 to 3.
     */
    public int rectMode = 1;
}
