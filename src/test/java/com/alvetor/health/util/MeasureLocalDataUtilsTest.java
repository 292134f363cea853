/*
 * Exercises the offline queue of MeasureData kept by MeasureLocalDataUtils. Saves append in order,
 * reads return every field, and deleteOfflineData empties the queue. A queue file that cannot be
 * parsed is kept byte for byte under a longer name, and the next save starts a fresh queue.
 */
package com.alvetor.health.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvetor.health.constant.AppConstant;
import com.alvetor.health.model.server.vo.MeasureData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasureLocalDataUtilsTest {

    /**
     * All readings belong to member 7 with a fixed creation time. ddtId and the values vary, as in
     * ddtId 1 with 120.0 and 80.0.
     */
    private static MeasureData measure(int ddtId, Object... values) {
        MeasureData data = new MeasureData();
        data.setaId(7);
        data.setAuId(7);
        data.setDdtId(ddtId);
        data.setCreatedDtStr("2018-05-17 08:30");
        data.setMeasureValues1(Arrays.asList(values));
        return data;
    }

    @Test
    public void failedUploadsQueueUpInOrderUntilDeleted() {
        // Clears any queue from an earlier run, so the counts below start at zero.
        MeasureLocalDataUtils.deleteOfflineData();
        assertTrue(MeasureLocalDataUtils.getOfflineData().isEmpty());

        MeasureLocalDataUtils.saveOfflineData(measure(1, 120.0, 80.0));
        MeasureLocalDataUtils.saveOfflineData(measure(3, 36.5));

        List<MeasureData> queued = MeasureLocalDataUtils.getOfflineData();
        assertEquals(2, queued.size());
        assertEquals(Integer.valueOf(1), queued.get(0).getDdtId());
        // The values come back equal to the Doubles that were saved, in the same order.
        assertEquals(Arrays.<Object>asList(120.0, 80.0), queued.get(0).getMeasureValues1());
        assertEquals(Integer.valueOf(7), queued.get(0).getAuId());
        assertEquals("2018-05-17 08:30", queued.get(0).getCreatedDtStr());
        assertEquals(Integer.valueOf(3), queued.get(1).getDdtId());

        MeasureLocalDataUtils.deleteOfflineData();
        assertTrue(MeasureLocalDataUtils.getOfflineData().isEmpty());
    }

    @Test
    public void anUnreadableQueueIsKeptAsideWhenAMeasureIsSaved() throws Exception {
        // Writes to the file MeasureLocalDataUtils keeps its queue in. The JSON is cut off inside
        // an array, so it cannot be parsed.
        File queue = new File(AppConstant.APP_PATH, "measure_offline.json");
        queue.getParentFile().mkdirs();
        byte[] unreadable = "[{\"ddtId\":1,\"measureValues1\":[120.0,".getBytes(StandardCharsets.UTF_8);
        Files.write(queue.toPath(), unreadable);

        // Saving over the broken file starts a new queue holding only this measure.
        MeasureLocalDataUtils.saveOfflineData(measure(3, 36.5));

        List<MeasureData> queued = MeasureLocalDataUtils.getOfflineData();
        assertEquals(1, queued.size());
        assertEquals(Integer.valueOf(3), queued.get(0).getDdtId());
        // The broken file sits beside the queue under a name that extends measure_offline.json
        // with a dot and a suffix. Exactly one such file exists, holding the original bytes.
        File[] kept = queue.getParentFile().listFiles((dir, name) -> name.startsWith("measure_offline.json."));
        assertEquals(1, kept.length);
        assertArrayEquals(unreadable, Files.readAllBytes(kept[0].toPath()));
        // Removes the kept file and the queue, so later runs start without leftovers.
        kept[0].delete();
        MeasureLocalDataUtils.deleteOfflineData();
    }
}
