package com.renrivia.app.cc.ui.chatpage.fragment;

import static com.renrivia.app.cc.AppRun.drag;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.views.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The waiting list: a visitor's new chat shows with its last message and unread count, and a swipe closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebChatTodoFragmentTest {
    /**
     * Each test gets its own AppRun for login, waiting and the current activity.
     */
    private final AppRun run = new AppRun();

    static ListView list(Activity a, int id) {
        // PullToRefreshListView wraps the real ListView, whose rows are read through
        // getRefreshableView.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    public static String text(View row, int id) {
        TextView t = row.findViewById(id);
        // A view that is not VISIBLE reads as "", so a hidden unread badge counts as a cleared
        // count.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    @Test
    public void newChatShowsWithLastMessageAndUnreadNewestFirstOpenClearsSwipeCloses() throws Exception {
        Activity main = run.login("8001", "123456", "N0000001");
        ListView todo = list(main, R.id.fragment_webchat_todo_ptl);
        // Before any visitor writes, the list shows its empty view.
        run.waitFor(() -> todo.getEmptyView().getVisibility() == View.VISIBLE);

        String first = visitor("v-1001", "游客小王", "你好");
        // Waiting on the local DAO too ensures the fetched message is stored before the refresh
        // below.
        run.waitFor(() -> todo.getChildCount() == 1 && WebChatMessageDao.getInstance().getWebChatMessagefromId(first) != null);
        // The list and the fetched message race to count the first message; a pull reloads the server's count.
        PullToRefreshListView ptr = (PullToRefreshListView) main.findViewById(R.id.fragment_webchat_todo_ptl);
        // Dragging from y 20 to y 400 pulls the list down; the refresh must start and then end
        // before counts are read.
        drag(ptr, 100, 20, 100, 400);
        assertTrue(ptr.isRefreshing());
        run.waitFor(() -> !ptr.isRefreshing());
        assertEquals("游客小王", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_name));
        assertEquals("1", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_unreadcount));
        visitor("v-1001", "游客小王", "在吗");
        // A second message from the same visitor updates the same row's content, and its count
        // goes to 2.
        run.waitFor(() -> "在吗".equals(text(todo.getChildAt(0), R.id.webchat_listview_item_tv_content)));
        assertEquals("2", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_unreadcount));
        assertEquals(main.getString(R.string.ykf_sdk_main_recived_chat), ShadowToast.getTextOfLatestToast());
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator's last pattern must equal this array exactly.
        assertArrayEquals(new long[]{50, 300, 500, 600}, shadowOf(vibrator).getPattern());

        // Newest message first: a second visitor goes on top until the first one writes again.
        String other = visitor("v-1002", "游客小李", "您好");
        // A second visitor adds a second row, waited for together with its stored message.
        run.waitFor(() -> todo.getChildCount() == 2 && WebChatMessageDao.getInstance().getWebChatMessagefromId(other) != null);
        assertEquals("游客小李", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_name));
        visitor("v-1001", "游客小王", "还在吗");
        run.waitFor(() -> "还在吗".equals(text(todo.getChildAt(0), R.id.webchat_listview_item_tv_content)));
        // The count is 3 because v-1001 has sent three messages and none has been read.
        assertEquals("3", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_unreadcount));

        // Opening the chat clears its count, here and on the server.
        todo.getChildAt(0).findViewById(R.id.layout_content).performClick();
        run.waitFor(() -> run.current() instanceof ChatForKfActivity);
        run.current().finish();
        // Back on the main screen, the badge is hidden, so text reads "".
        run.waitFor(() -> run.current() == main && "".equals(text(todo.getChildAt(0), R.id.webchat_listview_item_tv_unreadcount)));
        // The server's unread count for the session is zeroed too.
        assertEquals(0, session("v-1001").get("leakNum").getAsInt());

        View swipe = todo.getChildAt(0).findViewById(R.id.swipeLayout);
        // Dragging 190 px leftward from near the right edge, with y almost unchanged, opens the
        // swipe layout; a positive scrollX confirms the delete button is revealed.
        drag(swipe, swipe.getWidth() - 10, 30, swipe.getWidth() - 200, 32);
        assertTrue(swipe.getScrollX() > 0);
        swipe.findViewById(R.id.delete).performClick();
        run.waitFor(() -> todo.getChildCount() == 1);
        assertEquals("游客小李", text(todo.getChildAt(0), R.id.webchat_listview_item_tv_name));
        // Deleting ends the session on the server as finished with the key solved.
        assertEquals("finish", session("v-1001").get("status").getAsString());
        assertEquals("solved", session("v-1001").get("finishKey").getAsString());
    }

    private static String visitor(String id, String name, String text) throws Exception {
        // The messageId is returned so the caller can look the message up in the local DAO.
        return AppRun.server().getState().visitorMessage("n-web", id, name, "", "text", text).get("messageId").getAsString();
    }

    private static JsonObject session(String sid) throws Exception {
        // A linear scan by visitor id that returns null when no session matches.
        for (JsonObject s : AppRun.server().getState().getSessions()) if (sid.equals(s.get("sid").getAsString())) return s;
        return null;
    }
}
