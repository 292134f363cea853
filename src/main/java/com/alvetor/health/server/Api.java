/*
 * Declares the Retrofit service for the elder-side health backend, where each method binds one
 * POST endpoint and returns an RxJava Observable that emits the decoded RequestResult envelope.
 * Request bodies are plain Maps or typed VOs (serialized to JSON by the Gson converter),
 * MultipartBody for uploads such as photos, drugs, plans and reports, or a JSONObject. Server
 * supplies the base URL, converters and call adapter, and its interceptor adds the signing query
 * parameters and device, location and user headers to every call. Relative paths resolve under the
 * base URL's "/device/" segment, while paths beginning with "/device/" resolve from the host root
 * and so end up under the same prefix. The adapter sends the call when the Observable is
 * subscribed.
 */
package com.alvetor.health.server;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.server.vo.Addheat;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.AlbumPhone;
import com.alvetor.health.model.server.vo.AppUserRemind;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;
import com.alvetor.health.model.server.vo.IndexPage;
import com.alvetor.health.model.server.vo.MeasureData;
import com.alvetor.health.model.server.vo.OmiOldmanTxn;
import com.alvetor.health.model.server.vo.ReportStatistics;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.model.server.vo.SecurityIndex;
import com.alvetor.health.model.server.vo.SecurityWarn;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.model.server.vo.UserHealthData;
import com.alvetor.health.model.server.vo.UserReport;
import com.alvetor.health.model.server.vo.Version;
import com.alvetor.health.model.server.vo.Video;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface Api {

    /**
     * 登录
     */
    @POST("auth/login-elder")
    Observable<RequestResult<Login>> login(@Body Map map);

    /**
     * 注册
     */
    @POST("auth/register-elder")
    Observable<RequestResult<Login>> registerUser(@Body Map params);

    /**
     * 重置密码
     */
    @POST("auth/reset-password-elder")
    Observable<RequestResult> resetPassword(@Body Map params);

    /**
     * 获取验证码
     */
    @POST("auth/get-auth-code")
    Observable<RequestResult<String>> getAuthCode(@Body Map params);

    /**
     * 检测版本号
     */
    @POST("auth/check-version")
    Observable<RequestResult<Version>> checkVersion();

    /**
     *首页接口
     */
    @POST("elder/common/get-index-page-info")
    Observable<RequestResult<IndexPage>> getHomePageInfo();

    /**
     * 获取用户UID
     */
    @POST("elder/common/get-user-dropdownlist")
    Observable<RequestResult<List<Family>>> getFamilyUserInfo();

    /**
     * 获取用户组信息
     */
    @POST("elder/common/get-user-groups-info")
    Observable<RequestResult<List<Family>>> getUserFamilyInfo();

    /**
     * 安全-首页数据
     */
    @POST("elder/security/get-security-index")
    Observable<RequestResult<SecurityIndex>> safeHomePagerData(@Body Map map);

    /**
     * 安全-查询设备预警
     */
    @POST("elder/security/get-security-index-device-warn")
    Observable<RequestResult<List<SecurityWarn>>> safeWarnEquipment(@Body Map params);

    /**
     * 安全-设备列表
     */
    @POST("elder/security/get-security-device-list")
    Observable<RequestResult<List<DmDeviceUser>>> safeEquipmentList(@Body Map params);

    /**
     * 安全-添加设备
     * 设备JSONARRAY  ，格式
     * [{"dt":"xxxxxxxxxxxx","dsn":"xxxx","dwQrcContent":"xxxxxx"},...]
     */
    @POST("elder/security/add_security-terminal")
    Observable<RequestResult> bingingGateWay(@Body Map params);

    /**
     * 安全-删除设备
     * 设备JSONARRAY  ，格式
     * [{"dt":"xxxxxxxxxxxx","dsn":"xxxx","dwQrcContent":"xxxxxx"},...]
     */
    @POST("elder/security/delete-security-device-submit")
    Observable<RequestResult<String>> deleteEquipment(@Body Map params);

    /**
     * 安全-下载预警参数
     */
    @POST("elder/security/get-ecurity-device-reload")
    Observable<RequestResult<Integer>> scanEquipment(@Body Map params);

    /**
     * 安全-保存设备预警范围
     */
    @POST("elder/security/updateWarningRange-security-device-submit")
    Observable<RequestResult> modifySaveEquipment(@Body Map params);

    /**
     * 安全-更新设备名称
     * 网关JOSNobject  ，格式
     * {"dsn":"E8F654897","dn":"网关设备D","dm":"网关","dla":"111","dlg":"222","dwQrcContent":"23"}
     */
    @POST("elder/security/update-security-device-submit")
    Observable<RequestResult> safeDeviceUpdate(@Body DmDeviceUser dmDevice);


    /**
     * 安全-获取我的防护终端列表接口
     */
    @POST("elder/security/get-security-plan-device-list")
    Observable<RequestResult<List<DmDevice>>> safeDeviceList(@Body Map params);

    /**
     * 安全-删除防护
     */
    @POST("elder/security/delete-security-plan")
    Observable<RequestResult> safePlanDelete(@Body Map params);

    /**
     * 安全-获取防护列表
     */
    @POST("elder/security/get-security-plan-list")
    Observable<RequestResult<List<Security>>> safePlanList(@Body Map params);

    /**
     * 安全-开启/关闭防护
     */
    @POST("elder/security/get-security-plan-change-open-ind")
    Observable<RequestResult> safePlanOpen(@Body Map params);

    /**
     * 安全-获取防护详情
     */
    @POST("elder/security/get-security-plan-info")
    Observable<RequestResult<Security>> safePlanInfo(@Body Map params);

    /**
     * 安全-添加防护
     */
    @POST("elder/security/add-security-plan")
    Observable<RequestResult> safePlanAdd(@Body Security safeEntity);

    /**
     * 安全-修改防护
     */
    @POST("elder/security/udpate-security-plan")
    Observable<RequestResult> safePlanModify(@Body Security safeEntity);

    /**
     * 安全-设备类型列表接口
     */
    @POST("elder/security/get-security-device-type-list")
    Observable<RequestResult<List<DmDeviceType>>> safeDeviceTypeList(@Body Map params);

    /**
     * 安全-设备扫描
     */
    @POST("elder/security/get-security-device-add-list")
    Observable<RequestResult<List<DmDevice>>> safeScanDevices(@Body Map params);

    /**
     * 设备列表
     */
    @POST("elder/security/get-security-device-add-list")
    Observable<RequestResult<List<DmDeviceUser>>> getSafeAddEquipmentList(@Body Map params);

    /**
     * 安全-设备扫描-重新上传
     */
    @POST("elder/security/get-ecurity-device-reload")
    Observable<RequestResult<Integer>> safeScanLoading(@Body Map params);

    /**
     * 安全-设备添加
     */
    @POST("elder/security/updateWarningRange-security-device-add")
    Observable<RequestResult<String>> addEquipment(@Body Map params);

    /**
     * 安全：历史消息
     */
    @POST("elder/common/get-user-create-group-security_wran")
    Observable<RequestResult<List<SecurityWarn>>> getHistoryMsg(@Body Map map);

    /**
     * 个人中心
     * 账户管理
     */
    @POST("elder/common/get-user-account_record")
    Observable<RequestResult<List<OmiOldmanTxn>>> getAccountManage(@Body Map map);

    /**
     * 个人中心
     * 实名认证
     */
    @POST("elder/common/authentication_user")
    Observable<RequestResult<User>> getPersonCenterAuthCode(@Body Map map);

    /**
     * Submits real-name authentication for the current user, as the second step after
     * getPersonCenterAuthCode loads the User record for the same flow. The Map carries the form
     * fields, and the raw RequestResult holds no typed payload.
     */
    @POST("elder/common/authentication_user_submit")
    Observable<RequestResult> submitAuth(@Body Map map);

    /**
     * 个人中心：修改用户头像，用户名
     */
    @POST("elder/common/modify-user-info")
    Observable<RequestResult> modifyUserInfo(@Body MultipartBody multipartBody);

    /**
     * 获取用户信息
     */
    @POST("elder/common/get-user-info")
    Observable<RequestResult<User>> getUserInfo(@Body Map map);

    /**
     * 创建家庭组
     */
    @POST("elder/common/create-user-group")
    Observable<RequestResult<String>> familyCreate(@Body Map map);

    /**
     * 加入家庭组
     */
    @POST("elder/common/bundle-user-group")
    Observable<RequestResult> familyJoin(@Body Map map);

    /**
     * 服务：获取服务消息
     */
    @POST("elder/service/get-user-group-remind")
    Observable<RequestResult<AppUserRemind>> getServiceMsg(@Body Map params);

    /**
     * 个人中心：家庭组列表
     */
    @POST("elder/common/get-user-groups-info")
    Observable<RequestResult<List<Family>>> getUserFamilyInfo2();

    /**
     * 家庭组创建者修改组名
     */
    @POST("elder/common/modify-user-group-name")
    Observable<RequestResult> modifyFamilyNickName(@Body Map map);

    /**
     * 组内成员权限设置
     */
    @POST("elder/common/set-user-group-permission")
    Observable<RequestResult> setUserPermission(@Body Map map);

    /**
     * 相册列表
     */
    @POST("elder/myhome/album-user-show")
    Observable<RequestResult<List<Album>>> albumList(@Body Map map);

    /**
     * 相册照片
     */
    @POST("elder/myhome/album-phone-show")
    Observable<RequestResult<List<AlbumPhone>>> photoList(@Body Map map);

    /**
     * 相册照片删除
     */
    @POST("elder/myhome/album-phone-delete")
    Observable<RequestResult> albumPhotoDelete(@Body Map map);

    /**
     * 上传照片
     */
    @POST("elder/myhome/album-phone-add")
    Observable<RequestResult> loadupPhotos(@Body MultipartBody multipartBody);

    /**
     * 创建相册
     */
    @POST("elder/myhome/album-add-sbmit")
    Observable<RequestResult> addAlbum(@Body Map map);

    /**
     * 相册修改
     */
    @POST("elder/myhome/album-modify-sbmit")
    Observable<RequestResult> modifyAlbum(@Body Map map);

    /**
     * 相册删除
     */
    @POST("elder/myhome/album-delete-sbmit")
    Observable<RequestResult<String>> deleteAlbum(@Body Map map);

    /**
     * 个人中心：修改密码
     */
    @POST("elder/common/change-password")
    Observable<RequestResult> changePassword(@Body Map map);

    /**
     * 个人中心：退出家庭组
     */
    @POST("elder/common/delete-user-from-group")
    Observable<RequestResult> userExitFamily(@Body Map map);

    /**
     * 用药：获取常用药品列表
     */
    @POST("elder/health/get-user-drugs")
    Observable<RequestResult<List<UserDrug>>> getUserMedicineBoxList(@Body Map map);

    /**
     * 用药：获取常用药品列表
     */
    @POST("elder/health/get-user-drugs-for-add-plan")
    Observable<RequestResult<List<UserDrug>>> getUserMedicineBoxList_adjust(@Body Map map);

    /**
     * 添加一条药品
     */
    @POST("elder/health/add-user-drug")
    Observable<RequestResult> healthAddUserMedicine(@Body MultipartBody multipartBody);

    /**
     * 删除一条药品
     */
    @POST("elder/health/delete-user-drug")
    Observable<RequestResult> healthDeleteUserMedicine(@Body Map map);

    /**
     * 编辑药品
     */
    @POST("elder/health/modify-user-drug")
    Observable<RequestResult> healthModifyUserMedicine(@Body MultipartBody multipartBody);

    /**
     * 得到药品计划
     */
    @POST("elder/health/get-user-drug-plans")
    Observable<RequestResult<List<UserDrugPlan>>> getHealthUserMedicinePlanList(@Body Map map);

    /**
     * 添加用药计划
     */
    @POST("elder/health/add-user-drug-plan")
    Observable<RequestResult> healthAddUserMedicinePlan(@Body MultipartBody multipartBody);

    /**
     * 获取用药计划详情
     */
    @POST("elder/health/get-user-drug-detail")
    Observable<RequestResult<UserDrugPlan>> getHealthUserMedicinePlanDetail(@Body Map map);

    /**
     * 修改用药计划
     */
    @POST("elder/health/modify-user-drug-plan")
    Observable<RequestResult> healthModifyUserMedicinePlan(@Body MultipartBody multipartBody);

    /**
     * 删除用药计划
     */
    @POST("elder/health/delete-user-drug-plan")
    Observable<RequestResult> deleteHealthUserMedicinePlan(@Body Map map);

    /**
     * 服药功能
     */
    @POST("elder/health/execute-user-drug-plan-item")
    Observable<RequestResult> eatMedicine(@Body Map map);

    /**
     * 用药计划：项目是否已经添加用药计划
     */
    @POST("elder/health/user-drug-is-exist-plan")
    Observable<RequestResult<Boolean>> isExitHealthPlan(@Body Map map);

    /**
     * 用药列表
     */
    @POST("elder/health/get-user-drug-list")
    Observable<RequestResult<List<UserDrugPlan>>> getUserMedicinePlan(@Body Map map);

    /**
     * 用药详情
     */
    @POST("elder/health/get-user-drug-detail")
    Observable<RequestResult<UserDrugPlan>> getUserMedicinedrugdetail(@Body Map map);

    /**
     * top推荐视频
     */
    @POST("elder/health/get-videos")
    Observable<RequestResult<List<Video>>> healthGetVideoList(@Body Map map);

    //top视频点击量
    @POST("elder/health/increase-video-sort")
    Observable<RequestResult> clickVideo(@Body Map map);

    /**
     * 健康测量值上传
     */
    @POST("elder/health/health-measure")
    Observable<RequestResult<HmDeviceMeasureResult>> healthMeasureAdd(@Body MeasureData measure);

    /**
     * 健康测量值上传
     */
    @POST("elder/health/health-measures")
    Observable<RequestResult<HmDeviceMeasureResult>> healthMeasureListAdd(@Body Map measureList);

    /**
     * 常用设备列表及阈值接口
     */
    @POST("elder/health/health-user-device-type-param")
    Observable<RequestResult<List<DmDeviceType>>> healthMeasureDeviceInfo(@Body Map map);

    /**
     * 常用设备阈值更新接口
     */
    @POST("elder/health/health-udpate-user-device-type-param")
    Observable<RequestResult> healthMeasureLimitModify(@Body Map map);

    /**
     * 测量历史
     */
    @POST("elder/health/health-measure-history")
    Observable<RequestResult<HmMeasureResultHistory>> healthMeasureHistory(@Body Map map);

    /**
     * 获取心电数据历史
     */
    @POST("elder/health/health-measure-xindiantu-history")
    Observable<RequestResult<HmDeviceMeasureResult>> healthMeasureECGHistory(@Body Map map);

    /**
     * 健康，报告导入
     * 细分接口：获取健康数据接口
     */
    @POST("elder/health/health-last-measure-record")
    Observable<RequestResult<HmDeviceMeasureResult>> healthGetLastMeasure(@Body Map map);

    /**
     * 报告导入
     */
    @POST("elder/health/add-user-health-reports")
    Observable<RequestResult<AppUserRemind>> reportImport(@Body MultipartBody reportBody);

    /**
     * 个人中心-个人报告接口
     */
    @POST("elder/health/get-user-health-reports")
    Observable<RequestResult<List<UserReport>>> healthGetUserReports(@Body Map map);

    /**
     * 个人中心-个人报告删除接口
     */
    @POST("/device/elder/health/del-user-health-reports")
    Observable<RequestResult> deleteUserReports(@Body Map map);

    /**
     * 报告导入---测试报告导入完成提交服务器
     */
    @POST("/device/elder/health/add-user-health-reports")
    Observable<RequestResult> addUserReports(@Body MultipartBody reportBody);

    /**
     * 评估报告
     */
    @POST("elder/health/get-user-evaluation-reports")
    Observable<RequestResult<List<UserReport>>> healthGetUserEvaluationReports(@Body Map map);

    /**
     * 获取健康首页
     */
    @POST("elder/health/get-health-index-page-info")
    Observable<RequestResult<UserHealthData>> healthGetHomeInfo(@Body Map map);

    /**
     * 健康-设备列表[连接设备]
     */
    @POST("elder/health/get-device-select")
    Observable<RequestResult<List<DmDeviceType>>> healthGetDeviceList(@Body Map map);

    /**
     * 健康计划
     * 根据特殊类型获得健康列表
     */
    @POST("elder/health/get-health-plan-list")
    Observable<RequestResult<List<Health>>> healthGetUserPlanList(@Body Map map);

    /**
     * 健康计划：健康列表，根据用户需要添加类型
     */
    @POST("elder/health/get-specify-dropdownlist")
    Observable<RequestResult<List<Category>>> getHealthSpecifyList(@Body Map map);

    /**
     * 添加健康计划
     */
    @POST("elder/health/add-health-plan-submit")
    Observable<RequestResult> healthAddUserPlan(@Body MultipartBody multipartBody);

    /**
     *删除
     */
    @POST("elder/health/detete-health-plan-submit")
    Observable<RequestResult> healthDeleteUserPlan(@Body Map map);

    /**
     * 获取一条健康计划
     */
    @POST("elder/health/get-health-plan-info")
    Observable<RequestResult<Health>> healthGetUserPlanDetail(@Body Map map);

    /**
     * 修改健康计划
     */
    @POST("elder/health/modify-health-plan-submit")
    Observable<RequestResult> healthModifyUserPlan(@Body MultipartBody multipartBody);

    /**
     * 开启关闭健康计划
     */
    @POST("elder/health/change-health-plan-open-ind")
    Observable<RequestResult> healthOpenUserPlan(@Body Map map);

    /**
     * 获取测试题记录统计结果
     */
    @POST("elder/health/health-sts-investigate-question-result")
    Observable<RequestResult<ReportStatistics>> healthGetTestStatistics(@Body Map map);

    /**
     * 增加视频热度
     */
    @POST("elder/health/increase-video-sort ")
    Observable<RequestResult<Addheat>> addHeatRate(@Body JSONObject map);

}
