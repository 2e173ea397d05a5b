/*
 * Holds a list of SpecialWorkingItem entries; the getter returns the stored list itself, so
 * changes made through it affect this object.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class SpecialConfigInfo extends Data {
    private List<SpecialWorkingItem> special_requests;

    public List<SpecialWorkingItem> getSpecial_requests() {
        return special_requests;
    }

    public void setSpecial_requests(List<SpecialWorkingItem> special_requests) {
        this.special_requests = special_requests;
    }
}
