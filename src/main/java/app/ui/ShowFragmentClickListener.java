package app.ui;

import android.view.View;

import b.k.a.a_2;
import b.k.a.k;
import b.k.a.r;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * On click, builds a new ExpenseFragment and passes it, with R.id.frame, to a transaction on the
 * host's fragment manager.
 */
public class ShowFragmentClickListener implements View.OnClickListener {
    private final HomeFragment host;

    public ShowFragmentClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // A fresh fragment is made on every click, so no state carries over from an earlier one.
        ExpenseFragment secondFragment = new ExpenseFragment();
        k fragmentManager = (k) host.h().f();
        if (fragmentManager == null) {
            throw null;
        }
        r fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.a(R.id.frame, secondFragment);
        fragmentTransaction.a();
    }
}
