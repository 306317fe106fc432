/*
 * Declares the client-side contract for the remote servant named LicoLicoOCLiveUI, with one method
 * per remote operation. The interface holds no state and no logic of its own. @NSApi ties it to
 * WupProtocol. On every method, @WupReq places the single argument under the key "tReq", and
 * @WupRsp reads the result back from the key "tRsp" as the listed class. Each method hands the
 * caller an NSCall typed to that class rather than the decoded value. No order between calls is
 * declared here, so pairs such as a verify call and its matching post call are sequenced by
 * callers, not by this type.
 */
package com.duowan.oclive.api;

import com.duowan.oclive.AddFollowReq;
import com.duowan.oclive.AdoptOrganicCharacterReq;
import com.duowan.oclive.AdpotTieCmtReq;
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
import com.duowan.oclive.CmtRsp;
import com.duowan.oclive.CmtsReq;
import com.duowan.oclive.ConvertSkinReq;
import com.duowan.oclive.DelArchiveCardReq;
import com.duowan.oclive.DelMemberReq;
import com.duowan.oclive.DelOCMsgReq;
import com.duowan.oclive.DelStoryReq;
import com.duowan.oclive.DelTieCmtReq;
import com.duowan.oclive.DelTieReq;
import com.duowan.oclive.DelUserMsgReq;
import com.duowan.oclive.DelUserTrendsReq;
import com.duowan.oclive.DelZoneReq;
import com.duowan.oclive.DeleteCommentReq;
import com.duowan.oclive.DeleteOrganicCharacterReq;
import com.duowan.oclive.DeleteReplyReq;
import com.duowan.oclive.DeleteSkinReq;
import com.duowan.oclive.DoLotteryReq;
import com.duowan.oclive.DoLotteryRsp;
import com.duowan.oclive.EasyBuyGoodsReq;
import com.duowan.oclive.EasyBuyGoodsRsp;
import com.duowan.oclive.EnableFetchMeetGiftRsp;
import com.duowan.oclive.ExchangeAssetsReq;
import com.duowan.oclive.ExchangeAssetsRsp;
import com.duowan.oclive.FetchMeetGiftRsp;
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
import com.duowan.oclive.GetArchivesReq;
import com.duowan.oclive.GetArchivesRsp;
import com.duowan.oclive.GetAssetsReq;
import com.duowan.oclive.GetAssetsRsp;
import com.duowan.oclive.GetAttackEstimateReq;
import com.duowan.oclive.GetAttackEstimateRsp;
import com.duowan.oclive.GetCommentReq;
import com.duowan.oclive.GetDailyRecommendReq;
import com.duowan.oclive.GetDailyRecommendRsp;
import com.duowan.oclive.GetExchangeOptionsReq;
import com.duowan.oclive.GetExchangeOptionsRsp;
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
import com.duowan.oclive.GetIdentitysByOrderReq;
import com.duowan.oclive.GetIdentitysByOrderRsp;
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
import com.duowan.oclive.GetRandomZoneListReq;
import com.duowan.oclive.GetRandomZoneListRsp;
import com.duowan.oclive.GetRankingZoneListRsp;
import com.duowan.oclive.GetRecomGoodsListReq;
import com.duowan.oclive.GetRecomZoneListReq;
import com.duowan.oclive.GetRecomZoneListRsp;
import com.duowan.oclive.GetSkillsReq;
import com.duowan.oclive.GetSkillsRsp;
import com.duowan.oclive.GetSkinReq;
import com.duowan.oclive.GetSkinRsp;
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
import com.duowan.oclive.OCMsgMarkReadReq;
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
import com.duowan.oclive.RechargePreverifyReq;
import com.duowan.oclive.RechargePreverifyRsp;
import com.duowan.oclive.ReplyListRsp;
import com.duowan.oclive.ReplysByTieCmtReq;
import com.duowan.oclive.ReplysByTieCmtRsp;
import com.duowan.oclive.ReplysReq;
import com.duowan.oclive.ReportGiftOperReq;
import com.duowan.oclive.ReportLinkStaReq;
import com.duowan.oclive.ReportShareNoReq;
import com.duowan.oclive.ReportShareNoRsp;
import com.duowan.oclive.SaveAttachInfoReq;
import com.duowan.oclive.SaveAttachInfoRsp;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SaveZoneInfoRsp;
import com.duowan.oclive.SearchReq;
import com.duowan.oclive.SearchRsp;
import com.duowan.oclive.SetSkinAsMainReq;
import com.duowan.oclive.ShareNoReq;
import com.duowan.oclive.ShareNoRsp;
import com.duowan.oclive.SkillAttackReq;
import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.StoryPostVerifyReq;
import com.duowan.oclive.StoryPostVerifyRsp;
import com.duowan.oclive.TieCmtPostVerifyReq;
import com.duowan.oclive.TieCmtPostVerifyRsp;
import com.duowan.oclive.TieEditReq;
import com.duowan.oclive.TieEditRsp;
import com.duowan.oclive.TiePostVerifyReq;
import com.duowan.oclive.TiePostVerifyRsp;
import com.duowan.oclive.UpdateArchiveCardReq;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.duowan.oclive.UpdateMemberInfoReq;
import com.duowan.oclive.UpdateOCImgReq;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.duowan.oclive.UpdateStoryReq;
import com.duowan.oclive.UpdatetArchiveCardRsp;
import com.duowan.oclive.UserHomePageReq;
import com.duowan.oclive.UserHomePageRsp;
import com.duowan.oclive.UserInformReq;
import com.duowan.oclive.UserLightReq;
import com.duowan.oclive.UserLightRsp;
import com.duowan.oclive.UserMsgListReq;
import com.duowan.oclive.UserMsgListRsp;
import com.duowan.oclive.UserMsgMarkReadReq;
import com.duowan.oclive.UserMsgUnReadReq;
import com.duowan.oclive.UserMsgUnReadRsp;
import com.duowan.oclive.UserReq;
import com.duowan.oclive.UserRsp;
import com.duowan.oclive.ZoneGameSwitchReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The protocol and servant name sit on the type, so they apply to every method below; no method
 * overrides them individually.
 */
