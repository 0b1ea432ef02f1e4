/*
 * Splash screen that binds its progress views, opens the shared "pref" preferences and, after a
 * one-second delay, runs a SplashCheckRunnable built with this activity.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zensanex.swastikautomation_teamapp.R;

import app.auth.SplashCheckRunnable;

public class SplashScreenActivity extends AppCompatActivity{

    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressLayout = (RelativeLayout) findViewById(R.id.progressbar_layout);

        prefs = getSharedPreferences("pref", 0);

        // The no-argument Handler is tied to the calling thread's looper, here the main thread, so
        // the runnable runs there after 1000 ms. prefs is assigned above, so it is already set
        // when the runnable runs.
        new Handler().postDelayed(new SplashCheckRunnable(this),1000L);
    }
}
