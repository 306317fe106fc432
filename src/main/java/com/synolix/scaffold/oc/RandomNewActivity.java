/*
 * Screen that shows today's recommended characters in a swipeable pager, the user's asset balance
 * and a button that draws from the lottery. initView sets up the pager before loading the
 * recommendations, because the response handler uses the adapter. The balance is reloaded on every
 * resume. A successful draw opens AdoptOcActivity with the first prize, and some failures open
 * dialogs.
 */
package com.synolix.scaffold.oc;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AssetsBalance;
import com.duowan.oclive.DoLotteryRsp;
import com.duowan.oclive.GetAssetsRsp;
import com.duowan.oclive.GetDailyRecommendRsp;
import com.duowan.oclive.GradeInfo;
import com.duowan.oclive.LotteryPrize;
import com.duowan.oclive.RecommendInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.viewpagerindicator.CirclePageIndicator;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.dialog.AssetIntroDialog;
import com.synolix.scaffold.oc.dialog.AssetNotEnoughDialog;
import com.synolix.scaffold.ui.CenterImageSpan;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RandomNewActivity extends OXBaseActivity {

    @BindView(R.id.btn_random)
    TextView mRandomTv;

    @BindView(R.id.tv_carrot_num)
    TextView mAssetTv;

    @BindView(R.id.image_iv)
    ImageView mImageIv;

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    /**
     * Created in setupPager. It must exist before the recommend response arrives.
     */
    MachinePagerAdapter adapter;

    /**
     * Backing list the adapter reads from. It is replaced in full on each recommend response.
     */
    private List<RecommendInfo> recommendList = new ArrayList<>();



    /**
     * Each tap sends a new request; there is no in-flight guard here. On success only the first
     * prize is passed on, and an empty prize list does nothing.
     */
    private void drawLottery() {
        RxThreadUtil.autoDispose(OcLiveApi.doLottery2(1, 0, 1), this)
                .subscribe(new ArkObserver<DoLotteryRsp>() {
                    @Override
                    public void handleError(int errCode, String errMsg) {
                        super.handleError(errCode, errMsg);
                        Kits.ToastUtil.show(errMsg);
                        // Error code 509 also opens AssetNotEnoughDialog, in addition to the toast
                        // every error gets.
                        if (errCode == 509) {
                            AssetNotEnoughDialog dialog = new AssetNotEnoughDialog();
                            dialog.showDialogCenter(RandomNewActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(DoLotteryRsp rsp) {
                        List<LotteryPrize> lotteryPrizeList = rsp.lotteryPrizeList;
                        if (!Kits.Empty.list(lotteryPrizeList)){
                            LotteryPrize prize = lotteryPrizeList.get(0);
                            OXBaseActivity.startActivityWithExtra(RandomNewActivity.this,AdoptOcActivity.class,prize);
                        }
                    }
                });
    }

    /**
     * Clears the list even when the response has no infos, so the pager empties rather than
     * keeping old pages. It then shows the server's cost on the button and returns the pager to
     * the first page.
     */
    private void loadDailyRecommend() {
        RxThreadUtil.autoDispose(OcLiveApi.getDailyRecommend2(), this)
                .subscribe(new ArkObserver<GetDailyRecommendRsp>() {
                    @Override
                    public void onSuccess(GetDailyRecommendRsp getDailyRecommendRsp) {
                        ArrayList<RecommendInfo> infos = getDailyRecommendRsp.infos;
                        recommendList.clear();
                        if (!Kits.Empty.list(infos)){
                            recommendList.addAll(infos);
                        }
                        showLotteryCost(getDailyRecommendRsp.lotteryCost);
                        // Because the adapter returns POSITION_NONE, this rebuilds every page
                        // instead of reusing stale ones.
                        adapter.notifyDataSetChanged();
                        mPager.setCurrentItem(0);
                    }
                });
    }

    /**
     * Skipped entirely when the pager is not bound, which also leaves adapter null.
     */
    private void setupPager() {
        if (mPager != null) {
            adapter = new MachinePagerAdapter();
            mPager.setAdapter(adapter);

            // The margin leaves a 16dp gap between neighbouring pages.
            mPager.setPageMargin(Kits.Dimens.dpToPx(16.0F));
            mPager.setCurrentItem(0);
            // Keeps up to five pages on each side of the current one alive instead of inflating
            // them again while swiping.
            mPager.setOffscreenPageLimit(5);

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Only the no-scroll subclass has a swipe switch, and it is turned on here.
            if (mPager instanceof OXNoScrollViewPager){
                ((OXNoScrollViewPager)mPager).setCanScroll(true);
            }
            // Bound after setAdapter so the indicator reads the page count from this adapter.
            mIndicator.setViewPager(mPager);
        }
    }

    /**
     * Uses only the first balance entry and shows 0 when the list is empty.
     */
    private void loadAssets(){
        RxThreadUtil.autoDispose(OcLiveApi.getAssets2(10000), this).subscribe(new ArkObserver<GetAssetsRsp>() {
            @Override
            public void onSuccess(@NotNull GetAssetsRsp getAssetsRsp) {
                List<AssetsBalance> balances = getAssetsRsp.getAssetsBalances();
                long balance = 0L;
                if (!Kits.Empty.list(balances)){
                    balance = balances.get(0).getBalance();
                }
                mAssetTv.setText(balance + "");
            }
        });
    }

    /**
     * setupPager must run before loadDailyRecommend, because the recommend callback calls
     * adapter.notifyDataSetChanged().
     */
    @Override
    public void initView(View rootView) {
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);

        mBackIv.setImageResource(R.drawable.ic_back);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Kits.KeyBoard.hideSoftInput(RandomNewActivity.this);
                finish();
            }
        });

        // Shows 0 until loadAssets, called from onResume, reports the real balance.
        mAssetTv.setText("0");

        setupPager();
        loadDailyRecommend();

        // Builds the button label with a fixed placeholder cost. showLotteryCost replaces it when
        // the recommend response arrives.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("寻找专属OC");
        CenterImageSpan centerImageSpan = new CenterImageSpan(this, R.drawable.ic_oc_machine_carrot);
        // The single space carries the image span, so the carrot icon is drawn where the space is,
        // between the label and the cost.
        builder.append(" ", centerImageSpan, Spanned.SPAN_POINT_MARK);
        builder.append("222");
        builder.append("/1次");
        mRandomTv.setText(builder);

    }


    @OnClick(R.id.tv_about)
    void onClickAbout(View v){
        OXBaseActivity.startActivity2(this,AboutBlindBoxActivity.class);
    }

    @OnClick(R.id.btn_random)
    void onClickRandom(View v){
        drawLottery();
    }

    @OnClick(R.id.tv_carrot_num)
    void onClickAsset(View v){
        AssetIntroDialog dialog = new AssetIntroDialog();
        dialog.showDialogCenter(this);
    }

    /**
     * Reloads the balance on every return to this screen, not just the first time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAssets();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random_new;
    }

    /**
     * Inflates a new view for each page and keeps no recycled views; the page object is the view
     * itself.
     */
    class MachinePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return recommendList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Tells ViewPager that every page is out of date, so notifyDataSetChanged drops all
            // pages and instantiates them again.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View item = getLayoutInflater().inflate(R.layout.view_oc_machine_item, container, false);
            ItemHolder holder = new ItemHolder(item);
            holder.bind(recommendList.get(position));
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


    }

    /**
     * Caches the child views of one pager page. It is created per page and not kept after bind.
     */
    class ItemHolder {
        View itemView;
        View stateView;
        ImageView ocImage;
        TextView carrotNumText;
        TextView descText;
        TextView gradeText;

        Drawable lockIcon;

        public ItemHolder(View view) {
            itemView = view;
            stateView = view.findViewById(R.id.view_state);
            ocImage = view.findViewById(R.id.iv_oc_image);
            carrotNumText = view.findViewById(R.id.tv_carrot_num);
            descText = view.findViewById(R.id.tv_desc);
            gradeText = view.findViewById(R.id.tv_grade);
            // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing without them.
            lockIcon = Kits.Res.getDrawable(R.drawable.ic_oc_lock);
            lockIcon.setBounds(0,0,lockIcon.getIntrinsicWidth(),lockIcon.getIntrinsicHeight());
        }


        /**
         * Status 0 hides the overlay, status 1 shows it with a lock icon and its text, and any
         * other value shows it with a different text. The compound drawable is cleared first so
         * only status 1 carries the icon. The grade label is hidden when the grade name is empty.
         */
        public void bind(RecommendInfo info) {
            descText.setCompoundDrawables(null, null, null, null);
            if (info.status == 0){
                stateView.setVisibility(View.GONE);
            } else if (info.status == 1){
                stateView.setVisibility(View.VISIBLE);
                descText.setText("锁定中，已有MAMI抽中");
                descText.setCompoundDrawables(lockIcon,null,null,null);
            } else {
                stateView.setVisibility(View.VISIBLE);
                descText.setText("已被成功抽中并认领");
            }
            GradeInfo gradeInfo = info.gradeInfo;
            carrotNumText.setText(gradeInfo.worth + "");
            if (Kits.Empty.text(gradeInfo.name)){
                gradeText.setVisibility(View.GONE);
            } else {
                gradeText.setText(gradeInfo.name);
                gradeText.setVisibility(View.VISIBLE);
            }
            // Asks for a resized image in MODE_360 rather than the full-size URL.
            String url = OssImageUtil.buildResizeUrl(info.url, OssImageUtil.Mode.MODE_360);
            LoaderFactory.getLoader().loadImage(ocImage, url, R.color.transparent);
        }
    }

    /**
     * Same layout as the label built in initView, with the cost taken from the server.
     */
    private void showLotteryCost(int lotteryCost) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("寻找专属OC");
        CenterImageSpan centerImageSpan = new CenterImageSpan(this, R.drawable.ic_oc_machine_carrot);
        builder.append(" ", centerImageSpan, Spanned.SPAN_POINT_MARK);
        builder.append(lotteryCost + "");
        builder.append("/1次");
        mRandomTv.setText(builder);
    }
}
