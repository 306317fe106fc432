// Stand-in for the app's server (not served): what StandInServer keeps in memory for its life (accounts and their tokens, the objects the app's calls create, under ids it issues) and the hand-over of each call to the answers of its area.
package com.synolix.standin;

import com.duowan.oclive.BaseReq;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgInfoBase;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SimpleUser;
import com.duowan.oclive.TafUser;
import com.duowan.oclive.UserMsgInfo;
import com.duowan.oclive.UserMsgInfoBase;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Each call of the app's API comes here with its decoded request and the response StandInServer
 * made (defaults, success code). The request's ocliveToken finds the account: a token this server
 * did not issue, or one that logout or logoff ended, gets TOKEN_EXPIRED (the code the app checks),
 * and a function that keeps something needs an account (NOT_LOGGED_IN without one). Then the area
 * that knows the function fills the response from the kept rows; a function none knows keeps the
 * response as it is.
 */
final class Store {
    static final int TOKEN_EXPIRED = 305;
    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 404;

    /** Functions that keep something, so need a signed-in account. */
    private static final Pattern WRITES = Pattern.compile("(post|update|del|delete|add|cancel|apply|approval|join|quit|save|set)[A-Z].*"
            + "|light|inform|skillAttack|zoneGameSwitch|logoff|.*Verify");

    /** One kept object: its id, owner (user and OC), the object it belongs to, a state, and the struct answers carry. */
    static final class Row {
        long id;
        long user;
        long oc;
        long parent;
        long time;
        int state;
        Object info;
    }

    /** An answer area: fills rsp for the functions it knows and says whether it knew fn. */
    interface Area {
        boolean answer(String fn, Object req, Object rsp, long me);
    }

