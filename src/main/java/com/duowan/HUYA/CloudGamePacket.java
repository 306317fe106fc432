/*
 * Holds one cloud-game message, made of a token string, a command string and a raw byte payload,
 * and converts it to and from the tagged Jce stream format. writeTo emits the fields under tags 0,
 * 1 and 2, and readFrom pulls the same tags back in that order. Both tag lists must stay in step
 * whenever a field is added. display renders the same three fields for debugging, and equals
 * compares them one by one.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CloudGamePacket extends JceStruct implements Cloneable {
    // 游戏授权码
    public String sToken = "";
    // 游戏命令
    public String sCommand = "";
    // 协议包
    public byte[] packetBytes = null;

    /**
     * Re-assigns each field its own initializer value, so a new packet starts with empty token and
     * command strings and a null payload.
     */
    public CloudGamePacket() {
        setSToken(sToken);
        setSCommand(sCommand);
        setPacketBytes(packetBytes);
    }

    public CloudGamePacket(String token, String command, byte[] bytes) {
        setSToken(token);
        setSCommand(command);
        setPacketBytes(bytes);
    }

    public String className() {
        return "HUYA.CloudGamePacket";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.CloudGamePacket";
    }
    /**
     * If super.clone throws, the empty catch leaves null as the returned value.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void setSToken(String sToken) {
        this.sToken = sToken;
    }
    public String getSToken() {
        return this.sToken;
    }

    public void setSCommand(String sCommand) {
        this.sCommand = sCommand;
    }
    public String getSCommand() {
        return this.sCommand;
    }

    public void setPacketBytes(byte[] packetBytes) {
        this.packetBytes = packetBytes;
    }
    public byte[] getPacketBytes() {
        return this.packetBytes;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sToken, "sToken");
        jcedisplayer.display(sCommand, "sCommand");
        jcedisplayer.display(packetBytes, "packetBytes");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The exact class match means a subclass instance never equals a CloudGamePacket.
        if (null == obj || CloudGamePacket.class != obj.getClass())
            return false;

        CloudGamePacket other = (CloudGamePacket) obj;
        return (JceUtil.equals(sToken, other.sToken)) &&
                (JceUtil.equals(sCommand, other.sCommand)) &&
                (JceUtil.equals(packetBytes, other.packetBytes));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The false argument marks every tag as optional. Each result goes through the setter, so the
     * field is replaced rather than merged.
     */
    public void readFrom(JceInputStream _is) {
        this.setSToken( _is.readString(0, false) );
        this.setSCommand( _is.readString(1, false) );
        // The one-byte array is only a type hint telling read to decode tag 2 as a byte array. It
        // is built once and then shared through the static field by every instance.
        if (cachePacketBytes == null) {
            cachePacketBytes = new byte[1];
            cachePacketBytes[0] = 0;
        }
        this.setPacketBytes( _is.read(cachePacketBytes, 2, false) );
    }

    /**
     * Null fields are left out of the stream entirely. For example, a packet with only sToken set
     * writes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sToken) {
            _os.write(sToken, 0);
        }
        if (null != sCommand) {
            _os.write(sCommand, 1);
        }
        if (null != packetBytes) {
            _os.write(packetBytes, 2);
        }
    }

    /**
     * Filled lazily by readFrom; because it is static, one template array serves every instance.
     */
    static byte[] cachePacketBytes;
}
