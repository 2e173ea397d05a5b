/*
 * Declares the Retrofit endpoints the app calls: one abstract method per server operation, each
 * returning an RxJava Observable that sends its request when subscribed, for example by
 * HttpRequestUtil.startRequest. Every method is a POST. Every method except pdfContent expects a
 * CommonResp envelope whose type argument is the data type to parse. Most take a CommonBodyReq
 * body, login takes a LoginReq and renew takes none. pdfContent instead posts a WorkDetailInfo to
 * a full URL given at call time and yields the raw ResponseBody, which matches
 * HttpRequestUtil.downloadContent. Many methods share one path constant, so the path alone does
 * not tell operations apart; what differs is the body the caller builds and the type the response
 * is parsed into.
 */
package com.telretec.javaelevatormaintenance.net;

import com.base.net.CommonResp;
import com.telretec.javaelevatormaintenance.data.BannerList;
import com.telretec.javaelevatormaintenance.data.CheckEquipmentInfo;
import com.telretec.javaelevatormaintenance.data.EmergencyInfo;
import com.telretec.javaelevatormaintenance.data.FaultInfo;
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
import com.telretec.javaelevatormaintenance.data.TaskHistoryInfo;
import com.telretec.javaelevatormaintenance.data.TaskItem;
import com.telretec.javaelevatormaintenance.data.UserInfo;
import com.telretec.javaelevatormaintenance.data.WXTaskDetailInfo;
import com.telretec.javaelevatormaintenance.data.WXTaskImageInfo;
import com.telretec.javaelevatormaintenance.data.WorkDetailInfo;
import com.telretec.javaelevatormaintenance.data.WorkRecordInfo;
import com.telretec.javaelevatormaintenance.data.WorkingInfo;
import com.telretec.javaelevatormaintenance.req.CommonBodyReq;
import com.telretec.javaelevatormaintenance.req.LoginReq;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The path constants have no leading slash, so Retrofit resolves them against the base URL the
 * client is built with. API_USER_INFO and API_WORK_RECORD hold the same string, so methods
 * annotated with either one reach the same endpoint. API_AD sits under the open-api prefix, and
 * the two auth paths sit directly under api/auth. All other paths sit under new-api/v1_1, and
 * API_INCOMPLETE_TASK adds a further wuxi segment.
 */
public interface ApiService {

    //   登录
    String API_LOGIN = "api/auth/login";
    //更新令牌
    String API_AUTH_RENEW = "api/auth/renew";
    // 广告位
    String API_AD = "open-api/v1_1/api/advertisement";
    // 用户信息修改
    String API_USER_INFO = "new-api/v1_1/enterprise/person";
    //工作记录
    String API_WORK_RECORD = "new-api/v1_1/enterprise/person";
    // 任务
    String API_TASK = "new-api/v1_1/enterprise/task";
    // 电梯维保任务
    String API_TASK_LIFT = "new-api/v1_1/enterprise/maintain/lift";
    // 电梯类别
    String API_LIFT_CATEGORY = "new-api/v1_1/enterprise/assist";
    // 电梯维保标准物资
    String API_MAINTAIN = "new-api/v1_1/enterprise/article";
    // 维保审核
    String API_MAINTAIN_AUDIT = "new-api/v1_1/enterprise/maintain/audit";
    // 故障管理
    String API_BREAK_DOWN = "new-api/v1_1/enterprise/breakdown";
    //扫描电梯二维码得到电梯信息
    String API_SCAN = "new-api/v1_1/enterprise/equipment";
    //维修案件清单（包含维修历史查询）
    String API_REPAIR = "new-api/v1_1/enterprise/repair";
    //现场维修记录
    String API_REPAIR_ONSITE = "new-api/v1_1/enterprise/repair/record";
    //应急救援
    String API_EMERGENCY = "new-api/v1_1/enterprise/rescue";
    //消息推送
    String API_MSG = "new-api/v1_1/enterprise/pusher";
    //反馈与建议
    String API_FEEDBACK = "new-api/v1_1/enterprise/feedback";
    //用户设备
    String API_USER_DEVICE = "new-api/v1_1/enterprise/user_device";
    // 用户信息与密码
    String API_GET_USER = "new-api/v1_1/enterprise/user";
    // 专项维保设置
    String API_SPECIAL = "new-api/v1_1/enterprise/special";
    // 人脸认证
    String API_FACE_AUTHORIZED = "new-api/v1_1/enterprise/face";
    // 无锡市-维保
    String API_INCOMPLETE_TASK = "new-api/v1_1/wuxi/enterprise/maintain";

