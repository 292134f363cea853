/*
 * Supplies the backend base address and the relative endpoint paths for login, family groups,
 * security devices and plans, health plans, measurements, reports, albums, videos and the medicine
 * box. The base comes either from server(), which is read at call time, or from the fixed
 * URL_BASE. Both bases end in a slash, and most paths have no leading slash; three paths do begin
 * with one.
 */
package com.alvetor.health.constant;

/**
 * Every field is a static final String literal, so the compiler copies its value into the code
 * that reads it, and classes using a changed constant must be recompiled; server() is instead
 * evaluated on each call. Three pairs differ only by a leading slash: URL_SAFE_SCAN_LOADING and
 * URL_SAFE_SCAN_EQUIPMENT, URL_SAFE_SCAN_DEVICE_LIST and URL_SAFE_ADD_SAFE_EQUIPMENT_LIST, and
 * URL_HEALTH_USER_MEDICINE_DETAIL and URL_HEALTH_USER_MEDICINE_PLAN_DETAIL. Editing one member of
 * a pair leaves the other unchanged. URL_LOCAL_AVATAR is an Android asset URI, not a server path.
 */
public class UrlConstant {
    /**
     * 服务器地址：系统属性 health.server.url（运行或测试时指向本机的替身服务器），未设置时为正式地址
     */
    public static String server() {
        // System.getProperty returns the default only when health.server.url is unset, so setting
        // that property points every later call at another server without touching callers. The
        // value is looked up on each call rather than held in a field, so a property set after
        // this class loads still takes effect. The default ends in a slash, matching the relative
        // paths below that start without one.
        return System.getProperty("health.server.url", "https://app.health.example/device/");
    }
    /**
     * 基础域名
     */
    public static final String URL_BASE = "http://backend.example/device/";
    /**
     * 本地文件的头像
     */
    public static final String URL_LOCAL_AVATAR = "file:///android_asset/ease_default_avatar.png";
    /**
     * 首页信息
     */
    public static final String URL_HOME_PAGE_INFO = "elder/common/get-index-page-info";
    /**
     * 登录
     */
    public static final String URL_USER_LOGIN = "auth/login-elder";
    /**
     * 注册
     */
    public static final String URL_USER_REGISTER = "auth/register-elder";
    /**
     * 退出登录
     */
    public static final String URL_LOG_OUT = "auth/logout-elder";
    /**
     * 重置密码
     */
    public static final String URL_USER_RESET_PWD = "auth/reset-password-elder";
    /**
     * 获取验证码
     */
    public static final String URL_USER_GET_AUTH_CODE = "auth/get-auth-code";
    /**
     * 用户中心实名认证
     */
    public static final String URL_PERSON_CENTER_AUTH = "elder/common/authentication_user";
    /**
     * 用户中心实名认证提交
     */
    public static final String URL_PERSON_CENTER_SUBMIT_AUTH = "elder/common/authentication_user_submit";
    /**
     * 获取版本信息
     */
    public static final String URL_CHECK_VERSION = "auth/check-version";
    /**
     * 用户信息
     */
    public static final String URL_USER_INFO = "elder/common/get-user-info";
    /**
     * 设置用户权限
     */
    public static final String URL_USER_SET_PERMISSION = "elder/common/set-user-group-permission";
    /**
     * 创建家庭
     */
    public static final String URL_FAMILY_CREATE = "elder/common/create-user-group";
    /**
     * 加入家庭
     */
    public static final String URL_FAMILY_JOIN = "elder/common/bundle-user-group";
    /**
     * 返回家庭的用户信息
     */
    public static final String URL_USER_FAMILY_INFO = "elder/common/get-user-groups-info";
    /**
     * 返回家庭的用户下拉框列表
     */
    public static final String URL_USER_FAMILY_USER = "elder/common/get-user-dropdownlist";
    /**
     * 从家庭的组删除用户
     */

