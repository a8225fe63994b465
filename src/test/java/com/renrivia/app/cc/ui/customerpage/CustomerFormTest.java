/*
 * Drives the customer add and edit forms through their real views under Robolectric and checks
 * what reaches the server's state through AppRun.server(). Small static helpers find views by text
 * or by field label, work the bottom choice dialog (pick ticks, choose also saves) and space out
 * taps on the done action; CustomerSearchTest reuses choose. The first test walks one record
 * through create, a rejected required-field check, a phone edit and an attachment upload, fetching
 * the current activity again at each screen change because each save opens a fresh detail
 * activity. The second test empties both field caches and points the static mobile base URL at a
 * closed port, so the add form's field fetch fails.
 */
package com.renrivia.app.cc.ui.customerpage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.renrivia.app.cc.AppRun.byText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.app.MobileApplication;
import com.renrivia.app.cc.app.UrlManager;
import com.renrivia.app.cc.filepicker.FilePickeMainActivity;
import com.renrivia.app.cc.ui.chatpage.activity.CustomerAgentSelectActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerDetailAdapterActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewAddActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerNewEditActivity;
import com.renrivia.app.cc.utils.CustCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import standin.server.State;

/** The customer form from the customer tab: add, the required warning, edit (the status is kept), an attachment; fields that fail to load. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFormTest {
    /**
     * Made anew for each test, since JUnit builds one instance of the class per test method; every
     * helper that polls takes this run.
     */
    private final AppRun run = new AppRun();

    /** Taps the text (or its clickable parent) once the activity shows it. */
    static void tap(AppRun run, Activity a, String text) throws Exception {
        // Views fill in asynchronously, so this polls until the text appears before looking it up
        // again; only the activity's own window is searched, not dialogs.
        run.waitFor(() -> byText(a.getWindow().getDecorView(), text) != null);
        View v = byText(a.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop climbs until it reaches a clickable ancestor or the window root, so with
        // nothing clickable on the path the root itself receives the click.
        v.performClick();
    }

    /** The form row whose label reads so. */
    static View row(Activity a, String label) {
        // Stable fields are searched before custom ones, so a label present in both resolves to
        // the stable row.
        for (int id : new int[]{R.id.customer_edit_ll_stable_field, R.id.customer_edit_ll_custom_field}) {
            ViewGroup g = a.findViewById(id);
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children without a name view are skipped rather than failing.
                TextView name = g.getChildAt(i).findViewById(R.id.customer_detail_field_name);
                if (name != null && label.equals(name.getText().toString())) return g.getChildAt(i);
            }
        }
        // Returning null lets callers such as edit() poll until the row has been built.
        return null;
    }

    /**
     * Requires a row with this label; row() returns null otherwise, and the lookup then fails.
     */
    static TextView value(Activity a, String label) {
        return row(a, label).findViewById(R.id.customer_detail_field_value);
    }

    static ListView shownList(View v) {
        // A view that isn't visible prunes its whole subtree, so in a cascade only the level
        // currently on screen is found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ListView) return (ListView) v;
        // Depth-first in child order; the first visible ListView wins.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = shownList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** Ticks these options (or levels, in a cascade) in the open bottom choice dialog and saves. */
    static void choose(String... options) {
        // Must follow the tap that opens the dialog, since both steps act on the latest dialog.
        pick(options);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_bottom_dropdown_save).performClick();
    }

    /** Ticks these options (or levels) in the open bottom choice dialog, without saving. */
    static void pick(String... options) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (String o : options) {
            // Looked up again for each option, because ticking one level of a cascade can change
            // which list is visible.
            ListView list = shownList(d.getWindow().getDecorView());
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // getView with no recycled view builds a fresh row for each position, so options
                // scrolled off screen can be ticked too; the click relies on the row's own
                // listener.
                View item = list.getAdapter().getView(i, null, list);
                // Every row whose name matches is clicked, not only the first.
                if (o.equals(((TextView) item.findViewById(R.id.customer_item_bottom_select_name)).getText().toString())) item.performClick();
            }
        }
    }

    static void save(Activity form) throws Exception {
        Thread.sleep(1100); // the done action ignores a second tap within 1 s
        form.findViewById(R.id.toolbar_right_text).performClick();
    }

    /** Opens the customer tab's add form, built from the field definitions. */
    static Activity openAddForm(AppRun run, Activity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(1).performClick();
        // Child 1 of the bottom bar is the customer tab; its add button is only tapped once it is
        // shown.
        run.waitFor(() -> main.findViewById(R.id.customer_add_v).isShown());
        main.findViewById(R.id.customer_add_v).performClick();
        run.waitFor(() -> run.current() instanceof CustomerNewAddActivity);
        Activity add = run.current();
        // Custom rows are inflated from the field definitions after the activity opens, so row()
        // on this form returns null until this holds.
        run.waitFor(() -> ((ViewGroup) add.findViewById(R.id.customer_edit_ll_custom_field)).getChildCount() > 0);
        return add;
    }

    /** The stand-in's record of the newest customer. */
    static JsonObject newest() throws Exception {
        // Relies on the server state listing the newest customer at index 0.
        return AppRun.server().getState().getCustomers().get(0);
    }

    private Activity edit(Activity detail) throws Exception {
        detail.findViewById(R.id.toolbar_right_text).performClick();
        // The edit form is a new activity whose rows arrive later, so both its type and the name
        // row are awaited.
        run.waitFor(() -> run.current() instanceof CustomerNewEditActivity && row(run.current(), "客户名称") != null);
        return run.current();
    }

    private Activity detailShowing(Activity old, String text) throws Exception {
        // Each save opens a fresh detail activity, so the old instance is excluded; without that
        // check the previous detail would already satisfy the type and text tests.
        run.waitFor(() -> run.current() != old && run.current() instanceof CustomerDetailAdapterActivity
                && byText(run.current().getWindow().getDecorView(), text) != null);
        return run.current();
    }

    @Test
    public void agentAddsEditsAndAttachesFiles() throws Exception {
        State st = AppRun.server().getState();
        Activity main = run.login("8001", "123456", "N0000001");
        Activity add = openAddForm(run, main);
        // Counted after the form opens, so the later count + 1 shows that the first, rejected done
        // tap created nothing.
        int count = st.getCustomers().size();

        // done without the required name: the code's warning, nothing sent
        add.findViewById(R.id.toolbar_right_text).performClick();
        // The warning is the please-complete string followed directly by the missing field's
        // label, with no separator.
        assertEquals(add.getString(R.string.ykf_please_complete) + "客户名称", ShadowToast.getTextOfLatestToast());

        // a name, a phone, a level and another owner picked from the agents
        value(add, "客户名称").setText("钱多多");
        // The tap adds the phone row whose input is customer_phone_item_name; that input doesn't
        // exist before it.
        tap(run, add, "添加电话");
        ((EditText) add.findViewById(R.id.customer_phone_item_name)).setText("13012345678");
        // A row tap opens the bottom choice dialog that choose() then ticks and saves.
        row(add, "客户等级").performClick();
        choose("B 级");
        row(add, "客户状态").performClick();
        choose("成交客户");
        value(add, "负责人").performClick();
        // The owner value opens a separate agent-select activity; its done action hands the pick
        // back to this form.
        run.waitFor(() -> run.current() instanceof CustomerAgentSelectActivity);
        Activity pick = run.current();
        tap(run, pick, "李明");
        pick.findViewById(R.id.toolbar_right_text).performClick();
        run.waitFor(pick::isDestroyed); // its pick goes back to the form
        assertEquals("李明", value(add, "负责人").getText().toString());
        // save() waits a second after the rejected tap above, so this tap isn't dropped.
        save(add);
        run.waitFor(add::isFinishing);
        assertEquals("创建客户成功", ShadowToast.getTextOfLatestToast());
        assertEquals(count + 1, st.getCustomers().size());
        JsonObject c = newest();
        assertEquals("钱多多", c.get("name").getAsString());
        assertEquals("13012345678", c.getAsJsonArray("phone").get(0).getAsJsonObject().get("tel").getAsString());
        // Shown labels are stored as codes: "B 级" as "lv_b", "成交客户" as "status2" and the agent
        // "李明" as "n-agent-8002".
        assertEquals("lv_b", c.get("cf-level").getAsString());
        assertEquals("status2", c.get("status").getAsString());
        assertEquals("n-agent-8002", c.get("owner").getAsString());

        // the list refreshes with it; its detail edits the phone
        tap(run, main, "钱多多");
        // The new name in the refreshed main list opens its detail, which is ready once the phone
        // shows.
        Activity detail = detailShowing(main, "13012345678");
        Activity edit = edit(detail);
        ((EditText) byText(edit.getWindow().getDecorView(), "13012345678")).setText("13099998888");
        save(edit);
        // The old detail is excluded, so this waits for the detail reopened after saving, showing
        // the new number.
        detail = detailShowing(detail, "13099998888");
        assertEquals("13099998888", newest().getAsJsonArray("phone").get(0).getAsJsonObject().get("tel").getAsString());
        assertEquals("status2", newest().get("status").getAsString()); // the status is kept

        // a document picked and uploaded is attached to the record
        byte[] bytes = "合同正文".getBytes("UTF-8");
        // Registers a PDF entry with name, type and size in the media store, so the file picker
        // can list it.
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, "合同.pdf");
        v.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        v.put(MediaStore.MediaColumns.SIZE, bytes.length);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        File file;
        // The DATA column gives the path backing the new entry; the cursor is closed on leaving
        // the block.
        try (Cursor cur = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cur.moveToFirst();
            file = new File(cur.getString(0));
        }
        // The parent directory may not exist yet; the bytes are written so the upload has content
        // to compare at the end.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        Activity edit2 = edit(detail);
        tap(run, edit2, "上传附件");
        run.waitFor(() -> run.current() instanceof FilePickeMainActivity);
        // The picker's fourth tab is selected next, and the file is expected to be listed there.
        Activity picker = run.current();
        ((TabLayout) picker.findViewById(R.id.tl_tab)).getTabAt(3).select();
        // The file is matched by the name in its path, not by the display name given above.
        run.waitFor(() -> byText(picker.getWindow().getDecorView(), file.getName()) != null);
        // From the name text the loop climbs to its ListView, and position 0 is clicked, so the
        // file must be the list's first item.
        View files = byText(picker.getWindow().getDecorView(), file.getName());
        while (!(files instanceof ListView)) files = (View) files.getParent();
        ((ListView) files).performItemClick(((ListView) files).getChildAt(0), 0, 0);
        // The done menu item returns the pick to the edit form, which lists the file name once it
        // has the attachment.
        shadowOf(picker).clickMenuItem(R.id.action_done);
        run.waitFor(() -> byText(edit2.getWindow().getDecorView(), file.getName()) != null);
        save(edit2);
        // A final copy, because the lambda below can't capture detail, which was reassigned.
        Activity last = detail;
        run.waitFor(() -> run.current() != last && run.current() instanceof CustomerDetailAdapterActivity);
        // The server record's first attachment carries the file name and the id under which the
        // server stored the uploaded bytes.
        JsonObject attach = newest().getAsJsonArray("attachs").get(0).getAsJsonObject();
        assertEquals(file.getName(), attach.get("name").getAsString());
        assertArrayEquals(bytes, st.getFile(attach.get("id").getAsString()));
        RecyclerView rv = run.current().findViewById(R.id.detail_recycler_view);
        // More than 5 items means the detail's rows have been added; item views only exist once
        // they are scrolled into view.
        run.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 5);
        // Scrolls to every item of view type 3, leaving the last one in view, so its row is bound
        // and byText can reach it.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (rv.getAdapter().getItemViewType(i) == 3) rv.scrollToPosition(i);
        run.waitFor(() -> byText(rv, file.getName()) != null);
    }

    @Test
    public void addFormSaysWhenItsFieldsFailToLoad() throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(1).performClick();
        // the first cache download and the customer list, which both fetch the fields, are done
        run.waitFor(() -> !main.getSharedPreferences("main_sp", Context.MODE_PRIVATE).getBoolean("sp_first", true)
                && byText(main.getWindow().getDecorView(), "刘洋") != null);
        // no field definitions cached, and the server out of reach
        MobileApplication.cacheUtil.remove("cache_cust");
        // Both the app-level cache entry and the customer cache are cleared, so the form has no
        // stored definitions to fall back on.
        CustCacheUtils.getInstance().cleanCustCache();
        int closed;
        // Port 0 lets the system pick a free port; the socket closes when the block ends, so that
        // port most likely refuses connections.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // This is a static field, so every request built afterwards in this process goes to the
        // closed port.
        UrlManager.BASE_HTTP_MOBILE = "http://127.0.0.1:" + closed + "/n/mobile";
        main.findViewById(R.id.customer_add_v).performClick();
        run.waitFor(() -> run.current() instanceof CustomerNewAddActivity);
        // showedToast checks every toast shown, not just the latest.
        run.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.ykf_net_data_error)));
    }
}
