// Stand-in for the image cropper library's CropImageView (not served): loads, rotates, crops; the user drags the crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /**
     * Only ON exists here; the library's enum also has OFF and ON_TOUCH.
     */
    public enum Guidelines { ON }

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
    }

    Bitmap bitmap;
    CropImageOptions options = new CropImageOptions();
    final RectF cropRect = new RectF();
    float startX, startY;
    OnSetImageUriCompleteListener setImageUriListener;
    OnCropImageCompleteListener cropListener;
    final Paint paint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF9800);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        // Decodes on the UI thread and calls the listener without a null check, whereas the
        // library decodes in a background task and skips an unset listener.
        post(() -> {
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                setBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                error = e;
            }
            setImageUriListener.onSetImageUriComplete(this, uri, error);
        });
    }

    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public void getCroppedImageAsync() {
        saveCroppedImageAsync(null);
    }

    public void saveCroppedImageAsync(Uri fileUri) {
        Rect rect = new Rect();
        cropRect.round(rect);
        post(() -> {
            CropResult result = new CropResult();
            result.uri = fileUri;
            try {
                result.bitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
                if (fileUri != null) {
                    try (OutputStream out = new FileOutputStream(fileUri.getPath())) {
                        result.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
            } catch (Exception e) {
                result.error = e;
            }
            cropListener.onCropImageComplete(this, result);
        });
    }

    void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        setImageBitmap(bitmap);
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        if (options.fixAspectRatio) {
            width = Math.min(width, height * options.aspectRatioX / options.aspectRatioY);
            height = width * options.aspectRatioY / options.aspectRatioX;
        }
        cropRect.set((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                (bitmap.getWidth() + width) / 2, (bitmap.getHeight() + height) / 2);
    }

    /**
     * A drag always draws a new window from the touch-down point, whereas the library moves the
     * existing window or resizes it by its edges.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        float x = Math.max(0, Math.min(point[0], bitmap.getWidth()));
        float y = Math.max(0, Math.min(point[1], bitmap.getHeight()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = x;
            startY = y;
            return true;
        }
        float width = Math.abs(x - startX), height = Math.abs(y - startY);
        if (options.fixAspectRatio) {
            height = Math.min(width * options.aspectRatioY / options.aspectRatioX, y < startY ? startY : bitmap.getHeight() - startY);
            width = height * options.aspectRatioX / options.aspectRatioY;
        }
        float left = x < startX ? startX - width : startX, top = y < startY ? startY - height : startY;
        cropRect.set(left, top, left + width, top + height);
        if (width < 1 || height < 1) {
            setBitmap(bitmap);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF window = new RectF(cropRect);
        getImageMatrix().mapRect(window);
        // The grid is drawn whatever options.guidelines holds, unlike the library.
        for (int i = 0; i < 4; i++) {
            float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
            canvas.drawLine(x, window.top, x, window.bottom, paint);
            canvas.drawLine(window.left, y, window.right, y, paint);
        }
    }
}
