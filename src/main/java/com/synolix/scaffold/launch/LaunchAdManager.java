/*
 * Keeps a local store of launch ads as database rows of LaunchAdBean, each paired with a media
 * file in a "launch" directory under the app's external files directory, named by the same key.
 * The key is the ad's eTag, which also serves as the expected MD5 of that file. fetchLaunchAds
 * syncs the store with the server: it drops orphan files and withdrawn ads, refreshes the metadata
 * of ads whose files still verify, and downloads new or broken ones. A row is inserted only after
 * the download verifies. loadLaunchAd picks, among ads inside their publish window, the one with
 * the lowest show count, and incrementShowCount raises that count, so repeated launches rotate
 * through the stored ads.
 */
package com.synolix.scaffold.launch;

import androidx.core.util.Pair;

import com.duowan.base.ArkResult;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsRsp;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.LaunchAdBean;
import com.synolix.ox.utils.DownloadUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.Optional;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LaunchAdManager {
    /**
     * Set once in the constructor and never created there; the download path calls mkdirs before
     * writing into it.
     */
    private final File cacheDir;

    /**
     * Returns true only when the key is non-empty, a file with that name exists, and the file's
     * MD5 equals the key ignoring case. Any other state counts as a broken cache entry.
     */
    private boolean isCacheValid(String eTag) {
        if (Kits.Empty.checkString(eTag)) {
            return false;
        }

        File file = new File(cacheDir, eTag);
        if (!file.exists()) {
            return false;
        }

        return eTag.equalsIgnoreCase(Kits.Codec.MD5.getFileMd5(file));
    }

    /**
     * Deletes the database row and its file together, so that neither outlives the other.
     */
    private void removeAd(String md5) {
        OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao().deleteByKey(md5);
        deleteCacheFile(md5);
    }

    private void deleteCacheFile(String name) {
        // The boolean result of delete is ignored, so a missing file has no effect here.
        new File(cacheDir, name).delete();
    }

    public static LaunchAdManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The instance is created on the first getInstance call, and the JVM's class initialisation
     * makes that creation happen once.
     */
    private static class Holder {
        private static final LaunchAdManager INSTANCE = new LaunchAdManager();
    }

    private LaunchAdManager() {
        cacheDir = new File(OXBaseApplication.getInstance().getExternalFilesDir(null), "launch");
    }

    /**
     * Reloads the row by md5 instead of trusting the passed object's count, so the stored value is
     * the one incremented. If the row was removed in the meantime, nothing is written and the
     * Optional is empty.
     */
    public void incrementShowCount(LaunchAdBean data) {
        Observable.just(data)
                .map(new Function<LaunchAdBean, Optional<LaunchAdBean>>() {
                    @Override
                    public Optional<LaunchAdBean> apply(LaunchAdBean launchAdBean) throws Exception {
                        LaunchAdBean current = OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao().load(data.getMd5());
                        if (current != null) {
                            current.setShowCount(current.getShowCount() + 1);
                            OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao().insertOrReplace(current);
                        }
                        return new Optional<>(current);
                    }
                })
                .compose(RxThreadUtil.threadTransformer())
                .subscribe();
    }

    public interface LoadLaunchCallback {
        void onNoAd();

        void onAdReady(LaunchAdBean data, File file);
    }

    /**
     * Delivers exactly one outcome to the callback: onNoAd or onAdReady. A failure inside the
     * pipeline skips both and shows the throwable's message as a toast.
     */
    public void loadLaunchAd(LoadLaunchCallback callback) {
        Observable.just(new Object())
                .map(new Function<Object, Optional<LaunchAdBean>>() {
                    @Override
                    public Optional<LaunchAdBean> apply(Object o) throws Exception {
                        return loadValidAd(o);
                    }
                })
                .compose(RxThreadUtil.threadTransformer())
                .subscribe(optional -> dispatchLoadResult(callback, optional),
                        throwable -> Kits.ToastUtil.showToast(throwable.getMessage()));
    }

    /**
     * Bounds of 0 mean the ad has no limit on that side. With now = T, an ad with publishTime
     * T+1000 is dropped because it has not started yet. An ad with unPublishTime T-1 is dropped
     * because it has ended. An ad with both bounds at 0 is kept. A publishTime equal to T is also
     * dropped, since the test is >=.
     */
    private Optional<LaunchAdBean> loadValidAd(Object o) throws Exception {
        List<LaunchAdBean> ads = OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao().loadAll();
        if (Kits.NonEmpty.checkList(ads)) {
            long currentTime = System.currentTimeMillis();
            Iterator<LaunchAdBean> iterator = ads.iterator();
            while (iterator.hasNext()) {
                LaunchAdBean bean = iterator.next();
                if ((bean.getPublishTime() != 0 && bean.getPublishTime() >= currentTime) || (bean.getUnPublishTime() != 0 && bean.getUnPublishTime() <= currentTime)) {
                    iterator.remove();
                }
            }
        }

        if (Kits.NonEmpty.checkList(ads)) {
            // least shown ad first
            Collections.sort(ads, new Comparator<LaunchAdBean>() {
                @Override
                public int compare(LaunchAdBean o1, LaunchAdBean o2) {
                    // Sorts ascending by show count. Collections.sort is stable, so ads with equal
                    // counts keep their loadAll order. For example, counts 3, 1, 2 sort to 1, 2,
                    // 3, and the ad with count 1 is picked.
                    return o1.getShowCount() == o2.getShowCount() ? 0 : o1.getShowCount() > o2.getShowCount() ? 1 : -1;
                }
            });
        }
        // Null when nothing survives the window filter, which produces an empty Optional and leads
        // to onNoAd.
        LaunchAdBean ad = Kits.NonEmpty.checkList(ads) ? ads.get(0) : null;
        return new Optional<>(ad);
    }

    /**
     * The file path comes from the md5 alone; the file's presence and hash are not checked again
     * at this point.
     */
    private void dispatchLoadResult(LoadLaunchCallback callback, Optional<LaunchAdBean> result) throws Exception {
        if (result.isEmpty()) {
            callback.onNoAd();
        } else {
            LaunchAdBean data = result.get();
            callback.onAdReady(data, new File(cacheDir, data.getMd5()));
        }
    }

    /**
     * Downloads started inside syncAds finish later through their own listener, so this
     * subscription only sees whether the server response was accepted.
     */
    public void fetchLaunchAds() {
        OcLiveApi.getBannerAds()
                .map(new Function<AdsRsp, Pair<Boolean, String>>() {
                    @Override
                    public Pair<Boolean, String> apply(AdsRsp rsp) throws Exception {
                        return syncAds(rsp);
                    }
                })
                .compose(RxThreadUtil.threadTransformer())
                .subscribe(pair -> {
                    if (pair.first) {
                    }
                }, throwable -> {
                });
    }

    /**
     * A response that ArkResult does not accept returns false with its message, and leaves every
     * stored row and file untouched.
     */
    private Pair<Boolean, String> syncAds(AdsRsp rsp) throws Exception {
        ArkResult ark = ArkResult.create(rsp);
        if (!ark.isOk()) {
            return new Pair<>(false, ark.getMessage());
        }
        List<LaunchAdBean> currentAds = OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao().loadAll();
        Set<String> currentAdMd5Set = new HashSet<>();
        for (LaunchAdBean caBean : currentAds) {
            currentAdMd5Set.add(caBean.getMd5());
        }
        // drop cached files that no stored ad refers to
        File[] cacheFiles = cacheDir.listFiles();
        // listFiles yields null when the directory is absent, which this check also covers.
        if (Kits.NonEmpty.checkArray(cacheFiles)) {
            for (File cacheFile : cacheFiles) {
                String cacheFileName = cacheFile.getName();
                if (!currentAdMd5Set.contains(cacheFileName)) {
                    deleteCacheFile(cacheFileName);
                }
            }
        }

        List<AdsInfo> newAds = rsp.adsList;

        // Server ads are keyed by eTag. Entries without an eTag are ignored, and for duplicate
        // eTags the last entry wins.
        Map<String, AdsInfo> newAdMap = new HashMap<>();
        if (Kits.NonEmpty.checkList(newAds)) {
            for (AdsInfo info : newAds) {
                if (Kits.NonEmpty.checkString(info.eTag)) {
                    newAdMap.put(info.eTag, info);
                }
            }
        }

        List<LaunchAdBean> dataToUpdate = new ArrayList<>();
        List<String> dataToRemove = new ArrayList<>();
        List<AdsInfo> dataToAdd = new ArrayList<>();
        // Starts from every server key and removes each stored key, so only keys new to this
        // device remain. For example, server {A, B} against stored {B, C} gives add {A}, update
        // {B} and remove {C}.
        Set<String> toAddMd5Set = new HashSet<>(newAdMap.keySet());
        if (Kits.NonEmpty.checkList(currentAds)) {
            for (LaunchAdBean ad : currentAds) {
                String md5 = ad.getMd5();
                toAddMd5Set.remove(md5);
                if (newAdMap.containsKey(md5)) {
                    dataToUpdate.add(ad);
                } else {
                    dataToRemove.add(md5);
                }
            }
        }

        for (String addMd5 : toAddMd5Set) {
            dataToAdd.add(newAdMap.get(addMd5));
        }

        for (String removeMd5 : dataToRemove) {
            removeAd(removeMd5);
        }

        for (LaunchAdBean adBean : dataToUpdate) {
            String md5 = adBean.getMd5();
            // An ad still offered by the server whose file fails verification is removed and
            // queued for a fresh download along with the new ads.
            if (!isCacheValid(md5)) {
                removeAd(md5);
                dataToAdd.add(newAdMap.get(md5));
            } else {
                AdsInfo ai = newAdMap.get(md5);

                // Server metadata overwrites the stored fields, but md5 and the show count carry
                // over unchanged.
                adBean.setId(ai.id);
                adBean.setType(ai.type);
                adBean.setDuration(ai.duration);
                adBean.setResourceUrl(ai.imgUrl);
                adBean.setLinkUrl(ai.linkUrl);
                adBean.setPublishTime(ai.publishTime);
                adBean.setUnPublishTime(ai.unPublishTime);

                saveAd(adBean);
            }
        }

        for (final AdsInfo adInfo : dataToAdd) {
            File cacheFile = new File(cacheDir, adInfo.eTag);
            // Creates the cache directory if needed, since nothing earlier creates it.
            cacheDir.mkdirs();
            DownloadUtil.getInstance()
                    .download(adInfo.imgUrl, cacheFile, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onSuccess(File file) {
                            // The row is written only when the downloaded file hashes to its eTag.
                            // Otherwise the file is deleted, and the next sync sees the ad as new
                            // again.
                            if (!isCacheValid(adInfo.eTag)) {
                                deleteCacheFile(adInfo.eTag);
                            } else {
                                LaunchAdBean adBean = new LaunchAdBean();
                                adBean.setMd5(adInfo.eTag);
                                adBean.setId(adInfo.id);
                                adBean.setType(adInfo.type);
                                adBean.setDuration(adInfo.duration);
                                adBean.setResourceUrl(adInfo.imgUrl);
                                adBean.setLinkUrl(adInfo.linkUrl);
                                adBean.setPublishTime(adInfo.publishTime);
                                adBean.setUnPublishTime(adInfo.unPublishTime);
                                OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao().insertOrReplace(adBean);
                            }
                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        // A failed download writes no row. On the next sync any partial file is
                        // treated as an orphan and deleted, and the ad is downloaded again.
                        @Override
                        public void onFailure2() {

                        }
                    });
        }

        // True only means the sync ran; downloads queued above may still be in progress.
        return new Pair<>(true, null);
    }

    /**
     * Uses update, which needs the row to exist already; it is called only for ads loaded from the
     * store.
     */
    private void saveAd(LaunchAdBean adBean) {
        OXBaseApplication.getApplication().getDaoSession().update(adBean);
    }
}
