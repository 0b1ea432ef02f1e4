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

import androidx.appcompat.app.AlertController;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import b.b.k.g_2;
import b.b.k.h;
import b.k.a.k;
import b.k.a.r;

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
import app.ui.HomeFragment;

import g.d_2;
import g.g0;

import java.util.ArrayList;

public class MainActivity extends h {

    public NavigationView navView;
    public NavigationView topNavView;
    public NavigationView bottomNavView;
    public DrawerLayout drawerLayout;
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
        // Kept before setContentView, ahead of inflating the SimpleDraweeView.
        d.b.g.b.a.b_2.a(this);
        setContentView(R.layout.activity_main);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        topNavView = (NavigationView) findViewById(R.id.top_nav_view);
        navView = (NavigationView) findViewById(R.id.nav_view);
        bottomNavView = (NavigationView) findViewById(R.id.bottom_nav_view);

        // These two views are looked up inside bottomNavView, not the activity's own view tree.
        bottomLayout = (RelativeLayout) bottomNavView.findViewById(R.id.multitech_developers_link);
        teamManagerLink = (ImageView) bottomNavView.findViewById(R.id.team_manager_link);
        // The background of this layout must be an AnimationDrawable, or the cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) bottomLayout.getBackground();
        // Fade durations are in milliseconds (2000 in, 4000 out) and are set before start.
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

        //getting the package name of the app
        packageName = getApplicationContext().getPackageName();

        userNameText = (TextView) topNavView.b(0).findViewById(R.id.txt_user_name);
        userEmailText = (TextView) topNavView.b(0).findViewById(R.id.txt_user_email);
        profileImage = (SimpleDraweeView) topNavView.b(0).findViewById(R.id.img_profile_picture);

        // Uses the same "pref" file as SplashScreenActivity. Mode 0 is private.
        prefs = getSharedPreferences("pref", 0);
        imageBaseUrl = "http://server.example/application/images_profile/";

        // Needs prefs, imageBaseUrl and the three header views assigned first, because the
        // callbacks write into them.
        loadUserProfile();

        k fm = (k) f();
        r ft = new b.k.a.a_2(fm);
        ft.a(R.id.frame, new HomeFragment());
        ft.a();

        bottomLayout.setOnClickListener(new ProfileClickListener(this));

        teamManagerLink.setOnClickListener(new ProfileImageClickListener(this));

        navView.setNavigationItemSelectedListener(new MainNavigationListener(this));

    }

    /**
     * Throws IllegalArgumentException if the layout has no drawer at the start gravity.
     */
    public void openDrawer()
    {
        DrawerLayout layout = drawerLayout;
        View drawerView = layout.b(Gravity.START);
        if (drawerView == null) {
            throw new IllegalArgumentException(new StringBuilder("No drawer view found with gravity ")
                    .append(DrawerLayout.c(Gravity.START)).toString());
        }
        layout.b(drawerView, true);
    }

    public void loadUserProfile(){
        // With no stored "email", the literal "No email" is what gets sent.
        ApiClient.getClient().a(ApiService.class).getUserProfile(prefs.getString("email", "No email")).a(new g.f_2<ProfileResponse>() {
            @Override
            public void a(d_2<ProfileResponse> call, Throwable t) {
                userNameText.setText("something went wrong");
                userEmailText.setText("please restart application");
                     }

            @Override
            public void a(d_2<ProfileResponse> call, g0<ProfileResponse> response) {
                // Only the first member is shown. An empty members list would throw
                // IndexOutOfBoundsException.
                if(response.a()){
                    userProfiles = response.b.members;

                    userNameText.setText(userProfiles.get(0).firstName + " " + userProfiles.get(0).lastName);
                    userEmailText.setText(userProfiles.get(0).emailAddress);
                    // The image URL is imageBaseUrl with profilePicture appended directly, with no
                    // separator added.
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
     * Logout confirmation. "YES" is paired with LogoutClickListener and "NO" with
     * DialogDismissListener.
     */
    public static void showConfirmDialog(MainActivity activity){
        g_2.a_2 builder = new g_2.a_2(activity);
        AlertController.b_2 params = builder.a;
        params.h = "Are you sure?";
        params.i = "YES";
        params.j = new LogoutClickListener(activity);
        params.k = "NO";
        params.l = new DialogDismissListener(activity);
        builder.a().show();
    }

    /**
     * Back handling order: an open start drawer comes first, then the HomeFragment case, otherwise
     * a return to HomeFragment.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = f().a(R.id.frame);
        DrawerLayout layout = drawerLayout;
        View drawerView = layout.b(Gravity.START);

        // A missing start drawer counts as closed.
        if (drawerView != null ? layout.d(drawerView) : false) {
            drawerLayout.a(Gravity.START);
        }
        else if(currentFragment instanceof HomeFragment){
            f.a();
        }
        else{
            // Any other fragment in R.id.frame is answered with a new HomeFragment rather than
            // leaving the activity.
            k fm = (k) f();
            r ft = new b.k.a.a_2(fm);
            ft.a(R.id.frame , new HomeFragment());
            ft.a();
        }
    }
}
