/*
 * Keeps one shared in-memory pool of ads from lists 5 and 6, and picks a random type-5 ad when
 * asked. load fetches both lists together and refills the pool. randomAd draws from that pool,
 * gated by the loaded flag, the switch set through setAdSwitch, and a percentage rate read once
 * from DynamicConfig. Nothing is returned until one load has succeeded. The holder singleton keeps
 * this state for the whole process.
 */
package com.synolix.scaffold.oc;

import com.duowan.base.ArkListObserver;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsRsp;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.feedback.DynamicConfig;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * 兔娘广告管理器
 */
public class MascotAdsManager {

    private final boolean enabled = false;

    /**
     * Set only by a successful load; until then randomAd returns null.
     */
    private boolean loaded = false;
    /**
     * -1 means not yet read; shouldShowAd fills it on first use.
     */
    private int adRate = -1;
    /**
     * -1 means not set; only 0 turns ads off in randomAd, and any other value leaves them on.
     */
    private int adSwitch = -1;

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    private final Random random = new Random();
    private final List<AdsInfo> ads = new ArrayList<>();

    private MascotAdsManager() {
    }

    /**
     * The JVM initialises the holder on the first getInstance call, exactly once, even across
     * threads.
     */
    private static class SingletonHolder {
        private static final MascotAdsManager instance = new MascotAdsManager();
    }

    public static MascotAdsManager getInstance() {
        return SingletonHolder.instance;
    }

    public void load(boolean force, ACallback callback) {
        // After one success, a call without force returns at once and runs the callback
        // synchronously with the cached pool.
        if (!force && loaded) {
            callback.call();
            return;
        }

        // zip waits for both requests and emits a single pair; if either fails, the pool stays
        // unchanged and the callback is not called.
        Observable.zip(
                OcLiveApi.getAdsList2(5),
                OcLiveApi.getAdsList2(6),
                new BiFunction<AdsRsp, AdsRsp, List<JceStruct>>() {
                    @NotNull
                    @Override
                    public List<JceStruct> apply(@NotNull AdsRsp adsRsp, @NotNull AdsRsp adsRsp2) throws Exception {
                        return Arrays.asList(adsRsp, adsRsp2);
                    }
                }
        ).subscribe(new ArkListObserver<List<JceStruct>>() {
            @Override
            public void onSuccess(@NonNull List<JceStruct> rspList) {
                // Index 0 holds list 5 and index 1 holds list 6, matching the argument order of
                // the zip function.
                AdsRsp r1 = (AdsRsp) rspList.get(0);
                AdsRsp r2 = (AdsRsp) rspList.get(1);
                // Cleared first, so a forced reload replaces the ads already held.
                ads.clear();
                ads.addAll(r1.adsList);
                ads.addAll(r2.adsList);
                loaded = true;
                callback.call();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    public AdsInfo randomAd() {
        if (!loaded) {
            return null;
        }

        if (adSwitch == 0) {
            return null;
        }

        AdsInfo adsInfo = null;
        // nextInt(100) yields 0 to 99, so with adRate 30 the values 0 to 29 pass, about 30 calls
        // in 100.
        if (shouldShowAd()) {
            // Only type-5 ads are candidates; type-6 ads are stored but never drawn here.
            List<AdsInfo> bannerAds = filterAds(5, false);
            int adsSize = Kits.Size.of(bannerAds);
            if (adsSize > 0) {
                // Uniform pick: with 3 candidates, nextInt(3) returns 0, 1 or 2.
                adsInfo = bannerAds.get(random.nextInt(adsSize));
            }
        }
        return adsInfo;
    }

    private List<AdsInfo> filterAds(int adType, boolean forceAdOnly) {
        List<AdsInfo> list = new ArrayList<>();
        if (Kits.NonEmpty.check(ads)) {
            for (AdsInfo adsInfo : ads) {
                // With forceAdOnly true only ads whose force is 1 are kept; with false every ad of
                // the type is kept.
                if (adsInfo.typeId == adType && (!forceAdOnly || (forceAdOnly && adsInfo.force == 1))) {
                    list.add(adsInfo);
                }
            }
        }
        return list;
    }

    // rate is a percentage from the dynamic config, fetched once
    private boolean shouldShowAd() {
        // The rate is read once, so later config changes are not seen by this instance.
        if (this.adRate == -1) {
            this.adRate = DynamicConfig.getInstance().getMascotAdsRate();
        }
        // A rate of 0 never shows an ad, and a rate of 100 or more always does.
        return random.nextInt(100) < adRate;
    }
}
