/*
 * Shows the profile of the team member whose email is stored in preferences, and lets them change
 * the password and the profile picture. onCreateView binds the views, opens the "pref" shared
 * preferences and calls loadProfile. That method fetches the profile by email and fills the text
 * fields and the picture from the first returned member. The menu, password and picture buttons
 * get listener objects that take this fragment. Callbacks such as ProfilePictureCallback and
 * PasswordChangeCallback reach back into its public progress views, menu button and prefs. A
 * cropped image returned to onActivityResult is uploaded, and a successful upload calls
 * loadProfile again.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zensanex.swastikautomation_teamapp.Activities.FullScreenImageView;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.api.ApiService;
import app.api.response.ProfileResponse;
import app.model.TeamMember;
import app.util.FieldValidator;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    public View rootView;
    public ImageButton menuButton;
    public ImageButton editPasswordButton;

    public ImageButton editPictureButton;

    public SimpleDraweeView profileImage;
    public TextView userNameText, designationText, emailText, mobileText;
    /**
     * Prefix for profile picture locations; the member's picture file name is appended to it for
     * both the thumbnail and the full-screen view.
     */
    public String imageBaseUrl;

    /**
     * Shared with the callbacks: the "email" and "user_id" entries are read here, and
     * PasswordChangeCallback writes "password".
     */
    public SharedPreferences prefs;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    /**
     * Holds the last profile list returned by the server; it stays null until the first successful
     * load.
     */
    public ArrayList<TeamMember> users = null;

    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Fresco must be initialized before the layout is inflated, because inflating a
        // SimpleDraweeView depends on it.
        Fresco.initialize(Objects.requireNonNull(getActivity()));
        rootView = inflater.inflate(R.layout.fragment_profile_page, container, false);
        menuButton = rootView.findViewById(R.id.menu_button_home);
        editPasswordButton = rootView.findViewById(R.id.btn_edit_password);
        userNameText = rootView.findViewById(R.id.txt_profile_user);
        editPictureButton = rootView.findViewById(R.id.btn_edit_propic);
        profileImage = rootView.findViewById(R.id.img_profile_picture);
        designationText = rootView.findViewById(R.id.txt_user_designation);
        emailText = rootView.findViewById(R.id.txt_user_email);
        mobileText = rootView.findViewById(R.id.txt_user_mobile);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressLayout = rootView.findViewById(R.id.progressbar_layout);
        // Prefs and the progress views must be assigned before loadProfile runs, since it reads
        // the email and shows the progress overlay at once.
        prefs = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        imageBaseUrl = "http://backend.example/application/images_profile/";
        loadProfile();
        menuButton.setOnClickListener(new ProfileToolbarNavListener(this));
        editPasswordButton.setOnClickListener(new ChangePasswordDialogListener(this));
        editPictureButton.setOnClickListener(new ProfilePhotoPickListener(this));
        return rootView;
    }

    /**
     * Shows the progress overlay, then requests the profile asynchronously. Both callback paths
     * hide the overlay and re-enable the menu button, so the UI is never left blocked.
     */
    public final void loadProfile() {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ApiService service = FieldValidator.createService(menuButton, false, ApiService.class);
        // With no stored email, the literal "No email" is sent as the lookup key.
        service.getUserProfile(prefs.getString("email", "No email")).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                menuButton.setEnabled(true);
                if (response.isSuccessful()) {
                    // The whole list is replaced on each successful load; only index 0 is
                    // displayed, and an empty list would fail on the get(0) calls below.
                    users = response.body().users;
                    userNameText.setText(users.get(0).firstName + " " + users.get(0).lastName);
                    designationText.setText(users.get(0).designation);
                    emailText.setText(users.get(0).emailAddress);
                    mobileText.setText(users.get(0).mobile);
                    // The picture URI is the base prefix plus the file name from the response, for
                    // example the prefix followed by "pic.jpg".
                    final Uri uri = Uri.parse(imageBaseUrl + users.get(0).profilePicture);
                    profileImage.setImageURI(uri);
                    // The click listener is attached again on every load, so the full-screen view
                    // always opens the picture from the most recent response.
                    profileImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), FullScreenImageView.class);
                            intent.putExtra("imgUri", imageBaseUrl + users.get(0).profilePicture);
                            startActivity(intent);
                        }
                    });
                    ((MainActivity) Objects.requireNonNull(getActivity())).loadUserProfile();
                } else {
                    // A non-2xx HTTP reply leaves the previous profile on screen and only shows
                    // this toast.
                    Toast.makeText(getActivity(), "Response Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                menuButton.setEnabled(true);
                Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only request code 203 is handled; any other code returns without effect.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Result of the image crop activity
        if (requestCode == 203) {
            CropImage.ActivityResult result = null;
            if (data != null) {
                // The crop result is read only when the returned intent is present.
                result = data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
            }
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The cropped image is sent as a multipart part named "profile_picture", with the
                // user id read from prefs as a second form part.
                File file = new File(resultUri.getPath());
                RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part imageFile = MultipartBody.Part.createFormData("profile_picture", file.getName(), requestImage);
                RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), prefs.getString("user_id", "No user_id"));
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                ApiService service = FieldValidator.createService(menuButton, false, ApiService.class);
                // The overlay is shown before the upload starts, and ProfilePictureCallback hides
                // it again when the reply arrives.
                service.updateProfilePicture(imageFile, userId).enqueue(new ProfilePictureCallback(this));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error the error is fetched, and the user sees only a generic retry
                // toast.
                Exception error = result.getError();
                Toast.makeText(getActivity(), "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
