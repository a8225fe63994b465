/*
 * Opens the new-customer form from the customer tab and taps its owner field to reach the agent
 * picker. It checks the rows and their letters, then slides a finger down the letter side bar,
 * recording each letter the floating label shows. The finger slides back up until W shows and
 * lifts. An agent is picked and confirmed, and the choice must come back to the form's owner
 * field.
 */
package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.customerTab;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.rows;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.chatpage.activity.CustomerAgentSelectActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The agent picker of the customer form: agents grouped by the first letter of their pinyin, found through the letter bar. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAgentSelectTest {
    /**
     * Each test gets its own AppRun for navigation and waiting.
     */
    private final AppRun run = new AppRun();

    @Test
    public void letterBarFindsAnAgentWhoIsPickedAsOwner() throws Exception {
        Activity main = customerTab(run);
        run.waitFor(() -> main.findViewById(R.id.customer_add_v).isShown());
        main.findViewById(R.id.customer_add_v).performClick();
        run.waitFor(() -> run.current() instanceof CustomerNewAddActivity && byText(run.current().getWindow().getDecorView(), "负责人") != null);
        Activity form = run.current();
        // The owner's value view is found by going from the label text to its parent row.
        View owner = ((View) byText(form.getWindow().getDecorView(), "负责人").getParent()).findViewById(R.id.customer_detail_field_value);
        owner.performClick();
        run.waitFor(() -> run.current() instanceof CustomerAgentSelectActivity);
        Activity pick = run.current();
        RecyclerView agents = pick.findViewById(R.id.group_add_admin_rv_members);
        // Four items: the automatic choice plus three agents, each row carrying its letter.
        run.waitFor(() -> agents.getAdapter().getItemCount() == 4);
        // enabled agents only, under their letters; "自动选择" first
        assertEquals("[自动选择|, L|李明|, W|王芳|, Z|张晓|]", rows(run, agents).toString());
        agents.scrollToPosition(0);

        // sliding down the letter bar shows each letter in turn; lifting the finger on W
        View bar = pick.findViewById(R.id.section_sidebar);
        TextView letter = pick.findViewById(R.id.section_floating_tv);
        List<String> seen = new ArrayList<>();
        // All events share one down time t; their event times rise so the bar sees them in order.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // Steps of 2 px cover the whole bar height, and the label is read after each move; only
        // new letters are added, so seen lists distinct letters in the order met.
        for (int y = 0; y < bar.getHeight(); y += 2) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
            if (!seen.contains(letter.getText().toString())) seen.add(letter.getText().toString());
        }
        assertEquals("[L, W, Z]", seen.toString());
        // Moving back up from the bottom, the event time t + 1000 - y keeps rising as y falls, and
        // the loop stops on the first move that shows W.
        for (int y = bar.getHeight(); !"W".equals(letter.getText().toString()); y -= 2) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 - y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        assertEquals(View.VISIBLE, pick.findViewById(R.id.section_floating_rl).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 0, 0));
        // Lifting the finger hides the floating label as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, pick.findViewById(R.id.section_floating_rl).getVisibility());

        ((View) byText(agents, "王芳").getParent()).performClick();
        pick.findViewById(R.id.toolbar_right_text).performClick();
        run.waitFor(() -> "王芳|".equals(texts(owner))); // the pick comes back to the form
    }
}
