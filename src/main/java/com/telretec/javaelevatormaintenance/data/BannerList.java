/*
 * Carries one list of BannerInfo entries, which the getter hands back as the same list object
 * rather than a copy.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class BannerList extends Data {
    private List<BannerInfo> advertisement_files;

    public List<BannerInfo> getAdvertisement_files() {
        return advertisement_files;
    }

    public void setAdvertisement_files(List<BannerInfo> advertisement_files) {
        this.advertisement_files = advertisement_files;
    }
}
