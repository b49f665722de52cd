/*
 * A RelativeLayout for cropping a picture: a matrix-driven image view sits under an overlay view,
 * and both take the frame square from frameRect on their own size, so the dimmed edge and the crop
 * always agree. setImageUrl decodes a file with power-of-two subsampling and EXIF rotation and
 * hands the bitmap to the image view. The image view fits it at the smallest scale that covers the
 * frame, then pans and pinches it while keepFrameCovered pulls it back over the frame after each
 * change. clip() draws the image view into an offscreen bitmap and cuts out the frame square.
 */
package com.pos.distribution.manager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * Crop screen body: the picture of a file, which the user can move and pinch, under a centered
 * square frame. clip() returns the part of the picture inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    /**
     * Space between the frame and the left/right edges, in dp.
     */
    private static final int HORIZONTAL_PADDING_DP = 20;

    private final ClipZoomImageView mZoomImageView;
    private final ClipBorderView mClipBorderView;
    /**
     * In pixels, converted once at construction; frameRect subtracts it on both sides.
     */
    private final int mHorizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a display density of 3, the 20 dp come to 60 px.
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HORIZONTAL_PADDING_DP, getResources().getDisplayMetrics());
        mZoomImageView = new ClipZoomImageView(context);
        mClipBorderView = new ClipBorderView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image view is added first and the border view after it, so the shade draws on top.
        // The border view is not clickable, so touches fall through to the image view.
        addView(mZoomImageView, lp);
        addView(mClipBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Shows the picture stored at path (a file path). It is decoded no larger than the screen needs
     * and turned upright as its EXIF orientation says. A path that is no picture shows nothing.
     */
    public void setImageUrl(String path) {
        if (path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: only outWidth and outHeight are filled and no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing file or a non-image leaves the sizes unset. The method returns without
        // touching the view, so any earlier picture stays.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The floor of 1 keeps the loop below finite; with a maxSide of 0 its test would hold for
        // every sample.
        int maxSide = Math.max(Math.max(dm.widthPixels, dm.heightPixels), 1);
        int sample = 1;
        // Doubles the sample only while the halved result would still reach the screen's longer
        // side. A 4000 px side on a 1920 px screen gives 2000 ≥ 1920 and sample 2, then 1000 <
        // 1920 stops it, so 2000 px are decoded.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        // A fresh Options object, so inJustDecodeBounds is back to false and real pixels are
        // decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        mZoomImageView.setImageBitmap(bitmap);
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL. Mirrored and transposed orientations also
            // fall to the default and are not turned.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block leaves the picture as it was decoded.
            return 0;
        }
    }

    /**
     * The square under the frame as a new bitmap, or null while nothing is laid out.
     */
    public Bitmap clip() {
        int width = mZoomImageView.getWidth();
        int height = mZoomImageView.getHeight();
        RectF frame = frameRect(width, height);
        // Before layout the view has size 0, frameRect returns an empty RectF, and clip answers
        // null.
        if (frame.width() <= 0 || frame.height() <= 0) {
            return null;
        }
        Bitmap whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whole);
        // Draws the view with its current matrix, so the result is what the user sees, pan and
        // zoom included.
        mZoomImageView.draw(canvas);
        // The float frame edges are truncated to ints. On a 1080 px wide view the frame starts at
        // 60 and is 960 px wide, which stays inside the bitmap.
        Bitmap square = Bitmap.createBitmap(whole, (int) frame.left, (int) frame.top,
                (int) frame.width(), (int) frame.height());
        // createBitmap may hand back its source when the crop covers all of it, and recycling it
        // then would free the result.
        if (square != whole) {
            whole.recycle();
        }
        return square;
    }

    /**
     * The frame: a square as wide as the view less the padding, centered vertically.
     */
    private RectF frameRect(int width, int height) {
        // The side is also limited by the height. At 1080×1920 with 60 px padding, side = min(960,
        // 1920) = 960, left 60, top 480. At 1920×1080, side = min(1800, 1080) = 1080, left 420,
        // top 0.
        int side = Math.min(width - 2 * mHorizontalPadding, height);
        if (side <= 0) {
            return new RectF();
        }
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    /**
     * Image view with a matrix the user moves by dragging and scales by pinching. The picture
     * always covers the frame: it starts at the smallest scale that does, centered.
     */
    private class ClipZoomImageView extends ImageView {
        /**
         * Pinching can enlarge the picture to at most four times its fitted scale.
         */
        private static final float MAX_SCALE_FACTOR = 4f;

        private final Matrix mMatrix = new Matrix();
        /**
         * Scratch array for Matrix.getValues, reused by every currentScale call.
         */
        private final float[] mValues = new float[9];
        private final ScaleGestureDetector mScaleDetector;
        /**
         * Set by fitToFrame. It is the smallest scale at which the picture still covers the frame,
         * and the lower bound for pinching.
         */
        private float mMinScale = 1f;
        private float mLastX;
        private float mLastY;
        /**
         * Reset to 0 when the gesture ends, so the next ACTION_DOWN counts as a change and
         * restarts the drag point.
         */
        private int mLastPointerCount;
        /**
         * A fit stays pending until there is both a drawable and a nonzero size. If setImageBitmap
         * runs before layout, onSizeChanged does the fit.
         */
        private boolean mNeedsFit = true;

        ClipZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (getDrawable() == null) {
                        return true;
                    }
                    // The matrix only ever gets uniform scales and translations, so the X scale is
                    // the scale.
                    float scale = currentScale();
                    float factor = detector.getScaleFactor();
                    float target = scale * factor;
                    // Clamps the factor so the result lands on the bound. With a minimum of 0.5, a
                    // scale of 0.6 and a factor of 0.5, the target 0.3 is too small, so the factor
                    // becomes 0.5/0.6 ≈ 0.83 and the scale becomes 0.5.
                    if (target < mMinScale) {
                        factor = mMinScale / scale;
                    } else if (target > mMinScale * MAX_SCALE_FACTOR) {
                        factor = mMinScale * MAX_SCALE_FACTOR / scale;
                    }
                    mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    // Scaling about the fingers can move an edge inside the frame. Since the scale
                    // is at least mMinScale, the picture is at least frame-sized, and a
                    // translation restores coverage.
                    keepFrameCovered();
                    setImageMatrix(mMatrix);
                    return true;
                }
            });
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            super.setImageBitmap(bm);
            mNeedsFit = true;
            fitToFrame();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            mNeedsFit = true;
            // A new size refits from scratch and drops any pan or zoom the user made.
            fitToFrame();
        }

        private void fitToFrame() {
            Drawable d = getDrawable();
            int width = getWidth();
            int height = getHeight();
            if (!mNeedsFit || d == null || width == 0 || height == 0) {
                return;
            }
            RectF frame = frameRect(width, height);
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            if (dw <= 0 || dh <= 0 || frame.width() <= 0) {
                return;
            }
            // The larger of the two ratios covers the frame in both directions. With a 960 px
            // frame and a 2000×1500 picture, max(0.48, 0.64) = 0.64, giving 1280×960.
            mMinScale = Math.max(frame.width() / dw, frame.height() / dh);
            mMatrix.reset();
            mMatrix.postScale(mMinScale, mMinScale);
            // Centers the scaled picture in the view. The frame is centered too, so it starts out
            // covered.
            mMatrix.postTranslate((width - dw * mMinScale) / 2f, (height - dh * mMinScale) / 2f);
            setImageMatrix(mMatrix);
            mNeedsFit = false;
        }

        private float currentScale() {
            mMatrix.getValues(mValues);
            return mValues[Matrix.MSCALE_X];
        }

        /**
         * Moves the picture back so that no edge of it lies inside the frame.
         */
        private void keepFrameCovered() {
            Drawable d = getDrawable();
            if (d == null) {
                return;
            }
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the picture's bounds into view coordinates under the current matrix.
            mMatrix.mapRect(rect);
            RectF frame = frameRect(getWidth(), getHeight());
            float dx = 0;
            float dy = 0;
            // The picture is at least as wide as the frame, so at most one side can lie inside it.
            // Only one of the two shifts applies, and the same holds vertically.
            if (rect.left > frame.left) {
                dx = frame.left - rect.left;
            } else if (rect.right < frame.right) {
                dx = frame.right - rect.right;
            }
            if (rect.top > frame.top) {
                dy = frame.top - rect.top;
            } else if (rect.bottom < frame.bottom) {
                dy = frame.bottom - rect.bottom;
            }
            mMatrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (getDrawable() == null) {
                return false;
            }
            // The scale detector sees every event first, so during a pinch the same move event
            // also pans by the change in the fingers' center.
            mScaleDetector.onTouchEvent(event);
            int pointerCount = event.getPointerCount();
            float x = 0;
            float y = 0;
            // The drag follows the mean position of all fingers down.
            for (int i = 0; i < pointerCount; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x /= pointerCount;
            y /= pointerCount;
            // A change in finger count restarts the drag from the new center point.
            if (pointerCount != mLastPointerCount) {
                mLastX = x;
                mLastY = y;
                mLastPointerCount = pointerCount;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    keepFrameCovered();
                    setImageMatrix(mMatrix);
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastPointerCount = 0;
                    break;
                default:
                    break;
            }
            // Claims the whole gesture so later move and up events keep arriving.
            return true;
        }
    }

    /**
     * Dims everything outside the frame and draws the frame's white edge.
     */
    private class ClipBorderView extends View {
        private final Paint mShadePaint = new Paint();
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClipBorderView(Context context) {
            super(context);
            mShadePaint.setColor(Color.parseColor("#AA000000"));
            mShadePaint.setStyle(Paint.Style.FILL);
            mBorderPaint.setColor(Color.WHITE);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            RectF frame = frameRect(width, height);
            if (frame.width() <= 0) {
                return;
            }
            // Four bands that do not overlap: full-width above and below the frame, then left and
            // right strips at the frame's height. No area is dimmed twice.
            canvas.drawRect(0, 0, width, frame.top, mShadePaint);
            canvas.drawRect(0, frame.bottom, width, height, mShadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mShadePaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, mShadePaint);
            // The stroke is centered on the frame edge, so half of it falls inside the cropped
            // square.
            canvas.drawRect(frame, mBorderPaint);
        }
    }
}
