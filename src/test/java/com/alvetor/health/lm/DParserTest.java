/*
 * Feeds byte chunks to a DParser built from DMode subclasses that record each data block they are
 * given. A mode gets its data only after its whole header has arrived without other bytes in
 * between, and bytes that match no header are skipped. A frame may span two put calls, and one
 * mode's frame never reaches another mode.
 */
package com.alvetor.health.lm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DParserTest {
    private static class Recorder extends DMode {
        final List<byte[]> frames = new ArrayList<>();

        Recorder(byte[] header, int size) {
            super(header, size);
        }

        @Override
        protected void onData(byte[] data) {
            // Keeps a copy, so a recorded frame stays as delivered even if the array passed in is
            // reused afterwards.
            frames.add(data.clone());
        }
    }

    @Test
    public void headerThenDataReachesItsModeAndOtherBytesDoNot() {
        // Size counts the header too: 6 bytes minus the 2-byte header leaves 4 data bytes, which
        // arrive as 10, 20 in the first put and 30, 40 in the second.
        Recorder pressure = new Recorder(new byte[]{(byte) 0xAA, 0x55}, 6);
        Recorder oxygen = new Recorder(new byte[]{(byte) 0x95}, 3);
        DParser parser = DParser.create(pressure, oxygen);

        // The leading 0x01, 0x02 match neither header and produce nothing.
        parser.put(new byte[]{0x01, 0x02, (byte) 0xAA, 0x55, 10, 20});
        parser.put(new byte[]{30, 40, 0x07});

        assertEquals(1, pressure.frames.size());
        assertArrayEquals(new byte[]{10, 20, 30, 40}, pressure.frames.get(0));
        assertEquals(0, oxygen.frames.size());

        // Oxygen's header is 1 byte and its size is 3, so its frame is the 2 bytes after 0x95. The
        // 0x07 left over from the last put does not disturb it.
        parser.put(new byte[]{(byte) 0x95, 98, 72});
        assertEquals(1, oxygen.frames.size());
        assertArrayEquals(new byte[]{98, 72}, oxygen.frames.get(0));
        assertEquals(1, pressure.frames.size());
    }

    @Test
    public void headerBrokenByOtherBytesFramesNothing() {
        Recorder temperature = new Recorder(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x0A}, 6);
        DParser parser = DParser.create(temperature);

        // The 0x01 after 0xFF breaks the three-byte header, so the 0xFE, 0x0A and 1, 2, 3 that
        // follow frame nothing.
        parser.put(new byte[]{(byte) 0xFF, 0x01, (byte) 0xFE, 0x0A, 1, 2, 3});
        assertEquals(0, temperature.frames.size());

        // An unbroken header followed by 3 bytes fills size 6 and yields a single frame of 4, 5,
        // 6.
        parser.put(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x0A, 4, 5, 6});
        assertEquals(1, temperature.frames.size());
        assertArrayEquals(new byte[]{4, 5, 6}, temperature.frames.get(0));
    }
}
