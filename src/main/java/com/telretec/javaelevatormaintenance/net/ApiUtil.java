/*
 * Builds each server request the maintenance app makes and hands it to the shared HTTP layer. Most
 * methods follow the same steps: create a fresh request object and fill it from the arguments (in
 * two places also from the user profile held by PreferencesManager), wrap it with getCommonBody,
 * set a command string with setCmd, get an Observable from ApiManager.getApiUrl(), then pass it to
 * HttpRequestUtil.startRequest with a RequestCode constant, the caller's listener and a dialog
 * flag. Login and token renewal send no wrapper, and the PDF download goes through downloadContent
 * and yields a raw ResponseBody. Apart from its lazily created single instance the class holds no
 * state, and every method returns void, so the caller's listener is the only route back to the
 * caller.
 */
package com.telretec.javaelevatormaintenance.net;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.base.gson.GsonUtil;
import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.telretec.javaelevatormaintenance.AppConst;
import com.telretec.javaelevatormaintenance.base.Data;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.data.CheckEquipmentInfo;
import com.telretec.javaelevatormaintenance.data.EmergencyInfo;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
import com.telretec.javaelevatormaintenance.data.FeedbackFile;
import com.telretec.javaelevatormaintenance.data.IncompleteTaskInfo;
import com.telretec.javaelevatormaintenance.data.LiftsEquipment;
import com.telretec.javaelevatormaintenance.data.LoginInfo;
import com.telretec.javaelevatormaintenance.data.MaintainDetailInfo;
import com.telretec.javaelevatormaintenance.data.MaintainInfo;
import com.telretec.javaelevatormaintenance.data.MaintenanceReviewDetailInfo;
import com.telretec.javaelevatormaintenance.data.MaintenanceReviewInfo;
import com.telretec.javaelevatormaintenance.data.MessageDetailInfo;
import com.telretec.javaelevatormaintenance.data.MessageInfo;
import com.telretec.javaelevatormaintenance.data.MyLiftsInfo;
import com.telretec.javaelevatormaintenance.data.PartsInfo;
import com.telretec.javaelevatormaintenance.data.PushRecordInfo;
import com.telretec.javaelevatormaintenance.data.RectifyInfo;
import com.telretec.javaelevatormaintenance.data.RepairInfo;
import com.telretec.javaelevatormaintenance.data.RepairRecordsInfo;
import com.telretec.javaelevatormaintenance.data.ScanCodeInfo;
import com.telretec.javaelevatormaintenance.data.SignPerson;
import com.telretec.javaelevatormaintenance.data.SpecialConfigInfo;
import com.telretec.javaelevatormaintenance.data.SpecialItemInfo;
import com.telretec.javaelevatormaintenance.data.SubmitResultInfo;
import com.telretec.javaelevatormaintenance.data.SubmitSpecialResultInfo;
import com.telretec.javaelevatormaintenance.data.SubmitWorkingImage;
import com.telretec.javaelevatormaintenance.data.TaskDate;
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.data.TaskItem;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.UserPerson;
import com.telretec.javaelevatormaintenance.data.UserPersonInfo;
import com.telretec.javaelevatormaintenance.data.UserPersonUnit;
import com.telretec.javaelevatormaintenance.data.WXTaskDetailInfo;
import com.telretec.javaelevatormaintenance.data.WXTaskImageInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.data.WorkRecordInfo;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;
import com.telretec.javaelevatormaintenance.req.BannerReq;
import com.telretec.javaelevatormaintenance.req.ChangTaskStatusReq;
import com.telretec.javaelevatormaintenance.req.ChangeEmergencyStatusReq;
import com.telretec.javaelevatormaintenance.req.ChangeMessageStatusReq;
import com.telretec.javaelevatormaintenance.req.ChangePwdReq;
import com.telretec.javaelevatormaintenance.req.CheckSpecialEquipmentReq;
import com.telretec.javaelevatormaintenance.req.CommonBodyReq;
import com.telretec.javaelevatormaintenance.req.CompletedTaskReq;
import com.telretec.javaelevatormaintenance.req.CreateSignature;
import com.telretec.javaelevatormaintenance.req.EmergencyDetailReq;
import com.telretec.javaelevatormaintenance.req.EmergencyListReq;
import com.telretec.javaelevatormaintenance.req.EquipmentInfoReq;
import com.telretec.javaelevatormaintenance.req.FaceAuthorizedReq;
import com.telretec.javaelevatormaintenance.req.FaultDetailReq;
import com.telretec.javaelevatormaintenance.req.FaultListReq;
import com.telretec.javaelevatormaintenance.req.FeedbackReq;
import com.telretec.javaelevatormaintenance.req.GetPortraitFileReq;
import com.telretec.javaelevatormaintenance.req.GetPutStatusReq;
import com.telretec.javaelevatormaintenance.req.IncompleteTaskReq;
import com.telretec.javaelevatormaintenance.req.LoginReq;
import com.telretec.javaelevatormaintenance.req.MaintainContentReq;
import com.telretec.javaelevatormaintenance.req.MaintainListReq;
import com.telretec.javaelevatormaintenance.req.MaintainReviewDetailReq;
import com.telretec.javaelevatormaintenance.req.MaintenanceReviewReq;
import com.telretec.javaelevatormaintenance.req.MessageDetailReq;
import com.telretec.javaelevatormaintenance.req.MessageReq;
import com.telretec.javaelevatormaintenance.req.PdfInfoReq;
import com.telretec.javaelevatormaintenance.req.PushZbReq;
import com.telretec.javaelevatormaintenance.req.RectifyFileReq;
import com.telretec.javaelevatormaintenance.req.RectifyReq;
import com.telretec.javaelevatormaintenance.req.RegistrationIdReq;
import com.telretec.javaelevatormaintenance.req.RepairCompleteReq;
import com.telretec.javaelevatormaintenance.req.RepairDetailReq;
import com.telretec.javaelevatormaintenance.req.RepairHistoryListReq;
import com.telretec.javaelevatormaintenance.req.RepairListReq;
import com.telretec.javaelevatormaintenance.req.RepairRecordListReq;
import com.telretec.javaelevatormaintenance.req.ReplacePortraitFileReq;
import com.telretec.javaelevatormaintenance.req.ResolvedFaultReq;
import com.telretec.javaelevatormaintenance.req.ScanCodeReq;
import com.telretec.javaelevatormaintenance.req.SearchLiftsReq;
import com.telretec.javaelevatormaintenance.req.SignListReq;
import com.telretec.javaelevatormaintenance.req.SpecialConfigReq;
import com.telretec.javaelevatormaintenance.req.SpecialListReq;
import com.telretec.javaelevatormaintenance.req.StartTaskReq;
import com.telretec.javaelevatormaintenance.req.SubmitRepairOnSiteReq;
import com.telretec.javaelevatormaintenance.req.SubmitRepairReq;
import com.telretec.javaelevatormaintenance.req.SubmitSpecialTaskReq;
import com.telretec.javaelevatormaintenance.req.SubmitTaskReq;
import com.telretec.javaelevatormaintenance.req.TaskDetailReq;
import com.telretec.javaelevatormaintenance.req.TaskHistoryReq;
import com.telretec.javaelevatormaintenance.req.TaskImageItemReq;
import com.telretec.javaelevatormaintenance.req.TaskItemReq;
import com.telretec.javaelevatormaintenance.req.TaskStartReq;
import com.telretec.javaelevatormaintenance.req.UpdateUserInfoReq;
import com.telretec.javaelevatormaintenance.req.UploadHeaderReq;
import com.telretec.javaelevatormaintenance.req.UploadRectifyReq;
import com.telretec.javaelevatormaintenance.req.WXIncompleteTaskReq;
import com.telretec.javaelevatormaintenance.req.WXSubmitTaskReq;
import com.telretec.javaelevatormaintenance.req.WordRecordDetailReq;
import com.telretec.javaelevatormaintenance.req.WorkRecordsReq;
import com.telretec.javaelevatormaintenance.req.WorkingReq;
import com.telretec.javaelevatormaintenance.utils.LogUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;
import com.telretec.javaelevatormaintenance.utils.RepairUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Request builder reached through get(); each method builds its body and starts the call without
 * keeping anything between calls.
 */
public class ApiUtil {

    /**
     * Set lazily by get() and never reset, so one instance serves the whole process once it
     * exists.
     */
    private static ApiUtil instance;

    /**
     * Creates the instance on first use with double-checked locking: the outer null test lets
     * later calls skip the lock, and the second test inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static ApiUtil get() {
        if (instance == null) {
            synchronized (ApiUtil.class) {
                if (instance == null) {
                    instance = new ApiUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so get() is the only way to obtain an ApiUtil.
     */
    private ApiUtil() {
    }

