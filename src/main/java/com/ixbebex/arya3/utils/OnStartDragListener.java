/*
 * Lets a row's view holder ask its owner to start a drag.
 */
package com.ixbebex.arya3.utils;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
