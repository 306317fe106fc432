// Stand-in for the app's server (not served): the answers about worlds (zones), from what the Store keeps: the worlds with their identities and attachments, members and applications, game settings and skill uses (with the data file's achievement levels under the names the settings give them), each member's game figures and a skill use's estimate and outcome, and the search of worlds by title.
package com.synolix.standin;

import com.duowan.oclive.AchievementLevelInfo;
import com.duowan.oclive.ApplyMemberReq;
import com.duowan.oclive.ApprovalMemberReq;
import com.duowan.oclive.ApproveZoneInfo;
import com.duowan.oclive.CapabilityLevelInfo;
import com.duowan.oclive.CheckTodayTaskReq;
import com.duowan.oclive.CheckTodayTaskRsp;
import com.duowan.oclive.DelMemberReq;
import com.duowan.oclive.GeRankingZoneListReq;
import com.duowan.oclive.GetAchievementsReq;
import com.duowan.oclive.GetAchievementsRsp;
import com.duowan.oclive.GetApproveZoneListReq;
import com.duowan.oclive.GetApproveZoneListRsp;
import com.duowan.oclive.GetAttackEstimateReq;
import com.duowan.oclive.GetAttackEstimateRsp;
import com.duowan.oclive.GetMemberReq;
import com.duowan.oclive.GetMembersReq;
import com.duowan.oclive.GetMembersRsp;
import com.duowan.oclive.GetMyZoneListReq;
import com.duowan.oclive.GetMyZoneListRsp;
import com.duowan.oclive.GetOCMembersByZoneIdReq;
import com.duowan.oclive.GetOCMembersByZoneIdRsp;
import com.duowan.oclive.GetRankingZoneListRsp;
import com.duowan.oclive.GetRecomZoneListReq;
import com.duowan.oclive.GetRecomZoneListRsp;
import com.duowan.oclive.GetSkillsReq;
import com.duowan.oclive.GetSkillsRsp;
import com.duowan.oclive.GetZoneGameSettingReq;
import com.duowan.oclive.GetZoneGameSettingRsp;
import com.duowan.oclive.GetZoneInfoReq;
import com.duowan.oclive.GetZoneInfoRsp;
import com.duowan.oclive.JoinMemberReq;
import com.duowan.oclive.JoinMemberRsp;
import com.duowan.oclive.MiniZoneInfo;
import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.OCApproveMsgListReq;
import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgInfoBase;
import com.duowan.oclive.OCMsgListRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.PostZoneGameSettingReq;
import com.duowan.oclive.PostZoneReq;
import com.duowan.oclive.PostZoneRsp;
import com.duowan.oclive.QuitMemberReq;
import com.duowan.oclive.SaveAttachInfoReq;
import com.duowan.oclive.SaveAttachInfoRsp;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SaveZoneInfoRsp;
import com.duowan.oclive.SearchReq;
import com.duowan.oclive.SearchRsp;
import com.duowan.oclive.SkillAttackReq;
import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.SkillExtraInfo;
import com.duowan.oclive.SkillLevelInfo;
import com.duowan.oclive.UpdateMemberInfoReq;
import com.duowan.oclive.UserZoneGameInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneGameSettingInfo;
import com.duowan.oclive.ZoneGameSwitchReq;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A world row is owned by its creator's user, with the creator OC as its oc; members are rows of
 * the member OC whose parent is the world, state 1 for a member and 0 for an application waiting
 * for the creator (a world of joinType 0 takes applicants at once). An application is answered to
 * the creator as an approve message whose id is the application's. A game setting is a row of an
 * identity (oc) in a world (parent), a skill use a row of the OC in the world. Every skill use
 * succeeds and counts one to the OC's score there; a member's figures are filled as it is answered.
 */
final class WorldAnswers implements Store.Area {
    private final Store store;

    WorldAnswers(Store store) {
        this.store = store;
    }

    /** Puts a trend posted in a world in that world: its card, and the OC's membership there. */
    void placeInWorld(ObjectContent trend, long zoneId, long ocId) {
        Store.Row zone = store.row("zone", zoneId);
        if (zone != null) {
            trend.miniZoneInfo = mini(zone(zone, ocId), ocId);
            Store.Row member = member(zoneId, ocId, 1);
            if (member != null) {
                trend.zoneMemberInfo = (ZoneMemberInfo) member.info;
            }
        }
    }