@NSApi(WupProtocol.class)
@WupServant("LicoLicoOCLiveUI")
public interface OCLiveUI {

    /**
     * Answers with a bare BaseRsp, so the caller gets no payload about the removed message beyond
     * that base response.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delOCMsg(@WupReq("tReq") DelOCMsgReq delOCMsgReq);

    /**
     * Shares both OCMsgListReq and OCMsgListRsp with getOCSysMsgList. The request type cannot tell
     * the two lists apart, so choosing this method is the only thing that selects the NonSys list.
     */
    @WupRsp(classes = OCMsgListRsp.class, keys = "tRsp")
    NSCall<OCMsgListRsp> getOCNonSysMsgList(@WupReq("tReq") OCMsgListReq ocMsgListReq);

    /**
     * Same signature shape as getOCNonSysMsgList. Calling the wrong one of the two still compiles
     * and simply returns the other list.
     */
    @WupRsp(classes = OCMsgListRsp.class, keys = "tRsp")
    NSCall<OCMsgListRsp> getOCSysMsgList(@WupReq("tReq") OCMsgListReq ocMsgListReq);

    /**
     * Takes its own OCApproveMsgListReq but decodes into the same OCMsgListRsp as the two list
     * calls above, so one handler can process all three results.
     */
    @WupRsp(classes = OCMsgListRsp.class, keys = "tRsp")
    NSCall<OCMsgListRsp> getOCApproveMsgList(@WupReq("tReq") OCApproveMsgListReq req);

    /**
     * Returns only BaseRsp, so no updated unread figure comes back; reading counts again takes a
     * separate getOCMsgUnRead call.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> markReadOCMsg(@WupReq("tReq") OCMsgMarkReadReq ocMsgMarkReadReq);

    /**
     * Counterpart of getUserMsgUnRead at 523, with OC-specific request and response types.
     */
    @WupRsp(classes = OCMsgUnReadRsp.class, keys = "tRsp")
    NSCall<OCMsgUnReadRsp> getOCMsgUnRead(@WupReq("tReq") OCMsgUnReadReq ocMsgUnReadReq);

    /**
     * Returns a single zone's data; the list reads (getMyZoneList, getRankingZoneList,
     * getRandomZoneList, getRecomZoneList, getApproveZoneList) each use their own response type
     * instead.
     */
    @WupRsp(classes = GetZoneInfoRsp.class, keys = "tRsp")
    NSCall<GetZoneInfoRsp> getZoneInfo(@WupReq("tReq") GetZoneInfoReq req); //空间页面获取数据

    /**
     * Separate from applyMember at 301: the two take different request types and return different
     * responses, so one cannot stand in for the other.
     */
    @WupRsp(classes = JoinMemberRsp.class, keys = "tRsp")
    NSCall<JoinMemberRsp> joinMember(@WupReq("tReq") JoinMemberReq req); //角色加入空间

    /**
     * The options a client can offer for this call are fetched separately through informOptions,
     * which needs only a BaseReq.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> inform(@WupReq("tReq") UserInformReq req); //举报

    /**
     * Like the other del calls, yields only BaseRsp.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delZone(@WupReq("tReq") DelZoneReq req);
    /**
     * Removes a member through DelMemberReq; quitMember at 289 is a distinct call with its own
     * request type.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delMember(@WupReq("tReq") DelMemberReq req);

    /**
     * Returns BaseRsp only, so updated member data must be reread with getMember or getMembers.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> updateMemberInfo(@WupReq("tReq") UpdateMemberInfoReq req);

    /**
     * Takes ApprovalMemberReq and returns no data beyond BaseRsp.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> approvalMember(@WupReq("tReq") ApprovalMemberReq req);

    /**
     * Distinct from delMember: QuitMemberReq and DelMemberReq are different types, so each path is
     * chosen at compile time.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> quitMember(@WupReq("tReq") QuitMemberReq req);

    /**
     * Single-member read; getOCMembersByZoneId and getMembers below return lists in their own
     * response types.
     */
    @WupRsp(classes = GetMemberRsp.class, keys = "tRsp")
    NSCall<GetMemberRsp> getMember(@WupReq("tReq") GetMemberReq req);

    /**
     * Keyed by zone according to its request type, GetOCMembersByZoneIdReq, and decodes into a
     * response class separate from GetMembersRsp.
     */
    @WupRsp(classes = GetOCMembersByZoneIdRsp.class, keys = "tRsp")
    NSCall<GetOCMembersByZoneIdRsp> getOCMembersByZoneId(@WupReq("tReq") GetOCMembersByZoneIdReq req);

    @WupRsp(classes = GetMembersRsp.class, keys = "tRsp")
    NSCall<GetMembersRsp> getMembers(@WupReq("tReq") GetMembersReq req);

    /**
     * Unlike most write calls here, it returns a dedicated ApplyMemberRsp rather than a bare
     * BaseRsp.
     */
    @WupRsp(classes = ApplyMemberRsp.class, keys = "tRsp")
    NSCall<ApplyMemberRsp> applyMember(@WupReq("tReq") ApplyMemberReq applyMemberReq);

