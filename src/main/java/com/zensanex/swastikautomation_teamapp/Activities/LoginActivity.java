/*
 * Login screen that binds the email and password fields, the login button, the progress views and
 * the forgotten-password link to public fields. It then attaches click listeners that receive this
 * activity and do the actual work. Nothing in this class contacts a server.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zensanex.swastikautomation_teamapp.R;

import app.auth.LoginClickListener;
import app.auth.OpenForgetPasswordClickListener;
import app.model.Identifier;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity {

    public EditText emailEditText;
    public EditText passwordEditText;
    public Button loginButton;
    public ProgressBar progressBar;
    public TextView forgetPasswordText;
    public RelativeLayout progressLayout;
    /**
     * This class never assigns userList, so it starts as null.
     */
    public ArrayList<Identifier> userList = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailEditText = (EditText) findViewById(R.id.edt_email);
        passwordEditText = (EditText) findViewById(R.id.edt_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        forgetPasswordText = (TextView) findViewById(R.id.txt_forget_password);
        progressLayout = (RelativeLayout) findViewById(R.id.progressbar_layout);


        // Both listeners get this activity, which is why the view fields are public and are filled
        // in before the listeners are attached.
        loginButton.setOnClickListener(new LoginClickListener(this));

        forgetPasswordText.setOnClickListener(new OpenForgetPasswordClickListener(this));
    }

}
