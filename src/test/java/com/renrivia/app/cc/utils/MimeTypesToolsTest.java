package com.renrivia.app.cc.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MIME type a chat file opens with, from its name: Android's table, then the app's own, else any app. */
@RunWith(RobolectricTestRunner.class)
public class MimeTypesToolsTest {

    /**
     * getMimeType needs a Context, so the Robolectric application stands in for it.
     */
    private static String mime(String name) {
        return MimeTypesTools.getMimeType(RuntimeEnvironment.getApplication(), name);
    }

    @Test
    public void mimeTypePerExtension() {
        assertEquals("application/pdf", mime("/sdcard/m7/downloadfile/合同.PDF"));
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", mime("报价.docx"));
        // Only the last dot counts, so "a.b.png" gives "png".
        assertEquals("image/png", mime("a.b.png"));
        assertEquals("application/vnd.ms-works", mime("表格.wps"));
        assertEquals("application/vnd.rn-realmedia-vbr", mime("clip.RMVB"));
        assertEquals("*/*", mime("readme"));
        assertEquals("*/*", mime("dir.v2/readme"));
        assertEquals("*/*", mime("x.unknownext"));
        assertEquals("*/*", mime(null));
    }
}
