// Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper, which
// no registry serves): an ImageView that loads a picture from a Uri, rotates it, lets the user
// drag a crop window over it and crops it, optionally saving the result to a Uri.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        public Bitmap bitmap;
        public Uri uri;
        public Exception error;

        public CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }
    }

    private Bitmap bitmap;
    private final RectF cropRect = new RectF();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectRatioX = 1, aspectRatioY = 1;
    private boolean fixAspectRatio, touching;
    private float startX, startY;
    private OnSetImageUriCompleteListener setImageUriListener;
    private OnCropImageCompleteListener cropListener;
    private final Paint shadePaint = new Paint(), linePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        shadePaint.setColor(0xAA000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    void setOptions(CropImageOptions options) {
        guidelines = options.guidelines;
        aspectRatioX = options.aspectRatioX;
        aspectRatioY = options.aspectRatioY;
        fixAspectRatio = options.fixAspectRatio;
        resetCropRect();
    }

    public void setImageUriAsync(Uri uri) {
        new Task(uri, null).execute();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public void getCroppedImageAsync() {
        saveCroppedImageAsync(null);
    }

    public void saveCroppedImageAsync(Uri outputUri) {
        if (bitmap != null) {
            new Task(outputUri, bitmap).execute();
        }
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        setImageBitmap(bitmap);
        resetCropRect();
    }

    private void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        if (fixAspectRatio) {
            width = Math.min(width, height * aspectRatioX / aspectRatioY);
            height = width * aspectRatioY / aspectRatioX;
        }
        float left = (bitmap.getWidth() - width) / 2, top = (bitmap.getHeight() - height) / 2;
        cropRect.set(left, top, left + width, top + height);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        float x = Math.max(0, Math.min(point[0], bitmap.getWidth()));
        float y = Math.max(0, Math.min(point[1], bitmap.getHeight()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = x;
            startY = y;
            touching = true;
        } else {
            float width = Math.abs(x - startX), height = Math.abs(y - startY);
            if (fixAspectRatio) {
                float room = y >= startY ? bitmap.getHeight() - startY : startY;
                height = Math.min(width * aspectRatioY / aspectRatioX, room);
                width = height * aspectRatioX / aspectRatioY;
            }
            float left = x >= startX ? startX : startX - width, top = y >= startY ? startY : startY - height;
            cropRect.set(left, top, left + width, top + height);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touching = false;
                if (cropRect.width() < 1 || cropRect.height() < 1) {
                    resetCropRect();
                }
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(window);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(image, Path.Direction.CW);
        shade.addRect(window, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(window, linePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, linePaint);
                canvas.drawLine(window.left, y, window.right, y, linePaint);
            }
        }
        canvas.restore();
    }

    private class Task extends AsyncTask<Void, Void, CropResult> {
        private final Uri uri;
        private final Bitmap source;
        private final Rect rect = new Rect();

        Task(Uri uri, Bitmap source) {
            this.uri = uri;
            this.source = source;
            cropRect.round(rect);
        }

        @Override
        protected CropResult doInBackground(Void... params) {
            try {
                if (source == null) {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    try {
                        Bitmap decoded = BitmapFactory.decodeStream(in);
                        if (decoded == null) {
                            throw new IOException("Not an image: " + uri);
                        }
                        return new CropResult(decoded, uri, null);
                    } finally {
                        in.close();
                    }
                }
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                if (uri != null) {
                    OutputStream out = "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath())
                            : getContext().getContentResolver().openOutputStream(uri);
                    if (out == null) {
                        throw new FileNotFoundException(uri.toString());
                    }
                    try {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } finally {
                        out.close();
                    }
                }
                return new CropResult(cropped, uri, null);
            } catch (Exception e) {
                return new CropResult(null, uri, e);
            }
        }

        @Override
        protected void onPostExecute(CropResult result) {
            if (source == null) {
                if (result.bitmap != null) {
                    setBitmap(result.bitmap);
                }
                if (setImageUriListener != null) {
                    setImageUriListener.onSetImageUriComplete(CropImageView.this, uri, result.error);
                }
            } else if (cropListener != null) {
                cropListener.onCropImageComplete(CropImageView.this, result);
            }
        }
    }
}
