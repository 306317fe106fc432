/*
 * Binds one user message row, where the wrapper's UserMsgInfo supplies the sender's avatar and
 * nickname and a msg whose type chooses reply, touch, plain or unknown-type text. The two span
 * helpers build the sentence as name, then action phrase, then content where present, and color
 * only the action phrase. Tapping the content text opens the post detail when the message's
 * context is a post. No listener is set here on the avatar or the rest of the row.
 */
package com.synolix.scaffold.message;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.oclive.SimpleUser;
import com.duowan.oclive.UserMsgInfo;
import com.duowan.oclive.UserMsgInfoBase;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.iask.PostDetailActivity;

import java.util.List;

public class UserMessageDelegate extends MultiStyleDelegate<List<DataWrapper>> {
    // context type 10 is a trend, 7 a post
    private void showTouchSpan(String name, int contextType, TextView textView) {
        // Other context types leave the phrase empty, so the name is followed directly by the
        // touch wording. Each phrase is 8 characters long, so a 4-character name grays indices 4
        // to 12.
        String context = "";
        if (contextType == 10){
            context= " 在你的动态中 ";
        } else if (contextType == 7){
            context= " 在你的帖子中 ";
        }
        String text = name + context +
                "摸了摸你";

        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(new ForegroundColorSpan(Kits.Res.getColor(R.color.color_b0b3bf)), name.length(), name.length() + context.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(spannableString);
    }

    // object type 8 is a post, 13 a comment
    private void showReplySpan(String name, int objectType, String content, TextView textView) {

        // The phrase uses a different gray from the touch span. For other object types the phrase
        // is empty and the name runs straight into the content. Each phrase is 9 characters long,
        // so for a 2-character name the span covers indices 2 to 11.
        String context = "";
        if (objectType == 8){
            context= " 回复了你的帖子 ";
        } else if (objectType == 13){
            context= " 回复了你的评论 ";
        }
        String text = name + context +
                content;

        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(new ForegroundColorSpan(Kits.Res.getColor(R.color.color_878b99)), name.length(), name.length() + context.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(spannableString);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        DataWrapper wrapper = list.get(position);
        UserMsgInfo msgInfo = (UserMsgInfo) wrapper.data;
        SimpleUser sendUser = msgInfo.sendUser;
        UserMsgInfoBase msg = msgInfo.msg;
        holder.setText(R.id.tv_time, Kits.Date.formatTime(msgInfo.msg.getSendTime()));

        // Loads the face URL as given, with a default-avatar placeholder, into the same item
        // layout that OcMessageDelegate uses.
        LoaderFactory.getLoader().loadImageWithPlaceholder((ImageView) holder.getView(R.id.iv_avatar),
                    sendUser.faceUrl, R.drawable.ic_default_avatar_big);
        TextView textView = holder.itemView.findViewById(R.id.tv_content);

        // type 3: reply, 2: touch, 1: system (shows its content)
        if (msg.type == 3){
            showReplySpan(sendUser.nickName, msg.objectType, msg.content, textView);
        } else if (msg.type == 2){
            showTouchSpan(sendUser.nickName, msg.contextObjectType, textView);
        } else if (msg.type == 1){
            textView.setText(msg.content);
        } else {
            textView.setText("未知消息类型");
        }

        // Set on every bind so a recycled row follows the current message; taps on messages whose
        // context is not a post (type 7) do nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msg.contextObjectType == 7){
                    PostDetailActivity.startById(v.getContext(), msg.getContextObjectId());
                }
            }
        });
    }

    @Override
    protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_oc_message_item, viewGroup, false);
        return new OXBaseViewHolder(itemView);
    }
}
