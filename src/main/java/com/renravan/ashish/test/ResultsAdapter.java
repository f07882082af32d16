/*
 * Feeds a list of ResultItem objects to a RecyclerView as one result_item row per entry.
 * RecyclerView calls onCreateViewHolder to inflate a row and look up its three TextViews once,
 * then onBindViewHolder to copy one item's strings into those views, reusing holders as rows
 * scroll. The constructor stores the caller's list reference, so the count and bound text follow
 * whatever that list holds when RecyclerView asks.
 */
package com.renravan.ashish.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ViewHolder> {
    private List<ResultItem> resultItems;
    private Context context;

    public ResultsAdapter(List<ResultItem> resultItems, Context context) {
        this.resultItems = resultItems;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // supplies the correct layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes positions from zero to getItemCount() minus one, so this index stays
        // within the list.
        ResultItem resultItem = resultItems.get(position);
        holder.resultsTextViewHead.setText(resultItem.getHead());
        holder.resultsTextViewSubhead.setText(resultItem.getSubhead());
        holder.resultsTextViewDetails.setText(resultItem.getDetails());
    }

    @Override
    public int getItemCount() {
        return resultItems.size();
    }

    /**
     * Caches the three TextView lookups so that rebinding a recycled row skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView resultsTextViewHead;
        public TextView resultsTextViewSubhead;
        public TextView resultsTextViewDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            resultsTextViewHead = (TextView) itemView.findViewById(R.id.resultsTextViewHead);
            resultsTextViewSubhead = (TextView) itemView.findViewById(R.id.resultsTextViewSubhead);
            resultsTextViewDetails = (TextView) itemView.findViewById(R.id.resultsTextViewDetails);
        }
    }
}