    final DataFile data;
    /** Accounts by the sign-in's udb id, and the account of each issued token. */
    final Map<Long, TafUser> accounts = new HashMap<>();
    final Map<String, TafUser> tokens = new HashMap<>();
    private final Map<String, List<Row>> kept = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final WorldAnswers worlds = new WorldAnswers(this);
    private final Area[] areas;
    /**
     * Ids for every store of the process, from a start that differs from run to run: ids are never
     * reused, as the app keeps some state by them (an OC's likes).
     */
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() / 1000 % 100000 * 1000);

    Store(DataFile data) {
        this.data = data;
        areas = new Area[]{new AccountAnswers(this), new OcAnswers(this), new SocialAnswers(this), worlds,
                data.answers(this)};
    }

    synchronized void answer(String fn, Object req, Object rsp) {
        Object base = req == null ? null : get(req, "baseReq");
        long me = 0;
        if (base instanceof BaseReq) {
            String token = ((BaseReq) base).ocliveToken;
            TafUser user = token == null ? null : tokens.get(token);
            if (user != null) {
                me = user.userId;
            } else if (token != null && !token.isEmpty() && !fn.matches("login|fastLogin|logout")) {
                fail(rsp, TOKEN_EXPIRED, "token expired");
                return;
            }
            if (me == 0 && WRITES.matcher(fn).matches()) {
                fail(rsp, NOT_LOGGED_IN, "not logged in");
                return;
            }
        }
        if (fn.endsWith("Verify") && field(rsp.getClass(), "postToken") != null) {
            // the checks before a post: a token for the post
            set(rsp, "postToken", randomHex(16));
            return;
        }
        for (Area area : areas) {
            if (area.answer(fn, req, rsp, me)) {
                return;
            }
        }
    }

    /** Sets the response's BaseRsp (the response itself or its baseRsp) to code and message; returns true. */
    static boolean fail(Object rsp, int code, String message) {
        BaseRsp base = rsp instanceof BaseRsp ? (BaseRsp) rsp : (BaseRsp) get(rsp, "baseRsp");
        base.code = code;
        base.message = message;
        return true;
    }

    static boolean notFound(Object rsp) {
        return fail(rsp, NOT_FOUND, "not found");
    }

    long newId() {
        return IDS.incrementAndGet();
    }

    /** Lower-case hex of that many random bytes, for tokens and upload credentials. */
    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** Keeps info under a new id (also set as its "id" field, where it has one), its nulls given defaults. */
    Row add(String kind, long user, long oc, long parent, Object info) {
        StandInServer.fillDefaults(info, 0);
        Row row = new Row();
        row.id = newId();
        row.user = user;
        row.oc = oc;
        row.parent = parent;
        row.time = System.currentTimeMillis();
        row.info = info;
        if (field(info.getClass(), "id") != null) {
            set(info, "id", row.id);
        }
        kept.computeIfAbsent(kind, k -> new ArrayList<>()).add(row);
        return row;
    }

    /** The kept rows of a kind that match, newest first. */
    List<Row> rows(String kind, Predicate<Row> match) {
        List<Row> out = new ArrayList<>();
        List<Row> all = kept.getOrDefault(kind, new ArrayList<>());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (match.test(all.get(i))) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    Row row(String kind, long id) {
        List<Row> found = rows(kind, r -> r.id == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row of that id if the user owns it. */
    Row own(String kind, long id, long user) {
        Row r = row(kind, id);
        return r != null && r.user == user ? r : null;
    }

    int count(String kind, Predicate<Row> match) {
        return rows(kind, match).size();
    }

    boolean drop(String kind, Predicate<Row> match) {
        return kept.getOrDefault(kind, new ArrayList<>()).removeIf(match);
    }

    /** Drops every row of the user (logoff). */
    void dropUser(long user) {
        for (List<Row> rows : kept.values()) {
            rows.removeIf(r -> r.user == user);
        }
    }

    /** Drops the OC and every row of it, and the follows of it. */
    void dropOc(long ocId) {
        drop("oc", r -> r.id == ocId);
        drop("follow", r -> r.parent == ocId);
        for (List<Row> rows : kept.values()) {
            rows.removeIf(r -> r.oc == ocId);
        }
    }

    /** One page of the rows that match (newest first, or oldest first), each as answered. */
    <T> ArrayList<T> list(String kind, Predicate<Row> match, int pageIndex, int pageSize, boolean oldestFirst, Function<Row, T> answered) {
        List<Row> rows = rows(kind, match);
        if (oldestFirst) {
            java.util.Collections.reverse(rows);
        }
        ArrayList<T> out = new ArrayList<>();
        for (Row r : page(rows, pageIndex, pageSize)) {
            out.add(answered.apply(r));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> ArrayList<T> infos(List<Row> rows) {
        ArrayList<T> out = new ArrayList<>();
        for (Row r : rows) {
            out.add((T) r.info);
        }
        return out;
    }

    /** One page (pageIndex from 1) of the list; a size of 0 or less is the whole list. */
    static <T> ArrayList<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return new ArrayList<>(all);
        }
        int from = Math.max(0, pageIndex - 1) * pageSize;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
    }

    OrganicCharacterInfo oc(long id) {
        Row r = row("oc", id);
        return r == null ? null : (OrganicCharacterInfo) r.info;
    }

    /** Whether the OC is the user's. */
    boolean ownsOc(long ocId, long user) {
        OrganicCharacterInfo oc = oc(ocId);
        return oc != null && oc.userId == user;
    }

    /** Answers a detail: the row's struct as the response's field, or NOT_FOUND. */
    static boolean detail(Object rsp, String field, Row row) {
        if (row == null) {
            return notFound(rsp);
        }
        set(rsp, field, row.info);
        return true;
    }

    SimpleUser simpleUser(long userId) {
        SimpleUser s = new SimpleUser();
        for (TafUser u : accounts.values()) {
            if (u.userId == userId) {
                StandInServer.copySharedFields(u, s);
            }
        }
        StandInServer.fillDefaults(s, 0);
        return s;
    }

    static ImageInfo image(String url) {
        ImageInfo i = new ImageInfo();
        i.url = url;
        i.hdUrl = url;
        i.webpUrl = url;
        i.iconUrl = url;
        StandInServer.fillDefaults(i, 0);
        return i;
    }

    static ArrayList<ImageInfo> images(Collection<String> urls) {
        ArrayList<ImageInfo> out = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                out.add(image(url));
            }
        }
        return out;
    }

    static MiniImageInfo mini(String url, int width, int height) {
        MiniImageInfo m = new MiniImageInfo();
        m.url = url == null ? "" : url;
        m.width = width;
        m.height = height;
        return m;
    }

    /**
     * A message to the owner of OC "to" about what OC "from" did (objectType 3 a comment, 4 a
     * reply, 12 a light; a follow, 0, is told by its content), in the context of the object it
     * was done on (contextType 10 a trend); none when both OCs are one user's.
     */
    void ocMessage(long from, long to, int objectType, long objectId, int contextType, long contextId, String content) {
        OrganicCharacterInfo sender = oc(from);
        OrganicCharacterInfo receiver = oc(to);
        if (sender == null || receiver == null || sender.userId == receiver.userId) {
            return;
        }
        OCMsgInfo m = new OCMsgInfo();
        m.msg = new OCMsgInfoBase();
        m.msg.objectType = objectType;
        m.msg.objectId = objectId;
        m.msg.contextObjectType = contextType;
        m.msg.contextObjectId = contextId;
        m.msg.content = content;
        m.msg.sendOcId = from;
        m.msg.receiveOcId = to;
        m.msg.receiveUserId = receiver.userId;
        m.msg.sendTime = System.currentTimeMillis();
        m.sendOc = sender;
        m.msg.id = add("ocmsg", receiver.userId, to, 0, m).id;
    }

    /** A message to a user about what another user did on a post (type 3 a reply, 2 a light). */
    void userMessage(long from, long to, int type, int objectType, long objectId, long postId, String content) {
        if (from == to || to == 0) {
            return;
        }
        UserMsgInfo m = new UserMsgInfo();
        m.msg = new UserMsgInfoBase();
        m.msg.type = type;
        m.msg.objectType = objectType;
        m.msg.objectId = objectId;
        m.msg.contextObjectType = 7;
        m.msg.contextObjectId = postId;
        m.msg.content = content;
        m.msg.sendUserId = from;
        m.msg.receiveUserId = to;
        m.msg.sendTime = System.currentTimeMillis();
        m.sendUser = simpleUser(from);
        m.msg.id = add("umsg", to, 0, 0, m).id;
    }

    static Field field(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    static Object get(Object o, String name) {
        Field f = field(o.getClass(), name);
        try {
            return f == null ? null : f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, String name, Object value) {
        try {
            field(o.getClass(), name).set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
