/*
 * Holds one maintenance task in progress as a row with an auto-assigned _id. Most of its fields
 * are text, plus a numeric status, a position, work and add times and a timer flag. Two child
 * lists, images and items, are not columns. Each is loaded on the first call to its getter, which
 * asks the session's DAO for rows whose deviceId equals this _id, and is then cached on the object
 * until its reset method clears it. Those getters depend on the session, so an object made with
 * new needs __setDaoSession before a list getter is called, or the getter throws.
 */
package com.telretec.javaelevatormaintenance.db;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A maintenance task in progress on this device, kept until it is submitted or dropped.
 */
@Entity
public class TaskWorkingInfo {

    /**
     * Null until the row is inserted; both child lists are looked up by this value, so they only
     * find rows once it is set.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String equipmentId;
    private String maintainCycle;
    private String equRegCode;
    private String equRetCode;
    private String useRegNum;
    private String equVarietyCode;
    private String equCategoryCode;
    private String prodNo;
    private String prodTypeSpec;
    private String useInsGov;
    private String useUnitName;
    private String useUnitUscid;
    private String useUnitTel;
    private String useAddr;
    private String mainUnitName;
    private String mainUnitUscid;
    private String mainUnitTel;
    private String mainPerson1;
    private String mainPersonTel1;
    private String mainStartTime;
    private String mainDate;
    private String confirmDate;
    private String nextMainDate;
    private String nextQuarter;
    private String nextSemiannual;
    private String nextAnnual;
    private String usePlace;
    /**
     * A primitive int, so it can never be null; it starts at 0 on an object built with the
     * no-argument constructor.
     */
    private int status;
    private String createdBy;
    private String updatedBy;
    /**
     * latitude and longitude default to 0.0, so an unset position reads the same as a stored 0.0.
     */
    private double latitude;
    private double longitude;
    private String statTime;
    private String endTime;
    /**
     * workTime and addTime are primitive longs and start at 0 when not set.
     */
    private long workTime;
    private String mainResult;
    private String motorRoom;
    private boolean timerFlag;
    private long addTime;
    private String startMode;
    /**
     * A single text field on this row, separate from the maintainItems relation list.
     */
    private String items;
    private String taskId;

    /**
     * Filled only by getMaintainItemFiles and never by the constructors, so null here means not
     * loaded yet rather than empty.
     */
    @ToMany(referencedJoinProperty = "deviceId")
    private List<TaskWorkingImage> maintainItemFiles;

    /**
     * Follows the same lazy-load rule as maintainItemFiles, for TaskWorkingItem rows.
     */
    @ToMany(referencedJoinProperty = "deviceId")
    private List<TaskWorkingItem> maintainItems;

    /** Used to resolve relations; transient so Gson leaves it out. */
    private transient DaoSession daoSession;

    /**
     * Leaves object fields null, numbers at 0 and timerFlag false, with no session attached.
     */
    public TaskWorkingInfo() {
    }

    /**
     * Sets every persisted field in declaration order; both relation lists and the session stay
     * null, so the lists load on first access.
     */
    public TaskWorkingInfo(Long _id, String equipmentId, String maintainCycle, String equRegCode,
            String equRetCode, String useRegNum, String equVarietyCode, String equCategoryCode,
            String prodNo, String prodTypeSpec, String useInsGov, String useUnitName,
            String useUnitUscid, String useUnitTel, String useAddr, String mainUnitName,
            String mainUnitUscid, String mainUnitTel, String mainPerson1, String mainPersonTel1,
            String mainStartTime, String mainDate, String confirmDate, String nextMainDate,
            String nextQuarter, String nextSemiannual, String nextAnnual, String usePlace,
            int status, String createdBy, String updatedBy, double latitude, double longitude,
            String statTime, String endTime, long workTime, String mainResult, String motorRoom,
            boolean timerFlag, long addTime, String startMode, String items, String taskId) {
        this._id = _id;
        this.equipmentId = equipmentId;
        this.maintainCycle = maintainCycle;
        this.equRegCode = equRegCode;
        this.equRetCode = equRetCode;
        this.useRegNum = useRegNum;
        this.equVarietyCode = equVarietyCode;
        this.equCategoryCode = equCategoryCode;
        this.prodNo = prodNo;
        this.prodTypeSpec = prodTypeSpec;
        this.useInsGov = useInsGov;
        this.useUnitName = useUnitName;
        this.useUnitUscid = useUnitUscid;
        this.useUnitTel = useUnitTel;
        this.useAddr = useAddr;
        this.mainUnitName = mainUnitName;
        this.mainUnitUscid = mainUnitUscid;
        this.mainUnitTel = mainUnitTel;
        this.mainPerson1 = mainPerson1;
        this.mainPersonTel1 = mainPersonTel1;
        this.mainStartTime = mainStartTime;
        this.mainDate = mainDate;
        this.confirmDate = confirmDate;
        this.nextMainDate = nextMainDate;
        this.nextQuarter = nextQuarter;
        this.nextSemiannual = nextSemiannual;
        this.nextAnnual = nextAnnual;
        this.usePlace = usePlace;
        this.status = status;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statTime = statTime;
        this.endTime = endTime;
        this.workTime = workTime;
        this.mainResult = mainResult;
        this.motorRoom = motorRoom;
        this.timerFlag = timerFlag;
        this.addTime = addTime;
        this.startMode = startMode;
        this.items = items;
        this.taskId = taskId;
    }

