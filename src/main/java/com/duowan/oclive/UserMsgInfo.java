/*
 * Bundles a message body, its sender and a list of senders, and encodes them as JCE tags 0 to 2
 * for streams and Android parcels. All three fields are optional: writeTo omits any that is null,
 * and readFrom reads each without the required flag. Three static templates are created on the
 * first read and shared by all instances. They give the reader the types of tags 0 and 1 and the
 * element type of the list at tag 2.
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

public class UserMsgInfo extends JceStruct implements Cloneable, Parcelable {

    public UserMsgInfoBase msg = null;
    public SimpleUser sendUser = null;
    public ArrayList<SimpleUser> sendUserList = null;

    /**
     * All three fields start out null; the setter calls only repeat that, and createFromParcel
     * starts from this state.
     */
    public UserMsgInfo() {
        setMsg(msg);
        setSendUser(sendUser);
        setSendUserList(sendUserList);
    }

    public UserMsgInfoBase getMsg() {
        return msg;
    }

    public void setMsg(UserMsgInfoBase msg) {
        this.msg = msg;
    }

    public SimpleUser getSendUser() {
        return sendUser;
    }

    public void setSendUser(SimpleUser sendUser) {
        this.sendUser = sendUser;
    }

    public ArrayList<SimpleUser> getSendUserList() {
        return sendUserList;
    }

    public void setSendUserList(ArrayList<SimpleUser> sendUserList) {
        this.sendUserList = sendUserList;
    }

    /**
     * Type templates for readFrom, built lazily and then reused by every instance; readFrom hands
     * them to the reader rather than storing them in fields directly.
     */
    static UserMsgInfoBase cache_msg;
    static SimpleUser cache_sendUser;
    static ArrayList<SimpleUser> cache_sendUserList;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field leaves its tag out of the stream, which readFrom accepts because every tag
        // is read as optional.
        if (msg != null) {
            _os.write(msg, 0);
        }
        if (sendUser != null) {
            _os.write(sendUser, 1);
        }
        if (sendUserList != null) {
            _os.write(sendUserList, 2);
        }        
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_msg == null) {
            cache_msg = new UserMsgInfoBase();
        }
        // Tags 0 and 1 are each decoded using their template to name the struct type.
        setMsg((UserMsgInfoBase) _is.read(cache_msg, 0, false));
        if (cache_sendUser == null) {
            cache_sendUser = new SimpleUser();
        }
        setSendUser((SimpleUser) _is.read(cache_sendUser, 1, false));
        if (cache_sendUserList == null) {
            cache_sendUserList = new ArrayList<>();
            // one sample element tells the reader the list's element type
            SimpleUser user = new SimpleUser();
            cache_sendUserList.add(user);
        }
        // The result is cast to the list type the template list describes, so the cast is
        // unchecked.
        setSendUserList((ArrayList<SimpleUser>) _is.read(cache_sendUserList, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msg, "msg");
        _ds.display(sendUser, "sendUser");
        _ds.display(sendUserList, "sendUserList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserMsgInfo that = (UserMsgInfo) o;

        if (!JceUtil.equals(this.msg, that.msg)) {
            return false;
        }
        if (!JceUtil.equals(this.sendUser, that.sendUser)) {
            return false;
        }
        if (!JceUtil.equals(this.sendUserList, that.sendUserList)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(msg),
                JceUtil.hashCode(sendUser),
                JceUtil.hashCode(sendUserList)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: msg, sendUser and the list object are shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Creator<UserMsgInfo> CREATOR = new Creator<UserMsgInfo>() {
        @Override
        public UserMsgInfo createFromParcel(Parcel source) {
            // Fills a blank instance from the JCE bytes written by writeToParcel, so any tag
            // omitted as null comes back through the reader's optional-tag path.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            UserMsgInfo struct = new UserMsgInfo();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserMsgInfo[] newArray(int size) {
            return new UserMsgInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the writeTo output as one byte array; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public UserMsgInfo(UserMsgInfoBase msg, SimpleUser sendUser,
                       ArrayList<SimpleUser> sendUserList) {
        setMsg(msg);
        setSendUser(sendUser);
        setSendUserList(sendUserList);
    }

    public String className() {
        return "oclive.UserMsgInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserMsgInfo";
    }
}
