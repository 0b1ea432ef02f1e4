/*
 * Navigates from VisitFragment to the order screen by replacing the activity's frame container
 * with a new OrderFragment.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * Each click builds a new OrderFragment, so no state from an earlier order page carries over.
 */
public class OpenOrdersClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    @Override
    public void onClick(View view) {
        OrderFragment orderFragment = new OrderFragment();
        // The activity is read at click time, so the host fragment must be attached when the click
        // arrives.
        androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        // Show the order page in the frame container
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, orderFragment);
        // No addToBackStack call is made, so this replacement is not recorded on the fragment back
        // stack.
        transaction.commit();
    }

    public OpenOrdersClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }
}
