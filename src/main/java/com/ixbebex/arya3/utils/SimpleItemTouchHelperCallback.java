/*
 * General drag helper that lets every row move up or down and passes each move to an
 * ItemTouchHelperAdapter. It has no per-item rules of its own.
 */
package com.ixbebex.arya3.utils;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // With zero swipe flags, rows can only be dragged vertically and never swiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        Log.d("SimpleItemTouchCallback", "OnMove method invoked");
        Log.d("SimpleItemTouchCallback", viewHolder.itemView + "");
        Log.d("SimpleItemTouchCallback", "viewholder:" + viewHolder + " <> target:" + target);

        // Returning true whatever the adapter answers makes the helper treat each drag step as
        // done.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        Log.d("SimpleItemTouchCallback", "onSwiped method invoked");
    }
}
