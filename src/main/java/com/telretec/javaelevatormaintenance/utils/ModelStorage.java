/*
 * Holds Data objects in one process-wide map under integer keys, so one component can hand an
 * object to another by key; each object is removed when it is read.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.util.ArrayMap;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.Map;

//中转仓库
public class ModelStorage {

    private Map<Integer, Data> map = new ArrayMap<>();

    private static class SingletonHolder {
        private static final ModelStorage instance = new ModelStorage();
    }

    public static ModelStorage getInstance() {
        return ModelStorage.SingletonHolder.instance;
    }

    //放数据
    public int putModel(Data data) {
        // An object already stored gets its existing key back. Otherwise the search starts at the
        // map size and climbs to the first free key: with keys {0, 2} the size is 2, 2 is taken,
        // so 3 is used.
        int id;
        if(map.containsValue(data)){
            id = 0;
            for(Map.Entry<Integer, Data> entry : map.entrySet()){
                if(entry.getValue() == data){
                    id = entry.getKey();
                    break;
                }
            }
        } else {
            id = map.size();
            while (map.containsKey(id)) {
                id++;
            }
            map.put(id, data);
        }
        return id;
    }

    //获取数据
    public Data getModel(int id) {
        // Reading removes the entry, so a second call with the same key, or any unknown key,
        // returns null.
        return map.size() == 0 ? null : map.remove(id);
    }

    public void clearModel(){
        if(map != null){
            map.clear();
        }
    }
}