    /**
     * Takes a plain BaseReq with no call-specific request type, which is also true of the next
     * three topic calls, informOptions and both meet-gift calls.
     */
    @WupRsp(classes = GetTieRecomTopicsRsp.class, keys = "tRsp")
    NSCall<GetTieRecomTopicsRsp> getTieRecomTopics(@WupReq("tReq") BaseReq req);

    /**
     * Same BaseReq input as getTieRecomTopics but a different response class,
     * GetTieAttendsTopicsRsp.
     */
    @WupRsp(classes = GetTieAttendsTopicsRsp.class, keys = "tRsp")
    NSCall<GetTieAttendsTopicsRsp> getTieAttendsTopics(@WupReq("tReq") BaseReq req);

    /**
     * Trends counterpart of getTieRecomTopics, again with only a BaseReq as input.
     */
    @WupRsp(classes = GetTrendsRecomTopicsRsp.class, keys = "tRsp")
    NSCall<GetTrendsRecomTopicsRsp> getTrendsRecomTopics(@WupReq("tReq") BaseReq req);

    /**
     * Trends counterpart of getTieAttendsTopics; its response class is GetTrendsAttendsTopicsRsp.
     */
    @WupRsp(classes = GetTrendsAttendsTopicsRsp.class, keys = "tRsp")
    NSCall<GetTrendsAttendsTopicsRsp> getTrendsAttendsTopics(@WupReq("tReq") BaseReq req);

    /**
     * Supplies the choices shown before calling inform at 275.
     */
    @WupRsp(classes = InformOptionsRsp.class, keys = "tRsp")
    NSCall<InformOptionsRsp> informOptions(@WupReq("tReq") BaseReq req);

    /**
     * Returns a list in CmtListRsp, while getComment at 352 returns a single CmtRsp.
     */
    @WupRsp(classes = CmtListRsp.class, keys = "tRsp")
    NSCall<CmtListRsp> cmtsByNewest(@WupReq("tReq") CmtsReq req);

    /**
     * Pairs with reportShareNo below; the two use separate request and response types.
     */
    @WupRsp(classes = ShareNoRsp.class, keys = "tRsp")
    NSCall<ShareNoRsp> getShareNo(@WupReq("tReq") ShareNoReq req);

    /**
     * Returns ReportShareNoRsp rather than BaseRsp, so its result carries its own fields.
     */
    @WupRsp(classes = ReportShareNoRsp.class, keys = "tRsp")
    NSCall<ReportShareNoRsp> reportShareNo(@WupReq("tReq") ReportShareNoReq req);

    /**
     * Verify call for postCmt. Nothing in the interface forces it to run first; callers keep that
     * order.
     */
    @WupRsp(classes = CmtPostVerifyRsp.class, keys = "tRsp")
    NSCall<CmtPostVerifyRsp> cmtPostVerify(@WupReq("tReq") CmtPostVerifyReq req);

    /**
     * Posts a comment; replies go through postReply at 337 instead.
     */
    @WupRsp(classes = PostCmtRsp.class, keys = "tRsp")
    NSCall<PostCmtRsp> postCmt(@WupReq("tReq") PostCmtReq req);

    /**
     * Replies counterpart of cmtsByNewest; replysByTieCmt at 421 is a separate path with different
     * types.
     */
    @WupRsp(classes = ReplyListRsp.class, keys = "tRsp")
    NSCall<ReplyListRsp> replysByNewest(@WupReq("tReq") ReplysReq req);

    /**
     * Returns PostReplyRsp; deletion of a reply is deleteReply at 370.
     */
    @WupRsp(classes = PostReplyRsp.class, keys = "tRsp")
    NSCall<PostReplyRsp> postReply(@WupReq("tReq") PostReplyReq req);

    /**
     * login, fastLogin, logoff, logout, getLoginedUser and every profile update below all send
     * UserReq. The type alone therefore does not show which fields a given call uses.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> login(@WupReq("tReq") UserReq loginReq);

    /**
     * Same UserReq in and UserRsp out as login; only the method chosen differs.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> fastLogin(@WupReq("tReq") UserReq req);

    /**
     * Identical signature to logout apart from the name, so swapping the two still compiles.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> logoff(@WupReq("tReq") UserReq logoffReq);

    /**
     * Like logoff, returns only BaseRsp, not the UserRsp that login returns.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> logout(@WupReq("tReq") UserReq logoutReq);

    /**
     * Single-comment read into CmtRsp; the newest-first list is cmtsByNewest.
     */
    @WupRsp(classes = CmtRsp.class, keys = "tRsp")
    NSCall<CmtRsp> getComment(@WupReq("tReq") GetCommentReq req);

    /**
     * The first of the profile updates that each take UserReq and return UserRsp. The others are
     * updateSignature, updateFace, updateProvince, updateBirthDay, updateAge, updateSex and
     * updatePhoneNumber.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateNickName(@WupReq("tReq") UserReq req);

    /**
     * Shares UserLightReq with light at 652, but returns only BaseRsp where light returns
     * UserLightRsp.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> cancelLight(@WupReq("tReq") UserLightReq req);

    /**
     * One SearchReq and SearchRsp pair; no other method here reuses them.
     */
    @WupRsp(classes = SearchRsp.class, keys = "tRsp")
    NSCall<SearchRsp> search(@WupReq("tReq") SearchReq req);

    /**
     * Related reads are getExchangeOptions at 433 and getAssets at 487, each with its own response
     * type.
     */
    @WupRsp(classes = ExchangeAssetsRsp.class, keys = "tRsp")
    NSCall<ExchangeAssetsRsp> exchangeAssets(@WupReq("tReq") ExchangeAssetsReq req);

    /**
     * Returns UserHomePageRsp; follow counts come from the separate getFollowCount.
     */
    @WupRsp(classes = UserHomePageRsp.class, keys = "tRsp")
    NSCall<UserHomePageRsp> getUserHomePage(@WupReq("tReq") UserHomePageReq req);

