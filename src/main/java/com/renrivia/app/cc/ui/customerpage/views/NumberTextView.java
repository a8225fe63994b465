/*
 * Helpers on a TextView that turn text into styled spans. Digit runs get the accent colour, and in
 * getNumberSpan they also become click spans. A phone number can be masked with four asterisks. A
 * one-item popup copies the whole text to the clipboard. Each span method also configures this
 * view (transparent highlight, LinkMovementMethod and, for two of them, the copy popup), so the
 * returned text is meant to be set on this same view.
 */
package com.renrivia.app.cc.ui.customerpage.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.utils.NumClickSpan;
import com.renrivia.app.cc.utils.NumClickSpanForHideNumber;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.PopupList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberTextView extends AppCompatTextView {
    private Context mContext;

    public NumberTextView(Context context) {
        super(context);
        mContext = context;
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Every run of five or more digits gets a NumClickSpan carrying that digit string plus the
     * accent colour. For example, in "call 123456 or 12" only "123456" is spanned, covering 5 to
     * 11. CASE_INSENSITIVE has no effect on digits.
     */
    public SpannableString getNumberSpan(String data) {
        SpannableString ss = new SpannableString(data);
        Pattern phoneNumberPattern = Pattern.compile("\\d{5,}", Pattern.CASE_INSENSITIVE);
        Matcher matcher = phoneNumberPattern.matcher(ss);
        while (matcher.find()) {
            String key = matcher.group();
            ss.setSpan(new NumClickSpan(mContext, key), matcher.start(), matcher.start() + key.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), matcher.start(), matcher.start() + key.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A transparent highlight avoids a coloured background when a span is tapped.
            setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
        // LinkMovementMethod is what routes taps on this view to the click spans.
        setMovementMethod(LinkMovementMethod.getInstance());

        // The copy popup receives the plain text, without spans.
        setClipDialog(ss.toString());
        return ss;
    }


    /**
     * Binds a popup with a single copy entry to this view; showPopupList always returns true, so
     * the popup is allowed every time.
     */
    public void setClipDialog(final String content) {
        List<String> options = new ArrayList<>();
        options.add(mContext.getString(R.string.ykf_sdk_copy));
        PopupList popupList = new PopupList(getContext());
        popupList.bind(this, options, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                ClipboardManager clipboard =
                        (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText(null, content);
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                boolean hasPrimaryClip = clipboard.hasPrimaryClip();
                // The confirmation toast is shown only when the clipboard reports a primary clip
                // after the copy.
                if (hasPrimaryClip) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item.getText();
                    ToastUtils.showShort(mContext.getString(R.string.ykf_text_has_copyed));
                }
            }
        });

    }


    /**
     * 隐藏手机号码中间四位数字
     */
    public SpannableString getNumberSpanForHideNumber(String data) {
        // Masking keeps the length for any non-empty input, because four characters are replaced
        // by four asterisks, so span end data.length() covers the whole masked text. The click
        // span gets both the masked number and the original.
        String phoneNumber = convertPhoneNumToHide(data);
        SpannableString ss = new SpannableString(phoneNumber);
        ss.setSpan(new NumClickSpanForHideNumber(mContext, phoneNumber, data), 0, data.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, data.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        setMovementMethod(LinkMovementMethod.getInstance());

        return ss;
    }

    /**
     * 隐藏手机号,如果号码长度<6不做处理
     */
    public static String convertPhoneNumToHide(String phoneNum) {
        // A null or empty input gives an empty string.
        if (phoneNum == null || "".equals(phoneNum)) {
            return "";
        }
        // Strings shorter than 6 characters are returned unchanged; this also keeps phoneMid - 2
        // at least 1 below.
        if (phoneNum.length() < 6) {
            return phoneNum;
        }

        // Matches the whole string: optional "+digits", then 1, one of 3, 4, 5 or 8, and nine more
        // digits. The four characters before the last four are masked, so "13812345678" becomes
        // "138****5678".
        if (Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", phoneNum)) { // 校验是否是移动手机号
            phoneNum = phoneNum.substring(0, phoneNum.length() - 8) + "****" + phoneNum.substring(phoneNum.length() - 4);
        } else {
            // Otherwise the four characters around the midpoint are masked: "1234567" has phoneMid
            // 3, giving "1" + "****" + "567", which is "1****567".
            int phoneMid = phoneNum.length() / 2; // 获取的下标值

            phoneNum = phoneNum.substring(0, phoneMid - 2)
                    + "****" + phoneNum.substring(phoneMid + 2);
        }

        return phoneNum;
    }


    /**
     * 高亮邮件内容中7位以上的数字
     */
    public SpannableString getNumberSpanForEmail(String data) {
        SpannableString ss = new SpannableString(data);
        Pattern phoneNumberPattern = Pattern.compile("\\d{7,}", Pattern.CASE_INSENSITIVE);
        Matcher matcher = phoneNumberPattern.matcher(ss);
        while (matcher.find()) {
            String key = matcher.group();

            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), matcher.start(), matcher.start() + key.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setClipDialog(ss.toString());
        return ss;
    }


}
