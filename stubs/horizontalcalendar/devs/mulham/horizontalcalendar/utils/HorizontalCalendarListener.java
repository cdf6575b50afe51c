// Stand-in (stubs/horizontalcalendar) for the HorizontalCalendar library, which no registry here serves.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

/** Stand-in for the HorizontalCalendar library: told the date and its position when a tap selects a date. */
public interface HorizontalCalendarListener {
    void onDateSelected(Calendar date, int position);
}
