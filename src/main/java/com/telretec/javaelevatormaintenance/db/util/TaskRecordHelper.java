/*
 * Stores maintenance records in greenDAO behind a singleton created on first use, where upserts
 * and lookups identify a record by equipment id plus add time. getInstance binds the shared
 * DaoSession and the TaskRecordDao that all other methods use, so it must be called first. Batch
 * insertion runs in one transaction, skips records with no equipment id and hands the rest to the
 * single-record upsert. That upsert copies the stored key onto the incoming record, so update
 * overwrites the row. Most deletes clear the session cache and then delete by SQL, and
 * deleteRecordsOlderThan3Days removes rows by a numeric add-time cutoff.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskRecord;
import com.telretec.javaelevatormaintenance.db.TaskRecordDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TaskRecordHelper {

    private static TaskRecordHelper instance = null;
    /**
     * Set only by the first getInstance call; contexts passed in later are ignored.
     */
    private static Context mContext;
    /**
     * DAO
     */
    private TaskRecordDao taskRecordDao;
    private DaoSession daoSession;

    private TaskRecordHelper() {

    }

    /**
     * 获取单例
     */
    public static TaskRecordHelper getInstance(Context context) {

        // Only the first call creates the instance and binds the session and DAO; later calls
        // return it unchanged.
        if (instance == null) {
            instance = new TaskRecordHelper();
            if (mContext == null) {
                mContext = context;
            }
            //获得DaoSession对象
            instance.daoSession = GreenDaoManager.getInstance(mContext).getSession();
            //获取TaskRecordDao对象
            instance.taskRecordDao = instance.daoSession.getTaskRecordDao();
        }
        return instance;
    }

    /**
     * 添加或保存一条数据
     *
     * @param record 维保记录
     */
    public synchronized void addTaskRecord(TaskRecord record) {
        // 添加一条维保记录
        taskRecordDao.save(record);
    }

    /**
     * 添加多条数据
     * 已存在的数据（相同设备id和添加时间）会被更新，设备id为空的跳过
     *
     * @return result
     */
    public synchronized boolean insertTaskWorkingInfoList(final List<TaskRecord> workingList) {
        // A null or empty list returns false without touching the database.
        if (workingList == null || workingList.size() == 0) {
            return false;
        }
        daoSession.clear();
        taskRecordDao.detachAll();
        try {
            // An exception from any record, including a null entry failing at getEquipmentId or
            // unique() finding duplicates, rolls back the whole batch and is returned as false.
            taskRecordDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskRecord TaskRecord : workingList) {
                        // isEmpty treats null and "" alike, so both are skipped rather than
                        // stored.
                        if(TextUtils.isEmpty(TaskRecord.getEquipmentId()))continue;
                        addOrUpdateTaskWorkingInfo(TaskRecord);
                    }
                }
            });
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 添加或者更新一条数据
     * 重复添加的话，完全覆盖上次结果
     *
     * @param record 一次检测结果
     */
    public synchronized void addOrUpdateTaskWorkingInfo(TaskRecord record) {
        if(record == null){
            return;
        }
        daoSession.clear();
        taskRecordDao.detachAll();
        // unique() throws if two records share the equipment id and add time, so the upsert
        // depends on that pair being unique.
        TaskRecord info = taskRecordDao.queryBuilder().where(TaskRecordDao.Properties.EquipmentId.eq(record.getEquipmentId()),TaskRecordDao.Properties.AddTime.eq(record.getAddTime())).build().unique();
        if (info != null) {
            // Reusing the stored key makes update replace the row in full. Example: a stored
            // record with _id 4 for equipment "E1" at the same add time hands 4 to the new record,
            // which then overwrites row 4.
            record.set_id(info.get_id());
            taskRecordDao.update(record);
        } else {
            taskRecordDao.insert(record);
        }
    }

    /**
     * 从数据库中获取信息
     *
     * @param id
     */
    public synchronized TaskRecord getTaskRecordById(Long id) {
        daoSession.clear();
        taskRecordDao.detachAll();
        // A primary-key lookup, so at most one row matches; it returns null if none does.
        return taskRecordDao.queryBuilder().where(TaskRecordDao.Properties._id.eq(id)).build().unique();
    }

    /**
     * 根据设备代码和添加时间，获取维保记录
     *
     * @param equipmentId
     */
    public synchronized TaskRecord getTaskWorkingInfo(String equipmentId, String addTime) {
        // Only the equipment id is checked for emptiness; addTime goes into the query as given.
        if (TextUtils.isEmpty(equipmentId)) return null;
        daoSession.clear();
        taskRecordDao.detachAll();
        return taskRecordDao.queryBuilder().where(TaskRecordDao.Properties.EquipmentId.eq(equipmentId),TaskRecordDao.Properties.AddTime.eq(addTime)).build().unique();
    }

    /**
     * @return 返回所有维保记录
     */
    public synchronized List<TaskRecord> getTaskRecordList() {
        daoSession.clear();
        taskRecordDao.detachAll();
        // Sorting by _id returns records in key order, lowest key first.
        return taskRecordDao.queryBuilder().orderAsc(TaskRecordDao.Properties._id).list();
    }

    /**
     * 根据设备id和添加时间查询该数据是否存在
     *
     * @param task
     */
    public synchronized boolean isSaved(TaskRecord task) {
        // task must be non-null, since both of its fields are read without a check.
        daoSession.clear();
        taskRecordDao.detachAll();
        QueryBuilder<TaskRecord> builder = taskRecordDao.queryBuilder();
        builder.where(TaskRecordDao.Properties.EquipmentId.eq(task.getEquipmentId()),TaskRecordDao.Properties.AddTime.eq(task.getAddTime()));
        builder.buildCount().count();
        long result = builder.buildCount().count();
        return result > 0;
    }

    /**
     * 删除维保记录
     *
     * @param record 一条维保记录
     **/
    public synchronized void deleteTaskRecord(TaskRecord record) {
        daoSession.clear();
        taskRecordDao.detachAll();
        // A row is deleted only when both its key and its equipment id match the given record.
        taskRecordDao.queryBuilder()
                .where(TaskRecordDao.Properties._id.eq(record.get_id()),
                        TaskRecordDao.Properties.EquipmentId.eq(record.getEquipmentId())).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除维保记录
     *
     * @param eId
     **/
    public synchronized void deleteTaskRecordEId(String eId) {
        // A null or empty equipment id returns without deleting anything.
        if(TextUtils.isEmpty(eId))return;
        daoSession.clear();
        taskRecordDao.detachAll();
        taskRecordDao.queryBuilder().where(TaskRecordDao.Properties.EquipmentId.eq(eId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除列表中各设备的所有维保记录
     *
     * @param dataList List<TaskRecord>
     **/
    public synchronized void deleteTaskRecord(final List<TaskRecord> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // The cache is cleared once before the loop because the deletes inside run as SQL and
        // leave cached entities attached. Each entry removes every record of its equipment id.
        daoSession.clear();
        taskRecordDao.detachAll();
        taskRecordDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskRecord data : dataList) {
                    taskRecordDao.queryBuilder().where(TaskRecordDao.Properties.EquipmentId.eq(data.getEquipmentId())).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * 清除数据
     **/
    public synchronized void clearTaskWorkingInfo() {
        daoSession.clear();
        taskRecordDao.detachAll();
        // Clearing first means no cached record outlives the emptied table.
        taskRecordDao.deleteAll();
    }

    /**
     * Deletes only the expired rows themselves; a lift's records from the last 3 days are kept.
     */
    public synchronized void deleteRecordsOlderThan3Days() {
        // The L suffix makes the product a long: 3*24*60*60*1000 = 259,200,000 ms. Example: a
        // current time of 1,000,000,000 gives a cutoff of 740,800,000.
        long threeDaysAgoMs = System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000L);

        // 1. 准备查询：添加时间早于三天前
        QueryBuilder<TaskRecord> qb = taskRecordDao.queryBuilder();
        // le also matches rows stamped exactly at the cutoff. Rows whose AddTimeLong is null never
        // satisfy the SQL comparison and are kept.
        qb.where(TaskRecordDao.Properties.AddTimeLong.le(threeDaysAgoMs));

        // 2. Deletes the expired rows only. deleteTaskRecord(List) deletes by equipmentId, which
        // would also drop the same lift's recent records.
        daoSession.clear();
        // The SQL delete leaves cached entities attached; the session clear above keeps later
        // reads from returning the removed rows.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
