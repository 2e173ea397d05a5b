/*
 * Keeps maintenance-task working records in a greenDAO table, through one lazily created helper
 * that shares a single DaoSession and TaskWorkingInfoDao. Records are matched in two ways. The
 * bulk and upsert paths match by equipment id plus maintain cycle, while the field updaters and
 * deletes match by row _id plus equipment id, so callers of those must pass an entity that already
 * carries its _id. Nearly every method first clears the session and detaches cached entities, so
 * the query that follows reads stored rows rather than identity-scope copies. Most methods are
 * synchronized on the singleton, but the six single-field updaters are not.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfoDao;
import com.telretec.javaelevatormaintenance.utils.DateUtil;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TaskWorkingHelper {
    private DaoSession daoSession;
    /**
     * Static and set only while it is still null, so the context from the first getInstance call
     * is the one handed to GreenDaoManager.
     */
    private static Context mContext;
    private TaskWorkingInfoDao taskWorkingInfoDao;
    private static TaskWorkingHelper instance;

    private TaskWorkingHelper() {

    }

    /**
     * Builds the helper and wires its session and DAO only on the first call; on later calls the
     * context argument has no effect and the same instance is returned.
     */
    public static TaskWorkingHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskWorkingHelper();
            if (mContext == null) {
                mContext = context;
            }
            instance.daoSession = GreenDaoManager.getInstance(mContext).getSession();
            instance.taskWorkingInfoDao = instance.daoSession.getTaskWorkingInfoDao();
        }
        return instance;
    }

    /***********************TaskWorkingInfo******************************************/
    public synchronized void addTaskWorkingInfo(TaskWorkingInfo taskWorkingInfo) {
        // greenDAO save inserts when the entity has no key and updates the row with that key
        // otherwise, so no equipment/cycle lookup happens here.
        taskWorkingInfoDao.save(taskWorkingInfo);
    }

    /**
     * Returns false for a null or empty list, or when the transaction throws. Items with an empty
     * equipment id are skipped without failing the batch, so a list of 3 where one id is empty
     * performs 2 upserts and returns true.
     */
    public synchronized boolean insertTaskWorkingInfoList(final List<TaskWorkingInfo> datas) {
        if (datas == null || datas.size() == 0) {
            return false;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        try {
            // All upserts share one transaction, so an exception in any item rolls back the whole
            // batch before the catch below reports false.
            taskWorkingInfoDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskWorkingInfo taskWorkingInfo : datas) {
                        if (TextUtils.isEmpty(taskWorkingInfo.getEquipmentId())) {
                            continue;
                        }
                        // Calls a synchronized method while this thread already holds the same
                        // monitor; Java monitors are reentrant, so this does not block.
                        addOrUpdateTaskWorkingInfo(taskWorkingInfo);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upsert keyed on equipment id plus maintain cycle. unique() returns null when no row matches
     * and throws if more than one does, so that pair must stay unique in the table.
     */
    public synchronized void addOrUpdateTaskWorkingInfo(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId()),
                TaskWorkingInfoDao.Properties.MaintainCycle.eq(taskWorkingInfo.getMaintainCycle())).build().unique();
        if (data != null) {
            // Copying the stored _id makes update() overwrite that row with every column of the
            // incoming entity instead of inserting a second row for the same pair.
            taskWorkingInfo.set_id(data.get_id());
            taskWorkingInfoDao.update(taskWorkingInfo);
        } else {
            taskWorkingInfoDao.insert(taskWorkingInfo);
        }
    }

    /**
     * Changes only the end time of the row matching both _id and equipment id; when no row
     * matches, nothing is written.
     */
    public void updateEndTime(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).build().unique();
        if (data != null) {
            {
                // The loaded row is edited rather than the argument, so all other stored columns
                // keep their values.
                data.setEndTime(taskWorkingInfo.getEndTime());
                taskWorkingInfoDao.update(data);
            }
        }
    }

    /**
     * Same lookup as updateEndTime, but copies only mainResult onto the stored row.
     */
    public void updateMainResult(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).build().unique();
        if (data != null) {
            {
                data.setMainResult(taskWorkingInfo.getMainResult());
                taskWorkingInfoDao.update(data);
            }
        }
    }

    /**
     * Same lookup as updateEndTime, but copies only items onto the stored row.
     */
    public void updateItems(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).build().unique();
        if (data != null) {
            {
                data.setItems(taskWorkingInfo.getItems());
                taskWorkingInfoDao.update(data);
            }
        }
    }

    /**
     * Same lookup as updateEndTime, but copies longitude and latitude together in one update.
     */
    public void updateLocation(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).build().unique();
        if (data != null) {
            {
                LogUtil.e("Data", "=========update Location===============getLongitude=:" + taskWorkingInfo.getLongitude());
                LogUtil.e("Data", "=========update Location===============getLatitude=:" + taskWorkingInfo.getLatitude());
                data.setLongitude(taskWorkingInfo.getLongitude());
                data.setLatitude(taskWorkingInfo.getLatitude());
                taskWorkingInfoDao.update(data);
            }
        }
    }

    /**
     * Same lookup as updateEndTime, but copies only the motor room value.
     */
    public void updateMotorRoom(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).build().unique();
        if (data != null) {
            {
                LogUtil.e("Data", "================updateMotorRoom==========:" + taskWorkingInfo.getMotorRoom());
                data.setMotorRoom(taskWorkingInfo.getMotorRoom());
                taskWorkingInfoDao.update(data);
            }
        }
    }

    /**
     * Same lookup as updateEndTime, but copies only the start time (statTime).
     */
    public void updateStartTime(TaskWorkingInfo taskWorkingInfo) {
        if (taskWorkingInfo == null) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).build().unique();
        if (data != null) {
            {
                data.setStatTime(taskWorkingInfo.getStatTime());
                taskWorkingInfoDao.update(data);
            }
        }
    }

    /**
     * Takes plain ids instead of an entity. It stores the work time and timer flag, and in the
     * same write blanks start and end time to empty strings.
     */
    public synchronized void updateTaskWorkingTime(Long id, String equipmentId, long workTime, boolean timerFlag) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(id), TaskWorkingInfoDao.Properties.EquipmentId.eq(equipmentId)).build().unique();
        if (data != null) {
            data.setWorkTime(workTime);
            data.setStatTime("");
            data.setEndTime("");
            data.setTimerFlag(timerFlag);
            taskWorkingInfoDao.update(data);
        }
    }

    public synchronized void updateTaskWorkingTimeFlag(Long id, String equipmentId, boolean timerFlag) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(id), TaskWorkingInfoDao.Properties.EquipmentId.eq(equipmentId)).build().unique();
        if (data != null) {
            data.setTimerFlag(timerFlag);
            taskWorkingInfoDao.update(data);
        }
    }

    public synchronized void updateTaskWorkingStartTime(Long id, String equipmentId, String startTime) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(id), TaskWorkingInfoDao.Properties.EquipmentId.eq(equipmentId)).build().unique();
        if (data != null) {
            data.setStatTime(startTime);
            taskWorkingInfoDao.update(data);
        }
    }

    /**
     * Stamps the matched row with today's date formatted as yyyy-MM-dd.
     */
    public synchronized void updateTaskWorkingMainDate(Long id, String equipmentId) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(id), TaskWorkingInfoDao.Properties.EquipmentId.eq(equipmentId)).build().unique();
        if (data != null) {
            data.setMainDate(DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd"));
            taskWorkingInfoDao.update(data);
        }
    }

    /**
     * Looks up by _id alone and returns null when no row has that id.
     */
    public synchronized TaskWorkingInfo getTaskWorkingInfoById(Long taskId) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskId)).build().unique();
        return data;
    }

    /**
     * Returns null at once for an empty equipment id, and otherwise finds the single row for that
     * equipment and cycle, the same pair the upsert uses.
     */
    public synchronized TaskWorkingInfo getTaskWorkingInfo(String equipmentId, String maintainCycle) {
        if (TextUtils.isEmpty(equipmentId)) {
            return null;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        TaskWorkingInfo data = taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties.EquipmentId.eq(equipmentId),
                TaskWorkingInfoDao.Properties.MaintainCycle.eq(maintainCycle)).build().unique();
        return data;
    }

    public synchronized List<TaskWorkingInfo> getTaskWorkingInfoList() {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        // Returns every row, highest _id first.
        return taskWorkingInfoDao.queryBuilder().orderDesc(TaskWorkingInfoDao.Properties._id).list();
    }

    public synchronized boolean checkMoreThan5H() {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        // 5 * 60 * 60 * 1000 = 18,000,000 ms, which fits in int arithmetic. With now = 100,000,000
        // the cutoff is 82,000,000, and any row whose AddTime is at or below it counts.
        long addTime = System.currentTimeMillis() - 5 * 60 * 60 * 1000;
// 构建查询条件
        QueryBuilder queryBuilder = taskWorkingInfoDao.queryBuilder();
        // where() leaves the condition on the builder, so buildCount below counts only rows that
        // match it.
        queryBuilder.where(TaskWorkingInfoDao.Properties.AddTime.le(addTime)).build();
        queryBuilder.buildCount().count();
        // True when at least one row is five hours old or older.
        return queryBuilder.buildCount().count() > 0;
    }

    /**
     * Uses the same equipment-plus-cycle key as addOrUpdateTaskWorkingInfo, so true means an
     * upsert of this entity would update rather than insert.
     */
    public synchronized boolean isSaved(TaskWorkingInfo taskWorkingInfo) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
