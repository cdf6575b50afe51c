// Stand-in (stubs/horizontalcalendar) for the HorizontalCalendar library, which no registry here serves.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for the HorizontalCalendar library's view (the library is served by no registry here): the layout
 * declares it, and {@link HorizontalCalendar} fills it with one row of date cells.
 */
public class HorizontalCalendarView extends HorizontalScrollView {
    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
