// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core): the camera scanner view. There is no
// camera here: what the camera "sees" is a setting, the System property "scan.stub.code". Once
// the camera is started and spotting starts, the view reports that code to the delegate on the
// main thread and stops spotting (as after a real hit); without the setting nothing is found.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public static final String CODE_PROPERTY = "scan.stub.code";
    private static final long SPOT_DELAY = 500;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private final View preview;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;

    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            if (!cameraOpen || !spotting) {
                return;
            }
            String code = System.getProperty(CODE_PROPERTY);
            if (code == null) {
                return;
            }
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(code);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new View(context);
        preview.setBackgroundColor(Color.BLACK);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /**
     * This only marks the camera open and arms the property check. Unlike BGAQRCode, no camera is
     * opened, so onScanQRCodeOpenCameraError and onCameraAmbientBrightnessChanged are never
     * called.
     */
    public void startCamera() {
        cameraOpen = true;
        scheduleSpot();
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
        flashlightOn = false;
    }

    public void startSpot() {
        spotting = true;
        scheduleSpot();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spot);
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(VISIBLE);
    }

    /**
     * This only records a flag, whereas BGAQRCode's view switches on the camera's torch.
     */
    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void scheduleSpot() {
        handler.removeCallbacks(spot);
        if (cameraOpen && spotting) {
            handler.postDelayed(spot, SPOT_DELAY);
        }
    }
}
