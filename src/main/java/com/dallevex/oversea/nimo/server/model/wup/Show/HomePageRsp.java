/*
 * Carries the home-page response: banner, hot-picture, module and moment lists plus an integer
 * code and an extra string, serialised as JCE tags 0 to 5. readFrom decodes the tags in ascending
 * order into the setters, and writeTo emits them in the same order, skipping any null reference
 * field while always writing iCode. Each list field has a static single-element prototype list,
 * built on first read and shared by all instances, which tells the stream what element type to
 * decode. Module entries are themselves HomePageRecommendModuleRsp structs, so decoding tag 2
 * recurses into that type.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HomePageRsp extends JceStruct implements Cloneable {
    /**
     * All four caches are static and shared across instances; after the first readFrom each holds
     * exactly one element, which the stream uses only as a pattern.
     */
    static ArrayList<BannerRsp> cache_vBannerList;
    static ArrayList<HotPictureRsp> cache_vHotPictureList;
    static ArrayList<HomePageRecommendModuleRsp> cache_vModuleList;
    static ArrayList<MomentInfo> cache_vMomentInfoList;
    public ArrayList<BannerRsp> vBannerList = null;
    public ArrayList<HotPictureRsp> vHotPictureList = null;
    public ArrayList<HomePageRecommendModuleRsp> vModuleList = null;
    /**
     * Because iCode is a primitive, it always has a value and is always written, unlike the
     * reference fields around it.
     */
    public int iCode = 0;
    public String sExtra = "";
    public ArrayList<MomentInfo> vMomentInfoList = null;

    /**
     * Routes each default through its setter, leaving all four lists null, iCode 0 and sExtra
     * empty.
     */
    public HomePageRsp() {
        setVBannerList(this.vBannerList);
        setVHotPictureList(this.vHotPictureList);
        setVModuleList(this.vModuleList);
        setICode(this.iCode);
        setSExtra(this.sExtra);
        setVMomentInfoList(this.vMomentInfoList);
    }

    /**
     * Stores the arguments as given, with no copying or null checks; any null list is later
     * dropped from the output by writeTo.
     */
    public HomePageRsp(ArrayList<BannerRsp> vBannerList, ArrayList<HotPictureRsp> vHotPictureList, ArrayList<HomePageRecommendModuleRsp> vModuleList, int iCode, String sExtra, ArrayList<MomentInfo> vMomentInfoList) {
        setVBannerList(vBannerList);
        setVHotPictureList(vHotPictureList);
        setVModuleList(vModuleList);
        setICode(iCode);
        setSExtra(sExtra);
        setVMomentInfoList(vMomentInfoList);
    }

    /**
     * Tag numbers 0 to 5 must stay identical to those in writeTo, because the peer matches fields
     * only by tag and not by position.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vBannerList == null) {
            cache_vBannerList = new ArrayList<>();
            cache_vBannerList.add(new BannerRsp());
        }
        setVBannerList((ArrayList) jceInputStream.read(cache_vBannerList, 0, false));
        if (cache_vHotPictureList == null) {
            cache_vHotPictureList = new ArrayList<>();
            cache_vHotPictureList.add(new HotPictureRsp());
        }
        setVHotPictureList((ArrayList) jceInputStream.read(cache_vHotPictureList, 1, false));
        if (cache_vModuleList == null) {
            cache_vModuleList = new ArrayList<>();
            cache_vModuleList.add(new HomePageRecommendModuleRsp());
        }
        setVModuleList((ArrayList) jceInputStream.read(cache_vModuleList, 2, false));
        // The current iCode is passed as the fallback, so if tag 3 is absent the field keeps its
        // value, which is 0 on a fresh instance.
        setICode(jceInputStream.read(this.iCode, 3, false));
        setSExtra(jceInputStream.readString(4, false));
        if (cache_vMomentInfoList == null) {
            cache_vMomentInfoList = new ArrayList<>();
            cache_vMomentInfoList.add(new MomentInfo());
        }
        setVMomentInfoList((ArrayList) jceInputStream.read(cache_vMomentInfoList, 5, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vBannerList != null) {
            jceOutputStream.write(this.vBannerList, 0);
        }
        if (this.vHotPictureList != null) {
            jceOutputStream.write(this.vHotPictureList, 1);
        }
        if (this.vModuleList != null) {
            jceOutputStream.write(this.vModuleList, 2);
        }
        // Written unconditionally: with iCode 0 the tag still appears, carrying 0, whereas a null
        // list leaves its tag out.
        jceOutputStream.write(this.iCode, 3);
        if (this.sExtra != null) {
            jceOutputStream.write(this.sExtra, 4);
        }
        if (this.vMomentInfoList != null) {
            jceOutputStream.write(this.vMomentInfoList, 5);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vBannerList, "vBannerList");
        jceDisplayer.display(this.vHotPictureList, "vHotPictureList");
        jceDisplayer.display(this.vModuleList, "vModuleList");
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sExtra, "sExtra");
        jceDisplayer.display(this.vMomentInfoList, "vMomentInfoList");
    }

    /**
     * Compares all six fields through JceUtil.equals; two responses that differ only in sExtra,
     * say "a" versus "b", are unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomePageRsp.class != obj.getClass()) {
            return false;
        }
        HomePageRsp homePageRsp = (HomePageRsp) obj;
        if (JceUtil.equals(this.vBannerList, homePageRsp.vBannerList) && JceUtil.equals(this.vHotPictureList, homePageRsp.vHotPictureList) && JceUtil.equals(this.vModuleList, homePageRsp.vModuleList) && JceUtil.equals(this.iCode, homePageRsp.iCode) && JceUtil.equals(this.sExtra, homePageRsp.sExtra) && JceUtil.equals(this.vMomentInfoList, homePageRsp.vMomentInfoList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to the superclass clone and returns null instead of passing on a
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the name prefixed with the module name Show, which differs from the Java package
     * path returned by fullClassName.
     */
    public String className() {
        return "Show.HomePageRsp";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp";
    }

    public ArrayList<BannerRsp> getVBannerList() {
        return this.vBannerList;
    }

    public void setVBannerList(ArrayList<BannerRsp> arrayList) {
        this.vBannerList = arrayList;
    }

    public ArrayList<HotPictureRsp> getVHotPictureList() {
        return this.vHotPictureList;
    }

    public void setVHotPictureList(ArrayList<HotPictureRsp> arrayList) {
        this.vHotPictureList = arrayList;
    }

    /**
     * Returns the live list, not a copy; changes made through it show up in this response and in
     * any later writeTo.
     */
    public ArrayList<HomePageRecommendModuleRsp> getVModuleList() {
        return this.vModuleList;
    }

    public void setVModuleList(ArrayList<HomePageRecommendModuleRsp> arrayList) {
        this.vModuleList = arrayList;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public String getSExtra() {
        return this.sExtra;
    }

    public void setSExtra(String str) {
        this.sExtra = str;
    }

    public ArrayList<MomentInfo> getVMomentInfoList() {
        return this.vMomentInfoList;
    }

    public void setVMomentInfoList(ArrayList<MomentInfo> arrayList) {
        this.vMomentInfoList = arrayList;
    }
}