    // 登录
    public void requestLogin(String username, String password, Context context, RequestListener listener) {
        // Login sends LoginReq as the body itself, without the CommonBodyReq wrapper and command
        // string that most requests here use. The final true turns the dialog flag on for every
        // login call.
        LoginReq loginReq = new LoginReq();
        loginReq.setUsername(username);
        loginReq.setPassword(password);
        Observable<CommonResp<LoginInfo>> observable = ApiManager.getApiUrl().login(loginReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_LOGIN_CODE, listener, true);
    }

    // 查询用户信息
    public void requestUserInfo(Context context, RequestListener listener) {
        // A new, unfilled Data goes in as params. getCommonBody only sets the params, so the
        // "Info" command is applied to the wrapper afterwards. This is what selects the user-info
        // query on the userInfo endpoint.
        CommonBodyReq<Data> commonBodyReq = getCommonBody(new Data());
        commonBodyReq.setCmd("Info");
        Observable<CommonResp<UserInfo>> observable = ApiManager.getApiUrl().userInfo(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_USER_INFO_CODE, listener, true);
    }

    // 修改用户信息,参数为空时沿用本地保存的用户信息
    public void requestUpdateUserInfo(String tel, String comAddr, String cerNo,
                                      Context context, RequestListener listener) {
        // The fallbacks start as empty strings. With no stored profile, or with a null at any
        // level of it, an empty argument is then sent as "" rather than null.
        String savedTel = "";
        String savedComAddr = "";
        String savedCerNo = "";
        // Walks the stored profile from user person to person to unit to enterprise and stops at
        // the first null. Setters for fields below that level (id, name, category, entry time,
        // position, enterprise name, USCID) are simply not called. Only tel, address and
        // certificate number get a fallback from the caller's arguments.
        UserInfo userInfo = PreferencesManager.getUserInfo();
        UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
        if (userInfo != null) {
            UserPerson userPerson = userInfo.getUser_person();
            if (userPerson != null) {
                updateUserInfoReq.setId(userPerson.getPersonId());
                UserPersonInfo userPersonInfo = userPerson.getPerson();
                if (userPersonInfo != null) {
                    updateUserInfoReq.setName(userPersonInfo.getName());
                    savedTel = userPersonInfo.getTel();
                    savedComAddr = userPersonInfo.getComAddr();
                    savedCerNo = userPersonInfo.getCerNo();
                    UserPersonUnit userPersonUnit = userPersonInfo.getPerson_unit();
                    if (userPersonUnit != null) {
                        updateUserInfoReq.setCategory(userPersonUnit.getCategory());
                        updateUserInfoReq.setEntry_time(userPersonUnit.getEntryTime());
                        String position = userPersonUnit.getPosition();
                        // A null or empty stored position is replaced by the literal default
                        // before sending. So whenever the unit level exists, the request carries a
                        // non-empty position.
                        if (TextUtils.isEmpty(position)) position = "维保员";
                        updateUserInfoReq.setPosition(position);
                        if (userPersonUnit.getEnterprise() != null) {
                            updateUserInfoReq.setEnterprise_name(userPersonUnit.getEnterprise().getName());
                            updateUserInfoReq.setUscid(userPersonUnit.getEnterprise().getUscid());
                        }
                    }
                }
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the stored value. For
        // example, requestUpdateUserInfo(null, "new address", "", ...) changes only com_addr and
        // resends the saved tel and cer_no unchanged.
        updateUserInfoReq.setTel(TextUtils.isEmpty(tel) ? savedTel : tel);
        updateUserInfoReq.setCom_addr(TextUtils.isEmpty(comAddr) ? savedComAddr : comAddr);
        updateUserInfoReq.setCer_no(TextUtils.isEmpty(cerNo) ? savedCerNo : cerNo);
        // Wrapped with the "Modify" command on the updateUserInfo endpoint. requestUploadHeader
        // posts to the same endpoint with "UploadAvatar", so the command alone tells the two
        // apart.
        CommonBodyReq<UpdateUserInfoReq> commonBodyReq = getCommonBody(updateUserInfoReq);
        commonBodyReq.setCmd("Modify");
        Observable<CommonResp> observable = ApiManager.getApiUrl().updateUserInfo(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_UPDATE_USER_INFO_CODE, listener, true);
    }

    // 获取我的电梯
    public void requestMyLifts(Context context, RequestListener listener) {
        // Same empty-params pattern as the user-info query, with the "MyLifts" command. The reply
        // is a string-keyed map of MyLiftsInfo rather than a list.
        CommonBodyReq<Data> commonBodyReq = getCommonBody(new Data());
        commonBodyReq.setCmd("MyLifts");
        Observable<CommonResp<Map<String, MyLiftsInfo>>> observable = ApiManager.getApiUrl().myLifts(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_MY_LIFTS_CODE, listener, true);
    }

    // 获取维保历史
    public void requestTaskHistory(int page, int size, String equId, String equVarietyCode,
                                   Context context, RequestListener listener, boolean showDialog) {
        // is_full is sent as false here, whereas the single-record lookups further down set it
        // true. page and size are passed through without any range check, so the caller decides
        // where paging starts.
        TaskHistoryReq taskHistoryReq = new TaskHistoryReq();
        taskHistoryReq.setEquipment_id(equId);
        taskHistoryReq.setEqu_variety_code(equVarietyCode);
        taskHistoryReq.setIs_full(false);
        taskHistoryReq.setPage_number(page);
        taskHistoryReq.setPage_size(size);
        CommonBodyReq<TaskHistoryReq> commonBodyReq = getCommonBody(taskHistoryReq);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<TaskHistoryInfo>>> observable = ApiManager.getApiUrl().taskHistory(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_TASK_HISTORY_CODE, listener, showDialog);
    }

    // 获取我的工作记录
    public void requestWorkRecord(int page, int size, String id, String useAddr, String useUnitName,
                                  String startData, String endDate, String isPutZb, String mainTimeType,
                                  Context context, RequestListener listener, boolean showDialog) {
        // person_id comes from the caller, not from the stored profile. The page, size, address
        // and unit filters are copied unchanged.
        WorkRecordsReq workRecordsReq = new WorkRecordsReq();
        workRecordsReq.setPerson_id(id);
        workRecordsReq.setPage_number(page);
        workRecordsReq.setPage_size(size);
        workRecordsReq.setUse_addr(useAddr);
        workRecordsReq.setUse_unit_name(useUnitName);
        // The date list always holds exactly two entries, start then end, even when either is null
        // or empty. The server therefore receives a two-slot main_date in every case.
        List<String> dateList = new ArrayList<>();
        dateList.add(startData);
        dateList.add(endDate);
        workRecordsReq.setMain_date(dateList);
        // Both numeric filters arrive as strings and are parsed only when non-empty. Null or ""
        // leaves the field unset, "1" sends 1, and a non-numeric value such as "x" throws
        // NumberFormatException before any request is started.
        if (!TextUtils.isEmpty(isPutZb)) {
            workRecordsReq.setIs_putted_zb(Integer.parseInt(isPutZb));
        }
        if (!TextUtils.isEmpty(mainTimeType)) {
            workRecordsReq.setMain_time_type(Integer.parseInt(mainTimeType));
        }
        CommonBodyReq<WorkRecordsReq> commonBodyReq = getCommonBody(workRecordsReq);
        // Uses the "MyMaintain" command on the workRecord endpoint. requestCompleted sends the
        // same command to a different endpoint with a reduced body.
        commonBodyReq.setCmd("MyMaintain");
        Observable<CommonResp<List<WorkRecordInfo>>> observable = ApiManager.getApiUrl().workRecord(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_WORK_RECORD_CODE, listener, showDialog);
    }

    // 获取保养周期
    public void requestCycle(Context context, RequestListener listener) {
        // The cycle and lift-category lookups share the configInfo endpoint and its Map<String,
        // String> reply. Only the command and request code differ, and both pass false so no
        // dialog is shown.
        CommonBodyReq<Data> commonBodyReq = getCommonBody(new Data());
        commonBodyReq.setCmd("MaintainCycleShortName");
        Observable<CommonResp<Map<String, String>>> observable = ApiManager.getApiUrl().configInfo(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_CYCLE_CODE, listener, false);
    }

    // 获取电梯分类
    public void requestLiftCategory(Context context, RequestListener listener) {
        // Same call as requestCycle apart from the "LiftCategories" command and the
        // REQUEST_LIFT_CATEGORY code.
        CommonBodyReq<Data> commonBodyReq = getCommonBody(new Data());
        commonBodyReq.setCmd("LiftCategories");
        Observable<CommonResp<Map<String, String>>> observable = ApiManager.getApiUrl().configInfo(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_LIFT_CATEGORY, listener, false);
    }

    // 获取工作记录详情
    public void requestWordRecordDetail(String id, Context context, RequestListener listener) {
        // Fetches one record by id through the generic "Search" command: page 1 with size 1 and
        // is_full true. The id, not paging, picks the record, and the reply is still typed as a
        // list.
        WordRecordDetailReq workRecordDetailReq = new WordRecordDetailReq();
        workRecordDetailReq.setId(id);
        workRecordDetailReq.setIs_full(true);
        workRecordDetailReq.setPage_number(1);
        workRecordDetailReq.setPage_size(1);
        CommonBodyReq<WordRecordDetailReq> commonBodyReq = getCommonBody(workRecordDetailReq);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<WorkDetailInfo>>> observable = ApiManager.getApiUrl().wordRecordDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_WORK_DETAIL, listener, true);
    }

    // 获取工作记录PDF信息
    public void requestWordRecordDetailPDF(String id, Context context, RequestListener listener) {
        // Both url_prefix and is_full are true. The reply carries WorkDetailInfo, the same type
        // that requestPDFContent takes as its body.
        PdfInfoReq req = new PdfInfoReq();
        req.setId(id);
        req.setUrl_prefix(true);
        req.setIs_full(true);
        CommonBodyReq<PdfInfoReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<WorkDetailInfo>>> observable = ApiManager.getApiUrl().wordRecordPdfInfo(commonBodyReq);
        // Runs without a dialog (false), unlike requestWordRecordDetail, which queries by the same
        // id with a dialog.
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_WORK_DETAIL_PDF, listener, false);
    }

