/*
 * Tests, on top of SocialTestBase, of LightNetProvider.queueFollowCheck answering from a shared
 * cache. A first query for an unknown trend returns 0 and queues it. The queued ids go out in one
 * batchCheckLight request. After the answer arrives, the same query returns 2 for the liked trend
 * and 3 for the other. The helper checks counts the recorded requests to prove that later queries
 * send none.
 */
package com.synolix.scaffold.follow;

import com.duowan.oclive.BatchCheckLightReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Follow (like) states: unknown targets are queued and checked in one batch; the answer is kept
 * per provider, so later queries need no request; a signed-out user follows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FollowStateCacheTest extends SocialTestBase {

    /**
     * Counts recorded calls whose first element is "batchCheckLight"; calls comes from the base
     * class.
     */
    private int checks() {
        int n = 0;
        for (Object[] call : calls) {
            if (call[0].equals("batchCheckLight")) {
                n++;
            }
        }
        return n;
    }

    private static long trend(OrganicCharacterInfo oc) throws InterruptedException {
        // Posts a trend for the OC with the text "Tide" and empty lists, waits for the reply and
        // returns its publishLogId.
        return await(OcLiveApi.postUserTrendsWithImages(oc.id, "Tide", new ArrayList<>(), false, new ArrayList<>())).publishLogId;
    }

    @Test
    public void statesAreCheckedInOneBatchThenServedFromTheCache() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(1201, "Mia");
        long lit = trend(mia);
        long other = trend(mia);
        await(OcLiveApi.userLight(mia.id, lit));
        LightNetProvider likes = new LightNetProvider(mia.id);

        assertEquals(0, likes.queueFollowCheck(10, lit, false));
        // Both ids were unknown, so both queries return 0 and together make one request, with the
        // ids joined by a comma in queue order.
        assertEquals(0, likes.queueFollowCheck(10, other, false));
        BatchCheckLightReq req = request("batchCheckLight");
        assertEquals(lit + "," + other, req.objectIds);
        assertEquals(mia.id, req.ocId);

        waitUntil(() -> likes.queueFollowCheck(10, lit, false) == 2);
        assertEquals(3, likes.queueFollowCheck(10, other, false));
        // another helper of the same owner reads the same states
        assertEquals(2, new LightNetProvider(mia.id).queueFollowCheck(10, lit, false));
        // Gives any stray extra request 100 ms to be recorded before asserting that exactly one
        // check was sent.
        Thread.sleep(100);
        assertEquals(1, checks());
        // another owner's likes are its own
        assertEquals(0, new LightNetProvider(mia.id + 1).queueFollowCheck(10, lit, false));
    }

    @Test
    public void aSignedOutUserFollowsNothing() {
        // No sign-in happens in this test, so a new provider answers 3 at once.
        assertEquals(3, new LightNetProvider(1203).queueFollowCheck(10, 33, false));
    }
}
