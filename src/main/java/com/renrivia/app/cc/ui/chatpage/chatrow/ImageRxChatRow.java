/*
 * Shows a received image. buildChattingData loads the URL held in message.message through Glide
 * into the holder's image view and combines the result with the chatfrom_bg_normal drawable
 * through ImageUtils.getRoundCornerImage. A tap opens ImageViewLookActivity. buildChatView
 * inflates chat_row_image_rx once per recycled view and tags it with an ImageViewHolder.
 */
package com.renrivia.app.cc.ui.chatpage.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.renrivia.app.cc.R;
import com.renrivia.app.cc.model.WebChatMessage;
import com.renrivia.app.cc.ui.chatpage.activity.ImageViewLookActivity;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.BaseHolder;
import com.renrivia.app.cc.ui.chatpage.adapter.holder.ImageViewHolder;
import com.renrivia.app.cc.utils.ImageUtils;

public class ImageRxChatRow extends BaseChatRow {

    public ImageRxChatRow(int rowType) {
        super(rowType);
    }

    @Override
    protected void buildChattingData(final Context context, BaseHolder Baseholder, final WebChatMessage message, int position) {
        final ImageViewHolder holder = (ImageViewHolder) Baseholder;
        if (message != null) {
            // A fixed query suffix is appended for the in-list load, while the viewer opened on
            // tap gets the bare URL. The placeholder shows during loading, and the error drawable
            // shows if the load fails.
            Glide.with(context).asBitmap().load((message.message) + "?imageView2/0/w/200/h/140")
                    .centerCrop()
                    .placeholder(R.drawable.pic_thumb_bg)
                    .error(R.drawable.image_download_fail_icon)
                    .into(new ImageViewTarget<Bitmap>(holder.getImageView()) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The background bitmap is decoded from resources each time an image
                            // is delivered and then paired with the loaded one. A null resource
                            // leaves the view unchanged.
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.chatfrom_bg_normal);
                            if (resource != null) {
                                Bitmap roundCornerImage = ImageUtils.getRoundCornerImage(bitmap, resource);
                                holder.getImageView().setImageBitmap(roundCornerImage);
                            }
                        }
                    });
            // The listener is replaced on each bind, so a reused view opens the current message's
            // URL.
            holder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageViewLookActivity.class);
                    intent.putExtra("imagePath", message.message);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View view, WebChatMessage message) {
        return false;
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_row_image_rx, null);
            ImageViewHolder holder = new ImageViewHolder(mRowType).initBaseHolder(convertView, true);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChatRowType.IMAGE_ROW_RECEIVED.ordinal();
    }


}
