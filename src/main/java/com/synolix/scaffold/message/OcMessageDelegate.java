/*
 * Binds one OC message row in a multi-style list, where each DataWrapper carries an OCMsgInfo
 * whose msg decides the avatar source, the content text and where a tap leads. Comment and touch
 * messages get a styled span from the two show helpers, and other types show the raw content.
 * Tapping the row hands the message to navigateToContext, which opens a trend or world view. It
 * passes along whatever character the optional CurrentOCCallback reports, so the callback must be
 * set before rows are tapped if that character matters.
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

import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgInfoBase;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.trend.TrendDetailActivity;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;

import java.util.List;

public class OcMessageDelegate extends MultiStyleDelegate<List<DataWrapper>> {
    /**
     * Optional; when it is null, detail screens are opened with a null character.
     */
    CurrentOCCallback currentOcCallback;

    public interface CurrentOCCallback {
        OrganicCharacterInfo getCharacterInfo();
    }

    // context type 10 opens a trend, 15 a world view
    private void navigateToContext(OCMsgInfoBase msg, View view) {
        if (msg.contextObjectType == 10){
            OrganicCharacterInfo characterInfo = null;
            if (currentOcCallback != null){
                characterInfo = currentOcCallback.getCharacterInfo();
            }
            TrendDetailActivity.openTrendByIdAsOc(view.getContext(), msg.getContextObjectId(), characterInfo);
        } else if (msg.contextObjectType == 15){
            OrganicCharacterInfo characterInfo = null;
            if (currentOcCallback != null){
                characterInfo = currentOcCallback.getCharacterInfo();
            }
            WorldViewDetailActivity.launchWithOcInfo(view.getContext(), msg.contextObjectId, characterInfo, "OC消息");
        }
    }

    /**
     * Only the fixed marker between the name and the content is grayed. For a name "Ann" (length
     * 3) the 6-character marker gets a span over indices 3 to 9, so the name and the content keep
     * the view's default color.
     */
    private void showCommentSpan(String name, int commentType, String content, TextView textView) {
        String t = name + " 评论了你 " + content;
        SpannableString spannableString = new SpannableString(t);

        spannableString.setSpan(new ForegroundColorSpan(Kits.Res.getColor(R.color.color_b0b3bf)), name.length(), name.length() + " 评论了你 ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    // context type 10 is a trend, 7 a post
    private void showTouchSpan(String name, int contextType, TextView textView) {
        // For context types other than 10 and 7 the phrase stays empty, so the name is followed
        // directly by the touch wording and the span start equals its end. Both phrases are 8
        // characters long, so a 3-character name grays indices 3 to 11.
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

    @Override
    protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        DataWrapper wrapper = list.get(position);
        OCMsgInfo msgInfo = (OCMsgInfo) wrapper.data;
        OrganicCharacterInfo sendUser = msgInfo.sendOc;
        OCMsgInfoBase msg = msgInfo.msg;
        holder.setText(R.id.tv_time, Kits.Date.formatTime(msg.getSendTime()));
        // Type 16 shows the message's own context icon instead of the sender's face and sets no
        // avatar listener here. Other types load a 240-size resized sender image with a
        // default-avatar placeholder.
        if (msg.objectType == 16){
            LoaderFactory.getLoader().loadImage((ImageView) holder.getView(R.id.iv_avatar), msg.contextIconUrl);
        } else {
            LoaderFactory.getLoader().loadImageWithPlaceholder((ImageView) holder.getView(R.id.iv_avatar),
                    OssImageUtil.buildResizeUrl(sendUser.hdUrl, OssImageUtil.Mode.MODE_240), R.drawable.ic_default_avatar_big);
            holder.getView(R.id.iv_avatar).setOnClickListener((v) -> {
                OcProfileActivity.launch(holder.getView(R.id.iv_avatar).getContext(),
                        sendUser.id);
            });
        }
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);

        // Types 3 and 4 share the comment layout and 12 uses the touch layout; 21 and every other
        // type fall back to the raw content.
        if (msg.objectType == 3) {
            showCommentSpan(sendUser.nickName, msg.objectType, msg.content, tvContent);
        } else if (msg.objectType == 4) {
            showCommentSpan(sendUser.nickName, msg.objectType, msg.content, tvContent);

        } else if (msg.objectType == 12) {
            showTouchSpan(sendUser.nickName, msg.contextObjectType, tvContent);

        } else if (msg.objectType == 21) {
            tvContent.setText(msg.content);
        } else {
            tvContent.setText(msg.content);
        }

        // Listeners are set on every bind because holders are recycled and would otherwise keep
        // the previous message's target.
        holder.itemView.setOnClickListener((v) -> {
            navigateToContext(msg, v);
        });
        // Replaces the avatar listener set in the non-16 branch, so for every type the avatar
        // opens the sender's profile only when a sender is present.
        holder.getView(R.id.iv_avatar).setOnClickListener((v) -> {
            if (sendUser != null) {
                OcProfileActivity.launch(v.getContext(), sendUser.getId());
            }
        });
    }

    @Override
    protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_oc_message_item, viewGroup, false);
        return new OXBaseViewHolder(itemView);
    }

    /**
     * The value is read lazily by navigateToContext, so it only has to be set before rows are
     * tapped.
     */
    public void setCurrentOcCallback(CurrentOCCallback callback) {
        currentOcCallback = callback;
    }
}
