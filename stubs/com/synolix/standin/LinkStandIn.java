// Stand-in for the long-link signalling service and the cloud-game and proxy socket peers (not served): one port on 127.0.0.1 that answers WUP posts as StandInServer does and takes WebSocket connections.
package com.synolix.standin;

import com.dallevex.hysignal.jce.WSPushMessage;
import com.dallevex.hysignal.jce.WSRegisterGroupReq;
import com.dallevex.hysignal.jce.WSRegisterGroupRsp;
import com.dallevex.hysignal.jce.WSSyncGroupReq;
import com.dallevex.hysignal.jce.WSSyncGroupRsp;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSUNVerifyRsp;
import com.dallevex.hysignal.jce.WSUnRegisterGroupReq;
import com.dallevex.hysignal.jce.WSUnRegisterGroupRsp;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.duowan.HUYA.CloudGamePacket;
import com.duowan.taf.jce.JceParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A POST is a WUP packet, answered by the StandInServer it starts. A WebSocket connection is a
 * link: each binary frame that reads as a WebSocketCommand is answered with a command of the same
 * type and request id (12 verify: valid for a uid with a token; 14 unverify; 16/18 join/leave
 * groups; 31 set the groups; 3 a WUP packet, answered as a POST; any other type an empty body).
 * Any other binary frame is read as a cloud-game packet: a login and a heartbeat are answered with
 * a packet of the same command, other commands are sent back. A text frame is sent back. push()
 * sends a message to every link in a group (command 7).
 */
public class LinkStandIn {

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    public static final int CMD_PUSH = 7;
    public static final int CMD_VERIFY = 12;
    public static final int CMD_UNVERIFY = 14;
    public static final int CMD_REGISTER = 16;
    public static final int CMD_UNREGISTER = 18;
    public static final int CMD_SYNC_GROUP = 31;
    public static final int CMD_WUP = 3;

    private final ServerSocket server;
    private final StandInServer wup;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final AtomicLong msgIds = new AtomicLong(1);

    private LinkStandIn(int port) throws IOException {
        wup = StandInServer.start(0);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * Starts on 127.0.0.1 at port (0: any free port).
     */
    public static LinkStandIn start(int port) throws IOException {
        final LinkStandIn s = new LinkStandIn(port);
        s.executor.execute(s::acceptLoop);
        return s;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Link link : links) {
            link.close();
        }
        wup.stop();
        executor.shutdownNow();
    }

    /**
     * What the links sent, in order: "cmd:N" for a command, "cloud:COMMAND" for a cloud-game
     * packet, "text:..." for a text frame.
     */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /**
     * The groups some link is in.
     */
    public Set<String> groups() {
        Set<String> all = new LinkedHashSet<>();
        for (Link link : links) {
            synchronized (link.groups) {
                all.addAll(link.groups);
            }
        }
        return all;
    }

