// Stand-in (stubs/horizontalcalendar) for the HorizontalCalendar library, which no registry here serves.
package devs.mulham.horizontalcalendar.model;

/**
 * Stand-in for the HorizontalCalendar library's event model (the library is served by no registry here):
 * a dot of the given colour that the calendar draws under a date.
 */
public class CalendarEvent {
    public final int color;
    public final String description;

    public CalendarEvent(int color, String description) {
        this.color = color;
        this.description = description;
    }
}