    private Store.Row member(long zoneId, long ocId, int state) {
        List<Store.Row> rows = store.rows("member", m -> m.parent == zoneId && m.oc == ocId && m.state == state);
        return rows.isEmpty() ? null : played(rows.get(0));
    }

    private List<Store.Row> members(long zoneId, int state) {
        List<Store.Row> rows = store.rows("member", m -> m.parent == zoneId && m.state == state);
        java.util.Collections.reverse(rows);
        rows.forEach(this::played);
        return rows;
    }

    /**
     * Gives the member its current game figures in the world: the capability its identity's setting
     * names, its skill uses as the score, and the achievement levels these reached; its level is the
     * last level reached, titled as the setting names that capability level, and runs up to the next
     * level's count (-1 once all are reached).
     */
    private Store.Row played(Store.Row member) {
        ZoneMemberInfo m = (ZoneMemberInfo) member.info;
        ZoneGameSettingInfo setting = setting(member.parent, m.identityInfo.id);
        UserZoneGameInfo g = new UserZoneGameInfo();
        g.gameScore = uses(member.parent, member.oc);
        g.achievementList = new ArrayList<>();
        g.currLevelMaxValue = -1;
        for (AchievementLevelInfo a : achievements(member.parent, m.identityInfo.id)) {
            if (g.gameScore >= a.count) {
                g.achievementList.add(a.name);
                g.level = a.level;
                g.currLevelMinValue = a.count;
            } else if (g.currLevelMaxValue == -1) {
                g.currLevelMaxValue = a.count;
            }
        }
        if (setting != null) {
            g.capabilityName = setting.capabilityName;
            g.levelTitle = setting.capabilityLevels == null ? "" : setting.capabilityLevels.getOrDefault(g.level, "");
        }
        m.gameInfo = g;
        return member;
    }

    private int uses(long zoneId, long ocId) {
        return store.count("skill", u -> u.parent == zoneId && u.oc == ocId);
    }

    /** The identity's kept game setting in the world (null: none saved). */
    private ZoneGameSettingInfo setting(long zoneId, long identityId) {
        List<Store.Row> kept = store.rows("setting", s -> s.parent == zoneId && s.oc == identityId);
        return kept.isEmpty() ? null : ((PostZoneGameSettingReq) kept.get(0).info).info;
    }

    /** The world as the OC sees it: its member count and whether the OC has joined. */
    private ZoneInfo zone(Store.Row row, long ocId) {
        ZoneInfo z = (ZoneInfo) row.info;
        z.memberCount = members(z.id, 1).size();
        z.hasJoined = member(z.id, ocId, 1) != null ? 1 : 0;
        z.creator = store.oc(row.oc);
        return z;
    }

    private MiniZoneInfo mini(ZoneInfo z, long ocId) {
        MiniZoneInfo m = new MiniZoneInfo();
        StandInServer.copySharedFields(z, m);
        m.ocId = ocId;
        return m;
    }

    private ArrayList<MixZoneInfo> mix(List<Store.Row> zones, long ocId, int pageIndex, int pageSize) {
        ArrayList<MixZoneInfo> out = new ArrayList<>();
        for (Store.Row row : Store.page(zones, pageIndex, pageSize)) {
            ZoneInfo z = zone(row, ocId);
            Store.Row member = member(z.id, ocId, 1);
            MixZoneInfo m = new MixZoneInfo(mini(z, ocId), z.identityList, member == null ? null : (ZoneMemberInfo) member.info);
            StandInServer.fillDefaults(m, 0);
            out.add(m);
        }
        return out;
    }

    /** Gives new identities and attachments (id 0) ids in the world. */
    private void attach(List<ZoneAttachInfo> list, long zoneId) {
        for (ZoneAttachInfo a : list) {
            if (a.id == 0) {
                a.id = store.newId();
            }
            a.zoneId = zoneId;
            StandInServer.fillDefaults(a, 0);
        }
    }

    private ZoneAttachInfo identity(ZoneInfo z, long identityId) {
        for (ZoneAttachInfo a : z.identityList) {
            if (a.id == identityId) {
                return a;
            }
        }
        return new ZoneAttachInfo();
    }

