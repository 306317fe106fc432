package com.synolix.scaffold.follow;

import com.duowan.oclive.BatchCheckLightReq;
import com.duowan.oclive.BatchCheckLightRsp;
import com.synolix.scaffold.App;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Follow (like) states: unknown targets are queued and checked in one batch; the answer is kept
 * per provider, so later queries need no request; a signed-out user follows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FollowStateCacheTest extends SocialTestBase {

    private int checks() {
        int n = 0;
        for (Object[] call : calls) {
            if (call[0].equals("batchCheckLight")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void statesAreCheckedInOneBatchThenServedFromTheCache() throws Exception {
        signInWithOc(1201, "Mia");
        answer("batchCheckLight", rsp -> ((BatchCheckLightRsp) rsp).objectIds.add(31L));
        LightNetProvider likes = new LightNetProvider(1201);

        assertEquals(0, likes.queueFollowCheck(10, 31, false));
        assertEquals(0, likes.queueFollowCheck(10, 32, false));
        BatchCheckLightReq req = request("batchCheckLight");
        assertEquals("31,32", req.objectIds);
        assertEquals(1201L, req.ocId);

        waitUntil(() -> likes.queueFollowCheck(10, 31, false) == 2);
        assertEquals(3, likes.queueFollowCheck(10, 32, false));
        // another helper of the same owner reads the same states
        assertEquals(2, new LightNetProvider(1201).queueFollowCheck(10, 31, false));
        Thread.sleep(100);
        assertEquals(1, checks());
        // another owner's likes are its own
        assertEquals(0, new LightNetProvider(1202).queueFollowCheck(10, 31, false));
    }

    @Test
    public void aSignedOutUserFollowsNothing() {
        assertEquals(3, new LightNetProvider(1203).queueFollowCheck(10, 33, false));
    }
}
