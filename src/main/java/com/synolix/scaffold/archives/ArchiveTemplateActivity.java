/*
 * Lets the user pick an archive card template from a goods list, previews its cover image and
 * moves on to filling the template in. The FragmentTemplateList placed in initView reports each
 * selection, and updateImageLayout uses it to size and load the preview. The carrot count is shown
 * at start and refreshed from event-bus events. The action button opens
 * FillArchiveTemplateActivity directly for owned or free templates, and goes through PayDialog
 * first for unowned paid ones.
 */
package com.synolix.scaffold.archives;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.scaffold.R;
import com.synolix.scaffold.goods.FragmentTemplateList;
import com.synolix.scaffold.ui.PayDialog;
import com.synolix.scaffold.util.MAMIUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 档案建档时选择模板所在的页面。
 */
public class ArchiveTemplateActivity extends OXBaseActivity {

    @BindView(R.id.img)
    ImageView templateImg;
    @BindView(R.id.img_container)
    ConstraintLayout imgContainer;
    @BindView(R.id.carrot_tv)
    TextView carrotTv;

    /**
     * Null until the list reports a selection; onActionClick does nothing while it is null.
     */
    private UserGoodsInfo selectedGoods;

    private void loadTemplateImage(MiniImageInfo imageInfo) {
        LoaderFactory.getLoader().load(templateImg, imageInfo.getUrl());
    }

    private void updateImageLayout() {
        if (templateImg == null || selectedGoods == null)
            return;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) templateImg.getLayoutParams();
        MiniImageInfo templateInfo = selectedGoods.getGoodsInfo().getCoverImgUrl();
        // A ratio string such as 600:900 lets ConstraintLayout derive the view's height from its
        // width.
        lp.dimensionRatio = templateInfo.width + ":" + templateInfo.height;
        templateImg.requestLayout();

        // Posted so that the image loads after the requested layout pass has applied the new
        // ratio.
        templateImg.post(() -> {
            loadTemplateImage(templateInfo);
        });

        // 图片按屏宽缩放后的高度小于滚动区域高度时居中，否则靠上
        boolean fits = false;
        // With width 0 the division is skipped, so fits stays false and the image goes to the top.
        // Example: if the screen width minus 40dp is 960 px and the cover is 600x900, the scaled
        // height is 960*900/600 = 1440. A 1600 px scroll area centres it; a 1200 px area puts it
        // at the top.
        if (templateInfo.width > 0) {
            // The container's parent is cast to ScrollView, so the layout must keep imgContainer
            // directly inside one.
            int scrollHeight = ((ScrollView) imgContainer.getParent()).getHeight();
            fits = (Kits.Dimens.screenWidth() - Kits.Dimens.dp2px(40.0F)) * templateInfo.height / templateInfo.width < scrollHeight;
        }
        ((FrameLayout.LayoutParams) imgContainer.getLayoutParams()).gravity = fits ? Gravity.CENTER : Gravity.TOP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_template;
    }

    @Override
    public boolean needsEventBus() {
        // Needed so that onEvent receives carrot-count changes.
        return true;
    }

    @Override
    public void initView(View view) {
        ImmersiveUtil.setImmersive(this);
        ImmersiveUtil.setStatusBar(this, getResources().getColor(R.color.transparent), true);
        TextView tv = (TextView) findViewById(R.id.middle_tv);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }

        tv = (TextView) findViewById(R.id.action_tv);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }

        // 显示用户有多少枚胡萝卜
        carrotTv.setText(String.valueOf(MemoryKV.getCarrotCount()));

        // The callback stores each chosen goods item and redoes the preview layout for it.
        FragmentTemplateList fragment = new FragmentTemplateList(2, new ACallbackP<UserGoodsInfo>() {
            @Override
            public void accept(UserGoodsInfo userGoodsInfo) {
                selectedGoods = userGoodsInfo;
                updateImageLayout();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected String getMiddleTitle() {
        return "选择档案卡模板";
    }

    @Override
    protected String getActionText() {
        return "下一步";
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Only CARROT_CHANGED is handled; the count is read again from MemoryKV rather than taken
        // from the event.
        if (event.getId() == EventConstant.CARROT_CHANGED) {
            carrotTv.setText(String.valueOf(MemoryKV.getCarrotCount()));
        }
    }

    @Override
    protected void onActionClick() {
        if (selectedGoods != null) {
            // The dialog is needed only if the user does not own the item (hasOwned 0) and its
            // discount price is above zero; every other case goes straight to the fill page.
            if (selectedGoods.hasOwned == 0 && selectedGoods.getGoodsInfo().getDiscountPrice() > 0d) {
                new PayDialog(selectedGoods.goodsInfo.id, selectedGoods.goodsInfo.discountPrice, "选择档案卡模板进表单", new ACallbackPQ<Integer, String>() {
                    @Override
                    public void call(Integer ret, String hint) {
                        // ret 1 is treated as paid: hasOwned is set to 1 so a later tap skips the
                        // dialog, and the asset balance is refreshed. ret 2 shows the dialog's
                        // hint, and other values do nothing.
                        if (ret == 1) {

                            selectedGoods.hasOwned = 1;

                            FillArchiveTemplateActivity.startWithInfo(ArchiveTemplateActivity.this, FillArchiveTemplateActivity.class, selectedGoods.goodsInfo.itemInfo.templateInfo, "新增档案选择模板");
                            ReportUtil.report("usr/click/next/archive", "点击/档案/按钮/新增档案/下一步");
                            MAMIUtil.fetchAssetsBalance();
                        } else if (ret == 2) {
                            Kits.ToastUtil.show(hint);
                        }
                    }
                }).showDialogCenter(this);
            } else {
                FillArchiveTemplateActivity.startWithInfo(ArchiveTemplateActivity.this, FillArchiveTemplateActivity.class, selectedGoods.goodsInfo.itemInfo.templateInfo, "新增档案选择模板");
                ReportUtil.report("usr/click/next/archive", "点击/档案/按钮/新增档案/下一步");
            }
        }
    }

}
