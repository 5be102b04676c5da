/*
 * Shows an image in a CropImageView so the user can rotate and crop it. The first image is loaded
 * in the background from the shared LandingActivity.galleryImageUri. The rotate, crop, back,
 * crop-complete and image-loaded events are all handled by separate listener classes, each given
 * this activity. onActivityResult loads an image returned under request code 10; a result that
 * matches no branch shows a toast and closes the screen.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.BaseActivity;
import unnamed.CropBackListener;
import unnamed.CropClickListener;
import unnamed.CropCompleteListener;
import unnamed.PreferencesProvider;
import unnamed.RotateClickListener;
import unnamed.SetImageUriListener;

/**
 * This class is responsible for cropping an image. It shows an image in the CropImageView widget,
 * where the user can rotate and crop it, and can load an image returned from another activity.
 */
public class CropActivity extends BaseActivity {

    public CropImageView cropImageView;
    public AppCompatButton cropButton, rotateButton;

    public int requestCode = 11;
    public Context context = this;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        cropButton = (AppCompatButton) findViewById(R.id.btnCrop);
        rotateButton = (AppCompatButton) findViewById(R.id.btnRotate);
        cropImageView = (CropImageView) findViewById(R.id.setImage);

        findViewById(R.id.imgBack).setOnClickListener(new CropBackListener(this));
        // The image to crop comes from the shared LandingActivity.galleryImageUri and loads
        // asynchronously.
        cropImageView.setImageUriAsync(LandingActivity.galleryImageUri);

        cropImageView.setOnCropImageCompleteListener(new CropCompleteListener(this));
        cropImageView.setOnSetImageUriCompleteListener(new SetImageUriListener(this));
        rotateButton.setOnClickListener(new RotateClickListener(this));
        cropButton.setOnClickListener(new CropClickListener(this));
    }

    /** {@inheritDoc} */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 10 carrying data replaces the shown image with the returned
        // URI, again loaded in the background.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            cropImageView.setImageUriAsync(data.getData());
        } else if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            cropImageView.setImageUriAsync(Uri.fromFile(null));
        } else {
            // Every other outcome, including a cancelled pick or code 10 without data, shows
            // "Selection Cancel" and finishes the activity.
            PreferencesProvider.showToast(context, "Selection Cancel");
            finish();
        }
    }
}