    private Store.Row join(Store.Row zone, long user, long ocId, long identityId, String description, int state) {
        ZoneMemberInfo m = new ZoneMemberInfo();
        m.ocInfo = store.oc(ocId);
        m.roleType = zone.oc == ocId ? 1 : 0;
        m.identityInfo = identity((ZoneInfo) zone.info, identityId);
        m.description = description;
        m.joinTime = System.currentTimeMillis();
        Store.Row row = store.add("member", user, ocId, zone.id, m);
        row.state = state;
        return played(row);
    }

    private Store.Row mine(long zoneId, long ocId, long me) {
        Store.Row zone = store.row("zone", zoneId);
        return zone != null && zone.user == me && zone.oc == ocId ? zone : null;
    }

    private static <T> ArrayList<T> levels(Map<Integer, String> map, java.util.function.BiFunction<Integer, String, T> make) {
        ArrayList<T> out = new ArrayList<>();
        if (map != null) {
            new java.util.TreeMap<>(map).forEach((level, name) -> out.add(make.apply(level, name)));
        }
        return out;
    }

    /** The data file's achievement levels, each under the name the identity's game setting in the world gives it, if it gives one. */
    private ArrayList<AchievementLevelInfo> achievements(long zoneId, long identityId) {
        ZoneGameSettingInfo setting = setting(zoneId, identityId);
        Map<Integer, String> names = setting == null ? null : setting.achievementLevels;
        ArrayList<AchievementLevelInfo> out = new ArrayList<>();
        for (AchievementLevelInfo a : store.data.achievements) {
            out.add(new AchievementLevelInfo(a.level, names != null && names.containsKey(a.level) ? names.get(a.level) : a.name, a.count));
        }
        return out;
    }

