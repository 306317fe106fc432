// Stand-in for the app's server (not served): a plain WUP-over-HTTP server on 127.0.0.1 that answers each function of the app's API interfaces with its declared response class.
package com.synolix.standin;

import com.alibaba.sdk.android.vod.upload.UploadHost;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.jce.wup.UniPacket;
import com.duowan.oclive.AliyunStsRsp;
import com.duowan.oclive.OssTokenRetInfo;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the WUP packet of each POST, finds its servant and function on the API interfaces below,
 * decodes the request under its @WupReq key and answers under the @WupRsp key with a new instance
 * of the declared response class: result code 0 under "", success code in its BaseRsp, nested
 * structs present with their defaults, lists and maps empty, and the fields that share a name and
 * type with the request's copied from it. An unknown function gets a packet with only the code
 * UNKNOWN_FUNCTION under "". It holds no currency: balances are zero and the purchases in PURCHASES
 * are refused with NO_BALANCE in their BaseRsp. The upload token call (aliyunSts) gets new
 * credentials each time (see issueStsToken). Then the Store fills the response from what the
 * earlier calls created and from the data file. A GET under DataFile.FILES gets the file of that
 * name beside the data file.
 */
public class StandInServer {

    public static final String[] API_CLASSES = {
            "com.duowan.oclive.api.OCLiveUI",
            "com.duowan.hy.ConfigForTestApi",
            "com.duowan.hy.ConfigForTestApiForRx",
            "com.dallevex.nimo.HomePage",
            "com.dallevex.mtpdemo.http.LiveUI",
            "com.dallevex.mtp.hycloudgame.api.CloudGameUI",
            "com.dallevex.mtp.dynamicconfig.jce.DynamicConfigUI",
            "com.dallevex.statistics.jce.StatisticsUI",
            "com.dallevex.mtp.feedback.jce.FeedbackUI",
            "com.dallevex.mtp.push.PushUI",
            "com.dallevex.mtp.upgrade.UpgradeUI",
    };

    public static final Set<String> PURCHASES = new HashSet<>(Arrays.asList(
            "easyBuyGoods", "exchangeAssets", "doLottery", "rechargePreverify"));

    public static final int UNKNOWN_FUNCTION = -1;
    public static final int NO_BALANCE = 509;

    private static final int MAX_DEPTH = 6;
    /** Lifetime of the upload (STS) credentials that aliyunSts hands out. */
    public static final long STS_LIFE_MS = 60 * 60 * 1000;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Method> functions = new HashMap<>();
    /** What the calls create, and the data file's content (DataFile.PATH). */
    private final Store store;

