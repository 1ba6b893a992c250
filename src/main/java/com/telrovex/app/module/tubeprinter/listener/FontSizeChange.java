package com.telrovex.app.module.tubeprinter.listener;

import com.telrovex.app.view.stv.core.Element;

/**
 * Told when an element's font size has changed and its box has been resized to fit.
 */
public interface FontSizeChange {
    /**
     * Called after the resize, so the element's box already fits the new font size.
     */
    void onChanged(Element element);
}
