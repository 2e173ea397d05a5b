/*
 * A greenDAO property converter that stores a List<WorkingItem> column as JSON text. Gson from
 * GsonUtil serializes the list on write and parses it back on read.
 */
package com.telretec.javaelevatormaintenance.db.util;

import com.base.gson.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.telretec.javaelevatormaintenance.data.WorkingItem;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class WorkingItemConverter implements PropertyConverter<List<WorkingItem>,String> {

    @Override
    public List<WorkingItem> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds WorkingItem
        // objects instead of generic maps.
        Type type=new TypeToken<List<WorkingItem>>(){}.getType();
        return GsonUtil.buildGson().fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<WorkingItem> list) {
        return GsonUtil.buildGson().toJson(list);
    }
}
