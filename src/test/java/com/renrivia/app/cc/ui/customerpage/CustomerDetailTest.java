package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.customerTab;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.list;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.rows;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerActionLogActivity;
import com.renrivia.app.cc.ui.customerpage.activity.CustomerDetailAdapterActivity;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A customer's detail from the tab: its fields, call and copy on a number, and its action log. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {
    private final AppRun run = new AppRun();

    /** Taps the number a text view shows, as LinkMovementMethod hands a tap to its span. */
    static void tapNumber(TextView tv) {
        ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class)[0].onClick(tv);
    }

    /** A log's texts without its local times. */
    static String untimed(View v) {
        return texts(v).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|", "");
    }

    /** Picks a type in the action log's type menu. */
    static void filter(Activity log, String type) {
        ((ViewGroup) log.findViewById(R.id.customer_action_type_menu)).getChildAt(0).performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) if (type.equals(items.getItemAtPosition(i))) items.performItemClick(null, i, i);
    }

    @Test
    public void detailShowsFieldsNumberOffersCallAndCopyActionLogFiltersByType() throws Exception {
        Activity main = customerTab(run);
        RecyclerView mine = list(main, 0);
        run.waitFor(() -> mine.findViewHolderForAdapterPosition(1) != null);
        mine.findViewHolderForAdapterPosition(1).itemView.performClick();
        run.waitFor(() -> run.current() instanceof CustomerDetailAdapterActivity);
        Activity detail = run.current();
        RecyclerView fields = detail.findViewById(R.id.detail_recycler_view);
        run.waitFor(() -> fields.getAdapter() != null);
        // each field as its type shows it: contacts with memos, owner and status and source by name,
        // the address path, choices by their names, the creation and change times
        assertEquals("[联系方式|13911112222|手机|liuyang@client.example|工作|, 客户归属|张晓|, 职位|采购经理|, 客户状态|意向客户|, "
                + "数据来源|网站|, 省市区|浙江省/杭州市/西湖区|, 备注|关注云主机价格|, 附件|, , 公司名称|杭州远景贸易|, 需求描述|, "
                + "客户等级|A 级|, 关注渠道|网站/微信|, 生日|1990-05-01|, 意向产品|云服务/云主机|, , 创建时间|2024-03-01 10:20:00|, "
                + "最后更新时间|2024-04-12 16:00:00|, 最后联系时间|2024-04-12 16:00:00|, 操作日志|]", rows(run, fields).toString());

        // the number offers call and copy
        fields.scrollToPosition(0);
        run.waitFor(() -> fields.findViewHolderForAdapterPosition(0) != null);
        TextView number = (TextView) byText(fields, "13911112222");
        tapNumber(number);
        assertEquals("13911112222可能是一个电话号码，你可以|呼叫|复制|取消|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制").performClick();
        assertEquals("13911112222", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapNumber(number);
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫").performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13911112222", call.getAction() + " " + call.getData());

        // the action log: this customer's entries, newest first, then only those of one type; a short
        // page ends with the no-more footer
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
        run.waitFor(() -> byText(fields, "操作日志") != null);
        ((View) byText(fields, "操作日志").getParent()).performClick();
        run.waitFor(() -> run.current() instanceof CustomerActionLogActivity);
        Activity log = run.current();
        ListView entries = ((PullToRefreshListView) log.findViewById(R.id.contact_action_log_lv)).getRefreshableView();
        run.waitFor(() -> entries.getChildCount() > 2);
        assertEquals("张晓 修改状态|客户状态: 潜在客户 -> 意向客户|张晓 增加客户|增加客户|没有更多了|", untimed(entries));
        filter(log, "修改状态");
        run.waitFor(() -> !texts(entries).contains("增加客户"));
        assertEquals("张晓 修改状态|客户状态: 潜在客户 -> 意向客户|没有更多了|", untimed(entries));
        filter(log, "修改归属"); // another customer's entry only
        run.waitFor(() -> entries.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("暂无数据|", texts(entries.getEmptyView()));
    }
}
