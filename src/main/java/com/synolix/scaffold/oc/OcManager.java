/*
 * Keeps the logged-in user's list of characters in memory, tracks which one is selected and caches
 * per-character archive attributes. fetchOcList loads the list from OcLiveApi, sets loaded,
 * restores the selection saved in per-user SharedPreferences and then answers queued callbacks.
 * Every mutator returns early until loaded is true, and most of them post an OXEvent on the bus so
 * screens can react. Login and logout bus events, received once register() is called, reset the
 * state or trigger a refresh.
 */
package com.synolix.scaffold.oc;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.base.ArkObserver;
import com.duowan.base.ArkResult;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetArchivesByOCRsp;
import com.duowan.oclive.GetOrganicCharacterByUserIdRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OcManager {

    private final boolean enabled = true;

    /**
     * Id of the selected character; 0 means nothing is selected. It changes only through
     * setSelected and reset.
     */
    private long selectedId;

    /**
     * Server order after a fetch; addOc puts new entries at index 0 until the next refresh
     * replaces the list.
     */
    private final List<OrganicCharacterInfo> ocList = new ArrayList<>();

    /**
     * Callbacks waiting for an in-flight fetch. They are answered in order on success and dropped
     * without being called on error.
     */
    private final List<ACallbackP> pendingCallbacks = new ArrayList<>();

    /**
     * Set only after a successful fetch. Every read and write guard in this class checks it.
     */
    private volatile boolean loaded = false;
    /**
     * Stops a second request from starting while one is in flight; later callers only queue their
     * callback.
     */
    private volatile boolean loading;

    /**
     * Archive attributes keyed by character id. getArchives and a successful updateArchive fill
     * it.
     */
    private final Map<Long, HashMap<String, ArchiveAttributeInfo>> archiveCache = new HashMap<>();

    private OcManager(){

    }

    /**
     * The holder idiom builds the single instance when InstanceHolder is first loaded, on the
     * first call here.
     */
    public static OcManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each user gets a separate preferences file named from the uid, so a saved selection never
     * carries over between accounts. Returns null when logged out, and callers must handle that.
     */
    private SharedPreferences getPrefs() {
        if (RouteServiceManager.getUserService().isLogin(OXBaseApplication.getInstance())) {
            String key = "SP_LOCAL_OC_INFO" + RouteServiceManager.getUserService().getUid(OXBaseApplication.getInstance());
            return OXBaseApplication.getInstance().getSharedPreferences(key, Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Chooses the selection after the list changes. Example: saved 42 with ids [7,42] selects 42;
     * nothing saved (0) with [7,42] selects the head, 7; saved 99 not in the list selects 0. This
     * only takes effect when loaded is true, because select ignores calls before that.
     */
    private void restoreSelection() {
        SharedPreferences sp = getPrefs();
        long id = sp == null ? 0 : sp.getLong("KEY_SELECT_OC", 0);
        long restoredId = 0;
        if (id != 0) {
            // a stored id that is no longer in the list leaves the selection at 0
            for (OrganicCharacterInfo info : ocList){
                if (info.id == id) {
                    restoredId = id;
                    break;
                }
            }
        } else if (!Kits.Empty.list(ocList)) {
            restoredId = ocList.get(0).id;
        }
        select(restoredId);
    }

    /**
     * Always goes to the network, even when a list is already loaded.
     */
    public void refresh(){
        fetchOcList(true, null);

    }

    /**
     * Must be called before onEvent receives LOGIN or LOGOUT.
     */
    public void register(){
        BusFactory.getBus().register(this);
    }

    /**
     * With forceFetch false and a loaded list, cb is answered at once with the current selection.
     * Otherwise cb is queued and at most one request runs. When logged out, cb is neither queued
     * nor called and a failed-load event is posted.
     */
    public void fetchOcList(boolean forceFetch, ACallbackP<OrganicCharacterInfo> cb){
        if (RouteServiceManager.getUserService().isLogin(OXBaseApplication.getInstance())) {
            if (!forceFetch && loaded) {
                if (cb != null) {
                    cb.accept(getSelectedOc());
                }
                return;
            }
            if (cb != null) {
                // Queued before the loading check so a caller that arrives during a fetch is still
                // answered by it.
                pendingCallbacks.add(cb);
            }
            if (loading) {
                return;
            }
            loading = true;
            OcLiveApi.getOrganicCharactersByUserId2(RouteServiceManager.getUserService().getUser().getUserId())
                .subscribe(new ArkObserver<GetOrganicCharacterByUserIdRsp>(){
                    @Override
                    public void handleError(int errCode, String errMsg) {
                        super.handleError(errCode, errMsg);
                        Kits.ToastUtil.show(errMsg);
                        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_LIST_LOADED,false));
                        loading = false;
                        pendingCallbacks.clear();
                    }

                    @Override
                    public void onSuccess(GetOrganicCharacterByUserIdRsp rsp) {
                        // loaded must be true before restoreSelection, because select does nothing
                        // while the list is not loaded.
                        loading = false;
                        ocList.clear();
                        ocList.addAll(rsp.organicCharacters);
                        loaded = true;
                        // Runs before the callbacks, so each callback receives the restored
                        // selection rather than a stale one.
                        restoreSelection();
                        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_LIST_LOADED,true));
                        Iterator<ACallbackP> iterator = pendingCallbacks.iterator();
                        while (iterator.hasNext()) {
                            ACallbackP item = iterator.next();
                            OrganicCharacterInfo info = getSelectedOc();
                            item.accept(info);
                            iterator.remove();
                        }
                    }
                });
        } else {
            BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_LIST_LOADED,false));
        }
    }


    /**
     * Clears the in-memory state so the next fetch goes to the network. The selection saved in
     * preferences is left in place.
     */
    public void reset(){
        loaded = false;
        loading = false;
        selectedId = 0;
        ocList.clear();
    }


    /**
     * Marks the chosen skin as main and clears the flag on every other skin of that character. It
     * then copies the skin's image fields onto the character. If skinId matches no skin, all flags
     * end at 0 and nothing is copied.
     */
    public void selectSkin(long ocId, long skinId) {
        if (!loaded) {
            return;
        }
        for (OrganicCharacterInfo ocInfo : ocList) {
            if (ocInfo.id == ocId) {
                SkinInfo selected = null;
                for (SkinInfo skin : ocInfo.getSkinInfos()) {
                    skin.isMain = 0;
                    if (skin.id == skinId) {
                        skin.isMain = 1;
                        selected = skin;
                        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_MAIN_SKIN_CHANGED, skin.id));
                    }
                }
                if (selected != null) {
                    ocInfo.waterImgInfo = selected.waterImgInfo;
                    ocInfo.origImgInfo = selected.origImgInfo;
                    ocInfo.url = selected.url;
                    ocInfo.mainUrl = selected.url;
                    ocInfo.hdUrl = selected.hdUrl;
                    ocInfo.watermarkUrl = selected.watermarkUrl;
                    ocInfo.webpUrl = selected.webpUrl;
                    // Prefers the watermarked image URL for the face and falls back to the plain
                    // skin URL when the skin has no waterImgInfo.
                    ocInfo.faceUrl = selected.waterImgInfo == null? selected.url:selected.waterImgInfo.url;
                    BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_IMAGE_CHANGED, ocInfo.id));
                }
                break;
            }
        }
    }

    /**
     * Sends the update, then re-reads the archive so the cache holds server state. The result
     * emits true once the cache is refreshed.
     */
    public Observable<Boolean> updateArchive(long ocId, Map<String, String> attributeMap) {
        return OcLiveApi.updateArchivesByOC2(ocId, attributeMap).flatMap((Function<BaseRsp, ObservableSource<Boolean>>) baseRsp -> updateArchiveObservable(ocId, baseRsp));
    }

    /**
     * A failed response throws inside flatMap, so subscribers get onError with the server's
     * message, or a default text when it is empty.
     */
    private ObservableSource<Boolean> updateArchiveObservable(long ocId, BaseRsp baseRsp) throws Exception {
        ArkResult result = ArkResult.create(baseRsp);
        if (result.isOk()) {
            return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> loadArchive(ocId, emitter));
        }
        String msg = result.getMessage();
        throw new IllegalStateException(Kits.NonEmpty.text(msg) ? msg : "update archive failed");
    }

    /**
     * Swaps in the new object at the same index, so list order is kept. An id not in the list is
     * ignored.
     */
    public void updateOc(OrganicCharacterInfo ocInfo) {
        if (!loaded || ocInfo == null) {
            return;
        }
        int index = 0;
        for (OrganicCharacterInfo info : ocList) {
            if (info.id == ocInfo.id) {
                ocList.set(index, ocInfo);
                BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_UPDATED, info.id));
                return;
            }
            index++;
        }
    }

    public void select(long id){
        setSelected(id, false);
    }

    /**
     * The force flag only travels in the OC_SELECTED event. Selecting the id that is already
     * selected posts nothing and writes nothing.
     */
    public void setSelected(long id, boolean force) {
        if (!loaded) {
            return;
        }
        if (id == selectedId) {
            return;
        }
        selectedId = id;
        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_SELECTED, force));
        SharedPreferences sp = getPrefs();
        if (sp != null) {
            // apply() writes asynchronously, so a read right after this may not see the new value
            // yet.
            sp.edit().putLong("KEY_SELECT_OC", id).apply();
        }
    }

    /**
     * Removes any entry with the same id first, so duplicates never build up. The new one goes to
     * the head and becomes selected.
     */
    public void addOc(OrganicCharacterInfo ocInfo) {
        if (ocInfo == null) {
            return;
        }
        if (!loaded) {
            return;
        }
        Iterator<OrganicCharacterInfo> iterator = ocList.iterator();
        while (iterator.hasNext()) {
            OrganicCharacterInfo info = iterator.next();
            if (info.id == ocInfo.id) {
                iterator.remove();
                break;
            }
        }
        ocList.add(0, ocInfo);
        select(ocInfo.id);
        // Starts a full re-fetch, which replaces the list with the server's and runs
        // restoreSelection again.
        refresh();
        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_ADDED, ocInfo));
    }

    /**
     * Creates the skin list when the character has none. The new skin goes to the front.
     */
    public void addSkin(SkinInfo skinInfo) {
        if (!loaded) {
            return;
        }
        for (OrganicCharacterInfo info : ocList) {
            if (info.id == skinInfo.ocId) {
                List<SkinInfo> skins = info.getSkinInfos();
                if (skins == null) {
                    ArrayList<SkinInfo> created = new ArrayList<>();
                    info.setSkinInfos(created);
                    skins = created;
                }
                skins.add(0, skinInfo);
                BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_SKIN_ADDED, skinInfo));
                break;
            }
        }
        // Runs even when no character matches skinInfo.ocId.
        refresh();
    }

    /**
     * After removal an empty list clears the selection to 0. Removing the selected entry instead
     * recomputes it through restoreSelection.
     */
    public void removeOc(long ocId) {
        if (!loaded) {
            return;
        }
        Iterator<OrganicCharacterInfo> iterator = ocList.iterator();
        while (iterator.hasNext()) {
            OrganicCharacterInfo info = iterator.next();
            if (info.id == ocId) {
                iterator.remove();
                break;
            }
        }
        if (ocList.isEmpty()) {
            select(0);
        } else if (ocId == selectedId){
            restoreSelection();
            select(selectedId);
        }
        refresh();
        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.OC_REMOVED, ocId));
    }

    /**
     * On a cache hit no request is made. A non-OK response yields an empty map that is not cached,
     * so the next call asks the server again.
     */
    public Observable<HashMap<String, ArchiveAttributeInfo>> getArchives(long ocId) {
        if (archiveCache.containsKey(ocId)) {
            return Observable.just(archiveCache.get(ocId));
        }
        return OcLiveApi.getArchivesByOc(ocId).flatMap((Function<GetArchivesByOCRsp, ObservableSource<HashMap<String, ArchiveAttributeInfo>>>) getArchivesByOCRsp -> cacheArchives(ocId, getArchivesByOCRsp));
    }

    private ObservableSource<HashMap<String, ArchiveAttributeInfo>> cacheArchives(long ocId, GetArchivesByOCRsp getArchivesByOCRsp) throws Exception {
        if (ArkResult.create(getArchivesByOCRsp).isOk()) {
            archiveCache.put(ocId, (HashMap<String, ArchiveAttributeInfo>) getArchivesByOCRsp.attributeInfos);
            return Observable.just((HashMap) getArchivesByOCRsp.attributeInfos);
        }
        return Observable.just(new HashMap());
    }

    /**
     * Network errors and non-OK responses both reach the emitter as the same
     * IllegalStateException.
     */
    private void loadArchive(long ocId, ObservableEmitter<Boolean> observer) {
        OcLiveApi.getArchivesByOc(ocId).subscribe(rsp -> onArchiveResult(ocId, observer, rsp), err -> observer.onError(new IllegalStateException("update archive failed")));
    }

    private void onArchiveResult(long ocId, ObservableEmitter<Boolean> observer, GetArchivesByOCRsp getArchivesByOCRsp) throws Exception {
        if (ArkResult.create(getArchivesByOCRsp).isOk()) {
            archiveCache.put(ocId, (HashMap) getArchivesByOCRsp.attributeInfos);
            observer.onNext(true);
        } else {
            observer.onError(new IllegalStateException("update archive failed"));
        }
    }

    public OrganicCharacterInfo getOc(long id){
        if(!loaded){
            return null;
        }
        for (OrganicCharacterInfo info : ocList){
            if (info.id == id){
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the internal list itself, not a copy, so callers' changes affect this manager.
     */
    public List<OrganicCharacterInfo> getOcList() {
        return ocList;
    }

    /**
     * Returns null when not loaded or when selectedId (for example 0) matches no entry.
     */
    public OrganicCharacterInfo getSelectedOc(){
        if(!loaded){
            return null;
        }
        for (OrganicCharacterInfo info : ocList){
            if (info.id == selectedId){
                return info;
            }
        }
        return null;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public OrganicCharacterInfo getCurrentOc() {
        return getSelectedOc();
    }

    public OrganicCharacterInfo getSelected() {
        return getSelectedOc();
    }

    public long getCurrentOcId() {
        return getSelectedId();
    }

    public Observable<HashMap<String, ArchiveAttributeInfo>> getArchiveAttributes(long ocId) {
        return getArchives(ocId);
    }

    /**
     * Delivered on the main thread. LOGOUT clears the state and LOGIN reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getKey() == EventConstant.LOGOUT) {
            reset();
        } else if (event.getKey() == EventConstant.LOGIN) {
            refresh();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * True only when the user is logged in, the list is loaded and it has at least one entry.
     */
    public boolean hasOc(){
        return LoginHelper.isLoggedIn(OXBaseApplication.getInstance()) && loaded && !Kits.Empty.list(ocList);
    }


    private static class InstanceHolder {
        static OcManager INSTANCE = new OcManager();
    }


}
