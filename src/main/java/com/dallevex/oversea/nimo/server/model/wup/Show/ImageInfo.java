/*
 * Holds an image URL with its height and width and converts them to and from JCE tags 0, 1 and 2.
 * Both readFrom and writeTo go URL, height, width, which is the tag order rather than the order in
 * which the fields are declared.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ImageInfo extends JceStruct implements Cloneable {
    /**
     * Declared first, but height travels as tag 1 after the URL at tag 0; the field order has no
     * effect on the wire.
     */
    public int iHeight = 0;
    public int iWidth = 0;
    public String sImageUrl = "";

    public ImageInfo() {
        setSImageUrl(this.sImageUrl);
        setIHeight(this.iHeight);
        setIWidth(this.iWidth);
    }

    /**
     * Takes the URL first, following tag order, then height before width; new ImageInfo(url, 720,
     * 1280) gives height 720 and width 1280, so swapping the two ints swaps the dimensions.
     */
    public ImageInfo(String sImageUrl, int iHeight, int iWidth) {
        setSImageUrl(sImageUrl);
        setIHeight(iHeight);
        setIWidth(iWidth);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSImageUrl(jceInputStream.readString(0, false));
        // Passing the current value as the fallback keeps 0 for height or width when tag 1 or 2 is
        // missing.
        setIHeight(jceInputStream.read(this.iHeight, 1, false));
        setIWidth(jceInputStream.read(this.iWidth, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null URL leaves tag 0 out, while both sizes are always written, even when they are 0.
        String str = this.sImageUrl;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.iHeight, 1);
        jceOutputStream.write(this.iWidth, 2);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iHeight, "iHeight");
        jceDisplayer.display(this.iWidth, "iWidth");
    }

    /**
     * Equal only when URL, height and width all match; an image 100 by 200 differs from one 200 by
     * 100.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImageInfo.class != obj.getClass()) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (JceUtil.equals(this.sImageUrl, imageInfo.sImageUrl) && JceUtil.equals(this.iHeight, imageInfo.iHeight) && JceUtil.equals(this.iWidth, imageInfo.iWidth)) {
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

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Short name with the Show module prefix; fullClassName gives the Java package path instead.
     */
    public String className() {
        return "Show.ImageInfo";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.ImageInfo";
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String str) {
        this.sImageUrl = str;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int i) {
        this.iHeight = i;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int i) {
        this.iWidth = i;
    }
}
