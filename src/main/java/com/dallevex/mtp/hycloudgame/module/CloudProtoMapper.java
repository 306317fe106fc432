/*
 * Keeps a two-way registry between the command strings carried in packets and the classes that
 * decode their bodies, filled once in the static block. The dispatcher uses commandToClass to pick
 * a decoder for each incoming command.
 */
package com.dallevex.mtp.hycloudgame.module;

import com.duowan.hy.DisconnectNotify;
import com.duowan.hy.ErrorMessage;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.ServerLogin;
import com.duowan.hy.UserLogin;
import com.duowan.HUYA.UserLoginNotify;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;

public class CloudProtoMapper {

    private static final HashMap<String, Class> sCommandToClassMap = new HashMap<>();
    private static final HashMap<Class, String> sClassToCommandMap = new HashMap<>();

    static {
        register("userlogin", UserLogin.class);
        register("serverlogin", ServerLogin.class);
        register("disconnectnotify", DisconnectNotify.class);
        register("error", ErrorMessage.class);
        register("userloginnotify", UserLoginNotify.class);
        register("proxy", ProtocolPacket.class);
        // Heartbeat maps to the base JceStruct, which marks a command that has no body type of its
        // own.
        register("heartbeat", JceStruct.class);
    }

    public static String classToCommand(Class clazz) {
        String cmd = sClassToCommandMap.get(clazz);
        // An unregistered class gives an empty string, never null.
        return cmd == null ? "" : cmd;
    }

    public static Class commandToClass(String command) {
        return sCommandToClassMap.get(command);
    }

    public static boolean isCommandExist(String command) {
        return sCommandToClassMap.containsKey(command);
    }

    /**
     * Both maps are written, and a repeated key replaces only its own entry. For example,
     * register("a", X) then register("b", X) leaves commandToClass("a") as X, while
     * classToCommand(X) becomes "b".
     */
    public static void register(String command, Class clazz) {
        sCommandToClassMap.put(command, clazz);
        sClassToCommandMap.put(clazz, command);
    }

}