    /**
     * Returns BaseRsp only; the reply list must be reread through replysByNewest to reflect the
     * change.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> deleteReply(@WupReq("tReq") DeleteReplyReq req);

    /**
     * Comment deletion. delTieCmt at 709 is a separate call with DelTieCmtReq.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> deleteComment(@WupReq("tReq") DeleteCommentReq req);

    /**
     * Pairs with tiePostVerify at 394; any verify-before-post order is kept by callers.
     */
    @WupRsp(classes = PostTieRsp.class, keys = "tRsp")
    NSCall<PostTieRsp> postTie(@WupReq("tReq") PostTieReq req);

    /**
     * Single read; the list reads are getTiesByUserId, getTiesByTopic and getTiesByStatus.
     */
    @WupRsp(classes = GetTieRsp.class, keys = "tRsp")
    NSCall<GetTieRsp> getTie(@WupReq("tReq") GetTieReq req);

    /**
     * One of three list reads whose requests and responses are all distinct types.
     */
    @WupRsp(classes = GetTiesByUserIdRsp.class, keys = "tRsp")
    NSCall<GetTiesByUserIdRsp> getTiesByUserId(@WupReq("tReq") GetTiesByUserIdReq req);

    /**
     * Edits use TieEditReq and TieEditRsp rather than reusing postTie's types.
     */
    @WupRsp(classes = TieEditRsp.class, keys = "tRsp")
    NSCall<TieEditRsp> tieEdit(@WupReq("tReq") TieEditReq req);

    /**
     * Pairs with postZoneVerify at 391. saveZoneInfo at 658 is a separate write with its own
     * types.
     */
    @WupRsp(classes = PostZoneRsp.class, keys = "tRsp")
    NSCall<PostZoneRsp> postZone(@WupReq("tReq") PostZoneReq req);

    /**
     * Verify step for postZone, declared independently of it.
     */
    @WupRsp(classes = PostZoneVerifyRsp.class, keys = "tRsp")
    NSCall<PostZoneVerifyRsp> postZoneVerify(@WupReq("tReq") PostZoneVerifyReq req);

    /**
     * Verify step for postTie, declared independently of it.
     */
    @WupRsp(classes = TiePostVerifyRsp.class, keys = "tRsp")
    NSCall<TiePostVerifyRsp> tiePostVerify(@WupReq("tReq") TiePostVerifyReq req);

    /**
     * Categories are fetched first in type terms: getGoodsListByCategory needs a request of its
     * own type to list one category.
     */
    @WupRsp(classes = GetGoodsCategorysRsp.class, keys = "tRsp")
    NSCall<GetGoodsCategorysRsp> getGoodsCategorys(@WupReq("tReq") GetGoodsCategorysReq req);

    /**
     * Shares GetGoodsListRsp with getGoodsListByCategory, so both lists decode the same way.
     */
    @WupRsp(classes = GetGoodsListRsp.class, keys = "tRsp")
    NSCall<GetGoodsListRsp> getRecomGoodsList(@WupReq("tReq") GetRecomGoodsListReq req);

    /**
     * Same response class as getRecomGoodsList; only the request type differs.
     */
    @WupRsp(classes = GetGoodsListRsp.class, keys = "tRsp")
    NSCall<GetGoodsListRsp> getGoodsListByCategory(@WupReq("tReq") GetGoodsListByCategoryReq req);

    /**
     * Single-item detail read, separate from the two list calls above.
     */
    @WupRsp(classes = GetGoodsInfoRsp.class, keys = "tRsp")
    NSCall<GetGoodsInfoRsp> getGoodsInfo(@WupReq("tReq") GetGoodsInfoReq req);

    /**
     * Counterpart of getTrendsByTopic at 496, with separate types.
     */
    @WupRsp(classes = GetTiesByTopicRsp.class, keys = "tRsp")
    NSCall<GetTiesByTopicRsp> getTiesByTopic(@WupReq("tReq") GetTiesByTopicReq req);

    /**
     * Verify step for postTieCmt below; the interface does not link the two.
     */
    @WupRsp(classes = TieCmtPostVerifyRsp.class, keys = "tRsp")
    NSCall<TieCmtPostVerifyRsp> tieCmtPostVerify(@WupReq("tReq") TieCmtPostVerifyReq req);

    /**
     * Returns PostTieCmtRsp; deletion is delTieCmt at 709.
     */
    @WupRsp(classes = PostTieCmtRsp.class, keys = "tRsp")
    NSCall<PostTieCmtRsp> postTieCmt(@WupReq("tReq") PostTieCmtReq req);

    /**
     * List read keyed by its GetTieCmtsByTieIdReq; a single entry comes from getTieCmt at 601.
     */
    @WupRsp(classes = GetTieCmtsByTieIdRsp.class, keys = "tRsp")
    NSCall<GetTieCmtsByTieIdRsp> getTieCmtsByTieId(@WupReq("tReq") GetTieCmtsByTieIdReq req);

    /**
     * Reply list for a TieCmt, not interchangeable with replysByNewest because both its types
     * differ.
     */
    @WupRsp(classes = ReplysByTieCmtRsp.class, keys = "tRsp")
    NSCall<ReplysByTieCmtRsp> replysByTieCmt(@WupReq("tReq") ReplysByTieCmtReq req);

    /**
     * Uses the same UserReq and UserRsp pair as the other profile updates.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateSignature(@WupReq("tReq") UserReq req);

    /**
     * Same UserReq and UserRsp pair as the other profile updates.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateFace(@WupReq("tReq") UserReq req);

    /**
     * Has its own preverify types and is unrelated by signature to exchangeAssets.
     */
    @WupRsp(classes = RechargePreverifyRsp.class, keys = "tRsp")
    NSCall<RechargePreverifyRsp> rechargePreverify(@WupReq("tReq") RechargePreverifyReq req);