    /** Set by the DAO on load; callers set it on an entity they got elsewhere. */
    public void __setDaoSession(DaoSession daoSession) {
        // Without this call, the list getters throw DaoException on first use; replacing the
        // session does not clear lists that are already cached.
        this.daoSession = daoSession;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * Changing _id after a list is cached leaves that list holding the old id's rows until the
     * matching reset is called.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getMaintainCycle() {
        return maintainCycle;
    }

    public void setMaintainCycle(String maintainCycle) {
        this.maintainCycle = maintainCycle;
    }

    public String getEquRegCode() {
        return equRegCode;
    }

    public void setEquRegCode(String equRegCode) {
        this.equRegCode = equRegCode;
    }

    public String getEquRetCode() {
        return equRetCode;
    }

    public void setEquRetCode(String equRetCode) {
        this.equRetCode = equRetCode;
    }

    public String getUseRegNum() {
        return useRegNum;
    }

    public void setUseRegNum(String useRegNum) {
        this.useRegNum = useRegNum;
    }

    public String getEquVarietyCode() {
        return equVarietyCode;
    }

    public void setEquVarietyCode(String equVarietyCode) {
        this.equVarietyCode = equVarietyCode;
    }

    public String getEquCategoryCode() {
        return equCategoryCode;
    }

    public void setEquCategoryCode(String equCategoryCode) {
        this.equCategoryCode = equCategoryCode;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public String getProdTypeSpec() {
        return prodTypeSpec;
    }

    public void setProdTypeSpec(String prodTypeSpec) {
        this.prodTypeSpec = prodTypeSpec;
    }

    public String getUseInsGov() {
        return useInsGov;
    }

    public void setUseInsGov(String useInsGov) {
        this.useInsGov = useInsGov;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getUseUnitUscid() {
        return useUnitUscid;
    }

    public void setUseUnitUscid(String useUnitUscid) {
        this.useUnitUscid = useUnitUscid;
    }

    public String getUseUnitTel() {
        return useUnitTel;
    }

    public void setUseUnitTel(String useUnitTel) {
        this.useUnitTel = useUnitTel;
    }

    public String getUseAddr() {
        return useAddr;
    }

    public void setUseAddr(String useAddr) {
        this.useAddr = useAddr;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public String getMainUnitUscid() {
        return mainUnitUscid;
    }

    public void setMainUnitUscid(String mainUnitUscid) {
        this.mainUnitUscid = mainUnitUscid;
    }

    public String getMainUnitTel() {
        return mainUnitTel;
    }

    public void setMainUnitTel(String mainUnitTel) {
        this.mainUnitTel = mainUnitTel;
    }

    public String getMainPerson1() {
        return mainPerson1;
    }

    public void setMainPerson1(String mainPerson1) {
        this.mainPerson1 = mainPerson1;
    }

    public String getMainPersonTel1() {
        return mainPersonTel1;
    }

    public void setMainPersonTel1(String mainPersonTel1) {
        this.mainPersonTel1 = mainPersonTel1;
    }

    public String getMainStartTime() {
        return mainStartTime;
    }

    public void setMainStartTime(String mainStartTime) {
        this.mainStartTime = mainStartTime;
    }

    public String getMainDate() {
        return mainDate;
    }

    public void setMainDate(String mainDate) {
        this.mainDate = mainDate;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getNextMainDate() {
        return nextMainDate;
    }

    public void setNextMainDate(String nextMainDate) {
        this.nextMainDate = nextMainDate;
    }

    public String getNextQuarter() {
        return nextQuarter;
    }

    public void setNextQuarter(String nextQuarter) {
        this.nextQuarter = nextQuarter;
    }

    public String getNextSemiannual() {
        return nextSemiannual;
    }

    public void setNextSemiannual(String nextSemiannual) {
        this.nextSemiannual = nextSemiannual;
    }

    public String getNextAnnual() {
        return nextAnnual;
    }

    public void setNextAnnual(String nextAnnual) {
        this.nextAnnual = nextAnnual;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getWorkTime() {
        return workTime;
    }

    public void setWorkTime(long workTime) {
        this.workTime = workTime;
    }

    public String getMainResult() {
        return mainResult;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public String getMotorRoom() {
        return motorRoom;
    }

    public void setMotorRoom(String motorRoom) {
        this.motorRoom = motorRoom;
    }

    public boolean getTimerFlag() {
        return timerFlag;
    }

    public void setTimerFlag(boolean timerFlag) {
        this.timerFlag = timerFlag;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getStartMode() {
        return startMode;
    }

    public void setStartMode(String startMode) {
        this.startMode = startMode;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * To-many relationship: rows of TaskWorkingImage whose deviceId is this _id, queried on first
     * access and kept until resetMaintainItemFiles(). Needs a session (set when a DAO loads the
     * entity, or by __setDaoSession).
     */
    public List<TaskWorkingImage> getMaintainItemFiles() {
        // The outer null check takes no lock, so a list that is already cached is returned without
        // synchronizing.
        if (maintainItemFiles == null) {
            final DaoSession daoSession = this.daoSession;
            // Only reached when nothing is cached; once a list has been loaded, a missing session
            // goes unnoticed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The DAO is fetched from the attached session on every load, so after a session
            // change the next uncached query runs through the new session.
            TaskWorkingImageDao targetDao = daoSession.getTaskWorkingImageDao();
            // The query runs outside the lock, so two threads may both run it. The null check
            // inside the synchronized block keeps the first result, and the second thread's list
            // is dropped, so every caller gets the same list.
            List<TaskWorkingImage> maintainItemFilesNew = targetDao._queryTaskWorkingInfo_MaintainItemFiles(_id);
            synchronized (this) {
                if (maintainItemFiles == null) {
                    maintainItemFiles = maintainItemFilesNew;
                }
            }
        }
        // Returns the cached list itself rather than a copy: changes made to it are not written to
        // the table, and rows added to the table later do not appear until resetMaintainItemFiles
        // is called.
        return maintainItemFiles;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaintainItemFiles() {
        // Synchronized like the store in the getter, so a reset cannot interleave with it; the
        // next get runs the query again.
        maintainItemFiles = null;
    }

    /**
     * To-many relationship: rows of TaskWorkingItem whose deviceId is this _id, queried on first
     * access and kept until resetMaintainItems(). Needs a session (set when a DAO loads the
     * entity, or by __setDaoSession).
     */
    public List<TaskWorkingItem> getMaintainItems() {
        if (maintainItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TaskWorkingItemDao targetDao = daoSession.getTaskWorkingItemDao();
            // Uses the same unlocked query and first-result-wins store as getMaintainItemFiles;
            // the two lists are cached and reset independently.
            List<TaskWorkingItem> maintainItemsNew = targetDao._queryTaskWorkingInfo_MaintainItems(_id);
            synchronized (this) {
                if (maintainItems == null) {
                    maintainItems = maintainItemsNew;
                }
            }
        }
        // Returns the cached list itself, so rows added later appear only after
        // resetMaintainItems.
        return maintainItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaintainItems() {
        maintainItems = null;
    }
}
