package com.synolix.ark.moduleservice;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.synolix.ark.runonly.ArkApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class HalModuleServiceTest {

    /** A call answered by the test; cancel reports onCancelled as the transport does. */
    static class Call extends NSCall<String> {
        NSCallback<String> callback;
        boolean cancelled;

        Call() {
            super(null);
        }

        @Override
        public void enqueue(NSCallback<String> callback, NSSettings settings) {
            this.callback = callback;
        }

        @Override
        public void cancel() {
            cancelled = true;
            callback.onCancelled();
        }

        void answerOffMainThread(Runnable answer) throws InterruptedException {
            Thread thread = new Thread(answer);
            thread.start();
            thread.join();
        }
    }

    private final HalModuleService service = new HalModuleService();
    private final List<Object> got = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    @Before
    public void init() {
        service.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void requestDeliversTheResultOnTheMainThread() throws Exception {
        Call call = new Call();
        service.request(call).subscribe(v -> {
            got.add(v);
            threads.add(Thread.currentThread());
        });
        call.answerOffMainThread(() -> call.callback.onResponse(new NSResponse<>("pong", null, 0, null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("pong"), got);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void requestDeliversTheErrorOnTheMainThread() throws Exception {
        Call call = new Call();
        NSException error = new NSException("down");
        service.request(call).subscribe(got::add, e -> {
            got.add(e);
            threads.add(Thread.currentThread());
        });
        call.answerOffMainThread(() -> call.callback.onError(error));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), got);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void disposingARequestCancelsItsCallUnlessItIsAnswered() {
        Call answered = new Call();
        Disposable done = service.request(answered).subscribe(got::add);
        answered.callback.onResponse(new NSResponse<>("done", null, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        done.dispose();
        Call pending = new Call();
        service.request(pending).subscribe(got::add).dispose();

        assertFalse(answered.cancelled);
        assertTrue(pending.cancelled);
        assertEquals(List.of("done"), got);
    }

    @Test
    public void destroyingTheOwnerCancelsItsPendingCallsOnly() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Call pending = new Call();
        Call answered = new Call();
        service.enqueueWithOwner(pending, got::add, got::add, owner);
        service.enqueueWithOwner(answered, got::add, got::add, owner);
        answered.callback.onResponse(new NSResponse<>("done", null, 0, null));

        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pending.cancelled);
        assertFalse(answered.cancelled);
        assertEquals(List.of("done"), got);
    }
}
