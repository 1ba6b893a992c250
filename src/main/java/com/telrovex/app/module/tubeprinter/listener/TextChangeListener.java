package com.telrovex.app.module.tubeprinter.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher tied to one EditText, which it passes on to onTextChanged so one handler can serve
 * several fields.
 */
public abstract class TextChangeListener implements TextWatcher {
    /**
     * The field this watcher was added to. A TextWatcher's own callbacks do not say which field
     * changed.
     */
    private final EditText editText;

    public TextChangeListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Passes the field along so that one subclass can tell several fields apart.
        onTextChanged(editText, charSequence, i, i1, i2);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public abstract void onTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2);
}
