/*
 * Static helpers shared by the app's screens. They keep session values in static fields: the
 * access token, the lift-category and cycle dictionaries, and the package version, each loaded
 * lazily from preferences or the package manager and reused afterwards. Most methods convert
 * between object families: server-side WorkingInfo, WorkingItem and TaskItem become local
 * TaskWorkingInfo and TaskWorkingItem records, and those records become SubmitTaskReq,
 * WXSubmitTaskReq, SubmitWorkingItem and SubmitWorkingImage payloads, with getRemarks normalising
 * image labels on the way. The rest validate date and ID strings, format elapsed seconds, throttle
 * repeated clicks and route banner links to screens.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.haibin.calendarview.Calendar;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.R;
import com.telretec.javaelevatormaintenance.data.BannerInfo;
import com.telretec.javaelevatormaintenance.data.CurrentSafetyPersons;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.PersonCertificate;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;
import com.telretec.javaelevatormaintenance.data.SpecialWorkingItem;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingItem;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.data.TaskItem;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.UserPerson;
import com.telretec.javaelevatormaintenance.data.UserPersonInfo;
import com.telretec.javaelevatormaintenance.data.WXTaskImageInfo;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.data.WorkingItem;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.db.TaskImageItem;
import com.telretec.javaelevatormaintenance.db.TaskRecord;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfo;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.util.TaskRecordHelper;
import com.telretec.javaelevatormaintenance.listener.ChangeFragmentListener;
import com.telretec.javaelevatormaintenance.req.SubmitSpecialTaskReq;
import com.telretec.javaelevatormaintenance.req.SubmitTaskReq;
import com.telretec.javaelevatormaintenance.req.WXSubmitTaskReq;
import com.telretec.javaelevatormaintenance.ui.CommonWebViewActivity;
import com.telretec.javaelevatormaintenance.ui.MainActivity;
import com.telretec.javaelevatormaintenance.ui.home.FaultHandlingActivity;
import com.telretec.javaelevatormaintenance.ui.home.RepairReportActivity;
import com.telretec.javaelevatormaintenance.ui.mine.EmergencyRescueActivity;
import com.telretec.javaelevatormaintenance.ui.mine.WorkRecordsActivity;
import com.telretec.javaelevatormaintenance.ui.rectification.SpecialRectificationActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class AppUtil {

    /**
     * In-memory copy of the token kept in preferences; null means it has not been read yet, so
     * getAccessToken loads it on first use.
     */
    public static String access_token;
    /**
     * Lazily filled lookup from a four-character category key to its label, reloaded from
     * preferences whenever it is null or empty.
     */
    public static Map<String, String> liftCategoryData;
    /**
     * Lazily filled lookup from a maintenance-cycle key to its display label, reloaded from
     * preferences whenever it is null or empty.
     */
    public static Map<String, String> cycleData;
    /**
     * Cached package versionName; stays null after a failed lookup, so the next call tries again.
     */
    private static String versionName;
    /**
     * Cached package versionCode; 0 means not loaded, so a failed lookup is retried on the next
     * call.
     */
    private static int versionCode;

    /**
     * Time in milliseconds of the last click accepted by isFastDoubleClick, shared by every caller
     * in the process.
     */
    private static long lastClickTime;
    /**
     * Window in milliseconds within which a second click counts as a repeat.
     */
    private static final int MIN_CLICK_DELAY_TIME = 800;

    /**
     * A response counts as successful only when it is non-null and its code equals 200; a null
     * response returns false.
     */
    public static boolean checkCode(CommonResp object) {
        if (object != null && object.getCode() == 200) {
            return true;
        }

        return false;
    }

    /**
     * Returns the server message when present, otherwise the caller's fallback, so callers get a
     * usable text even when the response is null or the message is blank.
     */
    public static String getErrorMsg(CommonResp object, String _default) {
        if (object != null && !TextUtils.isEmpty(object.getMessage())) {
            return object.getMessage();
        }

        return _default;
    }

    /**
     * The token is read from preferences once; since the default is an empty string, a missing
     * token is cached as "" and preferences are not read again.
     */
    public static String getAccessToken() {
        if (access_token == null) {
            access_token = PreferencesManager.get("access_token", "");
        }
        return access_token;
    }

    /**
     * Writes both the in-memory cache and preferences so later getAccessToken calls and later app
     * starts see the same value.
     */
    public static void setAccessToken(String token) {
        access_token = token;
        PreferencesManager.put("access_token", token);
    }

    /**
     * Looks up the category of a key by its first two characters plus "00"; for example, key
     * "3110" is looked up as "3100". The key must be non-null and at least two characters long for
     * substring to work.
     */
    public static String getLiftCategoryByKey(String key) {

        // Reloads from preferences on every call while the cache is still empty, so a dictionary
        // saved later is picked up.
        if (AppUtil.liftCategoryData == null || AppUtil.liftCategoryData.isEmpty()) {
            AppUtil.liftCategoryData = PreferencesManager.getLiftCategory();
        }

        if (AppUtil.liftCategoryData != null && !AppUtil.liftCategoryData.isEmpty()) {
            // Returns null when the derived key is absent from a non-empty dictionary, and "" only
            // when no dictionary could be loaded.
            return AppUtil.liftCategoryData.get(key.substring(0, 2) + "00");
        }
        return "";
    }

    /**
     * Maps a cycle key to its display label; an empty key or "-" comes back as "-", so the caller
     * can show it as a placeholder.
     */
    public static String getCycleByKey(String key) {

        if (TextUtils.isEmpty(key) || "-".equals(key)) {
            return "-";
        }

        if (AppUtil.cycleData == null || AppUtil.cycleData.isEmpty()) {
            AppUtil.cycleData = PreferencesManager.getCycle();
        }

        if (AppUtil.cycleData != null && !AppUtil.cycleData.isEmpty()) {
            // Returns null for a key the dictionary lacks, "" only when no dictionary could be
            // loaded.
            return AppUtil.cycleData.get(key);
        }
        return "";
    }

    /**
     * Returns true when called again within 800 ms of the last accepted click. For clicks at 1000,
     * 1500 and 2000 ms, the second returns true and leaves lastClickTime at 1000, so the third,
     * 1000 ms later, returns false and becomes the new reference.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The lower bound excludes a zero or negative difference, which happens on the very first
        // call or if the clock moves back, so such a click is accepted.
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the reference time; rejected repeats do not extend the window.
        lastClickTime = time;
        return false;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    /**
     * Reads versionName from the app's own package once and caches it; returns null if the lookup
     * fails.
     */
    public static String getVersionName() {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }

        PackageManager manager = JEMApplication.getInstance()
                .getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(JEMApplication
                    .getInstance().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Same caching as getVersionName but for the integer versionCode; returns 0 when the lookup
     * fails.
     */
    public static int getVersionCode() {
        if (versionCode != 0) {
            return versionCode;
        }

        PackageManager manager = JEMApplication.getInstance()
                .getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(JEMApplication
                    .getInstance().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Builds a calendar-view day marked with the given scheme text for the given year, month and
     * day.
     */
    public static Calendar getSchemeCalendar(int year, int month, int day,
                                             int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Copies the equipment and maintenance fields of a server WorkingInfo into a new local
     * TaskWorkingInfo, stamping the current time and the caller's start mode; returns null when
     * workingInfo is null.
     */
    public static TaskWorkingInfo getTaskWorkingInfo(WorkingInfo workingInfo, String startMode) {
        TaskWorkingInfo tInfo = null;
        if (workingInfo != null) {
            tInfo = new TaskWorkingInfo();
            tInfo.setEquipmentId(workingInfo.getEquipmentId());
            tInfo.setMaintainCycle(workingInfo.getMaintainCycle());
            tInfo.setEquRegCode(workingInfo.getEquRegCode());
            tInfo.setEquRetCode(workingInfo.getEquRetCode());
            tInfo.setUseRegNum(workingInfo.getUseRegNum());
            tInfo.setEquVarietyCode(workingInfo.getEquVarietyCode());
            tInfo.setProdNo(workingInfo.getProdNo());
            tInfo.setProdTypeSpec(workingInfo.getProdTypeSpec());
            tInfo.setUseInsGov(workingInfo.getUseInsGov());
            tInfo.setUseUnitName(workingInfo.getUseUnitName());
            tInfo.setUseUnitTel(workingInfo.getUseUnitTel());
            tInfo.setUseAddr(workingInfo.getUseAddr());
            tInfo.setMainUnitName(workingInfo.getMainUnitName());
            tInfo.setMainUnitUscid(workingInfo.getMainUnitUscid());
            tInfo.setMainUnitTel(workingInfo.getMainUnitTel());
            tInfo.setMainPerson1(workingInfo.getMainPerson1());
            tInfo.setMainPersonTel1(workingInfo.getMainPersonTel1());
            tInfo.setMainStartTime(workingInfo.getMainStartTime());
            tInfo.setMainDate(workingInfo.getMainDate());
            tInfo.setConfirmDate(workingInfo.getConfirmDate());
            tInfo.setNextMainDate(workingInfo.getNextMainDate());
            tInfo.setNextQuarter(workingInfo.getNextQuarter());
            tInfo.setNextSemiannual(workingInfo.getNextSemiannual());
            tInfo.setNextAnnual(workingInfo.getNextAnnual());
            tInfo.setUsePlace(workingInfo.getUsePlace());
            tInfo.setStatus(workingInfo.getStatus());
            tInfo.setCreatedBy(workingInfo.getCreatedBy());
            tInfo.setUpdatedBy(workingInfo.getUpdatedBy());

            // Creation time is in epoch milliseconds from the system clock.
            tInfo.setAddTime(System.currentTimeMillis());
            tInfo.setStartMode(startMode);
        }

        return tInfo;
    }

    /**
     * Turns each server WorkingItem into a fresh TaskWorkingItem that keeps the server result,
     * name and request, with empty remarks, status 0 and the given deviceId. A null or empty input
     * gives an empty list, never null.
     */
    public static List<TaskWorkingItem> getMaintainItems(List<WorkingItem> workingItems, Long deviceId) {
        List<TaskWorkingItem> maintainItems = new ArrayList<>();
        if (workingItems != null && workingItems.size() > 0) {
            for (WorkingItem item : workingItems) {
                TaskWorkingItem wItem = new TaskWorkingItem();
                wItem.setItemResult(item.getItemResult());
                wItem.setItemName(item.getItemName());
                wItem.setItemRequest(item.getItemRequest());
                wItem.setRemarks("");
                wItem.setStatus(0);
                wItem.setDeviceId(deviceId);
                maintainItems.add(wItem);
            }
        }

        return maintainItems;
    }

    /**
     * Builds fresh items from the TaskItem template, then, if saved items exist, replaces each
     * template item by the saved items with the same name and request. Output order follows the
     * template; saved items matching no template entry are dropped.
     */
    public static List<TaskWorkingItem> getMaintainItems2(List<TaskItem> workingItems, List<TaskWorkingItem> itemList, Long deviceId) {
        List<TaskWorkingItem> maintainItems = new ArrayList<>();
        // Template items start with an empty result and remarks and status 0, tagged with
        // deviceId.
        if (workingItems != null && workingItems.size() > 0) {
            for (TaskItem titem : workingItems) {
                TaskWorkingItem wItem = new TaskWorkingItem();
                wItem.setItemResult("");
                wItem.setItemName(titem.getName());
                wItem.setItemRequest(titem.getRequest());
                wItem.setRemarks("");
                wItem.setStatus(0);
                wItem.setDeviceId(deviceId);
                maintainItems.add(wItem);
            }
        }

        // The merge runs only when saved items exist; otherwise the fresh template items are
        // returned unchanged.
        if (itemList != null && itemList.size() > 0) {
            LogUtil.e("ItemData", "=====itemList==count=:" + itemList.size());
            List<TaskWorkingItem> data = new ArrayList<>();
            // When the template is empty but saved items exist, data stays empty and an empty list
            // is returned.
            if (maintainItems.size() > 0) {
                LogUtil.e("ItemData", "======dataList=count=:" + maintainItems.size());
                for (TaskWorkingItem datas : maintainItems) {
                    // Matching needs both name and request to be equal, and the template item's
                    // name and request must be non-null or equals throws. Every matching saved
                    // item is added, so two saved items that match one template entry both appear.
                    List<TaskWorkingItem> items = itemList.stream().filter(e -> datas.getItemName().equals(e.getItemName()) && datas.getItemRequest().equals(e.getItemRequest())).collect(Collectors.toList());
                    LogUtil.e("ItemData", "====:" + GsonUtil.buildGson().toJson(items));
                    // With no saved match, the blank template item keeps its place, so new
                    // template entries show up unanswered.
                    if (items != null && items.size() > 0) {
                        data.addAll(items);
                    } else {
                        data.add(datas);
                    }
                }
            }
            LogUtil.e("ItemData", "=====dataList2==count=:" + data.size());
            return data;
        }

        return maintainItems;
    }

    /**
     * Same merge as getMaintainItems2, but every returned item is tagged with the given tab type,
     * both the fresh template items and the matched saved items.
     */
    public static List<TaskWorkingItem> getMaintainItems3(List<TaskItem> workingItems, List<TaskWorkingItem> itemList, String flag, Long deviceId) {
        List<TaskWorkingItem> maintainItems = new ArrayList<>();
        if (workingItems != null && workingItems.size() > 0) {
            for (TaskItem titem : workingItems) {
                TaskWorkingItem wItem = new TaskWorkingItem();
                wItem.setItemResult("");
                wItem.setItemName(titem.getName());
                wItem.setItemRequest(titem.getRequest());
                wItem.setRemarks("");
                wItem.setStatus(0);
                wItem.setDeviceId(deviceId);
                wItem.setTabType(flag);
                maintainItems.add(wItem);
            }
        }

        if (itemList != null && itemList.size() > 0) {
            LogUtil.e("ItemData", "=====itemList==count=:" + itemList.size());
            List<TaskWorkingItem> data = new ArrayList<>();
            if (maintainItems.size() > 0) {
                LogUtil.e("ItemData", "======dataList=count=:" + maintainItems.size());
                for (TaskWorkingItem datas : maintainItems) {
                    // The map sets tabType on the caller's saved objects themselves, so itemList
                    // entries change even where the merged result is discarded.
                    List<TaskWorkingItem> items = itemList.stream().filter(e -> datas.getItemName().equals(e.getItemName()) && datas.getItemRequest().equals(e.getItemRequest())).map(e -> {
                        e.setTabType(flag);
                        return e;
                    }).collect(Collectors.toList());
                    LogUtil.e("ItemData", "====:" + GsonUtil.buildGson().toJson(items));
                    if (items != null && items.size() > 0) {
                        data.addAll(items);
                    } else {
                        data.add(datas);
                    }
                }
            }
            LogUtil.e("ItemData", "=====dataList2==count=:" + data.size());
            return data;
        }

        return maintainItems;
    }

    /**
     * Returns the elapsed time from startTime to endTime plus workingTime. A missing start means
     * now, giving roughly workingTime; a missing end means now. Both instants are divided by 1000
     * before subtracting.
     */
    public static long calculateWorkTime(String startTime, String endTime, long workingTime) {
        // The current time is formatted into the same pattern that getStringToDate parses below.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd HH:mm:ss");
        }

        // Integer division drops any sub-second remainder of each instant before the subtraction.
        long start = DateUtil.get().getStringToDate(startTime) / 1000L;
        long end = 0L;
        if (!TextUtils.isEmpty(endTime)) {
            end = DateUtil.get().getStringToDate(endTime) / 1000L;
        } else {
            end = DateUtil.get().getCurrentLongTime() / 1000L;
        }

        // workingTime is added to the end, so it carries over time already counted; with start
        // 1000, end 4600 and workingTime 120, the result is 3720.
        end = end + workingTime;

        long workTime = end - start;

        LogUtil.e("CaclTime", "startTime==:" + startTime + "  endTime:" + endTime + "  workingTime:" + workingTime + "  workTime:" + workTime);

        return workTime;
    }

    /**
     * Formats a number of seconds as HH:mm:ss, each part zero-padded to two digits. For 3725: hour
     * 1, remainder 125, minute 2, second 5, giving "01:02:05". Hours of 100 or more print in full,
     * as in "100:00:00" for 360000.
     */
    public static String getWorkTimeStr(long times) {
        long hour = times / 3600;
        long minute1 = times % 3600;
        long minute = minute1 / 60;
        long second = minute1 % 60;

        String hourStr = "00";
        if (hour < 10) {
            hourStr = "0" + String.valueOf(hour);
        } else {
            hourStr = String.valueOf(hour);
        }

        String minuteStr = "00";
        if (minute < 10) {
            minuteStr = "0" + String.valueOf(minute);
        } else {
            minuteStr = String.valueOf(minute);
        }

        String secondStr = "00";
        if (second < 10) {
            secondStr = "0" + String.valueOf(second);
        } else {
            secondStr = String.valueOf(second);
        }

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * Copies a local TaskWorkingInfo into a SubmitTaskReq field by field; returns null when the
     * input is null.
     */
    public static SubmitTaskReq getSubmitTaskReq(TaskWorkingInfo taskWorkingInfo) {
        SubmitTaskReq submitTaskReq = null;
        if (taskWorkingInfo != null) {
            submitTaskReq = new SubmitTaskReq();
            submitTaskReq.setEquipmentId(taskWorkingInfo.getEquipmentId());
            submitTaskReq.setMaintainCycle(taskWorkingInfo.getMaintainCycle());
            submitTaskReq.setEquRegCode(taskWorkingInfo.getEquRegCode());
            submitTaskReq.setEquRetCode(taskWorkingInfo.getEquRetCode());
            submitTaskReq.setUseRegNum(taskWorkingInfo.getUseRegNum());
            submitTaskReq.setEquVarietyCode(taskWorkingInfo.getEquVarietyCode());
            submitTaskReq.setProdNo(taskWorkingInfo.getProdNo());
            submitTaskReq.setProdTypeSpec(taskWorkingInfo.getProdTypeSpec());
            submitTaskReq.setUseInsGov(taskWorkingInfo.getUseInsGov());
            submitTaskReq.setUseUnitName(taskWorkingInfo.getUseUnitName());
            submitTaskReq.setUseUnitTel(taskWorkingInfo.getUseUnitTel());
            submitTaskReq.setUseAddr(taskWorkingInfo.getUseAddr());
            submitTaskReq.setMainUnitName(taskWorkingInfo.getMainUnitName());
            submitTaskReq.setMainUnitUscid(taskWorkingInfo.getMainUnitUscid());
            submitTaskReq.setMainUnitTel(taskWorkingInfo.getMainUnitTel());
            submitTaskReq.setMainPerson1(taskWorkingInfo.getMainPerson1());
            submitTaskReq.setMainPersonTel1(taskWorkingInfo.getMainPersonTel1());
            submitTaskReq.setMainStartTime(taskWorkingInfo.getMainStartTime());
            submitTaskReq.setMainDate(taskWorkingInfo.getMainDate());
            submitTaskReq.setConfirmDate(taskWorkingInfo.getConfirmDate());
            submitTaskReq.setNextMainDate(taskWorkingInfo.getNextMainDate());
            submitTaskReq.setNextQuarter(taskWorkingInfo.getNextQuarter());
            submitTaskReq.setNextSemiannual(taskWorkingInfo.getNextSemiannual());
            submitTaskReq.setNextAnnual(taskWorkingInfo.getNextAnnual());
            submitTaskReq.setUsePlace(taskWorkingInfo.getUsePlace());
            submitTaskReq.setStatus(taskWorkingInfo.getStatus());
            submitTaskReq.setCreatedBy(taskWorkingInfo.getCreatedBy());
            submitTaskReq.setUpdatedBy(taskWorkingInfo.getUpdatedBy());
            // Motor room, result and start mode are filled in on the local record during the task,
            // not by getTaskWorkingInfo, and go into the request here.
            submitTaskReq.setMotorRoom(taskWorkingInfo.getMotorRoom());
            submitTaskReq.setMainResult(taskWorkingInfo.getMainResult());
            submitTaskReq.setStartMode(taskWorkingInfo.getStartMode());
        }

        return submitTaskReq;
    }

    /**
     * Turns local items into upload items, carrying each item's images along. A null list gives an
     * empty list; the input order is kept.
     */
    public static List<SubmitWorkingItem> getSubmitWorkingItem(List<TaskWorkingItem> taskWorkingItems) {
        List<SubmitWorkingItem> submitWorkingItems = new ArrayList<>();
        if (taskWorkingItems != null) {
            for (TaskWorkingItem item : taskWorkingItems) {
                SubmitWorkingItem swItem = new SubmitWorkingItem();
                swItem.setItem_name(item.getItemName());
                swItem.setItem_request(item.getItemRequest());
                swItem.setItem_result(item.getItemResult());
                swItem.setStatus(item.getStatus());
                swItem.setRemarks(item.getRemarks());

                // When the item has no image list, maintain_item_files is left unset rather than
                // set to an empty list; an empty image list gives an empty list.
                List<TaskWorkingItemImage> itemImages = item.getMaintainItemFiles();
                if (itemImages != null) {
                    List<SubmitWorkingImage> submitWorkingImages = new ArrayList<>();
                    // The counter restarts at 1 for each item, so numbering is per item, not
                    // global.
                    int index = 1;
                    for (TaskWorkingItemImage imageItem : itemImages) {
                        SubmitWorkingImage subImageItem = new SubmitWorkingImage();
                        subImageItem.setFile_data(imageItem.getFileData());
                        // A 1-based index is appended to each file name, so two images named "X"
                        // on one item upload as "X1" and "X2".
                        subImageItem.setFile_name(imageItem.getFileName() + index);
                        subImageItem.setFile_type(imageItem.getFileType());
                        // The single-argument getRemarks removes either of the two known
                        // two-character prefixes before upload.
                        subImageItem.setRemarks(AppUtil.getRemarks(imageItem.getRemarks()));
                        submitWorkingImages.add(subImageItem);
                        index++;
                    }
                    swItem.setMaintain_item_files(submitWorkingImages);
                }

                submitWorkingItems.add(swItem);
            }
        }

        return submitWorkingItems;
    }

    /**
     * Converts task images to upload images in order, keeping three specific labelled images only
     * when the config allows them; all other images are always included. Each image's file data
     * must be non-null, as the log line reads its length.
     */
    public static List<SubmitWorkingImage> getSubmitWorkingImage(Context context, List<TaskWorkingImage> workingImages, String carSafeConfig) {
        List<SubmitWorkingImage> submitWorkingImages = new ArrayList<>();
        if (workingImages != null) {
            for (TaskWorkingImage workingImage : workingImages) {
                SubmitWorkingImage submit = new SubmitWorkingImage();
                submit.setFile_data(workingImage.getFileData());
                submit.setFile_name(workingImage.getFileName());
                submit.setFile_type(workingImage.getFileType());
                submit.setRemarks(AppUtil.getRemarks(workingImage.getRemarks()));

                // The three labels are matched by exact file name; any other name takes the else
                // branch and is always added.
                if ("主机抱闸".equals(workingImage.getFileName()) || "限速器".equals(workingImage.getFileName()) || "机房整体环境".equals(workingImage.getFileName())) {
                    // images named in the config are left out
                    if (TextUtils.isEmpty(carSafeConfig) || !carSafeConfig.contains(workingImage.getFileName())) {
                        // An empty config keeps all three labelled images; otherwise a name that
                        // occurs anywhere in the config string is dropped.
                        LogUtil.e("Data", workingImage.getFileData().length() + "==============add==================:" + workingImage.getFileName());
                        submitWorkingImages.add(submit);
                    }
                } else {
                    LogUtil.e("Data", workingImage.getFileData().length() + "==============add==================:" + workingImage.getFileName());
                    submitWorkingImages.add(submit);
                }
            }
        }

        return submitWorkingImages;
    }

    /**
     * Like getSubmitWorkingImage, but only one labelled image is conditional: it is kept only when
     * flag equals the one literal value checked below, and every other image is always kept.
     */
    public static List<SubmitWorkingImage> getSubmitWorkingImage2(Context context, List<TaskWorkingImage> images, String flag) {
        List<SubmitWorkingImage> submitWorkingImages = new ArrayList<>();
        if (images != null) {
            for (TaskWorkingImage image : images) {
                SubmitWorkingImage submit = new SubmitWorkingImage();
                submit.setFile_data(image.getFileData());
                submit.setFile_name(image.getFileName());
                submit.setFile_type(image.getFileType());
                submit.setRemarks(AppUtil.getRemarks(image.getRemarks()));

                if ("机房整体环境".equals(image.getFileName())) {
                    // A null or empty flag, or any other value, drops that labelled image.
                    if (!TextUtils.isEmpty(flag) && "有".equals(flag)) {
                        LogUtil.e("Data", image.getFileData().length() + "==============add==================:" + image.getFileName());
                        submitWorkingImages.add(submit);
                    }
                } else {
                    LogUtil.e("Data", image.getFileData().length() + "==============add==================:" + image.getFileName());
                    submitWorkingImages.add(submit);
                }
            }
        }

        return submitWorkingImages;
    }

    /**
     * Single-image version of the conversion; returns null for a null input so callers must check
     * the result.
     */
    public static SubmitWorkingImage getSubmitWorkingImage(TaskWorkingImage workingImage) {
        if (workingImage != null) {
            SubmitWorkingImage submit = new SubmitWorkingImage();
            submit.setFile_data(workingImage.getFileData());
            submit.setFile_name(workingImage.getFileName());
            submit.setFile_type(workingImage.getFileType());
            submit.setRemarks(AppUtil.getRemarks(workingImage.getRemarks()));

            return submit;
        }

        return null;
    }

    /**
     * Converts special-task images to upload images one to one, in order, with remarks passed
     * through getRemarks; null gives an empty list.
     */
    public static List<SubmitWorkingImage> getSubmitWorkingImage3(List<SpecialWorkingImage> workingImages) {
        List<SubmitWorkingImage> submitWorkingImages = new ArrayList<>();
        if (workingImages != null) {
            for (SpecialWorkingImage workingImage : workingImages) {
                SubmitWorkingImage submit = new SubmitWorkingImage();
                submit.setFile_data(workingImage.getFileData());
                submit.setFile_name(workingImage.getFileName());
                submit.setFile_type(workingImage.getFileType());
                submit.setRemarks(AppUtil.getRemarks(workingImage.getRemarks()));
                submitWorkingImages.add(submit);
            }
        }
        return submitWorkingImages;
    }

    /**
     * Flattens the images of all special items into one list: for each item, its image list first,
     * then its before image, then its after image. Missing parts are skipped, so an item with none
     * adds nothing.
     */
    public static List<SubmitWorkingImage> getSubmitWorkingImage2(List<SpecialWorkingItem> items) {
        List<SubmitWorkingImage> submitWorkingImages = new ArrayList<>();
        if (items != null) {
            for (SpecialWorkingItem item : items) {
                if (item.getImageList() != null) {
                    for (SpecialWorkingImage workingImage : item.getImageList()) {
                        SubmitWorkingImage submit = new SubmitWorkingImage();
                        submit.setFile_data(workingImage.getFileData());
                        submit.setFile_name(workingImage.getFileName());
                        submit.setFile_type(workingImage.getFileType());
                        submit.setRemarks(AppUtil.getRemarks(workingImage.getRemarks()));
                        submitWorkingImages.add(submit);
                    }
                }

                // The before and after comparison images are added separately from the image list,
                // so they appear after the item's list images.
                if (item.getContrastBefore() != null) {
                    SubmitWorkingImage submit = new SubmitWorkingImage();
                    submit.setFile_data(item.getContrastBefore().getFileData());
                    submit.setFile_name(item.getContrastBefore().getFileName());
                    submit.setFile_type(item.getContrastBefore().getFileType());
                    submit.setRemarks(AppUtil.getRemarks(item.getContrastBefore().getRemarks()));
                    submitWorkingImages.add(submit);
                }

                if (item.getContrastAfter() != null) {
                    SubmitWorkingImage submit = new SubmitWorkingImage();
                    submit.setFile_data(item.getContrastAfter().getFileData());
                    submit.setFile_name(item.getContrastAfter().getFileName());
                    submit.setFile_type(item.getContrastAfter().getFileType());
                    submit.setRemarks(AppUtil.getRemarks(item.getContrastAfter().getRemarks()));
                    submitWorkingImages.add(submit);
                }
            }
        }

        return submitWorkingImages;
    }

    /**
     * Returns true for a yyyy-MM-dd or yyyy/MM/dd string with a valid month and day count. The two
     * patterns each use one separator, so a string that mixes separators fails both.
     */
    public static boolean matcherDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        boolean matches = false;
        // The year alternatives each need a non-zero digit somewhere, so all-zero years are
        // rejected. Months 01, 03, 05, 07, 08, 10 and 12 allow days up to 31, months 04, 06, 09
        // and 11 up to 30, and February only 01 to 28.
        Pattern p = Pattern.compile("([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})-(((0[13578]|1[02])-(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)-(0[1-9]|[12][0-9]|30))|(02-(0[1-9]|[1][0-9]|2[0-8])))");
        Matcher m = p.matcher(s);
        boolean isMatch1 = m.matches();

        // Same rules as the pattern above with "/" as separator.
        Pattern p2 = Pattern.compile("([0-9]{3}[1-9]|[0-9]{2}[1-9][0-9]{1}|[0-9]{1}[1-9][0-9]{2}|[1-9][0-9]{3})/(((0[13578]|1[02])/(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)/(0[1-9]|[12][0-9]|30))|(02/(0[1-9]|[1][0-9]|2[0-8])))");
        Matcher m2 = p2.matcher(s);
        boolean isMatch2 = m2.matches();

        if (isMatch1 || isMatch2) {
            matches = true;
        }

        return matches;
    }

    /**
     * Returns false only when the task's day is before today; today and future days return true.
     * getCurrentDay must be a non-null ISO yyyy-MM-dd string or LocalDate.parse throws.
     */
    public static boolean checkTaskDate(TaskDate taskDate) {
        String today = DateUtil.get().getCurrentDateByFormat("yyyy-MM-dd");
        String currentDay = taskDate.getCurrentDay();


        // Both sides are parsed as ISO dates so the comparison is by calendar day, not by string
        // order.
        LocalDate todayDate = LocalDate.parse(today, DateTimeFormatter.ISO_DATE);
        LocalDate currentDate = LocalDate.parse(currentDay, DateTimeFormatter.ISO_DATE);
        if (currentDate.isBefore(todayDate)) { // currentDate 在 todayDate 之前
            return false;
        }
        return true;
    }

    /**
     * Always returns a non-null request: the campaign id comes from itemInfo and the equipment
     * fields from equipResult, each only when that argument is non-null, so with both null an
     * empty request is returned.
     */
    public static SubmitSpecialTaskReq getSubmitSpecialTaskReq(LiftsEquipment equipResult, SpecialItemInfo itemInfo) {
        SubmitSpecialTaskReq submitReq = new SubmitSpecialTaskReq();
        if (itemInfo != null) {
            submitReq.setCampaignId(itemInfo.getId());//CampaignId
        }

        if (equipResult != null) {
            submitReq.setEquipmentId(equipResult.getId());//EquipmentId
            submitReq.setEquRegCode(equipResult.getEquRegCode());//EquRegCode
            submitReq.setEquRetCode(equipResult.getEquRetCode());//EquRetCode
            submitReq.setUseRegNum(equipResult.getUseRegNum());//UseRegNum
            submitReq.setEquVarietyCode(equipResult.getEquVarietyCode());//EquVarietyCode
            submitReq.setProdNo(equipResult.getProdNo());//ProdNo

            submitReq.setProdTypeSpec(equipResult.getProdTypeSpec());//ProdTypeSpec
            // Fields with no source in LiftsEquipment are sent as empty strings rather than left
            // unset.
            submitReq.setRemoldNo("");//RemoldNo
            submitReq.setUseInsGov(equipResult.getUseInsGov());//UseInsGov
            submitReq.setUseUnitName(equipResult.getUseUnitName());//UseUnitName
            submitReq.setUseUnitUscid(equipResult.getUseUnitUscid());//UseUnitUscid
            submitReq.setUseUnitTel(equipResult.getUseUnitTel());//UseUnitTel
            submitReq.setUseAddr(equipResult.getUseAddr());//UseAddr
            submitReq.setSecManPersonTel("");//SecManPersonTel
            submitReq.setSecManPerson("");//SecManPerson

            submitReq.setMainUnitName(equipResult.getMainUnitName());//MainUnitName
            submitReq.setMainUnitUscid(equipResult.getMainUnitUscid());//MainUnitUscid
            submitReq.setMainUnitTel(equipResult.getMainUnitTel());//MainUnitTel
            submitReq.setOpePerson1("");//OpePerson1
            submitReq.setOpePersonTel1("");//OpePersonTel1
            submitReq.setOpePerson2("");//OpePerson2
            submitReq.setOpePersonTel2("");//OpePersonTel2
            submitReq.setOpeStartTime("");//OpeStartTime
            submitReq.setOpeEndTime("");//OpeEndTime
            submitReq.setOpeResult("");//OpeResult
        }

        return submitReq;
    }

    /**
     * Strips either of two known two-character prefixes from a remark; a null or empty remark is
     * returned as given.
     */
    public static String getRemarks(String remarks) {
        if (TextUtils.isEmpty(remarks)) {
            return remarks;
        }

        // substring(2) removes exactly the two prefix characters, so a remark made of a prefix
        // plus "X" becomes "X".
        if (remarks.startsWith("直梯") || remarks.startsWith("扶梯")) {
            return remarks.substring(2);
        }

        return remarks;
    }

    /**
     * Rewrites a photo remark into a short label chosen by equipment variety code. A single
     * trailing "0" is removed first, then keyword checks run in order, each overwriting the
     * result, and finally a two-character prefix is stripped. equVarietyCode must be non-null.
     */
    public static String getRemarks(Context context, String equVarietyCode, String remarks) {
        if (TextUtils.isEmpty(remarks)) {
            return remarks;
        }

        String tempStr = remarks;
        // Only one trailing "0" is removed; a remark ending in "00" keeps one "0".
        if (remarks.endsWith("0")) {
            tempStr = remarks.substring(0, remarks.length() - 1);
        }

        LogUtil.e("equVarietyCode", "===============" + equVarietyCode);
        // the remark labels depend on the equipment variety code
        if (equVarietyCode.startsWith("31") || equVarietyCode.startsWith("32")) {
            // Codes starting with "31" or "32" map each keyword group to one of four string
            // resources; a later matching group overrides an earlier one.
            if (tempStr.contains("96333照片") || tempStr.contains("现场照片（装备全身照）") || tempStr.contains("96333二维码") || tempStr.contains("96333二维码照片") || tempStr.contains("本人正面照") || tempStr.contains("特种设备使用标志")) {
                tempStr = context.getString(R.string.maintenance_item1);
            }

            if (tempStr.contains("涨紧轮的安全开关以及与地面距离的照片") || tempStr.contains("底坑的卫生状况照片") || tempStr.contains("涨紧轮安全开关及其与地面距离") || tempStr.contains("底坑停止装置") || tempStr.contains("底坑卫生")) {
                tempStr = context.getString(R.string.maintenance_item2);
            }

            if (tempStr.contains("油杯的照片或滚轮导靴照片") || tempStr.contains("轿顶整面的卫生状态照片") || tempStr.contains("轿顶整面卫生状况") || tempStr.contains("油杯或滚轮导靴") || tempStr.contains("轿顶卫生") || tempStr.contains("油杯（滚轮）")) {
                tempStr = context.getString(R.string.maintenance_item3);
            }

            // This group is tested last in the branch, so a remark matching both it and an earlier
            // group ends with this resource.
            if (tempStr.contains("主机抱闸照片") || tempStr.contains("限速器照片") || tempStr.contains("机房整体环境") || tempStr.contains("主机抱闸") || tempStr.contains("机房整体环境照片") || tempStr.contains("制动器") || tempStr.contains("限速器") || tempStr.contains("机房环境") || tempStr.contains("控制柜铭牌")) {
                tempStr = context.getString(R.string.maintenance_item4);
            }

            remarks = tempStr;
        } else if (equVarietyCode.startsWith("33") && equVarietyCode.endsWith("0")) {

            // Codes starting with "33" and ending with "0" use fixed labels. Each check tests the
            // value left by the checks before it.
            if (tempStr.contains("96333照片") || tempStr.contains("96333二维码") || tempStr.contains("96333二维码照片")) {
                tempStr = "96333二维码";
            }

            if (tempStr.contains("现场照片（装备全身照）") || tempStr.contains("本人正面照")) {
                tempStr = "工作照";
            }

            // The longer label that contains this shorter one is tested first and already
            // replaced, so it keeps its own label and does not fall into this one.
            if (tempStr.contains("现场照片")) {
                tempStr = "现场";
            }

            if (tempStr.contains("上端机房")) {
                tempStr = "上端机房";
            }

            if (tempStr.contains("下端机房")) {
                tempStr = "下端机房";
            }

            if (tempStr.contains("特种设备使用标志")) {
                tempStr = "特种设备使用标志";
            }

            if (tempStr.contains("控制柜铭牌")) {
                tempStr = "控制柜铭牌";
            }

            // This last check overrides any earlier replacement when the remark contains this
            // text.
            if (tempStr.contains("其他")) {
                tempStr = "其他";
            }

            remarks = tempStr;
        } else {
            // All other codes, including "33" codes not ending in "0", use this third set of
            // labels; the checks run in order on the updated value as in the branch above.
            if (tempStr.contains("96333照片") || tempStr.contains("96333二维码") || tempStr.contains("96333二维码照片")) {
                tempStr = "96333二维码";
            }

            if (tempStr.contains("现场照片（装备全身照）") || tempStr.contains("本人正面照")) {
                tempStr = "工作照";
            }

            if (tempStr.contains("现场照片")) {
                tempStr = "现场";
            }

            if (tempStr.contains("底坑卫生状况")) {
                tempStr = "底坑";
            }

            if (tempStr.contains("轿顶整面卫生状况")) {
                tempStr = "轿顶";
            }

            if (tempStr.contains("机房整体环境")) {
                tempStr = "机房";
            }

            if (tempStr.contains("特种设备使用标志")) {
                tempStr = "特种设备使用标志";
            }

            if (tempStr.contains("控制柜铭牌")) {
                tempStr = "控制柜铭牌";
            }

            if (tempStr.contains("其他")) {
                tempStr = "其他";
            }

            remarks = tempStr;
        }

        // The prefix strip runs after the branch rewrite, so it also applies to remarks that
        // matched no keyword.
        if (remarks.startsWith("直梯") || remarks.startsWith("扶梯")) {
            return remarks.substring(2);
        }

        return remarks;
    }

    // 身份证验证的工具
    public static boolean isIdCard(String certNo) {
        // Checks only the shape of a 15- or 18-character number by regex; blank or null input and
        // any other length return false.
        if (certNo == null || (certNo.trim().length() == 0)) {
            return false;
        }
        if (certNo.length() == 15) {
            // Fifteen characters: a non-zero first digit, seven more digits, a two-digit month, a
            // two-digit day and three final digits.
            String regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$)";
            return Pattern.compile(regex).matcher(certNo).matches();

        } else if (certNo.length() == 18) {
            // Eighteen characters: six digits, a four-digit year starting with a non-zero digit,
            // month, day, three digits and a final digit or x/X.
            String regex = "(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|[x|X])$)";
            return Pattern.compile(regex).matcher(certNo).matches();
        }

        return false;
    }

    /**
     * Returns true if any image whose name equals name, ignoring case, has non-null file data; a
     * null list or no match gives false. Each image's file name must be non-null.
     */
    public static boolean isSignData(List<TaskWorkingImage> workingImages, String name) {
        if (workingImages != null) {
            for (TaskWorkingImage workingImage : workingImages) {
                if (workingImage.getFileName().equalsIgnoreCase(name)) {
                    if (workingImage.getFileData() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void clickBanner(Activity activity, BannerInfo bannerInfo, ChangeFragmentListener changeFragmentListener) {
        if (activity == null || bannerInfo == null) {
            return;
        }

        // A missing link means the banner has no action, so the tap is ignored.
        if (TextUtils.isEmpty(bannerInfo.getSrcLink())) {
            return;
        }

        String srcLink = bannerInfo.getSrcLink();
        // The prefix test also accepts "https" links, since they start with "http".
        if (srcLink.startsWith("http")) {
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra("WebUrl", srcLink);
            activity.startActivity(intent);
        } else if (srcLink.startsWith("module")) {
            switch (srcLink) {
                case "module://1"://任务
                    // Inside the main screen a listener switches the tab directly; without one,
                    // MainActivity is relaunched on tab 1 and the current screen closes.
                    if (changeFragmentListener != null) {
                        changeFragmentListener.changeFragment("Task");
                    } else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        // CLEAR_TOP reuses an existing MainActivity in the task and removes
                        // screens above it rather than stacking a second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("TabIndex", 1);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
                case "module://2"://提交维修信息
                    activity.startActivity(new Intent(activity, RepairReportActivity.class));
                    break;
                case "module://3"://故障处理
                    activity.startActivity(new Intent(activity, FaultHandlingActivity.class));
                    break;
                case "module://4"://紧急救援
                    activity.startActivity(new Intent(activity, EmergencyRescueActivity.class));
                    break;
                case "module://5":
                    activity.startActivity(new Intent(activity, SpecialRectificationActivity.class));
                    break;
                case "module://6"://工作记录
                    activity.startActivity(new Intent(activity, WorkRecordsActivity.class));
                    break;
                case "module://7"://消息
                    if (changeFragmentListener != null) {
                        changeFragmentListener.changeFragment("Message");
                    } else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("TabIndex", 3);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
            }
        }
    }

    /**
     * Variant for screens opened without MainActivity beneath them: each target is started on top
     * of a fresh MainActivity, so Back returns to the main screen. Unlike the three-argument
     * version, unknown module links fall back to tab 1 and the current activity is not finished.
     */
    public static void clickBanner(Activity activity, BannerInfo bannerInfo) {
        if (activity == null || bannerInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(bannerInfo.getSrcLink())) {
            return;
        }

        String srcLink = bannerInfo.getSrcLink();
        // This one intent is reused in every branch, either alone with tab extras or as the bottom
        // entry of a startActivities array.
        Intent intent = new Intent(activity, MainActivity.class);
        if (srcLink.startsWith("http")) {
            Intent intent1 = new Intent(activity, CommonWebViewActivity.class);
            intent1.putExtra("WebUrl", srcLink);
            //开启多个intent用Intent[]而不是多次调用startActivity
            Intent[] intents = {intent, intent1};
            // With startActivities the last intent ends up in front and the earlier ones form the
            // back stack beneath it.
            activity.startActivities(intents);
        } else if (srcLink.startsWith("module")) {
            switch (srcLink) {
                case "module://1"://任务
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TabIndex", 1);
                    activity.startActivity(intent);
                    break;
                case "module://2"://提交维修信息
                    //开启多个intent用Intent[]而不是多次调用startActivity
                    Intent[] intents2 = {intent, new Intent(activity, RepairReportActivity.class)};
                    activity.startActivities(intents2);
                    break;
                case "module://3"://故障处理
                    //开启多个intent用Intent[]而不是多次调用startActivity
                    Intent[] intents1 = {intent, new Intent(activity, FaultHandlingActivity.class)};
                    activity.startActivities(intents1);
                    break;
                case "module://4"://紧急救援
                    //开启多个intent用Intent[]而不是多次调用startActivity
                    Intent[] intents3 = {intent, new Intent(activity, EmergencyRescueActivity.class)};
                    activity.startActivities(intents3);
                    break;
                case "module://5":
                    //开启多个intent用Intent[]而不是多次调用startActivity
                    Intent[] intents4 = {intent, new Intent(activity, SpecialRectificationActivity.class)};
                    activity.startActivities(intents4);
                    break;
                case "module://6"://工作记录
                    //开启多个intent用Intent[]而不是多次调用startActivity
                    Intent[] intents5 = {intent, new Intent(activity, WorkRecordsActivity.class)};
                    activity.startActivities(intents5);
                    break;
                case "module://7"://消息
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TabIndex", 3);
                    activity.startActivity(intent);
                    break;
                // Any other module link opens the main screen on tab 1 instead of being ignored.
                default:
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("TabIndex", 1);
                    activity.startActivity(intent);
                    break;
            }

        }
    }

    /**
     * Stores a local TaskRecord of a task start or submission, stamped with the current time;
     * equipmentId, flag and taskId are stored as given.
     */
    public static void saveTaskRecord(Context context, String equipmentId, String maintainCycle, String taskId, String flag) {
        long currentTime = System.currentTimeMillis();
        TaskRecord taskRecord = new TaskRecord();
        // The formatted time and the long time come from the same currentTime, so the two fields
        // always agree.
        taskRecord.setAddTime(DateUtil.get().getDateByFormat(currentTime, "yyyy-MM-dd HH:mm:ss"));
        taskRecord.setAddTimeLong(currentTime);
        taskRecord.setEquipmentId(equipmentId);
        // The cycle key is stored as its display label, which is "-" for an empty key and null for
        // a key not in the dictionary.
        taskRecord.setType(AppUtil.getCycleByKey(maintainCycle));
        taskRecord.setFlag(flag);
        // The task id is kept in the record's status field.
        taskRecord.setStatus(taskId);

        TaskRecordHelper.getInstance(context).addTaskRecord(taskRecord);
    }

    /**
     * Maps each server image entry to a local TaskImageItem with the same part and item, tagged
     * with deviceId; null or empty input gives an empty list.
     */
    public static List<TaskImageItem> getTaskImageItem(List<WXTaskImageInfo> taskImageInfos, Long deviceId) {
        List<TaskImageItem> itemList = new ArrayList<>();
        if (taskImageInfos != null && taskImageInfos.size() > 0) {
            for (WXTaskImageInfo item : taskImageInfos) {
                TaskImageItem taskImageItem = new TaskImageItem();
                taskImageItem.setPart(item.getPart());
                taskImageItem.setItem(item.getItem());
                taskImageItem.setDeviceId(deviceId);

                itemList.add(taskImageItem);
            }
        }
        return itemList;
    }

    /**
     * Same copy as the two-argument getTaskWorkingInfo, plus an equipment category code and task
     * id for the local record.
     */
    public static TaskWorkingInfo getTaskWorkingInfo(WorkingInfo workingInfo, String startMode, String equCategoryCode, String taskId) {
        TaskWorkingInfo tInfo = null;
        if (workingInfo != null) {
            tInfo = new TaskWorkingInfo();
            tInfo.setEquipmentId(workingInfo.getEquipmentId());
            tInfo.setMaintainCycle(workingInfo.getMaintainCycle());
            tInfo.setEquRegCode(workingInfo.getEquRegCode());
            tInfo.setEquRetCode(workingInfo.getEquRetCode());
            tInfo.setUseRegNum(workingInfo.getUseRegNum());
            tInfo.setEquVarietyCode(workingInfo.getEquVarietyCode());
            tInfo.setProdNo(workingInfo.getProdNo());
            tInfo.setProdTypeSpec(workingInfo.getProdTypeSpec());
            tInfo.setUseInsGov(workingInfo.getUseInsGov());
            tInfo.setUseUnitName(workingInfo.getUseUnitName());
            tInfo.setUseUnitTel(workingInfo.getUseUnitTel());
            tInfo.setUseAddr(workingInfo.getUseAddr());
            tInfo.setMainUnitName(workingInfo.getMainUnitName());
            tInfo.setMainUnitUscid(workingInfo.getMainUnitUscid());
            tInfo.setMainUnitTel(workingInfo.getMainUnitTel());
            tInfo.setMainPerson1(workingInfo.getMainPerson1());
            tInfo.setMainPersonTel1(workingInfo.getMainPersonTel1());
            tInfo.setMainStartTime(workingInfo.getMainStartTime());
            tInfo.setMainDate(workingInfo.getMainDate());
            tInfo.setConfirmDate(workingInfo.getConfirmDate());
            tInfo.setNextMainDate(workingInfo.getNextMainDate());
            tInfo.setNextQuarter(workingInfo.getNextQuarter());
            tInfo.setNextSemiannual(workingInfo.getNextSemiannual());
            tInfo.setNextAnnual(workingInfo.getNextAnnual());
            tInfo.setUsePlace(workingInfo.getUsePlace());
            tInfo.setStatus(workingInfo.getStatus());
            tInfo.setCreatedBy(workingInfo.getCreatedBy());
            tInfo.setUpdatedBy(workingInfo.getUpdatedBy());

            tInfo.setAddTime(System.currentTimeMillis());

            // The server's category code wins; the caller's value is used only when the server
            // sent none.
            if (!TextUtils.isEmpty(workingInfo.getEquCategoryCode())) {
                tInfo.setEquCategoryCode(workingInfo.getEquCategoryCode());
            } else {
                tInfo.setEquCategoryCode(equCategoryCode);
            }
            tInfo.setStartMode(startMode);
            tInfo.setTaskId(taskId);
        }

        return tInfo;
    }

    /**
     * Concatenates every non-empty certificate code of the stored user with no separator; for
     * codes "A" and "B" the result is "AB". Falls back to the person's own certificate number when
     * no codes were found, and returns "" when there is no person.
     */
    public static String getCardNoList() {
        StringBuilder buildString = new StringBuilder();
        UserInfo userInfo = PreferencesManager.getUserInfo();

        if (userInfo != null && userInfo.getUser_person() != null && userInfo.getUser_person().getPerson() != null) {
            UserPersonInfo personInfo = userInfo.getUser_person().getPerson();
            if (personInfo != null && personInfo.getPerson_certificate_list() != null) {
                // personInfo is known non-null here, so the later fallback read is safe to call.
                for (PersonCertificate person : personInfo.getPerson_certificate_list()) {
                    if (!TextUtils.isEmpty(person.getCerCode())) {
                        buildString.append(person.getCerCode());
                    }
                }
            }

            // The fallback runs even if the certificate list is null, as long as a person exists.
            if (buildString.length() == 0) {
                buildString.append(personInfo.getCerNo());
            }
        }

        return buildString.toString();
    }

    /**
     * Builds the maintenance submission from a local record, with the card id built from the
     * stored user's certificates; returns null when the record is null.
     */
    public static WXSubmitTaskReq getWXSubmitTaskReq(TaskWorkingInfo taskWorkingInfo) {
        WXSubmitTaskReq request = null;
        if (taskWorkingInfo != null) {
            request = new WXSubmitTaskReq();
            request.setCardId(AppUtil.getCardId());//维保人员证件号码
            request.setConfirmDate(taskWorkingInfo.getConfirmDate());//用户确认日期
            request.setEquipmentId(taskWorkingInfo.getEquipmentId());//电梯ID
            request.setItems(taskWorkingInfo.getItems());//检查部位项目列表
            request.setMainResult(taskWorkingInfo.getMainResult());//维护保养结果
            request.setMainStartTime(taskWorkingInfo.getMainStartTime());//维保开始时间
            request.setMaintainCycle(taskWorkingInfo.getMaintainCycle());//维保周期
            request.setRwdId(taskWorkingInfo.getTaskId());//保养任务ID
            // The start mode is fixed to this literal rather than copied from the record.
            request.setStartMode("任务");//保养记录来源
        }

        return request;
    }

    /**
     * Joins the stored user's certificate numbers with commas, for example "A,B", or uses the
     * person's own number when the list gives none. The stored user info must be non-null; with no
     * user_person, "" is returned.
     */
    private static String getCardId() {
        StringBuilder buildString = new StringBuilder();
        String cardId = "";
        UserPerson user_person = PreferencesManager.getUserInfo().getUser_person();
        if (user_person != null) {
            UserPersonInfo personInfo = user_person.getPerson();
            if (personInfo != null && personInfo.getPerson_certificate_list() != null) {
                for (PersonCertificate person : personInfo.getPerson_certificate_list()) {
                    if (!TextUtils.isEmpty(person.getCerNo())) {
                        // Each number is followed by a comma, so the final one is trimmed below.
                        buildString.append(person.getCerNo()).append(",");
                    }
                }
            }
            if (buildString.length() > 0) {
                // Dropping the last character removes only the trailing comma: "A,B," becomes
                // "A,B".
                cardId = buildString.substring(0, buildString.length() - 1);
            } else if (personInfo != null) {
                cardId = personInfo.getCerNo();
            }
        }

        return cardId;
    }

    /**
     * Copies each current safety person into a local SafetyPersonInfo tagged with the same
     * deviceId; null or empty input gives an empty list.
     */
    public static List<SafetyPersonInfo> getSafetyPersonInfo(List<CurrentSafetyPersons> personsList, Long deviceId) {
        List<SafetyPersonInfo> personInfoList = new ArrayList<>();
        if (personsList != null && personsList.size() > 0) {
            for (CurrentSafetyPersons person : personsList) {
                SafetyPersonInfo info = new SafetyPersonInfo();
                info.setName(person.getName());
                info.setTel(person.getTel());
                info.setEquipmentId(person.getEquipmentId());
                info.setPersonId(person.getPersonId());
                info.setDeviceId(deviceId);
                personInfoList.add(info);
            }
        }

        return personInfoList;
    }

}
