/*
 * Binds a list of expense records to cards inflated from recycler_my_expense, filling in name,
 * amount, description, date and time, plus up to three receipt images loaded by URL into Fresco
 * SimpleDraweeViews. onBindViewHolder picks the controls from expStatus. Under "0" the row shows
 * delete and, per image slot, either an add button or the picture with a remove card. Under "1"
 * and "2" those controls are hidden, only slots holding an image are shown, and the approver's
 * name appears, with the reject reason under "2". Every tappable view gets a fresh listener object
 * built from this adapter and the row position, and the adapter's public list and
 * ItemActionListener fields are reachable through it.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zensanex.swastikautomation_teamapp.R;

import app.listener.ItemActionListener;
import app.model.Expense;

import java.util.ArrayList;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder> {
    /**
     * The caller's list is kept by reference, so binding and getItemCount read whatever it holds
     * now. Changes made by the caller show only after the adapter is notified.
     */
    public ArrayList<Expense> expenses;
    public Context context;
    /**
     * Not called in this class; the listener objects created in onBindViewHolder receive this
     * adapter, and this field is exposed to them through it.
     */
    public ItemActionListener listener;

    /**
     * Image names from the model are appended to this base as they are, with no separator or
     * encoding. For example, an expenseImage1 value of "a.jpg" loads base + "a.jpg".
     */
    public String imageBaseUrl = "http://expenses.example/application/images_expense/";

    /**
     * Looks up every child view once per inflated row, so binding does no findViewById calls. The
     * casts require the layout ids to be widgets of these types, or building the holder throws
     * ClassCastException.
     */
    public class ExpenseViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, amountText, detailsText, approvalText, reasonText, dateText, timeText;
        public ImageView deleteButton, addImage1Button, addImage2Button, addImage3Button;
        public CardView removeImage1Card, removeImage2Card, removeImage3Card, image1Card, image2Card, image3Card;
        public SimpleDraweeView image1, image2, image3;

        public ExpenseViewHolder(View itemView, ExpenseDeleteButtonListener listener) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.txt_expense_name);
            amountText = (TextView)itemView.findViewById(R.id.txt_expense_amount);
            detailsText = (TextView)itemView.findViewById(R.id.txt_expense_details);
            approvalText = (TextView)itemView.findViewById(R.id.txt_expense_approval);
            reasonText = (TextView)itemView.findViewById(R.id.txt_expense_reason);
            deleteButton = (ImageView)itemView.findViewById(R.id.img_expense_delete);
            dateText = (TextView)itemView.findViewById(R.id.txt_expense_date);
            timeText = (TextView)itemView.findViewById(R.id.txt_expense_time);
            addImage1Button = (ImageView)itemView.findViewById(R.id.add_img_expense_1);
            addImage2Button = (ImageView)itemView.findViewById(R.id.add_img_expense_2);
            addImage3Button = (ImageView)itemView.findViewById(R.id.add_img_expense_3);
            image1 = (SimpleDraweeView) itemView.findViewById(R.id.img_expense_1);
            image2 = (SimpleDraweeView) itemView.findViewById(R.id.img_expense_2);
            image3 = (SimpleDraweeView) itemView.findViewById(R.id.img_expense_3);
            removeImage1Card = (CardView) itemView.findViewById(R.id.remove_img_expense_1);
            removeImage2Card = (CardView) itemView.findViewById(R.id.remove_img_expense_2);
            removeImage3Card = (CardView) itemView.findViewById(R.id.remove_img_expense_3);
            image1Card = (CardView) itemView.findViewById(R.id.img_expense_1_card);
            image2Card = (CardView) itemView.findViewById(R.id.img_expense_2_card);
            image3Card = (CardView) itemView.findViewById(R.id.img_expense_3_card);
        }
    }

    public ExpenseAdapter(Context context, ArrayList<Expense> expense, ItemActionListener listener) {
        this.context = context;
        this.expenses = expense;
        this.listener = listener;
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_my_expense, parent, false);
        return new ExpenseViewHolder(view, null);
    }

    /**
     * expStatus and expenseImage1..expenseImage3 must be non-null, because equals and isEmpty are called on
     * them. Any status other than "0", "1" or "2" matches no branch. The recycled holder then
     * keeps the texts and visibilities of the row it showed last.
     */
    @Override
    public void onBindViewHolder(ExpenseViewHolder holder, int position) {
        // These five texts are set before the status check, so they are refreshed on every bind
        // whatever the status.
        holder.nameText.setText(expenses.get(position).expenseName);
        holder.amountText.setText(expenses.get(position).amount);
        holder.detailsText.setText(expenses.get(position).description);
        holder.dateText.setText(expenses.get(position).date);
        holder.timeText.setText(expenses.get(position).time);

        // While approval is pending, images can still be added or removed
        if (expenses.get(position).expStatus.equals("0")) {
            holder.approvalText.setText("Approval is pending");
            holder.reasonText.setText("Not applicable");
            holder.deleteButton.setVisibility(View.VISIBLE);
            // In the pending state all three slot cards stay visible so that each slot offers
            // either an add button or its picture.
            holder.image1Card.setVisibility(View.VISIBLE);
            holder.image2Card.setVisibility(View.VISIBLE);
            holder.image3Card.setVisibility(View.VISIBLE);

            // An empty image name means the slot has no image. Only the add button shows then, and
            // the picture and its remove card are hidden, so a slot never offers add and remove
            // together.
            if (expenses.get(position).expenseImage1.isEmpty()) {
                holder.image1.setVisibility(View.GONE);
                holder.removeImage1Card.setVisibility(View.GONE);
                holder.addImage1Button.setVisibility(View.VISIBLE);
            } else {
                // The URL is built fresh on every bind, so a rebind after the name changes loads
                // the new picture.
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage1);
                holder.image1.setImageURI(uri);
                holder.image1.setVisibility(View.VISIBLE);
                holder.removeImage1Card.setVisibility(View.VISIBLE);
                holder.addImage1Button.setVisibility(View.GONE);
            }

            if (expenses.get(position).expenseImage2.isEmpty()) {
                holder.image2.setVisibility(View.GONE);
                holder.removeImage2Card.setVisibility(View.GONE);
                holder.addImage2Button.setVisibility(View.VISIBLE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage2);
                holder.image2.setImageURI(uri);
                holder.image2.setVisibility(View.VISIBLE);
                holder.removeImage2Card.setVisibility(View.VISIBLE);
                holder.addImage2Button.setVisibility(View.GONE);
            }

            if (expenses.get(position).expenseImage3.isEmpty()) {
                holder.image3.setVisibility(View.GONE);
                holder.removeImage3Card.setVisibility(View.GONE);
                holder.addImage3Button.setVisibility(View.VISIBLE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage3);
                holder.image3.setImageURI(uri);
                holder.image3.setVisibility(View.VISIBLE);
                holder.removeImage3Card.setVisibility(View.VISIBLE);
                holder.addImage3Button.setVisibility(View.GONE);
            }
        } else if (expenses.get(position).expStatus.equals("1")) {
            // The approver name is firstName and lastName joined by one space. A null part is
            // concatenated as the text "null".
            String responseText = expenses.get(position).firstName+" "+expenses.get(position).lastName;
            holder.approvalText.setText(responseText);
            holder.reasonText.setText("Not applicable");
            // Once an expense is decided, it can't be deleted and its images can only be viewed.
            // Every add and remove control is hidden whatever the image state.
            holder.deleteButton.setVisibility(View.GONE);
            holder.addImage1Button.setVisibility(View.GONE);
            holder.addImage2Button.setVisibility(View.GONE);
            holder.addImage3Button.setVisibility(View.GONE);
            holder.removeImage1Card.setVisibility(View.GONE);
            holder.removeImage2Card.setVisibility(View.GONE);
            holder.removeImage3Card.setVisibility(View.GONE);

            // Decided rows hide the whole slot card when its name is empty instead of offering an
            // add button, so only existing images take space.
            if (expenses.get(position).expenseImage1.isEmpty()) {
                holder.image1.setVisibility(View.GONE);
                holder.image1Card.setVisibility(View.GONE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage1);
                holder.image1.setImageURI(uri);
                holder.image1.setVisibility(View.VISIBLE);
                holder.image1Card.setVisibility(View.VISIBLE);
            }

            if (expenses.get(position).expenseImage2.isEmpty()) {
                holder.image2.setVisibility(View.GONE);
                holder.image2Card.setVisibility(View.GONE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage2);
                holder.image2.setImageURI(uri);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image2Card.setVisibility(View.VISIBLE);
            }

            if (expenses.get(position).expenseImage3.isEmpty()) {
                holder.image3.setVisibility(View.GONE);
                holder.image3Card.setVisibility(View.GONE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage3);
                holder.image3.setImageURI(uri);
                holder.image3.setVisibility(View.VISIBLE);
                holder.image3Card.setVisibility(View.VISIBLE);
            }
        } else if (expenses.get(position).expStatus.equals("2")) {
            String responseText = expenses.get(position).firstName+" "+expenses.get(position).lastName;
            holder.approvalText.setText(responseText);
            holder.reasonText.setText(expenses.get(position).rejectReason);
            holder.deleteButton.setVisibility(View.GONE);
            holder.addImage1Button.setVisibility(View.GONE);
            holder.addImage2Button.setVisibility(View.GONE);
            holder.addImage3Button.setVisibility(View.GONE);
            holder.removeImage1Card.setVisibility(View.GONE);
            holder.removeImage2Card.setVisibility(View.GONE);
            holder.removeImage3Card.setVisibility(View.GONE);

            // Same slot rule as status "1": an empty name hides both the picture and its card.
            if (expenses.get(position).expenseImage1.isEmpty()) {
                holder.image1.setVisibility(View.GONE);
                holder.image1Card.setVisibility(View.GONE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage1);
                holder.image1.setImageURI(uri);
                holder.image1.setVisibility(View.VISIBLE);
                holder.image1Card.setVisibility(View.VISIBLE);
            }

            if (expenses.get(position).expenseImage2.isEmpty()) {
                holder.image2.setVisibility(View.GONE);
                holder.image2Card.setVisibility(View.GONE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage2);
                holder.image2.setImageURI(uri);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image2Card.setVisibility(View.VISIBLE);
            }

            if (expenses.get(position).expenseImage3.isEmpty()) {
                holder.image3.setVisibility(View.GONE);
                holder.image3Card.setVisibility(View.GONE);
            } else {
                Uri uri = Uri.parse(imageBaseUrl+expenses.get(position).expenseImage3);
                holder.image3.setImageURI(uri);
                holder.image3.setVisibility(View.VISIBLE);
                holder.image3Card.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are rebuilt on every bind with the current position, so they stay aligned with
        // the list only if a change to it is followed by a rebind. They are attached even to views
        // hidden for the current status, and a hidden view receives no taps.
        holder.deleteButton.setOnClickListener(new ExpenseDeleteButtonListener(this, position));
        holder.addImage1Button.setOnClickListener(new AddImage1ClickListener(this, position));
        holder.addImage2Button.setOnClickListener(new AddImage2ClickListener(this, position));
        holder.addImage3Button.setOnClickListener(new AddImage3ClickListener(this, position));
        holder.removeImage1Card.setOnClickListener(new RemoveImage1ClickListener(this, position));
        holder.removeImage2Card.setOnClickListener(new RemoveImage2ClickListener(this, position));
        holder.removeImage3Card.setOnClickListener(new RemoveImage3ClickListener(this, position));
        // The picture taps are wired in every status. Slots one and two use their own listener
        // classes, and slot three uses FullScreenImageClickListener.
        holder.image1.setOnClickListener(new ItemImageOneClickListener(this, position));
        holder.image2.setOnClickListener(new ItemImageTwoClickListener(this, position));
        holder.image3.setOnClickListener(new FullScreenImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count is the live list size. A null list makes this throw NullPointerException.
        return expenses.size();
    }
}
