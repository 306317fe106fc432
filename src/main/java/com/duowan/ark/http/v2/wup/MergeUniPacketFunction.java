/*
 * Builds one HTTP body from several UniPacketFunctions: each gives a fresh packet, which is
 * renumbered by its array position and encoded, and the encodings are joined in order.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.transporter.param.ServiceResponse;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.ArrayUtils;
import com.duowan.jce.wup.UniPacket;

/**
 *合成多个UniPacketFunction
 */
public abstract class MergeUniPacketFunction extends HttpFunction<ServiceResponse[]> {

    private UniPacketFunction<?, ?>[] packetFunctions;

    @Override
    protected byte[] buildBody() {
        final byte[][] buff = new byte[packetFunctions.length][];
        int length = 0;

        if (packetFunctions.length > 0) {
            for (int i = 0; i < packetFunctions.length; i++) {
                UniPacket packet = packetFunctions[i].getPacket();
                // Replaces the id set in createPacket, such as WupFunction's counter value, with
                // index 0, 1, 2 and so on.
                packet.setRequestId(i);
                byte[] packetBuff = packet.encode();
                length += packetBuff.length;
                buff[i] = packetBuff;
            }
        }

        // Sized to the summed lengths, e.g. encodings of 10 and 6 bytes give 16.
        byte[] body = new byte[length];
        ArrayUtils.merge(body, buff);

        return body;
    }

    @Override
    public String getBodyContentType() {
        return "application/multipart-formdata";
    }

}
