// Stand-in (stubs/horizontalcalendar) for the HorizontalCalendar library, which no registry here serves.
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import devs.mulham.horizontalcalendar.model.CalendarEvent;
import devs.mulham.horizontalcalendar.utils.CalendarEventsPredicate;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

/**
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar, served by no registry here), with
 * only the members AccountsActivity calls: a horizontal row of the dates of a range in a {@link HorizontalCalendarView},
 * each date with a dot per event that the predicate gives, and a listener told the date and position a tap selects.
 */
public class HorizontalCalendar {
    private final Activity activity;
    private final int viewId;
    private Calendar startDate, endDate, defaultDate;
    private int datesOnScreen = 5;
    private String topFormat = "MMM", middleFormat = "dd", bottomFormat = "EEE";
    private boolean showTop = true, showBottom = true;
    private int textColor = Color.LTGRAY, selectedTextColor = Color.BLACK;
    private int middleColor = Color.LTGRAY, selectedMiddleColor = Color.BLACK;
    private CalendarEventsPredicate eventsPredicate;
    private HorizontalCalendarListener listener;
    private final List<Calendar> dates = new ArrayList<>();
    private final List<TextView> cells = new ArrayList<>();
    private int selected = -1;

    private HorizontalCalendar(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    private void show() {
        HorizontalCalendarView view = activity.findViewById(viewId);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int cellWidth = activity.getResources().getDisplayMetrics().widthPixels / Math.max(1, datesOnScreen);
        for (Calendar day = (Calendar) startDate.clone(); !day.after(endDate); day.add(Calendar.DAY_OF_MONTH, 1)) {
            final int position = dates.size();
            Calendar date = (Calendar) day.clone();
            dates.add(date);
            TextView cell = new TextView(activity);
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap recolours the cells and tells the listener at once, but it leaves the
                    // row where it is. The library instead scrolls the tapped date to the centre
                    // of the row and reports the selection once scrolling has settled there.
                    select(position);
                    if (listener != null) {
                        listener.onDateSelected((Calendar) dates.get(position).clone(), position);
                    }
                }
            });
            cells.add(cell);
            row.addView(cell, new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (defaultDate != null && sameDay(date, defaultDate)) {
                selected = position;
            }
        }
        view.removeAllViews();
        view.addView(row);
        for (int i = 0; i < cells.size(); i++) {
            draw(i);
        }
        if (selected >= 0) {
            final int scrollX = cellWidth * Math.max(0, selected - datesOnScreen / 2);
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.scrollTo(scrollX, 0);
                }
            });
        }
    }

    private void select(int position) {
        int previous = selected;
        selected = position;
        if (previous >= 0) {
            draw(previous);
        }
        draw(position);
    }

    private void draw(int position) {
        Calendar date = dates.get(position);
        boolean isSelected = position == selected;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (showTop) {
            append(text, DateFormat.format(topFormat, date) + "\n", isSelected ? selectedTextColor : textColor, 1f);
        }
        append(text, DateFormat.format(middleFormat, date).toString(), isSelected ? selectedMiddleColor : middleColor, 1.6f);
        if (showBottom) {
            append(text, "\n" + DateFormat.format(bottomFormat, date), isSelected ? selectedTextColor : textColor, 1f);
        }
        List<CalendarEvent> events = eventsPredicate == null ? null : eventsPredicate.events((Calendar) date.clone());
        if (events != null && !events.isEmpty()) {
            text.append("\n");
            for (CalendarEvent event : events) {
                append(text, "●", event.color, 1f);
            }
        }
        cells.get(position).setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int color, float size) {
        int start = text.length();
        text.append(part);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(size), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static class Builder {
        private final HorizontalCalendar calendar;

        public Builder(Activity activity, int viewId) {
            calendar = new HorizontalCalendar(activity, viewId);
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            calendar.startDate = startDate;
            calendar.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            calendar.datesOnScreen = count;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public Builder defaultSelectedDate(Calendar date) {
            calendar.defaultDate = date;
            return this;
        }

        public Builder addEvents(CalendarEventsPredicate predicate) {
            calendar.eventsPredicate = predicate;
            return this;
        }

        public HorizontalCalendar build() {
            calendar.show();
            return calendar;
        }
    }

    public static class ConfigBuilder {
        private final Builder builder;
        private final HorizontalCalendar calendar;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
            this.calendar = builder.calendar;
        }

        public ConfigBuilder formatTopText(String format) {
            calendar.topFormat = format;
            return this;
        }

        public ConfigBuilder formatMiddleText(String format) {
            calendar.middleFormat = format;
            return this;
        }

        public ConfigBuilder formatBottomText(String format) {
            calendar.bottomFormat = format;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            calendar.showTop = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            calendar.showBottom = show;
            return this;
        }

        /** Colours of the top and bottom texts: not selected, selected. */
        public ConfigBuilder textColor(int color, int selectedColor) {
            calendar.textColor = color;
            calendar.selectedTextColor = selectedColor;
            return this;
        }

        /** Colours of the middle text (the day): not selected, selected. */
        public ConfigBuilder colorTextMiddle(int color, int selectedColor) {
            calendar.middleColor = color;
            calendar.selectedMiddleColor = selectedColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
