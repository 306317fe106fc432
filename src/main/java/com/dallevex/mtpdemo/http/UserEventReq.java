/*
 * Holds a user's room event as a JCE struct. Each field is written and read under a fixed numbered
 * tag from 0 to 8, so the tag, not the field's order in the class, fixes its place in the stream.
 * The setters only assign the public fields. writeTo and readFrom must keep the same tag for each
 * field, or a written event reads back into the wrong fields.
 */
package com.dallevex.mtpdemo.http;

import com.duowan.hy.UserId;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A user's event in a live room (onlineui.OnUserEvent): who, which room (top, sub and presenter
 * ids), what (eOp) and how (watching video, source, anonymous).
 */
public class UserEventReq extends JceStruct {

    public UserId tId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lShortTid = 0;
    public int eOp = 0;
    public int eSource = 0;
    public long lPid = 0;
    public boolean bWatchVideo = false;
    public boolean bAnonymous = false;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLShortTid(long lShortTid) {
        this.lShortTid = lShortTid;
    }

    public void setEOp(int eOp) {
        this.eOp = eOp;
    }

    public void setESource(int eSource) {
        this.eSource = eSource;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setBWatchVideo(boolean bWatchVideo) {
        this.bWatchVideo = bWatchVideo;
    }

    public void setBAnonymous(boolean bAnonymous) {
        this.bAnonymous = bAnonymous;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A struct cannot be written as null, so a null tId is left out and the stream has no tag
        // 0.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(lTid, 1);
        os.write(lSid, 2);
        os.write(lShortTid, 3);
        os.write(eOp, 4);
        os.write(eSource, 5);
        os.write(lPid, 6);
        os.write(bWatchVideo, 7);
        os.write(bAnonymous, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes false, meaning the tag is not required. For primitives the field's
        // current value is passed in, and JCE returns it when the tag is absent. For tId, a new
        // UserId gives the type to decode tag 0 into.
        tId = (UserId) is.read(new UserId(), 0, false);
        lTid = is.read(lTid, 1, false);
        lSid = is.read(lSid, 2, false);
        lShortTid = is.read(lShortTid, 3, false);
        eOp = is.read(eOp, 4, false);
        eSource = is.read(eSource, 5, false);
        lPid = is.read(lPid, 6, false);
        bWatchVideo = is.read(bWatchVideo, 7, false);
        bAnonymous = is.read(bAnonymous, 8, false);
    }
}
