/*
 * Wraps each remote call of the OCLiveUI service in a static helper that returns an RxJava
 * Observable of the typed response. Most helpers build a request object and fill its baseReq
 * through buildBaseReq with the package version, a fixed device type, the GUID from Warehouse and
 * the signed-in user's tokens. They then set the call-specific fields and pass the result of the
 * getService() call through the net service's wrap. All but aliyunSts2 also compose
 * RxThreadUtil.threadTransformer. The request and its base data are built when a helper is
 * invoked, not when its Observable is subscribed, so the tokens are the ones current at call time.
 * Some unsuffixed helpers and their 2-suffixed twins delegate to each other and send identical
 * requests.
 */
package com.synolix.scaffold.api;

import android.text.TextUtils;

import com.duowan.oclive.AddFollowReq;
import com.duowan.oclive.AdoptOrganicCharacterReq;
import com.duowan.oclive.AdsReq;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.AliyunStsReq;
import com.duowan.oclive.AliyunStsRsp;
import com.duowan.oclive.ApplyMemberReq;
import com.duowan.oclive.ApplyMemberRsp;
import com.duowan.oclive.ApprovalMemberReq;
import com.duowan.oclive.ArchiveCardPostVerifyReq;
import com.duowan.oclive.ArchiveCardPostVerifyRsp;
import com.duowan.oclive.BaseReq;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.BatchCheckFollowedReq;
import com.duowan.oclive.BatchCheckFollowedRsp;
import com.duowan.oclive.BatchCheckLightReq;
import com.duowan.oclive.BatchCheckLightRsp;
import com.duowan.oclive.CancelFollowReq;
import com.duowan.oclive.CheckTodayTaskReq;
import com.duowan.oclive.CheckTodayTaskRsp;
import com.duowan.oclive.CmtListRsp;
import com.duowan.oclive.CmtPostVerifyReq;
import com.duowan.oclive.CmtPostVerifyRsp;
import com.duowan.oclive.CmtsReq;
import com.duowan.oclive.DelArchiveCardReq;
import com.duowan.oclive.DelMemberReq;
import com.duowan.oclive.DelStoryReq;
import com.duowan.oclive.DelTieCmtReq;
import com.duowan.oclive.DelTieReq;
import com.duowan.oclive.DelUserTrendsReq;
import com.duowan.oclive.DeleteCommentReq;
import com.duowan.oclive.DeleteOrganicCharacterReq;
import com.duowan.oclive.DeleteReplyReq;
import com.duowan.oclive.DeleteSkinReq;
import com.duowan.oclive.DoLotteryReq;
import com.duowan.oclive.DoLotteryRsp;
import com.duowan.oclive.EasyBuyGoodsReq;
import com.duowan.oclive.EasyBuyGoodsRsp;
import com.duowan.oclive.EnableFetchMeetGiftRsp;
import com.duowan.oclive.GeRankingZoneListReq;
import com.duowan.oclive.GetAchievementsReq;
import com.duowan.oclive.GetAchievementsRsp;
import com.duowan.oclive.GetApproveZoneListReq;
import com.duowan.oclive.GetApproveZoneListRsp;
import com.duowan.oclive.GetArchiveCardReq;
import com.duowan.oclive.GetArchiveCardRsp;
import com.duowan.oclive.GetArchiveCardsReq;
import com.duowan.oclive.GetArchiveCardsRsp;
import com.duowan.oclive.GetArchivesByOCReq;
import com.duowan.oclive.GetArchivesByOCRsp;
import com.duowan.oclive.GetAssetsReq;
import com.duowan.oclive.GetAssetsRsp;
import com.duowan.oclive.GetAttackEstimateReq;
import com.duowan.oclive.GetAttackEstimateRsp;
import com.duowan.oclive.GetDailyRecommendReq;
import com.duowan.oclive.GetDailyRecommendRsp;
import com.duowan.oclive.GetFansListReq;
import com.duowan.oclive.GetFansListRsp;
import com.duowan.oclive.GetFollowCountReq;
import com.duowan.oclive.GetFollowCountRsp;
import com.duowan.oclive.GetFollowListReq;
import com.duowan.oclive.GetFollowListRsp;
import com.duowan.oclive.GetGoodsCategorysReq;
import com.duowan.oclive.GetGoodsCategorysRsp;
import com.duowan.oclive.GetGoodsInfoReq;
import com.duowan.oclive.GetGoodsInfoRsp;
import com.duowan.oclive.GetGoodsListByCategoryReq;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.GetItemsByAssetsTypeReq;
import com.duowan.oclive.GetItemsByAssetsTypeRsp;
import com.duowan.oclive.GetMemberReq;
import com.duowan.oclive.GetMemberRsp;
import com.duowan.oclive.GetMembersReq;
import com.duowan.oclive.GetMembersRsp;
import com.duowan.oclive.GetMyZoneListReq;
import com.duowan.oclive.GetMyZoneListRsp;
import com.duowan.oclive.GetOCMembersByZoneIdReq;
import com.duowan.oclive.GetOCMembersByZoneIdRsp;
import com.duowan.oclive.GetOrganicCharacterByUserIdRsp;
import com.duowan.oclive.GetOrganicCharacterReq;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.duowan.oclive.GetOrganicCharactersByUserIdReq;
import com.duowan.oclive.GetRankingZoneListRsp;
import com.duowan.oclive.GetRecomGoodsListReq;
import com.duowan.oclive.GetRecomZoneListReq;
import com.duowan.oclive.GetRecomZoneListRsp;
import com.duowan.oclive.GetSkillsReq;
import com.duowan.oclive.GetSkillsRsp;
import com.duowan.oclive.GetSkinsByOcIdReq;
import com.duowan.oclive.GetSkinsByOcIdRsp;
import com.duowan.oclive.GetStoryReq;
import com.duowan.oclive.GetStoryRsp;
import com.duowan.oclive.GetStoryTemplatesReq;
import com.duowan.oclive.GetStoryTemplatesRsp;
import com.duowan.oclive.GetStorysReq;
import com.duowan.oclive.GetStorysRsp;
import com.duowan.oclive.GetTemplateInfoReq;
import com.duowan.oclive.GetTemplateInfoRsp;
import com.duowan.oclive.GetTieAttendsTopicsRsp;
import com.duowan.oclive.GetTieCmtReq;
import com.duowan.oclive.GetTieCmtRsp;
import com.duowan.oclive.GetTieCmtsByTieIdReq;
import com.duowan.oclive.GetTieCmtsByTieIdRsp;
import com.duowan.oclive.GetTieRecomTopicsRsp;
import com.duowan.oclive.GetTieReq;
import com.duowan.oclive.GetTieRsp;
import com.duowan.oclive.GetTiesByStatusReq;
import com.duowan.oclive.GetTiesByStatusRsp;
import com.duowan.oclive.GetTiesByTopicReq;
import com.duowan.oclive.GetTiesByTopicRsp;
import com.duowan.oclive.GetTiesByUserIdReq;
import com.duowan.oclive.GetTiesByUserIdRsp;
import com.duowan.oclive.GetTrendInfoReq;
import com.duowan.oclive.GetTrendInfoRsp;
import com.duowan.oclive.GetTrendUnReadInfoReq;
import com.duowan.oclive.GetTrendUnReadInfoRsp;
import com.duowan.oclive.GetTrendsAttendsTopicsRsp;
import com.duowan.oclive.GetTrendsByFollowsReq;
import com.duowan.oclive.GetTrendsByFollowsRsp;
import com.duowan.oclive.GetTrendsByTopicReq;
import com.duowan.oclive.GetTrendsByTopicRsp;
import com.duowan.oclive.GetTrendsRecomTopicsRsp;
import com.duowan.oclive.GetUserChoiceTrendsReq;
import com.duowan.oclive.GetUserTrendsReq;
import com.duowan.oclive.GetUserTrendsRsp;
import com.duowan.oclive.GetWatermarkTemplatesReq;
import com.duowan.oclive.GetWatermarkTemplatesRsp;
import com.duowan.oclive.GetZoneGameSettingReq;
import com.duowan.oclive.GetZoneGameSettingRsp;
import com.duowan.oclive.GetZoneInfoReq;
import com.duowan.oclive.GetZoneInfoRsp;
import com.duowan.oclive.InformOptionsRsp;
import com.duowan.oclive.JoinMemberReq;
import com.duowan.oclive.JoinMemberRsp;
import com.duowan.oclive.MiniProgramQRCodeReq;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OCApproveMsgListReq;
import com.duowan.oclive.OCMsgListReq;
import com.duowan.oclive.OCMsgListRsp;
import com.duowan.oclive.OCMsgUnReadReq;
import com.duowan.oclive.OCMsgUnReadRsp;
import com.duowan.oclive.PostArchiveCardReq;
import com.duowan.oclive.PostArchiveCardRsp;
import com.duowan.oclive.PostCmtReq;
import com.duowan.oclive.PostCmtRsp;
import com.duowan.oclive.PostOrganicCharacterReq;
import com.duowan.oclive.PostOrganicCharacterRsp;
import com.duowan.oclive.PostReplyReq;
import com.duowan.oclive.PostReplyRsp;
import com.duowan.oclive.PostSkinReq;
import com.duowan.oclive.PostSkinRsp;
import com.duowan.oclive.PostStoryReq;
import com.duowan.oclive.PostStoryRsp;
import com.duowan.oclive.PostTieCmtReq;
import com.duowan.oclive.PostTieCmtRsp;
import com.duowan.oclive.PostTieReq;
import com.duowan.oclive.PostTieRsp;
import com.duowan.oclive.PostUserTrendsReq;
import com.duowan.oclive.PostUserTrendsRsp;
import com.duowan.oclive.PostZoneGameSettingReq;
import com.duowan.oclive.PostZoneGameSettingRsp;
import com.duowan.oclive.PostZoneReq;
import com.duowan.oclive.PostZoneRsp;
import com.duowan.oclive.PostZoneVerifyReq;
import com.duowan.oclive.PostZoneVerifyRsp;
import com.duowan.oclive.QuitMemberReq;
import com.duowan.oclive.ReplyListRsp;
import com.duowan.oclive.ReplysByTieCmtReq;
import com.duowan.oclive.ReplysByTieCmtRsp;
import com.duowan.oclive.ReplysReq;
import com.duowan.oclive.ReportGiftOperReq;
import com.duowan.oclive.SaveAttachInfoReq;
import com.duowan.oclive.SaveAttachInfoRsp;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SaveZoneInfoRsp;
import com.duowan.oclive.SearchReq;
import com.duowan.oclive.SearchRsp;
import com.duowan.oclive.SetSkinAsMainReq;
import com.duowan.oclive.SkillAttackReq;
import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.StoryPostVerifyReq;
import com.duowan.oclive.StoryPostVerifyRsp;
import com.duowan.oclive.TieCmtPostVerifyReq;
import com.duowan.oclive.TieCmtPostVerifyRsp;
import com.duowan.oclive.TiePostVerifyReq;
import com.duowan.oclive.TiePostVerifyRsp;
import com.duowan.oclive.UpdateArchiveCardReq;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.duowan.oclive.UpdateMemberInfoReq;
import com.duowan.oclive.UpdateOCImgReq;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.duowan.oclive.UpdateStoryReq;
import com.duowan.oclive.UpdatetArchiveCardRsp;
import com.duowan.oclive.UserInformReq;
import com.duowan.oclive.UserLightReq;
import com.duowan.oclive.UserLightRsp;
import com.duowan.oclive.UserMsgListReq;
import com.duowan.oclive.UserMsgListRsp;
import com.duowan.oclive.UserMsgUnReadReq;
import com.duowan.oclive.UserMsgUnReadRsp;
import com.duowan.oclive.UserReq;
import com.duowan.oclive.UserRsp;
import com.duowan.oclive.ZoneGameSettingInfo;
import com.duowan.oclive.ZoneGameSwitchReq;
import com.duowan.oclive.api.OCLiveUI;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NS;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the class is used only as a namespace of request builders and service
 * calls and never needs an instance.
 */
