/*
 * Click handler for stepping a month list back or forward. It reads a position from the picker's
 * RecyclerView layout manager and works out the neighbouring one. If that position is in range, it
 * adds that many months to a calendar from yi4.b(source.a.a.a) and passes the result, wrapped in
 * en2, to picker.k.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavClickListener implements View.OnClickListener {
    // 0 moves to the previous month, any other value to the next one.
    public final int direction;
    public final wf2 picker;
    public final com.google.android.material.datepicker.c source;

    public MonthNavClickListener(wf2 picker, com.google.android.material.datepicker.c source, int direction) {
        this.direction = direction;
        this.picker = picker;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0: {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.picker.z.getLayoutManager();
                // e.g. when T0() returns 3 the target is 2; when it returns 0 the target is -1,
                // and the click is ignored.
                int previous = linearLayoutManager.T0() - 1;
                if (previous >= 0) {
                    Calendar month = yi4.b(this.source.a.a.a);
                    // Field 2 is Calendar.MONTH, so the position counts months from the base
                    // calendar; e.g. position 2 from January gives March.
                    month.add(2, previous);
                    this.picker.k(new en2(month));
                }
                return;
            }
            default: {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.picker.z.getLayoutManager();
                int next = linearLayoutManager.S0() + 1;
                // A target past the adapter's last item is ignored, so the click does nothing at
                // the end of the list.
                if (next < this.picker.z.getAdapter().getItemCount()) {
                    Calendar month = yi4.b(this.source.a.a.a);
                    month.add(2, next);
                    this.picker.k(new en2(month));
                }
                return;
            }
        }
    }
}