    // 推送维保记录
    public void requestPushZb(long maintainer, Context context, RequestListener listener) {
        // The record id arrives as a long and fills maintain_id. requestGetPutStatus takes its id
        // as a String and sends it in an id field instead.
        PushZbReq pushZbReq = new PushZbReq();
        pushZbReq.setMaintain_id(maintainer);
        CommonBodyReq<PushZbReq> commonBodyReq = getCommonBody(pushZbReq);
        commonBodyReq.setCmd("PushZb");
        Observable<CommonResp> observable = ApiManager.getApiUrl().pushZb(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_PUSH_ZB_CODE, listener, true);
    }

    // 获取推送状态
    public void requestGetPutStatus(String maintainer, Context context, RequestListener listener) {
        // The String argument fills the generic id field. The reply is a list of PushRecordInfo,
        // one entry per push record the server returns.
        GetPutStatusReq getPutStatusReq = new GetPutStatusReq();
        getPutStatusReq.setId(maintainer);
        CommonBodyReq<GetPutStatusReq> commonBodyReq = getCommonBody(getPutStatusReq);
        commonBodyReq.setCmd("GetPutStatus");
        Observable<CommonResp<List<PushRecordInfo>>> observable = ApiManager.getApiUrl().getPutStatus(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_GET_PUT_STATUS_CODE, listener, true);
    }

    // 获取人像文件
    public void requestGetPortraitFile(long id, Context context, RequestListener listener) {
        // The long id selects the person. The reply payload is a single String rather than an
        // object.
        GetPortraitFileReq getPortraitFileReq = new GetPortraitFileReq();
        getPortraitFileReq.setId(id);
        CommonBodyReq<GetPortraitFileReq> commonBodyReq = getCommonBody(getPortraitFileReq);
        commonBodyReq.setCmd("GetPortraitFile");
        Observable<CommonResp<String>> observable = ApiManager.getApiUrl().getPortraitFile(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_GET_PORTRAIT_FILE_CODE, listener, true);
    }

    // 替换人像文件
    public void requestReplacePortraitFile(long id, String file, Context context, RequestListener listener) {
        // file is a string placed in portrait_data next to the long id. The reply has no typed
        // payload.
        ReplacePortraitFileReq replacePortraitFileReq = new ReplacePortraitFileReq();
        replacePortraitFileReq.setId(id);
        replacePortraitFileReq.setPortrait_data(file);
        CommonBodyReq<ReplacePortraitFileReq> commonBodyReq = getCommonBody(replacePortraitFileReq);
        commonBodyReq.setCmd("ReplacePortraitFile");
        Observable<CommonResp> observable = ApiManager.getApiUrl().replacePortraitFile(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPLACE_PORTRAIT_FILE_CODE, listener, true);
    }

    // 下载维保信息PDF
    public void requestPDFContent(WorkDetailInfo data, Context context, RequestListener listener) {
        // The only download here: the WorkDetailInfo object is posted as-is to
        // AppConst.BASE_PDF_URL, with no CommonBodyReq and no command. The raw ResponseBody goes
        // to HttpRequestUtil.downloadContent instead of startRequest, and no dialog is shown.
        Observable<ResponseBody> observable = ApiManager.getApiUrl().pdfContent(AppConst.BASE_PDF_URL, data);
        HttpRequestUtil.get().downloadContent(context, observable, RequestCode.REQUEST_WORK_DETAIL_PDF_CONTENT, listener, false);
    }

    // 获取待完成任务
    public void requestIncompleteTask(TaskDate date, Context context, RequestListener listener, boolean showDialog) {
        // date must not be null, because its month and year are read directly. The reply nests two
        // levels of string-keyed maps before reaching MyLiftsInfo.
        IncompleteTaskReq incompleteTaskReq = new IncompleteTaskReq();
        incompleteTaskReq.setMonth(date.getMonth());
        incompleteTaskReq.setYear(date.getYear());
        CommonBodyReq<IncompleteTaskReq> commonBodyReq = getCommonBody(incompleteTaskReq);
        commonBodyReq.setCmd("MyLiftsInMonth");
        Observable<CommonResp<Map<String, Map<String, MyLiftsInfo>>>> observable =
                ApiManager.getApiUrl().incompleteTask(commonBodyReq);
        // Reported under REQUEST_INCOMPLETE_TASK. requestWXIncompleteTask reuses that code even
        // though its reply is a list of IncompleteTaskInfo.
        HttpRequestUtil.get().startRequest(context, observable,
                RequestCode.REQUEST_INCOMPLETE_TASK, listener, showDialog);
    }