    //  ============= 登录模块 =============
    @POST(API_LOGIN)
    Observable<CommonResp<LoginInfo>> login(@Body LoginReq data);

    /**
     * Unlike login, renew declares no body parameter, yet its result is parsed into the same
     * LoginInfo type. A caller can therefore store the outcome of a fresh login and of a renewal
     * with the same handling.
     */
    @POST(API_AUTH_RENEW)
    Observable<CommonResp<LoginInfo>> renew();

    //获取广告位
    @POST(API_AD)
    Observable<CommonResp<List<BannerList>>> getAdList(@Body CommonBodyReq data);

    //  ============= 用户模块 =============
    @POST(API_GET_USER)
    Observable<CommonResp<UserInfo>> userInfo(@Body CommonBodyReq data);

    /**
     * Declared with a raw CommonResp, so the response data is left untyped. Use it only where the
     * caller checks the status and does not read the data. The same path also serves userInfo's
     * neighbours workRecord, completedTask, getSignList and getRepairPerson.
     */
    @POST(API_USER_INFO)
    Observable<CommonResp> updateUserInfo(@Body CommonBodyReq data);

    /**
     * workRecord and completedTask below have identical paths, bodies and response types. The
     * server can tell them apart only by the contents of the CommonBodyReq the caller builds.
     */
    @POST(API_USER_INFO)
    Observable<CommonResp<List<WorkRecordInfo>>> workRecord(@Body CommonBodyReq data);

    @POST(API_USER_INFO)
    Observable<CommonResp<List<WorkRecordInfo>>> completedTask(@Body CommonBodyReq data);

    /**
     * API_WORK_RECORD equals API_USER_INFO, so this call goes to the same person endpoint as
     * updateUserInfo and workRecord and differs from them only in its body and the SignPerson list
     * it parses.
     */
    @POST(API_WORK_RECORD)
    Observable<CommonResp<List<SignPerson>>> getSignList(@Body CommonBodyReq data);//电梯维保签字人员

    /**
     * Same path, body type and response type as getSignList, so the two calls differ only in the
     * body each caller supplies.
     */
    @POST(API_WORK_RECORD)
    Observable<CommonResp<List<SignPerson>>> getRepairPerson(@Body CommonBodyReq data);
    //  ============= 任务模块 =============


    @POST(API_LIFT_CATEGORY)
    Observable<CommonResp<Map<String, String>>> configInfo(@Body CommonBodyReq data);

    //未完成任务清单
    @POST(API_TASK)
    Observable<CommonResp<Map<String, Map<String, MyLiftsInfo>>>> incompleteTask(@Body CommonBodyReq data);

    //我的电梯
    @POST(API_TASK)
    Observable<CommonResp<Map<String, MyLiftsInfo>>> myLifts(@Body CommonBodyReq data);

    // 获取人像文件
    @POST(API_TASK_LIFT)
    Observable<CommonResp<String>> getPortraitFile(@Body CommonBodyReq data);

    /**
     * Shares API_TASK_LIFT with getPortraitFile, which returns the file as a String in the
     * envelope, while this replacement returns an untyped envelope. Many other task operations
     * post to this same path as well, including submitTaskItem, createSignature, submitTask,
     * workingStart and changeTaskStatus.
     */
    @POST(API_TASK_LIFT)
    Observable<CommonResp> replacePortraitFile(@Body CommonBodyReq data);

    //获取推进状态
    @POST(API_TASK_LIFT)
    Observable<CommonResp<List<PushRecordInfo>>> getPutStatus(@Body CommonBodyReq data);

    //   按照任务id提交任务
    @POST(API_TASK_LIFT)
    Observable<CommonResp> submitTaskItem(@Body CommonBodyReq data);

    /* 历史维保记录 */
    @POST(API_TASK_LIFT)
    Observable<CommonResp<List<TaskHistoryInfo>>> taskHistory(@Body CommonBodyReq data);

    // 获取电梯维保条目
    @POST(API_LIFT_CATEGORY)
    Observable<CommonResp<List<TaskItem>>> taskItem(@Body CommonBodyReq data);

    // 获取电梯维保条目
    @POST(API_LIFT_CATEGORY)
    Observable<CommonResp<Map<String, List<TaskItem>>>> maintenanceItem(@Body CommonBodyReq data);

    //创建电梯的签字信息
    @POST(API_TASK_LIFT)
    Observable<CommonResp> createSignature(@Body CommonBodyReq data);

    //提交任务完成时间
    @POST(API_TASK_LIFT)
    Observable<CommonResp<SubmitResultInfo>> submitTask(@Body CommonBodyReq data);

