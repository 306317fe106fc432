// Stand-in for the app's server (not served): the answers about people, from what the Store keeps: accounts and their tokens, follows between OCs, the messages the other areas make, reports and feedback.
package com.synolix.standin;

import com.dallevex.mtp.feedback.jce.SendFeedbackReq;
import com.duowan.oclive.AddFollowReq;
import com.duowan.oclive.BatchCheckFollowedReq;
import com.duowan.oclive.BatchCheckFollowedRsp;
import com.duowan.oclive.CancelFollowReq;
import com.duowan.oclive.FollowInfo;
import com.duowan.oclive.GetFansListReq;
import com.duowan.oclive.GetFansListRsp;
import com.duowan.oclive.GetFollowCountReq;
import com.duowan.oclive.GetFollowCountRsp;
import com.duowan.oclive.GetFollowListReq;
import com.duowan.oclive.GetFollowListRsp;
import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgInfoBase;
import com.duowan.oclive.OCMsgListReq;
import com.duowan.oclive.OCMsgListRsp;
import com.duowan.oclive.OCMsgUnReadRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.TafUser;
import com.duowan.oclive.UserMsgInfo;
import com.duowan.oclive.UserMsgInfoBase;
import com.duowan.oclive.UserMsgListReq;
import com.duowan.oclive.UserMsgListRsp;
import com.duowan.oclive.UserMsgUnReadRsp;
import com.duowan.oclive.UserReq;
import com.duowan.oclive.UserRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * login and fastLogin take the sign-in the request carries (its udb id and biz token): the same
 * sign-in is the same account (a user id issued at its first login), and each login issues a new
 * ocliveToken. A follow is a row of the follower OC (oc) and the followed one (parent). Listing
 * messages marks the listed ones read. System messages are the data file's notices: every account
 * and every OC gets its own copy of each the first time it is asked about (the file's first
 * listed first), unread until listed.
 */
final class AccountAnswers implements Store.Area {
    private final Store store;

    AccountAnswers(Store store) {
        this.store = store;
    }

    private TafUser account(long me) {
        for (TafUser u : store.accounts.values()) {
            if (u.userId == me) {
                return u;
            }
        }
        return null;
    }

    private ArrayList<FollowInfo> follows(List<Store.Row> rows, boolean followed, int pageIndex, int pageSize) {
        ArrayList<FollowInfo> out = new ArrayList<>();
        for (Store.Row r : Store.page(rows, pageIndex, pageSize)) {
            out.add(new FollowInfo(store.oc(followed ? r.parent : r.oc), r.time));
        }
        return out;
    }

    /** The page of messages, marked read from now on. */
    private <T> ArrayList<T> read(List<Store.Row> rows, int pageIndex, int pageSize) {
        List<Store.Row> page = Store.page(rows, pageIndex, pageSize);
        for (Store.Row r : page) {
            r.state = 1;
        }
        return Store.infos(page);
    }

    /** Gives the user (oc 0, kind "usys") or the user's OC ("ocsys") the notices, once. */
    private void giveNotices(long user, long oc) {
        String kind = oc == 0 ? "usys" : "ocsys";
        if (user == 0 || store.count(kind, m -> m.user == user && m.oc == oc) > 0) {
            return;
        }
        for (int i = store.data.notices.size() - 1; i >= 0; i--) {
            UserMsgInfoBase notice = store.data.notices.get(i);
            if (oc == 0) {
                UserMsgInfo m = new UserMsgInfo();
                m.msg = new UserMsgInfoBase();
                StandInServer.copySharedFields(notice, m.msg);
                m.msg.receiveUserId = user;
                m.msg.sendTime = System.currentTimeMillis();
                m.msg.id = store.add(kind, user, 0, 0, m).id;
            } else {
                OCMsgInfo m = new OCMsgInfo();
                m.msg = new OCMsgInfoBase();
                StandInServer.copySharedFields(notice, m.msg);
                m.msg.receiveOcId = oc;
                m.msg.receiveUserId = user;
                m.msg.sendTime = System.currentTimeMillis();
                m.msg.id = store.add(kind, user, oc, 0, m).id;
            }
        }
    }

