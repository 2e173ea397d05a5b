/*
 * Stand-in for the AndroidPicker wheel picker library, which no registry serves: told when the
 * address picker loads its data; the data list may be changed in onAddressLoadFinished.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface OnAddressLoadListener {
    void onAddressLoadStarted();

    void onAddressLoadFinished(List<ProvinceEntity> data);
}
