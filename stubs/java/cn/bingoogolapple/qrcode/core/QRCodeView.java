/*
 * Stand-in for the BGAQRCode scanner library (cn.bingoogolapple.qrcode; not served by any
 * registry): the scanner view without its decoder (ZXingView adds that).
 *
 * A camera is a device, so this stand-in's "camera" is a picture that the run supplies:
 *
 *     QRCodeView.setCameraPicture(Bitmap)      // or
 *     QRCodeView.setCameraPicture(String path) // an image file, decoded when the camera looks at it
 *
 * (static, shared by every scanner view; null clears it). startCamera() "opens" the camera: the
 * view shows the picture; with no picture the Delegate gets onScanQRCodeOpenCameraError() and the
 * view keeps waiting, so a picture supplied later is still seen. startSpot()/startSpotAndShowRect()
 * start recognising: on the next main-looper turn the picture is handed to the decoder (and again
 * whenever a new picture is supplied while spotting). A successful decode stops spotting, takes the
 * picture away (the code has been read; the next scan needs a new picture) and calls
 * Delegate.onScanQRCodeSuccess(text). A picture that holds no readable code just keeps the view
 * waiting. Without a delegate nothing is consumed.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static final Object LOCK = new Object();
    private static Bitmap cameraBitmap;
    private static String cameraPath;
    private static final List<WeakReference<QRCodeView>> LIVE_VIEWS = new ArrayList<>();

    /** Test switch: the picture the "camera" sees (null: nothing in front of it). */
    public static void setCameraPicture(Bitmap picture) {
        synchronized (LOCK) {
            cameraBitmap = picture;
            cameraPath = null;
        }
        pictureChanged();
    }

    /** Test switch: an image file the "camera" sees (null: nothing in front of it). */
    public static void setCameraPicture(String imagePath) {
        synchronized (LOCK) {
            cameraBitmap = null;
            cameraPath = imagePath;
        }
        pictureChanged();
    }

    private static Bitmap currentPicture() {
        synchronized (LOCK) {
            if (cameraBitmap == null && cameraPath != null) {
                cameraBitmap = decodeFile(cameraPath);
            }
            return cameraBitmap;
        }
    }

    private static Bitmap decodeFile(String path) {
        try {
            FileInputStream in = new FileInputStream(path);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                byte[] data = bytes.toByteArray();
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void takePictureAway(Bitmap seen) {
        synchronized (LOCK) {
            if (cameraBitmap == seen) {
                cameraBitmap = null;
                cameraPath = null;
            }
        }
    }

    private static void pictureChanged() {
        List<QRCodeView> views = new ArrayList<>();
        synchronized (LOCK) {
            Iterator<WeakReference<QRCodeView>> it = LIVE_VIEWS.iterator();
            while (it.hasNext()) {
                QRCodeView view = it.next().get();
                if (view == null) {
                    it.remove();
                } else {
                    views.add(view);
                }
            }
        }
        for (QRCodeView view : views) {
            view.requestFrame();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final Paint maskPaint = new Paint();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showRect;
    private boolean barcodeStyle;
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
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskPaint.setColor(Color.argb(0x66, 0, 0, 0));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.rgb(0x00, 0xC8, 0x53));
        boxPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        synchronized (LOCK) {
            LIVE_VIEWS.add(new WeakReference<>(this));
        }
    }

    /** Returns the decoded text of the picture, or null when it holds no readable code. */
    protected abstract String processData(Bitmap picture);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
        Bitmap picture = currentPicture();
        preview.setImageBitmap(picture);
        if (picture == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
        if (spotting) {
            requestFrame();
        }
        invalidate();
    }

    /** Closes the camera: no preview, no recognising, no scan box. */
    public void stopCamera() {
        spotting = false;
        showRect = false;
        cameraOpen = false;
        handler.removeCallbacks(frame);
        framePending = false;
        preview.setImageBitmap(null);
        invalidate();
    }

    public void startSpot() {
        spotting = true;
        requestFrame();
    }

    public void startSpotAndShowRect() {
        showRect = true;
        invalidate();
        startSpot();
    }

    /** Scan box for barcodes: wide and low instead of square. */
    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        synchronized (LOCK) {
            Iterator<WeakReference<QRCodeView>> it = LIVE_VIEWS.iterator();
            while (it.hasNext()) {
                QRCodeView view = it.next().get();
                if (view == null || view == this) {
                    it.remove();
                }
            }
        }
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
        Bitmap picture = currentPicture();
        preview.setImageBitmap(picture);
        if (picture == null || delegate == null) {
            return;
        }
        String result = processData(picture);
        if (result != null && spotting && delegate != null) {
            spotting = false;
            takePictureAway(picture);
            delegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!cameraOpen || !showRect || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int boxWidth = barcodeStyle ? (int) (w * 0.8f) : (int) (Math.min(w, h) * 0.6f);
        int boxHeight = barcodeStyle ? boxWidth / 3 : boxWidth;
        box.set((w - boxWidth) / 2, (h - boxHeight) / 2, (w + boxWidth) / 2, (h + boxHeight) / 2);
        canvas.drawRect(0, 0, w, box.top, maskPaint);
        canvas.drawRect(0, box.bottom, w, h, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, maskPaint);
        canvas.drawRect(box, boxPaint);
    }
}
