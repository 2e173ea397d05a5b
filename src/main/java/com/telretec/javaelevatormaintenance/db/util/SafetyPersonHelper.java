/*
 * Keeps a process-wide cache of safety-person rows, each tied to a device, on top of greenDAO. A
 * row is identified by the pair of device id and person id, not by its _id. Most methods empty the
 * session's identity cache before they query or delete, so reads come from the database rather
 * than from cached entity objects. All public methods are synchronized on the single instance, and
 * the list methods wrap their per-item calls in one transaction.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfoDao;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SafetyPersonHelper {

    /**
     * Both fields are set once by getInstance from the same GreenDaoManager session and are used
     * by every method after that.
     */
    private SafetyPersonInfoDao safetyPersonInfoDao;
    private DaoSession daoSession;

    private static SafetyPersonHelper instance;
    /**
     * Only the context passed on the first call is kept, so later calls to getInstance ignore
     * their argument.
     */
    private static Context mContext;

    private SafetyPersonHelper() {
    }

    /**
     * The first call creates the instance and binds it to the session. Every method needs the
     * fields assigned here.
     */
    public static SafetyPersonHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SafetyPersonHelper();
            if (mContext == null) {
                mContext = context;
            }
            instance.daoSession = GreenDaoManager.getInstance(mContext).getSession();
            instance.safetyPersonInfoDao = instance.daoSession.getSafetyPersonInfoDao();
        }
        return instance;
    }

    /**
     * 添加SafetyPersonInfo
     * @param safetyPersonInfo
     */
    public synchronized long addSafetyPersonInfo(SafetyPersonInfo safetyPersonInfo) {
        // Inserts without checking for an existing device-and-person pair and returns the new row
        // id.
        return safetyPersonInfoDao.insert(safetyPersonInfo);
    }

    /**
     * 添加SafetyPersonInfo 列表
     * @param safetyPersonInfoList
     */
    public synchronized boolean addSafetyPersonInfoList(final List<SafetyPersonInfo> safetyPersonInfoList) {
        // A null or empty list returns false without starting a transaction.
        if (safetyPersonInfoList == null || safetyPersonInfoList.size() == 0) {
            return false;
        }
        try {
            // runInTx runs the loop on the calling thread, so the lock this method holds is still
            // held. The nested synchronized call re-enters the same monitor. An exception rolls
            // back every item and returns false.
            safetyPersonInfoDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SafetyPersonInfo model : safetyPersonInfoList) {
                        addOrUpdateSafetyPersonInfo(model);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 添加或更新SafetyPersonInfo到数据库
     * @param safetyPersonInfo
     */
    public synchronized void addOrUpdateSafetyPersonInfo(SafetyPersonInfo safetyPersonInfo) {
        if (safetyPersonInfo == null) return;

        // Empties the identity cache so the lookup below reads the current row and not a stale
        // cached object.
        daoSession.clear();
        safetyPersonInfoDao.detachAll();
        /*
        按设备id和人员id查找已有的记录
         */
        SafetyPersonInfo info = safetyPersonInfoDao.queryBuilder().where(SafetyPersonInfoDao.Properties.DeviceId.eq(safetyPersonInfo.getDeviceId()),
                SafetyPersonInfoDao.Properties.PersonId.eq(safetyPersonInfo.getPersonId())).limit(1).build().unique();
        /*
        如果已有记录，则更新；否则就插入新记录
         */
        if (info != null) {
            // Copies the stored key onto the incoming object so that update writes to the existing
            // row. For example, device 5 with person "A" already stored as _id 12 causes row 12 to
            // be overwritten. If no such pair exists, a new row is inserted.
            safetyPersonInfo.set_id(info.get_id());
            LogUtil.e("Data", "============update=========" + safetyPersonInfo.getPersonId());
            safetyPersonInfoDao.update(safetyPersonInfo);
        } else {
            LogUtil.e("Data", "============insertOrReplace=========" + safetyPersonInfo.getPersonId());
            safetyPersonInfoDao.insert(safetyPersonInfo);
        }
    }

    /**
     * 更新已存在的SafetyPersonInfo
     * @param safetyPersonInfo
     */
    public synchronized void updateSafetyPersonInfo(SafetyPersonInfo safetyPersonInfo) {
        if (safetyPersonInfo == null) return;
        // Unlike the other lookups, this one does not clear the cache first. If no row matches,
        // nothing is written.
        SafetyPersonInfo info = safetyPersonInfoDao.queryBuilder()
                .where(SafetyPersonInfoDao.Properties.DeviceId.eq(safetyPersonInfo.getDeviceId()),
                        SafetyPersonInfoDao.Properties.PersonId.eq(safetyPersonInfo.getPersonId()))
                .limit(1).build().unique();
        if (info != null) {
            safetyPersonInfo.set_id(info.get_id());
            safetyPersonInfoDao.update(safetyPersonInfo);
        }
    }

    /**
     * 获取SafetyPersonInfo
     * @param deviceId
     * @param personId
     */
    public synchronized SafetyPersonInfo getTaskWorkingImage(Long deviceId, String personId) {
        // A null or empty person id returns null without querying.
        if (TextUtils.isEmpty(personId)) {
            return null;
        }
        daoSession.clear();
        safetyPersonInfoDao.detachAll();
        // limit(1) means unique() never sees more than one row. It returns null if there is no
        // match.
        SafetyPersonInfo safetyPersonInfo = safetyPersonInfoDao.queryBuilder().where(SafetyPersonInfoDao.Properties.DeviceId.eq(deviceId),
                SafetyPersonInfoDao.Properties.PersonId.eq(personId)).limit(1).build().unique();
        return safetyPersonInfo;
    }

    /**
     * 获取SafetyPersonInfo列表
     * @param deviceId
     * @return
     */
    public synchronized List<SafetyPersonInfo> getSafetyPersonInfoList(Long deviceId) {
        // Returns all rows for the device, or an empty list if there are none. No cache clear is
        // done here.
        List<SafetyPersonInfo> safetyPersonInfoList = safetyPersonInfoDao.queryBuilder()
                .where(SafetyPersonInfoDao.Properties.DeviceId.eq(deviceId)).list();
        return safetyPersonInfoList;
    }

    /**
     * 判断SafetyPersonInfo是否存在
     * @param safetyPersonInfo
     * @return
     */
    public synchronized boolean isSaved(SafetyPersonInfo safetyPersonInfo) {
        daoSession.clear();
        safetyPersonInfoDao.detachAll();

        QueryBuilder<SafetyPersonInfo> queryBuilder = safetyPersonInfoDao.queryBuilder();
        queryBuilder.where(SafetyPersonInfoDao.Properties.DeviceId.eq(safetyPersonInfo.getDeviceId()),
                SafetyPersonInfoDao.Properties.PersonId.eq(safetyPersonInfo.getPersonId()));
        queryBuilder.buildCount().count();
        // Count query on the device-and-person pair. Any match gives true.
        return queryBuilder.buildCount().count() > 0l;
    }

    /**
     * 删除SafetyPersonInfo
     * @param safetyPersonInfo
     */
    public synchronized void deleteSafetyPersonInfo(SafetyPersonInfo safetyPersonInfo) {
        daoSession.clear();
        safetyPersonInfoDao.detachAll();
        // Deletes directly in SQL. Cached entities are not detached here, but the clear just above
        // has already emptied the cache.
        safetyPersonInfoDao.queryBuilder()
                .where(SafetyPersonInfoDao.Properties.DeviceId.eq(safetyPersonInfo.getDeviceId()),
                        SafetyPersonInfoDao.Properties.PersonId.eq(safetyPersonInfo.getPersonId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除SafetyPersonInfo
     * @param dataList
     */
    public synchronized void deleteSafetyPersonInfo(final List<SafetyPersonInfo> dataList) {
        // A null or empty list does nothing. Otherwise all per-item deletes commit or roll back
        // together.
        if (dataList != null && dataList.size() != 0) {
            safetyPersonInfoDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SafetyPersonInfo safetyPersonInfo : dataList) {
                        deleteSafetyPersonInfo(safetyPersonInfo);
                    }
                }
            });
        }
    }

    /**
     * 删除SafetyPersonInfo列表
     * @param deviceId
     */
    public synchronized void deleteSafetyPersonInfoByDeviceId(Long deviceId) {
        // Removes every row for the device, whatever its person id.
        daoSession.clear();
        safetyPersonInfoDao.detachAll();
        safetyPersonInfoDao.queryBuilder()
                .where(SafetyPersonInfoDao.Properties.DeviceId.eq(deviceId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除SafetyPersonInfo
     * @param _id
     */
    public synchronized void deleteSafetyPersonInfoById(Long _id) {
        LogUtil.e("Data", "=========deleteTaskWorkingImageById============" + _id);
        daoSession.clear();
        safetyPersonInfoDao.detachAll();
        // Deletes by primary key. An id with no matching row deletes nothing.
        safetyPersonInfoDao.queryBuilder()
                .where(SafetyPersonInfoDao.Properties._id.eq(_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清空全部SafetyPersonInfo数据表
     */
    public synchronized void clearTaskWorkingItem() {
        // Deletes every row of the table, for all devices.
        safetyPersonInfoDao.deleteAll();
    }

}
