/*
 * Fluent parameter-map builder. builder() returns the very HashMap that put fills, so any later
 * put still changes a map that was already handed out.
 */
package com.alvetor.health.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数构造：MapBuilder.newBuilder().put(key, value).builder()
 */
public class MapBuilder {

    private final Map<String, Object> map = new HashMap<>();

    public static MapBuilder newBuilder() {
        return new MapBuilder();
    }

    public MapBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map<String, Object> builder() {
        return map;
    }
}