    public static final String URL_USER_DELETE_FROM_FAMILY = "elder/common/delete-user-from-group";
    /**
     * 用户之间的权限
     */

    public static final String URL_USER_TO_USER_PERMISSION = "elder/common/set-user-permission";
    /**
     * 修改用户信息
     */

    public static final String URL_USER_MODIFY_INFO = "elder/common/modify-user-info";
    /**
     * 修改密码
     */

    public static final String URL_USER_CHANGE_PWD = "elder/common/change-password";
    /**
     * 查看账号管理
     */
    public static final String URL_PERSON_ACCOUNT_MANAGE ="elder/common/get-user-account_record";

    /**
     * 绑定网关
     */

    public static final String URL_SAFE_BINDING_GATEWAY ="elder/security/add_security-terminal";
    /**
     * 扫盘加载
     */
    public static final String URL_SAFE_SCAN_LOADING ="/elder/security/get-ecurity-device-reload";

    /**
     * 扫盘获取设备列表
     */
    public static final String URL_SAFE_SCAN_DEVICE_LIST ="/elder/security/get-security-device-add-list";
    /**
     * 平台扫描
     */
    public static final String URL_SAFE_SCAN_EQUIPMENT ="elder/security/get-ecurity-device-reload";
    /**
     * 扫盘更新
     */
    public static final String URL_SAFE_SCAN_DEVICE_UPDATE ="elder/security/update-security-device-submit";
    /**
     * 删除扫盘的设备
     */
    public static final String URL_SAFE_DELETE_EQUIPMENT ="elder/security/delete-security-device-submit";
    /**
     * 添加安防设备
     */
    public static final String URL_SAFE_ADD_EQUIPMENT ="elder/security/updateWarningRange-security-device-add";
    /**
     * 添加安防设备列表
     */
    public static final String URL_SAFE_ADD_SAFE_EQUIPMENT_LIST ="elder/security/get-security-device-add-list";
    /**
     * 获取安防设备列表
     */
    public static final String URL_SAFE_DEVICE_LIST ="elder/security/get-security-plan-device-list";
    /**
     * 安防设备列表
     */
    public static final String URL_SAFE_SAFE_EQUIPMENT_LIST ="elder/security/get-security-device-list";
    /**
     * 安防设备修改
     */
    public static final String URL_SAFE_SAFE_EQUIPMENT_MODIFY ="elder/security/updateWarningRange-security-device-submit";
    /**
     * 安防预警设备
     */
    public static final String URL_SAFE_WARN_EQUIPMENT ="elder/security/get-security-index-device-warn";
    /**
     * 安防设备类型列表
     */
    public static final String URL_SAFE_DEVICE_TYPE_LIST ="elder/security/get-security-device-type-list";
    /**
     * 新增安防计划
     */
    public static final String URL_SAFE_PLAN_ADD ="elder/security/add-security-plan";
    /**
     * 安防计划修改
     */
    public static final String URL_SAFE_PLAN_MODIFY ="elder/security/udpate-security-plan";
    /**
     * 安防计划详情
     */
    public static final String URL_SAFE_PLAN_INFO ="elder/security/get-security-plan-info";
    /**
     * 安防计划列表信息
     */
    public static final String URL_SAFE_PLAN_LIST ="elder/security/get-security-plan-list";
    /**
     * 打开关闭安防计划
     */
    public static final String URL_SAFE_PLAN_CHANGE_OPEN ="elder/security/get-security-plan-change-open-ind";
    /**
     * 安防计划删除
     */
    public static final String URL_SAFE_PLAN_DELETE ="elder/security/delete-security-plan";
    /**
     * 安防首页信息
     */
    public static final String URL_SAFE_HOME_PAGER ="elder/security/get-security-index";
    /**
     * 设备位置选择列表
     */
    public static final String URL_GET_PLACES ="elder/security/security-sys-device_picker";
    /**
     * 添加健康计划
     */
    public static final String URL_HEALTH_USER_PLAN_ADD ="elder/health/add-health-plan-submit";
    /**
     * 编辑健康计划
     */
    public static final String URL_HEALTH_USER_PLAN_MODIFY ="elder/health/modify-health-plan-submit";
    /**
     * 删除健康计划
     */
    public static final String URL_HEALTH_USER_PLAN_DELETE ="elder/health/detete-health-plan-submit";
    /**
     * 打开关闭健康计划
     */
    public static final String URL_HEALTH_USER_PLAN_OPEN ="elder/health/change-health-plan-open-ind";
    /**
     * 健康计划详情
     */
    public static final String URL_HEALTH_USER_PLAN_DETAIL ="elder/health/get-health-plan-info";
    /**
     * 健康计划列表
     */
    public static final String URL_HEALTH_USER_PLAN_LIST ="elder/health/get-health-plan-list";
    /**
     * 执行用药计划项
     */
    public static final String URL_SAFE_EAT_MEDICINE ="elder/health/execute-user-drug-plan-item";

