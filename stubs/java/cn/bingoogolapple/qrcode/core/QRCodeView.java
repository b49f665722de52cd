/*
 * Stand-in for the BGAQRCode scanner library (cn.bingoogolapple.qrcode; not served by any
 * registry): the scanner view without its decoder (ZXingView adds that).
 *
 * A camera is a device, so this stand-in's "camera" is a picture that the run supplies before the
 * scanner looks: QRCodeView.setCameraPicture(Bitmap) (static, shared by every scanner view; null
 * clears it). startCamera() "opens" the camera: the view shows the picture; with no picture the
 * Delegate gets onScanQRCodeOpenCameraError(). startSpot()/startSpotAndShowRect() start
 * recognising: on the next main-looper turn the picture is handed to the decoder. A successful
 * decode stops spotting, takes the picture away (the code has been read; the next scan needs a new
 * picture) and calls Delegate.onScanQRCodeSuccess(text). A picture that holds no readable code
 * just keeps the view waiting. Without a delegate nothing is consumed. No scan box is drawn.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static Bitmap cameraBitmap;

    /** Test switch: the picture the "camera" sees (null: nothing in front of it). */
    public static void setCameraPicture(Bitmap picture) {
        cameraBitmap = picture;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean framePending;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            framePending = false;
            processFrame();
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Returns the decoded text of the picture, or null when it holds no readable code. */
    protected abstract String processData(Bitmap picture);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
        preview.setImageBitmap(cameraBitmap);
        if (cameraBitmap == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
        if (spotting) {
            requestFrame();
        }
    }

    /** Closes the camera: no preview, no recognising. */
    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
        handler.removeCallbacks(frame);
        framePending = false;
        preview.setImageBitmap(null);
    }

    public void startSpot() {
        spotting = true;
        requestFrame();
    }

    /** Starts recognising; the stand-in draws no scan box. */
    public void startSpotAndShowRect() {
        startSpot();
    }

    /** The barcode scan box's shape: nothing to change, as no scan box is drawn. */
    public void changeToScanBarcodeStyle() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void requestFrame() {
        if (!framePending) {
            framePending = true;
            handler.post(frame);
        }
    }

    private void processFrame() {
        if (!cameraOpen || !spotting) {
            return;
        }
        preview.setImageBitmap(cameraBitmap);
        if (cameraBitmap == null || delegate == null) {
            return;
        }
        String result = processData(cameraBitmap);
        if (result != null) {
            spotting = false;
            cameraBitmap = null;
            delegate.onScanQRCodeSuccess(result);
        }
    }
}
