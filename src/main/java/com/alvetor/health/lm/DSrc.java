package com.alvetor.health.lm;

/**
 * Sink for raw byte chunks, implemented by DParser to split them into frames.
 */
public interface DSrc {
    /**
     * put data into DSource
     *
     * @param data data to been putted
     */
    void put(byte[] data);

}
