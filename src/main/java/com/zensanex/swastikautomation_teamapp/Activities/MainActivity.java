/*
 * Main screen behind a navigation drawer. onCreate initializes Fresco, starts the animated
 * background of the bottom link, fills the drawer header from an asynchronous profile request,
 * shows a VisitFragment in R.id.frame and wires the drawer's click and navigation listeners. The
 * profile callback writes into header views found in onCreate, so it depends on them being
 * assigned first. A back press closes the drawer, leaves from VisitFragment, or returns any other
 * fragment to VisitFragment.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.core.view.GravityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.zensanex.swastikautomation_teamapp.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.ProfileResponse;
import app.auth.DialogDismissListener;
import app.auth.LogoutClickListener;
import app.auth.MainNavigationListener;
import app.auth.ProfileClickListener;
import app.auth.ProfileImageClickListener;
import app.model.TeamMember;
import app.ui.VisitFragment;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public NavigationView navView;
    public NavigationView topNavView;
    public NavigationView bottomNavView;
    public DrawerLayout drawerLayout;
    /**
     * Static, so it holds the package name of the most recently created instance and can be read
     * without an activity reference.
     */
    public static String packageName;
    public ArrayList<TeamMember> userProfiles = null;
    public TextView userNameText;
    public TextView userEmailText;
    public SimpleDraweeView profileImage;
    public String imageBaseUrl;
    public SharedPreferences prefs;
    public RelativeLayout bottomLayout;
    public ImageView teamManagerLink;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be ready before the layout, which contains SimpleDraweeView, is inflated.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        setContentView(R.layout.activity_main);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        topNavView = (NavigationView) findViewById(R.id.top_nav_view);
        navView = (NavigationView) findViewById(R.id.nav_view);
        bottomNavView = (NavigationView) findViewById(R.id.bottom_nav_view);

        bottomLayout = (RelativeLayout) bottomNavView.findViewById(R.id.multitech_developers_link);
        teamManagerLink = (ImageView) bottomNavView.findViewById(R.id.team_manager_link);
        // The background of this layout must be an AnimationDrawable or the cast fails; frames
        // fade in over 2000 ms and out over 4000 ms.
        AnimationDrawable animationDrawable = (AnimationDrawable) bottomLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

        //getting the package name of the app
        packageName = getApplicationContext().getPackageName();

        // The header views live in the first header of the top navigation view, not in the
        // activity layout.
        userNameText = (TextView) topNavView.getHeaderView(0).findViewById(R.id.txt_user_name);
        userEmailText = (TextView) topNavView.getHeaderView(0).findViewById(R.id.txt_user_email);
        profileImage = (SimpleDraweeView) topNavView.getHeaderView(0).findViewById(R.id.img_profile_picture);

        // Mode 0 is MODE_PRIVATE. SplashScreenActivity opens the same "pref" file, and
        // loadUserProfile reads the "email" key from it.
        prefs = getSharedPreferences("pref", 0);
        imageBaseUrl = "http://server.example/application/images_profile/";

        // Runs asynchronously, so onCreate continues and the header fills in later when the
        // response arrives.
        loadUserProfile();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame, new VisitFragment());
        ft.commit();

        bottomLayout.setOnClickListener(new ProfileClickListener(this));

        teamManagerLink.setOnClickListener(new ProfileImageClickListener(this));

        navView.setNavigationItemSelectedListener(new MainNavigationListener(this));

    }

    public void openDrawer()
    {
        DrawerLayout layout = drawerLayout;
        layout.openDrawer(GravityCompat.START);
    }

    public void loadUserProfile(){
        // Sends the stored email as the request parameter, or the literal "No email" when none is
        // saved. Retrofit delivers these callbacks on the Android main thread, so they may update
        // views directly.
        ApiClient.getClient().create(ApiService.class).getUserProfile(prefs.getString("email", "No email")).enqueue(new retrofit2.Callback<ProfileResponse>() {
            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                userNameText.setText("something went wrong");
                userEmailText.setText("please restart application");
                     }

            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if(response.isSuccessful()){
                    // Success needs a non-null body with at least one user, and only the first
                    // user is shown. Example: firstName "X", lastName "Y" and profilePicture
                    // "a.jpg" give the text "X Y" and an image URL ending in images_profile/a.jpg.
                    userProfiles = response.body().users;

                    userNameText.setText(userProfiles.get(0).firstName + " " + userProfiles.get(0).lastName);
                    userEmailText.setText(userProfiles.get(0).emailAddress);
                    Uri imageUri = Uri.parse(imageBaseUrl + userProfiles.get(0).profilePicture);
                    profileImage.setImageURI(imageUri);


                }
                else{
                    userNameText.setText("something went wrong");
                    userEmailText.setText("please restart application");

                }
            }
        });

    }



    /**
     * Static helper that takes the activity explicitly: YES is handled by LogoutClickListener and
     * NO by DialogDismissListener, both built with that activity.
     */
    public static void showConfirmDialog(MainActivity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("YES", new LogoutClickListener(activity));
        builder.setNegativeButton("NO", new DialogDismissListener(activity));
        builder.create().show();
    }

    /**
     * Back handling order: an open start drawer comes first, then the VisitFragment case, otherwise
     * a return to VisitFragment.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame);
        DrawerLayout layout = drawerLayout;

        // Closing the drawer consumes the press, so a fragment switch or an exit needs a second
        // press.
        if (layout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        else if(currentFragment instanceof VisitFragment){
            // The default handling runs here, which finishes the activity when there is no back
            // stack entry to pop.
            super.onBackPressed();
        }
        else{
            // Any other fragment in R.id.frame is answered with a new VisitFragment rather than
            // leaving the activity.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frame , new VisitFragment());
            ft.commit();
        }
    }
}