    /**
     * Sends msg to every link in the group; returns how many links got it.
     */
    public int push(String groupId, int uri, byte[] msg) {
        WSPushMessage push = new WSPushMessage();
        push.iUri = uri;
        push.sMsg = msg;
        push.sGroupId = groupId;
        push.lMsgId = msgIds.getAndIncrement();
        WebSocketCommand command = new WebSocketCommand();
        command.iCmdType = CMD_PUSH;
        command.vData = push.toByteArray();
        byte[] frame = command.toByteArray();
        int count = 0;
        for (Link link : links) {
            boolean member;
            synchronized (link.groups) {
                member = link.groups.contains(groupId);
            }
            if (member && link.send(0x2, frame)) {
                count++;
            }
        }
        return count;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            Map<String, String> headers = new HashMap<>();
            String requestLine = readLine(in);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                Link link = new Link(socket, in);
                link.handshake(headers.get("sec-websocket-key"));
                links.add(link);
                try {
                    link.run();
                } finally {
                    links.remove(link);
                }
            } else {
                answerPost(socket, in, requestLine, headers);
            }
        } catch (IOException e) {
            // the peer went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }
    }

    private void answerPost(Socket socket, InputStream in, String requestLine, Map<String, String> headers) throws IOException {
        String length = headers.get("content-length");
        // Only Content-Length sizes the body: a request without that header is answered as having
        // an empty body, and a body sent with chunked transfer coding, which HTTP/1.1 allows, is
        // not decoded here.
        byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
        new DataInputStream(in).readFully(body);
        byte[] out;
        String status = "200 OK";
        try {
            out = wup.reply(body);
        } catch (RuntimeException e) {
            status = "400 Bad Request";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        OutputStream os = socket.getOutputStream();
        os.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/multipart-formdata\r\nContent-Length: "
                + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        os.write(out);
        os.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private byte[] answerCommand(Link link, WebSocketCommand command) {
        received.add("cmd:" + command.iCmdType);
        switch (command.iCmdType) {
            case CMD_VERIFY: {
                WSVerifyHuyaTokenReq req = JceParser.parse(command.vData, new WSVerifyHuyaTokenReq());
                WSVerifyHuyaTokenRsp rsp = new WSVerifyHuyaTokenRsp();
                boolean valid = req != null && req.tId != null && req.tId.lUid != 0
                        && req.tId.sToken != null && !req.tId.sToken.isEmpty();
                rsp.iValidate = valid ? 0 : 1;
                link.uid = valid ? req.tId.lUid : 0;
                return rsp.toByteArray();
            }
            case CMD_UNVERIFY: {
                WSUNVerifyReq req = JceParser.parse(command.vData, new WSUNVerifyReq());
                WSUNVerifyRsp rsp = new WSUNVerifyRsp();
                rsp.sMsg = "uid " + (req != null && req.tId != null ? req.tId.lUid : 0) + " signed out";
                link.uid = 0;
                return rsp.toByteArray();
            }
            case CMD_REGISTER: {
                WSRegisterGroupReq req = JceParser.parse(command.vData, new WSRegisterGroupReq());
                WSRegisterGroupRsp rsp = new WSRegisterGroupRsp();
                if (req == null || req.vGroupId == null) {
                    rsp.iResCode = 1;
                } else {
                    synchronized (link.groups) {
                        link.groups.addAll(req.vGroupId);
                    }
                }
                return rsp.toByteArray();
            }
            case CMD_UNREGISTER: {
                WSUnRegisterGroupReq req = JceParser.parse(command.vData, new WSUnRegisterGroupReq());
                WSUnRegisterGroupRsp rsp = new WSUnRegisterGroupRsp();
                if (req == null || req.vGroupId == null) {
                    rsp.iResCode = 1;
                } else {
                    synchronized (link.groups) {
                        link.groups.removeAll(req.vGroupId);
                    }
                }
                return rsp.toByteArray();
            }
            case CMD_SYNC_GROUP: {
                WSSyncGroupReq req = JceParser.parse(command.vData, new WSSyncGroupReq());
                WSSyncGroupRsp rsp = new WSSyncGroupRsp();
                synchronized (link.groups) {
                    if (req == null || req.vGroupId == null) {
                        rsp.iResCode = 1;
                    } else {
                        link.groups.clear();
                        link.groups.addAll(req.vGroupId);
                    }
                    rsp.vRegisterGroupId = new ArrayList<>(link.groups);
                }
                return rsp.toByteArray();
            }
            case CMD_WUP:
                try {
                    return wup.reply(command.vData == null ? new byte[0] : command.vData);
                } catch (RuntimeException e) {
                    return new byte[0];
                }
            default:
                return new byte[0];
        }
    }

    private byte[] answerCloudGame(byte[] frame) {
        CloudGamePacket packet = JceParser.parse(frame, new CloudGamePacket());
        if (packet == null) {
            received.add("unreadable:" + frame.length);
            return null;
        }
        received.add("cloud:" + packet.sCommand);
        if ("heartbeat".equals(packet.sCommand)) {
            return new CloudGamePacket("", "heartbeat", new byte[0]).toByteArray();
        }
        return new CloudGamePacket("", packet.sCommand, packet.packetBytes).toByteArray();
    }

    /**
     * One WebSocket connection (RFC 6455 frames; the client's are masked, ours are not).
     */
    private final class Link {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        final Set<String> groups = new LinkedHashSet<>();
        volatile long uid;

        Link(Socket socket, InputStream in) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(in);
            this.out = socket.getOutputStream();
        }

        /**
         * No check is made on Sec-WebSocket-Version or on whether a key was sent, which RFC 6455
         * has a server do before answering 101; with no key header the accept value is computed
         * from the text "null" followed by the GUID.
         */
        void handshake(String key) throws IOException {
            String accept;
            try {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                accept = Base64.getEncoder().encodeToString(sha1.digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            synchronized (out) {
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
        }

        void run() throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageType = 0;
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = in.readUnsignedShort();
                } else if (len == 127) {
                    len = in.readLong();
                }
                byte[] mask = new byte[4];
                // A frame without the mask bit is accepted here and its payload used as sent,
                // whereas RFC 6455 has a server fail the connection on any unmasked client frame.
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 0x8) {
                    send(0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    send(0xA, payload);
                    continue;
                } else if (opcode == 0xA) {
                    continue;
                }
                if (opcode != 0x0) {
                    messageType = opcode;
                    message.reset();
                }
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    onMessage(messageType, message.toByteArray());
                }
            }
        }

        private void onMessage(int type, byte[] data) {
            if (type == 0x1) {
                // The text is decoded with no UTF-8 check, so malformed bytes turn into
                // replacement characters in what is recorded, while the reply echoes the original
                // bytes; RFC 6455 has an endpoint fail the connection on invalid UTF-8 in a text
                // message.
                String text = new String(data, StandardCharsets.UTF_8);
                received.add("text:" + text);
                send(0x1, data);
                return;
            }
            WebSocketCommand command = JceParser.parse(data, new WebSocketCommand());
            if (command != null) {
                WebSocketCommand reply = new WebSocketCommand();
                reply.iCmdType = command.iCmdType;
                reply.lRequestId = command.lRequestId;
                reply.vData = answerCommand(this, command);
                send(0x2, reply.toByteArray());
            } else {
                byte[] reply = answerCloudGame(data);
                if (reply != null) {
                    send(0x2, reply);
                }
            }
        }

        boolean send(int opcode, byte[] payload) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xFF);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >> shift) & 0xFF);
                }
            }
            frame.write(payload, 0, payload.length);
            try {
                synchronized (out) {
                    out.write(frame.toByteArray());
                    out.flush();
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }
    }

    public static void main(String[] args) throws IOException {
        LinkStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9091);
        System.out.println("link stand-in on 127.0.0.1:" + s.getPort());
    }
}
