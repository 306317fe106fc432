/*
 * Shows up to five ad images, keyed by each ad's position 1 to 5, and opens an ad's link when its
 * image is tapped. setData fills a position map and binds each image, storing the ad in the
 * image's tag so onClick can read it back. Two badges belong to slot 1 and slot 4. Their
 * visibility is recomputed when the view is created and each time it becomes visible, from a
 * per-user tap time in Kits.SP and refresh times from DynamicConfig. Tapping slot 1 or slot 4
 * records the current time under that user's key and hides the matching badge.
 */
package com.synolix.scaffold.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.oclive.AdsInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.AppUtil;
import com.dallevex.feedback.DynamicConfig;
import com.dallevex.feedback.ReportUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页推荐位view.
 *
 */
public class GridAdvertiseView extends LinearLayout implements View.OnClickListener {
    private ShapeableImageView adImage1, adImage2, adImage3, adImage4, adImage5;
    /**
     * Rebuilt on every setData call and holds whatever positions the list carries, but only keys 1
     * to 5 are ever bound to an image.
     */
    private Map<Integer, AdsInfo> adsByPosition = new HashMap<>(5);
    private ImageView redDotView;
    private ImageView lotteryDotView;

    public GridAdvertiseView(Context context) {
        this(context, null);
    }

    public GridAdvertiseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridAdvertiseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Decides the slot 1 badge by comparing hour strings with compareTo, so the configured refresh
     * hour must use the same format as Kits.Date.formatHour for string order to match time order.
     * A stored time of zero means this user never tapped slot 1, so the badge shows.
     */
    private void updateRedDot() {
        String signRefreshHour = DynamicConfig.getInstance().getSignRefreshHour();
        long lastDotTime = Kits.SP.getLong("LAST_DOT_TIME" + RouteServiceManager.getInstance().getUserService().getUserId(), 0L);
        if (lastDotTime == 0) {
            redDotView.setVisibility(VISIBLE);
        } else {
            long currentTimeMillis = Kits.Date.currentTimeMillis();
            String currentTimeString = Kits.Date.formatHour(currentTimeMillis);
            // A clock at or before the stored tap time returns here and leaves the badge as it
            // was.
            if (currentTimeMillis <= lastDotTime) {
                // 点击时间必然大于缓存时间
                return;
            }
            int CtoCompare = currentTimeString.compareTo(signRefreshHour);
            // On a later day the badge shows once the current hour reaches the refresh hour;
            // before that the method returns and keeps whatever visibility the badge already had.
            if (!Kits.Date.isSameDay(lastDotTime, currentTimeMillis)) {
                // 不同天
                if (CtoCompare < 0) {
                    // 当前时间小于刷新时间不显示
                    return;
                }
                // 大于等于显示
                redDotView.setVisibility(VISIBLE);
                return;
            }
            // 同一天
            int LtoCompare = Kits.Date.formatHour(lastDotTime).compareTo(signRefreshHour);
            // 用户上次签到时间小于刷新时间
            if (LtoCompare < 0 && CtoCompare > 0) {
                // 当前时间大于刷新时间，显示,不管是否用户点击过，因为意味着刷新了
                redDotView.setVisibility(VISIBLE);
            } else {
                // On the same day the badge shows only if the last tap came before the refresh
                // hour and the current hour is strictly after it. With refresh "08", a tap at "07"
                // and now "09", it shows; a tap at "08" or a current hour of "08" lands here and
                // hides it.
                redDotView.setVisibility(GONE);
            }
        }
    }

