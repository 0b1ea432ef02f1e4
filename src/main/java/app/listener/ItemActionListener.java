/*
 * Callbacks for per-item actions; every method except onResult identifies the item by its int
 * position.
 */
package app.listener;

public interface ItemActionListener {
    void onItemSelected(int position);

    void onResult(String s, String text);

    void onEdit(int position);

    void onDelete(int position);

    void onView(int position);

    void onApprove(int position);

    void onReject(int position);

    void onShare(int position);

    void onRemove(int position);
}