    /**
     * 添加健康测量
     */
    public static final String URL_HEALTH_MEASURE_ADD ="elder/health/health-measure";
    /**
     * 健康测量历史记录列表
     */
    public static final String URL_HEALTH_MEASURE_HISTORY ="elder/health/health-measure-history";
    /**
     * 最近一次测量记录
     */
    public static final String URL_HEALTH_MEASURE_LAST_GET ="elder/health/health-last-measure-record";
    /**
     * 自动测试一体机测量结果导入
     */
    public static final String URL_HEALTH_MEASURE_LIST_ADD ="elder/health/health-measures";
    /**
     * 查询心电图历史记录
     */
    public static final String URL_HEALTH_MEASURE_ECG_HISTORY ="elder/health/health-measure-xindiantu-history";
    /**
     * 查询用户设备组及参数
     */
    public static final String URL_HEALTH_USER_DEVICE_LIST ="elder/health/health-user-device-type-param";
    /**
     * 修改预警值
     */
    public static final String URL_HEALTH_MEASURE_MODIFY_WARN_VALUE ="elder/health/health-udpate-user-device-type-param";

    /**
     * 上传健康报告
     */
    public static final String URL_HEALTH_REPORT_IMPORT = "elder/health/add-user-health-reports";
    /**
     * 健康报告列表
     */
    public static final String URL_HEALTH_REPORT_LIST = "elder/health/get-user-health-reports";
    /**
     * 查询报告结果
     */
    public static final String URL_HEALTH_REPORT_QUERY = "h5/hm-report-app-show";
    /**
     * h5问卷调查
     */
    public static final String URL_HEALTH_REPORT_QUITIONNARE ="h5/investigate-app-show";

    /**
     * 健康首页下面列表（还原上次设置）
     */
    public static final String URL_EHOME_ALBUM = "elder/myhome/album-user-show";

    /**
     * 健康首页下面列表获取相册列表图片（基于分类信息）
     */
    public static final String URL_EHOME_ALBUM_PHOTO = "elder/myhome/album-phone-show";

    /**
     * 增加视频访问次数
     */
    public static final String URL_HEALTH_CLICK_VIDEO = "elder/health/increase-video-sort";
    /**
     * 增加视频访问次数（地址末尾带空格）
     */
    public static final String URL_ADD_HEAT_RATE = "elder/health/increase-video-sort ";
    /**
     * 新增健康相册
     */
    public static final String URL_HOME_ALBUM_ADD = "elder/myhome/album-add-sbmit";
    /**
     * 相册删除
     */
    public static final String URL_EHOME_ALBUM_DELETE = "elder/myhome/album-delete-sbmit";
    /**
     * 相册修改
     */
    public static final String URL_EHOME_ALBUM_MODIFY = "elder/myhome/album-modify-sbmit";

