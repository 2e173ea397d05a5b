/*
 * Wraps a String-keyed map of Calendar values in a Serializable holder; serializing it succeeds
 * only if the map instance and its values are serializable themselves.
 */
package com.telretec.javaelevatormaintenance.data;

import com.haibin.calendarview.Calendar;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    private Map<String, Calendar> map;

    public Map<String, Calendar> getMap() {
        return map;
    }

    public void setMap(Map<String, Calendar> map) {
        this.map = map;
    }
}
