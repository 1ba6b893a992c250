/*
 * Shows a firmware-upgrade progress dialog that neither back press nor an outside touch can close.
 * It appears on construction and closes only through dismiss, while setProgresss updates the bar
 * and a percent label.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrovex.app.R;

public class FirmwareUpgradeDialog {

    private ProgressBar progressBar;
    private TextView tvProgress;
    private MyDialog dialog;

    public FirmwareUpgradeDialog(Context context, String title) {
        View view = View.inflate(context, R.layout.dialog_firmware_upgrade, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progress_bar);
        tvProgress = view.findViewById(R.id.tv_progress);

        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        dialog.show();
    }

    public void setProgresss(int progress) {
        // Negative values clamp to 0, but there is no upper clamp here, so 120 is passed to the
        // bar and shown as 120%.
        progress = Math.max(0, progress);
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
