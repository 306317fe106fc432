// Stand-in for the app's server (not served): the answers about OCs, from what the Store keeps: the OCs with their images, skins, stories, archive values and archive cards; and the mini-program QR codes of their share cards.
package com.synolix.standin;

import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.DelArchiveCardReq;
import com.duowan.oclive.DelStoryReq;
import com.duowan.oclive.DeleteOrganicCharacterReq;
import com.duowan.oclive.DeleteSkinReq;
import com.duowan.oclive.GetArchiveCardReq;
import com.duowan.oclive.GetArchiveCardsReq;
import com.duowan.oclive.GetArchiveCardsRsp;
import com.duowan.oclive.GetOrganicCharacterByUserIdRsp;
import com.duowan.oclive.GetOrganicCharacterReq;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.duowan.oclive.GetOrganicCharactersByUserIdReq;
import com.duowan.oclive.GetSkinsByOcIdReq;
import com.duowan.oclive.GetSkinsByOcIdRsp;
import com.duowan.oclive.GetStoryReq;
import com.duowan.oclive.GetStorysReq;
import com.duowan.oclive.GetStorysRsp;
import com.duowan.oclive.MiniProgramQRCodeReq;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostArchiveCardReq;
import com.duowan.oclive.PostArchiveCardRsp;
import com.duowan.oclive.PostOrganicCharacterReq;
import com.duowan.oclive.PostOrganicCharacterRsp;
import com.duowan.oclive.PostSkinReq;
import com.duowan.oclive.PostSkinRsp;
import com.duowan.oclive.PostStoryReq;
import com.duowan.oclive.PostStoryRsp;
import com.duowan.oclive.SetSkinAsMainReq;
import com.duowan.oclive.SkinInfo;
import com.duowan.oclive.StoryInfo;
import com.duowan.oclive.UpdateArchiveCardReq;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.duowan.oclive.UpdateOCImgReq;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.duowan.oclive.UpdateStoryReq;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * An OC row is owned by its user; skins, stories, archive values and cards are rows of their OC
 * (oc) owned by the OC's user. An OC is made with a main skin of its image, which its image
 * updates change too; setSkinAsMain makes another skin main and its image the OC's. Its counts and
 * skins are read from the rows when it is answered. Deleting an OC deletes the rows of that OC
 * (its trends, worlds, follows too). A share card's mini-program QR code is a PNG of the QR code
 * of the page path the request gives (its info).
 */
final class OcAnswers implements Store.Area {
    /** Width and height of a mini-program QR code's PNG. */
    static final int QR_SIZE = 256;

    private final Store store;

    OcAnswers(Store store) {
        this.store = store;
    }

    /** Sets the OC's images from an original and a watermarked URL. */
    static void images(OrganicCharacterInfo oc, String url, String watermarkUrl) {
        oc.url = url;
        oc.mainUrl = url;
        oc.hdUrl = url;
        oc.webpUrl = url;
        oc.watermarkUrl = watermarkUrl;
        oc.faceUrl = watermarkUrl.isEmpty() ? url : watermarkUrl;
        oc.origImgInfo = Store.image(url);
        oc.waterImgInfo = Store.image(watermarkUrl);
    }

    /** Keeps a skin of the OC from its original and watermarked URLs. */
    private SkinInfo skin(long me, long ocId, String url, String watermarkUrl, int isMain) {
        SkinInfo skin = new SkinInfo();
        skin.userId = me;
        skin.ocId = ocId;
        skin.url = url;
        skin.hdUrl = url;
        skin.webpUrl = url;
        skin.watermarkUrl = watermarkUrl;
        skin.isMain = isMain;
        skin.origImgInfo = Store.image(url);
        skin.waterImgInfo = Store.image(watermarkUrl);
        store.add("skin", me, ocId, 0, skin);
        return skin;
    }

    /** The OC's skins, the main one first, then the newest. */
    private List<SkinInfo> skins(long ocId) {
        List<SkinInfo> skins = Store.infos(store.rows("skin", s -> s.oc == ocId));
        skins.sort((a, b) -> b.isMain - a.isMain);
        return skins;
    }

    /** The OC as answered: its counts and skins from the rows. */
    private OrganicCharacterInfo out(OrganicCharacterInfo oc) {
        oc.storyCount = store.count("story", r -> r.oc == oc.id);
        oc.archiveCardCount = store.count("card", r -> r.oc == oc.id);
        oc.zoneCount = store.count("member", r -> r.oc == oc.id && r.state == 1);
        oc.skinInfos = new java.util.ArrayList<>(skins(oc.id));
        return oc;
    }

