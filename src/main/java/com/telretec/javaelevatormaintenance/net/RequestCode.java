package com.telretec.javaelevatormaintenance.net;

/**
 * Api请求码
 */
public interface RequestCode {

    /**
     * Codes start at 1 and climb in declaration order, so a new request goes after the last code,
     * 72.
     */
    int REQUEST_LOGIN_CODE = 1; // 用户登陆

    int REQUEST_USER_INFO_CODE = 2; // 获取用户详细信息
    int REQUEST_UPDATE_USER_INFO_CODE = 3; // 更新用户详细信息

    int REQUEST_MY_LIFTS_CODE = 4; // 获取我的升降机列表
    int REQUEST_TASK_HISTORY_CODE = 5; // 获取任务历史列表

    int REQUEST_WORK_RECORD_CODE = 6; // 获取当日作业

    int REQUEST_CYCLE_CODE = 7; // 保养周期

    int REQUEST_LIFT_CATEGORY = 8; // 升降机类型

    int REQUEST_WORK_DETAIL = 9; // 获取作业详情

    int REQUEST_WORK_DETAIL_PDF = 10; // 获取作业详情PDF

    int REQUEST_WORK_DETAIL_PDF_CONTENT = 11; // 获取作业详情PDF内容

    int REQUEST_INCOMPLETE_TASK = 12; //获取未完成任务列表

    int REQUEST_COMPLETED_TASK = 13; // 获取已完成任务列表

    /**
     * This has the same description as REQUEST_INCOMPLETE_TASK but its own code, so replies to the
     * two requests can be told apart.
     */
    int REQUEST_INCOMPLETE_TASK2 = 14; //获取未完成任务列表

    int REQUEST_WORKING_START = 15; // 开工单上传

    int REQUEST_SUBMIT_START = 16; // 开工单处理

    int REQUEST_SCAN_CODE = 17; // 二维码开始任务

    int REQUEST_RENEW_CODE = 18; // 二维码延期

    int REQUEST_CHANGE_TASK_STATUS_CODE = 19; // 改变任务状态

    int REQUEST_TASK_ITEM_CODE = 20; // 任务保养项

    int REQUEST_SPECIAL_LIST_CODE = 21; // 特检列表

    int REQUEST_SCAN_SPECIAL_CODE = 22; // 扫码获取梯id

    int REQUEST_CHECK_SPECIAL_CODE = 23; // 校验特检设备

    int REQUEST_SUBMIT_SPECIAL_CODE = 24; // 提交特检结果

    int REQUEST_SPECIAL_CONFIG_CODE = 25; // 特检归属

    int REQUEST_SUBMIT_TASK_ITEM_CODE = 26; // 提交作业项

    int REQUEST_EMERGENCY_LIST_CODE = 27; // 获取急修列表

    int REQUEST_EMERGENCY_STATUS_CODE = 28; // 获取急修任务状态

    int REQUEST_REGISTER_ID_CODE = 29; // 上报id

    int REQUEST_EMERGENCY_DETAIL_CODE = 30; // 急修详情

    int REQUEST_REPAIR_LIST_CODE = 31; // 急修未完成任务列表

    int REQUEST_REPAIR_HISTORY_LIST_CODE = 32; // 急修历史列表

    int REQUEST_REPAIR_COMPLETE_CODE = 33; // 急修任务完成

    int REQUEST_SUBMIT_REPAIR_CODE = 34; // 提交急修结果

    int REQUEST_SUBMIT_ONSITE_REPAIR_CODE = 35; // 提交急修-故障修复现场拍摄照片

    int REQUEST_REPAIR_DETAIL_CODE = 36; // 急修详情

    int REQUEST_SIGN_PERSON_CODE = 37; // 安全签字人查询

    int REQUEST_EQUIPMENT_INFO_CODE = 38; // 确认设备安全编号，获取设备信息

    int REQUEST_MESSAGE_CODE = 39; // 任务消息列表

    int REQUEST_SEARCH_LIFTS_CODE = 40; // 模糊查询升降机

    int REQUEST_REPAIR_RECORD_CODE = 41; // 维修记录

    int REQUEST_FAULT_CODE = 42; // 故障订单列表

    int REQUEST_FAULT_DETAIL_CODE = 43; // 故障订单详情

    int REQUEST_RESOLVED_FAULT_CODE = 44; // 故障已解决

    int REQUEST_FACE_AUTHORIZED_CODE = 45; // 人脸授权

    int REQUEST_REPAIR_PERSON_CODE = 46; // 维修人员

    int REQUEST_UPLOAD_HEADER_CODE = 47; // 上传头像

    int REQUEST_CHANGE_PASSWORD_CODE = 48; // 修改密码

    int REQUEST_FEEDBACK_CODE = 49; // 反馈

    /**
     * Codes 50 to 53 are ads that differ only by the screen showing them; 54 is the start-up ad.
     */
    int REQUEST_HOME_AD_CODE = 50; // 工作台广告

    int REQUEST_TASK_AD_CODE = 51; // 任务广告

    int REQUEST_ME_AD_CODE = 52; // 我的广告

    int REQUEST_TASK_RESULT_AD_CODE = 53; // 任务结果广告

    int REQUEST_SPLASH_AD_CODE = 54; // 开始广告

    int REQUEST_MESSAGE_COUNT_CODE = 55; // 未读消息统计

    int REQUEST_MAINTAIN_CONTENT_CODE = 56; // 保养内容

    int REQUEST_MAINTAIN_LIST_CODE = 57; // 保养列表

    int REQUEST_MESSAGE_DETAIL_CODE = 57; // 任务信息详情

    int REQUEST_CHANGE_MESSAGE_STATUS_CODE = 58; // 改变 消息/故障 状态

    int REQUEST_START_TASK_CODE = 59; // 开始任务

    int REQUEST_TASK_DETAIL_CODE = 60; //任务详情

    int REQUEST_START_TASK_IMAGE_CODE = 61; //开始任务图片

    int REQUEST_SAFETY_SIGN_CODE = 62; //进场拍照和离场拍照

    int REQUEST_REVIEW_PENDING_LIST_CODE = 63;//检修验收-待审核列表

    int REQUEST_REVIEW_RECTIFICATION_LIST_CODE = 64;//检修验收-待整改列表

    int REQUEST_REVIEW_APPROVED_LIST_CODE = 65;//检修验收-已审核列表

    int REQUEST_REVIEW_DETAIL_CODE = 66;//检修验收-根据ID获取-详情

    int REQUEST_UPLOAD_RECTIFY_CODE = 67;//整改回复接口

    int REQUEST_RECTIFY_CODE = 68;//整改记录

    int REQUEST_PUSH_ZB_CODE = 69;//总监申请

    int REQUEST_GET_PORTRAIT_FILE_CODE = 70;//追加绑定户口

    int REQUEST_REPLACE_PORTRAIT_FILE_CODE = 71;//变更绑定户口

    int REQUEST_GET_PUT_STATUS_CODE = 72;//获取排入状态


}
