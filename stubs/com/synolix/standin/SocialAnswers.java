// Stand-in for the app's server (not served): the answers about trends and posts, from what the Store keeps: trends with their comments, replies and lights, posts (ties) with their comments, and the messages these make for the owner of what they were made on.
package com.synolix.standin;

import com.duowan.oclive.BatchCheckLightReq;
import com.duowan.oclive.BatchCheckLightRsp;
import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.CmtListRsp;
import com.duowan.oclive.CmtsReq;
import com.duowan.oclive.DelTieCmtReq;
import com.duowan.oclive.DelTieReq;
import com.duowan.oclive.DelUserTrendsReq;
import com.duowan.oclive.DeleteCommentReq;
import com.duowan.oclive.DeleteReplyReq;
import com.duowan.oclive.GetTieCmtReq;
import com.duowan.oclive.GetTieCmtRsp;
import com.duowan.oclive.GetTieCmtsByTieIdReq;
import com.duowan.oclive.GetTieCmtsByTieIdRsp;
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
import com.duowan.oclive.GetTrendsByFollowsReq;
import com.duowan.oclive.GetTrendsByTopicReq;
import com.duowan.oclive.GetUserChoiceTrendsReq;
import com.duowan.oclive.GetUserTrendsReq;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.PostCmtReq;
import com.duowan.oclive.PostCmtRsp;
import com.duowan.oclive.PostReplyReq;
import com.duowan.oclive.PostReplyRsp;
import com.duowan.oclive.PostTieCmtReq;
import com.duowan.oclive.PostTieCmtRsp;
import com.duowan.oclive.PostTieReq;
import com.duowan.oclive.PostTieRsp;
import com.duowan.oclive.PostUserTrendsReq;
import com.duowan.oclive.PostUserTrendsRsp;
import com.duowan.oclive.ReplyInfo;
import com.duowan.oclive.ReplyListRsp;
import com.duowan.oclive.ReplysByTieCmtReq;
import com.duowan.oclive.ReplysByTieCmtRsp;
import com.duowan.oclive.ReplysReq;
import com.duowan.oclive.TieCmtInfo;
import com.duowan.oclive.TieInfo;
import com.duowan.oclive.TieTagInfo;
import com.duowan.oclive.TrendsTagInfo;
import com.duowan.oclive.UserLightReq;
import com.duowan.oclive.UserLightRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A trend (objectType 10, or 15 when posted in a world) is a row of its OC; its comments are rows
 * whose parent is the trend, replies rows whose parent is the comment, lights rows of the lighting
 * OC whose parent is the lit object. A trend posted in a world without "global" shows only in
 * that world's lists. Lists are newest first, paged by pageIndex and pageSize; the topics of a
 * trend or post are the data file's topics of the ids it was posted with.
 */
final class SocialAnswers implements Store.Area {
    private final Store store;

    SocialAnswers(Store store) {
        this.store = store;
    }

    /** A trend as answered: its lights and comments from the rows. */
    private ObjectContent trend(Store.Row row) {
        ObjectContent t = (ObjectContent) row.info;
        List<Store.Row> lights = store.rows("light", l -> l.parent == t.publishLogId);
        t.lightCount = lights.size();
        t.lightOcInfoList = new ArrayList<>();
        for (Store.Row l : lights) {
            t.lightOcInfoList.add(store.oc(l.oc));
        }
        t.cmtInfoList = store.list("cmt", c -> c.parent == t.publishLogId, 1, 0, false, this::comment);
        t.heat = t.lightCount + t.cmtInfoList.size();
        return t;
    }

    private CmtInfo comment(Store.Row row) {
        CmtInfo c = (CmtInfo) row.info;
        c.replyList = Store.infos(store.rows("reply", r -> r.parent == c.id));
        c.replyCounts = c.replyList.size();
        c.lightCounts = store.count("light", l -> l.parent == c.id);
        return c;
    }

    /** Answers one page of the trends that match as objList, and the last one's time as nextTime (sortType 2: oldest first). */
    private void trends(Object rsp, Predicate<Store.Row> match, int pageIndex, int pageSize, int sortType) {
        ArrayList<ObjectContent> page = store.list("trend", match, pageIndex, pageSize, sortType == 2, this::trend);
        Store.set(rsp, "objList", page);
        Store.set(rsp, "nextTime", page.isEmpty() ? 0 : page.get(page.size() - 1).publishTime);
    }

    /** Trends that show outside a world: those not posted in one, and those posted in one as global. */
    private static boolean open(Store.Row r) {
        return r.parent == 0 || r.state == 1;
    }

    private boolean followed(long ocId, long other) {
        return store.count("follow", f -> f.oc == ocId && f.parent == other) > 0;
    }

