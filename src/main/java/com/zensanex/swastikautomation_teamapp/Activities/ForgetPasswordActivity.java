/*
 * Screen for requesting a password reset. It inflates its layout, keeps the email field, request
 * button, progress bar and result text in public fields, and hands the button's clicks to a
 * ForgetPasswordClickListener built with this activity.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zensanex.swastikautomation_teamapp.R;

import app.auth.ForgetPasswordClickListener;

public class ForgetPasswordActivity extends AppCompatActivity{
    public EditText emailEditText;
    public Button requestButton;
    public ProgressBar progressBar;
    public TextView afterRequestText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        emailEditText = (EditText) findViewById(R.id.edt_forget_email);
        requestButton = (Button) findViewById(R.id.btn_request);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        afterRequestText = (TextView) findViewById(R.id.txt_after_request);

        // The listener receives the whole activity, so the view fields must be assigned before
        // this line.
        requestButton.setOnClickListener(new ForgetPasswordClickListener(this));
    }

}