    @Override
    public boolean answer(String fn, Object req, Object rsp, long me) {
        switch (fn) {
            case "postZone": {
                PostZoneReq r = (PostZoneReq) req;
                if (!store.ownsOc(r.creatorOcId, me)) {
                    return Store.notFound(rsp);
                }
                ZoneInfo z = new ZoneInfo();
                StandInServer.copySharedFields(r, z);
                z.bgImgInfo = Store.mini(r.bgImgUrl, 0, 0);
                z.createTime = System.currentTimeMillis();
                Store.Row row = store.add("zone", me, r.creatorOcId, 0, z);
                z.zoneNo = z.id;
                attach(z.identityList, z.id);
                attach(z.attachList, z.id);
                join(row, me, r.creatorOcId, z.identityList.isEmpty() ? 0 : z.identityList.get(0).id, "", 1);
                ((PostZoneRsp) rsp).zoneInfo = zone(row, r.creatorOcId);
                return true;
            }
            case "getZoneInfo": {
                GetZoneInfoReq r = (GetZoneInfoReq) req;
                Store.Row row = store.row("zone", r.zoneId);
                if (row == null) {
                    return Store.notFound(rsp);
                }
                ((ZoneInfo) row.info).visitCount++;
                ((GetZoneInfoRsp) rsp).zoneInfo = zone(row, r.ocId);
                Store.Row member = member(r.zoneId, r.ocId, 1);
                if (member != null) {
                    ((GetZoneInfoRsp) rsp).memberInfo = (ZoneMemberInfo) member.info;
                }
                return true;
            }
            case "saveZoneInfo": {
                SaveZoneInfoReq r = (SaveZoneInfoReq) req;
                Store.Row row = mine(r.zoneId, r.ocId, me);
                if (row == null) {
                    return Store.notFound(rsp);
                }
                ZoneInfo z = (ZoneInfo) row.info;
                z.title = r.title;
                z.description = r.description;
                z.joinType = r.joinType;
                z.bgImgInfo = Store.mini(r.bgImgUrl, 0, 0);
                ((SaveZoneInfoRsp) rsp).zoneInfo = zone(row, r.ocId);
                return true;
            }
            case "saveAttachInfo": {
                SaveAttachInfoReq r = (SaveAttachInfoReq) req;
                Store.Row row = mine(r.zoneId, r.ocId, me);
                if (row == null) {
                    return Store.notFound(rsp);
                }
                ZoneInfo z = (ZoneInfo) row.info;
                z.identityList = r.identityList;
                z.attachList = r.attachList;
                attach(z.identityList, z.id);
                attach(z.attachList, z.id);
                ((SaveAttachInfoRsp) rsp).zoneInfo = zone(row, r.ocId);
                return true;
            }
            case "zoneGameSwitch": {
                ZoneGameSwitchReq r = (ZoneGameSwitchReq) req;
                Store.Row row = mine(r.zoneId, r.ocId, me);
                if (row == null) {
                    return Store.notFound(rsp);
                }
                ((ZoneInfo) row.info).gameSwitch = r.gameSwitch;
                return true;
            }
            case "getMyZoneList": {
                GetMyZoneListReq r = (GetMyZoneListReq) req;
                ((GetMyZoneListRsp) rsp).zoneList = mix(store.rows("zone", z -> member(z.id, r.ocId, 1) != null), r.ocId, r.pageIndex, r.pageSize);
                return true;
            }
            case "getRecomZoneList": {
                GetRecomZoneListReq r = (GetRecomZoneListReq) req;
                ((GetRecomZoneListRsp) rsp).zoneList = mix(store.rows("zone", z -> true), r.ocId, r.pageIndex, r.pageSize);
                return true;
            }
            case "getRankingZoneList": {
                GeRankingZoneListReq r = (GeRankingZoneListReq) req;
                List<Store.Row> zones = store.rows("zone", z -> true);
                Map<Long, Integer> counts = new HashMap<>();
                zones.forEach(z -> counts.put(z.id, members(z.id, 1).size()));
                zones.sort((a, b) -> counts.get(b.id) - counts.get(a.id));
                ArrayList<MiniZoneInfo> out = new ArrayList<>();
                for (MixZoneInfo m : mix(zones, 0, r.pageIndex, r.pageSize)) {
                    out.add(m.zoneInfo);
                }
                ((GetRankingZoneListRsp) rsp).zoneList = out;
                return true;
            }
            case "search": {
                // the cursor is the count of worlds already answered
                SearchReq r = (SearchReq) req;
                List<Store.Row> found = store.rows("zone", z -> ((ZoneInfo) z.info).title.contains(r.searchKey));
                int from = r.cursor.isEmpty() ? 0 : Integer.parseInt(r.cursor);
                ((SearchRsp) rsp).ret.zoneList = mix(found.subList(Math.min(from, found.size()), found.size()), 0, 1, 20);
                ((SearchRsp) rsp).ret.nextCursor = String.valueOf(from + ((SearchRsp) rsp).ret.zoneList.size());
                return true;
            }
            case "applyMember": {
                ApplyMemberReq r = (ApplyMemberReq) req;
                Store.Row zone = store.row("zone", r.zoneId);
                if (zone == null || !store.ownsOc(r.ocId, me)) {
                    return Store.notFound(rsp);
                }
                if (member(r.zoneId, r.ocId, 1) == null && member(r.zoneId, r.ocId, 0) == null) {
                    int state = ((ZoneInfo) zone.info).joinType == 0 ? 1 : 0;
                    join(zone, me, r.ocId, r.identityId, r.description, state);
                }
                return true;
            }
            case "joinMember": {
                // an invited OC (beOCId) joins with the inviting member's invitation
                JoinMemberReq r = (JoinMemberReq) req;
                Store.Row zone = store.row("zone", r.zoneId);
                if (zone == null || !store.ownsOc(r.beOCId, me) || member(r.zoneId, r.ocId, 1) == null) {
                    return Store.notFound(rsp);
                }
                Store.Row row = member(r.zoneId, r.beOCId, 1);
                if (row == null) {
                    row = join(zone, me, r.beOCId, r.identityId, r.description, 1);
                }
                ((JoinMemberRsp) rsp).zoneMemberInfo = (ZoneMemberInfo) row.info;
                return true;
            }
            case "getOCApproveMsgList": {
                OCApproveMsgListReq r = (OCApproveMsgListReq) req;
                if (mine(r.objectId, r.ocId, me) == null) {
                    return Store.notFound(rsp);
                }
                ArrayList<OCMsgInfo> out = new ArrayList<>();
                for (Store.Row m : Store.page(members(r.objectId, 0), r.pageIndex, r.pageSize)) {
                    OCMsgInfo msg = new OCMsgInfo();
                    msg.msg = new OCMsgInfoBase();
                    msg.msg.id = m.id;
                    msg.msg.objectType = 15;
                    msg.msg.objectId = r.objectId;
                    msg.msg.content = ((ZoneMemberInfo) m.info).description;
                    msg.msg.sendOcId = m.oc;
                    msg.msg.receiveOcId = r.ocId;
                    msg.msg.sendTime = m.time;
                    msg.msg.contextIconUrl = ((ZoneInfo) store.row("zone", r.objectId).info).bgImgInfo.url;
                    msg.sendOc = store.oc(m.oc);
                    StandInServer.fillDefaults(msg, 0);
                    out.add(msg);
                }
                ((OCMsgListRsp) rsp).msgList = out;
                return true;
            }
            case "getApproveZoneList": {
                long ocId = ((GetApproveZoneListReq) req).ocId;
                ArrayList<ApproveZoneInfo> out = new ArrayList<>();
                for (Store.Row z : store.rows("zone", z -> z.oc == ocId && z.user == me)) {
                    int waiting = members(z.id, 0).size();
                    if (waiting > 0) {
                        out.add(new ApproveZoneInfo(mini(zone(z, ocId), ocId), waiting, waiting));
                    }
                }
                ((GetApproveZoneListRsp) rsp).zoneList = out;
                return true;
            }
            case "approvalMember": {
                ApprovalMemberReq r = (ApprovalMemberReq) req;
                if (mine(r.zoneId, r.ocId, me) == null) {
                    return Store.notFound(rsp);
                }
                for (Store.Row m : members(r.zoneId, 0)) {
                    if (r.ids.contains(m.id)) {
                        m.state = r.ret == 1 ? 1 : 2;
                    }
                }
                store.drop("member", m -> m.state == 2);
                return true;
            }
            case "quitMember": {
                QuitMemberReq r = (QuitMemberReq) req;
                return store.drop("member", m -> m.parent == r.zoneId && m.oc == r.ocId && m.user == me) || Store.notFound(rsp);
            }
            case "delMember": {
                DelMemberReq r = (DelMemberReq) req;
                if (mine(r.zoneId, r.ocId, me) == null) {
                    return Store.notFound(rsp);
                }
                store.drop("member", m -> m.parent == r.zoneId && m.oc == r.beOCId);
                return true;
            }
            case "updateMemberInfo": {
                UpdateMemberInfoReq r = (UpdateMemberInfoReq) req;
                Store.Row m = member(r.zoneId, r.ocId, 1);
                if (m == null || m.user != me) {
                    return Store.notFound(rsp);
                }
                ((ZoneMemberInfo) m.info).description = r.description;
                return true;
            }
            case "getMember":
                return Store.detail(rsp, "member", member(((GetMemberReq) req).zoneId, ((GetMemberReq) req).ocId, 1));
            case "getMembers": {
                GetMembersReq r = (GetMembersReq) req;
                List<Store.Row> rows = members(r.zoneId, 1);
                rows.removeIf(m -> r.identityId > 0 && ((ZoneMemberInfo) m.info).identityInfo.id != r.identityId);
                ((GetMembersRsp) rsp).members = Store.page(Store.infos(rows), r.pageIndex, r.pageSize);
                return true;
            }
            case "getOCMembersByZoneId": {
                GetOCMembersByZoneIdReq r = (GetOCMembersByZoneIdReq) req;
                ((GetOCMembersByZoneIdRsp) rsp).members = Store.page(Store.infos(members(r.zoneId, 1)), r.pageIndex, r.pageSize);
                return true;
            }
            case "postZoneGameSetting": {
                PostZoneGameSettingReq r = (PostZoneGameSettingReq) req;
                if (mine(r.zoneId, r.ocId, me) == null) {
                    return Store.notFound(rsp);
                }
                store.drop("setting", s -> s.parent == r.zoneId && s.oc == r.identityId);
                store.add("setting", me, r.identityId, r.zoneId, r);
                return true;
            }
            case "getZoneGameSetting": {
                GetZoneGameSettingReq r = (GetZoneGameSettingReq) req;
                ZoneGameSettingInfo setting = setting(r.zoneId, r.identityId);
                GetZoneGameSettingRsp out = (GetZoneGameSettingRsp) rsp;
                if (setting != null) {
                    out.capabilityName = setting.capabilityName;
                    out.capabilityLevels = levels(setting.capabilityLevels, CapabilityLevelInfo::new);
                    out.skillLevels = levels(setting.skillLevels, (l, n) -> new SkillLevelInfo(l, n));
                }
                out.achievementLevels = achievements(r.zoneId, r.identityId);
                return true;
            }
            case "getAchievements": {
                // a level is reached once the OC has used skills its count of times in the world
                GetAchievementsReq r = (GetAchievementsReq) req;
                Store.Row m = member(r.zoneId, r.ocId, 1);
                int uses = uses(r.zoneId, r.ocId);
                GetAchievementsRsp out = (GetAchievementsRsp) rsp;
                out.finishList = new ArrayList<>();
                out.unfinishList = new ArrayList<>();
                for (AchievementLevelInfo a : achievements(r.zoneId, m == null ? 0 : ((ZoneMemberInfo) m.info).identityInfo.id)) {
                    (uses >= a.count ? out.finishList : out.unfinishList).add(a);
                }
                return true;
            }
            case "getSkills": {
                // the skill levels of the OC's identity there, each with its last use
                GetSkillsReq r = (GetSkillsReq) req;
                Store.Row m = member(r.zoneId, r.ocId, 1);
                long identity = m == null ? 0 : ((ZoneMemberInfo) m.info).identityInfo.id;
                ZoneGameSettingInfo setting = setting(r.zoneId, identity);
                ArrayList<SkillExtraInfo> out = new ArrayList<>();
                if (setting != null) {
                    out = levels(setting.skillLevels, (level, name) -> {
                        SkillExtraInfo s = new SkillExtraInfo();
                        s.level = level;
                        s.name = name;
                        s.isUnlock = 1;
                        List<Store.Row> uses = store.rows("skill", u -> u.parent == r.zoneId && u.oc == r.ocId && u.state == level);
                        s.lastUseTime = uses.isEmpty() ? 0 : uses.get(0).time;
                        return s;
                    });
                }
                ((GetSkillsRsp) rsp).list = out;
                return true;
            }
            case "getAttackEstimate": {
                // every use succeeds and counts one to the score
                GetAttackEstimateReq r = (GetAttackEstimateReq) req;
                if (!store.ownsOc(r.ocId, me) || member(r.zoneId, r.ocId, 1) == null || store.oc(r.beOCId) == null) {
                    return Store.notFound(rsp);
                }
                ((GetAttackEstimateRsp) rsp).successRate = 100;
                ((GetAttackEstimateRsp) rsp).score = 1;
                return true;
            }
            case "skillAttack": {
                // the skill, as the OC's identity there names its level, always takes effect (status 1)
                SkillAttackReq r = (SkillAttackReq) req;
                Store.Row m = member(r.zoneId, r.ocId, 1);
                if (!store.ownsOc(r.ocId, me) || m == null || store.oc(r.beOCId) == null) {
                    return Store.notFound(rsp);
                }
                store.add("skill", me, r.ocId, r.zoneId, r).state = r.skillLevel;
                ZoneGameSettingInfo setting = setting(r.zoneId, ((ZoneMemberInfo) m.info).identityInfo.id);
                String skill = setting == null || setting.skillLevels == null ? null : setting.skillLevels.get(r.skillLevel);
                SkillAttackRsp out = (SkillAttackRsp) rsp;
                out.ocInfo = store.oc(r.ocId);
                out.beOCInfo = store.oc(r.beOCId);
                out.retText = out.ocInfo.nickName + " 对 " + out.beOCInfo.nickName + " 使用了技能「" + (skill == null ? "LV" + r.skillLevel : skill) + "」";
                out.retStatus = 1;
                return true;
            }
            case "checkTodayTask": {
                // the data file's task: use skills that many times today
                CheckTodayTaskReq r = (CheckTodayTaskReq) req;
                long dayStart = System.currentTimeMillis() / 86400000L * 86400000L;
                CheckTodayTaskRsp out = (CheckTodayTaskRsp) rsp;
                out.skillCount = store.data.dailyTask.skillCount;
                out.rewardText = store.data.dailyTask.rewardText;
                out.status = store.count("skill", u -> u.parent == r.zoneId && u.oc == r.ocId && u.time >= dayStart) >= out.skillCount ? 1 : 0;
                return true;
            }
            default:
                return false;
        }
    }
}
