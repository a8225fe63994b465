/*
 * Renders a sent text message: buildChattingData styles the body, attaches a long-press menu, then
 * lets the inherited getMsgStateResId show the send state. Styling runs HTML parsing when
 * checkHtml finds tags. After that come handler for face codes, FaceConversionUtil for
 * expressions, setKeyWordSpan for keyword labels and setUrlSpan for links. The menu offers copy,
 * plus revoke for this user's own sent message under two minutes old and not on the weixin, wxmini
 * or weibo platforms. A successful revoke rewrites the stored message and posts NewMsgReceived on
 * RxBus.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.constant.M7Constant;
import com.renrivia.app.cc.db.dao.UserDao;
import com.renrivia.app.cc.db.dao.WebChatMessageDao;
import com.renrivia.app.cc.event.NewMsgReceived;
import com.renrivia.app.cc.http.HttpManager;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.http.ResponseListener;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.rxbus.RxBus;
import com.renrivia.app.cc.ui.chatpage.activity.ChatForKfActivity;
import com.renrivia.app.cc.ui.chatpage.activity.ImageViewLookActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.TextViewHolder;
import com.renrivia.app.cc.utils.AnimatedGifDrawable;
import com.renrivia.app.cc.utils.AnimatedImageSpan;
import com.renrivia.app.cc.utils.FaceConversionUtil;
import com.renrivia.app.cc.utils.HtmlImageGetter;
import com.renrivia.app.cc.utils.Loger;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.utils.TimeUtil;
import com.renrivia.app.cc.utils.ToastUtils;
import com.renrivia.app.cc.views.PopupList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextTxChatRow extends BaseChatRow {

    /**
     * Set at the start of each bind and read by handler and setUrlSpan, which take no context
     * parameter, so those two need a prior buildChattingData.
     */
    private Context context;
    /**
     * A keyword label wraps a word as TAG_START, word, TAG_END; their lengths, 12 and 13, drive
     * the index shift in setKeyWordSpan.
     */
    public String TAG_START = "<label7moor>", TAG_END = "</label7moor>";

    public TextTxChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage msg, final int position) {
        this.context = context;
        TextViewHolder holder = (TextViewHolder) baseHolder;

        if (msg != null) {
            // The replacement is written back into msg.message, so later binds and the copy action
            // see newlines instead of the break tag.
            msg.message = msg.message.replaceAll("</br>", "\n");

            // isWeiXin is true for platform weixin or wxmini and is only passed on to
            // FaceConversionUtil.
            boolean isWeiXin = false;
            if ("weixin".equals(NullUtil.checkNull(msg.platform)) || "wxmini".equals(NullUtil.checkNull(msg.platform))) {
                isWeiXin = true;
            }


            // Clearing the click listener first keeps a recycled view from holding the
            // image-opening listener of an earlier message.
            holder.getDescTextView().setOnClickListener(null);
            if (checkHtml(msg.message)) {
                try {
                    final HtmlImageGetter imageGetter = new HtmlImageGetter(holder.getDescTextView());
                    // The HTML is parsed first, with keyword labels as font colours, and the face
                    // and link spans go onto the parsed text.
                    String htmlString = msg.message.replace(TAG_START, "<font color=\"#" + M7Constant.KEYWORD_COLOR + "\">").replace(TAG_END, "</font>");
                    // API 24 and up use the flagged fromHtml overload with FROM_HTML_MODE_COMPACT;
                    // older versions use the form without flags. Both branches then build spans
                    // the same way.
                    if (Build.VERSION.SDK_INT >= 24) {
                        SpannableStringBuilder spannableString = handler(holder.getDescTextView(), Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
                        SpannableStringBuilder spannableString1 = FaceConversionUtil.getInstace().getExpressionString(context, spannableString, holder.getDescTextView(), isWeiXin);
                        // LinkMovementMethod lets the URLSpans added by setUrlSpan respond to
                        // taps.
                        holder.getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableStringBuilder stringBuilder = setUrlSpan(setKeyWordSpan(spannableString1, holder.getDescTextView()));
                        holder.getDescTextView().setText(stringBuilder);
                    } else {
                        SpannableStringBuilder spannableString = handler(holder.getDescTextView(), Html.fromHtml(htmlString, imageGetter, null));
                        SpannableStringBuilder spannableString1 = FaceConversionUtil.getInstace().getExpressionString(context, spannableString, holder.getDescTextView(), isWeiXin);
                        holder.getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableStringBuilder stringBuilder = setUrlSpan(setKeyWordSpan(spannableString1, holder.getDescTextView()));
                        holder.getDescTextView().setText(stringBuilder);
                    }

                    // A non-empty image URL, collected by the HtmlImageGetter during parsing,
                    // makes a tap on the text open ImageViewLookActivity with that URL as
                    // imagePath.
                    if (!"".equals(imageGetter.getImageUrl())) {
                        holder.getDescTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ImageViewLookActivity.class);
                                intent.putExtra("imagePath", imageGetter.getImageUrl());
                                context.startActivity(intent);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure while building spans is only printed, and the view keeps its
                    // previous text because setText is never reached.
                    e.printStackTrace();
                }
            } else {
                try {
                    // Plain text skips HTML parsing, so keyword labels stay in the string for
                    // setKeyWordSpan to colour and strip.
                    SpannableStringBuilder spannableString = handler(holder.getDescTextView(), msg.message);
                    SpannableStringBuilder spannableString1 = FaceConversionUtil.getInstace().getExpressionString(context, spannableString, holder.getDescTextView(), isWeiXin);
                    holder.getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
                    SpannableStringBuilder stringBuilder = setUrlSpan(setKeyWordSpan(spannableString1, holder.getDescTextView()));
                    holder.getDescTextView().setText(stringBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Copy is always index 0. Revoke, when added, is index 1, which matches the positions
            // tested in onPopupListClick.
            final List<String> list = new ArrayList<String>();
            list.add(context.getString(R.string.ykf_sdk_main_copy));
            // Example: a message with when = 1,000,000 ms stays revocable while the clock reads
            // below 1,120,000 ms, the 2 * 60 * 1000 window.
            if (TimeUtil.getCurrentTimeLong() < msg.when + 2 * 60 * 1000 && msg.user.equals(UserDao.getInstance().getUser()._id) && msg.sendState.equals("true") && !"wxmini".equals(msg.platform) && !"weixin".equals(msg.platform) && !"weibo".equals(msg.platform)) {
                list.add(context.getString(R.string.ykf_sdk_main_revocation));
            }

            PopupList popupList = new PopupList(context);
            // Each bind adds its PopupList to the inherited listPopu list.
            listPopu.add(popupList);
            popupList.bind(holder.getDescTextView(), list, new PopupList.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    if (position == 0) {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is msg.message after the break replacement, including
                        // any HTML or label markup still in it.
                        clipboardManager.setText(msg.message);
                    } else if (position == 1) {
                        // The revoke request carries the current user id, msg.sid and msg._id.
                        HttpManager.getInstance().IMessageRevode(UserDao.getInstance().getUser()._id, msg.sid, msg._id, new ResponseListener() {
                            @Override
                            public void onFailed() {
                                ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_checknet));
                            }

                            @Override
                            public void onSuccess(String responseStr) {
                                Loger.d("responseStr" + responseStr);
                                Boolean isSucceed = HttpParser.getSucceed(responseStr);
                                String errorMsg = HttpParser.getMessage(responseStr);
                                if (isSucceed) {
                                    // On success, the message's content type becomes
                                    // wechatWithdraw, it is saved through WebChatMessageDao and a
                                    // NewMsgReceived event goes out on RxBus.
                                    msg.contentType = "wechatWithdraw";
                                    WebChatMessageDao.getInstance().updateMsgToDao(msg);
                                    RxBus.getInstance().send(new NewMsgReceived());

                                } else if (errorMsg.equals("webchat_cannot_withdraw_msg_before_two_min")) {
                                    // Three known error messages each map to a toast; any other
                                    // failure message shows nothing.
                                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_revocationtime_out));
                                } else if (errorMsg.equals("webchat_message_not_fount")) {
                                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_revocationnomsg));
                                } else if (errorMsg.equals("webchat_cannot_withdraw_msg_other_user")) {
                                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_revocationnome));
                                }
                            }
                        });
                    }
                }
            });

            // The cast requires a ChatForKfActivity context, and the adapter's shared listener is
            // handed to getMsgStateResId for the send state view.
            View.OnClickListener onClickListener = ((ChatForKfActivity) context).getChatAdapter().getOnClickListener();
            getMsgStateResId(position, holder, msg, onClickListener);
        }
    }

    @Override
    public View buildChatView(LayoutInflater cinflater, View convertView) {
        if (convertView == null) {
            convertView = cinflater.inflate(
                    R.layout.chat_row_text_tx, null);
            TextViewHolder holder = new TextViewHolder(mRowType);
            convertView.setTag(holder.initBaseHolder(convertView, false));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.TEXT_ROW_TRANSMIT.ordinal();
    }


    /**
     * 表情解析
     *
     * @param gifTextView
     * @param content
     */
    private SpannableStringBuilder handler(final TextView gifTextView, CharSequence content) {
        // Spans go onto a copy while matching runs over the original content; the two have equal
        // length, so match offsets fit the copy.
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // A match looks like #[face/png/f_static_012.png]#: 20 characters of prefix, three digits,
        // then the six characters .png]#.
        String regex = "(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(content);
        while (matcher.find()) {
            String tempText = matcher.group();
            try {
                // substring(20, length - 6) keeps the three digits, so the example opens
                // face/gif/f012.gif from the app assets.
                String path = "face/gif/f" + tempText.substring(20, tempText.length() - 6) + ".gif";
                InputStream is = context.getAssets().open(path);
                // The animated span calls postInvalidate on the TextView whenever the drawable
                // reports an update, so the view redraws the GIF.
                sb.setSpan(new AnimatedImageSpan(new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
                    @Override
                    public void update() {
                        gifTextView.postInvalidate();
                    }
                })), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                is.close();
            } catch (Exception ex) {
                // If the GIF step throws, the text between the outer #[ and ]# is loaded as a
                // still ImageSpan instead; in the example that is face/png/f_static_012.png. If
                // that also fails, the code stays as plain text.
                String temp = tempText.substring(2, tempText.length() - 2);
                try (InputStream stillIs = context.getAssets().open(temp)) {
                    sb.setSpan(new ImageSpan(context, BitmapFactory.decodeStream(stillIs)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                ex.printStackTrace();
            }
        }
        return sb;
    }

    // 链接捕获
    private SpannableStringBuilder setUrlSpan(SpannableStringBuilder stringBuilder) {
        String regex = "(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(stringBuilder);
        while (matcher.find()) {
            String tempText = matcher.group();
            int end = matcher.start() + tempText.length();
            URLSpan span = new URLSpan(tempText);
            stringBuilder.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan span_color = new ForegroundColorSpan(context.getResources().getColor(R.color.lite_blue));
            stringBuilder.setSpan(span_color, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    private SpannableStringBuilder setKeyWordSpan(SpannableStringBuilder stringBuilder, TextView textView) {
        // In Java, \w+ matches only ASCII letters, digits and underscores by default, so labels
        // around CJK text, spaces or punctuation are left untouched.
        String regex = "<label7moor>\\w+</label7moor>";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(stringBuilder);
        int shift = 0;
        while (matcher.find()) {
            String tempText = matcher.group();
            // The shift term subtracts 25 characters for each earlier match whose tags were
            // deleted: 12 for TAG_START plus 13 for TAG_END.
            int end = matcher.start() + tempText.length() - shift * (TAG_START.length() + TAG_END.length());
            int start = matcher.start() - shift * (TAG_START.length() + TAG_END.length());
            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#" + M7Constant.KEYWORD_COLOR));
            // Example: for <label7moor>ab</label7moor> at offset 0 with no shift, start is 0 and
            // end is 27, so the colour first covers 0 to 27.
            stringBuilder.setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The closing tag is cut first, 14 to 27 in the example, so start still points at the
            // opening tag. The opening tag is then cut from 0 to 12, leaving ab under a span that
            // shrinks to 0 to 2.
            stringBuilder.delete(end - TAG_END.length(), end);
            stringBuilder.delete(start, start + TAG_START.length());
            shift++;
        }
        return stringBuilder;
    }

    public static boolean checkHtml(String msg) {
        // The message needs a <...> pair and either "/>" or "</". The pattern uses DOTALL, so
        // newlines in the message do not prevent a match.
        return msg.matches("(?s).*<.*>.*") && (msg.contains("/>") || msg.contains("</"));
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage msg) {
        return false;
    }
}