    /**
     * Reads the options used with exchangeAssets at 364.
     */
    @WupRsp(classes = GetExchangeOptionsRsp.class, keys = "tRsp")
    NSCall<GetExchangeOptionsRsp> getExchangeOptions(@WupReq("tReq") GetExchangeOptionsReq req);

    /**
     * UserReq in, UserRsp out, like the other profile updates.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateProvince(@WupReq("tReq") UserReq req);

    /**
     * UserReq in, UserRsp out, like the other profile updates.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateBirthDay(@WupReq("tReq") UserReq req);

    /**
     * UserReq in, UserRsp out, like the other profile updates.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateAge(@WupReq("tReq") UserReq req);

    /**
     * UserReq in, UserRsp out, like the other profile updates.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updateSex(@WupReq("tReq") UserReq req);

    /**
     * Signature identical to validatePhoneNumber below; which one runs depends only on the method
     * name.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> updatePhoneNumber(@WupReq("tReq") UserReq req);

    /**
     * Same UserReq in and UserRsp out as updatePhoneNumber.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> validatePhoneNumber(@WupReq("tReq") UserReq req);

    /**
     * Returns PostUserTrendsRsp; removal is delUserTrends at 460.
     */
    @WupRsp(classes = PostUserTrendsRsp.class, keys = "tRsp")
    NSCall<PostUserTrendsRsp> postUserTrends(@WupReq("tReq") PostUserTrendsReq req);

    /**
     * Returns only BaseRsp, so skin data must be reread, for example through getSkinsByOcId.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> convertSkin(@WupReq("tReq") ConvertSkinReq req);

    /**
     * Deletion counterpart of postUserTrends, returning BaseRsp.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delUserTrends(@WupReq("tReq") DelUserTrendsReq req);

    /**
     * Takes AdpotTieCmtReq, spelled as it stands, and returns BaseRsp.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> adpotTieCmt(@WupReq("tReq") AdpotTieCmtReq req);

    /**
     * Inverse of addFollow below; both return BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> cancelFollow(@WupReq("tReq") CancelFollowReq req);

    /**
     * Returns BaseRsp, so current counts must be fetched with getFollowCount.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> addFollow(@WupReq("tReq") AddFollowReq req);

    /**
     * Follow list; the fans list and the counts are separate calls with their own types.
     */
    @WupRsp(classes = GetFollowListRsp.class, keys = "tRsp")
    NSCall<GetFollowListRsp> getFollowList(@WupReq("tReq") GetFollowListReq req);

    /**
     * Mirrors getFollowList with GetFansListReq and GetFansListRsp.
     */
    @WupRsp(classes = GetFansListRsp.class, keys = "tRsp")
    NSCall<GetFansListRsp> getFansList(@WupReq("tReq") GetFansListReq req);

    /**
     * Counts only; the lists come from getFollowList and getFansList.
     */
    @WupRsp(classes = GetFollowCountRsp.class, keys = "tRsp")
    NSCall<GetFollowCountRsp> getFollowCount(@WupReq("tReq") GetFollowCountReq req);

    /**
     * AliyunStsReq in, AliyunStsRsp out; no other method here shares these types.
     */
    @WupRsp(classes = AliyunStsRsp.class, keys = "tRsp")
    NSCall<AliyunStsRsp> aliyunSts(@WupReq("tReq") AliyunStsReq req);

    /**
     * Third list read beside getTiesByUserId and getTiesByTopic.
     */
    @WupRsp(classes = GetTiesByStatusRsp.class, keys = "tRsp")
    NSCall<GetTiesByStatusRsp> getTiesByStatus(@WupReq("tReq") GetTiesByStatusReq req);

    /**
     * Read paired with getItemsByAssetsType at 505 and exchangeAssets at 364.
     */
    @WupRsp(classes = GetAssetsRsp.class, keys = "tRsp")
    NSCall<GetAssetsRsp> getAssets(@WupReq("tReq") GetAssetsReq req);

    /**
     * Returns GetDailyRecommendRsp; unrelated by type to the zone recommendation calls.
     */
    @WupRsp(classes = GetDailyRecommendRsp.class, keys = "tRsp")
    NSCall<GetDailyRecommendRsp> getDailyRecommend(@WupReq("tReq") GetDailyRecommendReq req);

    /**
     * One of several trend reads, each with its own response class.
     */
    @WupRsp(classes = GetTrendsByFollowsRsp.class, keys = "tRsp")
    NSCall<GetTrendsByFollowsRsp> getTrendsByFollows(@WupReq("tReq") GetTrendsByFollowsReq req);

    /**
     * Trends counterpart of getTiesByTopic.
     */
    @WupRsp(classes = GetTrendsByTopicRsp.class, keys = "tRsp")
    NSCall<GetTrendsByTopicRsp> getTrendsByTopic(@WupReq("tReq") GetTrendsByTopicReq req);

    /**
     * Unread summary for trends; getTrendInfo below returns the detail.
     */
    @WupRsp(classes = GetTrendUnReadInfoRsp.class, keys = "tRsp")
    NSCall<GetTrendUnReadInfoRsp> getTrendUnReadInfo(@WupReq("tReq") GetTrendUnReadInfoReq req);

    /**
     * Detail read that follows no fixed order with getTrendUnReadInfo.
     */
    @WupRsp(classes = GetTrendInfoRsp.class, keys = "tRsp")
    NSCall<GetTrendInfoRsp> getTrendInfo(@WupReq("tReq") GetTrendInfoReq req);