    /**
     * The configured value holds several refresh times joined by "_", each compared as a string
     * with formatHourMinuteSecond output. The badge is hidden first and shown only when some
     * refresh time has passed since the last tap, so every early return leaves it hidden.
     */
    private void updateLotteryDot() {
        String lotteryTimeRefresh = DynamicConfig.getInstance().getLotteryRefreshHour();
        String[] lotteryTimeRefreshArray = lotteryTimeRefresh.split("_");
        lotteryDotView.setVisibility(GONE);
        long lastDotTime = Kits.SP.getLong("LAST_LOTTERY_TIME" + RouteServiceManager.getInstance().getUserService().getUserId(), 0L);
        if (lastDotTime == 0) {
            lotteryDotView.setVisibility(VISIBLE);
        } else {
            long currentTimeMillis = Kits.Date.currentTimeMillis();
            if (currentTimeMillis <= lastDotTime) {
                // 点击时间必然大于缓存时间
                return;
            }
            String currentTimeString = Kits.Date.formatHourMinuteSecond(currentTimeMillis);
            // Stops at the first refresh time that qualifies. With "10:00:00_20:00:00", a tap at
            // 12:00:00 today and now 21:00:00, the first entry fails because the tap came after
            // it, and the second passes, so the badge shows. On a later day any entry earlier than
            // now is enough.
            for (String s : lotteryTimeRefreshArray) {
                int CtoCompare = currentTimeString.compareTo(s);

                if (!Kits.Date.isSameDay(lastDotTime, currentTimeMillis)) {
                    // 不同天
                    if (CtoCompare > 0) {
                        // 大于显示
                        lotteryDotView.setVisibility(VISIBLE);
                        return;
                    }
                } else {
                    // 同一天
                    int LtoCompare = Kits.Date.formatHourMinuteSecond(lastDotTime).compareTo(s);
                    // 上次点击时间小于刷新时间
                    if (LtoCompare < 0 && CtoCompare > 0) {
                        // 当前时间大于刷新时间，显示,不管是否用户点击过，因为意味着刷新了
                        lotteryDotView.setVisibility(VISIBLE);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Inflating with attach set to true puts the layout inside this view, so every findViewById
     * resolves among its children. The badges are computed before any data exists, and setData may
     * hide them afterwards.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_grid_advertise_layout, this, true);

        adImage1 = view.findViewById(R.id.iv_1);
        adImage1.setOnClickListener(this);

        adImage2 = view.findViewById(R.id.iv_2);
        adImage2.setOnClickListener(this);

        adImage3 = view.findViewById(R.id.iv_3);
        adImage3.setOnClickListener(this);

        adImage4 = view.findViewById(R.id.iv_4);
        adImage4.setOnClickListener(this);

        adImage5 = view.findViewById(R.id.iv_5);
        adImage5.setOnClickListener(this);

        redDotView = view.findViewById(R.id.redDot_iv);
        lotteryDotView = view.findViewById(R.id.lotteryDot_iv);
        updateRedDot();
        updateLotteryDot();
    }

    /**
     * The tag is the only link from an image to its ad. A null ad paints the placeholder color and
     * clears the tag, so a tap on that slot opens nothing.
     */
    private void bindAdView(ShapeableImageView view, AdsInfo adsInfo) {
        if (adsInfo != null) {
            view.setTag(adsInfo);
            LoaderFactory.getLoader().load(view, adsInfo.imgUrl);
        } else {
            view.setImageResource(R.color.color_b0b3bf);
            view.setTag(null);
        }
    }


    /**
     * Each branch casts getContext() to Activity, so the view must be created with an Activity
     * context. Slots 1 and 4 record the tap time and hide their badge even when no ad is bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                Kits.SP.putLong("LAST_DOT_TIME" + RouteServiceManager.getInstance().getUserService().getUserId(), Kits.Date.currentTimeMillis());
                redDotView.setVisibility(GONE);
                AdsInfo adsInfo = (AdsInfo) v.getTag();
                if (adsInfo != null) {
                    ReportUtil.reportEventWithParam("usr/click/banner/oc", "点击/banner/OC主页", "rank", "" + adsInfo.position);
                    AppUtil.handleLink((Activity) getContext(), adsInfo.linkUrl, "首页推荐位");
                }
                break;
            case R.id.iv_2:
            case R.id.iv_3:
            case R.id.iv_5:
                AdsInfo adsInfo1 = (AdsInfo) v.getTag();
                if (adsInfo1 != null) {
                    ReportUtil.reportEventWithParam("usr/click/banner/oc", "点击/banner/OC主页", "rank", "" + adsInfo1.position);
                    AppUtil.handleLink((Activity) getContext(), adsInfo1.linkUrl, "首页推荐位");
                }
                break;
            case R.id.iv_4:
                Kits.SP.putLong("LAST_LOTTERY_TIME" + RouteServiceManager.getInstance().getUserService().getUserId(), Kits.Date.currentTimeMillis());
                lotteryDotView.setVisibility(GONE);
                AdsInfo adsInfo2 = (AdsInfo) v.getTag();
                if (adsInfo2 != null) {
                    ReportUtil.reportEventWithParam("usr/click/banner/oc", "点击/banner/OC主页", "rank", "" + adsInfo2.position);
                    AppUtil.handleLink((Activity) getContext(), adsInfo2.linkUrl, "首页推荐位");
                }
                break;
        }
    }

    /**
     * On becoming visible both badges are recomputed, so a refresh time that passed while the view
     * was hidden is picked up.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            updateRedDot();
        }
        if (visibility == VISIBLE) {
            updateLotteryDot();
        }
    }


    /**
     * A null or empty list sets every slot to the placeholder and hides both badges. When
     * positions repeat in the list, the last entry wins.
     */
    public void setData(List<AdsInfo> list) {
        adsByPosition.clear();
        if (Kits.NonEmpty.isNotEmptyCollection(list)) {
            for (int i = 0; i < list.size(); i++) {
                AdsInfo adsInfo = list.get(i);
                adsByPosition.put(adsInfo.position, adsInfo);
            }
        }
        bindAdView(adImage1, adsByPosition.get(1));
        bindAdView(adImage2, adsByPosition.get(2));
        bindAdView(adImage3, adsByPosition.get(3));
        bindAdView(adImage4, adsByPosition.get(4));
        bindAdView(adImage5, adsByPosition.get(5));
        // 位置1不是签到广告时隐藏红点
        if (Kits.Empty.isNull(adsByPosition.get(1)) || !adsByPosition.get(1).linkUrl.contains("linkType=sign")) {
            // This check can only hide a badge; showing one is left to updateRedDot and
            // updateLotteryDot.
            redDotView.setVisibility(GONE);
        }
        // 位置4不是抽奖广告时隐藏红点
        if (Kits.Empty.isNull(adsByPosition.get(4)) || !adsByPosition.get(4).linkUrl.contains("linkType=lottery")) {
            lotteryDotView.setVisibility(GONE);
        }
    }

}
