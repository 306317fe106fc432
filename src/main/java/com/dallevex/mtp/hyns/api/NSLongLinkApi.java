package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * Requests over the signalling long links and the messages the server pushes on them.
 */
@NSApi(HySignalProtocol.class)
public interface NSLongLinkApi {

    Call newCall(Request request);

    /**
     * Told every message pushed to a group this client is in, and each change of the push link's
     * state.
     */
    void addPushListener(PushListener listener);

    /**
     * Told every message pushed on the link of linkType.
     */
    void addPushListener(LinkType linkType, PushDataListener listener);

    /**
     * State of the push long link: 4 connected, 3 connecting, 0 not available.
     */
    int getLinkStatus();

    interface Call {
        void enqueue(Callback callback);
    }

    interface PushListener {
        void onPush(HySignalMessage message);

        void onLinkStateChange(int linkState);
    }

    interface PushDataListener {
        void onData(HySignalMessage message);
    }

    /**
     * A pushed message: its uri (kind), body, group, id, and the link and source it came from.
     */
    class HySignalMessage {
        public final int iUri;
        public final byte[] sMsg;
        public final String sGroupId;
        public final long msgId;
        public final boolean isP2P;
        public final LinkType sourceLinkType;
        public final String source;

        public HySignalMessage(int iUri, byte[] sMsg, String sGroupId, long msgId, boolean isP2P,
                               LinkType sourceLinkType, String source) {
            this.iUri = iUri;
            this.sMsg = sMsg;
            this.sGroupId = sGroupId;
            this.msgId = msgId;
            this.isP2P = isP2P;
            this.sourceLinkType = sourceLinkType;
            this.source = source;
        }

        public byte[] getSMsg() {
            return sMsg;
        }

        @Override
        public String toString() {
            return "HySignalMessage{uri=" + iUri + ", group=" + sGroupId + ", msgId=" + msgId
                    + ", length=" + (sMsg == null ? 0 : sMsg.length) + ", link=" + sourceLinkType + ", source=" + source + '}';
        }
    }
}
