/*
 * Drag-to-reorder rules for the accounts reorder list. A long press starts a drag that moves rows
 * up or down. onMove looks up both rows in the shared data list and refuses a drop onto type-0
 * rows or any move between loan and deposit accounts; an allowed move is passed to the adapter.
 * The list given here must hold the same items in the same order as the adapter shows, because
 * holder positions index into it directly. Swiping is turned off.
 */
package com.ixbebex.arya3.utils;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.dto.AccountsReorderData;
import com.ixbebex.arya3.screens.accounts.AccountsReorderAdapter;

import java.util.List;

public class ReorderItemMoveCallBack extends ItemTouchHelper.Callback {
    private final AccountsReorderAdapter mAdapter;
    private final List<AccountsReorderData> listAcctReorder;

    public ReorderItemMoveCallBack(AccountsReorderAdapter adapter, List<AccountsReorderData> listAcctTyeReorder) {
        mAdapter = adapter;
        listAcctReorder = listAcctTyeReorder;
    }


    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);
        void onRowSelected(AccountsReorderAdapter.ListItemTypeHolder myViewHolder);
        void onRowClear(AccountsReorderAdapter.ListItemTypeHolder myViewHolder);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Only holders with a non-zero view type get up/down drag flags; type-0 holders return a
        // fixed flag value instead.
        if (viewHolder.getItemViewType() != 0) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
        return 1;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        Log.d("OnMove is", "" + source.getAdapterPosition());
        Log.d("OnMove ViewType", "" + source.getItemViewType());
        Log.d("OnMove target", "" + target.getAdapterPosition());

        // A drop onto a type-0 entry is refused whatever the source row is.
        if (listAcctReorder.get(target.getAdapterPosition()).getType() == 0) {
            return false;
        }
        // Loan rows may not land on deposit rows, and deposit rows may not land on loan rows:
        // dragging a loan at position 3 onto a deposit at 5 returns false and nothing moves. Other
        // account types skip the adapter call but still return true.
        if (listAcctReorder.get(source.getAdapterPosition()).getAccType().equalsIgnoreCase("loan")) {
            if (listAcctReorder.get(target.getAdapterPosition()).getAccType().equalsIgnoreCase("deposit")) {
                return false;
            } else {
                // The adapter swaps the items in its data and view; returning true then tells the
                // touch helper that the move took place.
                mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
            }
        } else if (listAcctReorder.get(source.getAdapterPosition()).getAccType().equalsIgnoreCase("deposit")) {

            if (listAcctReorder.get(target.getAdapterPosition()).getAccType().equalsIgnoreCase("loan")) {
                return false;
            } else {
                mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
            }
        }


        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof AccountsReorderAdapter.ListItemTypeHolder) {
                AccountsReorderAdapter.ListItemTypeHolder myViewHolder =
                        (AccountsReorderAdapter.ListItemTypeHolder) viewHolder;
            }

        }

        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof AccountsReorderAdapter.ListItemTypeHolder) {
            AccountsReorderAdapter.ListItemTypeHolder myViewHolder =
                    (AccountsReorderAdapter.ListItemTypeHolder) viewHolder;
        }

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on a draggable row starts the drag with no explicit startDrag call.
        return true;
    }
}
