package com.dallevex.mtp.hyns.fsp.utils;

import com.dallevex.mtp.hyns.fsp.data.FspSocketData;

import java.nio.ByteBuffer;

public class FspPacketHelper {
    public static int addSizeLength(byte[] content) {
        int totalSize = 0;
        if (content != null) totalSize += content.length;
        // Reserves 4 bytes for the int size prefix, so null content still gives a size of 4.
        totalSize += 4;// total size value length
        return totalSize;
    }

    public static FspSocketData getCommonPacket(byte[] data, int layer) {
        FspSocketData dataSet = new FspSocketData();
        dataSet.data = data;
        return dataSet;
    }

    /**
     * re-calculate data plain length after remove the length
     *
     * @param plain data with plain length
     * @return re-calculate data
     */
    @Deprecated
    public static byte[] getContentByte(byte[] plain) {
        ByteBuffer buffer = ByteBuffer.wrap(plain);

        // The leading int counts its own 4 bytes, so a prefix of 10 yields 6 content bytes.
        byte[] content = new byte[buffer.getInt() - 4];
        buffer.get(content);
        return content;
    }
}
