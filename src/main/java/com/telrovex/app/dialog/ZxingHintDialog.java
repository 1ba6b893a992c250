/*
 * Shows a dialog fragment that previews some content as plain text, as a barcode image and as a QR
 * code image, and reports taps to a listener. Callers set the content string and both bitmaps
 * before the view is created, because init copies them into the views during onCreateView. After
 * that, edits in the content field keep content current through onTextChanged. A tab tap calls the
 * listener's generate with a CODE_ constant and the root view, then highlights that tab with the
 * theme colour and turns the other two white. Cancel and confirm pass null instead of a view. With
 * no listener set, no tap changes anything.
 */
package com.telrovex.app.dialog;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;

public class ZxingHintDialog extends DialogFragment implements View.OnClickListener, TextWatcher {
    /**
     * Values passed as the type argument of generate: 1 to 3 name the tab that was tapped, and 4
     * and 5 the cancel and confirm buttons.
     */
    public static final int CODE_TEXT = 1;
    public static final int CODE_BAR_CODE = 2;
    public static final int CODE_QR_CODE = 3;
    public static final int CODE_CANCEL = 4;
    public static final int CODE_CONFIRM = 5;

    private OnHintDialogListener mListener;
    private TextView cancel, sure, tv_qr, tv_text, tv_one, et_content;
    /**
     * Holds the latest content text, set by setContent before display and replaced on each edit
     * once init has attached the watcher.
     */
    private String content = "";
    private Bitmap qrCodeBitmap,barCodeBitmap;
    /**
     * Root of the inflated layout, kept so that tab taps can hand it to generate.
     */
    View view;
    ImageView imag_layout,imag_layout_yi;
    TextView tv_layout_yi;

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }

    public Bitmap getBarCodeBitmap() {
        return barCodeBitmap;
    }

    public void setBarCodeBitmap(Bitmap barCodeBitmap) {
        this.barCodeBitmap = barCodeBitmap;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Replaces content with the field's full current text on every change, not just the
        // changed range.
        content = s.toString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Runs at the end of onCreateView, after every view has been looked up. The field text is set
     * before this dialog is added as a watcher, so this first setText does not reach
     * onTextChanged.
     */
    protected void init() {
        et_content.setText(getContent());
        imag_layout_yi.setImageBitmap(getBarCodeBitmap());
        // The text under the barcode preview is always set to the cannot-generate string, whether
        // or not a barcode bitmap was supplied.
        tv_layout_yi.setText(R.string.cannot_generate_one_dimensional_code);
        imag_layout.setImageBitmap(getQrCodeBitmap());
        et_content.addTextChangedListener(this);
    }

    /**
     * Must be called before the user taps. Otherwise every tap is ignored, including the tab
     * highlighting.
     */
    public void setOnHintDialogListener(OnHintDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and the Holo light min-width theme sets
        // the window look.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_zxing_hint, container);
        tv_qr = (TextView) view.findViewById(R.id.tv_qr);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        // The text tab starts highlighted, the same state a tap on tv_text produces.
        tv_text.setBackgroundResource(R.color.theme_light);
        tv_one = (TextView) view.findViewById(R.id.tv_one);
        et_content = (TextView) view.findViewById(R.id.et_content);

        cancel = (TextView) view.findViewById(R.id.cancel);
        sure = (TextView) view.findViewById(R.id.sure);
        imag_layout = view.findViewById(R.id.imag_layout);
        tv_layout_yi = view.findViewById(R.id.tv_layout_yi);
        imag_layout_yi = view.findViewById(R.id.imag_layout_yi);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        tv_qr.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        // init depends on et_content, imag_layout, imag_layout_yi and tv_layout_yi, so it must
        // stay after these lookups.
        init();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel and confirm only notify the listener with a null view; the dialog does
                // not dismiss itself here.
                if (mListener != null) mListener.generate(CODE_CANCEL, null);
                break;
            case R.id.sure:
                if (mListener != null) mListener.generate(CODE_CONFIRM, null);
                break;
            case R.id.tv_text:
                if (mListener != null) {
                    // The highlight changes only after generate returns, so an exception thrown by
                    // the listener leaves the old tab selected.
                    mListener.generate(CODE_TEXT, view);
                    tv_text.setBackgroundResource(R.color.theme_light);
                    tv_one.setBackgroundResource(R.color.white);
                    tv_qr.setBackgroundResource(R.color.white);
                }
                break;
            case R.id.tv_one:
                if (mListener != null) {
                    mListener.generate(CODE_BAR_CODE, view);
                    tv_text.setBackgroundResource(R.color.white);
                    tv_one.setBackgroundResource(R.color.theme_light);
                    tv_qr.setBackgroundResource(R.color.white);
                }
                break;
            case R.id.tv_qr:
                if (mListener != null) {
                    mListener.generate(CODE_QR_CODE, view);
                    tv_text.setBackgroundResource(R.color.white);
                    tv_one.setBackgroundResource(R.color.white);
                    tv_qr.setBackgroundResource(R.color.theme_light);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Receives every tap. type is one of the CODE_ constants, and view is the dialog's root for
     * tab taps and null for cancel and confirm.
     */
    public interface OnHintDialogListener {
        void generate(int type, View view);
    }
}