    private StandInServer(int port) throws IOException {
        for (String name : API_CLASSES) {
            Class<?> api;
            try {
                api = Class.forName(name);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            WupServant servant = api.getAnnotation(WupServant.class);
            if (servant == null) {
                continue;
            }
            for (Method m : api.getMethods()) {
                WupFunc func = m.getAnnotation(WupFunc.class);
                functions.put(servant.value() + "." + (func != null ? func.value() : m.getName()), m);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.createContext(DataFile.FILES, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                sendFile(exchange);
            }
        });
        server.setExecutor(executor);
        store = new Store(DataFile.load("http://127.0.0.1:" + getPort() + DataFile.FILES));
    }

    /**
     * Starts on 127.0.0.1 at port (0: any free port).
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        try {
            out = reply(readAll(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            status = 400;
            out = String.valueOf(e).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/multipart-formdata");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** A GET under DataFile.FILES: the file of that name beside the data file, or 404. */
    private static void sendFile(HttpExchange exchange) throws IOException {
        UploadHost.sendFile(exchange, new File(DataFile.folder(), new File(exchange.getRequestURI().getPath()).getName()));
    }

    byte[] reply(byte[] body) {
        byte[] platform = PlatformServants.reply(body);
        if (platform != null) {
            return platform;
        }
        UniPacket request = new UniPacket();
        request.decode(body);
        UniPacket response = new UniPacket();
        response.useVersion3();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.setRequestId(request.getRequestId());
        Method m = functions.get(request.getServantName() + "." + request.getFuncName());
        if (m == null) {
            response.put("", UNKNOWN_FUNCTION);
            return response.encode();
        }
        List<Object> args = new ArrayList<>();
        Class<?>[] types = m.getParameterTypes();
        Annotation[][] annotations = m.getParameterAnnotations();
        for (int i = 0; i < types.length; i++) {
            Object arg = request.get(reqKey(annotations[i]), newInstance(types[i]));
            if (arg != null) {
                args.add(arg);
            }
        }
        response.put("", 0);
        WupRsp rsp = m.getAnnotation(WupRsp.class);
        Class<?> rspClass = rsp != null ? rsp.classes()[0] : typeArgument(m.getGenericReturnType());
        if (rspClass != Void.class) {
            Object data = newInstance(rspClass);
            fillDefaults(data, 0);
            for (Object arg : args) {
                copySharedFields(arg, data);
            }
            setResult(data, PURCHASES.contains(m.getName()));
            if (data instanceof AliyunStsRsp) {
                issueStsToken(((AliyunStsRsp) data).result);
            }
            synchronized (store) {
                store.answer(m.getName(), args.isEmpty() ? null : args.get(0), data);
                response.put(rsp != null ? rsp.keys()[0] : "tRsp", data);
                return response.encode();
            }
        }
        return response.encode();
    }

    /**
     * New upload credentials for each request: key id, secret and security token made at random,
     * valid for STS_LIFE_MS (expiration in UTC, 2020-01-01T08:00:00Z), objects under /img/.
     */
    private void issueStsToken(OssTokenRetInfo token) {
        token.accessKeyId = "STS." + store.randomHex(12);
        token.accessKeySecret = store.randomHex(20);
        token.securityToken = store.randomHex(32);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        token.expiration = format.format(new Date(System.currentTimeMillis() + STS_LIFE_MS));
        token.path = "/img/";
    }

    private static String reqKey(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof WupReq) {
                return ((WupReq) a).value();
            }
        }
        return "tReq";
    }

    private static Class<?> typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Void.class;
    }

    private static Object newInstance(Class<?> c) {
        try {
            if (c == Integer.class || c == int.class) {
                return 0;
            } else if (c == Long.class || c == long.class) {
                return 0L;
            } else if (c == String.class) {
                return "";
            }
            java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + c.getName(), e);
        }
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != JceStruct.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Gives every null field of a struct its default: a struct (filled the same way), an empty
     * list or map, an empty string or byte array.
     */
    static void fillDefaults(Object struct, int depth) {
        for (Field f : fields(struct.getClass())) {
            try {
                if (f.get(struct) != null) {
                    continue;
                }
                Class<?> t = f.getType();
                Object value = null;
                if (JceStruct.class.isAssignableFrom(t) && !Modifier.isAbstract(t.getModifiers()) && depth < MAX_DEPTH) {
                    value = newInstance(t);
                    fillDefaults(value, depth + 1);
                } else if (List.class.isAssignableFrom(t)) {
                    value = new ArrayList<>();
                } else if (Map.class.isAssignableFrom(t)) {
                    value = new HashMap<>();
                } else if (t == String.class) {
                    value = "";
                } else if (t == byte[].class) {
                    value = new byte[0];
                }
                if (value != null) {
                    f.set(struct, value);
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void copySharedFields(Object from, Object to) {
        Map<String, Field> target = new HashMap<>();
        for (Field f : fields(to.getClass())) {
            target.put(f.getName(), f);
        }
        for (Field f : fields(from.getClass())) {
            Field t = target.get(f.getName());
            try {
                Object value = f.get(from);
                if (t != null && value != null && t.getType() == f.getType() && !Modifier.isFinal(t.getModifiers())) {
                    t.set(to, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Sets the BaseRsp of a response (the response itself or its baseRsp field): code 200, or
     * NO_BALANCE for a refused purchase.
     */
    private static void setResult(Object data, boolean refused) {
        Object base = data;
        if (!data.getClass().getSimpleName().equals("BaseRsp")) {
            base = null;
            for (Field f : fields(data.getClass())) {
                if (f.getName().equals("baseRsp")) {
                    try {
                        base = f.get(data);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        if (base == null) {
            return;
        }
        for (Field f : fields(base.getClass())) {
            try {
                if (f.getName().equals("code")) {
                    f.setInt(base, refused ? NO_BALANCE : 200);
                } else if (f.getName().equals("message") && refused) {
                    f.set(base, "balance is 0");
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
        System.out.println("stand-in server on 127.0.0.1:" + s.getPort());
    }
}
