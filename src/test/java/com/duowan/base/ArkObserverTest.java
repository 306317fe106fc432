package com.duowan.base;

import android.widget.TextView;

import com.dallevex.EventConstant;
import com.duowan.oclive.BaseRsp;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class ArkObserverTest {

    private final List<Integer> events = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();

    private final ArkObserver<BaseRsp> observer = new ArkObserver<BaseRsp>() {
        @Override
        public void onSuccess(BaseRsp response) {
            calls.add("success " + response.code);
        }

        @Override
        public void onFailure(int code, String msg) {
            calls.add("failure " + code + " " + msg);
        }
    };

    @Subscribe
    public void onEvent(OXEvent event) {
        events.add(event.getType());
    }

    @Before
    public void register() {
        BusFactory.getBus().register(this);
    }

    @After
    public void unregister() {
        BusFactory.getBus().unregister(this);
    }

    private static BaseRsp rsp(int code) {
        BaseRsp rsp = new BaseRsp();
        rsp.code = code;
        rsp.message = "m" + code;
        return rsp;
    }

    @Test
    public void successCodesReachOnSuccess() {
        observer.onNext(rsp(200));
        observer.onNext(rsp(203));
        observer.onNext(rsp(204));
        assertEquals(List.of("success 200", "success 203", "failure 204 m204"), calls);
        assertTrue(events.isEmpty());
    }

    @Test
    public void code401PostsUnauthorized() {
        observer.onNext(rsp(401));
        assertEquals(List.of("failure 401 m401"), calls);
        assertEquals(List.of(EventConstant.EVENT_UNAUTHORIZED), events);
    }

    @Test
    public void code305ToastsAndPostsTokenExpired() {
        observer.onNext(rsp(305));
        assertEquals(List.of("failure 305 m305"), calls);
        assertEquals(List.of(EventConstant.EVENT_TOKEN_EXPIRED), events);
        assertEquals("登录已过期，请重新登录", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