// 构建查询条件
        QueryBuilder queryBuilder = taskWorkingInfoDao.queryBuilder();
        queryBuilder.where(TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId()), TaskWorkingInfoDao.Properties.MaintainCycle.eq(taskWorkingInfo.getMaintainCycle()));

        queryBuilder.buildCount().count();
        return queryBuilder.buildCount().count() > 0;
    }

    public synchronized void deleteTaskWorkingInfo(TaskWorkingInfo taskWorkingInfo) {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        // Deletes in SQL by _id and equipment id without touching cached entities; the identity
        // scope was emptied just above.
        taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties._id.eq(taskWorkingInfo.get_id()), TaskWorkingInfoDao.Properties.EquipmentId.eq(taskWorkingInfo.getEquipmentId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public synchronized void deleteTaskWorkingInfoByEId(String equipmentId) {
        if (TextUtils.isEmpty(equipmentId)) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties.EquipmentId.eq(equipmentId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Each listed item deletes every row with its equipment id, whatever the cycle, so more rows
     * than listed can go. Unlike the insert batch, exceptions are not caught here and reach the
     * caller.
     */
    public synchronized void deleteTaskWorkingInfo(final List<TaskWorkingInfo> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        taskWorkingInfoDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskWorkingInfo data : dataList) {
                    taskWorkingInfoDao.queryBuilder().where(TaskWorkingInfoDao.Properties.EquipmentId.eq(data.getEquipmentId())).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    public synchronized void clearTaskWorkingInfo() {
        daoSession.clear();
        taskWorkingInfoDao.detachAll();
        // Removes every row in the table.
        taskWorkingInfoDao.deleteAll();
    }
}
