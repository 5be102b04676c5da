package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.MotionEvent;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity.OtherSettings;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.theartofdev.edmodo.cropper.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;

import unnamed.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Picks the image on the landing screen, which opens the crop screen. */
    private static CropActivity openCrop(Uri image) {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.imgGalleryTranslator).performClick();
        shadowOf(landing).receiveResult(shadowOf(landing).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        idle();
        return crop;
    }

    /** Left half red, right half blue. */
    private static Uri picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, width / 2f, height, red);
        return save(bitmap);
    }

    private static Uri save(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Bitmap shown(CropActivity crop) {
        return ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap();
    }

    private static void touch(CropActivity crop, int action, float x, float y) {
        float[] point = {x, y};
        crop.cropImageView.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
    }

    private static Intent crop(CropActivity crop) {
        crop.findViewById(R.id.btnCrop).performClick();
        idle();
        return shadowOf(crop).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadRotateAndBack() throws IOException {
        CropActivity crop = openCrop(picture(300, 120));
        assertEquals(300, shown(crop).getWidth());
        crop.findViewById(R.id.btnRotate).performClick();
        Bitmap shown = shown(crop);
        assertEquals(120, shown.getWidth());
        // the red left half is now on top
        assertEquals(Color.RED, shown.getPixel(60, 20));
        assertEquals(Color.BLUE, shown.getPixel(60, 280));
        crop.findViewById(R.id.imgBack).performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropReadsTextAndOpensTranslator() throws IOException {
        Bitmap page = Bitmap.createBitmap(640, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(60);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("HELLO", 20, 100, paint);
        canvas.drawText("WORLD", 360, 100, paint);
        CropActivity crop = openCrop(save(page));
        Intent next = crop(crop);
        assertEquals(CameraGalleryTranslateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("which", 0));
        assertEquals("HELLO WORLD", next.getStringExtra("text"));

        touch(crop, MotionEvent.ACTION_DOWN, 330, 0);
        touch(crop, MotionEvent.ACTION_UP, 640, 150);
        assertEquals("WORLD", crop(crop).getStringExtra("text"));
    }

    @Test
    public void failedLoadCloses() {
        CropActivity crop = openCrop(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png")));
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void keyboardBackground() throws IOException {
        OtherSettings settings = Robolectric.buildActivity(OtherSettings.class).setup().get();
        settings.findViewById(R.id.background).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(203, request.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture(400, 300)));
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

        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(saved, KeyboardSettings.backgroundUri);
        assertEquals(saved.toString(), settings.getSharedPreferences("MyPref", 0).getString("myUri", null));
        assertEquals("Background set successfully...", ShadowToast.getTextOfLatestToast());
    }
}