    /**
     * Item list filtered by asset type through its request class.
     */
    @WupRsp(classes = GetItemsByAssetsTypeRsp.class, keys = "tRsp")
    NSCall<GetItemsByAssetsTypeRsp> getItemsByAssetsType(@WupReq("tReq") GetItemsByAssetsTypeReq req);

    /**
     * Report call returning BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> reportLinkSta(@WupReq("tReq") ReportLinkStaReq req);

    /**
     * Returns SaveAttachInfoRsp rather than BaseRsp.
     */
    @WupRsp(classes = SaveAttachInfoRsp.class, keys = "tRsp")
    NSCall<SaveAttachInfoRsp> saveAttachInfo(@WupReq("tReq") SaveAttachInfoReq req);

    /**
     * Returns only BaseRsp.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> updateOCImg(@WupReq("tReq") UpdateOCImgReq req);

    /**
     * User-side mirror of getOCNonSysMsgList; it shares UserMsgListReq and UserMsgListRsp with
     * getUserSysMsgList.
     */
    @WupRsp(classes = UserMsgListRsp.class, keys = "tRsp")
    NSCall<UserMsgListRsp> getUserNonSysMsgList(@WupReq("tReq") UserMsgListReq req);

    /**
     * Same types as getUserNonSysMsgList; only the method chosen selects the list.
     */
    @WupRsp(classes = UserMsgListRsp.class, keys = "tRsp")
    NSCall<UserMsgListRsp> getUserSysMsgList(@WupReq("tReq") UserMsgListReq req);

    /**
     * User-side mirror of getOCMsgUnRead.
     */
    @WupRsp(classes = UserMsgUnReadRsp.class, keys = "tRsp")
    NSCall<UserMsgUnReadRsp> getUserMsgUnRead(@WupReq("tReq") UserMsgUnReadReq req);

    /**
     * Returns BaseRsp with no new unread count.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> markReadUserMsg(@WupReq("tReq") UserMsgMarkReadReq req);

    /**
     * User-side mirror of delOCMsg.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delUserMsg(@WupReq("tReq") DelUserMsgReq req);

    /**
     * getUserTrends and getUserTrendsAll share both request and response types, and only the
     * method name separates them.
     */
    @WupRsp(classes = GetUserTrendsRsp.class, keys = "tRsp")
    NSCall<GetUserTrendsRsp> getUserTrends(@WupReq("tReq") GetUserTrendsReq req);

    /**
     * Same signature as getUserTrends.
     */
    @WupRsp(classes = GetUserTrendsRsp.class, keys = "tRsp")
    NSCall<GetUserTrendsRsp> getUserTrendsAll(@WupReq("tReq") GetUserTrendsReq req);

    /**
     * Decodes into the same GetUserTrendsRsp as the two calls above but takes
     * GetUserChoiceTrendsReq.
     */
    @WupRsp(classes = GetUserTrendsRsp.class, keys = "tRsp")
    NSCall<GetUserTrendsRsp> getUserTrendsAllChoice(@WupReq("tReq") GetUserChoiceTrendsReq req);

    /**
     * List read; a single entry comes from getStory at 553.
     */
    @WupRsp(classes = GetStorysRsp.class, keys = "tRsp")
    NSCall<GetStorysRsp> getStorys(@WupReq("tReq") GetStorysReq req);

