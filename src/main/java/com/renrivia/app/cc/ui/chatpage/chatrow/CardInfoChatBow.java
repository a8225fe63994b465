/*
 * Renders a received product-card row. The view is inflated once and reused through its holder
 * tag. Binding parses the message's cardInfo JSON into a CardInfo, fills the text fields and
 * thumbnail, and makes the card open its link in an external viewer.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.CardInfo;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.CardInfoViewHolder;
import com.renrivia.app.cc.utils.NullUtil;

public class CardInfoChatBow extends BaseChatRow {

    public CardInfoChatBow(int rowType) {
        super(rowType);
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.kf_chat_row_cardinfo_tx, null);
            // The holder is created once per inflated view, stored as the view's tag and later
            // cast back in buildChattingData, so a recycled convertView keeps its holder.
            CardInfoViewHolder   mViewHolder = new CardInfoViewHolder(mRowType).initBaseHolder(convertView, true);
            convertView.setTag(mViewHolder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // Uses the enum ordinal, not getId. CARDINFO_ROW_RECEIVED sits at ordinal 19 while its id
        // is 18, so reordering the enum changes this view type.
        return ChatRowType.CARDINFO_ROW_RECEIVED.ordinal();
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder holder, final WebChatMessage content, int position) {
        CardInfoViewHolder mHolder = (CardInfoViewHolder) holder;
        if (content != null) {
            // Gson returns null for a null or empty cardInfo string, which the next check skips.
            // Malformed JSON throws out of this method, since nothing here catches it.
            final CardInfo cardInfo = new Gson().fromJson(content.cardInfo,CardInfo.class);
            if (cardInfo != null) {
                // Title shows name, content shows price, and the name view shows desc.
                // NullUtil.checkNull is applied to each value before it reaches the views.
                mHolder.getTitle().setText(NullUtil.checkNull(cardInfo.name));
                mHolder.getContent().setText(NullUtil.checkNull(cardInfo.price));
                mHolder.getName().setText(NullUtil.checkNull(cardInfo.desc));
                // The thumbnail is center-cropped with a cross-fade, showing a placeholder while
                // loading and a failure icon if the load fails.
                Glide.with(context)
                        .load(NullUtil.checkNull(cardInfo.imageUrl))
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.kf_pic_thumb_bg)
                        .error(R.drawable.kf_image_download_fail_icon)
                        .into(mHolder.getIcon());

                mHolder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty contentUrl makes the click do nothing. A URL that no app
                        // can handle with ACTION_VIEW makes startActivity throw, and that is
                        // logged instead of propagating.
                        try {
                            if (!TextUtils.isEmpty(cardInfo.contentUrl)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(cardInfo.contentUrl);
                                intent.setData(uri);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            Log.e("CardInfoChatBow", "Unable to open card link", e);
                        }
                    }
                });

            }
        }

    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        // Adds no menu items and returns false.
        return false;
    }
}
