/*
 * Shows a text-input dialog whose title, hint, input type, allowed digits, and length limit are
 * set by the caller. The field fills with the given content shortly after the dialog appears. Two
 * full constructors do the work; the others pass null digits. The variant with a cancel callback
 * turns the cancel button into a "save as" action that also reports the text. For the two plain
 * numeric input types, the text is normalized before it is passed back.
 */
package com.telrovex.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.XEditText;

public class TagAttributeInputDialog {
    public TagAttributeInputDialog(final Context context, String title, String hint, final int inputType, String content, final int maxlength, final TagAttributeInputDialog.OnInputDialogComfirm inputDialogComfirm) {
        this(context, title, hint, inputType, null, content, maxlength, inputDialogComfirm);
    }

    public TagAttributeInputDialog(final Context context, String title, String hint, final int inputType, String content, final int maxlength, final TagAttributeInputDialog.OnInputDialogComfirm inputDialogComfirm, final TagAttributeInputDialog.OnInputDialogCancel inputDialogCancel) {
        this(context, title, hint, inputType, null, content, maxlength, inputDialogComfirm, inputDialogCancel);
    }

    /**
     * Must run on a thread with a Looper, since new Handler() binds to the calling thread's
     * looper.
     */
    public TagAttributeInputDialog(final Context context, String title, String hint, final int inputType, String digits, String content, final int maxlength, final TagAttributeInputDialog.OnInputDialogComfirm inputDialogComfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(contentView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable draws nothing, so the window's default frame is dropped and only
        // the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(hint)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(hint);
        }

        final XEditText inputField = contentView.findViewById(R.id.height_et_yy);
        StringUtils.etFilter2(inputField,context);
        // A negative inputType keeps the layout's own input type.
        if (inputType >= 0) {
            inputField.setInputType(inputType);
        }
        // A non-empty digits string limits typed characters to that set, replacing the key
        // listener chosen by the input type.
        if (!TextUtils.isEmpty(digits)) {
            inputField.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        inputField.setSingleLine(false);
        // setLines fixes both the minimum and the maximum at 4; setMinLines(1) then lowers the
        // minimum, so the field grows from 1 to 4 lines.
        inputField.setLines(4);
        inputField.setMinLines(1);
        // setFilters replaces the field's whole filter array, so any filter set on it earlier is
        // dropped when maxlength > 0; a value of 0 or less means no length limit.
        if (maxlength > 0) {
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
        }
        inputField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Delayed by 100 ms so that text, focus, cursor-at-end, and the soft keyboard are applied
        // after dialog.show() has attached the window; flag 1 is SHOW_IMPLICIT.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputField.setText(content);
                inputField.setFocusable(true);
                inputField.setFocusableInTouchMode(true);
                inputField.requestFocus();
                inputField.setSelection(inputField.length());
                InputMethodManager imm = (InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputField, 1);
            }
        }, 100L);
        TextView cancel = contentView.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, and the back key allowed by setCancelable(true), close the dialog
                // without any callback.
                dialog.dismiss();
            }
        });
        TextView sure = contentView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputDialogComfirm != null) {
                    // Normalization applies only when inputType is exactly TYPE_CLASS_NUMBER, or
                    // that with the decimal flag; other flags, such as signed, return the raw
                    // text.
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String value = inputField.getText().toString();

                        // Examples: "." becomes "0", ".5" becomes "0.5", and "5." becomes "5.0".
                        // An empty string matches none of these cases and is passed on as "".
                        if (".".equals(value)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else {
                            if (value.startsWith(".")) {
                                inputDialogComfirm.onInputDialogComfirm("0" + value);
                            } else {
                                if (value.endsWith(".")) {
                                    inputDialogComfirm.onInputDialogComfirm(value + "0");
                                } else {
                                    inputDialogComfirm.onInputDialogComfirm(value);
                                }
                            }
                        }
                    } else {
                        inputDialogComfirm.onInputDialogComfirm(inputField.getText().toString());
                    }
                }
            }
        });
        dialog.show();
    }

    public TagAttributeInputDialog(final Context context, String title, String hint, final int inputType, String digits, String content, final int maxlength, final TagAttributeInputDialog.OnInputDialogComfirm inputDialogComfirm, final TagAttributeInputDialog.OnInputDialogCancel inputDialogCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(contentView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(hint)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(hint);
        }

        final XEditText inputField = contentView.findViewById(R.id.height_et_yy);
        StringUtils.etFilter2(inputField,context);
        if (inputType >= 0) {
            inputField.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(digits)) {
            inputField.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        inputField.setSingleLine(false);
        inputField.setLines(4);
        inputField.setMinLines(1);
        if (maxlength > 0) {
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
        }
        inputField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The "unnamed template" hint overrides the hint label and shows only while the field is
        // empty.
        inputField.setHint(R.string.unnamed_template);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputField.setText(content);
                inputField.setFocusable(true);
                inputField.setFocusableInTouchMode(true);
                inputField.requestFocus();
                inputField.setSelection(inputField.length());
                InputMethodManager imm = (InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputField, 1);
            }
        }, 100L);
        final TextView cancel = contentView.findViewById(R.id.cancel);
        // In this variant the cancel button becomes "save as". It dismisses the dialog and reports
        // the normalized text through OnInputDialogCancel, not just closing.
        cancel.setText(R.string.save_as);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputDialogCancel != null) {
                    // Same numeric normalization as the confirm path, so both buttons return equal
                    // strings for the same input.
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String value = inputField.getText().toString();

                        if (".".equals(value)) {
                            inputDialogCancel.onInputDialogCancel("0");
                        } else {
                            if (value.startsWith(".")) {
                                inputDialogCancel.onInputDialogCancel("0" + value);
                            } else {
                                if (value.endsWith(".")) {
                                    inputDialogCancel.onInputDialogCancel(value + "0");
                                } else {
                                    inputDialogCancel.onInputDialogCancel(value);
                                }
                            }
                        }
                    } else {
                        inputDialogCancel.onInputDialogCancel(inputField.getText().toString());
                    }
                }
            }
        });

        TextView sure = contentView.findViewById(R.id.sure);
        // Confirm dismisses before calling back, so the callback can open another dialog without
        // the two overlapping.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (inputDialogComfirm != null) {
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String value = inputField.getText().toString();

                        if (".".equals(value)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else {
                            if (value.startsWith(".")) {
                                inputDialogComfirm.onInputDialogComfirm("0" + value);
                            } else {
                                if (value.endsWith(".")) {
                                    inputDialogComfirm.onInputDialogComfirm(value + "0");
                                } else {
                                    inputDialogComfirm.onInputDialogComfirm(value);
                                }
                            }
                        }
                    } else {
                        inputDialogComfirm.onInputDialogComfirm(inputField.getText().toString());
                    }
                }
            }
        });
        dialog.show();
    }

    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String value);
    }

    public interface OnInputDialogCancel {
        void onInputDialogCancel(String value);
    }
}