    // 维保标准内容
    @POST(API_MAINTAIN)
    Observable<CommonResp<List<MaintainInfo>>> getMaintainList(@Body CommonBodyReq data);

    // 维保标准内容详情
    @POST(API_MAINTAIN)
    Observable<CommonResp<List<MaintainDetailInfo>>> getMaintainContent(@Body CommonBodyReq data);

    // 维保审核
    @POST(API_MAINTAIN_AUDIT)
    Observable<CommonResp<List<MaintenanceReviewInfo>>> getMaintainReviewList(@Body CommonBodyReq data);

    // 维保审核详情
    @POST(API_MAINTAIN_AUDIT)
    Observable<CommonResp<List<MaintenanceReviewDetailInfo>>> getMaintainReviewDetail(@Body CommonBodyReq data);

    //专项维保 | 专项维保信息配置
    @POST(API_SPECIAL)
    Observable<CommonResp<List<SpecialConfigInfo>>> SpecialConfig(@Body CommonBodyReq data);
    //专项维保 | 专项维保问题清单
    @POST(API_SPECIAL)
    Observable<CommonResp<List<SpecialItemInfo>>> specialList(@Body CommonBodyReq data);

    //故障管理
    @POST(API_BREAK_DOWN)
    Observable<CommonResp<List<FaultInfo>>> faultList(@Body CommonBodyReq data);

    /**
     * Returns a list of FaultInfo just like faultList rather than a single object, so a detail
     * lookup comes back in the same shape as the list query.
     */
    @POST(API_BREAK_DOWN)
    Observable<CommonResp<List<FaultInfo>>> faultDetail(@Body CommonBodyReq data);
    //修改故障处理状态
    @POST(API_BREAK_DOWN)
    Observable<CommonResp> resolvedFault(@Body CommonBodyReq data);



    //扫描电梯二维码得到电梯id
    @POST(API_SCAN)
    Observable<CommonResp<ScanCodeInfo>> scanCode(@Body CommonBodyReq data);

    //扫描专项电梯二维码得到电梯id
    @POST(API_SPECIAL)
    Observable<CommonResp<ScanCodeInfo>> scanSpecialCode(@Body CommonBodyReq data);

    //根据电梯id得到电梯信息
    @POST(API_SCAN)
    Observable<CommonResp<ScanCodeInfo>> getEquipmentInfo(@Body CommonBodyReq data);

    //根据名称查询电梯
    @POST(API_SCAN)
    Observable<CommonResp<List<LiftsEquipment>>>searchLifts(@Body CommonBodyReq data);

    //维修报告查询
    @POST(API_REPAIR)
    Observable<CommonResp<List<RepairInfo>>> getRepairList(@Body CommonBodyReq data);

    //维修历史查询
    @POST(API_REPAIR)
    Observable<CommonResp<List<RepairInfo>>> getRepairHistoryList(@Body CommonBodyReq data);

    //维修记录详情
    @POST(API_REPAIR)
    Observable<CommonResp<List<RepairInfo>>> getRepairDetail(@Body CommonBodyReq data);

    //提交维修单
    @POST(API_REPAIR)
    Observable<CommonResp> submitRepair(@Body CommonBodyReq data);

    /**
     * repairComplete posts to API_REPAIR alongside the list, history, detail and submit calls
     * above. Only this method and submitRepair return an untyped envelope.
     */
    @POST(API_REPAIR)
    Observable<CommonResp> repairComplete(@Body CommonBodyReq data);

    //现场维修清单接口
    @POST(API_REPAIR_ONSITE)
    Observable<CommonResp<List<RepairRecordsInfo>>> repairRecordList(@Body CommonBodyReq data);

    //电梯维修现场维修提交
    @POST(API_REPAIR_ONSITE)
    Observable<CommonResp> submitOnSiteRepair(@Body CommonBodyReq data);

    //开始作业
    @POST(API_TASK_LIFT)
    Observable<CommonResp<WorkingInfo>> workingStart(@Body CommonBodyReq data);

    //工作记录详情
    @POST(API_TASK_LIFT)
    Observable<CommonResp<List<WorkDetailInfo>>> wordRecordDetail(@Body CommonBodyReq data);

    //pdf提交
    @POST
    Observable<ResponseBody> pdfContent(@Url String apiUrl, @Body WorkDetailInfo data);

