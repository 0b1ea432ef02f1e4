package app.adapter;

import android.view.View;

public class ItemOptionFourClickListener implements View.OnClickListener {

    public final ExpenseAdapter adapter;
    public final int position;

    public ItemOptionFourClickListener(ExpenseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onShare(position);
    }
}
