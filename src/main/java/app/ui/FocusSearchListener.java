package app.ui;

import android.view.View;

public class FocusSearchListener implements View.OnClickListener {
    public final OrderFragment fragment;

    public FocusSearchListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.product9NameField.requestFocus();
        fragment.setupProduct9Suggestions(fragment.product9NameField);
        fragment.addProduct9Icon.setVisibility(View.GONE);
        fragment.product9Layout.setVisibility(View.VISIBLE);
    }
}
