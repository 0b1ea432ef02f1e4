/*
 * Shows one image, whose address arrives as the "imgUri" intent extra, in a full-screen Fresco
 * view.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zensanex.swastikautomation_teamapp.R;

public class FullScreenImageView extends AppCompatActivity{
    public SimpleDraweeView imageView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before inflating a layout that contains a SimpleDraweeView.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        setContentView(R.layout.activity_full_screen_image_view);
        imageView = (SimpleDraweeView) findViewById(R.id.full_screen_image);

        // Uri.parse throws on null, so starting this activity without the extra fails here.
        Uri imgUri = Uri.parse(getIntent().getStringExtra("imgUri"));
        imageView.setImageURI(imgUri);
    }


}