    /**
     * Posts to API_SPECIAL like SpecialConfig, specialList, scanSpecialCode and
     * checkSpecialEquipment, and parses its result into SubmitSpecialResultInfo.
     */
    @POST(API_SPECIAL)
    Observable<CommonResp<SubmitSpecialResultInfo>> submitSpecialTask(@Body CommonBodyReq data);

    //复盘下载pdf文件
    @POST(API_TASK_LIFT)
    Observable<CommonResp<List<WorkDetailInfo>>> wordRecordPdfInfo(@Body CommonBodyReq data);

    //应急救援列表接口
    @POST(API_EMERGENCY)
    Observable<CommonResp<List<EmergencyInfo>>> emergencyList(@Body CommonBodyReq data);

    //应急救援开始、完成任务
    @POST(API_EMERGENCY)
    Observable<CommonResp<EmergencyInfo>> changeEmergencyStatus(@Body CommonBodyReq data);

    //信息推送列表接口
    @POST(API_MSG)
    Observable<CommonResp<List<MessageInfo>>> getMessage(@Body CommonBodyReq data);

    //信息推送详情接口
    @POST(API_MSG)
    Observable<CommonResp<List<MessageDetailInfo>>> getMessageDetail(@Body CommonBodyReq data);

    //信息推送消息状态
    @POST(API_MSG)
    Observable<CommonResp> changeMessageStatus(@Body CommonBodyReq data);

    //信息推送消息未读条数
    @POST(API_MSG)
    Observable<CommonResp<Integer>> getMessageCount(@Body CommonBodyReq data);

    //反馈与建议接口
    @POST(API_FEEDBACK)
    Observable<CommonResp> feedback(@Body CommonBodyReq data);

    //应急详情
    @POST(API_USER_DEVICE)
    Observable<CommonResp<EmergencyInfo>> getEmergencyDetail(@Body CommonBodyReq data);

    //注册用户设备
    @POST(API_USER_DEVICE)
    Observable<CommonResp> registerDevice(@Body CommonBodyReq data);

    // 修改密码
    @POST(API_GET_USER)
    Observable<CommonResp> changePwd(@Body CommonBodyReq data);

    // 任务-改变任务的状态
    @POST(API_TASK_LIFT)
    Observable<CommonResp> changeTaskStatus(@Body CommonBodyReq data);

    /**
     * pushZb posts to the shared task path with an untyped envelope. The Wuxi calls that follow
     * are spread over several paths: wxTaskDetail uses API_SCAN, wxMaintenanceItem uses
     * API_LIFT_CATEGORY and the rest use API_INCOMPLETE_TASK, so moving a path constant affects
     * calls outside that group.
     */
    @POST(API_TASK_LIFT)
    Observable<CommonResp> pushZb(@Body CommonBodyReq data);

    // 专项维保 | 专项设备检查清单
    @POST(API_SPECIAL)
    Observable<CommonResp<CheckEquipmentInfo>> checkSpecialEquipment(@Body CommonBodyReq data);

    // 维保审核整改
    @POST(API_MAINTAIN_AUDIT)
    Observable<CommonResp> uploadRectify(@Body CommonBodyReq data);

    // 人脸认证
    @POST(API_FACE_AUTHORIZED)
    Observable<CommonResp> faceAuthorized(@Body CommonBodyReq data);

    //获取维保审核整改
    @POST(API_MAINTAIN_AUDIT)
    Observable<CommonResp<List<RectifyInfo>>> rectify(@Body CommonBodyReq data);

    // 无锡市-未完成清单
    @POST(API_INCOMPLETE_TASK)
    Observable<CommonResp<List<IncompleteTaskInfo>>> wxIncompleteTask(@Body CommonBodyReq data);

    // 无锡市-维保电梯详情
    @POST(API_SCAN)
    Observable<CommonResp<List<WXTaskDetailInfo>>> wxTaskDetail(@Body CommonBodyReq data);

    // 无锡市-维保内容
    @POST(API_LIFT_CATEGORY)
    Observable<CommonResp<List<TaskItem>>> wxMaintenanceItem(@Body CommonBodyReq data);

    // 无锡市-维保电梯图片
    @POST(API_INCOMPLETE_TASK)
    Observable<CommonResp<List<WXTaskImageInfo>>> wxCreateStatus(@Body CommonBodyReq data);

    // 无锡-开始维保
    @POST(API_INCOMPLETE_TASK)
    Observable<CommonResp<WorkingInfo>> wxStartTask(@Body CommonBodyReq data);

    // 无锡-结束维保
    @POST(API_INCOMPLETE_TASK)
    Observable<CommonResp<SubmitResultInfo>> endWXTask(@Body CommonBodyReq data);
}
