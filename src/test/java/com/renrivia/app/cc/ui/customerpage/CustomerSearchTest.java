/*
 * Runs the customer search from the tab end to end. form() opens the search activity from the main
 * screen held in main, and the conditions are set by typing, tag taps and picker dialogs. submit()
 * waits until both result lists, mine and all, have adapters. The query the form builds travels as
 * the JSON extra highQueryData, which is compared verbatim, key order included. Each result
 * activity is finished before the next form opens, and results come 10 a page, with pullUp asking
 * for more.
 */
package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.choose;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.customerTab;
import static com.renrivia.app.cc.AppRun.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.MACustomer;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerSearchActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerSearchResultActivity;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The customer search from the tab: its conditions, the request they make and both result lists. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {
    private final AppRun run = new AppRun();
    /**
     * Set by the test before form() is called; form() opens the search from here.
     */
    private Activity main;

    private Activity form() throws Exception {
        main.findViewById(R.id.business_search_iv).performClick();
        run.waitFor(() -> run.current() instanceof CustomerSearchActivity);
        return run.current();
    }

    private Activity submit(Activity form) throws Exception {
        form.findViewById(R.id.customer_search_submit).performClick();
        run.waitFor(() -> run.current() instanceof CustomerSearchResultActivity);
        Activity result = run.current();
        // Both lists load separately; names() stays null until an adapter is set, so this waits
        // for each.
        run.waitFor(() -> names(result, R.id.customer_my_lv) != null && names(result, R.id.customer_all_lv) != null);
        return result;
    }

    /** The customers a result list shows, or null before it has loaded. */
    static List<String> names(Activity result, int id) {
        ListView list = ((PullToRefreshListView) result.findViewById(id)).getRefreshableView();
        // Null marks a list not yet loaded, distinct from an empty result.
        if (list.getAdapter() == null) return null;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Rows that aren't MACustomer are left out, so only customers are named.
            if (row instanceof MACustomer) out.add(((MACustomer) row).name);
        }
        return out;
    }

    /** Pulls a list up from its end, as a user asks for the next page. */
    static void pullUp(AppRun run, PullToRefreshListView ptr) throws Exception {
        ListView list = ptr.getRefreshableView();
        // The pull-up only asks for more at the list's end, so the last row is first brought fully
        // into view.
        list.setSelection(list.getCount() - 1);
        run.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        // Drags 400 pixels upward, starting 20 pixels above the bottom edge.
        drag(ptr, 100, ptr.getHeight() - 20, 100, ptr.getHeight() - 420);
    }

    /** Picks an agent in the search's owner picker: first its letter, then the first agent under it. */
    static void pickOwner(Activity form, String letter) {
        form.findViewById(R.id.customer_search_owner_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker letters = picker.findViewById(R.id.options1);
        // The letter's index among the wheel's shown values, which is also the value the wheel
        // takes.
        int i = Arrays.asList(letters.getDisplayedValues()).indexOf(letter);
        letters.setValue(i); // as the wheel's scroll does
        // setValue doesn't notify the listener, so it is called by hand with the new index,
        // letting the agent wheel follow that letter before submit.
        shadowOf(letters).getOnValueChangeListener().onValueChange(letters, 0, i);
        picker.findViewById(R.id.btnSubmit).performClick();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Both result lists: mine / all. */
    private static String found(Activity result) {
        // Formats as two list strings, e.g. "[刘洋]/[刘洋]"; a list not yet loaded shows as null.
        return names(result, R.id.customer_my_lv) + "/" + names(result, R.id.customer_all_lv);
    }

    @Test
    public void searchByNamePhoneOwnerAndConditionsListsOnlyMatchesUnderMineAndAll() throws Exception {
        main = customerTab(run);
        Activity form = form(); // from "mine": no owner row
        assertEquals(View.GONE, form.findViewById(R.id.customer_search_owner_select).getVisibility());
        type(form, R.id.customer_search_name_edt, "刘");
        Activity result = submit(form);
        // A partial name matches: "刘" finds 刘洋 in both lists.
        assertEquals("[刘洋]/[刘洋]", found(result));
        result.finish();

        // After switching to the all page, later requests carry menu "customer_all".
        byText(main.getWindow().getDecorView(), "全部客户").performClick();
        form = form();
        type(form, R.id.customer_search_phone_edt, "1372222");
        result = submit(form);
        assertEquals("[]/[孙丽]", found(result)); // 孙丽 is 李明's
        result.finish();

        // by owner: 王芳 holds 20 customers, shown 10 a page; pulling up loads the next
        form = form();
        pickOwner(form, "W");
        assertEquals("王芳", ((TextView) form.findViewById(R.id.customer_search_owner_value)).getText().toString());
        Activity r = submit(form);
        // The mine list is empty while all shows a first page of 10.
        assertEquals("[]/10", names(r, R.id.customer_my_lv) + "/" + names(r, R.id.customer_all_lv).size());
        ((ViewPager) r.findViewById(R.id.customer_vp)).setCurrentItem(1);
        PullToRefreshListView allList = r.findViewById(R.id.customer_all_lv);
        run.waitFor(() -> allList.getHeight() > 0);
        pullUp(run, allList);
        run.waitFor(() -> names(r, R.id.customer_all_lv).size() == 20);
        // The twentieth of 王芳's customers is 老客户23.
        assertEquals("老客户23", names(r, R.id.customer_all_lv).get(19));
        r.finish();

        // every condition goes into one request; the result holds only what matches all of them
        form = form();
        type(form, R.id.customer_search_name_edt, "刘");
        type(form, R.id.customer_search_phone_edt, "1391111");
        // Tag taps pick one status and one source by their shown labels.
        byText(form.findViewById(R.id.customer_search_status_tagview), "意向客户").performClick();
        byText(form.findViewById(R.id.customer_search_source_tagview), "网站").performClick();
        View company = ((ViewGroup) form.findViewById(R.id.customer_search_addfiled)).getChildAt(0); // the first custom field
        ((EditText) company.findViewById(R.id.customer_detail_field_value)).setText("杭州远景贸易");
        result = submit(form);
        // Labels become codes in the query: "意向客户" as "status1", "网站" as "source_web", and the
        // custom field goes under "cf-company"; owner is an empty string when none is picked.
        assertEquals("{\"name\":\"刘\",\"phone.tel\":\"1391111\",\"status\":\"status1\",\"custsource1\":\"source_web\","
                + "\"cf-company\":\"杭州远景贸易\",\"menu\":\"customer_all\",\"page\":1,\"limit\":10,\"dbType\":\"n-tmpl-default\",\"owner\":\"\"}",
                result.getIntent().getStringExtra("highQueryData"));
        assertEquals("[刘洋]/[刘洋]", found(result));
        result.finish();

        // choices picked in the custom fields, then reset: none of them goes into the request
        form = form();
        ViewGroup custom = form.findViewById(R.id.customer_search_addfiled);
        View level = (View) byText(custom, "客户等级").getParent(), channel = (View) byText(custom, "关注渠道").getParent();
        level.performClick();
        choose("B 级");
        channel.performClick();
        // Two options in one dialog; the field shows them joined by "/".
        choose("网站", "微信");
        assertEquals("B 级|网站/微信", ((TextView) level.findViewById(R.id.customer_detail_field_value)).getText() + "|"
                + ((TextView) channel.findViewById(R.id.customer_detail_field_value)).getText());
        form.findViewById(R.id.customer_search_reset).performClick();
        run.waitFor(() -> true); // the form takes one tap at a time
        assertEquals("|", ((TextView) level.findViewById(R.id.customer_detail_field_value)).getText() + "|"
                + ((TextView) channel.findViewById(R.id.customer_detail_field_value)).getText());
        result = submit(form);
        // Only the paging, menu and template keys remain, so the reset left no condition behind.
        assertEquals("{\"menu\":\"customer_all\",\"page\":1,\"limit\":10,\"dbType\":\"n-tmpl-default\",\"owner\":\"\"}",
                result.getIntent().getStringExtra("highQueryData"));
        // Without conditions, mine shows the agent's two customers and all a first page of 10.
        assertEquals("[刘洋, 周建国]/10", names(result, R.id.customer_my_lv) + "/" + names(result, R.id.customer_all_lv).size());
        result.finish();

        // no match: both lists empty, with the end-of-list line
        form = form();
        type(form, R.id.customer_search_name_edt, "无此客户");
        result = submit(form);
        assertEquals("[]/[]", found(result));
        // The empty all list still shows the no-more line.
        assertNotNull(byText(result.findViewById(R.id.customer_all_lv), main.getString(R.string.customer_no_more)));
    }
}
