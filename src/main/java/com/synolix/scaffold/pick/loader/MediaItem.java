/*
 * Describes one selectable media entry: a local file, a store item, a URL, or a placeholder. It
 * can be written to a Parcel and also implements Serializable. The id encodes the kind:
 * non-negative ids mark local items, and the negative constants mark URL, pick and padding
 * entries, which the is*Item checks test. The type is either given or derived from the extension,
 * which extension() takes from url minus any query string, or from path when url is empty. isGif
 * and getIndicator build on that type. equals matches by url, or by path plus id, and hashCode
 * returns only type.
 */
package com.synolix.scaffold.pick.loader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MediaUtil;
import com.synolix.scaffold.R;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.io.FilenameUtils;

/**
 * 选中的图片、视屏
 */
public class MediaItem implements Parcelable, Serializable {
    //没有类型
    public static final int MEDIA_TYPE_NONE = 0;
    //图片类型
    public static final int MEDIA_TYPE_IMAGE = 1;
    //声音类型
    public static final int MEDIA_TYPE_AUDIO = 2;
    //视屏类型
    public static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * fake media id for preview
     */
    public static final int FILE_MEDIA_ID = 0;
    /**
     * These are id markers, not media types. Local items use 0 or a non-negative store id, which
     * is what isLocalItem tests.
     */
    public static final int URL_MEDIA_ID = -1;
    public static final int PICK_MEDIA_ID = -2;
    public static final int PADDING_MEDIA_ID = -3;

    public int id; // local item's id >= 0, url item's id = -1
    public int type;
    public String path;
    public String url;
    public String thumbnailUrl;
    public int w;
    public int h;
    public boolean pickDisabled;

    /**
     * Private, so instances come only from the static factories or the Parcel constructor.
     */
    private MediaItem() {
    }

    /**
     * 通过url获取后缀
     */
    public static String extensionFromUrl(final String url) {
        String parseUrl = url;
        // Everything from the first '?' on is dropped before FilenameUtils takes the text after
        // the last dot. For example, "photo.JPG?w=10" gives "JPG".
        if (url.contains("?")) {
            parseUrl = url.substring(0, url.indexOf("?"));
        }
        return FilenameUtils.getExtension(parseUrl);
    }

    /**
     * 构建一个占位条目
     */
    public static MediaItem forPadding() {
        // Only the id is set: type stays MEDIA_TYPE_NONE (0), and url and path stay null.
        MediaItem item = new MediaItem();
        item.id = PADDING_MEDIA_ID;
        return item;
    }

    /**
     * 构建一个选择条目
     */
    public static MediaItem forPick() {
        MediaItem item = new MediaItem();
        item.id = PICK_MEDIA_ID;
        return item;
    }

    /**
     * 通过文件初始化
     */
    public static MediaItem fromFile(String path) {
        MediaItem item = new MediaItem();
        // Every file item shares id 0, so equals tells them apart by url or path.
        item.id = FILE_MEDIA_ID;
        item.thumbnailUrl = path;
        item.url = path;
        item.path = path;
        // url is assigned first, so extension() reads the extension from the given path string
        // before MediaUtil maps it to a type.
        item.type = MediaUtil.getMediaType(item.extension());
        return item;
    }

    /**
     * 通过存储来初始化
     */
    public static MediaItem fromStore(int id, int type, String path) {
        // The caller's id is kept as given, so isLocalItem is true only when it is 0 or more.
        MediaItem item = new MediaItem();
        item.id = id;
        item.thumbnailUrl = path;
        item.url = path;
        item.path = path;
        item.type = type;
        return item;
    }

    /**
     * 通过url直接初始化
     */
    public static MediaItem fromUrl(String url) {
        return fromUrl(url, url);
    }

    /**
     * 通过url与缩略图初始化
     */
    public static MediaItem fromUrl(String url, String thumbnailUrl) {
        MediaItem item = new MediaItem();
        item.id = URL_MEDIA_ID;
        item.url = url;
        item.thumbnailUrl = thumbnailUrl;
        item.type = MediaUtil.getMediaType(item.extension());
        // type must already be set, because isGif requires MEDIA_TYPE_IMAGE. A GIF's thumbnail is
        // replaced by the Kits.Url.gifThumbnail result.
        if(item.isGif()) {
            item.thumbnailUrl = Kits.Url.gifThumbnail(thumbnailUrl);
        }
        return item;
    }

