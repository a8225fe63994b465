/*
 * Builds a NumberTextView in a bare activity and checks its span helpers directly. getNumberSpan
 * makes one clickable span over the 12-digit run, and the 4-digit extension stays plain. A hidden
 * number is shown masked, and tapping it opens a dialog whose copy puts the unmasked number on the
 * clipboard.
 */
package com.renrivia.app.cc.ui.customerpage;

import static com.renrivia.app.cc.AppRun.byText;
import static com.renrivia.app.cc.ui.customerpage.CustomerListTest.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renrivia.app.cc.ui.customerpage.views.NumberTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** How the detail shows numbers: runs of 5+ digits are tappable; a hidden number is masked and offers copy only. */
@RunWith(RobolectricTestRunner.class)
public class CustomerNumberRulesTest {
    @Test
    public void numbersInTextAndHiddenNumbers() {
        Activity a = Robolectric.setupActivity(AppCompatActivity.class);
        NumberTextView tv = new NumberTextView(a);
        Spanned s = tv.getNumberSpan("座机 057188886666 分机 1234");
        ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
        // Count and covered text share one string, so a failure shows both.
        assertEquals("1 057188886666", spans.length + " " + s.subSequence(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0])));

        tv.setText(tv.getNumberSpanForHideNumber("13722223333"));
        assertEquals("137****3333", tv.getText().toString());
        // Masking keeps the first 3 and last 4 digits of 11, but only 2 and 2 of 8.
        assertEquals("12****78", NumberTextView.convertPhoneNumToHide("12345678"));
        ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class)[0].onClick(tv);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("137****3333可能是一个电话号码|复制|取消|", texts(dialog));
        byText(dialog, "复制").performClick();
        assertEquals("13722223333", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