    /**
     * Pairs with storyPostVerify at 556, which is declared independently.
     */
    @WupRsp(classes = PostStoryRsp.class, keys = "tRsp")
    NSCall<PostStoryRsp> postStory(@WupReq("tReq") PostStoryReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> updateStory(@WupReq("tReq") UpdateStoryReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delStory(@WupReq("tReq") DelStoryReq req);

    /**
     * Single-entry read into GetStoryRsp.
     */
    @WupRsp(classes = GetStoryRsp.class, keys = "tRsp")
    NSCall<GetStoryRsp> getStory(@WupReq("tReq") GetStoryReq req);

    /**
     * Verify step for postStory.
     */
    @WupRsp(classes = StoryPostVerifyRsp.class, keys = "tRsp")
    NSCall<StoryPostVerifyRsp> storyPostVerify(@WupReq("tReq") StoryPostVerifyReq req);

    /**
     * The response class is named GetOrganicCharacterByUserIdRsp in the singular, unlike the
     * request; trace results under that name.
     */
    @WupRsp(classes = GetOrganicCharacterByUserIdRsp.class, keys = "tRsp")
    NSCall<GetOrganicCharacterByUserIdRsp> getOrganicCharactersByUserId(@WupReq("tReq") GetOrganicCharactersByUserIdReq req);

    /**
     * Returns PostOrganicCharacterRsp; the other writes on this type return BaseRsp.
     */
    @WupRsp(classes = PostOrganicCharacterRsp.class, keys = "tRsp")
    NSCall<PostOrganicCharacterRsp> postOrganicCharacter(@WupReq("tReq") PostOrganicCharacterReq req);

    /**
     * Template list; getTemplateInfo below reads one template.
     */
    @WupRsp(classes = GetStoryTemplatesRsp.class, keys = "tRsp")
    NSCall<GetStoryTemplatesRsp> getStoryTemplates(@WupReq("tReq") GetStoryTemplatesReq req);

    /**
     * Detail read with its own request and response types.
     */
    @WupRsp(classes = GetTemplateInfoRsp.class, keys = "tRsp")
    NSCall<GetTemplateInfoRsp> getTemplateInfo(@WupReq("tReq") GetTemplateInfoReq req);

    /**
     * Single read, distinct from getOrganicCharactersByUserId.
     */
    @WupRsp(classes = GetOrganicCharacterRsp.class, keys = "tRsp")
    NSCall<GetOrganicCharacterRsp> getOrganicCharacter(@WupReq("tReq") GetOrganicCharacterReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> updateOrganicCharacter(@WupReq("tReq") UpdateOrganicCharacterReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> deleteOrganicCharacter(@WupReq("tReq") DeleteOrganicCharacterReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> adoptOrganicCharacter(@WupReq("tReq") AdoptOrganicCharacterReq req);

    /**
     * List read; getArchiveCard at 598 reads one card.
     */
    @WupRsp(classes = GetArchiveCardsRsp.class, keys = "tRsp")
    NSCall<GetArchiveCardsRsp> getArchiveCards(@WupReq("tReq") GetArchiveCardsReq req);

    /**
     * Pairs with archiveCardPostVerify at 595.
     */
    @WupRsp(classes = PostArchiveCardRsp.class, keys = "tRsp")
    NSCall<PostArchiveCardRsp> postArchiveCard(@WupReq("tReq") PostArchiveCardReq req);

    /**
     * The response class is spelled UpdatetArchiveCardRsp; trace the result under that exact name.
     */
    @WupRsp(classes = UpdatetArchiveCardRsp.class, keys = "tRsp")
    NSCall<UpdatetArchiveCardRsp> updateArchiveCard(@WupReq("tReq") UpdateArchiveCardReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delArchiveCard(@WupReq("tReq") DelArchiveCardReq req);

    /**
     * Verify step for postArchiveCard.
     */
    @WupRsp(classes = ArchiveCardPostVerifyRsp.class, keys = "tRsp")
    NSCall<ArchiveCardPostVerifyRsp> archiveCardPostVerify(@WupReq("tReq") ArchiveCardPostVerifyReq req);

    /**
     * Single-card read.
     */
    @WupRsp(classes = GetArchiveCardRsp.class, keys = "tRsp")
    NSCall<GetArchiveCardRsp> getArchiveCard(@WupReq("tReq") GetArchiveCardReq req);

    /**
     * Single read; the list is getTieCmtsByTieId.
     */
    @WupRsp(classes = GetTieCmtRsp.class, keys = "tRsp")
    NSCall<GetTieCmtRsp> getTieCmt(@WupReq("tReq") GetTieCmtReq req);

    /**
     * Skin list; getSkin at 685 reads one skin.
     */
    @WupRsp(classes = GetSkinsByOcIdRsp.class, keys = "tRsp")
    NSCall<GetSkinsByOcIdRsp> getSkinsByOcId(@WupReq("tReq") GetSkinsByOcIdReq req);

    /**
     * Skill list, related by name to skillAttack and getAttackEstimate.
     */
    @WupRsp(classes = GetSkillsRsp.class, keys = "tRsp")
    NSCall<GetSkillsRsp> getSkills(@WupReq("tReq") GetSkillsReq req);

    /**
     * Returns SkillAttackRsp; getAttackEstimate at 700 is a separate read.
     */
    @WupRsp(classes = SkillAttackRsp.class, keys = "tRsp")
    NSCall<SkillAttackRsp> skillAttack(@WupReq("tReq") SkillAttackReq req);

    /**
     * Returns GetIdentitysByOrderRsp.
     */
    @WupRsp(classes = GetIdentitysByOrderRsp.class, keys = "tRsp")
    NSCall<GetIdentitysByOrderRsp> getIdentitysByOrder(@WupReq("tReq") GetIdentitysByOrderReq req);

    /**
     * Read counterpart of postZoneGameSetting below.
     */
    @WupRsp(classes = GetZoneGameSettingRsp.class, keys = "tRsp")
    NSCall<GetZoneGameSettingRsp> getZoneGameSetting(@WupReq("tReq") GetZoneGameSettingReq req);

    /**
     * Write with its own response class; zoneGameSwitch at 649 returns BaseRsp.
     */
    @WupRsp(classes = PostZoneGameSettingRsp.class, keys = "tRsp")
    NSCall<PostZoneGameSettingRsp> postZoneGameSetting(@WupReq("tReq") PostZoneGameSettingReq req);

    /**
     * getArchives and getArchivesByOC use distinct request and response types.
     */
    @WupRsp(classes = GetArchivesRsp.class, keys = "tRsp")
    NSCall<GetArchivesRsp> getArchives(@WupReq("tReq") GetArchivesReq req);

    /**
     * Paired with updateArchivesByOC at 664.
     */
    @WupRsp(classes = GetArchivesByOCRsp.class, keys = "tRsp")
    NSCall<GetArchivesByOCRsp> getArchivesByOC(@WupReq("tReq") GetArchivesByOCReq req);

    /**
     * Returns MiniProgramQRCodeRsp.
     */
    @WupRsp(classes = MiniProgramQRCodeRsp.class, keys = "tRsp")
    NSCall<MiniProgramQRCodeRsp> getMiniProgramQRCode(@WupReq("tReq") MiniProgramQRCodeReq req);

    /**
     * One of the zone list reads, each with its own response type.
     */
    @WupRsp(classes = GetMyZoneListRsp.class, keys = "tRsp")
    NSCall<GetMyZoneListRsp> getMyZoneList(@WupReq("tReq") GetMyZoneListReq req);

    /**
     * Takes only a BaseReq, like fetchMeetGift below.
     */
    @WupRsp(classes = EnableFetchMeetGiftRsp.class, keys = "tRsp")
    NSCall<EnableFetchMeetGiftRsp> enableFetchMeetGift(@WupReq("tReq") BaseReq req);

    /**
     * Same BaseReq input as enableFetchMeetGift.
     */
    @WupRsp(classes = FetchMeetGiftRsp.class, keys = "tRsp")
    NSCall<FetchMeetGiftRsp> fetchMeetGift(@WupReq("tReq") BaseReq req);

    /**
     * The request class is spelled GeRankingZoneListReq while the response is
     * GetRankingZoneListRsp.
     */
    @WupRsp(classes = GetRankingZoneListRsp.class, keys = "tRsp")
    NSCall<GetRankingZoneListRsp> getRankingZoneList(@WupReq("tReq") GeRankingZoneListReq req);

    /**
     * Zone list read into GetRandomZoneListRsp.
     */
    @WupRsp(classes = GetRandomZoneListRsp.class, keys = "tRsp")
    NSCall<GetRandomZoneListRsp> getRandomZoneList(@WupReq("tReq") GetRandomZoneListReq req);

    /**
     * Zone list read into GetRecomZoneListRsp.
     */
    @WupRsp(classes = GetRecomZoneListRsp.class, keys = "tRsp")
    NSCall<GetRecomZoneListRsp> getRecomZoneList(@WupReq("tReq") GetRecomZoneListReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> zoneGameSwitch(@WupReq("tReq") ZoneGameSwitchReq req);

    /**
     * Counterpart of cancelLight and the only one of the two returning data.
     */
    @WupRsp(classes = UserLightRsp.class, keys = "tRsp")
    NSCall<UserLightRsp> light(@WupReq("tReq") UserLightReq req);

    /**
     * Zone list read into GetApproveZoneListRsp.
     */
    @WupRsp(classes = GetApproveZoneListRsp.class, keys = "tRsp")
    NSCall<GetApproveZoneListRsp> getApproveZoneList(@WupReq("tReq") GetApproveZoneListReq req);

    /**
     * Separate from postZone; each uses its own types.
     */
    @WupRsp(classes = SaveZoneInfoRsp.class, keys = "tRsp")
    NSCall<SaveZoneInfoRsp> saveZoneInfo(@WupReq("tReq") SaveZoneInfoReq req);

    /**
     * Returns CheckTodayTaskRsp.
     */
    @WupRsp(classes = CheckTodayTaskRsp.class, keys = "tRsp")
    NSCall<CheckTodayTaskRsp> checkTodayTask(@WupReq("tReq") CheckTodayTaskReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> updateArchivesByOC(@WupReq("tReq") UpdateArchivesByOCReq req);

    /**
     * Returns DoLotteryRsp.
     */
    @WupRsp(classes = DoLotteryRsp.class, keys = "tRsp")
    NSCall<DoLotteryRsp> doLottery(@WupReq("tReq") DoLotteryReq req);

    /**
     * Batch form of the light state, returning BatchCheckLightRsp.
     */
    @WupRsp(classes = BatchCheckLightRsp.class, keys = "tRsp")
    NSCall<BatchCheckLightRsp> batchCheckLight(@WupReq("tReq") BatchCheckLightReq req);

    /**
     * Batch form of follow state, returning BatchCheckFollowedRsp.
     */
    @WupRsp(classes = BatchCheckFollowedRsp.class, keys = "tRsp")
    NSCall<BatchCheckFollowedRsp> batchCheckFollowed(@WupReq("tReq") BatchCheckFollowedReq req);

    /**
     * Shares UserReq and UserRsp with login.
     */
    @WupRsp(classes = UserRsp.class, keys = "tRsp")
    NSCall<UserRsp> getLoginedUser(@WupReq("tReq") UserReq userReq);

    /**
     * Returns EasyBuyGoodsRsp.
     */
    @WupRsp(classes = EasyBuyGoodsRsp.class, keys = "tRsp")
    NSCall<EasyBuyGoodsRsp> easyBuyGoods(@WupReq("tReq") EasyBuyGoodsReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> reportGiftOper(@WupReq("tReq") ReportGiftOperReq req);

    /**
     * Single-skin read.
     */
    @WupRsp(classes = GetSkinRsp.class, keys = "tRsp")
    NSCall<GetSkinRsp> getSkin(@WupReq("tReq") GetSkinReq req);

    /**
     * Returns PostSkinRsp.
     */
    @WupRsp(classes = PostSkinRsp.class, keys = "tRsp")
    NSCall<PostSkinRsp> postSkin(@WupReq("tReq") PostSkinReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> deleteSkin(@WupReq("tReq") DeleteSkinReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> setSkinAsMain(@WupReq("tReq") SetSkinAsMainReq req);

    /**
     * Returns GetAchievementsRsp.
     */
    @WupRsp(classes = GetAchievementsRsp.class, keys = "tRsp")
    NSCall<GetAchievementsRsp> getAchievements(@WupReq("tReq") GetAchievementsReq req);

    /**
     * Read counterpart of skillAttack.
     */
    @WupRsp(classes = GetAttackEstimateRsp.class, keys = "tRsp")
    NSCall<GetAttackEstimateRsp> getAttackEstimate(@WupReq("tReq") GetAttackEstimateReq req);

    /**
     * AdsReq in, AdsRsp out.
     */
    @WupRsp(classes = AdsRsp.class, keys = "tRsp")
    NSCall<AdsRsp> getAdsList(@WupReq("tReq") AdsReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delTie(@WupReq("tReq") DelTieReq req);

    /**
     * Returns BaseRsp only.
     */
    @WupRsp(classes = BaseRsp.class, keys = "tRsp")
    NSCall<BaseRsp> delTieCmt(@WupReq("tReq") DelTieCmtReq req);

    /**
     * The last method; it uses the same tReq and tRsp keys as every other method here.
     */
    @WupRsp(classes = GetWatermarkTemplatesRsp.class, keys = "tRsp")
    NSCall<GetWatermarkTemplatesRsp> getWatermarkTemplates(@WupReq("tReq") GetWatermarkTemplatesReq req);

}
