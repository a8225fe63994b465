package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.choose;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.pick;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.row;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.save;
import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.tap;
import static com.renrivia.app.cc.ui.customerpage.CustomerFormTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the form rests on, with the T tenant's member template (required name, phone and level;
 * number, date, single and multiple choice fields; a hidden and a stopped field).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFormRulesTest {
    private final AppRun run = new AppRun();

    private void warns(Activity add, String field) throws Exception {
        save(add);
        assertEquals(add.getString(R.string.ykf_please_complete) + field, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldTypesChecksAndRequestBody() throws Exception {
        Activity main = run.login("9001", "654321", "T0000001");
        Activity add = CustomerFormTest.openAddForm(run, main);
        int count = AppRun.server().getState().getCustomers().size();

        // field type to input: hidden (isShow) and stopped fields get no row, a number takes
        // digits, a date comes from the date picker (today's date as picked), choices and the area
        // (province, city, district) from lists
        assertNull(byText(add.getWindow().getDecorView(), "添加邮箱"));
        assertNull(row(add, "旧编号"));
        assertEquals(InputType.TYPE_CLASS_NUMBER, value(add, "消费金额").getInputType());
        row(add, "首次到店").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, value(add, "首次到店").getText().toString());
        row(add, "省市区").performClick();
        choose("浙江省", "杭州市", "西湖区");
        assertEquals("浙江省/杭州市/西湖区/", value(add, "省市区").getText().toString());
        row(add, "喜好").performClick();
        choose("美食", "数码");
        assertEquals("数码/美食", value(add, "喜好").getText().toString());

        // required and format checks, in form order; each warns and sends nothing
        warns(add, "会员名称");
        value(add, "会员名称").setText("吴小美");
        warns(add, add.getString(R.string.ykf_phone));
        tap(run, add, "添加手机");
        ((EditText) add.findViewById(R.id.customer_phone_item_value)).setText("家");
        warns(add, add.getString(R.string.ykf_phone));
        ((EditText) add.findViewById(R.id.customer_phone_item_name)).setText("13800001111");
        tap(run, add, "添加手机"); // a second, empty row would warn too; it is removed again
        ViewGroup phones = add.findViewById(R.id.customer_add_phone_ll);
        phones.getChildAt(1).findViewById(R.id.customer_phone_item_delete).performClick();
        assertEquals(1, phones.getChildCount());
        warns(add, "会员等级");
        assertEquals(count, AppRun.server().getState().getCustomers().size());

        // the request body built from the form
        row(add, "会员等级").performClick();
        choose("金卡");
        value(add, "消费金额").setText("300");
        save(add);
        run.waitFor(add::isFinishing);
        JsonObject c = CustomerFormTest.newest();
        assertEquals("吴小美", c.get("name").getAsString());
        assertEquals("[{\"tel\":\"13800001111\",\"memo\":\"家\"}]", c.get("phone").toString());
        assertEquals("330000/330100/330106", c.get("province").getAsString() + "/" + c.get("city").getAsString() + "/" + c.get("district").getAsString());
        assertEquals("300", c.get("t-cf-amount").getAsString());
        assertEquals(today, c.get("t-cf-first").getAsString());
        assertEquals("g3", c.get("t-cf-grade").getAsString());
        assertEquals("金卡", c.get("t-cf-grade_default").getAsString());
        assertEquals("[\"l1\",\"l3\"]", c.get("t-cf-likes").toString());
        assertEquals("[\"数码\",\"美食\"]", c.get("t-cf-likes_default").toString());
        assertEquals("t-agent-9001", c.get("owner").getAsString()); // the agent by default
        assertEquals("status0", c.get("status").getAsString()); // the first status, preselected
        assertEquals("t-tmpl-default", c.get("dbType").getAsString());

        // the area picked again in the picker: a whole path, then the province tab and only
        // another province; the old city and district go with it
        Activity again = CustomerFormTest.openAddForm(run, main);
        value(again, "会员名称").setText("林小雨");
        tap(run, again, "添加手机");
        ((EditText) again.findViewById(R.id.customer_phone_item_name)).setText("13900002222");
        row(again, "会员等级").performClick();
        choose("金卡");
        row(again, "省市区").performClick();
        pick("浙江省", "杭州市", "西湖区");
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "浙江省").performClick();
        choose("北京市");
        assertEquals("北京市/", value(again, "省市区").getText().toString());
        save(again);
        run.waitFor(again::isFinishing);
        c = CustomerFormTest.newest();
        assertEquals("110000//", c.get("province").getAsString() + "/" + c.get("city").getAsString() + "/" + c.get("district").getAsString());
    }
}
