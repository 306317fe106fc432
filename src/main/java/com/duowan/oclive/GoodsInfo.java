/*
 * Holds one goods record as public fields and moves it across the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 25 and readFrom reads the same tags back,
 * treating every tag as optional. The Parcelable support is a thin wrapper over this:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR builds a fresh instance and
 * feeds those bytes to readFrom. equals, hashCode and display each walk the same 26 fields in tag
 * order. The static cache_ fields are shared by all instances and are filled lazily by readFrom.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GoodsInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * These initial values are more than defaults for new objects. readFrom passes the current
     * primitive value as the fallback for a missing tag, so for example id stays 0 when tag 0 is
     * absent from the stream.
     */
    public long id = 0;

    public long categoryId = 0;

    /**
     * writeTo skips a string field that is null, so a null here means tag 2 is not written. The
     * empty-string default is always written.
     */
    public String categoryName = "";

    public String name = "";

    public String title = "";

    public String brief = "";

    public String description = "";

    public int itemType = 0;

    /**
     * Starts out null, so a freshly built GoodsInfo writes no tag 8 until an ItemInfo is set.
     */
    public ItemInfo itemInfo = null;

    public int totalAmount = 0;

    public int amount = 0;

    public int discount = 0;

    public double price = 0.0D;

    public double discountPrice = 0.0D;

    public MiniImageInfo iconUrl = null;

    public MiniImageInfo flagUrl = null;

    public MiniImageInfo coverImgUrl = null;

    /**
     * Null by default, and writeTo only emits tag 17 when a list is present. An empty non-null
     * list is still written under that tag.
     */
    public ArrayList<GoodsMediaInfo> showMediaInfos = null;

    public int saleType = 0;

    public String extraInfo = "";

    public long publishTime = 0L;

    public long unPublishTime = 0L;

    public long goodsNo = 0L;

    public double rabbitPrice = 0.0D;

    public double rabbitDiscountPrice = 0.0D;

    public int coinType = 0;

    /**
     * Passes each field's own initializer value back through its setter, so the object ends up
     * holding exactly the declared defaults. CREATOR depends on this constructor before it calls
     * readFrom.
     */
    public GoodsInfo() {
        setId(this.id);
        setCategoryId(this.categoryId);
        setCategoryName(this.categoryName);
        setName(this.name);
        setTitle(this.title);
        setBrief(this.brief);
        setDescription(this.description);
        setItemType(this.itemType);
        setItemInfo(this.itemInfo);
        setTotalAmount(this.totalAmount);
        setAmount(this.amount);
        setDiscount(this.discount);
        setPrice(this.price);
        setDiscountPrice(this.discountPrice);
        setIconUrl(this.iconUrl);
        setFlagUrl(this.flagUrl);
        setCoverImgUrl(this.coverImgUrl);
        setShowMediaInfos(this.showMediaInfos);
        setSaleType(this.saleType);
        setExtraInfo(this.extraInfo);
        setPublishTime(this.publishTime);
        setUnPublishTime(this.unPublishTime);
        setGoodsNo(this.goodsNo);
        setRabbitPrice(this.rabbitPrice);
        setRabbitDiscountPrice(this.rabbitDiscountPrice);
        setCoinType(this.coinType);
    }

    /**
     * Returns the short name without the package prefix, while fullClassName returns the qualified
     * Java name.
     */
    public String className() {
        return "oclive.GoodsInfo";
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.oclive.GoodsInfo";
    }

    /**
     * Delegates to the superclass clone. If CloneNotSupportedException is thrown it is swallowed
     * and the method returns null, so a caller must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Static templates are handed to JceInputStream.read so the stream knows which struct type to
     * decode for the nested tags. They are shared by every GoodsInfo and are created on first use
     * inside readFrom.
     */
    static MiniImageInfo cache_coverImgUrl;
    static ItemInfo cache_itemInfo;
    static MiniImageInfo cache_flagUrl;
    static MiniImageInfo cache_iconUrl;
    static ArrayList<GoodsMediaInfo> cache_showMediaInfos;

    /**
     * Assigns every field through its setter with no null checks. A null string or object passed
     * here is kept, and writeTo will later leave out that field's tag.
     */
    public GoodsInfo(long id, long categoryId, String categoryName, String name, String title, String brief, String description, int itemType, ItemInfo itemInfo, int totalAmount, int amount, int discount, double price, double discountPrice, MiniImageInfo iconUrl, MiniImageInfo flagUrl, MiniImageInfo coverImgUrl, ArrayList<GoodsMediaInfo> showMediaInfos, int saleType, String extraInfo, long publishTime, long unPublishTime, long goodsNo, double rabbitPrice, double rabbitDiscountPrice, int coinType) {
        setId(id);
        setCategoryId(categoryId);
        setCategoryName(categoryName);
        setName(name);
        setTitle(title);
        setBrief(brief);
        setDescription(description);
        setItemType(itemType);
        setItemInfo(itemInfo);
        setTotalAmount(totalAmount);
        setAmount(amount);
        setDiscount(discount);
        setPrice(price);
        setDiscountPrice(discountPrice);
        setIconUrl(iconUrl);
        setFlagUrl(flagUrl);
        setCoverImgUrl(coverImgUrl);
        setShowMediaInfos(showMediaInfos);
        setSaleType(saleType);
        setExtraInfo(extraInfo);
        setPublishTime(publishTime);
        setUnPublishTime(unPublishTime);
        setGoodsNo(goodsNo);
        setRabbitPrice(rabbitPrice);
        setRabbitDiscountPrice(rabbitDiscountPrice);
        setCoinType(coinType);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * GoodsInfo. The four price fields go through equalDoubles and every other field goes through
     * JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;


        // Every one of the 26 fields must match, in tag order, and the first mismatch
        // short-circuits to false.
        GoodsInfo goodsInfo = (GoodsInfo) other;
        return ((JceUtil.equals(this.id, goodsInfo.id))) &&
                ((JceUtil.equals(this.categoryId, goodsInfo.categoryId))) &&
                ((JceUtil.equals(this.categoryName, goodsInfo.categoryName))) &&
                ((JceUtil.equals(this.name, goodsInfo.name))) &&
                ((JceUtil.equals(this.title, goodsInfo.title))) &&
                ((JceUtil.equals(this.brief, goodsInfo.brief))) &&
                ((JceUtil.equals(this.description, goodsInfo.description))) &&
                ((JceUtil.equals(this.itemType, goodsInfo.itemType))) &&
                ((JceUtil.equals(this.itemInfo, goodsInfo.itemInfo))) &&
                ((JceUtil.equals(this.totalAmount, goodsInfo.totalAmount))) &&
                ((JceUtil.equals(this.amount, goodsInfo.amount))) &&
                ((JceUtil.equals(this.discount, goodsInfo.discount))) &&
                ((JceUtil.equalDoubles(this.price, goodsInfo.price))) &&
                ((JceUtil.equalDoubles(this.discountPrice, goodsInfo.discountPrice))) &&
                ((JceUtil.equals(this.iconUrl, goodsInfo.iconUrl))) &&
                ((JceUtil.equals(this.flagUrl, goodsInfo.flagUrl))) &&
                ((JceUtil.equals(this.coverImgUrl, goodsInfo.coverImgUrl))) &&
                ((JceUtil.equals(this.showMediaInfos, goodsInfo.showMediaInfos))) &&
                ((JceUtil.equals(this.saleType, goodsInfo.saleType))) &&
                ((JceUtil.equals(this.extraInfo, goodsInfo.extraInfo))) &&
                ((JceUtil.equals(this.publishTime, goodsInfo.publishTime))) &&
                ((JceUtil.equals(this.unPublishTime, goodsInfo.unPublishTime))) &&
                ((JceUtil.equals(this.goodsNo, goodsInfo.goodsNo))) &&
                ((JceUtil.equalDoubles(this.rabbitPrice, goodsInfo.rabbitPrice))) &&
                ((JceUtil.equalDoubles(this.rabbitDiscountPrice, goodsInfo.rabbitDiscountPrice))) &&
                ((JceUtil.equals(this.coinType, goodsInfo.coinType)));
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, which computes 31*h+x from h=1. For two
     * values a and b that gives 31*(31+a)+b. Doubles use hashOfDouble to line up with the
     * equalDoubles comparisons in equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.categoryId), JceUtil.hashCode(this.categoryName),
                JceUtil.hashCode(this.name), JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.brief), JceUtil.hashCode(this.description),
                JceUtil.hashCode(this.itemType), JceUtil.hashCode(this.itemInfo),
                JceUtil.hashCode(this.totalAmount), JceUtil.hashCode(this.amount),
                JceUtil.hashCode(this.discount), JceUtil.hashOfDouble(this.price),
                JceUtil.hashOfDouble(this.discountPrice), JceUtil.hashCode(this.iconUrl),
                JceUtil.hashCode(this.flagUrl), JceUtil.hashCode(this.coverImgUrl),
                JceUtil.hashCode(this.showMediaInfos), JceUtil.hashCode(this.saleType),
                JceUtil.hashCode(this.extraInfo), JceUtil.hashCode(this.publishTime),
                JceUtil.hashCode(this.unPublishTime), JceUtil.hashCode(this.goodsNo),
                JceUtil.hashOfDouble(this.rabbitPrice), JceUtil.hashOfDouble(this.rabbitDiscountPrice),
                JceUtil.hashCode(this.coinType)});
    }

    /**
     * Appends each field with its name label to builder at the given nesting level, in the same
     * order as the tags.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.categoryId, "categoryId");
        displayer.display(this.categoryName, "categoryName");
        displayer.display(this.name, "name");
        displayer.display(this.title, "title");
        displayer.display(this.brief, "brief");
        displayer.display(this.description, "description");
        displayer.display(this.itemType, "itemType");
        displayer.display(this.itemInfo, "itemInfo");
        displayer.display(this.totalAmount, "totalAmount");
        displayer.display(this.amount, "amount");
        displayer.display(this.discount, "discount");
        displayer.display(this.price, "price");
        displayer.display(this.discountPrice, "discountPrice");
        displayer.display(this.iconUrl, "iconUrl");
        displayer.display(this.flagUrl, "flagUrl");
        displayer.display(this.coverImgUrl, "coverImgUrl");
        displayer.display(this.showMediaInfos, "showMediaInfos");
        displayer.display(this.saleType, "saleType");
        displayer.display(this.extraInfo, "extraInfo");
        displayer.display(this.publishTime, "publishTime");
        displayer.display(this.unPublishTime, "unPublishTime");
        displayer.display(this.goodsNo, "goodsNo");
        displayer.display(this.rabbitPrice, "rabbitPrice");
        displayer.display(this.rabbitDiscountPrice, "rabbitDiscountPrice");
        displayer.display(this.coinType, "coinType");
    }

    /**
     * Tag numbers here must stay identical to those in readFrom. Changing or reusing a number
     * would make existing serialized data decode into the wrong fields.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        out.write(this.categoryId, 1);
        // Null reference fields are skipped, not written as empty. The reader then finds the tag
        // missing and gets no value for it.
        if (this.categoryName != null)
            out.write(this.categoryName, 2);
        if (this.name != null)
            out.write(this.name, 3);
        if (this.title != null)
            out.write(this.title, 4);
        if (this.brief != null)
            out.write(this.brief, 5);
        if (this.description != null)
            out.write(this.description, 6);
        // Primitive fields are always written because they cannot be null, so tags 0, 1, 7, 9 to
        // 13, 18 and 20 to 25 are present in every encoding.
        out.write(this.itemType, 7);
        if (this.itemInfo != null)
            out.write(this.itemInfo, 8);
        out.write(this.totalAmount, 9);
        out.write(this.amount, 10);
        out.write(this.discount, 11);
        out.write(this.price, 12);
        out.write(this.discountPrice, 13);
        if (this.iconUrl != null)
            out.write(this.iconUrl, 14);
        if (this.flagUrl != null)
            out.write(this.flagUrl, 15);
        if (this.coverImgUrl != null)
            out.write(this.coverImgUrl, 16);
        if (this.showMediaInfos != null)
            out.write(this.showMediaInfos, 17);
        out.write(this.saleType, 18);
        if (this.extraInfo != null)
            out.write(this.extraInfo, 19);
        out.write(this.publishTime, 20);
        out.write(this.unPublishTime, 21);
        out.write(this.goodsNo, 22);
        out.write(this.rabbitPrice, 23);
        out.write(this.rabbitDiscountPrice, 24);
        out.write(this.coinType, 25);
    }

    /**
     * Reads tags in ascending order with isRequire false, so a missing tag is not an error. For a
     * stream holding only tags 0 and 3, id and name are set, while the other primitives keep the
     * value passed as the first argument.
     */
    public void readFrom(JceInputStream in) {
        setId(in.read(this.id, 0, false));
        setCategoryId(in.read(this.categoryId, 1, false));
        // readString takes no fallback argument, so unlike the primitive fields the current string
        // value is not offered as a default.
        setCategoryName(in.readString(2, false));
        setName(in.readString(3, false));
        setTitle(in.readString(4, false));
        setBrief(in.readString(5, false));
        setDescription(in.readString(6, false));
        setItemType(in.read(this.itemType, 7, false));
        // The template is created once and reused across all readFrom calls. It serves only as the
        // type example for tag 8.
        if (cache_itemInfo == null)
            cache_itemInfo = new ItemInfo();
        // The cast is needed because read with a struct template returns a general JceStruct type.
        setItemInfo((ItemInfo) in.read(cache_itemInfo, 8, false));
        setTotalAmount(in.read(this.totalAmount, 9, false));
        setAmount(in.read(this.amount, 10, false));
        setDiscount(in.read(this.discount, 11, false));
        setPrice(in.read(this.price, 12, false));
        setDiscountPrice(in.read(this.discountPrice, 13, false));
        if (cache_iconUrl == null)
            cache_iconUrl = new MiniImageInfo();
        setIconUrl((MiniImageInfo) in.read(cache_iconUrl, 14, false));
        if (cache_flagUrl == null)
            cache_flagUrl = new MiniImageInfo();
        setFlagUrl((MiniImageInfo) in.read(cache_flagUrl, 15, false));
        if (cache_coverImgUrl == null)
            cache_coverImgUrl = new MiniImageInfo();
        setCoverImgUrl((MiniImageInfo) in.read(cache_coverImgUrl, 16, false));
        // The template list holds one GoodsMediaInfo so the stream can tell the element type of
        // tag 17. An empty list would give it nothing to go on.
        if (cache_showMediaInfos == null) {
            cache_showMediaInfos = new ArrayList();
            GoodsMediaInfo mediaInfo = new GoodsMediaInfo();
            cache_showMediaInfos.add(mediaInfo);
        }
        // The raw ArrayList cast comes from read returning an untyped list. Element type safety
        // rests on the one-element template above.
        setShowMediaInfos((ArrayList) in.read(cache_showMediaInfos, 17, false));
        setSaleType(in.read(this.saleType, 18, false));
        setExtraInfo(in.readString(19, false));
        setPublishTime(in.read(this.publishTime, 20, false));
        setUnPublishTime(in.read(this.unPublishTime, 21, false));
        setGoodsNo(in.read(this.goodsNo, 22, false));
        // Tags 23 and 24 are read as doubles, like 12 and 13, matching the double writes in
        // writeTo.
        setRabbitPrice(in.read(this.rabbitPrice, 23, false));
        setRabbitDiscountPrice(in.read(this.rabbitDiscountPrice, 24, false));
        setCoinType(in.read(this.coinType, 25, false));
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return this.brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ItemInfo getItemInfo() {
        return this.itemInfo;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getDiscount() {
        return this.discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return this.discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public MiniImageInfo getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(MiniImageInfo iconUrl) {
        this.iconUrl = iconUrl;
    }

    public MiniImageInfo getFlagUrl() {
        return this.flagUrl;
    }

    public void setFlagUrl(MiniImageInfo flagUrl) {
        this.flagUrl = flagUrl;
    }

    public MiniImageInfo getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public void setCoverImgUrl(MiniImageInfo coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * by later writeTo calls.
     */
    public ArrayList<GoodsMediaInfo> getShowMediaInfos() {
        return this.showMediaInfos;
    }

    /**
     * Keeps the caller's list reference without copying it, so the caller and this object share
     * the same list.
     */
    public void setShowMediaInfos(ArrayList<GoodsMediaInfo> showMediaInfos) {
        this.showMediaInfos = showMediaInfos;
    }

    public int getSaleType() {
        return this.saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getUnPublishTime() {
        return this.unPublishTime;
    }

    public void setUnPublishTime(long unPublishTime) {
        this.unPublishTime = unPublishTime;
    }

    public long getGoodsNo() {
        return this.goodsNo;
    }

    public void setGoodsNo(long goodsNo) {
        this.goodsNo = goodsNo;
    }

    public double getRabbitPrice() {
        return this.rabbitPrice;
    }

    public void setRabbitPrice(double rabbitPrice) {
        this.rabbitPrice = rabbitPrice;
    }

    public double getRabbitDiscountPrice() {
        return this.rabbitDiscountPrice;
    }

    public void setRabbitDiscountPrice(double rabbitDiscountPrice) {
        this.rabbitDiscountPrice = rabbitDiscountPrice;
    }

    public int getCoinType() {
        return this.coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }


    /**
     * Encodes the whole struct to a JCE byte array and writes it as a single array. The flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Required by Parcelable to rebuild GoodsInfo objects from a Parcel.
     */
    public static final Parcelable.Creator<GoodsInfo> CREATOR = new Parcelable.Creator<GoodsInfo>() {
        // Reverses writeToParcel: it reads the single byte array, wraps it in a JceInputStream,
        // builds a default GoodsInfo and lets readFrom overwrite whatever tags are present.
        // Anything written to the parcel before or after the array would shift this read out of
        // step.
        public GoodsInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.readFrom(stream);
            return goodsInfo;
        }

        // Returns an array of nulls of the requested size, as Parcelable expects for arrays of
        // this type.
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
