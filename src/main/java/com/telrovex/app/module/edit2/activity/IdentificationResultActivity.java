/*
 * Shows passed-in text in an editable field and lets the user keep it as plain text, a
 * one-dimensional barcode or a QR code. Pressing the settings button builds a ZxingHintDialog with
 * the trimmed text, a composed barcode image when the text qualifies, and a QR image. The dialog
 * reports each choice through zxingDialogClick, which toggles the dialog's previews and records
 * the chosen type. Confirming returns RESULT_OK with the type under Element_Type and the text
 * under EXTRA_CONTENT. isBarCodeCorrect and elementType carry state from building the dialog to
 * handling its callbacks.
 */
package com.telrovex.app.module.edit2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.ZxingHintDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.sdk.utils.LogUtils;

public class IdentificationResultActivity extends BKBaseActivity {

    /**
     * Key for both the incoming text and the returned text.
     */
    public static final String EXTRA_CONTENT = "Identification_Content";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    @BindView(R.id.tv_break_settings)
    TextView tvSettings;

    @BindView(R.id.view_title)
    View viewTitle;

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * True only when the latest dialog build produced a barcode image. Both the bar-code preview
     * and confirm check it.
     */
    private boolean isBarCodeCorrect = false;

    /**
     * The type last chosen in the dialog. It starts as CODE_TEXT, so confirming without picking a
     * type returns plain text.
     */
    private int elementType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_indentification_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.identification_result);
        tvSettings.setVisibility(View.VISIBLE);
        tvSettings.setText(R.string.sure);
        viewTitle.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        String infoContent = getIntent().getStringExtra(EXTRA_CONTENT);
        // A missing or empty extra makes the activity finish, since there is nothing to encode.
        if (TextUtils.isEmpty(infoContent)) {
            finish();
        }
        etContent.setText(infoContent);
        elementType = ZxingHintDialog.CODE_TEXT;
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_break_settings:
                showZxingHintDialog();
                break;
        }
    }

    /**
     * 根据需求生成二维码和一维码
     */
    private void showZxingHintDialog() {
        // Reset so that an earlier success cannot hide a barcode that this build skips or fails to
        // make.
        isBarCodeCorrect = false;
        String content = etContent.getText().toString().trim();
        ZxingHintDialog zxingHintDialog = new ZxingHintDialog();
        zxingHintDialog.setContent(content);
        if (!content.contains("://")) {//链接原则上不生成条形码
            try {
                // Length equals byte count only when every char encodes to one byte in the default
                // charset. For example, "AB12" is 4 chars and 4 bytes, while a two-character
                // Chinese string is 6 bytes in UTF-8 and is skipped.
                if (content.length() == content.getBytes().length) {//不包含中文字符才去生成条形码
                    // Set before the bitmap is built; the catch below clears it again if building
                    // or drawing fails.
                    isBarCodeCorrect = true;
                    Bitmap barCodeBitmap = B1d.create1DImage(content, 400, 200, BarcodeFormat.CODE_128, 0);

                    int bwidth = 400;
                    int bheight = 200;

                    // Height of the top band the barcode is squeezed into; the lower half of the
                    // 200-pixel image holds the text.
                    int newh = 100;

                    Bitmap codeBitmap = Bitmap.createBitmap(bwidth, bheight, Bitmap.Config.ARGB_4444);

                    Canvas canvas = new Canvas(codeBitmap);

                    //条码缩放到上半部分
                    Rect barCodeRect = new Rect(0, 0, barCodeBitmap.getWidth(), barCodeBitmap.getHeight());
                    RectF newRect = new RectF(0, 0, bwidth, newh);
                    canvas.drawBitmap(barCodeBitmap, barCodeRect, newRect, null);

                    //构建画笔
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(30);

                    //绘制文字
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float textWidth = getContentWidth(paint, content);
                    float textHeight = fontMetrics.bottom - fontMetrics.top;

                    //内容位置
                    float textStartX = (bwidth - textWidth) / 2;
                    // Centres the text in the 400-pixel width, so a width of 120 starts at 140.
                    // Text wider than 400 would get a negative start, so it is pinned to the left
                    // edge and the part past 400 pixels falls outside the bitmap.
                    if (textStartX < 0) {
                        textStartX = 0;
                    }
                    // The baseline sits one full line height (bottom minus top) below the
                    // 100-pixel band, so the glyphs land under the barcode.
                    canvas.drawText(content, textStartX, 100 + textHeight, paint);

                    zxingHintDialog.setBarCodeBitmap(codeBitmap);
                }
            } catch (Exception e) {
                isBarCodeCorrect = false;
                LogUtils.e(e.getMessage());
            }
        }
        // The QR image is attempted for any content, including links and non-ASCII text. If
        // building it fails, the dialog still opens without a QR image.
        try {
            Bitmap qrCodeBitmap = B2d.create2DImage(content, 500, 500, BarcodeFormat.QR_CODE,
                    "utf-8", 4, ErrorCorrectionLevel.M, false, 0);
            zxingHintDialog.setQrCodeBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback captures this dialog so that zxingDialogClick can change its views and
        // dismiss it.
        zxingHintDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {
            @Override
            public void generate(int elementTypeIn, View view) {
                zxingDialogClick(elementTypeIn, view, zxingHintDialog);
            }
        });
        zxingHintDialog.show(getFragmentManager(), "ZxingHintDialog");
    }

    private void zxingDialogClick(int elementTypeIn, View view, ZxingHintDialog
            zxingHintDialog) {
        switch (elementTypeIn) {
            case ZxingHintDialog.CODE_TEXT:
                elementType = elementTypeIn;
                view.findViewById(R.id.et_content).setVisibility(View.VISIBLE);
                view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                break;
            // If no barcode was built, choosing bar code shows a warning and reveals the text
            // placeholder instead of the image.
            case ZxingHintDialog.CODE_BAR_CODE:
                elementType = elementTypeIn;
                view.findViewById(R.id.et_content).setVisibility(View.GONE);
                if (isBarCodeCorrect) {
                    view.findViewById(R.id.imag_layout_yi).setVisibility(View.VISIBLE);
                } else {
                    TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                    view.findViewById(R.id.tv_layout_yi).setVisibility(View.VISIBLE);
                }
                view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                break;
            case ZxingHintDialog.CODE_QR_CODE:
                elementType = elementTypeIn;
                view.findViewById(R.id.et_content).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout).setVisibility(View.VISIBLE);
                break;
            case ZxingHintDialog.CODE_CONFIRM:
                saveEditContentType(zxingHintDialog);
                break;
            case ZxingHintDialog.CODE_CANCEL:
                zxingHintDialog.dismiss();
                break;
        }
    }

    private void saveEditContentType(ZxingHintDialog zxingHintDialog) {
        // Returning here leaves the dialog open, so the user can choose another type.
        if (elementType == ZxingHintDialog.CODE_BAR_CODE && !isBarCodeCorrect) {
            TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
            return;
        }
        zxingHintDialog.dismiss();
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        // The returned text is read again from the activity's field and trimmed; it is not taken
        // from what the dialog received.
        returnIntent.putExtra("Element_Type", elementType);
        returnIntent.putExtra(EXTRA_CONTENT, etContent.getText().toString().trim());
        FinishActivityManager.getManager().finishActivity(IdentificationResultActivity.this);
    }

    /**
     * Sums the widths of the characters, each measured on its own. Returns 0 for a null paint or
     * empty text, which the caller then centres at x = 200.
     */
    private float getContentWidth(Paint myTextPaint, String content) {
        float width = 0;
        if (myTextPaint != null && !TextUtils.isEmpty(content)) {
            char[] charArray = content.toCharArray();
            for (char c : charArray) {
                String s = String.valueOf(c);
                width += myTextPaint.measureText(s);
            }
        }

        return width;
    }
}
