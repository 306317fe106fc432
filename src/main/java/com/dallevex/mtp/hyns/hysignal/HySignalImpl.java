/*
 * Bridges the network service's signalling interfaces onto three singletons: HySignalClient for
 * calls, pushes and link state, HySignalWrapper for group registration, verification and app
 * source, and HySignalLaunch for the guid. Most methods forward directly, converting the library's
 * listener and result types into the service's own. Where the caller gives no channel, the push
 * channel is used. Both link-state methods register on the client's single state listener list and
 * work out each report per call, with the QUIC link always shown as down. Host lookups run the
 * system resolver on a pool of daemon threads, so a caller waits at most its timeout.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.hal.Hal;
import com.dallevex.hal.HalConfig;
import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.furion.core.Furion;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalSocketManager;
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper;
import com.sydarel.bean.ResGetTicket;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The signalling APIs over Hal's client (requests, pushes, link state, host lookups) and
 * HySignalWrapper (groups, verify).
 */
public class HySignalImpl implements NSLongLinkApi, NSRegisterApi, NSNetUtilApi, NSDnsApi, NSLaunchApi,
        NSVerifyApi, NSPushControlApi, NSUserInfoApi, NSProxySignalApi {

    /**
     * Channel used by the one-argument getLinkStatus and by group registration and unregistration
     * when no channel is given.
     */
    private static final int PUSH_CHANNEL = 5;
    /**
     * Link status listeners registered for this channel are always told the link is down, whatever
     * the client's state.
     */
    private static final int QUIC_CHANNEL = 4;

    /**
     * Daemon threads, so a lookup still blocked after its caller gave up does not keep the JVM
     * alive; the cached pool makes a new thread whenever none is idle and later reclaims idle
     * ones.
     */
    private final ExecutorService lookups = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "hysignal-dns");
        t.setDaemon(true);
        return t;
    });

    // ---- NSLongLinkApi

    @Override
    public Call newCall(final Request request) {
        // Each enqueue sends the request through the client; the callback gets the data plus the
        // type and code taken from the library's error object.
        return new Call() {
            @Override
            public void enqueue(final Callback callback) {
                HySignalClient.getInstance().newCall(request).enqueue((data, error) ->
                        callback.onResponse(data, error.getErrType(), error.getErrCode()));
            }
        };
    }

    @Override
    public void addPushListener(PushListener listener) {
        HySignalClient.getInstance().addPushListener(listener);
    }

    @Override
    public void addPushListener(LinkType linkType, PushDataListener listener) {
        HySignalClient.getInstance().addPushDataListener(linkType, listener);
    }

    @Override
    public int getLinkStatus() {
        return HySignalClient.getInstance().getLinkStatus(PUSH_CHANNEL);
    }

    // ---- NSRegisterApi

    @Override
    public void registerGroup(ArrayList<String> groupIds, RegisterPushMsgListener listener) {
        registerGroupWithChanSel(groupIds, PUSH_CHANNEL, listener);
    }

    @Override
    public void unRegisterGroup(ArrayList<String> groupIds, UnRegisterPushMsgListener listener) {
        unRegisterGroupWithChanSel(groupIds, PUSH_CHANNEL, listener);
    }

    /**
     * Each group's result carries status 0 when done, 1 when it failed.
     */
    @Override
    public void registerGroupWithChanSel(ArrayList<String> groupIds, int channel, final RegisterPushMsgListener listener) {
        HySignalWrapper.getInstance().registerPushMsg(groupIds, channel,
                new com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterSucceed(com.dallevex.hysignal.wrapper.RegistResultInfo info) {
                        listener.onRegisterSucceed(new RegistResultInfo(info.getGroupId(), 0));
                    }

                    @Override
                    public void onRegisterFailed(com.dallevex.hysignal.wrapper.RegistResultInfo info) {
                        listener.onRegisterFailed(new RegistResultInfo(info.getGroupId(), 1));
                    }
                });
    }

    @Override
    public void unRegisterGroupWithChanSel(ArrayList<String> groupIds, int channel, final UnRegisterPushMsgListener listener) {
        HySignalWrapper.getInstance().unregisterPushMsgs(groupIds, channel,
                new com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener() {
                    @Override
                    public void onUnRegisterSucceed(com.dallevex.hysignal.wrapper.RegistResultInfo info) {
                        listener.onUnRegisterSucceed(new RegistResultInfo(info.getGroupId(), 0));
                    }

                    @Override
                    public void onUnRegisterFailed(com.dallevex.hysignal.wrapper.RegistResultInfo info) {
                        listener.onUnRegisterFailed(new RegistResultInfo(info.getGroupId(), 1));
                    }
                });
    }

    // ---- NSNetUtilApi

    @Override
    public void addLinkStatusListener(final int channel, final LinkStatusListener listener) {
        // Every client state change is reported under the caller's channel. Connected is true only
        // for STATE_CONNECTED on a channel other than QUIC_CHANNEL; for example, channel 5 with
        // STATE_CONNECTED gives true, while channel 4 always gives false.
        HySignalClient.getInstance().addLinkStateListener((state, ip, port) ->
                listener.onLinkStateChange(channel, channel != QUIC_CHANNEL && state == HySignalClient.STATE_CONNECTED));
    }

    @Override
    public void addConnStateChangeListener(final LinkType linkType, final LinkStatusInfoListener listener) {
        HySignalClient.getInstance().addLinkStateListener((state, ip, port) -> {
            // The address is passed only while connected; otherwise the listener gets an empty ip
            // and port 0, the same as for the QUIC link.
            boolean connected = linkType != LinkType.DEF_QUIC_LINK && state == HySignalClient.STATE_CONNECTED;
            listener.onLinkStateChange(linkType, connected, new SignalLinkInfo(connected ? ip : "", connected ? port : 0));
        });
    }

    @Override
    public SignalLinkInfo getLinkInfo(LinkType linkType) {
        HySignalClient client = HySignalClient.getInstance();
        // The QUIC link has no address here, so it gets the empty ip and port 0; every other link
        // type reports the client's current server.
        if (linkType == LinkType.DEF_QUIC_LINK) {
            return new SignalLinkInfo("", 0);
        }
        return new SignalLinkInfo(client.getServerIp(), client.getServerPort());
    }

    @Override
    public int getLinkStatus(int channel) {
        return HySignalClient.getInstance().getLinkStatus(channel);
    }

    @Override
    public HySignalIPStack getLocalIPStack() {
        // Scans every interface that is up and not loopback. Any IPv4 address sets v4, and any
        // IPv6 address outside the link-local range sets v6, so an interface whose only IPv6
        // address is link-local counts as IPv4 only.
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address && !address.isLinkLocalAddress();
                }
            }
        } catch (SocketException | RuntimeException e) {
            // An error while listing interfaces gives null, the same result as finding no usable
            // address.
            return null;
        }
        // Example: an interface with an IPv4 address and a global IPv6 address gives Dual; only a
        // global IPv6 address gives IPv6; neither gives null.
        if (v4 && v6) {
            return HySignalIPStack.Dual;
        } else if (v6) {
            return HySignalIPStack.IPv6;
        }
        return v4 ? HySignalIPStack.IPv4 : null;
    }

    // ---- NSDnsApi

    @Override
    public String[] getHostByName(String host, long timeout, boolean useCache) {
        // Drops the source label and returns only the address strings, an empty array when the
        // lookup fails or times out.
        return getHostWithSource(host, timeout, useCache).hosts;
    }

    /**
     * With Hal's debug address set, every host is that address ("debug"); otherwise the system
     * resolver's answer within timeout ("localdns").
     */
    @Override
    public DnsInfo getHostWithSource(final String host, long timeout, boolean useCache) {
        HalConfig config = Hal.halConfig;
        if (config.isDebug) {
            return new DnsInfo(new String[]{config.debugIp}, "debug");
        }
        // The lookup runs on its own thread so the wait below can be bounded; the caller's thread
        // blocks only inside get.
        Future<InetAddress[]> lookup = lookups.submit(() -> InetAddress.getAllByName(host));
        try {
            // The timeout is in milliseconds; a timeout of 0 or less gives up at once unless the
            // lookup has already finished.
            InetAddress[] addresses = lookup.get(timeout, TimeUnit.MILLISECONDS);
            String[] hosts = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                // Numeric text form of each address, kept in the resolver's order.
                hosts[i] = addresses[i].getHostAddress();
            }
            return new DnsInfo(hosts, "localdns");
        } catch (ExecutionException | TimeoutException e) {
            // Resolver failures (such as an unknown host, wrapped in ExecutionException) and
            // timeouts both give an empty list with source "none"; cancel interrupts the lookup
            // thread if it is still running.
            lookup.cancel(true);
            return new DnsInfo(new String[0], "none");
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see that it was interrupted.
            Thread.currentThread().interrupt();
            return new DnsInfo(new String[0], "none");
        }
    }

    // ---- NSLaunchApi

    @Override
    public String getGuid() {
        return HySignalLaunch.getInstance().getGuid();
    }

    // ---- NSVerifyApi

    /**
     * Verifies the account the UDB wrapper is logged in as; without one the listener is told so.
     */
    @Override
    public void verifyTokenIfNeed(final VerifyBizListener listener) {
        IUDBWrapper udb = Furion.INSTANCE.getSDKService(IUDBWrapper.class);
        if (udb == null || !udb.isLogin()) {
            listener.onResult(false, "not logged in");
            return;
        }
        ResGetTicket ticket = udb.getTicket();
        // The ticket's uid is used when there is a ticket; otherwise the uid cached in the
        // Warehouse.
        long uid = ticket != null ? ticket.getUid() : Warehouse.INSTANCE.getUid();
        // User info is set before verify so the check runs with the current login token rather
        // than one set earlier.
        HySignalWrapper.getInstance().setUserInfo(new SignalWrapUserInfo(uid, udb.getLoginToken(), udb.getLoginTokenType()));
        // The wrapper's result goes straight to the caller's listener.
        HySignalWrapper.getInstance().verify(listener::onResult);
    }

    // ---- NSPushControlApi

    @Override
    public void updateExperimentConfig(Map<String, String> experimentConfig) {
        // Merged into the live Hal configuration: keys in the map replace existing values, other
        // keys are kept, and nothing is removed.
        Hal.halConfig.extraConfig.putAll(experimentConfig);
    }

    // ---- NSUserInfoApi

    @Override
    public void updateAppSrc(String appSrc) {
        HySignalWrapper.getInstance().updateAppSrc(appSrc);
    }

    // ---- NSProxySignalApi

    @Override
    public IProxySignalManager newProxySignalItem(NSProxySignalInitParam param, Context context) {
        // Each call makes a separate manager with its own socket and listeners.
        return new ProxySignalSocketManager(context);
    }
}
