/*
 * Stores signature confirmations for maintenance tasks in greenDAO, one per device id and safety
 * person name, behind a singleton created on first use. getInstance must run first to bind the
 * shared DaoSession and the TaskMaintainConfirmDao that every other method uses. Batch upserts run
 * in one transaction and reuse the single-record upsert. That upsert finds the stored row and
 * copies its key, so the incoming entity overwrites it. Most reads and deletes clear the session
 * and DAO caches first, and all instance methods lock the singleton.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskMaintainConfirm;
import com.telretec.javaelevatormaintenance.db.TaskMaintainConfirmDao;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TaskMaintainConfirmHelper {

    private static TaskMaintainConfirmHelper instance = null;
    /**
     * Set only by the first getInstance call; contexts passed in later are never used.
     */
    private static Context mContext;
    /**
     * DAO
     */
    private TaskMaintainConfirmDao taskMaintainConfirmDao;
    private DaoSession daoSession;

    private TaskMaintainConfirmHelper() {

    }

    /**
     * 获取单例
     */
    public static TaskMaintainConfirmHelper getInstance(Context context) {

        // Only the first call creates the instance and binds its session and DAO; every later call
        // returns it unchanged.
        if (instance == null) {
            instance = new TaskMaintainConfirmHelper();
            if (mContext == null) {
                mContext = context;
            }
            //获得DaoSession对象
            instance.daoSession = GreenDaoManager.getInstance(mContext).getSession();
            //获取TaskMaintainConfirmDao对象
            instance.taskMaintainConfirmDao = instance.daoSession.getTaskMaintainConfirmDao();
        }
        return instance;
    }

    /**
     * 添加一条数据
     *
     * @param TaskMaintainConfirm TaskMaintainConfirm
     * @return data id
     */
    public synchronized long addTaskMaintainConfirm(TaskMaintainConfirm TaskMaintainConfirm) {
        // A plain insert that returns the new row id, with no check for an existing confirmation
        // from the same person on the same device.
        return taskMaintainConfirmDao.insert(TaskMaintainConfirm);
    }

    /**
     * 添加安全人员签字信息项
     *
     * @return result
     */
    public synchronized boolean addTaskMaintainConfirmList(final List<TaskMaintainConfirm> safetyPersonInfoList) {
        // A null or empty list gives false without starting a transaction, the same result a
        // failed batch gives.
        if (safetyPersonInfoList == null || safetyPersonInfoList.size() == 0) {
            return false;
        }
        try {
            // The transaction runs on this thread, so the nested synchronized upsert can take the
            // lock it already holds. An exception from any entry rolls back every entry and is
            // turned into false.
            taskMaintainConfirmDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskMaintainConfirm TaskMaintainConfirm : safetyPersonInfoList) {
                        addOrUpdateTaskMaintainConfirm(TaskMaintainConfirm);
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
     * 同一设备下安全人员是唯一的
     *
     * @param TaskMaintainConfirm 一次检测结果
     */
    public synchronized void addOrUpdateTaskMaintainConfirm(TaskMaintainConfirm TaskMaintainConfirm) {
        if (TaskMaintainConfirm == null) {
            return;
        }
        // Dropping the cached entities makes the lookup below see the rows as stored in the
        // database.
        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        // unique() returns null when there is no match and throws if two rows share this device
        // and person. Inside a batch that throw aborts the whole transaction.
        TaskMaintainConfirm info = taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties.DeviceId.eq(TaskMaintainConfirm.getDeviceId()), TaskMaintainConfirmDao.Properties.SafetyPerson.eq(TaskMaintainConfirm.getSafetyPerson())).build().unique();
        if (info != null) {
            // Taking the stored key makes update replace that row. Example: the stored row has _id
            // 12 for device 5, person "Li"; the new entity gets _id 12 and overwrites row 12.
            TaskMaintainConfirm.set_id(info.get_id());
            LogUtil.e("Data", "============update=========" + TaskMaintainConfirm.getSafetyPerson());
            taskMaintainConfirmDao.update(TaskMaintainConfirm);
        } else {
            LogUtil.e("Data", "============insertOrReplace=========" + TaskMaintainConfirm.getSafetyPerson());
            taskMaintainConfirmDao.insert(TaskMaintainConfirm);
        }
    }

    /**
     * 更新一条数据
     * 根据安全人员
     *
     * @param TaskMaintainConfirm 一次检测结果
     */
    public synchronized void updateTaskMaintainConfirm(TaskMaintainConfirm TaskMaintainConfirm) {
        if (TaskMaintainConfirm == null) {
            return;
        }
        // Update only, and without clearing the cache: when no row matches, nothing is written.
        TaskMaintainConfirm info = taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties.DeviceId.eq(TaskMaintainConfirm.getDeviceId()), TaskMaintainConfirmDao.Properties.SafetyPerson.eq(TaskMaintainConfirm.getSafetyPerson())).build().unique();
        if (info != null) {
            TaskMaintainConfirm.set_id(info.get_id());
            taskMaintainConfirmDao.update(TaskMaintainConfirm);
        }
    }

    /**
     * 根据设备id，获取第一条人员信息
     *
     * @param eId
     */
    public synchronized TaskMaintainConfirm getTaskMaintainConfirm(Long eId) {
        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        // With limit(1) and no ordering, this returns one of the device's confirmations, not a
        // fixed one, or null when there are none.
        return taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties.DeviceId.eq(eId)).limit(1).build().unique();
    }

    /**
     * 根据设备id和安全人员姓名获取签字信息
     *
     * @param eId
     * @param name
     */
    public synchronized TaskMaintainConfirm getTaskMaintainConfirm(Long eId, String name) {
        // A null or empty name returns null before any query runs.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        return taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties.DeviceId.eq(eId), TaskMaintainConfirmDao.Properties.SafetyPerson.eq(name)).limit(1).build().unique();
    }

    /**
     * @return 返回该设备所有人员信息的记录
     */
    public synchronized List<TaskMaintainConfirm> getTaskMaintainConfirmList(Long eId) {

        // Returns every confirmation for the device as a list, empty when none match; the cache is
        // not cleared first.
        return taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties.DeviceId.eq(eId)).list();
    }

    /**
     * 根据设备id、人员姓名查询数据是否存在
     *
     * @param task
     */
    public synchronized boolean isSaved(TaskMaintainConfirm task) {
        // task must be non-null, since its device id and person are read without a check.
        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        QueryBuilder<TaskMaintainConfirm> builder = taskMaintainConfirmDao.queryBuilder();
        builder.where(TaskMaintainConfirmDao.Properties.DeviceId.eq(task.getDeviceId()), TaskMaintainConfirmDao.Properties.SafetyPerson.eq(task.getSafetyPerson()));
        builder.buildCount().count();
        long result = builder.buildCount().count();
        return result > 0;
    }


    /**
     * 删除一条签字信息
     *
     * @param info TaskMaintainConfirm
     **/
    public synchronized void deleteTaskMaintainConfirm(TaskMaintainConfirm info) {
        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        // An SQL delete that leaves cached entities attached; the cache clear just before stops
        // later reads from returning removed rows.
        taskMaintainConfirmDao.queryBuilder()
                .where(TaskMaintainConfirmDao.Properties.DeviceId.eq(info.getDeviceId()),
                        TaskMaintainConfirmDao.Properties.SafetyPerson.eq(info.getSafetyPerson())).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除列表中各设备的所有签字信息
     *
     * @param dataList List<TaskMaintainConfirm>
     **/
    public synchronized void deleteTaskMaintainConfirm(final List<TaskMaintainConfirm> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Each entry removes all confirmations of its device id, not only its own person, all
        // inside one transaction. Exceptions are not caught here, so they reach the caller after
        // the rollback.
        taskMaintainConfirmDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskMaintainConfirm data : dataList) {
                    deleteTaskMaintainConfirmByDeviceId(data.getDeviceId());
                }
            }
        });
    }

    /**
     * 根据设备id，删除所有签字信息
     *
     * @param deviceId
     **/
    public synchronized void deleteTaskMaintainConfirmByDeviceId(Long deviceId) {
        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties.DeviceId.eq(deviceId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据id删除签字信息
     *
     * @param id
     **/
    public synchronized void deleteTaskMaintainConfirmById(Long id) {
        LogUtil.e("Data","=========deleteTaskWorkingImageById============" + id);
        daoSession.clear();
        taskMaintainConfirmDao.detachAll();
        // Matches on the primary key, so one row at most is deleted.
        taskMaintainConfirmDao.queryBuilder().where(TaskMaintainConfirmDao.Properties._id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清除数据
     **/
    public synchronized void clearTaskWorkingItem() {
        // Empties the whole table without clearing the session cache.
        taskMaintainConfirmDao.deleteAll();
    }

}
