/*
 * Feeds a RecyclerView from a list of NoItem records: each row inflates no_item, its holder looks
 * up the three text views once, and binding copies an item's head, subhead and details into them
 * by position.
 */
package com.renravan.ashish.test.Others;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renravan.ashish.test.R;

import java.util.List;

public class NoAdapter extends RecyclerView.Adapter<NoAdapter.ViewHolder> {


    private Context context;
    private List<NoItem> noItems;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the row count follows whatever
     * that list holds when getItemCount is next asked.
     */
    public NoAdapter(List<NoItem> noItems, Context context) {
        super();
        this.noItems = noItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoItem noItem = noItems.get(position);

        holder.notifyTextViewHead.setText(noItem.getnHead());
        holder.notifyTextViewSubhead.setText(noItem.getnSubhead());
        holder.notifyTextViewDetails.setText(noItem.getnDetails());
    }

    @Override
    public int getItemCount() {
        return noItems.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView notifyTextViewHead,notifyTextViewSubhead,notifyTextViewDetails;

        public ViewHolder(View itemView) {
            super(itemView);

            // Looking the views up once here spares a findViewById on every bind.
            notifyTextViewHead =  (TextView) itemView.findViewById(R.id.notifyTextViewHead);
            notifyTextViewSubhead =  (TextView) itemView.findViewById(R.id.notifyTextViewSubhead);
            notifyTextViewDetails =  (TextView) itemView.findViewById(R.id.notifyTextViewDetails);
        }
    }
}