public class OcLiveApi {
    public static class AssetType {
    }

    public interface AIStatus {
    }

    public interface CategoryInfoType {
    }

    public interface FeedType {
    }

    public interface MaterialSortType {
    }

    public interface ObjectType {
    }

    public interface PlayCode {
    }

    public interface PostVideoType {
    }

    public interface QualityRateType {
    }

    public interface RecommendType {
    }

    public interface SearchDurationType {
    }

    public interface SearchOrderType {
    }

    public interface SearchType {
    }

    public interface StyleType {
    }

    public interface TranscodeStatus {
    }

    public interface TemplateType {
    }

    public static Map<Observable, ConnectableObservable> observableCache = new HashMap<>();

    /**
     * Builds the request that aliyunSts2 expects; aliyunSts2 adds nothing of its own, so callers
     * must build it here first. The access value goes into the request through setType unchanged,
     * and baseReq comes from a fresh buildBaseReq call.
     */
    public static AliyunStsReq buildAliyunStsReq(int access) {
        AliyunStsReq req = new AliyunStsReq();
        req.baseReq = buildBaseReq();
        req.setType(access);
        return req;
    }

    /**
     * Reads the current user from the route service's user service on every call. A token change
     * is therefore picked up by the next request built, but not by a request object that already
     * exists. getUser() is dereferenced without a check, so the user service must hand back a user
     * object or this throws before any request is sent.
     */
    public static BaseReq buildBaseReq() {
        BaseReq req = new BaseReq();
        UserBean aliasUserBean = RouteServiceManager.getUserService().getUser();
        // The version code and name describe the installed package; deviceType is a fixed 1, and
        // mid is the GUID that Warehouse holds, the same for every request.
        req.appVersion = Kits.Package.getVersionCode();
        req.appVersionName = Kits.Package.getVersionName();
        req.deviceType = 1;
        req.mid = Warehouse.INSTANCE.getGuid();
        // The three identity fields all come from the one UserBean fetched above, so they always
        // describe the same user within one request.
        req.setBizToken(aliasUserBean.getUdbCookieBiztoken());
        req.setOcliveToken(aliasUserBean.getServerIcetoken());
        req.setUdbId(aliasUserBean.getUdbId());
        return req;
    }

    /**
     * Sends the ids as one comma-joined string rather than a list: [3, 5, 8] becomes "3,5,8" and
     * an empty list becomes "". objectType 10 and actType 0 are the same fixed values
     * buildUserLightReq uses. Only batchCheckLight2 in this class calls this builder.
     */
    public static BatchCheckLightReq buildBatchCheckLightReq(long ocId, List<Long> objectIds) {
        BatchCheckLightReq req = new BatchCheckLightReq();
        req.baseReq = buildBaseReq();
        req.objectIds = TextUtils.join(",", objectIds);
        req.objectType = 10;
        req.actType = 0;
        req.ocId = ocId;
        return req;
    }

    /**
     * Shared by userLight and cancelLight2. Only ocId and objectId vary; objectType stays at 10
     * and actType at 0, the same pair that buildBatchCheckLightReq sends.
     */
    public static UserLightReq buildUserLightReq(long ocId, long objectId) {
        UserLightReq req = new UserLightReq();
        req.baseReq = buildBaseReq();
        req.actType = 0;
        req.objectId = objectId;
        req.objectType = 10;
        req.ocId = ocId;
        return req;
    }

