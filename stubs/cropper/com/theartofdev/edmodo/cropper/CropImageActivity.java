// Stand-in for the android-image-cropper library (not served here), written from the app's calls
// only. It shows no crop window: it takes the source image (or, with no source, the image the user
// picks), crops it to the options' aspect ratio, scales it to the requested size and returns the
// file's Uri.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {

    /**
     * Request code of the image picker started when no source Uri is given.
     */
    public static final int PICK_IMAGE_REQUEST_CODE = 1;

    public CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
            Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            if (source != null) {
                cropAndFinish(source);
            } else if (savedInstanceState == null) {
                // The app passes no source, so the user picks the image first.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // The library starts its own chooser for this, which can also offer the camera,
                // under request code 200; this one starts a plain content picker under code 1.
                startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
            }
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                cropAndFinish(data.getData());
            } else {
                // Picking was cancelled: the caller gets RESULT_CANCELED and no result extra.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Crops the image at source, writes it as a JPEG to the cache directory and finishes with its
     * file Uri, or with result code 204 and the error.
     */
    public void cropAndFinish(Uri source) {
        try {
            Bitmap bitmap;
            InputStream in = getContentResolver().openInputStream(source);
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            try {
                // Unlike the library, which rotates the image by its EXIF orientation,
                // BitmapFactory ignores that tag, so a photo stored rotated is cropped and
                // returned unrotated.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode an image from " + source);
            }

            // Centre crop to the largest rectangle of the requested aspect ratio.
            int left = 0;
            int top = 0;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.fixAspectRatio) {
                if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                    int cropWidth = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
                    left = (width - cropWidth) / 2;
                    width = cropWidth;
                } else {
                    int cropHeight = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
                    top = (height - cropHeight) / 2;
                    height = cropHeight;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);

            // RESIZE_INSIDE only scales down, keeping the ratio; a requested side of 0 sets no
            // limit.
            if (options.outputRequestSizeOptions == CropImageView.RequestSizeOptions.RESIZE_INSIDE) {
                float scale = 1f;
                if (options.outputRequestWidth > 0) {
                    scale = Math.min(scale, (float) options.outputRequestWidth / width);
                }
                if (options.outputRequestHeight > 0) {
                    scale = Math.min(scale, (float) options.outputRequestHeight / height);
                }
                if (scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped,
                            Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
                }
            }

            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Cannot write " + file);
                }
            } finally {
                out.close();
            }

            Intent result = new Intent();
            // The library's result also holds the source as its original Uri; here only the output
            // file's Uri is passed back.
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    public void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, error));
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
