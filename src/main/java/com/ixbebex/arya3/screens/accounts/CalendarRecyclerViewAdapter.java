/*
 * Lists calendar event strings in a RecyclerView with one row per string, each drawn with a
 * leading bullet. Rows are inflated from calendarevent_item, and only the text view is bound. The
 * list is held by reference and can be swapped through its setter. The setter does not notify the
 * RecyclerView, so callers must trigger a refresh themselves.
 */
package com.ixbebex.arya3.screens.accounts;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbebex.arya3.R;

import java.util.List;

public class CalendarRecyclerViewAdapter extends
        RecyclerView.Adapter<CalendarRecyclerViewAdapter.MyViewHolder> {
    private static final String TAG = "CalendarRecyclerViewAdapter";
    private Activity context;
    private List<String> calendarEventList;

    public List<String> getCalendarEventList() {
        return calendarEventList;
    }

    public void setCalendarEventList(List<String> calendarEventList) {
        this.calendarEventList = calendarEventList;
    }

    public CalendarRecyclerViewAdapter(Activity context, List<String> objects) {
        this.context = context;
        this.calendarEventList = objects;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored Activity rather than with the parent's context.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate( R.layout.calendarevent_item, parent, false );
        MyViewHolder viewHolder = new MyViewHolder( view );

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.textViewCalendarItem.setText( "\u25CF " + calendarEventList.get(position) );
    }

    @Override
    public int getItemCount() {
        return calendarEventList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView textViewCalendarItem;
        ImageView redDotImage,rightArrowImage;

        public MyViewHolder(View itemView) {
            super( itemView );
            textViewCalendarItem = (TextView) itemView.findViewById( R.id.textview);
        }

        @Override
        public void onClick(View view) {
            Log.i( TAG, "getAdapterPosition() : "+ getAdapterPosition() );
        }
    }
}
