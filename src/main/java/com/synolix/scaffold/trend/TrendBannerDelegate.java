/*
 * Renders the ad banner row for a multi-style list and runs its auto-turn and show reporting. The
 * first bind, or the first after resetAdapter, copies the AdsInfo entries out of the row's data
 * into ads and gives the pager a new BannerAdapter; later binds leave the pager as it is. One
 * Handler runnable turns pages and reposts itself, and scheduleTurn keeps at most one turn
 * pending. reportShow is called on bind, page change and visibility and report changes, and it
 * sends each ad id at most once until resetAdapter clears the set.
 */
package com.synolix.scaffold.trend;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.oclive.AdsInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.util.AppUtil;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ad banner row on top of the trend and post lists. Its row data is the whole ad list
 * (List of AdsInfo); the ads page in a ViewPager that turns every few seconds while the list is
 * shown, and a tap opens the ad's link. Each ad's show is reported once per ad list, only while
 * the banner row is on screen (setReportEnabled) and the list is visible (setVisible).
 */
public class TrendBannerDelegate extends MultiStyleDelegate<List<DataWrapper>> {

    private static final long TURN_DELAY_MS = 4000;

    private final Activity activity;
    /**
     * Main-looper handler, so page turns run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdsInfo> ads = new ArrayList<>();
    /**
     * Ad ids already reported; Set.add returning false is how a repeated show is skipped.
     */
    private final Set<Long> reportedIds = new HashSet<>();
    /**
     * The most recently created or bound pager; only one banner row is tracked.
     */
    private ViewPager pager;
    private boolean visible = true;
    private boolean reportEnabled = true;
    /**
     * True until the first bind and again after resetAdapter; it decides whether a bind replaces
     * the ads.
     */
    private boolean adapterReset = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last, e.g. with 3 ads page 2 goes to (2 + 1) % 3 =
            // 0.
            if (pager != null && ads.size() > 1 && visible) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % ads.size(), true);
            }
            // Reposts itself, so turning continues until setVisible(false) or an ad list of one or
            // none stops it.
            scheduleTurn();
        }
    };

    public TrendBannerDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        pager = new ViewPager(parent.getContext());
        // A 16:7 banner across the list's width.
        int height = parent.getResources().getDisplayMetrics().widthPixels * 7 / 16;
        pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each newly selected page is reported, under the same once-per-id rule.
                reportShow();
            }
        });
        return new OXBaseViewHolder(pager);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        // The bound holder's pager replaces the one from onCreateViewHolder, so a recycled row is
        // still the one turned and reported.
        pager = (ViewPager) holder.itemView;
        Object list = data.get(position).data;
        // A rebind of the same ads keeps the page shown; a new ad list starts again from its first.
        if (adapterReset || pager.getAdapter() == null) {
            ads.clear();
            // Entries that are not AdsInfo are skipped, and data that is not a List leaves no ads.
            if (list instanceof List) {
                for (Object o : (List<?>) list) {
                    if (o instanceof AdsInfo) {
                        ads.add((AdsInfo) o);
                    }
                }
            }
            adapterReset = false;
            // The adapter gets its own copy, so clearing ads on a later reset does not change the
            // pages already shown.
            pager.setAdapter(new BannerAdapter(new ArrayList<>(ads)));
            reportShow();
        }
        // Every bind restarts the turn delay.
        scheduleTurn();
    }

    /**
     * The next bind takes its ads afresh, and their shows are reported again.
     */
    public void resetAdapter() {
        adapterReset = true;
        reportedIds.clear();
    }

    public void refresh() {
        resetAdapter();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Becoming visible reports the current page and restarts turning; hiding cancels the
        // pending turn.
        if (visible) {
            reportShow();
            scheduleTurn();
        } else {
            handler.removeCallbacks(turnPage);
        }
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
        reportShow();
    }

    private void scheduleTurn() {
        // Removing first keeps a single pending turn however often this runs.
        handler.removeCallbacks(turnPage);
        if (visible && ads.size() > 1) {
            handler.postDelayed(turnPage, TURN_DELAY_MS);
        }
    }

    private void reportShow() {
        // Nothing is reported while hidden or disabled, before a pager exists, or with no ads.
        if (!visible || !reportEnabled || pager == null || ads.isEmpty()) {
            return;
        }
        int index = pager.getCurrentItem();
        // Skips a pager page that lies outside the current ads list.
        if (index < 0 || index >= ads.size()) {
            return;
        }
        AdsInfo ad = ads.get(index);
        if (reportedIds.add(ad.id)) {
            ReportUtil.reportEventWithParam("sys/pageshow/banner", "展现/banner", "adid", String.valueOf(ad.id));
        }
    }

    private void onAdClick(AdsInfo ad) {
        ReportUtil.reportEventWithParam("usr/click/banner", "点击/banner", "adid", String.valueOf(ad.id));
        // Every click is reported, but only a non-empty link is opened, with "banner" as its
        // source.
        if (Kits.NonEmpty.isNotEmptyString(ad.linkUrl)) {
            AppUtil.handleLink(activity, ad.linkUrl, "banner");
        }
    }

    private class BannerAdapter extends PagerAdapter {
        private final List<AdsInfo> items;

        BannerAdapter(List<AdsInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AdsInfo ad = items.get(position);
            ImageView imageView = new ImageView(container.getContext());
            // Images fill the banner and are cropped to its shape.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LoaderFactory.getLoader().loadImage(imageView, ad.imgUrl);
            imageView.setOnClickListener(v -> onAdClick(ad));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are built fresh in instantiateItem, so a dropped page is simply removed.
            container.removeView((View) object);
        }
    }
}
