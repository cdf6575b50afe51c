/*
 * Callback contract a reorderable list adapter implements so a touch helper can report item moves,
 * dismissals, and a row being picked up or released.
 */
package com.ixbebex.arya3.utils;

import com.ixbebex.arya3.screens.accounts.AccountsReorderAdapter;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onRowSelected(AccountsReorderAdapter.ListItemTypeHolder myViewHolder);
    void onRowClear(AccountsReorderAdapter.ListItemTypeHolder myViewHolder);

    void onRowMoved(int positionSource, int positionTarget);
}