    /**
     * 上传相册照片
     */
    public static final String URL_HOME_ALBUM_PHOTO_LOADUP = "elder/myhome/album-phone-add";

    /**
     * 删除相册照片
     */
    public static final String URL_EHOME_ALBUM_PHOTO_DELETE= "elder/myhome/album-phone-delete";

    /**
     * 健康视频列表
     */
    public static final String URL_HEALTH_VIDEO_LIST = "elder/health/get-videos";
    /**
     * 关联下拉用户信息列表
     */
    public static final String URL_HEALTH_SPECIFY_LIST = "elder/health/get-specify-dropdownlist";
    /**
     * 健康自测量题统计
     */
    public static final String URL_HEALTH_SELF_TEST_STATISTICS = "elder/health/health-sts-investigate-question-result";

    /**
     * 新增健康计划--是否存在计划
     */
    public static final String URL_HEALTH_IS_EXIT_HEALTH_PLAN = "elder/health/user-drug-is-exist-plan";

    /**
     * 新增药箱
     */
    public static final String URL_HEALTH_USER_MEDICINE_ADD = "elder/health/add-user-drug";

    /**
     * 药箱列表
     */
    public static final String URL_HEALTH_USER_MEDICINE_BOX = "elder/health/get-user-drugs";
    /**
     * 调用药箱修改
     */
    public static final String URL_HEALTH_USER_MEDICINE_BOX_ADJUST = "elder/health/get-user-drugs-for-add-plan";
    /**
     * 修改药箱
     */
    public static final String URL_HEALTH_USER_MEDICINE_MODIFY = "elder/health/modify-user-drug";

    /**
     * 删除药箱
     */
    public static final String URL_HEALTH_USER_MEDICINE_DELETE= "elder/health/delete-user-drug";
    /**
     * 查询药品详情
     */
    public static final String URL_HEALTH_USER_MEDICINE_DETAIL= "elder/health/get-user-drug-detail";

    /**
     * 新增药品计划
     */
    public static final String URL_HEALTH_USER_MEDICINE_PLAN_ADD = "elder/health/add-user-drug-plan";

    /**
     * 药品计划列表
     */
    public static final String URL_HEALTH_USER_MEDICINE_PLAN_LIST = "elder/health/get-user-drug-plans";

    /**
     * 药品计划修改
     */
    public static final String URL_HEALTH_USER_MEDICINE_PLAN_MODIFY = "elder/health/modify-user-drug-plan";
    /**
     * 删除药品计划
     */
    public static final String URL_HEALTH_USER_MEDICINE_PLAN_DELETE= "elder/health/delete-user-drug-plan";
    /**
     * 查询药品计划详情
     */
    public static final String URL_HEALTH_USER_MEDICINE_PLAN_DETAIL= "/elder/health/get-user-drug-detail";

    /**
     * 搜索药品名称
     */
    public static final String URL_HEALTH_SEARCH_MEDICINE_NAME= "elder/health/get-user-drug-list";

    /**
     * 健康服务短信
     */
    public static final String URL_HEALTH_GET_SERVICE_MSG = "elder/service/get-user-group-remind";
    /**
     * 历史记录查询
     */
    public static final String URL_FAMILY_GET_HISTORY_MSG = "elder/common/get-user-create-group-security_wran";
    /**
     * 修改组名
     */
    public static final String URL_FAMILY_NICKNAME_MODIFY ="elder/common/modify-user-group-name";

    /**
     * 健康评估报告列表
     */
    public static final String URL_HEALTH_EVALUATION_REPORT_LIST ="elder/health/get-user-evaluation-reports";
    /**
     * 健康设备列表信息
     */
    public static final String URL_HEALTH_DEVICE_LIST ="elder/health/get-device-select";
    /**
     * 健康体检首页信息
     */
    public static final String URL_HEALTH_HOME ="elder/health/get-health-index-page-info";


}
