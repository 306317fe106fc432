/*
 * Shows one world-zone member's card: the character's cover image, nickname, identity badge,
 * description and game stats (title, achievements, level and score). All of it is read from the
 * ZoneMemberInfo given to the constructor. onContentViewCreated fills the views once;
 * refreshGameInfo handles the stats part. When the shown character's id equals userId, the
 * description becomes tappable. A tap opens DialogDescEdit, and a non-empty result goes through
 * updateDescription to the server. On success that method updates the shared memberInfo, posts
 * ZONE_MEMBER_UPDATED with it on the event bus, and redraws the text. showLoading and
 * dismissLoading cover the request with a non-cancelable spinner.
 */
package com.synolix.scaffold.worldview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.ui.CenterImageSpan;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.UIUtil;
import com.dallevex.EventConstant;

/**
 * 世界观成员资料卡
 **************************/
public class DialogWorldMemberProfile extends FragmentDialog {

    @BindView(R.id.image_iv)
    ImageView mIvCover;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_oc_nick)
    TextView mTvOcNick;

    @BindView(R.id.tv_identity)
    TextView mTvId;

    @BindView(R.id.btn_goto_profile)
    TextView mBtnGoProfile;

    @BindView(R.id.layout_view)
    View mLayoutView;

    @BindView(R.id.tv_chenghao)
    TextView mChenghaoTV;

    @BindView(R.id.chengjiu_fl)
    FlowLayout mChengjiuFL;

    @BindView(R.id.tv_jingyanzhi)
    TextView mExpTV;

    @BindView(R.id.ch_cl)
    View ch_cl;

    @BindView(R.id.cj_cl)
    View cj_cl;

    /**
     * Loaded and sized in onContentViewCreated; the edit icon shown in the description text comes
     * from a CenterImageSpan instead.
     */
    private Drawable editIcon;

    /**
     * Shared with the bus event receivers; updateDescription changes its description field in
     * place.
     */
    private ZoneMemberInfo memberInfo;
    private long zoneId;
    private long userId;

    /**
     * Created lazily by showLoading and dropped by dismissLoading, so each request gets a fresh
     * spinner.
     */
    private MaterialLoadingDialog loadingDialog;


    /**
     * userId is compared with the character's id to allow editing; zoneId and userId also pick the
     * member whose description updateMemberInfo2 changes.
     */
    public DialogWorldMemberProfile(ZoneMemberInfo info , long userId, long zoneId) {
        this.memberInfo = info;
        this.userId = userId;
        this.zoneId = zoneId;
    }

    private void updateDescription(final String description){
        // The spinner cannot be canceled, so it stays up until one of the callbacks below
        // dismisses it.
        showLoading();
        RxThreadUtil.bindToLifecycle(OcLiveApi.updateMemberInfo2(zoneId, userId, description), this)
                .subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void handleError(int code, String msg) {
                        // On failure the local memberInfo is left unchanged and the server's
                        // message is shown as a toast.
                        super.handleError(code, msg);
                        dismissLoading();
                        Kits.ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseRsp baseRsp) {
                        // The local copy changes only after the server accepts the text, so event
                        // receivers never see an unsaved description.
                        memberInfo.description = description;
                        BusFactory.getBus().post(OXEvent.newEvent().set(EventConstant.ZONE_MEMBER_UPDATED, memberInfo));
                        //说明为当前自己
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // A single space carries the edit-icon span so the icon sits before the
                        // text, matching what onContentViewCreated builds for the owner.
                        builder.append(" ", new CenterImageSpan(getContext(), R.drawable.ic_edit_world_desc), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        builder.append(description);
                        mTvDesc.setText(builder);
                        dismissLoading();
                    }
                });
    }

    private void refreshGameInfo() {
        // Expects memberInfo.gameInfo to be non-null; each section is hidden when its data is
        // empty, so an empty title or achievement list never leaves a blank pill.
        if(Kits.Empty.isEmptyText(memberInfo.gameInfo.levelTitle)) {
            ch_cl.setVisibility(View.GONE);
        } else {
            ch_cl.setVisibility(View.VISIBLE);

            float radius = Kits.Dimens.dpToPx(30.0F);
            // RoundRectShape takes an x and a y radius for each of the four corners, so eight
            // equal values of 30dp round every corner.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            shapeDrawable.getPaint().setColor(Kits.Res.getColor(R.color.color_ffa1ce));
            mChenghaoTV.setBackground(shapeDrawable);
            mChenghaoTV.setText(memberInfo.gameInfo.levelTitle);
        }

        if(Kits.Empty.isEmptyList(memberInfo.gameInfo.achievementList)) {
            cj_cl.setVisibility(View.GONE);
        } else {
            cj_cl.setVisibility(View.VISIBLE);
            /*
            创建flowlayout相关
            */
            UIUtil.fillTags(getContext(), mChengjiuFL, memberInfo.gameInfo.achievementList);
        }

        // For example, level 5 and gameScore 1200 show as "LV 5 (1200)".
        mExpTV.setText("LV " + memberInfo.gameInfo.level + " (" + memberInfo.gameInfo.gameScore + ")");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_world_member_profile_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);


        // Taps on the root view close the dialog; child views with their own click listeners take
        // their taps first.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        editIcon = Kits.Res.getDrawable(R.drawable.ic_edit_world_desc);
        editIcon.mutate();
        editIcon.setBounds(0, 0, editIcon.getIntrinsicWidth(), editIcon.getIntrinsicHeight());
        ZoneAttachInfo identity = memberInfo.identityInfo;

        if (identity != null) {
            int identityColor = 0;
            // A missing or unparsable color leaves identityColor at 0, as does a parsed value of
            // fully transparent black ("#00000000"); each of these falls back to the default pink
            // below.
            if(Kits.NonEmpty.isNonEmptyText(identity.color)) {
                try {
                    identityColor = Color.parseColor(identity.color);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if(identityColor == 0) {
                identityColor = Kits.Res.getColor(R.color.color_ffa1ce);
            }
            float radius = Kits.Dimens.dpToPx(30.0F);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            shapeDrawable.getPaint().setColor(identityColor);
            mTvId.setBackground(shapeDrawable);
            mTvId.setText(identity.name);
        }
        ZoneMemberInfo info = memberInfo;
        OrganicCharacterInfo ocInfo = info.ocInfo;
        mTvDesc.setText(info.description);
        // Clickability is reset here and turned back on only for the member's own character, so
        // onClickEdit can be reached only by the owner.
        mTvDesc.setClickable(false);
        if (null != ocInfo) {
            mTvOcNick.setText(ocInfo.nickName);
            ImageInfo imageInfo = ocInfo.origImgInfo;
            if (null != imageInfo) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvCover.getLayoutParams();
                // Ratios are height over width. The side of the image that sticks out more is
                // pinned to the layout view, and the other side is left at 0 for dimensionRatio to
                // fill. Example: a 1000x2000 image has ratio 2.0. In a 300x400 view (ratio about
                // 1.33) the height is pinned to 400, and the ratio "1000:2000" gives a width of
                // 200.
                float imgRatio = imageInfo.hdUrlHeight * 1.0f / imageInfo.hdUrlWidth;
                float viewRatio = mLayoutView.getHeight() * 1.0f / mLayoutView.getWidth();
                if (imgRatio >= viewRatio) {
                    layoutParams.width = 0;
                    layoutParams.height = mLayoutView.getHeight();
                } else {
                    layoutParams.width = mLayoutView.getWidth();
                    layoutParams.height = 0;
                }
                layoutParams.dimensionRatio = imageInfo.hdUrlWidth + ":" + imageInfo.hdUrlHeight;
                mIvCover.setLayoutParams(layoutParams);

                // The image is loaded at the MODE_720 size built by OssImageUtil rather than the
                // full-size hdUrl.
                String origUrl = OssImageUtil.buildResizeUrl(imageInfo.hdUrl, OssImageUtil.Mode.MODE_720);
                LoaderFactory.getLoader().loadImage(mIvCover, origUrl);
            }
            // Ownership check: only a character whose id equals userId gets the edit icon and the
            // tappable description.
            if (ocInfo.id == userId) {
                mTvDesc.setClickable(true);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(" ", new CenterImageSpan(getContext(), R.drawable.ic_edit_world_desc), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(memberInfo.description);
                mTvDesc.setText(builder);
            }
        }
        // Runs for every member, including one with no ocInfo, so the stats section is always
        // filled.
        refreshGameInfo();
    }

    @OnClick({R.id.btn_goto_profile})
    public void onClickGo(View v) {
        OrganicCharacterInfo ocInfo = memberInfo.ocInfo;
        // With no character info, the tap does nothing.
        if (null != ocInfo) {
            // 跳转到个人中心页
            OcProfileActivity.launch(getActivity(), ocInfo.id);
        }
    }

    @OnClick({R.id.tv_desc})
    public void onClickEdit(View v) {
        DialogDescEdit editDialog = new DialogDescEdit();
        Bundle bundle = new Bundle();
        // The current text is passed to the editor under the "text" key.
        bundle.putString("text", memberInfo.description);
        editDialog.setArguments(bundle);
        editDialog.setCallback(new ACallbackP<String>() {
            @Override
            public void accept(String result) {
                // Empty or null results are ignored, so a description is never cleared through
                // this path.
                if(Kits.NonEmpty.isNonEmptyText(result)) {
                    updateDescription(result);
                }
            }
        });

        editDialog.showDialog(getActivity());
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Nulled even if the dialog was not showing, so the next showLoading always builds a new
        // one.
        loadingDialog = null;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
        }
        // Guards against showing the same spinner twice if showLoading is called while it is
        // already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
