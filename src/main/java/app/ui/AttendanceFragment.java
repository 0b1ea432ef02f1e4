/*
 * Shows the signed-in user's attendance list. onCreateView inflates the layout, gives the list a
 * vertical LinearLayoutManager, shows the progress overlay and reads the stored user id. It then
 * starts an asynchronous attendance request whose result goes to AttendanceListCallback. The view
 * fields are public so that callback and AttendanceToolbarNavListener, which both receive this
 * fragment, can reach them. openMap is a static helper that opens a map viewer for a coordinate
 * pair.
 */
package app.ui;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;

import app.api.ApiService;
import app.util.FieldValidator;

public class AttendanceFragment extends Fragment {

    public static void openMap(AttendanceFragment owner, String lattitude, String longitude) {
        String uri = "http://maps.google.com/maps?q=loc:" + lattitude + "," + longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        owner.startActivity(intent);
    }

    public View rootView;
    public SharedPreferences prefs;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public ImageButton menuButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attendance_page, container, false);

        menuButton = (ImageButton) rootView.findViewById(R.id.menu_button_home);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressLayout = (RelativeLayout) rootView.findViewById(R.id.progressbar_layout);

        // getActivity() must be non-null here, so the fragment has to be attached when the view is
        // created.
        prefs = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        noDataText = (TextView) rootView.findViewById(R.id.txt_no_data);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The overlay is made visible before the request is queued, so it covers the list while
        // the call is pending.
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // If no id was saved, the literal "No user_id" is sent as the id.
        String userId = prefs.getString("user_id", "No user_id");

        ApiService apiService = FieldValidator.createService(menuButton, false, ApiService.class);

        // enqueue returns at once, so this method returns the view before any data arrives.
        apiService.getAttendance(userId).enqueue(new AttendanceListCallback(this));

        menuButton.setOnClickListener(new AttendanceToolbarNavListener(this));

        return rootView;
    }
}