    /**
     * Same body and "MyLiftsInMonth" command as the TaskDate overload, but takes an explicit year
     * and month, always passes false for the dialog, and reports under REQUEST_INCOMPLETE_TASK2.
     * The two overloads' results therefore arrive under different codes.
     */
    public void requestIncompleteTask(int year, int month, Context context, RequestListener listener) {
        IncompleteTaskReq incompleteTaskReq = new IncompleteTaskReq();
        incompleteTaskReq.setMonth(month);
        incompleteTaskReq.setYear(year);
        CommonBodyReq<IncompleteTaskReq> commonBodyReq = getCommonBody(incompleteTaskReq);
        commonBodyReq.setCmd("MyLiftsInMonth");
        Observable<CommonResp<Map<String, Map<String, MyLiftsInfo>>>> observable =
                ApiManager.getApiUrl().incompleteTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable,
                RequestCode.REQUEST_INCOMPLETE_TASK2, listener, false);
    }

    // 获取已完成任务
    public void requestCompleted(String id, String date, int page, int size, Context context,
                                 RequestListener listener, boolean showDialog) {
        // Same "MyMaintain" command as requestWorkRecord but on the completedTask endpoint.
        // main_date is a single string here rather than a two-date list, and there are no address,
        // unit, push or time-type filters.
        CompletedTaskReq completedTaskReq = new CompletedTaskReq();
        completedTaskReq.setMain_date(date);
        completedTaskReq.setPerson_id(id);
        completedTaskReq.setPage_number(page);
        completedTaskReq.setPage_size(size);
        CommonBodyReq<CompletedTaskReq> commonBodyReq = getCommonBody(completedTaskReq);
        commonBodyReq.setCmd("MyMaintain");
        Observable<CommonResp<List<WorkRecordInfo>>> observable = ApiManager.getApiUrl().completedTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_COMPLETED_TASK, listener, showDialog);
    }

    // 维保任务开始
    public void requestWorkingStart(String equId, String cycle, boolean isSpecial, Context context, RequestListener listener) {
        // biz_type is set to "insurance" only for special tasks. For ordinary tasks its setter is
        // never called, so the body differs only in that field.
        WorkingReq workingReq = new WorkingReq();
        workingReq.setMaintain_cycle(cycle);
        workingReq.setEquipment_id(equId);
        if (isSpecial) workingReq.setBiz_type("insurance");
        CommonBodyReq<WorkingReq> commonBodyReq = getCommonBody(workingReq);
        commonBodyReq.setCmd("New");
        // The "New" command on workingStart returns a WorkingInfo. requestWXStartTask gets the
        // same result type from its own endpoint.
        Observable<CommonResp<WorkingInfo>> observable = ApiManager.getApiUrl().workingStart(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_WORKING_START, listener, true);
    }

    // 提交任务
    public void requestSubmitTask(SubmitTaskReq submitTaskReq, Context context, RequestListener listener) {
        // The caller builds the whole SubmitTaskReq, and this method only wraps it with "Create".
        // The REQUEST_SUBMIT_START code is shared with requestWXSubmitTask.
        CommonBodyReq<SubmitTaskReq> commonBodyReq = getCommonBody(submitTaskReq);
        commonBodyReq.setCmd("Create");
        Observable<CommonResp<SubmitResultInfo>> observable = ApiManager.getApiUrl().submitTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_START, listener, true);
    }

    // 扫码二维码
    public void requestScanCode(String url, Context context, RequestListener listener) {
        // The scanned QR text travels unchanged in the url field. requestScanSpecialCode and
        // requestEquipmentInfo use the same "ScanQrcode" command on other endpoints.
        ScanCodeReq scanCodeReq = new ScanCodeReq();
        scanCodeReq.setUrl(url);
        CommonBodyReq<ScanCodeReq> commonBodyReq = getCommonBody(scanCodeReq);
        commonBodyReq.setCmd("ScanQrcode");
        Observable<CommonResp<ScanCodeInfo>> observable = ApiManager.getApiUrl().scanCode(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SCAN_CODE, listener, true);
    }

    // 刷新访问令牌
    public void requestRenewAccessToken(Context context, RequestListener listener) {
        // Renewal takes no body at all, and the reply is typed as LoginInfo, the same as login. It
        // runs without a dialog.
        Observable<CommonResp<LoginInfo>> observable = ApiManager.getApiUrl().renew();
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_RENEW_CODE, listener, false);
    }

    // 修改任务状态
    public void requestChangTaskStatus(String equiId, String cycle, String cmd, Context context, RequestListener listener) {
        // The command comes from the caller rather than being fixed, so one method sends every
        // task-status change. The body carries only the equipment id and the cycle.
        ChangTaskStatusReq req = new ChangTaskStatusReq();
        req.setEquipment_id(equiId);
        req.setMaintain_cycle(cycle);
        CommonBodyReq<ChangTaskStatusReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd(cmd);
        Observable<CommonResp> observable = ApiManager.getApiUrl().changeTaskStatus(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_CHANGE_TASK_STATUS_CODE, listener, false);
    }

    // 获取电梯保养清单
    public void requestTaskItem(String typeCode, String cycle, Context context, RequestListener listener) {
        // type_code and maintain_cycle select the checklist. The "MaintainItems" command returns a
        // flat list of TaskItem.
        TaskItemReq req = new TaskItemReq();
        req.setMaintain_cycle(cycle);
        req.setType_code(typeCode);
        CommonBodyReq<TaskItemReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("MaintainItems");
        Observable<CommonResp<List<TaskItem>>> observable = ApiManager.getApiUrl().taskItem(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_TASK_ITEM_CODE, listener, true);
    }

    // 获取分组的电梯保养清单
    public void requestMaintenanceItem(String typeCode, String cycle, Context context, RequestListener listener) {
        // Same body as requestTaskItem except for the "MaintainItemsGroup" command, which returns
        // a map of item lists. It still reports under REQUEST_TASK_ITEM_CODE, which
        // requestTaskItem and requestWXMaintenanceItem also use, so the payload shape under that
        // code depends on which method was called.
        TaskItemReq req = new TaskItemReq();
        req.setMaintain_cycle(cycle);
        req.setType_code(typeCode);
        CommonBodyReq<TaskItemReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("MaintainItemsGroup");
        Observable<CommonResp<Map<String, List<TaskItem>>>> observable = ApiManager.getApiUrl().maintenanceItem(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_TASK_ITEM_CODE, listener, true);
    }

    // 获取专项活动列表
    public void requestSpecialList(int page, int size, Context context, RequestListener listener, boolean showDialog) {
        // Plain paged search for SpecialItemInfo. The caller decides on the dialog, which allows
        // quiet refresh or load-more calls.
        SpecialListReq req = new SpecialListReq();
        req.setPage_number(page);
        req.setPage_size(size);
        CommonBodyReq<SpecialListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<SpecialItemInfo>>> observable = ApiManager.getApiUrl().specialList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SPECIAL_LIST_CODE, listener, showDialog);
    }

    // 扫码专项活动
    public void requestScanSpecialCode(String url, Context context, RequestListener listener) {
        // Same ScanCodeReq and "ScanQrcode" command as requestScanCode. Only the scanSpecialCode
        // endpoint and the request code differ, and the reply type is identical.
        ScanCodeReq req = new ScanCodeReq();
        req.setUrl(url);
        CommonBodyReq<ScanCodeReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("ScanQrcode");
        Observable<CommonResp<ScanCodeInfo>> observable = ApiManager.getApiUrl().scanSpecialCode(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SCAN_SPECIAL_CODE, listener, true);
    }

    // 检查专项活动设备
    public void requestCheckSpecialEquipment(String equipmentId, String taskId, Context context, RequestListener listener) {
        // taskId fills campaign_id and equipmentId fills equipment_id. The "CheckEquipment"
        // command returns a CheckEquipmentInfo.
        CheckSpecialEquipmentReq req = new CheckSpecialEquipmentReq();
        req.setCampaign_id(taskId);
        req.setEquipment_id(equipmentId);
        CommonBodyReq<CheckSpecialEquipmentReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("CheckEquipment");
        Observable<CommonResp<CheckEquipmentInfo>> observable = ApiManager.getApiUrl().checkSpecialEquipment(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_CHECK_SPECIAL_CODE, listener, true);
    }

    // 提交专项保养任务
    public void requestSubmitSpecialTask(SubmitSpecialTaskReq submitSpecialTaskReq, Context context, RequestListener listener) {
        // Like requestSubmitTask, the caller supplies the finished body. Here it is wrapped with
        // "CreateOperation" and returns a SubmitSpecialResultInfo.
        CommonBodyReq<SubmitSpecialTaskReq> commonBodyReq = getCommonBody(submitSpecialTaskReq);
        commonBodyReq.setCmd("CreateOperation");
        Observable<CommonResp<SubmitSpecialResultInfo>> observable = ApiManager.getApiUrl().submitSpecialTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_SPECIAL_CODE, listener, true);
    }

    // 获取专项活动配置
    public void requestSpecialConfig(String id, Context context, RequestListener listener) {
        // Fixed to page 1 with a page size of 20 and is_full true. No paging arguments are
        // exposed, so the caller gets only that first page.
        SpecialConfigReq req = new SpecialConfigReq();
        req.setId(id);
        req.setIs_full(true);
        req.setPage_number(1);
        req.setPage_size(20);
        CommonBodyReq<SpecialConfigReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<SpecialConfigInfo>>> observable = ApiManager.getApiUrl().SpecialConfig(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SPECIAL_CONFIG_CODE, listener, true);
    }

    // 提交保养项图片
    public void requestSubmitTaskItem(String id, String year, List<SubmitWorkingImage> list, Context context, RequestListener listener) {
        // The argument named year fills maintain_cycle and id fills equipment_id. The image list
        // is attached as maintain_status_files under the "CreateStatus" command.
        TaskImageItemReq item = new TaskImageItemReq();
        item.setEquipment_id(id);
        item.setMaintain_cycle(year);
        item.setMaintain_status_files(list);
        CommonBodyReq<TaskImageItemReq> commonBodyReq = getCommonBody(item);
        commonBodyReq.setCmd("CreateStatus");
        Observable<CommonResp> observable = ApiManager.getApiUrl().submitTaskItem(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_TASK_ITEM_CODE, listener, true);
    }

    // 获取应急救援列表
    public void requestEmergencyList(int page, int size, Context context, RequestListener listener, boolean showDialog) {
        // Paged search for rescue jobs. The caller controls page, size and the dialog.
        EmergencyListReq req = new EmergencyListReq();
        req.setPage_number(page);
        req.setPage_size(size);
        CommonBodyReq<EmergencyListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<EmergencyInfo>>> observable = ApiManager.getApiUrl().emergencyList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_EMERGENCY_LIST_CODE, listener, showDialog);
    }

    // 改变救援状态
    public void requestChangeEmergencyStatus(String cmd, String id, String result, Location location, Context context, RequestListener listener, boolean showDialog) {
        // cmd selects the status change. Longitude and latitude are set only when a Location is
        // passed, so with null their setters are never called. The rescue result string is always
        // set, even when null.
        ChangeEmergencyStatusReq req = new ChangeEmergencyStatusReq();
        req.setId(id);
        if (location != null) {
            req.setLon(location.getLongitude());
            req.setLat(location.getLatitude());
        }
        req.setRescue_result(result);
        CommonBodyReq<ChangeEmergencyStatusReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd(cmd);
        Observable<CommonResp<EmergencyInfo>> observable = ApiManager.getApiUrl().changeEmergencyStatus(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_EMERGENCY_STATUS_CODE, listener, showDialog);
    }

    // 注册设备deviceId
    public void requestRegistrationId(String registrationId, Context context, RequestListener listener, boolean showDialog) {
        // Registers the push registration id under "CreateDeviceId". The reply has no typed
        // payload.
        RegistrationIdReq req = new RegistrationIdReq();
        req.setRegistration_id(registrationId);
        CommonBodyReq<RegistrationIdReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("CreateDeviceId");
        Observable<CommonResp> observable = ApiManager.getApiUrl().registerDevice(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REGISTER_ID_CODE, listener, showDialog);
    }

    // 应急救援详情
    public void requestEmergencyDetail(String id, Context context, RequestListener listener, boolean showDialog) {
        // Looks up one rescue job by id with "Search", but the reply is a single EmergencyInfo,
        // not a list.
        EmergencyDetailReq req = new EmergencyDetailReq();
        req.setId(id);
        CommonBodyReq<EmergencyDetailReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<EmergencyInfo>> observable = ApiManager.getApiUrl().getEmergencyDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_EMERGENCY_DETAIL_CODE, listener, showDialog);
    }

    // 维修通知单列表
    public void requestRepairList(String repairerId, int page, int size, String repairNo, String cpUnitName, String cpUnitAddr, String cpUnitRegNum, String equCode, String equNo, String time, String assignerStart, String assignerEnd, String finishStart, String finishEnd, String reportStart, String reportEnd, String status, Context context, RequestListener listener, boolean showDialog) {
        // Copies the text filters unchanged. Note the field names: cpUnitAddr fills use_addr,
        // cpUnitRegNum fills use_reg_num, equCode fills equ_ret_code and equNo fills equ_reg_code.
        RepairListReq req = new RepairListReq();
        req.setPage_number(page);
        req.setPage_size(size);
        req.setRepair_no(repairNo);
        req.setUse_unit_name(cpUnitName);
        req.setUse_addr(cpUnitAddr);
        req.setUse_reg_num(cpUnitRegNum);
        req.setEqu_ret_code(equCode);
        req.setEqu_reg_code(equNo);
        // Each date range becomes a two-element [start, end] array only when both ends are
        // non-empty. Otherwise the range is dropped. The report fallback is the caller's single
        // time string, while the assigner and finish fallbacks are always "". For example,
        // reportStart "a" with reportEnd "" sends report_time = time.
        if (!TextUtils.isEmpty(reportStart) && !TextUtils.isEmpty(reportEnd)) {
            req.setReport_time(new String[]{reportStart, reportEnd});
        } else {
            req.setReport_time(time);
        }
        if (!TextUtils.isEmpty(assignerStart) && !TextUtils.isEmpty(assignerEnd)) {
            req.setAssigner_time(new String[]{assignerStart, assignerEnd});
        } else {
            req.setAssigner_time("");
        }
        if (!TextUtils.isEmpty(finishStart) && !TextUtils.isEmpty(finishEnd)) {
            req.setFinish_time(new String[]{finishStart, finishEnd});
        } else {
            req.setFinish_time("");
        }
        // The status string is sent as given, including null or empty.
        req.setRepair_status(status);
        CommonBodyReq<RepairListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<RepairInfo>>> observable = ApiManager.getApiUrl().getRepairList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPAIR_LIST_CODE, listener, showDialog);
    }

    // 维修通知单历史维修列表
    public void requestRepairHistoryList(String id, int page, int size, String repairNo, String useUnitName, String useAddr, String useReg, String equCode, String equNo, String assignerStart, String assignerEnd, String finishStart, String finishEnd, String reportStart, String reportEnd, String status, Context context, RequestListener listener, boolean showDialog) {
        // Mirrors requestRepairList but also sets repairer_id. With no single time parameter,
        // report_time falls back to "" like the other two ranges when either end is empty.
        RepairHistoryListReq req = new RepairHistoryListReq();
        req.setRepairer_id(id);
        req.setPage_number(page);
        req.setPage_size(size);
        req.setRepair_no(repairNo);
        req.setUse_unit_name(useUnitName);
        req.setUse_addr(useAddr);
        req.setUse_reg_num(useReg);
        req.setEqu_ret_code(equCode);
        req.setEqu_reg_code(equNo);
        // Same both-ends rule as in requestRepairList: a half-filled range is replaced by "",
        // never sent as a one-sided array.
        if (!TextUtils.isEmpty(reportStart) && !TextUtils.isEmpty(reportEnd)) {
            req.setReport_time(new String[]{reportStart, reportEnd});
        } else {
            req.setReport_time("");
        }
        if (!TextUtils.isEmpty(assignerStart) && !TextUtils.isEmpty(assignerEnd)) {
            req.setAssigner_time(new String[]{assignerStart, assignerEnd});
        } else {
            req.setAssigner_time("");
        }
        if (!TextUtils.isEmpty(finishStart) && !TextUtils.isEmpty(finishEnd)) {
            req.setFinish_time(new String[]{finishStart, finishEnd});
        } else {
            req.setFinish_time("");
        }
        req.setRepair_status(status);
        CommonBodyReq<RepairHistoryListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<RepairInfo>>> observable = ApiManager.getApiUrl().getRepairHistoryList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPAIR_HISTORY_LIST_CODE, listener, showDialog);
    }

    // 维修完成
    public void requestRepairComplete(String id, String reason, Context context, RequestListener listener, boolean showDialog) {
        // Marks a repair order done by id, with the reason and solution text, under
        // "RepairComplete".
        RepairCompleteReq req = new RepairCompleteReq();
        req.setId(id);
        req.setReason_solution(reason);
        CommonBodyReq<RepairCompleteReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("RepairComplete");
        Observable<CommonResp> observable = ApiManager.getApiUrl().repairComplete(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPAIR_COMPLETE_CODE, listener, showDialog);
    }

    // 提交故障申报
    public void requestSubmitRepair(String equId, String repairType, String reporterId, String position, String signature, String level, String breakdownStatus, String breakdownCode, String breakdownType, List<PartsInfo> parts, String description, List<SubmitWorkingImage> images, Context context, RequestListener listener, boolean showDialog) {
        // A new breakdown report with no breakdown_id. level and breakdownStatus pass through
        // RepairUtil before being set, so callers give the raw selection and the body carries
        // whatever RepairUtil maps it to.
        SubmitRepairReq submitRepairReq = new SubmitRepairReq();
        submitRepairReq.setEquipment_id(equId);
        submitRepairReq.setRepair_type(repairType);
        submitRepairReq.setReporter_id(reporterId);
        submitRepairReq.setBreakdown_position(position);
        submitRepairReq.setProgram_name(signature);
        submitRepairReq.setDanger_level(RepairUtil.getDangerLevel(level));
        submitRepairReq.setBreakdown_status(RepairUtil.getBreakDownStatus(breakdownStatus));
        submitRepairReq.setBreakdown_code(breakdownCode);
        submitRepairReq.setBreakdown_type(breakdownType);
        submitRepairReq.setParts(parts);
        submitRepairReq.setBreakdown_description(description);
        submitRepairReq.setRepair_files(images);
        // The command is "Create". The overload further down, which also carries a breakdown_id,
        // uses "CreateZhtsy" on the same submitRepair endpoint and request code.
        CommonBodyReq<SubmitRepairReq> commonBodyReq = getCommonBody(submitRepairReq);
        commonBodyReq.setCmd("Create");
        // The whole wrapped body, including parts and image entries, is serialized with GsonUtil
        // and written to LogUtil at error level before the request starts.
        LogUtil.e("Data",
                GsonUtil.buildGson().toJson(commonBodyReq));
        Observable<CommonResp> observable = ApiManager.getApiUrl().submitRepair(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_REPAIR_CODE, listener, showDialog);
    }

    // 提交故障申报现场维修
    public void requestSubmitRepairOnSite(String repairId, String repairDepartureTime, String powOffTime,
                                          String powerOnTime, String repairCompletionTime,
                                          String repairDescription, String repairResult, String repairReason, boolean isRepair,
                                          String repairName, List<SubmitWorkingImage> images, Context context, RequestListener listener, boolean showDialog) {
        // Field names differ from the argument names: repairDepartureTime fills arrive_time,
        // powOffTime fills switch_off_at, powerOnTime fills switch_on_at, repairCompletionTime
        // fills finish_time, repairReason fills reason_solution and isRepair fills is_complete.
        SubmitRepairOnSiteReq submitRepairOnSiteReq = new SubmitRepairOnSiteReq();
        submitRepairOnSiteReq.setRepair_id(repairId);
        submitRepairOnSiteReq.setArrive_time(repairDepartureTime);
        submitRepairOnSiteReq.setSwitch_off_at(powOffTime);
        submitRepairOnSiteReq.setSwitch_on_at(powerOnTime);
        submitRepairOnSiteReq.setFinish_time(repairCompletionTime);
        submitRepairOnSiteReq.setRepair_description(repairDescription);
        submitRepairOnSiteReq.setRepair_result(repairResult);
        submitRepairOnSiteReq.setReason_solution(repairReason);
        submitRepairOnSiteReq.setIs_complete(isRepair);
        submitRepairOnSiteReq.setRecord_files(images);
        // Wrapped with "Create" and logged as JSON like the breakdown report, but sent to
        // submitOnSiteRepair under its own request code.
        CommonBodyReq<SubmitRepairOnSiteReq> commonBodyReq = getCommonBody(submitRepairOnSiteReq);
        commonBodyReq.setCmd("Create");
        LogUtil.e("Data",
                GsonUtil.buildGson().toJson(commonBodyReq));
        Observable<CommonResp> observable = ApiManager.getApiUrl().submitOnSiteRepair(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_ONSITE_REPAIR_CODE, listener, showDialog);
    }

    // 维修单详情
    public void requestRepairDetail(String id, String code, Context context, RequestListener listener, boolean showDialog) {
        // Sends both the repair id and code, the latter as breakdown_id, with is_full true. The
        // reply is typed as a list of RepairInfo even for a detail lookup.
        RepairDetailReq req = new RepairDetailReq();
        req.setId(id);
        req.setBreakdown_id(code);
        req.setIs_full(true);
        CommonBodyReq<RepairDetailReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<RepairInfo>>> observable = ApiManager.getApiUrl().getRepairDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPAIR_DETAIL_CODE, listener, showDialog);
    }

    // 获取在职维保人员列表
    public void requestSignList(String name, int page, Context context, RequestListener listener, boolean showDialog) {
        // Filters by name with fixed person-category and employment-status literals. The page size
        // is hard-wired to 6, so callers step page while size stays constant.
        SignListReq req = new SignListReq();
        req.setName(name);
        req.setPerson_category("维保");
        req.setPerson_unit_status("在职");
        req.setPage_number(page);
        req.setPage_size(6);
        CommonBodyReq<SignListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<SignPerson>>> observable = ApiManager.getApiUrl().getSignList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SIGN_PERSON_CODE, listener, showDialog);
    }

    // 根据电梯注册代码获取电梯登记信息
    public void requestEquipmentInfo(String code, Context context, RequestListener listener, boolean showDialog) {
        // The registration code travels in the id field under "ScanQrcode". The result is a
        // ScanCodeInfo, the same shape that QR scanning returns, but from the getEquipmentInfo
        // endpoint.
        EquipmentInfoReq req = new EquipmentInfoReq();
        req.setId(code);
        CommonBodyReq<EquipmentInfoReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("ScanQrcode");
        Observable<CommonResp<ScanCodeInfo>> observable = ApiManager.getApiUrl().getEquipmentInfo(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_EQUIPMENT_INFO_CODE, listener, showDialog);
    }

    // 消息列表
    public void requestMessage(int page, int size, Context context, RequestListener listener, boolean showDialog) {
        // The title filter is set explicitly to "", so the list is not narrowed by title. The
        // "Receive" command is also what requestMessageDetail uses.
        MessageReq req = new MessageReq();
        req.set_title("");
        req.setPage_number(page);
        req.setPage_size(size);
        CommonBodyReq<MessageReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Receive");
        Observable<CommonResp<List<MessageInfo>>> observable = ApiManager.getApiUrl().getMessage(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_MESSAGE_CODE, listener, showDialog);
    }

    // search电梯
    public void requestSearchLifts(String cpUnitName, String cpUnitAddr, String equCode, String equNo, String equRegCode, String equEmergencyCode, int page, int size, Context context, RequestListener listener, boolean showDialog) {
        // Note the field names: cpUnitName fills use_unit_name, cpUnitAddr fills use_addr, equCode
        // fills equ_ret_code, equNo fills use_reg_num, equRegCode fills equ_reg_code and
        // equEmergencyCode fills emergency_num.
        SearchLiftsReq req = new SearchLiftsReq();
        req.setUse_unit_name(cpUnitName);
        req.setUse_addr(cpUnitAddr);
        req.setEqu_ret_code(equCode);
        req.setUse_reg_num(equNo);
        req.setEqu_reg_code(equRegCode);
        req.setEmergency_num(equEmergencyCode);
        req.setPage_number(page);
        req.setPage_size(size);
        CommonBodyReq<SearchLiftsReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<LiftsEquipment>>> observable = ApiManager.getApiUrl().searchLifts(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SEARCH_LIFTS_CODE, listener, showDialog);
    }

    // 维修记录列表
    public void requestRepairRecordList(String id, int page, int size, Context context, RequestListener listener, boolean showDialog) {
        // Paged records for one repair order. is_full is true, so each entry is asked for in full
        // form.
        RepairRecordListReq req = new RepairRecordListReq();
        req.setRepair_id(id);
        req.setPage_number(page);
        req.setPage_size(size);
        req.setIs_full(true);
        CommonBodyReq<RepairRecordListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<RepairRecordsInfo>>> observable = ApiManager.getApiUrl().repairRecordList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPAIR_RECORD_CODE, listener, showDialog);
    }

    // 故障列表
    public void requestFaultList(int page, int size, String useUnitName, String addr, String level,
                                 String width, String code, String reason, String faultStart, String faultEnd,
                                 String receiveStart, String receiveEnd, String repairId, String status,
                                 Context context, RequestListener listener, boolean showDialog) {
        // The filters are mapped as they stand: level fills equ_ret_code, width fills use_reg_num,
        // code fills equ_reg_code and reason fills emergency_num. Callers must pass values in that
        // argument order to hit the intended server fields.
        FaultListReq req = new FaultListReq();
        req.setPage_number(page);
        req.setPage_size(size);
        req.setUse_unit_name(useUnitName);
        req.setUse_addr(addr);
        req.setEqu_ret_code(level);
        req.setUse_reg_num(width);
        req.setEqu_reg_code(code);
        req.setEmergency_num(reason);
        // The report range comes from faultStart/faultEnd and the examiner range from
        // receiveStart/receiveEnd. Each becomes a [start, end] array only when both ends are
        // non-empty, and "" otherwise.
        if (!TextUtils.isEmpty(faultStart) && !TextUtils.isEmpty(faultEnd)) {
            req.setReport_time(new String[]{faultStart, faultEnd});
        } else {
            req.setReport_time("");
        }
        if (!TextUtils.isEmpty(receiveStart) && !TextUtils.isEmpty(receiveEnd)) {
            req.setExaminer_time(new String[]{receiveStart, receiveEnd});
        } else {
            req.setExaminer_time("");
        }
        req.setRepairer_id(repairId);
        req.setStatus(status);
        CommonBodyReq<FaultListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<FaultInfo>>> observable = ApiManager.getApiUrl().faultList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_FAULT_CODE, listener, showDialog);
    }

    // 获取故障详情
    public void requestFaultDetail(String id, Context context, RequestListener listener, boolean showDialog) {
        // Fetches one record by id with is_full true. The reply is typed as a list of FaultInfo,
        // like the list search.
        FaultDetailReq req = new FaultDetailReq();
        req.setId(id);
        req.setIs_full(true);
        CommonBodyReq<FaultDetailReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<FaultInfo>>> observable = ApiManager.getApiUrl().faultDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_FAULT_DETAIL_CODE, listener, showDialog);
    }

    // 标记故障是否需要维修
    public void requestResolvedFault(String id, int flag, Context context, RequestListener listener, boolean showDialog) {
        ResolvedFaultReq req = new ResolvedFaultReq();
        req.setId(id);

        // The int flag is sent as its decimal string, so 1 becomes "1" and 0 becomes "0". The
        // "IsRepair" command reads it.
        req.setFlag(String.valueOf(flag));
        CommonBodyReq<ResolvedFaultReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("IsRepair");
        Observable<CommonResp> observable = ApiManager.getApiUrl().resolvedFault(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_RESOLVED_FAULT_CODE, listener, showDialog);
    }

    // 提交故障申报
    public void requestSubmitRepair(String breakdown_id, String equId, String repairType, String reporterId, String position, String signature, String level, String breakdownStatus, String breakdownCode, String breakdownType, List<PartsInfo> parts, String description, List<SubmitWorkingImage> images, Context context, RequestListener listener, boolean showDialog) {
        // Identical to the first requestSubmitRepair except that breakdown_id is set first and the
        // command is "CreateZhtsy". The endpoint, request code and pre-send JSON logging are the
        // same.
        SubmitRepairReq submitRepairReq = new SubmitRepairReq();
        submitRepairReq.setBreakdown_id(breakdown_id);
        submitRepairReq.setEquipment_id(equId);
        submitRepairReq.setRepair_type(repairType);
        submitRepairReq.setReporter_id(reporterId);
        submitRepairReq.setBreakdown_position(position);
        submitRepairReq.setProgram_name(signature);
        submitRepairReq.setDanger_level(RepairUtil.getDangerLevel(level));
        submitRepairReq.setBreakdown_status(RepairUtil.getBreakDownStatus(breakdownStatus));
        submitRepairReq.setBreakdown_code(breakdownCode);
        submitRepairReq.setBreakdown_type(breakdownType);
        submitRepairReq.setParts(parts);
        submitRepairReq.setBreakdown_description(description);
        submitRepairReq.setRepair_files(images);
        CommonBodyReq<SubmitRepairReq> commonBodyReq = getCommonBody(submitRepairReq);
        commonBodyReq.setCmd("CreateZhtsy");
        LogUtil.e("Data",
                GsonUtil.buildGson().toJson(commonBodyReq));
        Observable<CommonResp> observable = ApiManager.getApiUrl().submitRepair(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_REPAIR_CODE, listener, showDialog);
    }

    // 人脸识别验证
    public void requestFaceAuthorized(String name, String file, Context context, RequestListener listener, boolean showDialog) {
        // The argument named name fills cer_no and file fills portrait. The wrapped body, portrait
        // data included, is logged as JSON before the "ZbDetect" request starts.
        FaceAuthorizedReq req = new FaceAuthorizedReq();
        req.setPortrait(file);
        req.setCer_no(name);
        CommonBodyReq<FaceAuthorizedReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("ZbDetect");
        LogUtil.e("Data", GsonUtil.buildGson().toJson(commonBodyReq));
        Observable<CommonResp> observable = ApiManager.getApiUrl().faceAuthorized(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_FACE_AUTHORIZED_CODE, listener, showDialog);
    }

    // 获取维修人员
    public void requestRepairPersonList(Context context, RequestListener listener, boolean showDialog) {
        // Sends an empty Data with "Search". The reply uses the same SignPerson type as
        // requestSignList, but from the getRepairPerson endpoint.
        Data data = new Data();
        CommonBodyReq<Data> commonBodyReq = getCommonBody(data);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<SignPerson>>> observable = ApiManager.getApiUrl().getRepairPerson(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REPAIR_PERSON_CODE, listener, showDialog);
    }

    // 修改头像
    public void requestUploadHeader(String id, String name, String file, Context context, RequestListener listener, boolean showDialog) {
        // Posts to the updateUserInfo endpoint used by requestUpdateUserInfo. The "UploadAvatar"
        // command, set below, separates an avatar upload from a profile modify.
        UploadHeaderReq req = new UploadHeaderReq();
        req.setAvatar(file);
        req.setName(name);
        req.setPerson_id(id);
        CommonBodyReq<UploadHeaderReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("UploadAvatar");
        Observable<CommonResp> observable = ApiManager.getApiUrl().updateUserInfo(commonBodyReq);
        // Marker log line only; it writes no request data.
        LogUtil.e("Data", "================startRequest=====================");
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_UPLOAD_HEADER_CODE, listener, showDialog);
    }

    // 修改密码
    public void requestChangePwd(String id, String oldPwd, String pwd, Context context, RequestListener listener, boolean showDialog) {
        // Sends the person id with the old and new password under "ChangePassword". No comparison
        // or validation happens on this side.
        ChangePwdReq req = new ChangePwdReq();
        req.setId(id);
        req.setOld_password(oldPwd);
        req.setPassword(pwd);
        CommonBodyReq<ChangePwdReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("ChangePassword");
        Observable<CommonResp> observable = ApiManager.getApiUrl().changePwd(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_CHANGE_PASSWORD_CODE, listener, showDialog);
    }

    // 意见反馈
    public void requestFeedback(String content, String moble, List<FeedbackFile> feedbackFiles, Context context, RequestListener listener, boolean showDialog) {
        // The argument moble fills telephone. The file list rides along as feedback_files under
        // "Create".
        FeedbackReq req = new FeedbackReq();
        req.setContent(content);
        req.setFeedback_files(feedbackFiles);
        req.setTelephone(moble);
        CommonBodyReq<FeedbackReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Create");
        Observable<CommonResp> observable = ApiManager.getApiUrl().feedback(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_FEEDBACK_CODE, listener, showDialog);
    }

    // 获取广告列表
    public void requestBanner(String position, int requestCode, Context context, RequestListener listener, boolean showDialog) {
        // platform is always "app" and is_full is true. This is the only method where the caller
        // chooses the request code, so banners for different positions can come back under
        // separate codes.
        BannerReq req = new BannerReq();
        req.setPlatform("app");
        req.setPosition(position);
        req.setIs_full(true);
        CommonBodyReq<BannerReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<BannerList>>> observable = ApiManager.getApiUrl().getAdList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, requestCode, listener, showDialog);
    }

    // 消息未读数
    public void requestMessageCount(Context context, RequestListener listener, boolean showDialog) {
        // Empty params with "SearchUnreadCount". The reply payload is a single Integer.
        CommonBodyReq<Data> commonBodyReq = getCommonBody(new Data());
        commonBodyReq.setCmd("SearchUnreadCount");
        Observable<CommonResp<Integer>> observable = ApiManager.getApiUrl().getMessageCount(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_MESSAGE_COUNT_CODE, listener, showDialog);
    }

    // 工作指引列表
    public void requestMaintainList(String title, int page, int size, Context context, RequestListener listener,
                                    boolean showDialog) {
        // The title argument filters by category_name, with caller-controlled paging.
        MaintainListReq req = new MaintainListReq();
        req.setCategory_name(title);
        req.setPage_number(page);
        req.setPage_size(size);
        CommonBodyReq<MaintainListReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<MaintainInfo>>> observable = ApiManager.getApiUrl().getMaintainList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_MAINTAIN_LIST_CODE,
                listener, showDialog);
    }

    // 工作指引内容
    public void requestMaintainContent(String articleId, Context context, RequestListener listener,
                                       boolean showDialog) {
        // Looks up one guide by article_id with "Search". The reply is still typed as a list of
        // MaintainDetailInfo.
        MaintainContentReq req = new MaintainContentReq();
        req.setArticle_id(articleId);
        CommonBodyReq<MaintainContentReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<MaintainDetailInfo>>> observable = ApiManager.getApiUrl().getMaintainContent(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_MAINTAIN_CONTENT_CODE,
                listener, showDialog);
    }

    // 获取消息详情
    public void requestMessageDetail(String id, Context context, RequestListener listener, boolean showDialog) {
        // Uses the "Receive" command like the message list, with id and is_full true to get one
        // full message.
        MessageDetailReq req = new MessageDetailReq();
        req.setId(id);
        req.setIs_full(true);
        CommonBodyReq<MessageDetailReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Receive");
        Observable<CommonResp<List<MessageDetailInfo>>> observable = ApiManager.getApiUrl().getMessageDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_MESSAGE_DETAIL_CODE, listener, showDialog);
    }

    // 更新消息状态
    public void requestChangeMessageStatus(String id, Context context, RequestListener listener,
                                           boolean showDialog) {
        // Sends only the message id with "ModifyHaveRead". The reply has no typed payload.
        ChangeMessageStatusReq req = new ChangeMessageStatusReq();
        req.setId(id);
        CommonBodyReq<ChangeMessageStatusReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("ModifyHaveRead");
        Observable<CommonResp> observable = ApiManager.getApiUrl().changeMessageStatus(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_CHANGE_MESSAGE_STATUS_CODE,
                listener, showDialog);
    }

    // 获取待办任务
    public void requestWXIncompleteTask(TaskDate taskDate, Context context, RequestListener listener,
                                        boolean showDialog) {
        // Only taskDate's current day is sent. The reply reuses REQUEST_INCOMPLETE_TASK, the code
        // of the TaskDate requestIncompleteTask overload, although it carries a list of
        // IncompleteTaskInfo instead of nested maps.
        WXIncompleteTaskReq req = new WXIncompleteTaskReq();
        req.setDay(taskDate.getCurrentDay());
        CommonBodyReq<WXIncompleteTaskReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("QueryTask");
        Observable<CommonResp<List<IncompleteTaskInfo>>> observable = ApiManager.getApiUrl().wxIncompleteTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable,
                RequestCode.REQUEST_INCOMPLETE_TASK, listener, showDialog);
    }

    // 获取待办任务进度
    public void requestWXTaskCreateStatus(String rwdId, String id, String maintainCycle, Context context, RequestListener listener, boolean showDialog) {
        // rwdId, the equipment id and the cycle select the task. The "CreateStatus" command
        // matches requestSubmitTaskItem, but this endpoint returns a list of WXTaskImageInfo.
        StartTaskReq req = new StartTaskReq();
        req.setRwd_id(rwdId);
        req.setEquipment_id(id);
        req.setMaintain_cycle(maintainCycle);
        CommonBodyReq<StartTaskReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("CreateStatus");
        Observable<CommonResp<List<WXTaskImageInfo>>> observable = ApiManager.getApiUrl().wxCreateStatus(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable,
                RequestCode.REQUEST_START_TASK_IMAGE_CODE, listener, showDialog);
    }

    // 待办任务详情
    public void requestWXTaskDetail(String id, Context context, RequestListener listener,
                                    boolean showDialog) {
        // Searches one pending task by id. The reply is typed as a list of WXTaskDetailInfo.
        TaskDetailReq req = new TaskDetailReq();
        req.setId(id);
        CommonBodyReq<TaskDetailReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<WXTaskDetailInfo>>> observable = ApiManager.getApiUrl().wxTaskDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable,
                RequestCode.REQUEST_TASK_DETAIL_CODE, listener, showDialog);
    }

    // 待办任务开始
    public void requestWXStartTask(String rwd_id, String id, String seq, String cardNo,
                                   Context context, RequestListener listener, boolean showDialog) {
        // Arguments map by position, not by name: rwd_id fills equipment_id, id fills
        // maintain_cycle, seq fills equ_reg_code and cardNo fills card_no_list.
        TaskStartReq req = new TaskStartReq();
        req.setEquipment_id(rwd_id);
        req.setMaintain_cycle(id);
        req.setEqu_reg_code(seq);
        req.setCard_no_list(cardNo);
        CommonBodyReq<TaskStartReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("New");
        Observable<CommonResp<WorkingInfo>> observable = ApiManager.getApiUrl().wxStartTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable,
                RequestCode.REQUEST_START_TASK_CODE, listener, showDialog);
    }

    // 获取待办任务的电梯保养清单
    public void requestWXMaintenanceItem(String typeCode, String cycle, Context context, RequestListener listener) {
        // Same body and "MaintainItems" command as requestTaskItem, sent to the wxMaintenanceItem
        // endpoint. It shares REQUEST_TASK_ITEM_CODE and always shows the dialog.
        TaskItemReq req = new TaskItemReq();
        req.setMaintain_cycle(cycle);
        req.setType_code(typeCode);
        CommonBodyReq<TaskItemReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("MaintainItems");
        Observable<CommonResp<List<TaskItem>>> observable = ApiManager.getApiUrl().wxMaintenanceItem(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_TASK_ITEM_CODE, listener, true);
    }

    // 提交待办任务
    public void requestWXSubmitTask(WXSubmitTaskReq submitTaskReq, Context context, RequestListener listener) {
        // The caller supplies the whole body, wrapped with "EndMaintainance". The reply uses
        // SubmitResultInfo and REQUEST_SUBMIT_START, the same as requestSubmitTask.
        CommonBodyReq<WXSubmitTaskReq> commonBodyReq = getCommonBody(submitTaskReq);
        commonBodyReq.setCmd("EndMaintainance");
        Observable<CommonResp<SubmitResultInfo>> observable = ApiManager.getApiUrl().endWXTask(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SUBMIT_START, listener, true);
    }

    // 生成安全员签名
    public void requestCreateSignature(String id, String file, SafetyPersonInfo safetyPersonInfo,
                                       Context context, RequestListener listener) {
        // The single record id is wrapped in a one-element list because maintain_id takes a list.
        // safetyPersonInfo is dereferenced for name and tel, so a null there throws
        // NullPointerException before any request is built.
        CreateSignature createSignature = new CreateSignature();
        List<String> maintainer = new ArrayList<>();
        maintainer.add(id);
        createSignature.setMaintain_id(maintainer);
        createSignature.setSafety_person(safetyPersonInfo.getName());
        createSignature.setSign_img_data(file);
        createSignature.setTel(safetyPersonInfo.getTel());
        CommonBodyReq<CreateSignature> commonBodyReq = getCommonBody(createSignature);
        commonBodyReq.setCmd("CreateSignature");
        Observable<CommonResp> observable = ApiManager.getApiUrl().createSignature(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_SAFETY_SIGN_CODE, listener, true);
    }

    /**
     * Wraps the given params in a new CommonBodyReq and returns it as a raw type. That lets each
     * caller assign it to CommonBodyReq of its own request class through an unchecked conversion,
     * provided the class is a Data. No command is set here, so each caller calls setCmd on the
     * result before asking ApiManager for the observable.
     */
    private CommonBodyReq getCommonBody(Data req) {
        CommonBodyReq<Data> commonBodyReq = new CommonBodyReq<>();
        commonBodyReq.setParams(req);
        return commonBodyReq;
    }

    // 维保巡查任务复核列表
    public void requestMaintainReviewList(List<Integer> auditStatus, int page, int size, Context context, RequestListener listener,
                                          boolean showDialog) {
        // The audit-status list and paging go in as given. The person and unit fields below come
        // from the stored profile, not from arguments.
        MaintenanceReviewReq req = new MaintenanceReviewReq();
        req.setAuditStatus(auditStatus);
        req.setPageNumber(page);
        req.setPageSize(size);
        // Reads the cached profile and walks it null-safely. Any missing level leaves the defaults
        // below as "".
        UserInfo userInfo = PreferencesManager.getUserInfo();
        String personId = "";
        String unitName = "";
        String unitUSCID = "";
        if (userInfo != null && userInfo.getUser_person() != null) {
            personId = userInfo.getUser_person().getPersonId();
            // Null values found in the profile are turned into "" as well. The server therefore
            // always gets strings for person_id, main_unit_name and main_unit_uscid, and never
            // null.
            if (personId == null) personId = "";
            if (userInfo.getUser_person().getPerson() != null
                    && userInfo.getUser_person().getPerson().getPerson_unit() != null
                    && userInfo.getUser_person().getPerson().getPerson_unit().getEnterprise() != null) {
                unitName = userInfo.getUser_person().getPerson().getPerson_unit().getEnterprise().getName();
                unitUSCID = userInfo.getUser_person().getPerson().getPerson_unit().getEnterprise().getUscid();
                if (unitName == null) unitName = "";
                if (unitUSCID == null) unitUSCID = "";
            }
        }
        // Unit name and USCID are filled only when person, unit and enterprise all exist.
        // Otherwise both stay "" even if personId was found.
        req.setMain_unit_name(unitName);
        req.setMain_unit_uscid(unitUSCID);
        req.setPerson_id(personId);
        CommonBodyReq<MaintenanceReviewReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Search");
        Observable<CommonResp<List<MaintenanceReviewInfo>>> observable = ApiManager.getApiUrl().getMaintainReviewList(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REVIEW_PENDING_LIST_CODE, listener, showDialog);
    }

    // 获取维保复核任务详情
    public void requestMaintainReviewDetail(String id, Context context, RequestListener listener,
                                            boolean showDialog) {
        MaintainReviewDetailReq req = new MaintainReviewDetailReq();
        // A null id is sent as "". The "RectifyTask" command returns a list of
        // MaintenanceReviewDetailInfo for that record.
        req.setMaintain_id(id == null ? "" : id);
        CommonBodyReq<MaintainReviewDetailReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("RectifyTask");
        Observable<CommonResp<List<MaintenanceReviewDetailInfo>>> observable = ApiManager.getApiUrl().getMaintainReviewDetail(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_REVIEW_DETAIL_CODE, listener, showDialog);
    }

    // 上传整改图
    public void uploadRectify(String id, List<RectifyFileReq> files, Context context, RequestListener listener,
                              boolean showDialog) {
        UploadRectifyReq req = new UploadRectifyReq();
        // A null problem id becomes "". The file list is attached as given under "UploadRectify".
        req.setProblem_id(id == null ? "" : id);
        req.setFiles(files);
        CommonBodyReq<UploadRectifyReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("UploadRectify");
        Observable<CommonResp> observable = ApiManager.getApiUrl().uploadRectify(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_UPLOAD_RECTIFY_CODE, listener, showDialog);
    }

    // 获取整改图片
    public void requestRectifyImages(String id, Context context, RequestListener listener,
                                     boolean showDialog) {
        RectifyReq req = new RectifyReq();
        // A null record id becomes "". The "Rectify" command returns a list of RectifyInfo for
        // that record.
        req.setMaintain_id(id == null ? "" : id);
        CommonBodyReq<RectifyReq> commonBodyReq = getCommonBody(req);
        commonBodyReq.setCmd("Rectify");
        Observable<CommonResp<List<RectifyInfo>>> observable = ApiManager.getApiUrl().rectify(commonBodyReq);
        HttpRequestUtil.get().startRequest(context, observable, RequestCode.REQUEST_RECTIFY_CODE, listener, showDialog);
    }
}