    private TieInfo tie(Store.Row row) {
        TieInfo t = (TieInfo) row.info;
        t.commentCount = store.count("tieCmt", c -> c.parent == t.id);
        return t;
    }

    private ArrayList<TieInfo> ties(Predicate<Store.Row> match, int pageIndex, int pageSize, int sortType) {
        return store.list("tie", match, pageIndex, pageSize, sortType == 2, this::tie);
    }

    private TieCmtInfo tieComment(Store.Row row) {
        TieCmtInfo c = (TieCmtInfo) row.info;
        List<Store.Row> replies = store.rows("tieCmt", r -> ((TieCmtInfo) r.info).rootCmtId == c.id);
        java.util.Collections.reverse(replies);
        c.replyList = Store.infos(replies);
        return c;
    }

    @Override
    public boolean answer(String fn, Object req, Object rsp, long me) {
        switch (fn) {
            case "postUserTrends": {
                PostUserTrendsReq r = (PostUserTrendsReq) req;
                if (!store.ownsOc(r.publisherId, me)) {
                    return Store.notFound(rsp);
                }
                ObjectContent t = new ObjectContent();
                t.ocInfo = store.oc(r.publisherId);
                t.content = r.content;
                t.imageList = Store.images(r.imageUrls);
                t.publishTime = System.currentTimeMillis();
                t.objectType = r.zoneId > 0 ? 15 : 10;
                t.type = r.type;
                t.copyrightProtect = r.copyrightProtect;
                t.tags = new ArrayList<>();
                for (TrendsTagInfo tag : store.data.trendTopics) {
                    if (r.topicIds != null && r.topicIds.contains(tag.id)) {
                        t.tags.add(tag);
                    }
                }
                store.worlds.placeInWorld(t, r.zoneId, r.publisherId);
                Store.Row row = store.add("trend", me, r.publisherId, r.zoneId, t);
                t.publishLogId = row.id;
                row.state = r.global;
                PostUserTrendsRsp out = (PostUserTrendsRsp) rsp;
                out.publishLogId = row.id;
                out.ocInfo = t.ocInfo;
                out.objectContent = trend(row);
                return true;
            }
            case "getUserTrends": {
                GetUserTrendsReq r = (GetUserTrendsReq) req;
                trends(rsp, t -> t.oc == r.ocId, r.pageIndex, r.pageSize, r.sortType);
                return true;
            }
            case "getUserTrendsAll": {
                // trendsType 1: the trends in worlds (one world, or those the OC is a member of)
                GetUserTrendsReq r = (GetUserTrendsReq) req;
                Predicate<Store.Row> match = r.trendsType != 1 ? SocialAnswers::open : r.zoneId > 0 ? t -> t.parent == r.zoneId
                        : t -> t.parent > 0 && store.count("member", m -> m.parent == t.parent && m.oc == r.ocId && m.state == 1) > 0;
                trends(rsp, match, r.pageIndex, r.pageSize, r.sortType);
                return true;
            }
            case "getUserTrendsAllChoice": {
                GetUserChoiceTrendsReq r = (GetUserChoiceTrendsReq) req;
                trends(rsp, SocialAnswers::open, r.pageIndex, r.pageSize, 1);
                return true;
            }
            case "getTrendsByFollows": {
                GetTrendsByFollowsReq r = (GetTrendsByFollowsReq) req;
                trends(rsp, t -> open(t) && followed(r.ocId, t.oc), r.pageIndex, r.pageSize, 1);
                return true;
            }
            case "getTrendsByTopic": {
                GetTrendsByTopicReq r = (GetTrendsByTopicReq) req;
                trends(rsp, t -> ((ObjectContent) t.info).tags.stream().anyMatch(tag -> tag.id == r.topicId), r.pageIndex, r.pageSize, r.sortType);
                return true;
            }
            case "getTrendUnReadInfo": {
                GetTrendUnReadInfoReq r = (GetTrendUnReadInfoReq) req;
                ((GetTrendUnReadInfoRsp) rsp).unReadTrend = store.count("trend", t -> open(t) && t.time > r.lastTime && followed(r.ocId, t.oc));
                return true;
            }
            case "getTrendInfo": {
                Store.Row row = store.row("trend", ((GetTrendInfoReq) req).publishLogId);
                if (row == null) {
                    return Store.notFound(rsp);
                }
                ((GetTrendInfoRsp) rsp).obj = trend(row);
                return true;
            }
            case "delUserTrends": {
                long id = ((DelUserTrendsReq) req).publishLogId;
                return store.drop("trend", t -> t.id == id && t.user == me) || Store.notFound(rsp);
            }
            case "postCmt": {
                PostCmtReq r = (PostCmtReq) req;
                Store.Row on = store.row("trend", r.objectId);
                if (!store.ownsOc(r.ocId, me) || on == null) {
                    return Store.notFound(rsp);
                }
                CmtInfo c = new CmtInfo();
                c.content = r.content;
                c.createTime = System.currentTimeMillis();
                c.objectId = r.objectId;
                c.objectType = r.objectType;
                c.ocInfo = store.oc(r.ocId);
                c.imageList = Store.images(r.imageUrls);
                Store.Row row = store.add("cmt", me, r.ocId, r.objectId, c);
                store.ocMessage(r.ocId, on.oc, 3, c.id, r.objectType, r.objectId, r.content);
                ((PostCmtRsp) rsp).cmtId = c.id;
                ((PostCmtRsp) rsp).ocInfo = c.ocInfo;
                ((PostCmtRsp) rsp).cmtInfo = comment(row);
                return true;
            }
            case "cmtsByNewest": {
                CmtsReq r = (CmtsReq) req;
                ((CmtListRsp) rsp).cmtInfoList = store.list("cmt", c -> c.parent == r.objectId, r.pageIndex, r.pageSize, false, this::comment);
                return true;
            }
            case "deleteComment": {
                long id = ((DeleteCommentReq) req).cmtId;
                store.drop("reply", r -> r.parent == id);
                return store.drop("cmt", c -> c.id == id && c.user == me) || Store.notFound(rsp);
            }
            case "postReply": {
                PostReplyReq r = (PostReplyReq) req;
                Store.Row cmt = store.row("cmt", r.cmtId);
                if (!store.ownsOc(r.ocId, me) || cmt == null) {
                    return Store.notFound(rsp);
                }
                ReplyInfo reply = new ReplyInfo();
                StandInServer.copySharedFields(r, reply);
                reply.ocInfo = store.oc(r.ocId);
                reply.beOCInfo = store.oc(r.beOCId);
                reply.createTime = System.currentTimeMillis();
                reply.imageList = Store.images(r.imageUrls);
                store.add("reply", me, r.ocId, r.cmtId, reply);
                CmtInfo on = (CmtInfo) cmt.info;
                store.ocMessage(r.ocId, r.beOCId > 0 ? r.beOCId : cmt.oc, 4, reply.id, on.objectType, on.objectId, r.content);
                ((PostReplyRsp) rsp).replyId = reply.id;
                ((PostReplyRsp) rsp).ocInfo = reply.ocInfo;
                ((PostReplyRsp) rsp).replyInfo = reply;
                return true;
            }
            case "replysByNewest": {
                ReplysReq r = (ReplysReq) req;
                ((ReplyListRsp) rsp).replyInfoList = Store.page(Store.infos(store.rows("reply", x -> x.parent == r.cmtId)), r.pageIndex, r.pageSize);
                return true;
            }
            case "deleteReply": {
                long id = ((DeleteReplyReq) req).replyId;
                return store.drop("reply", x -> x.id == id && x.user == me) || Store.notFound(rsp);
            }
            case "light": {
                UserLightReq r = (UserLightReq) req;
                Store.Row on = store.row("trend", r.objectId);
                if (!store.ownsOc(r.ocId, me) || on == null) {
                    return Store.notFound(rsp);
                }
                if (store.count("light", l -> l.oc == r.ocId && l.parent == r.objectId) == 0) {
                    store.add("light", me, r.ocId, r.objectId, r);
                    store.ocMessage(r.ocId, on.oc, 12, r.objectId, r.objectType, r.objectId, "");
                }
                ObjectContent t = trend(on);
                ((UserLightRsp) rsp).lightCount = t.lightCount;
                ((UserLightRsp) rsp).lightOcInfoList = t.lightOcInfoList;
                return true;
            }
            case "cancelLight": {
                UserLightReq r = (UserLightReq) req;
                store.drop("light", l -> l.user == me && l.oc == r.ocId && l.parent == r.objectId);
                return true;
            }
            case "batchCheckLight": {
                BatchCheckLightReq r = (BatchCheckLightReq) req;
                ArrayList<Long> lit = new ArrayList<>();
                for (String id : r.objectIds.split(",")) {
                    if (!id.isEmpty() && store.count("light", l -> l.oc == r.ocId && l.parent == Long.parseLong(id)) > 0) {
                        lit.add(Long.parseLong(id));
                    }
                }
                ((BatchCheckLightRsp) rsp).objectIds = lit;
                return true;
            }
            case "postTie": {
                PostTieReq r = (PostTieReq) req;
                TieInfo t = new TieInfo();
                StandInServer.copySharedFields(r, t);
                t.publishTime = System.currentTimeMillis();
                t.lastReplyTime = t.publishTime;
                t.user = store.simpleUser(me);
                t.imageList = Store.images(r.imageUrls);
                t.tags = new ArrayList<>();
                for (TieTagInfo tag : store.data.postTopics) {
                    if (r.topicIds != null && r.topicIds.contains(tag.id)) {
                        t.tags.add(tag);
                    }
                }
                if (r.ocId > 0) {
                    t.ocInfo = store.oc(r.ocId);
                }
                store.add("tie", me, r.ocId, 0, t);
                t.tieNo = t.id;
                ((PostTieRsp) rsp).tieId = t.id;
                ((PostTieRsp) rsp).tieNo = t.tieNo;
                return true;
            }
            case "getTie": {
                Store.Row t = store.row("tie", ((GetTieReq) req).tieId);
                if (t == null) {
                    return Store.notFound(rsp);
                }
                ((GetTieRsp) rsp).tieInfo = tie(t);
                return true;
            }
            case "getTiesByUserId": {
                GetTiesByUserIdReq r = (GetTiesByUserIdReq) req;
                ((GetTiesByUserIdRsp) rsp).ties = ties(t -> t.user == r.userId, r.pageIndex, r.pageSize, 1);
                return true;
            }
            case "getTiesByStatus": {
                GetTiesByStatusReq r = (GetTiesByStatusReq) req;
                ((GetTiesByStatusRsp) rsp).ties = ties(t -> true, r.pageIndex, r.pageSize, r.sortType);
                return true;
            }
            case "getTiesByTopic": {
                GetTiesByTopicReq r = (GetTiesByTopicReq) req;
                ArrayList<TieInfo> page = ties(t -> ((TieInfo) t.info).tags.stream().anyMatch(tag -> tag.id == r.topicId),
                        r.pageIndex, r.pageSize, r.sortType);
                ((GetTiesByTopicRsp) rsp).ties = page;
                ((GetTiesByTopicRsp) rsp).nextTime = page.isEmpty() ? 0 : page.get(page.size() - 1).publishTime;
                return true;
            }
            case "delTie": {
                long id = ((DelTieReq) req).tieId;
                store.drop("tieCmt", c -> c.parent == id);
                return store.drop("tie", t -> t.id == id && t.user == me) || Store.notFound(rsp);
            }
            case "postTieCmt": {
                PostTieCmtReq r = (PostTieCmtReq) req;
                Store.Row tie = store.row("tie", r.tieId);
                if (tie == null) {
                    return Store.notFound(rsp);
                }
                Store.Row be = store.row("tieCmt", r.beCmtId);
                TieCmtInfo c = new TieCmtInfo();
                StandInServer.copySharedFields(r, c);
                c.publishTime = System.currentTimeMillis();
                c.user = store.simpleUser(me);
                c.imageList = Store.images(r.imageUrls);
                c.floorCount = store.count("tieCmt", x -> x.parent == r.tieId && ((TieCmtInfo) x.info).rootCmtId == 0) + 1;
                if (be != null) {
                    c.beUser = ((TieCmtInfo) be.info).user;
                }
                store.add("tieCmt", me, r.ocId, r.tieId, c);
                ((TieInfo) tie.info).lastReplyTime = c.publishTime;
                store.userMessage(me, be != null ? be.user : tie.user, 3, be != null ? 13 : 8, c.id, r.tieId, r.content);
                ((PostTieCmtRsp) rsp).tieCmtId = c.id;
                return true;
            }
            case "getTieCmtsByTieId": {
                GetTieCmtsByTieIdReq r = (GetTieCmtsByTieIdReq) req;
                ((GetTieCmtsByTieIdRsp) rsp).tieCmts = store.list("tieCmt", c -> c.parent == r.tieId && ((TieCmtInfo) c.info).rootCmtId == 0,
                        r.pageIndex, r.pageSize, r.sortType == 1, this::tieComment);
                return true;
            }
            case "replysByTieCmt": {
                ReplysByTieCmtReq r = (ReplysByTieCmtReq) req;
                List<Store.Row> rows = store.rows("tieCmt", c -> ((TieCmtInfo) c.info).rootCmtId == r.tieCmtId);
                java.util.Collections.reverse(rows);
                ((ReplysByTieCmtRsp) rsp).replys = Store.page(Store.infos(rows), r.pageIndex, r.pageSize);
                return true;
            }
            case "getTieCmt": {
                Store.Row c = store.row("tieCmt", ((GetTieCmtReq) req).tieCmtId);
                if (c == null) {
                    return Store.notFound(rsp);
                }
                ((GetTieCmtRsp) rsp).tieCmtInfo = tieComment(c);
                return true;
            }
            case "delTieCmt": {
                long id = ((DelTieCmtReq) req).tieCmtId;
                store.drop("tieCmt", c -> ((TieCmtInfo) c.info).rootCmtId == id && id != 0);
                return store.drop("tieCmt", c -> c.id == id && c.user == me) || Store.notFound(rsp);
            }
            default:
                return false;
        }
    }
}