    /**
     * 是否相等
     *
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // Checks run in order: equal non-empty urls with the same type; then equal non-empty paths
        // with the same type and id; otherwise Object identity. Example: two fromFile items for
        // the same path are equal, since both have id 0 and matching url.
        if (obj == null || !(obj instanceof MediaItem)) {
            return false;
        } else if (Kits.NonEmpty.isNotEmpty(url)
                && Kits.NonEmpty.isNotEmpty(((MediaItem)obj).url) && url.equals(((MediaItem)obj).url)
                && type == ((MediaItem)obj).type){
            return true;
        } else if (Kits.NonEmpty.isNotEmpty(path)
                && Kits.NonEmpty.isNotEmpty(((MediaItem)obj).path) && path.equals(((MediaItem)obj).path)
                && type == ((MediaItem)obj).type
                && id == ((MediaItem)obj).id){
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Equal items always share a type, while url or path alone may differ between them.
        return type;
    }

    /**
     * 获取后缀
     */
    public String extension() {
        // Query stripping applies only to url; path is used as it is.
        String parseUrl = url;
        if (!TextUtils.isEmpty(parseUrl)) {
            if (url.contains("?")) {
                parseUrl = url.substring(0, url.indexOf("?"));
            }
        } else {
            parseUrl = path;
        }
        return FilenameUtils.getExtension(parseUrl);
    }

    /**
     * 获取到指标
     */
    public int getIndicator() {
        // isGif needs the image type and isVideo the video type, so at most one matches. 0 means
        // no indicator drawable.
        if (isGif()) {
            return R.drawable.ic_indicator_gif;
        } else if (isVideo()) {
            return R.drawable.ic_indicator_video;
        } else {
            return 0;
        }
    }

    /**
     * 是否是声音
     */
    public boolean isAudio() {
        return MEDIA_TYPE_AUDIO == type;
    }

    /**
     * 是否是gif
     */
    public boolean isGif() {
        // The comparison ignores case, so "GIF" and "gif" both count.
        return MEDIA_TYPE_IMAGE == type
                && extension().equalsIgnoreCase("gif");
    }

    /**
     * 是否是图片
     */
    public boolean isImage() {
        return MEDIA_TYPE_IMAGE == type;
    }

    /**
     * 是否本地条目
     */
    public boolean isLocalItem() {
        // True for fromFile items (id 0) and for store items with non-negative ids. False for URL,
        // pick and padding ids.
        return id >= FILE_MEDIA_ID;
    }

    /**
     * 是否为占位条目
     */
    public boolean isPaddingItem() {
        return id == PADDING_MEDIA_ID;
    }

    /**
     * 是否是选择条目
     */
    public boolean isPickItem() {
        return id == PICK_MEDIA_ID;
    }

    /**
     * 是否是选择或占位条目
     */
    public boolean isPickOrPaddingItem() {
        return isPickItem() || isPaddingItem();
    }

    /**
     * 是否为Url条目
     */
    public boolean isUrlItem() {
        return id == URL_MEDIA_ID;
    }

    /**
     * 是否是视屏
     */
    public boolean isVideo() {
        return MEDIA_TYPE_VIDEO == type;
    }

    /**
     * 本地文件是否存在
     */
    public boolean localFileExists() {
        // A null path, as in URL and placeholder items, gives false without touching the file
        // system.
        return path != null && new File(path).exists();
    }

    /**
     * 媒体条目转换为String
     */
    @Override
    public String toString() {
        // Only id, path and url are shown; type, thumbnailUrl and size fields are left out.
        return "{ id:" + id + ", path:" + path + ", url:" + url + " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Changing one
        // without the other shifts every later field.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeString(this.thumbnailUrl);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        // The boolean is stored as one byte, 1 for true, and read back as true for any non-zero
        // value.
        dest.writeByte(this.pickDisabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; CREATOR calls it.
     */
    protected MediaItem(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.path = in.readString();
        this.url = in.readString();
        this.thumbnailUrl = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        this.pickDisabled = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
