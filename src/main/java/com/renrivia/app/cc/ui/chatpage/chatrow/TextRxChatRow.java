/*
 * Renders a received text message into a recycled row. buildChatView inflates the receive layout
 * only when no view can be reused and stores a TextViewHolder as its tag. buildChattingData later
 * gets that holder and renders the message either as HTML with inline images or as plain text with
 * emoji and web links. It then attaches a one-item copy popup, which is also added to the
 * inherited listPopu list.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ImageViewLookActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.TextViewHolder;
import com.renrivia.app.cc.utils.FaceConversionUtil;
import com.renrivia.app.cc.utils.HtmlImageGetter;
import com.renrivia.app.cc.utils.NullUtil;
import com.renrivia.app.cc.views.PopupList;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客发来的文本消息：表情、链接和 HTML，长按可复制
 */
public class TextRxChatRow extends BaseChatRow {

    public TextRxChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder baseHolder, final WebChatMessage msg, int position) {
        TextViewHolder holder = (TextViewHolder) baseHolder;
        // With a null message the method returns before touching the views, so the row keeps
        // whatever it showed before.
        if (msg == null) {
            return;
        }
        final TextView textView = holder.getDescTextView();
        // Unlike the sent row, the message itself is left as stored.
        final String text = NullUtil.checkNull(msg.message).replaceAll("</br>", "\n");
        boolean isWeiXin = "weixin".equals(msg.platform) || "wxmini".equals(msg.platform);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The click listener is cleared first because the row is reused; otherwise plain text
        // could keep an image viewer click set for an earlier HTML message.
        textView.setOnClickListener(null);
        if (TextTxChatRow.checkHtml(text)) {
            final HtmlImageGetter imageGetter = new HtmlImageGetter(textView);
            textView.setText(Html.fromHtml(text, imageGetter, null));
            // A click opens the image viewer only when the getter recorded an image URL while
            // parsing the HTML; with an empty URL no listener is set.
            if (!"".equals(imageGetter.getImageUrl())) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImageViewLookActivity.class);
                        intent.putExtra("imagePath", imageGetter.getImageUrl());
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // Plain text gets emoji spans first and web links second on the same builder, so both
            // appear and links respond through the movement method set above.
            SpannableStringBuilder builder = FaceConversionUtil.getInstace().getExpressionString(context, text, textView, isWeiXin);
            Linkify.addLinks(builder, Linkify.WEB_URLS);
            textView.setText(builder);
        }

        List<String> list = new ArrayList<String>();
        list.add(context.getString(R.string.ykf_sdk_main_copy));
        PopupList popupList = new PopupList(context);
        listPopu.add(popupList);
        popupList.bind(textView, list, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Position 0 is the only item, copy, which puts the text after the </br>
                // replacement on the clipboard, HTML tags included.
                if (position == 0) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(text);
                }
            }
        });
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_text_rx, null);
            TextViewHolder holder = new TextViewHolder(mRowType);
            convertView.setTag(holder.initBaseHolder(convertView, true));
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.TEXT_ROW_RECEIVED.ordinal();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, WebChatMessage msg) {
        return false;
    }
}
