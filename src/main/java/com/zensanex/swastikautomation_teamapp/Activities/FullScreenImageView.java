package com.zensanex.swastikautomation_teamapp.Activities;

import android.net.Uri;
import android.os.Bundle;

import b.b.k.h;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zensanex.swastikautomation_teamapp.R;

public class FullScreenImageView extends h{
    public SimpleDraweeView imageView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays ahead of setContentView, before the SimpleDraweeView layout is inflated.
        d.b.g.b.a.b_2.a(this);
        setContentView(R.layout.activity_full_screen_image_view);
        imageView = (SimpleDraweeView) findViewById(R.id.full_screen_image);

        // The launching intent must carry an "imgUri" string extra.
        Uri imgUri = Uri.parse(getIntent().getStringExtra("imgUri"));
        imageView.setImageURI(imgUri);
    }


}
