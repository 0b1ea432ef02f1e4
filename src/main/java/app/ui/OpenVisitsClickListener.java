package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * Each click builds a new OrderFragment, so no state from an earlier order page carries over.
 */
public class OpenVisitsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        OrderFragment orderFragment = new OrderFragment();
        b.k.a.k manager = (b.k.a.k)fragment.h().f();
        // Show the order page in the frame container
        b.k.a.r transaction = new b.k.a.a_2(manager);
        transaction.a(R.id.frame, orderFragment);
        transaction.a();
    }

    public OpenVisitsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
