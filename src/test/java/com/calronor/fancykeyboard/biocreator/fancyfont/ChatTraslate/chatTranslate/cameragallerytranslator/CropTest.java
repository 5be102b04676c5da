package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.OtherSettings;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.KeyboardSettings;

/** Image translation's crop screen, its text reading, and the cropper used for keyboard backgrounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void pickedImageLoadsAndRotateTurnsItClockwise() throws IOException {
        CropActivity crop = openCrop(save(picture(300, 120)));
        assertEquals(300, shownBitmap(crop).getWidth());
        crop.findViewById(R.id.btnRotate).performClick();
        Bitmap shown = shownBitmap(crop);
        assertEquals(120, shown.getWidth());
        assertEquals(300, shown.getHeight());
        // the red left half is now on top
        assertEquals(Color.RED, shown.getPixel(60, 20));
        assertEquals(Color.BLUE, shown.getPixel(60, 280));
    }

    @Test
    public void cropReadsTextAndOpensTranslator() throws IOException {
        CropActivity crop = openCrop(save(page("HELLO WORLD", null)));
        crop.findViewById(R.id.btnCrop).performClick();
        idle();
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(CameraGalleryTranslateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("which", 0));
        assertEquals("HELLO WORLD", next.getStringExtra("text"));
    }

    @Test
    public void cropCutsDraggedArea() throws IOException {
        CropActivity crop = openCrop(save(page("HELLO", "WORLD")));
        // drag over the right half only
        touch(crop, MotionEvent.ACTION_DOWN, 330, 0);
        touch(crop, MotionEvent.ACTION_MOVE, 500, 80);
        touch(crop, MotionEvent.ACTION_UP, 640, 150);
        crop.findViewById(R.id.btnCrop).performClick();
        idle();
        assertEquals("WORLD", shadowOf(crop).getNextStartedActivity().getStringExtra("text"));
    }

    @Test
    public void backLeaves() throws IOException {
        CropActivity crop = openCrop(save(picture(100, 100)));
        crop.findViewById(R.id.imgBack).performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void imageThatCannotLoadIsReportedAndClosesScreen() throws IOException {
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes());
        }
        CropActivity crop = openCrop(Uri.fromFile(notAnImage));
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void keyboardBackgroundIsPickedCroppedAndSaved() throws IOException {
        OtherSettings settings = Robolectric.buildActivity(OtherSettings.class).setup().get();
        settings.findViewById(R.id.background).performClick();
        Intent cropIntent = shadowOf(settings).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(save(picture(400, 300))));
        idle();
        cropper.findViewById(R.id.cropImageCrop).performClick();
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        Uri saved = ((CropImage.ActivityResult) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")).uri;
        // the settings ask for a fixed 10:6 window: the widest one fitting 400x300
        Bitmap background;
        try (FileInputStream in = new FileInputStream(saved.getPath())) {
            background = BitmapFactory.decodeStream(in);
        }
        assertEquals(400, background.getWidth());
        assertEquals(240, background.getHeight());

        shadowOf(settings).receiveResult(cropIntent, Activity.RESULT_OK, result);
        assertEquals(saved, KeyboardSettings.backgroundUri);
    }

    /** Picks the image in the translator's landing screen, which opens the crop screen. */
    private CropActivity openCrop(Uri image) {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.imgGalleryTranslator).performClick();
        Intent pick = shadowOf(landing).getNextStartedActivity();
        shadowOf(landing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent open = shadowOf(landing).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, open).setup().get();
        idle();
        return crop;
    }

    /** Left half red, right half blue. */
    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        return bitmap;
    }

    /** 640x150 white, the words drawn large in black at x 20 and x 360. */
    private static Bitmap page(String left, String right) {
        Bitmap bitmap = Bitmap.createBitmap(640, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(60);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(left, 20, 100, paint);
        if (right != null) {
            canvas.drawText(right, 360, 100, paint);
        }
        return bitmap;
    }

    private static Uri save(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Bitmap shownBitmap(CropActivity crop) {
        return ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap();
    }

    /** Touches the crop view at a point of the image, in image pixels. */
    private static void touch(CropActivity crop, int action, float x, float y) {
        float[] point = {x, y};
        crop.cropImageView.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