    /** A PNG of the QR code of text: black modules on white, QR_SIZE pixels square. */
    static byte[] qrCode(String text) {
        try {
            BitMatrix modules = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            BufferedImage image = new BufferedImage(modules.getWidth(), modules.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < modules.getHeight(); y++) {
                for (int x = 0; x < modules.getWidth(); x++) {
                    image.setRGB(x, y, modules.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean answer(String fn, Object req, Object rsp, long me) {
        switch (fn) {
            case "getMiniProgramQRCode": {
                String info = ((MiniProgramQRCodeReq) req).info;
                if (info == null || info.isEmpty()) {
                    return Store.fail(rsp, 400, "no page path");
                }
                MiniProgramQRCodeRsp r = (MiniProgramQRCodeRsp) rsp;
                r.status = 1;
                r.contentType = "image/png";
                r.buffer = qrCode(info);
                return true;
            }
            case "postOrganicCharacter": {
                OrganicCharacterInfo oc = new OrganicCharacterInfo();
                StandInServer.copySharedFields(req, oc);
                oc.userId = me;
                images(oc, ((PostOrganicCharacterReq) req).url, ((PostOrganicCharacterReq) req).watermarkUrl);
                store.add("oc", me, 0, 0, oc);
                skin(me, oc.id, oc.url, oc.watermarkUrl, 1);
                ((PostOrganicCharacterRsp) rsp).ocId = oc.id;
                ((PostOrganicCharacterRsp) rsp).ocInfo = out(oc);
                return true;
            }
            case "getOrganicCharactersByUserId": {
                GetOrganicCharactersByUserIdReq r = (GetOrganicCharactersByUserIdReq) req;
                long user = r.userId != 0 ? r.userId : me;
                List<OrganicCharacterInfo> ocs = Store.infos(store.rows("oc", o -> o.user == user));
                java.util.Collections.reverse(ocs);
                for (OrganicCharacterInfo oc : ocs) {
                    out(oc);
                }
                ((GetOrganicCharacterByUserIdRsp) rsp).organicCharacters = Store.page(ocs, r.pageIndex, r.pageSize);
                return true;
            }
            case "getOrganicCharacter": {
                OrganicCharacterInfo oc = store.oc(((GetOrganicCharacterReq) req).ocId);
                if (oc == null) {
                    return Store.notFound(rsp);
                }
                ((GetOrganicCharacterRsp) rsp).organicCharacterInfo = out(oc);
                return true;
            }
            case "updateOrganicCharacter": {
                UpdateOrganicCharacterReq r = (UpdateOrganicCharacterReq) req;
                if (!store.ownsOc(r.id, me)) {
                    return Store.notFound(rsp);
                }
                StandInServer.copySharedFields(r, store.oc(r.id));
                return true;
            }
            case "updateOCImg": {
                UpdateOCImgReq r = (UpdateOCImgReq) req;
                if (!store.ownsOc(r.ocId, me)) {
                    return Store.notFound(rsp);
                }
                OrganicCharacterInfo oc = store.oc(r.ocId);
                oc.nickName = r.nickName;
                oc.sex = r.sex;
                images(oc, r.url, r.watermarkUrl);
                // and of its main skin, which stands for the OC's image
                for (SkinInfo main : skins(r.ocId)) {
                    if (main.isMain == 0) {
                        break;
                    }
                    main.url = r.url;
                    main.hdUrl = r.url;
                    main.watermarkUrl = r.watermarkUrl;
                    main.origImgInfo = Store.image(r.url);
                    main.waterImgInfo = Store.image(r.watermarkUrl);
                }
                return true;
            }
            case "deleteOrganicCharacter": {
                long ocId = ((DeleteOrganicCharacterReq) req).ocId;
                if (!store.ownsOc(ocId, me)) {
                    return Store.notFound(rsp);
                }
                store.dropOc(ocId);
                return true;
            }
            case "postSkin": {
                PostSkinReq r = (PostSkinReq) req;
                if (!store.ownsOc(r.ocId, me)) {
                    return Store.notFound(rsp);
                }
                SkinInfo skin = skin(me, r.ocId, r.url, r.watermarkUrl, 0);
                skin.name = r.name;
                skin.extInfo = r.extInfo;
                ((PostSkinRsp) rsp).skinId = skin.id;
                ((PostSkinRsp) rsp).skinInfo = skin;
                return true;
            }
            case "getSkinsByOcId": {
                GetSkinsByOcIdReq r = (GetSkinsByOcIdReq) req;
                ((GetSkinsByOcIdRsp) rsp).skinInfo = Store.page(skins(r.ocId), r.pageIndex, r.pageSize);
                return true;
            }
            case "deleteSkin":
                return store.drop("skin", s -> s.id == ((DeleteSkinReq) req).skinId && s.user == me) || Store.notFound(rsp);
            case "setSkinAsMain": {
                SetSkinAsMainReq r = (SetSkinAsMainReq) req;
                Store.Row main = store.own("skin", r.skinId, me);
                if (main == null || main.oc != r.ocId) {
                    return Store.notFound(rsp);
                }
                for (Store.Row s : store.rows("skin", s -> s.oc == r.ocId)) {
                    ((SkinInfo) s.info).isMain = s == main ? 1 : 0;
                }
                SkinInfo skin = (SkinInfo) main.info;
                images(store.oc(r.ocId), skin.url, skin.watermarkUrl);
                return true;
            }
            case "postStory": {
                PostStoryReq r = (PostStoryReq) req;
                if (!store.ownsOc(r.ocId, me)) {
                    return Store.notFound(rsp);
                }
                StoryInfo story = new StoryInfo();
                story.title = r.title;
                story.content = r.content;
                story.ocInfo = store.oc(r.ocId);
                story.user = store.simpleUser(me);
                ((PostStoryRsp) rsp).storyId = store.add("story", me, r.ocId, 0, story).id;
                return true;
            }
            case "getStorys": {
                GetStorysReq r = (GetStorysReq) req;
                ((GetStorysRsp) rsp).info = Store.page(Store.infos(store.rows("story", s -> s.oc == r.ocId)), r.pageIndex, r.pageSize);
                return true;
            }
            case "getStory":
                return Store.detail(rsp, "info", store.row("story", ((GetStoryReq) req).storyId));
            case "updateStory": {
                UpdateStoryReq r = (UpdateStoryReq) req;
                Store.Row story = store.own("story", r.storyId, me);
                if (story == null) {
                    return Store.notFound(rsp);
                }
                ((StoryInfo) story.info).title = r.title;
                ((StoryInfo) story.info).content = r.content;
                return true;
            }
            case "delStory":
                return store.drop("story", s -> s.id == ((DelStoryReq) req).storyId && s.user == me) || Store.notFound(rsp);
            case "updateArchivesByOC": {
                UpdateArchivesByOCReq r = (UpdateArchivesByOCReq) req;
                if (!store.ownsOc(r.ocId, me)) {
                    return Store.notFound(rsp);
                }
                List<Store.Row> kept = store.rows("archive", a -> a.oc == r.ocId);
                if (kept.isEmpty()) {
                    store.add("archive", me, r.ocId, 0, r);
                } else {
                    ((UpdateArchivesByOCReq) kept.get(0).info).attributes.putAll(r.attributes);
                }
                return true;
            }
            case "postArchiveCard": {
                PostArchiveCardReq r = (PostArchiveCardReq) req;
                if (!store.ownsOc(r.ocId, me)) {
                    return Store.notFound(rsp);
                }
                ArchiveCardInfo card = new ArchiveCardInfo();
                card.imgInfo = Store.mini(r.imgUrl, r.imgWidth, r.imgHeight);
                card.templateId = r.templateId;
                ((PostArchiveCardRsp) rsp).archiveCardId = store.add("card", me, r.ocId, 0, card).id;
                return true;
            }
            case "updateArchiveCard": {
                UpdateArchiveCardReq r = (UpdateArchiveCardReq) req;
                Store.Row card = store.own("card", r.archiveCardId, me);
                if (card == null) {
                    return Store.notFound(rsp);
                }
                ((ArchiveCardInfo) card.info).imgInfo = Store.mini(r.imgUrl, r.imgWidth, r.imgHeight);
                ((ArchiveCardInfo) card.info).templateId = r.templateId;
                return true;
            }
            case "delArchiveCard":
                return store.drop("card", c -> c.id == ((DelArchiveCardReq) req).archiveCardId && c.user == me) || Store.notFound(rsp);
            case "getArchiveCard":
                return Store.detail(rsp, "info", store.row("card", ((GetArchiveCardReq) req).archiveCardId));
            case "getArchiveCards": {
                GetArchiveCardsReq r = (GetArchiveCardsReq) req;
                ((GetArchiveCardsRsp) rsp).info = Store.page(Store.infos(store.rows("card", c -> c.oc == r.ocId)), r.pageIndex, r.pageSize);
                return true;
            }
            default:
                return false;
        }
    }
}
