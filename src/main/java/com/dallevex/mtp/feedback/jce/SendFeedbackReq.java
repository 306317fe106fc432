/*
 * Request struct for one upload part, built by FeedbackManager.upload. Every part repeats the text
 * fields and the shared sFeedbackId. iIndex counts from 0 to iTotal - 1, and iTotal is at least 1.
 * vFile carries at most PART_SIZE bytes and is empty when there is no attachment. The tags 0 to 11
 * must agree between writeTo, readFrom and the server.
 */
package com.dallevex.mtp.feedback.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One part of a feedback: the text with the attachment's part iIndex of iTotal (parts of one
 * feedback share sFeedbackId).
 */
public class SendFeedbackReq extends JceStruct {
    /**
     * A sample value that tells read to decode tag 11 as a byte array; its contents are never
     * returned.
     */
    private static final byte[] cache_vFile = new byte[]{0};

    public String sAppId = "";
    public String sDeviceId = "";
    public long lUid = 0;
    public boolean bInter = false;
    public String sType = "";
    public String sContent = "";
    public String sCategory = "";
    public String sFeedbackId = "";
    public String sFileName = "";
    public int iIndex = 0;
    public int iTotal = 0;
    /**
     * Starts empty so a part without an attachment still carries an array.
     */
    public byte[] vFile = new byte[0];

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sAppId, 0);
        os.write(sDeviceId, 1);
        os.write(lUid, 2);
        os.write(bInter, 3);
        os.write(sType, 4);
        os.write(sContent, 5);
        os.write(sCategory, 6);
        os.write(sFeedbackId, 7);
        os.write(sFileName, 8);
        os.write(iIndex, 9);
        os.write(iTotal, 10);
        os.write(vFile, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sAppId = is.read(sAppId, 0, false);
        sDeviceId = is.read(sDeviceId, 1, false);
        lUid = is.read(lUid, 2, false);
        bInter = is.read(bInter, 3, false);
        sType = is.read(sType, 4, false);
        sContent = is.read(sContent, 5, false);
        sCategory = is.read(sCategory, 6, false);
        sFeedbackId = is.read(sFeedbackId, 7, false);
        sFileName = is.read(sFileName, 8, false);
        iIndex = is.read(iIndex, 9, false);
        iTotal = is.read(iTotal, 10, false);
        byte[] file = is.read(cache_vFile, 11, false);
        // An absent tag gives null, which is replaced by an empty array.
        vFile = file == null ? new byte[0] : file;
    }
}