    /**
     * userLight and cancelLight2 send identical requests, so the service method they call, light
     * or cancelLight, is the only thing that tells setting from cancelling.
     */
    public static Observable<UserLightRsp> userLight(long ocId, long objectId) {
        return RouteServiceManager.getNetService().wrap(getService().light(buildUserLightReq(ocId, objectId))).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> cancelLight2(long ocId, long objectId) {
        return RouteServiceManager.getNetService().wrap(getService().cancelLight(buildUserLightReq(ocId, objectId))).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Carries nothing but baseReq; no character, template or card field is set on the verify
     * request.
     */
    public static Observable<ArchiveCardPostVerifyRsp> archiveCardPostVerify2() {
        ArchiveCardPostVerifyReq req = new ArchiveCardPostVerifyReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().archiveCardPostVerify(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Every argument is copied verbatim into the request. updateArchiveCard2 sends the same image
     * and template fields but replaces postToken with archiveCardId, which picks the card to
     * change.
     */
    public static Observable<PostArchiveCardRsp> postArchiveCard2(long ocId, long templateId, String imgUrl, int imgWidth, int imgHeight, String postToken) {
        PostArchiveCardReq req = new PostArchiveCardReq();
        req.baseReq = buildBaseReq();
        req.imgUrl = imgUrl;
        req.ocId = ocId;
        req.templateId = templateId;
        req.imgWidth = imgWidth;
        req.imgHeight = imgHeight;
        req.postToken = postToken;
        return RouteServiceManager.getNetService().wrap(getService().postArchiveCard(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<UpdatetArchiveCardRsp> updateArchiveCard2(long ocId, long templateId, long archiveCardId, String imgUrl, int imgWidth, int imgHeight) {
        UpdateArchiveCardReq req = new UpdateArchiveCardReq();
        req.baseReq = buildBaseReq();
        req.imgUrl = imgUrl;
        req.ocId = ocId;
        req.templateId = templateId;
        req.imgWidth = imgWidth;
        req.imgHeight = imgHeight;
        req.archiveCardId = archiveCardId;
        return RouteServiceManager.getNetService().wrap(getService().updateArchiveCard(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetArchiveCardRsp> getArchiveCard2(long ocId, long archiveCardId) {
        GetArchiveCardReq req = new GetArchiveCardReq();
        req.baseReq = buildBaseReq();
        req.setOcId(ocId);
        req.setArchiveCardId(archiveCardId);
        return RouteServiceManager.getNetService().wrap(getService().getArchiveCard(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Pages through archive cards 20 at a time. The caller's pageIndex is sent as given; where
     * this class fixes a first page itself, it sends 1. getArchiveCards2 delegates here unchanged.
     */
    public static Observable<GetArchiveCardsRsp> getArchiveCards(long ocId, int pageIndex) {
        GetArchiveCardsReq req = new GetArchiveCardsReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        return RouteServiceManager.getNetService().wrap(getService().getArchiveCards(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Delegates unchanged, so both names produce the same request and the same page size of 20.
     */
    public static Observable<GetArchiveCardsRsp> getArchiveCards2(long ocId, int pageIndex) {
        return getArchiveCards(ocId, pageIndex);
    }

    /**
     * Both ids are sent: ocId names the owning character and archiveCardId the card to delete.
     */
    public static Observable<BaseRsp> delArchiveCard2(long ocId, long archiveCardId) {
        DelArchiveCardReq req = new DelArchiveCardReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.archiveCardId = archiveCardId;
        return RouteServiceManager.getNetService().wrap(getService().delArchiveCard(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Requests the type 1 skin list 20 items per page. getSkinsByOcIdType2 differs only in type
     * and page size, so a change to paging here does not carry over to it.
     */
    public static Observable<GetSkinsByOcIdRsp> getSkinsByOcIdType1(long charId, int pageIndex) {
        GetSkinsByOcIdReq req = new GetSkinsByOcIdReq();
        req.baseReq = buildBaseReq();
        req.ocId = charId;
        req.type = 1;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        return RouteServiceManager.getNetService().wrap(getService().getSkinsByOcId(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Same call as getSkinsByOcIdType1 with type 2 and a page size of 50 instead of 20.
     */
    public static Observable<GetSkinsByOcIdRsp> getSkinsByOcIdType2(long charId, int pageIndex) {
        GetSkinsByOcIdReq req = new GetSkinsByOcIdReq();
        req.baseReq = buildBaseReq();
        req.ocId = charId;
        req.type = 2;
        req.pageIndex = pageIndex;
        req.pageSize = 50;
        return RouteServiceManager.getNetService().wrap(getService().getSkinsByOcId(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> deleteSkin2(long skinId) {
        DeleteSkinReq req = new DeleteSkinReq();
        req.baseReq = buildBaseReq();
        req.skinId = skinId;
        return RouteServiceManager.getNetService().wrap(getService().deleteSkin(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The caller's own character id is sent as ocId through the request's setter; no paging fields
     * are set.
     */
    public static Observable<GetArchivesByOCRsp> getArchivesByOc(long mySelfOcId) {
        GetArchivesByOCReq req = new GetArchivesByOCReq();
        req.baseReq = buildBaseReq();
        req.setOcId(mySelfOcId);
        return RouteServiceManager.getNetService().wrap(getService().getArchivesByOC(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The attribute map goes into the request through setAttributes as given. Keys and values are
     * not checked here, so any validation is left to the caller or the service.
     * updateArchivesByOC2 delegates to this method.
     */
    public static Observable<BaseRsp> updateArchivesByOc(long ocId, Map<String, String> attributes) {
        UpdateArchivesByOCReq req = new UpdateArchivesByOCReq();
        req.setBaseReq(buildBaseReq());
        req.setAttributes(attributes);
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().updateArchivesByOC(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Kept as a second name for updateArchivesByOc; both send the identical request.
     */
    public static Observable<BaseRsp> updateArchivesByOC2(long ocId, Map<String, String> attributes) {
        return updateArchivesByOc(ocId, attributes);
    }

    /**
     * The role argument is sent as nickName and wmUrl as watermarkUrl. digitalWMProtect is always
     * set to 1, so callers cannot switch it off through this helper. updateOcImg sends the same
     * four values for an existing character but leaves digitalWMProtect unset.
     */
    public static Observable<PostOrganicCharacterRsp> postOrganicCharacter2(String role, int sex, String url, String wmUrl) {
        PostOrganicCharacterReq req = new PostOrganicCharacterReq();
        req.baseReq = buildBaseReq();
        req.nickName = role;
        req.sex = sex;
        req.url = url;
        req.watermarkUrl = wmUrl;
        req.digitalWMProtect = 1;
        return RouteServiceManager.getNetService().wrap(getService().postOrganicCharacter(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Takes no arguments; the template list is requested with base data only.
     */
    public static Observable<GetWatermarkTemplatesRsp> getWatermarkTemplates2() {

        GetWatermarkTemplatesReq req = new GetWatermarkTemplatesReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getWatermarkTemplates(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Fills the caller's request in place. baseReq is replaced and id is overwritten with cId, so
     * an id the caller set on the object beforehand is lost. Reusing the same object for another
     * character keeps whatever other fields it already holds.
     */
    public static Observable<BaseRsp> updateOrganicCharacter2(long cId, UpdateOrganicCharacterReq req) {
        req.baseReq = buildBaseReq();
        req.id = cId;
        return RouteServiceManager.getNetService().wrap(getService().updateOrganicCharacter(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> deleteOrganicCharacter2(long cId) {
        DeleteOrganicCharacterReq req = new DeleteOrganicCharacterReq();
        req.baseReq = buildBaseReq();
        req.ocId = cId;
        return RouteServiceManager.getNetService().wrap(getService().deleteOrganicCharacter(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Always asks for the first page (pageIndex 1) of 50 entries with type 1. Characters beyond
     * those first 50 are never requested by this helper.
     */
    public static Observable<GetOrganicCharacterByUserIdRsp> getOrganicCharactersByUserId2(long userId) {

        GetOrganicCharactersByUserIdReq req = new GetOrganicCharactersByUserIdReq();
        req.baseReq = buildBaseReq();
        req.userId = userId;
        req.pageIndex = 1;
        req.pageSize = 50;
        req.type = 1;
        return RouteServiceManager.getNetService().wrap(getService().getOrganicCharactersByUserId(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only the character id is sent; the response type carries the full character.
     */
    public static Observable<GetOrganicCharacterRsp> getOrganicCharacter2(long ocId) {
        GetOrganicCharacterReq req = new GetOrganicCharacterReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        return RouteServiceManager.getNetService().wrap(getService().getOrganicCharacter(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetStoryTemplatesRsp> getStoryTemplates2() {
        GetStoryTemplatesReq req = new GetStoryTemplatesReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getStoryTemplates(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Alias of getStoryTemplates2; both send a request that holds only baseReq.
     */
    public static Observable<GetStoryTemplatesRsp> getStoryTemplates() {
        return getStoryTemplates2();
    }

    /**
     * The template id goes in through setTemplateId; nothing else identifies the request.
     */
    public static Observable<GetTemplateInfoRsp> getTemplateInfo2(long templateId) {
        GetTemplateInfoReq req = new GetTemplateInfoReq();
        req.baseReq = buildBaseReq();
        req.setTemplateId(templateId);
        return RouteServiceManager.getNetService().wrap(getService().getTemplateInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    // The arguments are not sent; only the base request is verified.
    public static Observable<StoryPostVerifyRsp> storyPostVerify2(long ocId, String title, String content) {
        StoryPostVerifyReq req = new StoryPostVerifyReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().storyPostVerify(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * title, content and postToken are forwarded untouched. updateStory2 sends the same title and
     * content but keys on storyId and takes no token.
     */
    public static Observable<PostStoryRsp> postStory2(long ocId, String title, String content, String postToken) {
        PostStoryReq req = new PostStoryReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.title = title;
        req.content = content;
        req.postToken = postToken;
        return RouteServiceManager.getNetService().wrap(getService().postStory(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Both ocId and storyId are sent, so the story is addressed within its character rather than
     * by storyId alone.
     */
    public static Observable<BaseRsp> updateStory2(long ocId, long storyId, String title, String content) {
        UpdateStoryReq req = new UpdateStoryReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.storyId = storyId;
        req.title = title;
        req.content = content;
        return RouteServiceManager.getNetService().wrap(getService().updateStory(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetStoryRsp> getStory2(long ocId, long storyId) {
        GetStoryReq req = new GetStoryReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.storyId = storyId;
        return RouteServiceManager.getNetService().wrap(getService().getStory(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> delStory2(long ocId, long storyId) {
        DelStoryReq req = new DelStoryReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.storyId = storyId;
        return RouteServiceManager.getNetService().wrap(getService().delStory(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Fixed page size of 20; getStorysWithSize builds the same request with a caller-chosen size.
     */
    public static Observable<GetStorysRsp> getStorys2(long ocId, int pageIndex) {
        GetStorysReq req = new GetStorysReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        return RouteServiceManager.getNetService().wrap(getService().getStorys(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * With pageSize 20 this sends exactly what getStorys2 sends. A pageSize of zero or below is
     * passed on as is.
     */
    public static Observable<GetStorysRsp> getStorysWithSize(long ocId, int pageIndex, int pageSize) {
        GetStorysReq req = new GetStorysReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        return RouteServiceManager.getNetService().wrap(getService().getStorys(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Fills the caller's request in place: baseReq and postToken are assigned last, so they
     * override any values already on the object.
     */
    public static Observable<PostZoneRsp> postZone2(String postToken, PostZoneReq req) {
        req.baseReq = buildBaseReq();
        req.postToken = postToken;
        return RouteServiceManager.getNetService().wrap(getService().postZone(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Zone lists are paged 20 at a time; getMyZoneList is an alias of this method.
     */
    public static Observable<GetMyZoneListRsp> getMyZoneList2(long ocId, int pageIndex) {
        GetMyZoneListReq req = new GetMyZoneListReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        return RouteServiceManager.getNetService().wrap(getService().getMyZoneList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Delegates unchanged to getMyZoneList2.
     */
    public static Observable<GetMyZoneListRsp> getMyZoneList(long ocId, int pageIndex) {
        return getMyZoneList2(ocId, pageIndex);
    }

    /**
     * No paging fields are set, so the whole approval list comes back in one response as far as
     * this request is concerned.
     */
    public static Observable<GetApproveZoneListRsp> getApproveZoneList2(long ocId) {
        GetApproveZoneListReq req = new GetApproveZoneListReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().getApproveZoneList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The info text is sent as the member description through setDescription.
     */
    public static Observable<BaseRsp> updateMemberInfo2(long zoneId, long ocId, String info) {
        UpdateMemberInfoReq req = new UpdateMemberInfoReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.setOcId(ocId);
        req.setDescription(info);
        return RouteServiceManager.getNetService().wrap(getService().updateMemberInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * zoneId is set through its setter and ocId by direct field access; both land in the same
     * request.
     */
    public static Observable<GetZoneInfoRsp> getZoneInfo2(long zoneId, long ocId) {
        GetZoneInfoReq req = new GetZoneInfoReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.ocId = ocId;
        return RouteServiceManager.getNetService().wrap(getService().getZoneInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only baseReq is filled in; every zone field must already be set on the caller's object,
     * which is changed in place.
     */
    public static Observable<SaveZoneInfoRsp> saveZoneInfo2(SaveZoneInfoReq req) {
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().saveZoneInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Like saveZoneInfo2, the caller's request is changed in place, with only baseReq replaced.
     */
    public static Observable<SaveAttachInfoRsp> saveAttachInfo(SaveAttachInfoReq req) {
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().saveAttachInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only ocId and title are put on the verify request; baseReq is assigned after them, and the
     * order makes no difference since the fields are separate.
     */
    public static Observable<PostZoneVerifyRsp> postZoneVerify2(long ocId, String title) {
        PostZoneVerifyReq req = new PostZoneVerifyReq();
        req.ocId = ocId;
        req.title = title;
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().postZoneVerify(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * ocId, url and watermarkUrl are set, but digitalWMProtect is not, unlike
     * postOrganicCharacter2. postSkin2 delegates to this method.
     */
    public static Observable<PostSkinRsp> postSkin(long ocId, String url, String wmUrl) {
        PostSkinReq req = new PostSkinReq();
        req.baseReq = buildBaseReq();
        req.watermarkUrl = wmUrl;
        req.ocId = ocId;
        req.url = url;
        req.watermarkUrl = wmUrl;
        return RouteServiceManager.getNetService().wrap(getService().postSkin(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Delegates unchanged to postSkin.
     */
    public static Observable<PostSkinRsp> postSkin2(long ocId, String url, String wmUrl) {
        return postSkin(ocId, url, wmUrl);
    }

    /**
     * The skin to promote is named by skinId together with the owning ocId.
     */
    public static Observable<BaseRsp> setSkinAsMain2(long ocId, long skinId) {
        SetSkinAsMainReq req = new SetSkinAsMainReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.skinId = skinId;
        return RouteServiceManager.getNetService().wrap(getService().setSkinAsMain(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<PostUserTrendsRsp> postUserTrendsWithImages(long ocId, String content, List<String> imgs, boolean openProtect, ArrayList<Long> topicIds){
        PostUserTrendsReq req = new PostUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.publisherId = ocId;
        req.content = content;
        req.copyrightProtect = openProtect ? 1 : 0;
        req.digitalWMProtect = 1;
        req.imageUrls = new ArrayList<>(imgs);
        req.type = 0;
        req.zoneId = 0L;
        req.topicIds = topicIds;
        return RouteServiceManager.getNetService().wrap(getService().postUserTrends(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<PostUserTrendsRsp> postUserTrends2(long ocId, long zoneId, String content) {
        PostUserTrendsReq req = new PostUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.publisherId = ocId;
        req.zoneId = zoneId;
        req.content = content;
        req.copyrightProtect = 0;
        req.type = 0;
        return RouteServiceManager.getNetService().wrap(getService().postUserTrends(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<PostUserTrendsRsp> postUserTrendsGlobal(long ocId, long zoneId, String content, List<String> urls, boolean isPublic, boolean openProtect, ArrayList<Long> topicIds) {

        PostUserTrendsReq req = new PostUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.publisherId = ocId;
        req.zoneId = zoneId;
        req.content = content;
        req.global = isPublic ? 1 : 0;
        req.copyrightProtect = openProtect ? 1 : 0;
        req.digitalWMProtect = 1;
        req.imageUrls = new ArrayList<>(urls);
        req.type = 1;
        req.topicIds = topicIds;
        return RouteServiceManager.getNetService().wrap(getService().postUserTrends(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sets neither trendsType nor sortType, so both keep the request object's defaults. Pages are
     * 20 items, and lastTime is sent alongside pageIndex.
     */
    public static Observable<GetUserTrendsRsp> getUserTrends2(long ocId, long lastTime, int pageIndex) {
        GetUserTrendsReq req = new GetUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        return RouteServiceManager.getNetService().wrap(getService().getUserTrends(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * desc true sends sortType 1 and false sends 2. trendsType is set explicitly to 0, and the
     * call goes to getUserTrendsAll rather than getUserTrends.
     */
    public static Observable<GetUserTrendsRsp> getUserTrendsAll2(long ocId, long lastTime, int pageIndex, boolean desc) {
        GetUserTrendsReq req = new GetUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        req.sortType = desc ? 1 : 2;
        req.trendsType = 0;
        return RouteServiceManager.getNetService().wrap(getService().getUserTrendsAll(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * No character id is sent. The request type differs from the other trend lists, but the
     * response is the same GetUserTrendsRsp, so callers can share their list handling.
     */
    public static Observable<GetUserTrendsRsp> getUserTrendsAllChoice(long lastTime, int pageIndex) {
        GetUserChoiceTrendsReq req = new GetUserChoiceTrendsReq();
        req.baseReq = buildBaseReq();
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;

        return RouteServiceManager.getNetService().wrap(getService().getUserTrendsAllChoice(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Same paging as getUserTrends2 but with trendsType 1, still against the getUserTrends
     * endpoint.
     */
    public static Observable<GetUserTrendsRsp> getUserTrendsByType(long ocId, long lastTime, int pageIndex) {
        GetUserTrendsReq req = new GetUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;

        req.trendsType = 1;
        return RouteServiceManager.getNetService().wrap(getService().getUserTrends(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Also uses trendsType 1, but adds a zoneId and calls getUserTrendsAll. sortType is not set
     * here, so unlike getUserTrendsAll2 the order is left at the request default.
     */
    public static Observable<GetUserTrendsRsp> getUserTrendsByZone(long ocId, long lastTime, long zoneId, int pageIndex) {
        GetUserTrendsReq req = new GetUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;

        req.trendsType = 1;
        req.zoneId = zoneId;
        return RouteServiceManager.getNetService().wrap(getService().getUserTrendsAll(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Fixes the page size at 20 and delegates to getFansListPaged.
     */
    public static Observable<GetFansListRsp> getFansList2(long ocId, int pageIndex) {
        return getFansListPaged(ocId, pageIndex, 20);
    }

    /**
     * All three values pass straight through their setters; the page size is the caller's choice
     * here.
     */
    public static Observable<GetFansListRsp> getFansListPaged(long ocId, int pageIndex, int pageSize) {
        GetFansListReq req = new GetFansListReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        return RouteServiceManager.getNetService().wrap(getService().getFansList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Fixes the page size at 20 and delegates to getFollowListPaged.
     */
    public static Observable<GetFollowListRsp> getFollowList2(long ocId, int pageIndex) {
        return getFollowListPaged(ocId, pageIndex, 20);
    }

    public static Observable<GetFollowListRsp> getFollowListPaged(long ocId, int pageIndex, int pageSize) {
        GetFollowListReq req = new GetFollowListReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        return RouteServiceManager.getNetService().wrap(getService().getFollowList(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetFollowCountRsp> getFollowCount2(long ocId) {
        GetFollowCountReq req = new GetFollowCountReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);

        return RouteServiceManager.getNetService().wrap(getService().getFollowCount(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * addFollow2 and cancelFollow2 put the same two ids into different request types: ocId through
     * setOcId and beOcId through setBeOCId. Keep the argument order the same in both.
     */
    public static Observable<BaseRsp> addFollow2(long ocId, long beOcId) {
        AddFollowReq req = new AddFollowReq();
        req.setBaseReq(buildBaseReq());
        req.setBeOCId(beOcId);
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().addFollow(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> cancelFollow2(long ocId, long beOcId) {

        CancelFollowReq req = new CancelFollowReq();
        req.setBaseReq(buildBaseReq());
        req.setBeOCId(beOcId);
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().cancelFollow(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Checks many characters in one call: ocId is the asking character, and the list is handed to
     * setCheckOCIdList in the caller's order.
     */
    public static Observable<BatchCheckFollowedRsp> batchCheckFollowed2(long ocId, ArrayList<Long> ocIdList) {
        BatchCheckFollowedReq req = new BatchCheckFollowedReq();
        req.setBaseReq(buildBaseReq());
        req.setCheckOCIdList(ocIdList);
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().batchCheckFollowed(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Feeds the follow timeline 20 at a time; lastTime is sent together with pageIndex on every
     * page.
     */
    public static Observable<GetTrendsByFollowsRsp> getTrendsByFollows2(long ocId, int pageIndex, long lastTime) {
        GetTrendsByFollowsReq req = new GetTrendsByFollowsReq();
        req.setBaseReq(buildBaseReq());
        req.setLastTime(lastTime);
        req.setOcId(ocId);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);

        return RouteServiceManager.getNetService().wrap(getService().getTrendsByFollows(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The operate value is forwarded raw; this helper gives it no meaning and does no range check.
     */
    public static Observable<BaseRsp> adoptOrganicCharacter2(long ocId, int operate) {
        AdoptOrganicCharacterReq req = new AdoptOrganicCharacterReq();
        req.ocId = ocId;
        req.operate = operate;
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().adoptOrganicCharacter(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only the lastTime mark and the character id are sent to get the unread figures.
     */
    public static Observable<GetTrendUnReadInfoRsp> getTrendUnReadInfo2(long lastTime, long ocId) {
        GetTrendUnReadInfoReq req = new GetTrendUnReadInfoReq();
        req.setBaseReq(buildBaseReq());
        req.setLastTime(lastTime);
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().getTrendUnReadInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * desc true sends sortType 1 and false sends 2, with 20 items per page.
     */
    public static Observable<GetTrendsByTopicRsp> getTrendsByTopic2(long ocId, long topicId, long lastTime, int pageIndex, boolean desc) {
        GetTrendsByTopicReq req = new GetTrendsByTopicReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.topicId = topicId;
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        req.sortType = desc ? 1 : 2;

        return RouteServiceManager.getNetService().wrap(getService().getTrendsByTopic(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Same sort mapping and page size as getTrendsByTopic2, but no character id is sent.
     */
    public static Observable<GetTiesByTopicRsp> getTiesByTopic2(long topicId, long lastTime, int pageIndex, boolean desc) {
        GetTiesByTopicReq req = new GetTiesByTopicReq();
        req.baseReq = buildBaseReq();
        req.topicId = topicId;
        req.lastTime = lastTime;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        req.sortType = desc ? 1 : 2;

        return RouteServiceManager.getNetService().wrap(getService().getTiesByTopic(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends the BaseReq itself rather than wrapping it in a call-specific request type.
     */
    public static Observable<GetTieAttendsTopicsRsp> getTieAttendsTopics2() {
        BaseReq req = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getTieAttendsTopics(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends a newly constructed BaseReq without calling buildBaseReq, so none of the version,
     * device, mid or token fields that buildBaseReq fills are set. getTieAttendsTopics2 does fill
     * them.
     */
    public static Observable<GetTieRecomTopicsRsp> getTieRecomTopics2() {
        BaseReq req = new BaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getTieRecomTopics(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetTrendsAttendsTopicsRsp> getTrendsAttendsTopics2() {
        BaseReq req = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getTrendsAttendsTopics(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Like getTieRecomTopics2, this sends a bare BaseReq with none of the fields that buildBaseReq
     * fills.
     */
    public static Observable<GetTrendsRecomTopicsRsp> getTrendsRecomTopics2() {
        BaseReq req = new BaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getTrendsRecomTopics(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> delTie2(long tieId) {
        DelTieReq req = new DelTieReq();
        req.baseReq = buildBaseReq();
        req.tieId = tieId;
        return RouteServiceManager.getNetService().wrap(getService().delTie(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> delTieCmt2(long tieCmtId) {
        DelTieCmtReq req = new DelTieCmtReq();
        req.setBaseReq(buildBaseReq());
        req.setTieCmtId(tieCmtId);
        return RouteServiceManager.getNetService().wrap(getService().delTieCmt(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * A trend is addressed by the owning ocId plus its publishLogId.
     */
    public static Observable<BaseRsp> delUserTrends2(long ocId, long publishLogId) {
        DelUserTrendsReq req = new DelUserTrendsReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.publishLogId = publishLogId;

        return RouteServiceManager.getNetService().wrap(getService().delUserTrends(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetTieRsp> getTie2(long tieId) {
        GetTieReq req = new GetTieReq();
        req.baseReq = buildBaseReq();
        req.tieId = tieId;
        return RouteServiceManager.getNetService().wrap(getService().getTie(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The publishId argument is sent as publishLogId, the same id delUserTrends2 uses.
     */
    public static Observable<GetTrendInfoRsp> getTrendInfo2(long publishId) {
        GetTrendInfoReq req = new GetTrendInfoReq();
        req.baseReq = buildBaseReq();
        req.publishLogId = publishId;
        return RouteServiceManager.getNetService().wrap(getService().getTrendInfo(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The type value is forwarded raw, with 20 items per page.
     */
    public static Observable<GetTiesByUserIdRsp> getTiesByUserId2(long userId, int type, int pageIndex) {
        GetTiesByUserIdReq req = new GetTiesByUserIdReq();
        req.baseReq = buildBaseReq();
        req.userId = userId;
        req.type = type;
        req.pageIndex = pageIndex;
        req.pageSize = 20;

        return RouteServiceManager.getNetService().wrap(getService().getTiesByUserId(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * No user or character filter is set; only paging and the sort order are sent, with desc true
     * giving 1 and false giving 2.
     */
    public static Observable<GetTiesByStatusRsp> getTiesByStatus2(int pageIndex, boolean desc) {
        GetTiesByStatusReq req = new GetTiesByStatusReq();
        req.baseReq = buildBaseReq();
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        req.sortType = desc ? 1 : 2;

        return RouteServiceManager.getNetService().wrap(getService().getTiesByStatus(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends the same request as getAdsList2(4); the type id is fixed here.
     */
    public static Observable<AdsRsp> getBannerAds() {
        AdsReq req = new AdsReq();
        req.baseReq = buildBaseReq();
        req.typeId = 4;
        return RouteServiceManager.getNetService().wrap(getService().getAdsList(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<AdsRsp> getAdsList2(int type) {
        AdsReq req = new AdsReq();
        req.baseReq = buildBaseReq();
        req.typeId = type;
        return RouteServiceManager.getNetService().wrap(getService().getAdsList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * ocId is fixed at 0, so this helper never ties a post to a character. openProtect is an int
     * passed straight through, not a boolean as in the trend helpers. urls is cast to ArrayList
     * rather than copied: the caller must pass an ArrayList or null, or the cast throws
     * ClassCastException, and the request keeps the caller's list object.
     */
    public static Observable<PostTieRsp> postTie2(String title, String content, int openProtect, List<String> urls, String postToken, ArrayList<Long> topicIds) {

        PostTieReq req = new PostTieReq();
        req.baseReq = buildBaseReq();
        req.ocId = 0L;
        req.title = title;
        req.content = content;
        req.copyrightProtect = openProtect;
        req.digitalWMProtect = 1;
        req.imageUrls = (ArrayList) urls;
        req.postToken = postToken;
        req.topicIds = topicIds;

        return RouteServiceManager.getNetService().wrap(getService().postTie(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * A single image url becomes a one-element list when Kits.Empty.isEmpty says it is not empty,
     * and null otherwise. For example "a.jpg" gives ["a.jpg"] and "" gives null. No objectId is
     * sent, unlike postCmt2.
     */
    public static Observable<CmtPostVerifyRsp> cmtPostVerify2(long ocId, int objectType, String content, String url) {
        CmtPostVerifyReq req = new CmtPostVerifyReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.objectType = objectType;
        req.content = content;
        req.imageUrls = Kits.Empty.isEmpty(url) ? null : new ArrayList<>(Arrays.asList(new String[]{url}));

        return RouteServiceManager.getNetService().wrap(getService().cmtPostVerify(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Uses the same url-to-list rule as cmtPostVerify2, and adds objectId and the postToken.
     */
    public static Observable<PostCmtRsp> postCmt2(long ocId, int objectType, long objectId, String content, String url, String postToken) {
        PostCmtReq req = new PostCmtReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.objectType = objectType;
        req.objectId = objectId;
        req.content = content;
        req.imageUrls = Kits.Empty.isEmpty(url) ? null : new ArrayList<>(Arrays.asList(new String[]{url}));
        req.postToken = postToken;

        return RouteServiceManager.getNetService().wrap(getService().postCmt(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The comment is addressed by cmtId together with the acting ocId.
     */
    public static Observable<BaseRsp> deleteComment2(long cmtId, long ocId) {
        DeleteCommentReq req = new DeleteCommentReq();
        req.setBaseReq(buildBaseReq());
        req.setCmtId(cmtId);
        req.setOcId(ocId);

        return RouteServiceManager.getNetService().wrap(getService().deleteComment(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * beOCId and beReplyId name the character and reply being answered, alongside the parent
     * cmtId. The image url follows the same one-element-or-null rule as postCmt2.
     */
    public static Observable<PostReplyRsp> postReply2(long ocId, long cmtId, long beOCId, long beReplyId, String content, String url, String postToken) {
        PostReplyReq req = new PostReplyReq();
        req.baseReq = buildBaseReq();
        req.ocId = ocId;
        req.cmtId = cmtId;
        req.beOCId = beOCId;
        req.beReplyId = beReplyId;
        req.content = content;
        req.imageUrls = Kits.Empty.isEmpty(url) ? null : new ArrayList<>(Arrays.asList(new String[]{url}));
        req.postToken = postToken;

        return RouteServiceManager.getNetService().wrap(getService().postReply(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<BaseRsp> deleteReply2(long replyId, long ocId) {
        DeleteReplyReq req = new DeleteReplyReq();
        req.setBaseReq(buildBaseReq());
        req.setReplyId(replyId);
        req.setOcId(ocId);

        return RouteServiceManager.getNetService().wrap(getService().deleteReply(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * rootId is sent as rootCmtId and beReplyId as beCmtId. Content that Kits.Empty.isEmpty treats
     * as empty is replaced by "", and the image url follows the one-element-or-null rule.
     */
    public static Observable<PostTieCmtRsp> postTieCmt2(long tieId, long rootId, long beReplyId, String content, String imgUrl, String postToken) {
        PostTieCmtReq req = new PostTieCmtReq();
        req.baseReq = buildBaseReq();
        req.tieId = tieId;
        req.rootCmtId = rootId;
        req.beCmtId = beReplyId;
        req.content = Kits.Empty.isEmpty(content) ? "" : content;
        req.imageUrls = Kits.Empty.isEmpty(imgUrl) ? null : new ArrayList<>(Arrays.asList(new String[]{imgUrl}));
        req.postToken = postToken;

        return RouteServiceManager.getNetService().wrap(getService().postTieCmt(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Wraps the content as a quoted JSON string inside an array. Content hi "x" gives
     * {"content":["hi \"x\""]}, because JSONObject.quote adds the surrounding quotes and escapes
     * the inner ones. Empty content sends contentJson "" instead of a JSON object.
     */
    public static Observable<TieCmtPostVerifyRsp> tieCmtPostVerify2(String content, String imgUrl) {
        TieCmtPostVerifyReq req = new TieCmtPostVerifyReq();
        req.baseReq = buildBaseReq();
        req.contentJson = Kits.Empty.isEmpty(content) ? "" : String.format("{\"content\":[%s]}", JSONObject.quote(content));
        req.imageUrls = Kits.Empty.isEmpty(imgUrl) ? null : new ArrayList<>(Arrays.asList(new String[]{imgUrl}));
        return RouteServiceManager.getNetService().wrap(getService().tieCmtPostVerify(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The type argument is sent as sortType, with 20 items per page.
     */
    public static Observable<GetTieCmtsByTieIdRsp> getTieCmtsByTieId2(long tieId, int type, int pageIndex) {
        GetTieCmtsByTieIdReq req = new GetTieCmtsByTieIdReq();
        req.baseReq = buildBaseReq();
        req.tieId = tieId;
        req.sortType = type;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        return RouteServiceManager.getNetService().wrap(getService().getTieCmtsByTieId(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Builds contentJson from both strings, each quoted by JSONObject.quote: title A and content B
     * give {"title":["A"], "content":["B"]}. Unlike tieCmtPostVerify2, there is no empty check
     * here. imgUrls is copied into a new list and must be non-null.
     */
    public static Observable<TiePostVerifyRsp> tiePostVerify2(String title, String content, List<String> imgUrls) {
        TiePostVerifyReq req = new TiePostVerifyReq();
        req.baseReq = buildBaseReq();
        req.contentJson = String.format("{\"title\":[%s], \"content\":[%s]}", JSONObject.quote(title), JSONObject.quote(content));
        req.imageUrls = new ArrayList<>(imgUrls);

        return RouteServiceManager.getNetService().wrap(getService().tiePostVerify(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The preselected value is sent as identityId and info as the description.
     */
    public static Observable<ApplyMemberRsp> applyMember2(long zoneId, long preselected, long ocId, String info) {


        ApplyMemberReq req = new ApplyMemberReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.setIdentityId(preselected);
        req.setOcId(ocId);
        req.setDescription(info);


        return RouteServiceManager.getNetService().wrap(getService().applyMember(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * idType is sent as identityId, beOcid as beOCId and jsonInfo as the description string as
     * given. Nothing here parses or checks the JSON.
     */
    public static Observable<JoinMemberRsp> joinMember2(long zoneId, long idType, long ocId, long beOcid, String jsonInfo) {

        JoinMemberReq req = new JoinMemberReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.setIdentityId(idType);
        req.setOcId(ocId);
        req.setBeOCId(beOcid);
        req.setDescription(jsonInfo);


        return RouteServiceManager.getNetService().wrap(getService().joinMember(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Takes a request built by buildAliyunStsReq and adds nothing to it. Unlike the other helpers,
     * it does not compose RxThreadUtil.threadTransformer, so which thread delivers the result
     * depends on wrap and on the caller's own scheduling.
     */
    public static Observable<AliyunStsRsp> aliyunSts2(AliyunStsReq req) {
        return RouteServiceManager.getNetService().wrap(getService().aliyunSts(req));
    }

    /**
     * Builds the same four fields as skillAttack2, so an estimate and the real attack can be
     * requested with identical arguments. Keep the two in step.
     */
    public static Observable<GetAttackEstimateRsp> getAttackEstimate2(long myOcId, long beOcId, long zoneId, int skillLevel) {

        GetAttackEstimateReq req = new GetAttackEstimateReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(myOcId);
        req.setZoneId(zoneId);
        req.setBeOCId(beOcId);
        req.setSkillLevel(skillLevel);


        return RouteServiceManager.getNetService().wrap(getService().getAttackEstimate(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Mirrors getAttackEstimate2 field for field; only the service call differs.
     */
    public static Observable<SkillAttackRsp> skillAttack2(long myOcId, long beOcId, long zoneId, int skillLevel) {


        SkillAttackReq req = new SkillAttackReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(myOcId);
        req.setZoneId(zoneId);
        req.setBeOCId(beOcId);
        req.setSkillLevel(skillLevel);


        return RouteServiceManager.getNetService().wrap(getService().skillAttack(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Puts the character id into a fixed page path: ocId 42 gives
     * "pages/guest/guest?where=share&ocId=42". getMiniProgramQRCode delegates here.
     */
    public static Observable<MiniProgramQRCodeRsp> getMiniProgramQrCodeByOcId(long ocId) {

        MiniProgramQRCodeReq req = new MiniProgramQRCodeReq();
        req.baseReq = buildBaseReq();
        req.info = "pages/guest/guest?where=share&ocId=" + ocId;
        return RouteServiceManager.getNetService().wrap(getService().getMiniProgramQRCode(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Delegates unchanged to getMiniProgramQrCodeByOcId.
     */
    public static Observable<MiniProgramQRCodeRsp> getMiniProgramQRCode(long ocId) {
        return getMiniProgramQrCodeByOcId(ocId);
    }

    /**
     * Same fixed path, but keyed by objectId: objectId 7 gives
     * "pages/guest/guest?where=share&objectId=7".
     */
    public static Observable<MiniProgramQRCodeRsp> getMiniProgramQrCodeByObject(long objectId) {

        MiniProgramQRCodeReq req = new MiniProgramQRCodeReq();
        req.baseReq = buildBaseReq();
        req.info = "pages/guest/guest?where=share&objectId=" + objectId;
        return RouteServiceManager.getNetService().wrap(getService().getMiniProgramQRCode(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends the caller's info string as is, for paths the two fixed builders above do not cover.
     */
    public static Observable<MiniProgramQRCodeRsp> getMiniProgramQrCodeByInfo(String info) {

        MiniProgramQRCodeReq req = new MiniProgramQRCodeReq();
        req.baseReq = buildBaseReq();
        req.info = info;
        return RouteServiceManager.getNetService().wrap(getService().getMiniProgramQRCode(req)).compose(RxThreadUtil.threadTransformer());
    }


    public static Observable<GetTieCmtRsp> getTieCmt2(long cmtId) {
        GetTieCmtReq req = new GetTieCmtReq();
        req.baseReq = buildBaseReq();
        req.tieCmtId = cmtId;
        return RouteServiceManager.getNetService().wrap(getService().getTieCmt(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Pages replies by cmtId with a caller-chosen page size, calling replysByNewest.
     */
    public static Observable<ReplyListRsp> getReplysByNewest(long cmtId, int pageIndex, int pageSize) {
        ReplysReq req = new ReplysReq();
        req.baseReq = buildBaseReq();
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        req.cmtId = cmtId;
        return RouteServiceManager.getNetService().wrap(getService().replysByNewest(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * requestOCId is sent as beOCId, the member being removed, and myOcId as the acting character.
     */
    public static Observable<BaseRsp> delMember2(long zoneId, long myOcId, long requestOCId) {

        DelMemberReq req = new DelMemberReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.setOcId(myOcId);
        req.setBeOCId(requestOCId);


        return RouteServiceManager.getNetService().wrap(getService().delMember(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only the zone and the leaving character are sent.
     */
    public static Observable<BaseRsp> quitMember2(long zoneId, long myOcId){

        QuitMemberReq req = new QuitMemberReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.setOcId(myOcId);
        return RouteServiceManager.getNetService().wrap(getService().quitMember(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Approves or rejects several requests in one call: agreeStatus goes to ret and reqIds to ids.
     */
    public static Observable<BaseRsp> approvalMember2(long zoneId, long myOcId, int agreeStatus, ArrayList<Long> reqIds) {

        ApprovalMemberReq req = new ApprovalMemberReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(myOcId);
        req.setIds(reqIds);
        req.setRet(agreeStatus);
        req.setZoneId(zoneId);

        return RouteServiceManager.getNetService().wrap(getService().approvalMember(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends nickName, sex, url and watermarkUrl for an existing ocId. Unlike
     * postOrganicCharacter2, it does not set digitalWMProtect.
     */
    public static Observable<BaseRsp> updateOcImg(long ocId, String role, int sex, String url, String wmUrl) {
        UpdateOCImgReq req = new UpdateOCImgReq();
        req.baseReq = buildBaseReq();
        req.nickName = role;
        req.ocId = ocId;
        req.sex = sex;
        req.url = url;
        req.watermarkUrl = wmUrl;
        return RouteServiceManager.getNetService().wrap(getService().updateOCImg(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetMembersRsp> getMembers2(long zoneId, long ocId, long identityId, int pageIndex, int pageSize) {

        GetMembersReq req = new GetMembersReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.identityId = identityId;
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        req.setOcId(ocId);
        req.setIdentityId(identityId);
        return RouteServiceManager.getNetService().wrap(getService().getMembers(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetMemberRsp> getMember2(long zoneId, long ocId) {


        GetMemberReq req = new GetMemberReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.setOcId(ocId);

        return RouteServiceManager.getNetService().wrap(getService().getMember(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Always asks for the first page (pageIndex 1) of 50 members, so members beyond that are not
     * requested here.
     */
    public static Observable<GetOCMembersByZoneIdRsp> getOcMembersByZoneId(long zoneId) {

        GetOCMembersByZoneIdReq req = new GetOCMembersByZoneIdReq();
        req.setBaseReq(buildBaseReq());
        req.setZoneId(zoneId);
        req.pageIndex = 1;
        req.pageSize = 50;

        return RouteServiceManager.getNetService().wrap(getService().getOCMembersByZoneId(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The character and zone ids are the only inputs.
     */
    public static Observable<GetAchievementsRsp> getAchievements2(long ocId, long zoneId) {
        GetAchievementsReq req = new GetAchievementsReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setZoneId(zoneId);
        return RouteServiceManager.getNetService().wrap(getService().getAchievements(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetDailyRecommendRsp> getDailyRecommend2() {
        GetDailyRecommendReq req = new GetDailyRecommendReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getDailyRecommend(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Passes a freshly built BaseReq directly as the request.
     */
    public static Observable<InformOptionsRsp> informOptions2() {
        return RouteServiceManager.getNetService().wrap(getService().informOptions(buildBaseReq())).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * reqTime is the wall-clock time in milliseconds at the moment this helper runs, not when the
     * Observable is subscribed.
     */
    public static Observable<UserMsgListRsp> getUserSysMsgList2(int pageIndex, int pageSize) {
        UserMsgListReq req = new UserMsgListReq();
        req.baseReq = buildBaseReq();
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        req.reqTime = System.currentTimeMillis();
        return RouteServiceManager.getNetService().wrap(getService().getUserSysMsgList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Same request shape and reqTime rule as getUserSysMsgList2; only the service call differs.
     */
    public static Observable<UserMsgListRsp> getUserNonSysMsgList2(int pageIndex, int pageSize) {

        UserMsgListReq req = new UserMsgListReq();
        req.baseReq = buildBaseReq();
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        req.reqTime = System.currentTimeMillis();
        return RouteServiceManager.getNetService().wrap(getService().getUserNonSysMsgList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends only base data; no character id is set.
     */
    public static Observable<OCMsgUnReadRsp> getOcMsgUnRead() {
        OCMsgUnReadReq req = new OCMsgUnReadReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getOCMsgUnRead(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<OCMsgListRsp> getOcSysMsgList(long ocId, int pageIndex, int pageSize) {
        OCMsgListReq req = new OCMsgListReq();
        req.baseReq = buildBaseReq();
        req.setOcId(ocId);
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        return RouteServiceManager.getNetService().wrap(getService().getOCSysMsgList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * objectTypeEnum is sent as objectType and objectId narrows the list to one object, with 20
     * items per page.
     */
    public static Observable<OCMsgListRsp> getOcApproveMsgList(long ocId, int pageIndex, int objectTypeEnum, long objectId) {
        OCApproveMsgListReq req = new OCApproveMsgListReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setObjectId(objectId);
        req.setObjectType(objectTypeEnum);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);

        return RouteServiceManager.getNetService().wrap(getService().getOCApproveMsgList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Uses the same request type as getOcSysMsgList but sets fields directly and calls the
     * non-system list.
     */
    public static Observable<OCMsgListRsp> getOcNonSysMsgList(long myOc, int pageIndex, int pagesize) {


        OCMsgListReq req = new OCMsgListReq();
        req.baseReq = buildBaseReq();
        req.ocId = myOc;
        req.pageIndex = pageIndex;
        req.pageSize = pagesize;
        return RouteServiceManager.getNetService().wrap(getService().getOCNonSysMsgList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The asset is looked up by assetsId alone.
     */
    public static Observable<GetAssetsRsp> getAssets2(long assetsId) {
        GetAssetsReq reqData = new GetAssetsReq();
        reqData.baseReq = buildBaseReq();
        reqData.setAssetsId(assetsId);

        return RouteServiceManager.getNetService().wrap(getService().getAssets(reqData)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * itemType is sent as assetsType, with 20 items per page. Calling the setters in a different
     * order does not change the request.
     */
    public static Observable<GetItemsByAssetsTypeRsp> getItemsByAssetsType2(int itemType, int pageIndex) {
        GetItemsByAssetsTypeReq reqData = new GetItemsByAssetsTypeReq();
        reqData.setAssetsType(itemType);
        reqData.setBaseReq(buildBaseReq());
        reqData.setPageIndex(pageIndex);
        reqData.setPageSize(20);

        return RouteServiceManager.getNetService().wrap(getService().getItemsByAssetsType(reqData)).compose(RxThreadUtil.threadTransformer());
    }


    public static Observable<UserMsgUnReadRsp> getUserMsgUnRead2() {

        UserMsgUnReadReq req = new UserMsgUnReadReq();
        req.baseReq = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().getUserMsgUnRead(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The typeId argument is sent as the position field.
     */
    public static Observable<GetGoodsCategorysRsp> getGoodsCategorys2(int typeId) {


        GetGoodsCategorysReq req = new GetGoodsCategorysReq();
        req.setBaseReq(buildBaseReq());
        req.setPosition(typeId);
        return RouteServiceManager.getNetService().wrap(getService().getGoodsCategorys(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * activityRecom is sent as position; page index and size are the caller's.
     */
    public static Observable<GetGoodsListRsp> getRecomGoodsList2(int activityRecom, int pageIndex, int pageSize) {
        GetRecomGoodsListReq req = new GetRecomGoodsListReq();
        req.setBaseReq(buildBaseReq());
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        req.setPosition(activityRecom);
        return RouteServiceManager.getNetService().wrap(getService().getRecomGoodsList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * categoryId selects the category, and the caller supplies page index and size.
     */
    public static Observable<GetGoodsListRsp> getGoodsListByCategory2(long categoryId, int pageIndex, int pagezie) {


        GetGoodsListByCategoryReq req = new GetGoodsListByCategoryReq();
        req.setBaseReq(buildBaseReq());
        req.setPageIndex(pageIndex);
        req.setPageSize(pagezie);
        req.setCategoryId(categoryId);
        return RouteServiceManager.getNetService().wrap(getService().getGoodsListByCategory(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Pages the ranking 20 at a time, with lastTime sent on every page.
     */
    public static Observable<GetRankingZoneListRsp> getRankingZoneList2(long lastTime, int pageIndex) {


        GeRankingZoneListReq req = new GeRankingZoneListReq();
        req.setBaseReq(buildBaseReq());
        req.setLastTime(lastTime);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        return RouteServiceManager.getNetService().wrap(getService().getRankingZoneList(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * myOcId is sent as ocId, and the page size is the caller's.
     */
    public static Observable<GetRecomZoneListRsp> getRecomZoneList2(long myOcId, int pageIndex, int pagesize) {

        GetRecomZoneListReq req = new GetRecomZoneListReq();
        req.setBaseReq(buildBaseReq());
        req.setPageIndex(pageIndex);
        req.setOcId(myOcId);
        req.setPageSize(pagesize);
        return RouteServiceManager.getNetService().wrap(getService().getRecomZoneList(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<GetSkillsRsp> getSkills2(long ocId, long zoneId) {

        GetSkillsReq req = new GetSkillsReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setZoneId(zoneId);
        return RouteServiceManager.getNetService().wrap(getService().getSkills(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * sortType is forwarded raw, and the page size is the caller's.
     */
    public static Observable<ReplysByTieCmtRsp> getReplysByTieCmt(long tieCmtId, int pageIndex, int pageSize, int sortType) {


        ReplysByTieCmtReq req = new ReplysByTieCmtReq();
        req.baseReq = buildBaseReq();
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        req.tieCmtId = tieCmtId;
        req.sortType = sortType;
        return RouteServiceManager.getNetService().wrap(getService().replysByTieCmt(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Calls cmtsByNewest for any objectType and objectId pair, 20 per page.
     */
    public static Observable<CmtListRsp> getCmtList(int objectType, long objectId, int pageIndex) {
        CmtsReq req = new CmtsReq();
        req.baseReq = buildBaseReq();
        req.objectType = objectType;

        req.objectId = objectId;
        req.pageIndex = pageIndex;
        req.pageSize = 20;
        return RouteServiceManager.getNetService().wrap(getService().cmtsByNewest(req)).compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<EasyBuyGoodsRsp> easyBuyGoods2(long goodsId) {
        EasyBuyGoodsReq req = new EasyBuyGoodsReq();
        req.setBaseReq(buildBaseReq());
        req.setGoodsId(goodsId);
        return RouteServiceManager.getNetService().wrap(getService().easyBuyGoods(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * pickUpType is sent as the gameSwitch value through setGameSwitch.
     */
    public static Observable<BaseRsp> zoneGameSwitch2(long ocId, long zoneID, int pickUpType) {


        ZoneGameSwitchReq req = new ZoneGameSwitchReq();
        req.setBaseReq(buildBaseReq());
        req.setGameSwitch(pickUpType);
        req.setZoneId(zoneID);
        req.setOcId(ocId);
        return RouteServiceManager.getNetService().wrap(getService().zoneGameSwitch(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only the character and zone ids are sent for the daily check.
     */
    public static Observable<CheckTodayTaskRsp> checkTodayTask2(long ocId, long zoneID) {

        CheckTodayTaskReq req = new CheckTodayTaskReq();
        req.setBaseReq(buildBaseReq());
        req.setOcId(ocId);
        req.setZoneId(zoneID);

        return RouteServiceManager.getNetService().wrap(getService().checkTodayTask(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * The type argument is sent as identityId, the same mapping postZoneGameSetting2 uses.
     */
    public static Observable<GetZoneGameSettingRsp> getZoneGameSetting2(long ocId, long zoneId, long type) {


        GetZoneGameSettingReq req = new GetZoneGameSettingReq();
        req.setBaseReq(buildBaseReq());
        req.setIdentityId(type);
        req.setOcId(ocId);
        req.setZoneId(zoneId);
        return RouteServiceManager.getNetService().wrap(getService().getZoneGameSetting(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends the same ids as getZoneGameSetting2 plus the settings object, so a read and a write
     * address the same setting.
     */
    public static Observable<PostZoneGameSettingRsp> postZoneGameSetting2(long ocId, long zoneId, long type, ZoneGameSettingInfo info) {

        PostZoneGameSettingReq req = new PostZoneGameSettingReq();
        req.setBaseReq(buildBaseReq());
        req.setIdentityId(type);
        req.setOcId(ocId);
        req.setZoneId(zoneId);
        req.setInfo(info);

        return RouteServiceManager.getNetService().wrap(getService().postZoneGameSetting(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * The item id is sent as goodsId.
     */
    public static Observable<GetGoodsInfoRsp> getGoodsInfo2(long itemId) {
        GetGoodsInfoReq req = new GetGoodsInfoReq();
        req.setBaseReq(buildBaseReq());
        req.goodsId = itemId;
        return RouteServiceManager.getNetService().wrap(getService().getGoodsInfo(req)).compose(RxThreadUtil.threadTransformer());
    }


    /**
     * Delegates the request building to buildBatchCheckLightReq, so the ids are sent comma-joined.
     */
    public static Observable<BatchCheckLightRsp> batchCheckLight2(long myOcId, List<Long> ids) {

        return RouteServiceManager.getNetService().wrap(getService().batchCheckLight(buildBatchCheckLightReq(myOcId, ids))).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * optionId is sent as optionType and urlByFileType as imageUrl; content is passed as given.
     */
    public static Observable<BaseRsp> inform2(int objectType, long objectId, int optionId, String content, String urlByFileType) {
        UserInformReq req = new UserInformReq();
        req.baseReq = buildBaseReq();
        req.objectId = objectId;
        req.objectType = objectType;
        req.optionType = optionId;
        req.content = content;
        req.imageUrl = urlByFileType;
        return RouteServiceManager.getNetService().wrap(getService().inform(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Sends only base data.
     */
    public static Observable<EnableFetchMeetGiftRsp> enableFetchMeetGift2() {
        BaseReq req = buildBaseReq();
        return RouteServiceManager.getNetService().wrap(getService().enableFetchMeetGift(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * lotteryType, ocId and times are forwarded raw; this helper does no range check on times.
     */
    public static Observable<DoLotteryRsp> doLottery2(int lotteryType, long ocId, int times) {


        DoLotteryReq req = new DoLotteryReq();
        req.baseReq = buildBaseReq();
        req.lotteryType = lotteryType;
        req.ocId = ocId;
        req.times = times;

        return RouteServiceManager.getNetService().wrap(getService().doLottery(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * operId is sent as operType; gifId is the field name the request uses.
     */
    public static Observable<BaseRsp> reportGiftOper2(long gifId, int operId) {
        ReportGiftOperReq req = new ReportGiftOperReq();
        req.baseReq = buildBaseReq();
        req.gifId = gifId;
        req.operType = operId;
        return RouteServiceManager.getNetService().wrap(getService().reportGiftOper(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Pages by an opaque cursor string rather than a page index. typeId is sent as type and rateId
     * as orderType.
     */
    public static Observable<SearchRsp> search2(String keyword, String cursor, int typeId, int rateId) {
        SearchReq req = new SearchReq();
        req.baseReq = buildBaseReq();
        req.searchKey = keyword;
        req.cursor = cursor;
        req.type = typeId;
        req.orderType = rateId;
        return RouteServiceManager.getNetService().wrap(getService().search(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only the nickname is set on the UserReq; updateFace2 uses the same request type with only
     * the face url.
     */
    public static Observable<UserRsp> updateNickName2(String newNickname) {
        UserReq req = new UserReq();
        req.baseReq = buildBaseReq();
        req.setNickName(newNickname);
        return RouteServiceManager.getNetService().wrap(getService().updateNickName(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Only the face url is set; the nickname field is left unset.
     */
    public static Observable<UserRsp> updateFace2(String url) {
        UserReq req = new UserReq();
        req.baseReq = buildBaseReq();
        req.setFaceUrl(url);
        return RouteServiceManager.getNetService().wrap(getService().updateFace(req)).compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Looks up the OCLiveUI implementation through NS.get each time it is called. Every network
     * helper in this class gets its service from this one method.
     */
    public static OCLiveUI getService() {
        return NS.get(OCLiveUI.class);
    }
}
