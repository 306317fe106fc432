/*
 * Shows a dialog that lists zone members as tappable rows, one row built in code per entry of the
 * member list, and reports the tapped member to a callback. The caller must pass the current
 * character, the member list and the listener through the setters before the content view is
 * built, because onContentViewCreated reads the list and each row compares its id against the
 * current character. Each row carries its ZoneMemberInfo as its tag. onClick walks the rows so
 * that only the tapped one stays selected, and the selected state drives each row's check icon and
 * name color.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.List;

public class MemberSwitchDialogFragment extends FragmentDialog implements View.OnClickListener{

    /**
     * Holds the member rows. onClick treats its children as the full set of selectable rows.
     */
    @BindView(R.id.ocs_ll)
    LinearLayout mOCsLl;

    @BindView(R.id.title_tv)
    TextView mTitleTV;

    /**
     * Its id decides which row starts selected, so it must be set before the rows are built.
     */
    private OrganicCharacterInfo currentOc;
    /**
     * Members to show, in display order; the row count comes from Kits.Size.of.
     */
    private List<ZoneMemberInfo> memberList;

    /**
     * When this is null, a tap still moves the selection but notifies no one.
     */
    private ACallbackP<ZoneMemberInfo> selectListener;

    /**
     * Builds one horizontal row with an avatar, the nickname, an optional identity badge, a
     * flexible spacer and a check icon, in that order. The caller supplies the row's own layout
     * params.
     */
    private View createMemberView(Context context, ZoneMemberInfo memberInfo) {
        // 容器
        LinearLayout containerLl = new LinearLayout(getActivity());
        containerLl.setGravity(Gravity.CENTER_VERTICAL);
        containerLl.setOrientation(LinearLayout.HORIZONTAL);
        containerLl.setBackgroundResource(R.drawable.selector_oc_switch_container_bg);

        // 头像
        CardView avatarCV = new CardView(context);
        avatarCV.setCardElevation(0);
        // A 14dp radius on a 28dp box clips the avatar to a circle.
        avatarCV.setRadius(Kits.Dimens.dpToPx(14));
        ImageView avatarIv = new ImageView(context);
        avatarCV.addView(avatarIv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Loads the HD image URL resized by OssImageUtil with MODE_72_72.
        LoaderFactory.getLoader().loadImage
                (avatarIv,
                        OssImageUtil.buildResizeUrl(memberInfo.ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(Kits.Dimens.dpToPx(28), Kits.Dimens.dpToPx(28));
        avatarLp.setMarginStart(Kits.Dimens.dpToPx(6));
        containerLl.addView(avatarCV, avatarLp);

        // 昵称
        TextView nickNameTv = new TextView(context);
        nickNameTv.setText(memberInfo.ocInfo.nickName);
        nickNameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        nickNameTv.setMaxLines(1);
        nickNameTv.setEllipsize(TextUtils.TruncateAt.END);
        nickNameTv.getPaint().setFakeBoldText(true);
        // Calling setSelected on the row passes the selected state down to its children, so this
        // color list switches the name color when the row is selected.
        ColorStateList csl = ContextCompat.getColorStateList(getContext(), R.color.selector_selected_000000_default_b0b3bf);
        nickNameTv.setTextColor(csl);
        LinearLayout.LayoutParams nickNameLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nickNameLp.setMarginStart(Kits.Dimens.dpToPx(8));
        containerLl.addView(nickNameTv, nickNameLp);

        // 身份标签
        if (memberInfo.identityInfo != null) {
            TextView identityTv = new TextView(context);
            identityTv.setIncludeFontPadding(false);
            identityTv.setGravity(Gravity.CENTER);
            identityTv.setTextColor(Color.WHITE);
            identityTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            // Caps the badge at 70dp on one line, and longer identity names end in an ellipsis.
            identityTv.setMaxWidth(Kits.Dimens.dpToPx(70));
            identityTv.setMaxLines(1);
            identityTv.setEllipsize(TextUtils.TruncateAt.END);
            // 圆角矩形背景
            float r = Kits.Dimens.dpToPx(8);
            RoundRectShape rs = new RoundRectShape(new float[]{r, r, r, r, r, r, r, r},
                    null, null);
            ShapeDrawable shapeDrawableBg = new ShapeDrawable(rs);
            // Color.RED is the fallback given to Kits.ColorUtil.parseColor for the server color
            // string.
            shapeDrawableBg.getPaint().setColor(Kits.ColorUtil.parseColor(memberInfo.identityInfo.color, Color.RED));
            identityTv.setBackground(shapeDrawableBg);
            identityTv.setText(memberInfo.identityInfo.name);
            identityTv.setPadding(Kits.Dimens.dpToPx(6), 0, Kits.Dimens.dpToPx(6), 0);
            LinearLayout.LayoutParams identityLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    Kits.Dimens.dpToPx(16));
            identityLp.setMarginStart(Kits.Dimens.dpToPx(4));
            containerLl.addView(identityTv, identityLp);
        }

        // 填充控件
        View view = new View(context);
        // Zero width with weight 1 takes all the leftover width, so the check icon always sits at
        // the row's end whatever the name and badge lengths.
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        );
        containerLl.addView(view, vp);

        // 选中状态图标
        StateListDrawable checkIvBg = new StateListDrawable();
        checkIvBg.addState(new int[]{android.R.attr.state_selected},
                ContextCompat.getDrawable(getContext(), R.drawable.ic_checked_54x54));
        checkIvBg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        ImageView checkIv = new ImageView(context);
        checkIv.setImageDrawable(checkIvBg);
        LinearLayout.LayoutParams ivp = new LinearLayout.LayoutParams(
                Kits.Dimens.dpToPx(18),
                Kits.Dimens.dpToPx(18));
        ivp.setMarginStart(Kits.Dimens.dpToPx(8));
        ivp.setMarginEnd(Kits.Dimens.dpToPx(16));
        containerLl.addView(checkIv, ivp);

        // Ids are compared, not objects. If several members share currentOc's id, each of them
        // starts selected until the first tap.
        if (currentOc.id == memberInfo.ocInfo.id) {
            containerLl.setSelected(true);
        }
        containerLl.setOnClickListener(this);
        // onClick reads this tag back and casts it to ZoneMemberInfo.
        containerLl.setTag(memberInfo);

        return containerLl;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_member_switch_dialog;
    }

    /**
     * Adds one full-width, 40dp row per member with a 16dp top margin. Only the last row also gets
     * a 16dp bottom margin. For three members the margins are 16, 16 and 16 on top, plus 16 below
     * the third, so the list ends with the same gap it starts with.
     */
    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        FragmentActivity activity = getActivity();
        int size = Kits.Size.of(memberList);
        for(int i = 0; i < size; i++) {
            ZoneMemberInfo memberInfo = memberList.get(i);
            View ocContainerLl = createMemberView(activity, memberInfo);
            LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Kits.Dimens.dpToPx(40)
            );
            containerLp.topMargin = Kits.Dimens.dpToPx(16);
            if (i == size - 1) {
                containerLp.bottomMargin = Kits.Dimens.dpToPx(16);
            }
            mOCsLl.addView(ocContainerLl, containerLp);
        }
    }


    /**
     * Selects the tapped row and clears every other row, which also hides their check icons. The
     * listener fires on every tap, including a tap on the row that is already selected. It fires
     * inside the loop, so rows after the tapped one are still uncleared when it runs.
     */
    @Override
    public void onClick(View v) {
        for(int i = 0; i < mOCsLl.getChildCount(); i++) {
            View childAt = mOCsLl.getChildAt(i);
            if (childAt == v) {
                childAt.setSelected(true);
                if (selectListener != null) {
                    selectListener.accept((ZoneMemberInfo) childAt.getTag());
                }
            } else {
                childAt.setSelected(false);
            }
        }
    }

    /**
     * Must be called before the content view is created, because createMemberView reads
     * currentOc.id.
     */
    public void setCurrentOc(OrganicCharacterInfo currentOc) {
        this.currentOc = currentOc;
    }

    /**
     * Must be called before the content view is created, because the rows are built only once.
     */
    public void setMemberList(List<ZoneMemberInfo> memberList) {
        this.memberList = memberList;
    }

    public void setSelectListener(ACallbackP<ZoneMemberInfo> selectListener) {
        this.selectListener = selectListener;
    }
}
