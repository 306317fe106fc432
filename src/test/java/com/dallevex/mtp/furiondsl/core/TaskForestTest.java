/*
 * Builds TaskForest objects from Descriptions that hold Jobs and their dependency lists. It then
 * checks the priorities the forest gives, its root set, and that the constructor throws on a
 * dependency cycle or on a Job listed in two descriptions.
 */
package com.dallevex.mtp.furiondsl.core;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TaskForestTest {

    /**
     * The varargs deps become the job's dependency list, which is empty when none are given.
     */
    private static Job job(String name, Job... dep) {
        Job job = new Job(name);
        job.setDep(Arrays.asList(dep));
        return job;
    }

    private static Description description(Job... jobs) {
        Description description = new Description();
        description.getJobsToDescript().addAll(Arrays.asList(jobs));
        return description;
    }

    @Test
    public void jobsDependedOnRankHigherAndOnlyTheIndependentAreRoots() {
        Job crash = job("crash");
        Job logger = job("logger", crash);
        Job ns = job("ns", logger);
        Job udb = job("udb", ns, crash);

        // udb is listed before the jobs it needs, yet the ranks below must still hold.
        TaskForest forest = new TaskForest(Arrays.asList(description(udb, ns), description(logger), description(crash)));

        // crash is needed by logger, ns and udb; logger by ns and udb; ns by udb
        assertEquals(3, crash.getPriority());
        assertEquals(2, logger.getPriority());
        assertEquals(1, ns.getPriority());
        assertEquals(0, udb.getPriority());
        // crash is the only job with no dependencies, and the root set must hold exactly that job.
        assertEquals(Collections.singleton(crash), forest.getRootNodes());
    }

    @Test
    public void aCycleIsRejected() {
        Job a = new Job("a");
        Job b = job("b", a);
        Job c = job("c", b);
        // a is built without dependencies and gets one only after c exists, which closes the loop
        // a needs c, c needs b, b needs a.
        a.setDep(Collections.singletonList(c));
        try {
            new TaskForest(Collections.singletonList(description(a, b, c)));
            fail("cycle accepted");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("循环依赖"));
        }
    }

    @Test
    public void aJobDeclaredTwiceIsRejected() {
        Job a = job("a");
        try {
            // The same Job instance sits in two descriptions.
            new TaskForest(Arrays.asList(description(a), description(a)));
            fail("duplicate accepted");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("重复节点"));
        }
    }
}
