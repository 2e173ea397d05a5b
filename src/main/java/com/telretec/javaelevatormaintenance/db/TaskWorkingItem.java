/*
 * Holds one maintenance item of a task in progress, stored by greenDAO in the TASK_WORKING_ITEM
 * table through TaskWorkingItemDao. The DAO builds each loaded row with the eight-argument
 * constructor and then hands it its DaoSession, which getMaintainItemFiles needs to look up the
 * item's photos by _id. The photo list is queried once and cached, so code that adds or deletes
 * TaskWorkingItemImage rows must call resetMaintainItemFiles before reading the list again.
 */
package com.telretec.javaelevatormaintenance.db;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * One maintenance item of a task in progress; deviceId is the owning TaskWorkingInfo's _id.
 */
@Entity
public class TaskWorkingItem {

    /**
     * Null until the row is inserted; TaskWorkingItemDao.updateKeyAfterInsert then writes the new
     * row id back here.
     */
    @Id(autoincrement = true)
    private Long _id;
    private Long deviceId;
    private String itemName;
    private String itemRequest;
    private String itemResult;
    /**
     * A primitive int, so it is stored in a NOT NULL column and is 0 on an entity built with the
     * empty constructor.
     */
    private int status;
    private String remarks;
    private String tabType;

    /**
     * Null until the first getMaintainItemFiles call; it holds rows whose itemId equals this _id.
     */
    @ToMany(referencedJoinProperty = "itemId")
    private List<TaskWorkingItemImage> maintainItemFiles;

    /** Used to resolve relations; transient so Gson leaves it out. */
    private transient DaoSession daoSession;

    public TaskWorkingItem() {
    }

    /**
     * The parameter order matches the column order that TaskWorkingItemDao.readEntity reads, so
     * the two must change together.
     */
    public TaskWorkingItem(Long _id, Long deviceId, String itemName, String itemRequest,
            String itemResult, int status, String remarks, String tabType) {
        this._id = _id;
        this.deviceId = deviceId;
        this.itemName = itemName;
        this.itemRequest = itemRequest;
        this.itemResult = itemResult;
        this.status = status;
        this.remarks = remarks;
        this.tabType = tabType;
    }

    /** Set by the DAO on load; callers set it on an entity they got elsewhere. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemRequest() {
        return itemRequest;
    }

    public void setItemRequest(String itemRequest) {
        this.itemRequest = itemRequest;
    }

    public String getItemResult() {
        return itemResult;
    }

    public void setItemResult(String itemResult) {
        this.itemResult = itemResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    /**
     * To-many relationship: rows of TaskWorkingItemImage whose itemId is this _id, queried on first
     * access and kept until resetMaintainItemFiles(). Needs a session (set when a DAO loads the
     * entity, or by __setDaoSession).
     */
    public List<TaskWorkingItemImage> getMaintainItemFiles() {
        if (maintainItemFiles == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TaskWorkingItemImageDao targetDao = daoSession.getTaskWorkingItemImageDao();
            // The query runs outside the lock, so two threads may both query; the check below
            // keeps whichever list is stored first.
            List<TaskWorkingItemImage> maintainItemFilesNew = targetDao._queryTaskWorkingItem_MaintainItemFiles(_id);
            // The second null test stops a later thread from replacing a list that another thread
            // has already stored and may be handing out.
            synchronized (this) {
                if (maintainItemFiles == null) {
                    maintainItemFiles = maintainItemFilesNew;
                }
            }
        }
        return maintainItemFiles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaintainItemFiles() {
        // Only drops the cached list; no rows are touched, and the next get needs a session to
        // query again.
        maintainItemFiles = null;
    }
}
