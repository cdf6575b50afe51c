// Stand-in (stubs/horizontalcalendar) for the HorizontalCalendar library, which no registry here serves.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;
import java.util.List;

import devs.mulham.horizontalcalendar.model.CalendarEvent;

/** Stand-in for the HorizontalCalendar library: tells the calendar which events fall on a date. */
public interface CalendarEventsPredicate {
    List<CalendarEvent> events(Calendar date);
}
