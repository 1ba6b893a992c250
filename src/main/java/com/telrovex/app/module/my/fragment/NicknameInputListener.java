/*
 * Checks the text confirmed in a TagAttributeInputDialog before asking MyFragment to change the
 * nickname. Empty input shows the R.string.standard toast, and input equal to the nickname
 * currently shown is ignored.
 */
package com.telrovex.app.module.my.fragment;

import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

class NicknameInputListener implements TagAttributeInputDialog.OnInputDialogComfirm {

    private final MyFragment myFragment;

    NicknameInputListener(MyFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void onInputDialogComfirm(String string) {
        if (TextUtils.isEmpty(string)) {
            TubeToast.show(myFragment.getString(R.string.standard));
            return;
        }
        // The shown text is trimmed but the input is not, so input with surrounding spaces counts
        // as different.
        if (string.equals(myFragment.tvLoginType.getText().toString().trim())) {
            return;
        }
        myFragment.changeNickname(string);
    }

}
