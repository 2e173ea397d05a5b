/*
 * Carries a paged query for people who can sign: a name filter, a person category, a unit status
 * and paging. Text values are null until set, and the paging ints are 0 until set.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

public class SignListReq extends Data {
    /**
     * person_category : 3
     * person_unit_status : 1
     * name :
     * page_number : 1
     * page_size : 10
     */

    private String name;
    /**
     * Blank in the sample, so an empty name is sent when no name filter is wanted.
     */
    private String person_category;
    /**
     * Strings rather than numbers, so the sample's 3 and 1 are held as text.
     */
    private String person_unit_status;
    /**
     * A primitive int, so it reads 0 when unset rather than the sample's 1.
     */
    private int page_number;
    private int page_size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson_category() {
        return person_category;
    }

    public void setPerson_category(String person_category) {
        this.person_category = person_category;
    }

    public String getPerson_unit_status() {
        return person_unit_status;
    }

    public void setPerson_unit_status(String person_unit_status) {
        this.person_unit_status = person_unit_status;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
