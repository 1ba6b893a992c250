/*
 * A centred popup shows one scanned string as text, a Code 128 barcode or a QR code, chosen with a
 * radio group. Both images are generated once in initViews: the barcode only when
 * BarCodeRegexUtils accepts the text, the QR code only when the text is non-empty. Selecting a
 * format shows one child of layoutContent, or the error hint when that image is missing. OK
 * refuses while the hint is showing; otherwise it reports the format code with the text and
 * closes.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogScanResultBinding;
import com.telrovex.app.module.tubeprinter.utils.BarCodeRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.BarCodeUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

public class ScanResultDialog extends CenterPopupView implements View.OnClickListener {
    private DialogScanResultBinding binding;
    private String scanText;
    private Bitmap barCodeBitmap;
    private Bitmap QRCodeBitmap;
    private onClickListener onClickListener;
    /**
     * Pixel sizes from dimension resources; the barcode uses both, and the QR code uses the
     * smaller as its square side.
     */
    private int width;
    private int height;

    public void setOnClickListener(ScanResultDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only the text is stored here; views and images are built in onCreate.
     */
    public ScanResultDialog(@NonNull Context context, String content) {
        super(context);
        this.scanText = content;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogScanResultBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    private void initViews() {
        // The text radio is checked before initListener attaches the change listener, so the text
        // view has to be shown directly here.
        binding.rdbText.setChecked(true);
        showContentById(R.id.tvScanText);
        binding.tvScanText.setText(scanText);

        width = getContext().getResources().getDimensionPixelOffset(R.dimen._200dp);
        int textSize = getContext().getResources().getDimensionPixelOffset(R.dimen._10sp);
        height =  getContext().getResources().getDimensionPixelOffset(R.dimen._50dp);

        if (BarCodeRegexUtils.isBarCode128(scanText)){
            try {
                // If generation throws, barCodeBitmap stays null and the barcode option later
                // shows the error hint.
                barCodeBitmap = BarCodeUtils.Create128DCode(scanText, width, height, textSize);
            } catch (Exception e) {
                e.printStackTrace();
                TubeToast.debugShow("生成一维码错误：" + e.getMessage());
            }
        }

        if (!TextUtils.isEmpty(scanText)) {
            int QRHeight = Math.min(width, height);
            // A square QR code with side min(width, height), black on transparent, with no logo.
            QRCodeBitmap = QRCodeEncoder. syncEncodeQRCode(scanText, QRHeight, Color.BLACK, Color.TRANSPARENT, null);
        }
    }

    private void initListener() {
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 条码或二维码无法生成时显示错误提示
                int showViewId = R.id.tvErrorHint;
                switch (checkedId) {
                    case R.id.rdbText:
                        binding.tvScanText.setText(scanText);
                        showViewId = R.id.tvScanText;
                        break;
                    case R.id.rdbBarCode:
                        if (barCodeBitmap != null) {
                            Glide.with(getContext())
                                    .load(barCodeBitmap)
                                    .into(binding.imgBarCode);
                            showViewId = R.id.imgBarCode;
                        }
                        break;
                    case R.id.rdbQRCode:
                        if (QRCodeBitmap != null) {
                            Glide.with(getContext())
                                    .load(QRCodeBitmap)
                                    .into(binding.imgQRCode);
                            showViewId = R.id.imgQRCode;
                        }
                        break;
                    default:
                        // An unknown id matches no child, so every child of layoutContent is
                        // hidden.
                        showViewId = 0;
                        break;
                }
                showContentById(showViewId);
            }
        });
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    /**
     * Shows only the direct child whose id equals viewId and sets every other child to GONE.
     */
    private void showContentById(int viewId) {
        ViewGroup layoutContent = binding.layoutContent;
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            View childAt = layoutContent.getChildAt(i);
            if (childAt.getId() == viewId) {
                childAt.setVisibility(VISIBLE);
            } else {
                childAt.setVisibility(GONE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_scan_result;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                // A visible hint means the chosen format could not be generated.
                if (binding.tvErrorHint.getVisibility() == VISIBLE) {
                    TubeToast.show(R.string.hint_content_non_conformance);
                } else {
                    if (onClickListener != null) {
                        // 1 is text, 2 is barcode, anything else is reported as 3 (QR code).
                        int type = binding.rdbText.isChecked() ? 1 : binding.rdbBarCode.isChecked() ? 2 : 3;
                        onClickListener.onClick(type, scanText);
                    }
                    // The popup closes even when no listener is set.
                    dismiss();
                }
                break;
        }
    }

    /**
     * type is the code from onClick: 1 text, 2 barcode, 3 QR code.
     */
    public interface onClickListener {
        void onClick(int type, String ScanContent);
    }
}
