// Stand-in for the app's server (not served): the data that no app call creates (topics, goods and templates with their prices, ads, report reasons, archive fields, achievements and the daily task, dynamic config, update info, the server's notices), read from the plain JSON file standin-data.json beside it when the server starts, and the answers of the functions that read it.
package com.synolix.standin;

import com.dallevex.mtp.dynamicconfig.jce.GetDynamicConfigRsp;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.duowan.hy.ConfigForTestRsp;
import com.duowan.oclive.AchievementLevelInfo;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsReq;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.ArchiveGroupInfo;
import com.duowan.oclive.CheckTodayTaskRsp;
import com.duowan.oclive.GetArchivesByOCReq;
import com.duowan.oclive.GetArchivesByOCRsp;
import com.duowan.oclive.GetGoodsCategorysReq;
import com.duowan.oclive.GetGoodsCategorysRsp;
import com.duowan.oclive.GetGoodsInfoReq;
import com.duowan.oclive.GetGoodsInfoRsp;
import com.duowan.oclive.GetGoodsListByCategoryReq;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.GetRecomGoodsListReq;
import com.duowan.oclive.GetStoryTemplatesRsp;
import com.duowan.oclive.GetTemplateInfoReq;
import com.duowan.oclive.GetTemplateInfoRsp;
import com.duowan.oclive.GetTieAttendsTopicsRsp;
import com.duowan.oclive.GetTieRecomTopicsRsp;
import com.duowan.oclive.GetTrendsAttendsTopicsRsp;
import com.duowan.oclive.GetTrendsRecomTopicsRsp;
import com.duowan.oclive.GetWatermarkTemplatesRsp;
import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.InformOption;
import com.duowan.oclive.InformOptionsRsp;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.StoryTemplateInfo;
import com.duowan.oclive.TemplateInfo;
import com.duowan.oclive.TieTagInfo;
import com.duowan.oclive.TrendsTagInfo;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.duowan.oclive.UserGoodsInfo;
import com.duowan.oclive.UserMsgInfoBase;
import com.duowan.oclive.WatermarkTemplateInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The file's fields are those below, each holding the app's own structs as JSON (field names as in
 * com.duowan.oclive). A goods entry lists the goods-list positions it is shown at (1 and 4 OC
 * templates, 2 archive card templates); goods whose discount price is 0 are everyone's
 * (hasOwned 1), all others are owned by no one, as nothing can be bought here. The file is
 * -Dstandin.data, else stubs/com/synolix/standin/standin-data.json under the working folder. An ad's
 * image (imgUrl), a goods' icon and cover, its template's cover, a watermark's cover or the update's
 * file (sUrl) given as a plain file name is the file of that name beside the data file, answered
 * with its URL on the server (FILES).
 */
final class DataFile {
    static final String PATH = "stubs/com/synolix/standin/standin-data.json";
    /** The server's path of the files beside the data file. */
    static final String FILES = "/files/";

    /** One goods entry: the positions it is listed at and the goods. */
    static final class Goods {
        List<Integer> positions = new ArrayList<>();
        GoodsInfo info = new GoodsInfo();
    }

    List<TrendsTagInfo> trendTopics = new ArrayList<>();
    List<TieTagInfo> postTopics = new ArrayList<>();
    List<GoodsCategoryInfo> goodsCategories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<StoryTemplateInfo> storyTemplates = new ArrayList<>();
    List<WatermarkTemplateInfo> watermarkTemplates = new ArrayList<>();
    List<AdsInfo> ads = new ArrayList<>();
    List<InformOption> reportReasons = new ArrayList<>();
    List<ArchiveGroupInfo> archiveGroups = new ArrayList<>();
    List<ArchiveAttributeInfo> archiveFields = new ArrayList<>();
    List<AchievementLevelInfo> achievements = new ArrayList<>();
    CheckTodayTaskRsp dailyTask = new CheckTodayTaskRsp();
    Map<String, String> configParams = new HashMap<>();
    Map<String, String> configExperiments = new HashMap<>();
    GetAppUpdateInfoRsp update = new GetAppUpdateInfoRsp();
    /** The server's own notices (title, content, link as url), each given to every account and every OC. */
    List<UserMsgInfoBase> notices = new ArrayList<>();

