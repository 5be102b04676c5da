// Stand-in for the image cropper library's CropImageActivity (com.theartofdev.edmodo.cropper,
// which no registry serves): picks an image when no source is given, lets the user crop it with
// the given options, saves the crop and returns it under "CROP_IMAGE_EXTRA_RESULT".
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.io.File;

public class CropImageActivity extends AppCompatActivity
        implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    static final int PICK_IMAGE_REQUEST = 200;
    /** The result code when loading or cropping failed; the result then carries the error. */
    static final int RESULT_ERROR = 204;

    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        cropImageView.setOptions((CropImageOptions) bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS"));
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
        findViewById(R.id.cropImageCrop).setOnClickListener(v ->
                cropImageView.saveCroppedImageAsync(Uri.fromFile(new File(getFilesDir(), "cropped.jpg"))));
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source != null) {
            cropImageView.setImageUriAsync(source);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                cropImageView.setImageUriAsync(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            finishWith(new CropImage.ActivityResult(null, error));
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        finishWith(new CropImage.ActivityResult(result.uri, result.error));
    }

    private void finishWith(CropImage.ActivityResult result) {
        setResult(result.error == null ? RESULT_OK : RESULT_ERROR, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        finish();
    }
}
