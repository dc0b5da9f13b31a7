/*
 * Checks under Robolectric that the free section's DAO keeps one entity per language code and
 * stamps its times. An insert sets both the creation and the modification time. An update keeps
 * the creation time and moves the modification time forward. A language never saved reads back as
 * null. Every DAO call runs on one background thread, and the test blocks on each result in turn.
 */
package com.telvavia.phone.advice.main.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telvavia.phone.advice.main.dataIntegration.DataBaseModule;
import com.telvavia.phone.advice.main.model.freeSection.FreeSectionResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The free section's cache per language, through the database the DI module builds (Room refuses the main thread). */
@RunWith(RobolectricTestRunner.class)
public class FreeSectionCacheTest {

    /**
     * One worker thread runs every DAO call. get() on each submitted task blocks until the task
     * ends and rethrows its failure, so the steps run strictly in order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        io.shutdownNow();
    }

    @Test
    public void savedSectionComesBackStampedAndAnUpdateKeepsItsCreationTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FreeSectionDao dao = DataBaseModule.INSTANCE.providesFreeDao(DataBaseModule.INSTANCE.provideFreeSectionDatabase(context));

        // Both times go in as zero, so the positive creation time read back must come from the
        // timestamping insert.
        io.submit(() -> dao.insertWithTimestamp(new FreeSectionEntity(new FreeSectionResponse("Success", "first", null, 0L, 0L), "en"))).get();
        FreeSectionEntity saved = io.submit(() -> dao.readFreeSectionData("en")).get();
        long created = saved.getFreeSectionResponse().getCreatedAt();
        assertEquals("first", saved.getFreeSectionResponse().getMessage());
        assertTrue(created > 0);
        long firstModified = saved.getFreeSectionResponse().getModifiedAt();
        assertTrue(firstModified >= created && firstModified - created < 1000); // two clock readings

        Thread.sleep(5); // the update's clock reading comes later than the insert's
        io.submit(() -> dao.updateWithTimestamp(saved)).get();
        FreeSectionEntity updated = io.submit(() -> dao.readFreeSectionData("en")).get();
        // The entity updated is the one read back after the insert. Reading the same language
        // again must give the insert's creation time unchanged.
        assertEquals(created, updated.getFreeSectionResponse().getCreatedAt());
        assertTrue(updated.getFreeSectionResponse().getModifiedAt() > firstModified);
        // Nothing was saved for "hi", so the read returns null rather than the "en" row.
        assertNull(io.submit(() -> dao.readFreeSectionData("hi")).get());
    }
}
