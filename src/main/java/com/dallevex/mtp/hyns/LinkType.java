package com.dallevex.mtp.hyns;

/**
 * The links a signalling message or request can travel on.
 */
public enum LinkType {
    DEF_PUSH_LONG_LINK("push"),
    DEF_REQUEST_LONG_LINK("request"),
    DEF_QUIC_LINK("quic"),
    IA_GAME_LONG_LINK("iagame"),
    CLOUD_GAME_LONG_LINK("cloudgame");

    private final String name;

    LinkType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
