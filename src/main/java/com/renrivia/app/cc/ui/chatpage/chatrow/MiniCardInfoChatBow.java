/*
 * Shows a card message as a title and an icon. buildChattingData parses message.miniCardInfo with
 * HttpParser.getMiniCardInfo into a CardInfo, sets its title, loads its icon with Glide, and makes
 * a tap on the card show a toast instead of opening anything. buildChatView inflates
 * kf_chat_row_minicardinfo_tx once per recycled view and tags it with a MiniCardInfoViewHolder.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.http.HttpParser;
import com.renrivia.app.cc.model.CardInfo;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.MiniCardInfoViewHolder;
import com.renrivia.app.cc.utils.ToastUtils;

public class MiniCardInfoChatBow extends BaseChatRow {
    public MiniCardInfoChatBow(int rowType) {
        super(rowType);
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kf_chat_row_minicardinfo_tx, null);
            MiniCardInfoViewHolder holder = new MiniCardInfoViewHolder(mRowType).initBaseHolder(convertView, true);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // Returns the ordinal of MINICARDINFO_ROW_RECEIVED, so it follows the declaration order of
        // ChatRowType.
        return ChatRowType.MINICARDINFO_ROW_RECEIVED.ordinal();
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder Baseholder, WebChatMessage message, int position) {
        MiniCardInfoViewHolder holder = (MiniCardInfoViewHolder) Baseholder;
        if (null != message) {
            // The card is parsed again from the stored miniCardInfo string on every bind. Its
            // fields are read directly, so the parse must return a CardInfo for the title and icon
            // steps to run.
            CardInfo cardInfo = HttpParser.getMiniCardInfo(message.miniCardInfo);
            holder.getTitle().setText(cardInfo.title);
            // The icon cross-fades in, shows kf_pic_thumb_bg while loading and shows
            // kf_image_download_fail_icon if the load fails.
            Glide.with(context)
                    .load(cardInfo.icon)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.kf_pic_thumb_bg)
                    .error(R.drawable.kf_image_download_fail_icon)
                    .into(holder.getIcon());
            // A tap only shows the ykf_sdk_main_nsupport_webchatsmall string as a short toast.
            holder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort(context.getString(R.string.ykf_sdk_main_nsupport_webchatsmall));
                }
            });
        }
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }


}
