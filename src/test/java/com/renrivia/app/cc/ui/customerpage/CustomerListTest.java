package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.AppRun.drag;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.customerpage.fragment.CustomerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The customer tab: both lists with their fields, paging on scroll and the sort header. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
    private final AppRun run = new AppRun();

    /** The visible texts under a view, joined by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Every row of a RecyclerView as its texts, scrolling each into view as a user would. */
    static List<String> rows(AppRun run, RecyclerView rv) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final int p = i;
            rv.scrollToPosition(p);
            run.waitFor(() -> rv.findViewHolderForAdapterPosition(p) != null);
            out.add(texts(rv.findViewHolderForAdapterPosition(p).itemView));
        }
        return out;
    }

    /** Logs in as 8001 and opens the customer tab. */
    static Activity customerTab(AppRun run) throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(1).performClick();
        return main;
    }

    /** The list of the tab's page: 0 mine, 1 all. */
    static RecyclerView list(Activity main, int page) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerFragment) return f.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv_business_main);
        }
        return null;
    }

    @Test
    public void tabListsSeededCustomersLoadsMoreOnScrollAndSortsByCreation() throws Exception {
        Activity main = customerTab(run);
        RecyclerView mine = list(main, 0), all = list(main, 1);
        run.waitFor(() -> texts(mine).contains("没有更多数据了"));
        // header, the agent's two customers (name, status, title; no owner), end of list after an empty page 2
        assertEquals("[排序|, 刘洋|意向客户|采购经理|, 周建国|成交客户|总经理|, 没有更多数据了|]", rows(run, mine).toString());

        byText(main.getWindow().getDecorView(), "全部客户").performClick();
        run.waitFor(() -> all.findViewHolderForAdapterPosition(1) != null);
        assertEquals("孙丽|潜在客户|李明|", texts(all.findViewHolderForAdapterPosition(1).itemView));
        // 20 a page: scrolling to the end asks for page 2, which holds the last 3 of the 23
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        run.waitFor(() -> all.getAdapter().getItemCount() == 25);
        List<String> rows = rows(run, all);
        assertEquals("老客户04|流失客户|王芳|", rows.get(4));
        assertEquals("老客户23|流失客户|王芳|", rows.get(23));
        assertEquals("没有更多数据了|", rows.get(24));

        // the sort header: descending, then ascending by creation time, each from the first page again
        all.scrollToPosition(0);
        run.waitFor(() -> all.findViewHolderForAdapterPosition(1) != null);
        View sort = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_sort_iv);
        sort.performClick();
        assertEquals(main.getString(R.string.ykf_descending_by_creation_time) + "|", texts(sort));
        run.waitFor(() -> all.getAdapter().getItemCount() == 22);
        sort.performClick();
        run.waitFor(() -> all.findViewHolderForAdapterPosition(1) != null && texts(all.findViewHolderForAdapterPosition(1).itemView).startsWith("老客户23"));

        // pulling the list down clears the sort and reloads
        drag((View) all.getParent(), 100, 20, 100, 520);
        run.waitFor(() -> all.findViewHolderForAdapterPosition(1) != null && texts(all.findViewHolderForAdapterPosition(1).itemView).startsWith("孙丽"));
        assertEquals("排序|", texts(sort));
    }
}
