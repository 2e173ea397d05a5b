/*
 * Event carrying the tab type plus either a single count or a per-day map, depending on which
 * constructor is used. The other form keeps its default: count is 0 when the event is built from a
 * map, and the map is null when it is built from a count. Readers must check which one was set.
 */
package com.telretec.javaelevatormaintenance.event;

import java.util.Map;

/**
 * Task counts for the task tabs. Type 0 is the incomplete tab, 1 the completed tab. Either a
 * single count or a per-day map ("yyyy-MM-dd" to count) is carried.
 */
public class TaskFlagEvent {
    private int count;
    private Map<String, Integer> countMap;
    private int type;

    public TaskFlagEvent(Map<String, Integer> countMap, int type) {
        this.countMap = countMap;
        this.type = type;
    }

    public TaskFlagEvent(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public Map<String, Integer> getCountMap() {
        return countMap;
    }

    public int getType() {
        return type;
    }
}
