/*
 * Sends media both ways through one open session, with native graphics. The agent logs in and a
 * visitor's text opens a chat. The test then sends a gallery picture and a picked document. The
 * visitor posts a picture, file, voice and video over HTTP, and the app must show, open, save,
 * play or convert each one. A picture deleted before upload must fail, and a file missing on the
 * server must be asked for only once. Last, the upload manager runs directly for each UploadType,
 * checking the key pattern and the progress values. Files reach the app through media store rows.
 * Rows are found by content type in the chat adapter and scrolled into view before their widgets
 * are read.
 */
package com.renrivia.app.cc.ui.chatpage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renrivia.app.cc.AppRun;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.filepicker.FilePickeMainActivity;
import com.renrivia.app.cc.filepicker.activity.NormalFilePickFragment;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.listener.OnUploadCallBack;
import com.renrivia.app.cc.manager.QiNiuUploadManager;
import com.renrivia.app.cc.manager.UploadType;
import com.renrivia.app.cc.model.WebChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import standin.server.State;

/**
 * The chat window's media in one app run: the agent logs in, a visitor's message opens a session,
 * then pictures, files, voice and video go both ways; then the upload rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaTest {
    private final AppRun run = new AppRun();
    /**
     * chat is set once the session opens, and row, rowView and galleryReturns read it. lastSaved
     * holds the Uri of the newest media store insert.
     */
    private ChatForKfActivity chat;
    private Uri lastSaved;

    @Test
    public void mediaGoBothWaysInAnOpenSession() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 3000 ms duration with no preparation delay. Each new
        // player's shadow is collected so the voice step can check the newest one.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        run.login("8001", "123456", "N0000001");
        State state = AppRun.server().getState();
        state.visitorMessage("n-web", "v-8", "游客八", "1.2.3.4", "text", "你好");
        // The waiting-list row shows once the visitor's message arrives, and clicking it opens the
        // chat.
        run.waitFor(() -> shown(R.id.layout_content) != null);
        shown(R.id.layout_content).performClick();
        run.waitFor(() -> run.current() instanceof ChatForKfActivity);
        chat = (ChatForKfActivity) run.current();

        // A picture from the gallery uploads, is sent and shows as a picture row; the server holds its bytes.
        byte[] pic = png();
        saveToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "run-pic.png", "image/png", pic);
        shown(R.id.chat_more).performClick();
        run.waitFor(() -> shown(R.id.ll_photo) != null);
        shown(R.id.ll_photo).performClick();
        galleryReturns(lastSaved);
        // Done when the newest image row is marked sent and its ImageView holds a bitmap.
        run.waitFor(() -> row("image") != null && "true".equals(row("image").sendState) && hasPicture(row("image")));
        String key = key(sent(state, "image"));
        // The key has the form kefu/image/, then a date and time, then digits, then a 36-character
        // name of hex digits and dashes. The key itself is the assertion message.
        assertTrue(key, key.matches("kefu/image/\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d/\\d+/[-0-9a-f]{36}"));
        assertArrayEquals(pic, state.getFile(key));

        // A document picked on the picker's "文档" page uploads and shows as a file row with its name and size.
        byte[] doc = new byte[3000];
        File docFile = saveToMediaStore(MediaStore.Files.getContentUri("external"), "run-doc.pdf", "application/pdf", doc);
        shown(R.id.ll_file).performClick();
        run.waitFor(() -> run.current() instanceof FilePickeMainActivity);
        Activity picker = run.current();
        ((TabLayout) picker.findViewById(R.id.tl_tab)).getTabAt(3).select();
        ListView files = (ListView) ((FilePickeMainActivity) picker).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NormalFilePickFragment).findFirst().get().getView().findViewById(R.id.lv_file_pick);
        // Only one file has been put in the media store under Files, so the list must show exactly
        // one row.
        run.waitFor(() -> files.getCount() == 1);
        files.performItemClick(files.getChildAt(0), 0, 0);
        shadowOf(picker).clickMenuItem(R.id.action_done);
        run.waitFor(() -> row("file") != null && "true".equals(row("file").sendState));
        assertEquals(docFile.getName() + " 2.93KB " + chat.getString(R.string.ykf_sdk_main_sendok), fileRowTexts(row("file")));
        key = key(sent(state, "file"));
        // The key ends with the file name, then "?fileName=" and the name, then
        // "?fileSize=2.93KB". The stored bytes are looked up by the part before the first '?'.
        assertTrue(key, key.startsWith("kefu/file/") && key.endsWith("/" + docFile.getName() + "?fileName=" + docFile.getName() + "?fileSize=2.93KB"));
        assertArrayEquals(doc, state.getFile(key.substring(0, key.indexOf('?'))));

        // The visitor's picture and file arrive and show; the file downloads to storage and opens by its type.
        byte[] visitorPic = png();
        // The visitor's bytes travel as base64 inside the form body.
        visitor("type=image&data=" + base64(visitorPic));
        byte[] quote = "报价单 v2".getBytes("UTF-8");
        visitor("type=file&fileName=quote.txt&fileSize=13B&data=" + base64(quote));
        run.waitFor(() -> row("file").type.equals("in") && "success".equals(row("file").fileDownLoadStatus)
                && row("image").type.equals("in") && hasPicture(row("image")));
        assertEquals("quote.txt 13B " + chat.getString(R.string.ykf_sdk_main_down_ok), fileRowTexts(row("file")));
        // The incoming file must be downloaded under m7/downloadfile on external storage, byte for
        // byte.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "m7/downloadfile/quote.txt");
        assertArrayEquals(quote, Files.readAllBytes(downloaded.toPath()));
        rowView(row("file")).performClick();
        // Tapping the file row starts an ACTION_VIEW intent whose type comes from the .txt file.
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " text/plain", open.getAction() + " " + open.getType());

        // Tapping the visitor's picture opens the viewer; saving writes the picture to storage.
        rowView(row("image")).findViewById(R.id.chat_content_iv).performClick();
        run.waitFor(() -> run.current() instanceof ImageViewLookActivity);
        run.current().findViewById(R.id.matrixImageView).performLongClick();
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.ykf_sdk_main_imgsave_str)).performClick();
        run.waitFor(() -> chat.getString(R.string.ykf_sdk_main_imgsave).equals(ShadowToast.getTextOfLatestToast()));
        // A saved picture lands in cc/downloadfile, and the first entry listed there is compared
        // with the visitor's picture.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "cc/downloadfile").listFiles();
        assertArrayEquals(visitorPic, Files.readAllBytes(saved[0].toPath()));
        // Finishing the viewer returns to the chat for the next steps.
        run.current().finish();

        // The visitor's voice plays in its row; asked for its text, the row shows what the server made of the file.
        visitor("type=voice&fileName=hello.wav&data=" + base64(new byte[4000]));
        run.waitFor(() -> row("voice") != null);
        rowView(row("voice")).findViewById(R.id.chat_content_voice_ll).performClick();
        // The newest player must reach STARTED, and the adapter's mVoicePosition must point at
        // this voice row.
        run.waitFor(() -> players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(row("voice"), chat.getChatAdapter().getItem(chat.getChatAdapter().mVoicePosition));
        rowView(row("voice")).findViewById(R.id.chat_content_voice_ll).performLongClick();
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.ykf_sdk_main_voice_to_text)).performClick();
        // The expected text is what the server returns for a file named hello.wav of 4000 bytes.
        run.waitFor(() -> "语音hello.wav，共4000字节".equals(text(rowView(row("voice")), R.id.chat_content_voice_text_tv)));

        // A video row downloads the video and opens the player with it.
        byte[] video = "mp4-bytes".getBytes("UTF-8");
        visitor("type=wechatvideo&fileName=clip.mp4&data=" + base64(video));
        run.waitFor(() -> row("wechatvideo") != null);
        rowView(row("wechatvideo")).findViewById(R.id.weixin_play).performClick();
        run.waitFor(() -> run.current() instanceof PlayActivity);
        // The player receives a local path in videourl, and the file there must hold the posted
        // bytes.
        assertArrayEquals(video, Files.readAllBytes(new File(run.current().getIntent().getStringExtra("videourl")).toPath()));
        run.current().finish();

        // A picture whose file is gone by the time it uploads shows as failed.
        File gone = saveToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "gone.png", "image/png", pic);
        // The file is deleted after its store row exists. The gallery still hands back its Uri,
        // but the upload then fails: sendState becomes "false" and the state icon shows.
        gone.delete();
        shown(R.id.ll_photo).performClick();
        galleryReturns(lastSaved);
        run.waitFor(() -> gone.getPath().equals(row("image").filePath) && "false".equals(row("image").sendState));
        assertEquals(View.VISIBLE, rowView(row("image")).findViewById(R.id.chatting_state_iv).getVisibility());

        // A visitor's file that is gone from the server is asked for once and stays not downloaded.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // The interceptor records every URL the app's HTTP client requests, so the test can count
        // how often the lost file was asked for.
        HttpManager.getInstance().okHttpClient.interceptors().add(c -> { asked.add(c.request().urlString()); return c.proceed(c.request()); });
        String lost = AppRun.server().getBaseUrl() + "/files/visitor/v-8/lost.txt";
        visitor("type=file&fileName=lost.txt&fileSize=5B&url=" + URLEncoder.encode(lost, "UTF-8"));
        run.waitFor(() -> "lost.txt".equals(row("file").fileName) && asked.contains(lost));
        // Two more seconds pass before counting, so any retry would have time to show up in asked.
        long later = System.currentTimeMillis() + 2000;
        run.waitFor(() -> System.currentTimeMillis() > later);
        assertEquals("failed", row("file").fileDownLoadStatus);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "m7/downloadfile/lost.txt").exists());
        assertEquals(1, Collections.frequency(asked, lost));

        // Rules: the upload key per file type, and progress reported in even percent steps
        // (the stand-in upload client reports after each 16 KB of a 100 KB file: 16, 32, 49, 65, 81, 98, 100).
        File big = new File(docFile.getParent(), "big.bin");
        Files.write(big.toPath(), new byte[100 * 1000]);
        // The patterns are indexed by UploadType.ordinal(), so they follow the enum's order. The
        // sound key uses a 10-character part of digits and dashes instead of a date and time.
        String[] keys = {"kefu/image/\\S+ \\S+/\\d+/[-0-9a-f]{36}", "kefu/file/\\S+ \\S+/\\d+/big.bin", "kefu/sound/[-0-9]{10}/\\d+/[-0-9a-f]{36}",
                "N0000001/icon/\\S+ \\S+/\\d+/[-0-9a-f]{36}", "N0000001/business/\\S+ \\S+/\\d+/[-0-9a-f]{36}"};
        for (UploadType type : UploadType.values()) {
            List<Object> got = new ArrayList<>();
            new QiNiuUploadManager().setUserAccount("N0000001").setFileName("big.bin")
                    .uploadFile(UserDao.getInstance().getUser()._id, type, big.getPath(), new OnUploadCallBack() {
                        public void onUploadSuccess(String fileKey) { got.add(fileKey); }
                        public void onUploadFailed() { got.add("failed"); }
                        public void onUploadProgress(int progress) { got.add(progress); }
                        public void onGetTokenFailed() { got.add("no token"); }
                    });
            // Five entries are expected: four progress values and then the key. Of the seven raw
            // steps, only 16, 32, 98 and 100 may be reported, with no failure or token entry.
            run.waitFor(() -> got.size() == 5);
            assertEquals(Arrays.asList(16, 32, 98, 100), got.subList(0, 4));
            assertTrue(type + " " + got.get(4), ((String) got.get(4)).matches(keys[type.ordinal()]));
            // The server must hold all 100 * 1000 bytes under the returned key.
            assertEquals(100 * 1000, state.getFile((String) got.get(4)).length);
        }
    }

    /**
     * Looks in the current activity's window for a shown view with this id.
     */
    private View shown(int id) {
        return find(run.current().getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        // A view with the id that is not shown is passed over, but its children are still
        // searched.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Unlike find, this ignores visibility, so it also matches text in views that are not shown.
     */
    private static View textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = textView(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The newest row of the chat with this content type, or null. */
    private WebChatMessage row(String contentType) {
        // Scans from the end, so it returns the newest row of that type. After the visitor's file
        // arrives, for example, row("file") is the incoming row rather than the agent's document.
        for (int i = chat.getChatAdapter().getCount() - 1; i >= 0; i--) {
            if (contentType.equals(chat.getChatAdapter().getItem(i).contentType)) return chat.getChatAdapter().getItem(i);
        }
        return null;
    }

    /** The view of a chat row, scrolled into sight. */
    private View rowView(WebChatMessage m) throws Exception {
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        int pos = -1;
        // Rows are compared by identity, and the last matching index wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) == m) pos = i;
        list.setSelection(pos);
        final int p = pos;
        // setSelection takes effect at the next layout, so this waits until a child exists at the
        // row's offset from the first visible position.
        run.waitFor(() -> list.getChildAt(p - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(p - list.getFirstVisiblePosition());
    }

    private boolean hasPicture(WebChatMessage m) throws Exception {
        // Only a BitmapDrawable counts as a shown picture.
        return ((ImageView) rowView(m).findViewById(R.id.chat_content_iv)).getDrawable() instanceof BitmapDrawable;
    }

    private String fileRowTexts(WebChatMessage m) throws Exception {
        View v = rowView(m);
        return text(v, R.id.chat_content_tv_name) + " " + text(v, R.id.chat_content_tv_size) + " " + text(v, R.id.chat_content_tv_status);
    }

    /** The server's newest message of that type in the session, as its key under /files/. */
    private static JsonObject sent(State state, String contentType) {
        List<JsonObject> all = state.getMessages(null);
        // Searches the messages of all sessions, newest first. The caller expects at least one
        // message of that type to exist.
        for (int i = all.size() - 1; ; i--) if (contentType.equals(all.get(i).get("contentType").getAsString())) return all.get(i);
    }

    private static String key(JsonObject message) {
        String url = message.get("content").getAsString();
        // Everything after "/files/", which is seven characters long, is the storage key.
        return url.substring(url.indexOf("/files/") + 7);
    }

    /** The system gallery hands back the picked picture's media store Uri. */
    private void galleryReturns(Uri picked) {
        // Hands the chat the result of an ACTION_PICK request to the images table, with the picked
        // Uri as its data.
        shadowOf(chat).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Saves a file the way a device app does: a media store row, then the bytes at the path the store gives it. */
    private File saveToMediaStore(Uri table, String name, String mime, byte[] bytes) throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        v.put(MediaStore.MediaColumns.SIZE, bytes.length);
        lastSaved = cr.insert(table, v);
        // The media store chooses the file's path and returns it in the DATA column. The bytes are
        // written there, with missing parent directories created first.
        try (Cursor c = cr.query(lastSaved, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File f = new File(c.getString(0));
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), bytes);
            return f;
        }
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 6 RGB image is encoded, so every call returns a valid PNG.
        javax.imageio.ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The visitor's page posts a message (with its file's bytes) to the stand-in server. */
    private static void visitor(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + "/visitor/message").openConnection();
        c.setDoOutput(true);
        // Every post names channel n-web and visitor v-8, so all the visitor's media go to the
        // session already open.
        c.getOutputStream().write(("channel=n-web&visitorId=v-8&" + form).getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    private static String base64(byte[] bytes) throws Exception {
        // The base64 text is URL-encoded because its +, / and = characters would otherwise change
        // meaning in the form body.
        return URLEncoder.encode(Base64.getEncoder().encodeToString(bytes), "UTF-8");
    }
}