    @Override
    public boolean answer(String fn, Object req, Object rsp, long me) {
        switch (fn) {
            case "login":
            case "fastLogin": {
                UserReq r = (UserReq) req;
                if (r.baseReq == null || r.baseReq.udbId == 0 || r.baseReq.bizToken.isEmpty()) {
                    return Store.fail(rsp, Store.NOT_LOGGED_IN, "no sign-in");
                }
                TafUser u = store.accounts.get(r.baseReq.udbId);
                if (u == null) {
                    u = new TafUser();
                    StandInServer.copySharedFields(r, u);
                    u.userId = store.newId();
                    u.id = u.userId;
                    u.userNo = u.userId;
                    u.udbId = r.baseReq.udbId;
                    u.createTime = System.currentTimeMillis();
                    StandInServer.fillDefaults(u, 0);
                    if (u.nickName.isEmpty()) {
                        // a sign-in without a name (a phone's) is named from the account's id
                        u.nickName = "用户" + u.userId;
                    }
                    store.accounts.put(u.udbId, u);
                }
                u.lastLoginTime = System.currentTimeMillis();
                String token = store.randomHex(16);
                store.tokens.put(token, u);
                ((UserRsp) rsp).data.tUser = u;
                ((UserRsp) rsp).data.ocliveToken = token;
                return true;
            }
            case "logout":
                store.tokens.remove(((UserReq) req).baseReq.ocliveToken);
                return true;
            case "logoff":
                for (Store.Row oc : store.rows("oc", r -> r.user == me)) {
                    store.dropOc(oc.id);
                }
                store.tokens.values().removeIf(u -> u.userId == me);
                store.accounts.values().removeIf(u -> u.userId == me);
                store.dropUser(me);
                return true;
            case "updateNickName":
            case "updateFace": {
                TafUser u = account(me);
                UserReq r = (UserReq) req;
                if (fn.equals("updateNickName")) {
                    u.nickName = r.nickName;
                } else {
                    u.faceUrl = r.faceUrl;
                }
                ((UserRsp) rsp).data.tUser = u;
                return true;
            }
            case "addFollow": {
                AddFollowReq r = (AddFollowReq) req;
                if (!store.ownsOc(r.ocId, me) || store.oc(r.beOCId) == null) {
                    return Store.notFound(rsp);
                }
                if (store.count("follow", f -> f.oc == r.ocId && f.parent == r.beOCId) == 0) {
                    store.add("follow", me, r.ocId, r.beOCId, new FollowInfo());
                    store.ocMessage(r.ocId, r.beOCId, 0, r.ocId, 0, 0, "关注了你");
                }
                return true;
            }
            case "cancelFollow": {
                CancelFollowReq r = (CancelFollowReq) req;
                store.drop("follow", f -> f.user == me && f.oc == r.ocId && f.parent == r.beOCId);
                return true;
            }
            case "getFollowList": {
                GetFollowListReq r = (GetFollowListReq) req;
                ((GetFollowListRsp) rsp).list = follows(store.rows("follow", f -> f.oc == r.ocId), true, r.pageIndex, r.pageSize);
                return true;
            }
            case "getFansList": {
                GetFansListReq r = (GetFansListReq) req;
                ((GetFansListRsp) rsp).list = follows(store.rows("follow", f -> f.parent == r.ocId), false, r.pageIndex, r.pageSize);
                return true;
            }
            case "getFollowCount": {
                long ocId = ((GetFollowCountReq) req).ocId;
                ((GetFollowCountRsp) rsp).followedCount = store.count("follow", f -> f.oc == ocId);
                ((GetFollowCountRsp) rsp).fansCount = store.count("follow", f -> f.parent == ocId);
                return true;
            }
            case "batchCheckFollowed": {
                BatchCheckFollowedReq r = (BatchCheckFollowedReq) req;
                ArrayList<Long> out = new ArrayList<>();
                for (Long id : r.checkOCIdList) {
                    if (store.count("follow", f -> f.oc == r.ocId && f.parent == id) > 0) {
                        out.add(id);
                    }
                }
                ((BatchCheckFollowedRsp) rsp).followedOCIdList = out;
                return true;
            }
            case "getOCNonSysMsgList": {
                OCMsgListReq r = (OCMsgListReq) req;
                ((OCMsgListRsp) rsp).msgList = read(store.rows("ocmsg", m -> m.oc == r.ocId), r.pageIndex, r.pageSize);
                return true;
            }
            case "getOCSysMsgList": {
                OCMsgListReq r = (OCMsgListReq) req;
                OrganicCharacterInfo oc = store.oc(r.ocId);
                if (oc != null) {
                    giveNotices(oc.userId, oc.id);
                }
                // the first carries the count unread before this listing: the OC's system row's badge
                int unread = store.count("ocsys", m -> m.oc == r.ocId && m.state == 0);
                ArrayList<OCMsgInfo> list = read(store.rows("ocsys", m -> m.oc == r.ocId), r.pageIndex, r.pageSize);
                if (r.pageIndex <= 1 && !list.isEmpty()) {
                    list.get(0).msg.combineOcCount = unread;
                }
                ((OCMsgListRsp) rsp).msgList = list;
                return true;
            }
            case "getOCMsgUnRead":
                for (Store.Row oc : store.rows("oc", o -> o.user == me)) {
                    giveNotices(me, oc.id);
                }
                ((OCMsgUnReadRsp) rsp).nonSysUnreadCount = store.count("ocmsg", m -> m.user == me && m.state == 0);
                ((OCMsgUnReadRsp) rsp).sysUnreadCount = store.count("ocsys", m -> m.user == me && m.state == 0);
                return true;
            case "getUserNonSysMsgList": {
                UserMsgListReq r = (UserMsgListReq) req;
                ((UserMsgListRsp) rsp).msgList = read(store.rows("umsg", m -> m.user == me), r.pageIndex, r.pageSize);
                return true;
            }
            case "getUserSysMsgList": {
                UserMsgListReq r = (UserMsgListReq) req;
                giveNotices(me, 0);
                ((UserMsgListRsp) rsp).msgList = read(store.rows("usys", m -> m.user == me), r.pageIndex, r.pageSize);
                return true;
            }
            case "getUserMsgUnRead":
                giveNotices(me, 0);
                ((UserMsgUnReadRsp) rsp).nonSysUnreadCount = store.count("umsg", m -> m.user == me && m.state == 0);
                ((UserMsgUnReadRsp) rsp).sysUnreadCount = store.count("usys", m -> m.user == me && m.state == 0);
                return true;
            case "inform":
                store.add("report", me, 0, 0, req);
                return true;
            case "sendFeedback":
                store.add("feedback", ((SendFeedbackReq) req).lUid, 0, 0, req);
                return true;
            default:
                return false;
        }
    }
}
