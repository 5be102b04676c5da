// Stand-in for the image cropper library's CropImageActivity (not served): picks an image, crops, saves and returns it.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.io.File;

public class CropImageActivity extends AppCompatActivity {

    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        cropImageView = findViewById(R.id.cropImageView);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        cropImageView.options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        cropImageView.setOnSetImageUriCompleteListener((view, uri, error) -> {
            if (error != null) {
                finishWith(null, error);
            }
        });
        cropImageView.setOnCropImageCompleteListener((view, result) -> finishWith(result.uri, result.error));
        findViewById(R.id.cropImageCrop).setOnClickListener(v ->
                cropImageView.saveCroppedImageAsync(Uri.fromFile(new File(getFilesDir(), "cropped.jpg"))));
        // Always opens a picker, whereas the library's activity first uses a source uri passed in
        // the intent and opens a picker only when none is given.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            cropImageView.setImageUriAsync(data.getData());
        } else {
            finish();
        }
    }

    void finishWith(Uri uri, Exception error) {
        setResult(error == null ? RESULT_OK : 204, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(uri, error)));
        finish();
    }
}
