/*
 * Shows one skill-attack result as an overlaid dialog. It holds the zone title, the response's
 * result text, the avatar and nickname of the OCs in ocInfo and beOCInfo, and the member's
 * identity name when there is one. All three inputs are fixed in the constructor and read once,
 * when the content view is built. The confirm button only closes the dialog.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

/**
 * The outcome of a skill attack in a world view's game: the server's result text between the
 * attacking and the attacked OC, with the attacker's identity in the world.
 */
public class DialogAttackResult extends FragmentDialog {

    private final SkillAttackRsp rsp;
    private final ZoneInfo zoneInfo;
    private final ZoneMemberInfo member;

    public DialogAttackResult(SkillAttackRsp rsp, ZoneInfo zoneInfo, ZoneMemberInfo member) {
        this.rsp = rsp;
        this.zoneInfo = zoneInfo;
        this.member = member;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_attack_result;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(zoneInfo != null ? zoneInfo.title : "");
        ((TextView) contentView.findViewById(R.id.tv_result)).setText(rsp.retText);
        // Both OCs go through the same helper. A null OC leaves its avatar and nickname views as
        // the layout defines them.
        bindOc(rsp.ocInfo, (ImageView) contentView.findViewById(R.id.iv_oc), (TextView) contentView.findViewById(R.id.tv_oc_nick));
        bindOc(rsp.beOCInfo, (ImageView) contentView.findViewById(R.id.iv_be_oc), (TextView) contentView.findViewById(R.id.tv_be_oc_nick));
        TextView identityTv = contentView.findViewById(R.id.tv_identity);
        // With no member, or no identityInfo, the identity line is taken out of the layout with
        // GONE rather than only hidden.
        if (member != null && member.identityInfo != null) {
            identityTv.setText(member.identityInfo.name);
            identityTv.setVisibility(View.VISIBLE);
        } else {
            identityTv.setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    private void bindOc(OrganicCharacterInfo oc, ImageView avatar, TextView nick) {
        if (oc == null) {
            return;
        }
        nick.setText(oc.nickName);
        // The face URL is requested in the 72×72 size mode, and the default drawable shows as a
        // placeholder until it loads.
        LoaderFactory.getLoader().loadImageWithPlaceholder(avatar,
                OssImageUtil.buildResizeUrl(oc.faceUrl, OssImageUtil.Mode.MODE_72_72), R.drawable.ox_ic_default_color);
    }
}