    /** The folder of the data file. */
    static File folder() {
        return new File(System.getProperty("standin.data", PATH)).getAbsoluteFile().getParentFile();
    }

    /** The URL under filesUrl of a plain file name; any other value as it is. */
    private static String served(String name, String filesUrl) {
        return name.isEmpty() || name.contains("/") ? name : filesUrl + name;
    }

    /** The file's content; filesUrl: where the server serves the files beside it. */
    static DataFile load(String filesUrl) {
        File file = new File(System.getProperty("standin.data", PATH));
        if (!file.isFile()) {
            return new DataFile();
        }
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            DataFile data = new Gson().fromJson(in, DataFile.class);
            for (Field f : DataFile.class.getDeclaredFields()) {
                if (f.getType() == List.class) {
                    for (Object item : (List<?>) f.get(data)) {
                        StandInServer.fillDefaults(item instanceof Goods ? ((Goods) item).info : item, 0);
                    }
                }
            }
            for (AdsInfo ad : data.ads) {
                ad.imgUrl = served(ad.imgUrl, filesUrl);
            }
            for (Goods g : data.goods) {
                TemplateInfo t = g.info.itemInfo.templateInfo;
                for (MiniImageInfo image : Arrays.asList(g.info.iconUrl, g.info.coverImgUrl, t == null ? null : t.coverImgUrl)) {
                    if (image != null) {
                        image.url = served(image.url, filesUrl);
                    }
                }
            }
            for (WatermarkTemplateInfo w : data.watermarkTemplates) {
                w.coverImgUrl = served(w.coverImgUrl, filesUrl);
            }
            data.update.sUrl = served(data.update.sUrl, filesUrl);
            return data;
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private UserGoodsInfo owned(GoodsInfo info) {
        UserGoodsInfo g = new UserGoodsInfo();
        g.goodsInfo = info;
        g.hasOwned = info.discountPrice == 0 ? 1 : 0;
        StandInServer.fillDefaults(g, 0);
        return g;
    }

    private List<UserGoodsInfo> goods(int position, long categoryId) {
        List<UserGoodsInfo> out = new ArrayList<>();
        for (Goods g : goods) {
            if ((position == 0 || g.positions.contains(position)) && (categoryId == 0 || g.info.categoryId == categoryId)) {
                out.add(owned(g.info));
            }
        }
        return out;
    }

    /** Whether version a comes before b, compared by their dot-separated numbers. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    Store.Area answers(Store store) {
        return (fn, req, rsp, me) -> {
            switch (fn) {
                case "getTrendsRecomTopics":
                    ((GetTrendsRecomTopicsRsp) rsp).topics = new ArrayList<>(trendTopics);
                    return true;
                case "getTrendsAttendsTopics":
                    ((GetTrendsAttendsTopicsRsp) rsp).topics = new ArrayList<>(trendTopics);
                    return true;
                case "getTieRecomTopics":
                    ((GetTieRecomTopicsRsp) rsp).topics = new ArrayList<>(postTopics);
                    return true;
                case "getTieAttendsTopics":
                    ((GetTieAttendsTopicsRsp) rsp).topics = new ArrayList<>(postTopics);
                    return true;
                case "getGoodsCategorys": {
                    // the categories that hold goods of the position
                    List<GoodsCategoryInfo> list = new ArrayList<>();
                    for (GoodsCategoryInfo c : goodsCategories) {
                        if (!goods(((GetGoodsCategorysReq) req).position, c.id).isEmpty()) {
                            list.add(c);
                        }
                    }
                    ((GetGoodsCategorysRsp) rsp).list = new ArrayList<>(list);
                    return true;
                }
                case "getRecomGoodsList": {
                    GetRecomGoodsListReq r = (GetRecomGoodsListReq) req;
                    ((GetGoodsListRsp) rsp).list = Store.page(goods(r.position, 0), r.pageIndex, r.pageSize);
                    return true;
                }
                case "getGoodsListByCategory": {
                    GetGoodsListByCategoryReq r = (GetGoodsListByCategoryReq) req;
                    ((GetGoodsListRsp) rsp).list = Store.page(goods(0, r.categoryId), r.pageIndex, r.pageSize);
                    return true;
                }
                case "getGoodsInfo":
                    for (Goods g : goods) {
                        if (g.info.id == ((GetGoodsInfoReq) req).goodsId) {
                            ((GetGoodsInfoRsp) rsp).goodsInfo = owned(g.info);
                            return true;
                        }
                    }
                    return Store.notFound(rsp);
                case "getTemplateInfo":
                    for (Goods g : goods) {
                        if (g.info.itemInfo != null && g.info.itemInfo.templateInfo != null
                                && g.info.itemInfo.templateInfo.id == ((GetTemplateInfoReq) req).templateId) {
                            ((GetTemplateInfoRsp) rsp).info = g.info.itemInfo.templateInfo;
                            return true;
                        }
                    }
                    return Store.notFound(rsp);
                case "getStoryTemplates":
                    ((GetStoryTemplatesRsp) rsp).info = new ArrayList<>(storyTemplates);
                    return true;
                case "getWatermarkTemplates":
                    ((GetWatermarkTemplatesRsp) rsp).info = new ArrayList<>(watermarkTemplates);
                    return true;
                case "getAdsList": {
                    ArrayList<AdsInfo> list = new ArrayList<>();
                    for (AdsInfo ad : ads) {
                        if (ad.typeId == ((AdsReq) req).typeId) {
                            list.add(ad);
                        }
                    }
                    ((AdsRsp) rsp).adsList = list;
                    return true;
                }
                case "informOptions":
                    ((InformOptionsRsp) rsp).options = new ArrayList<>(reportReasons);
                    return true;
                case "getArchivesByOC": {
                    // the fields, each with the OC's kept value
                    GetArchivesByOCRsp out = (GetArchivesByOCRsp) rsp;
                    long ocId = ((GetArchivesByOCReq) req).ocId;
                    List<Store.Row> values = store.rows("archive", r -> r.oc == ocId);
                    for (ArchiveAttributeInfo field : archiveFields) {
                        ArchiveAttributeInfo a = new ArchiveAttributeInfo();
                        StandInServer.copySharedFields(field, a);
                        StandInServer.fillDefaults(a, 0);
                        if (!values.isEmpty()) {
                            a.fieldValue = ((UpdateArchivesByOCReq) values.get(0).info).attributes.getOrDefault(a.fieldKey, a.fieldValue);
                        }
                        out.attributeInfos.put(a.fieldKey, a);
                    }
                    out.groupInfos = new ArrayList<>(archiveGroups);
                    return true;
                }
                case "getDynamicConfig":
                    ((GetDynamicConfigRsp) rsp).mParams = new HashMap<>(configParams);
                    ((GetDynamicConfigRsp) rsp).mExperiment = new HashMap<>(configExperiments);
                    return true;
                case "getConfig":
                    ((ConfigForTestRsp) rsp).mpConfig = new HashMap<>(configParams);
                    return true;
                case "getAppUpdateInfo": {
                    // the file's update, for an app whose version (the UA's second field) is older
                    String[] ua = ((GetAppUpdateInfoReq) req).sUA.split("&");
                    if (ua.length > 1 && older(ua[1], update.sNewVersion)) {
                        StandInServer.copySharedFields(update, rsp);
                    }
                    return true;
                }
                default:
                    return false;
            }
        };
    }
}
