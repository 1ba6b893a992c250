/*
 * Attaches a watcher to the given field that filters each edit through a regular expression, trims
 * the result and writes it back with the cursor at the end whenever it differs from what was
 * typed.
 */
package com.telrovex.app.uitls;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextControlUtil {

    public TextControlUtil(EditText etCount) {
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etCount.getText().toString();
                // 匹配非数字字符
                Pattern p = Pattern.compile("[^[0-9]*]");
                // 去除匹配到的字符
                Matcher m = p.matcher(text);
                String str = m.replaceAll("");
                str = str.trim();
                // Writing back only on a difference stops the loop: setText fires onTextChanged
                // again, but the second pass sees text that already equals its filtered form.
                if (!text.equals(str)) {
                    etCount.setText(str);
                    etCount.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
