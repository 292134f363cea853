package com.alvetor.health.model.server.request;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.server.vo.Addheat;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.AlbumPhone;
import com.alvetor.health.model.server.vo.AppSysAreaBean;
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
import com.alvetor.health.model.server.vo.SysAreaBean;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.model.server.vo.UserHealthData;
import com.alvetor.health.model.server.vo.UserPermission;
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

/**
 * Function：请求网络请求服务集合,对应的方法名为请求的后缀
 */

public interface IRequestServer {

    /**
     * 检验版本更新接口
     * @return
     */
    @POST("auth/check-version")
    Observable<RequestResult<Version>> checkVersion();

    /**
     * 用户注册(可以选择对医生进行授权)
     *
     * @param requestBody
     * @return
     */
    @POST("auth/register-elder")
    Observable<RequestResult<Login>> registerUser(@Body Map requestBody);

    /**
     * 登录接口
     *
     * @param
     * @param
     * @return
     */
    @POST("auth/login-elder")
    Observable<RequestResult<Login>> login(@Body Map requestBody);

    /**
     * 退出登录
     *
     * @param requestBody
     * @return
     */
    @POST("auth/logout-elder")
    Observable<RequestResult> logOutInfo(@Body Map requestBody);


    /**
     * 获取用户权限信息
     *
     * @return
     */
    @POST("elder/common/get-user-auth-info")
    Observable<RequestResult<UserPermission>> getUserPermission();

    /**
     * 获取个人中心-个人信息
     *
     * @param requestBody
     * @return
     */
    @POST("elder/common/get-user-info")
    Observable<RequestResult<User>> getUserInfo(@Body Map requestBody);

    /**
     * 重置密码(获取验证码之后操作)
     *
     * @param requestBody
     * @return
     */
    @POST("auth/reset-password-elder")
    Observable<RequestResult> resetPassword(@Body Map requestBody);

    /**
     * 修改密码
     *
     * @param requestBody
     * @return
     */
    @POST("elder/common/change-password")
    Observable<RequestResult> changePassword(@Body Map requestBody);

    /**
     * 发送验证码(reg_num/pwd_num/short_num)
     *
     * @param requestBody
     * @return
     */
    @POST("auth/get-auth-code")
    Observable<RequestResult<String>> getAuthCode(@Body Map requestBody);


    /**
     * 更新个人信息(头像，手机，年龄，性别)
     *
     * @param
     * @return
     */
    @POST("elder/common/modify-user-info")
    Observable<RequestResult> modifyUserInfo(@Body MultipartBody requestBody);

    /**
     * 有效账户管理
     *
     * @return
     */
    @POST("elder/common/get-user-account_record")
    Observable<RequestResult<List<OmiOldmanTxn>>> getAccountManage(@Body Map requestBody);

    /**
     * 用户登记认证
     * @param requestBody
     * @return
     */

    @POST("elder/common/authentication_user")
    Observable<RequestResult<User>> getPersonCenterAuthCode(@Body Map requestBody);
    /**
     * 提交用户登记认证
     * @param requestBody
     * @return
     */

    @POST("elder/common/authentication_user_submit")
    Observable<RequestResult> submitAuth(@Body Map requestBody);


    /**
     * 首页相关
     *
     * @param
     * @return
     */
    @POST("elder/common/get-index-page-info")
    Observable<RequestResult<IndexPage>> getHomePageInfo();

    /**
     * 获取用户家庭信息栏
     *
     * @param
     * @return
     */
    @POST("elder/common/get-user-groups-info")
    Observable<RequestResult<List<Family>>> getUserFamilyInfo();

    /**
     * 用户既是医生也是管理员，要传2
     * @return
     */
    @POST("elder/common/get-user-groups-info")
    Observable<RequestResult<List<Family>>> getUserFamilyInfo2();
    /**
     * 创建用户组
     *
     * @param requestBody
     * @return
     */
    @POST("elder/common/create-user-group")
    Observable<RequestResult<String>> familyCreate(@Body Map requestBody);

    /**
     * 加入用户组
     *
     * @param requestBody
     * @return
     */
    @POST("elder/common/bundle-user-group")
    Observable<RequestResult> familyJoin(@Body Map requestBody);

    /**
     * 获取用户组成员
     *
     * @param
     * @return
     */
    @POST("elder/common/get-user-dropdownlist")
    Observable<RequestResult<List<Family>>> getFamilyUserInfo();

    /**
     * 设置用户组权限
     * @param
     * @return
     */
    @POST("elder/common/set-user-group-permission")
    Observable<RequestResult> setUserPermission(@Body Map requestBody);

    /**
     * 用户组成员 用户退出
     * @param
     * @return
     */
    @POST("elder/common/delete-user-from-group")
    Observable<RequestResult> userExitFamily(@Body Map requestBody);

    /**
     * 获取提示 APP 可获取提示(危险提示、随访提示、健康提示和随访任务提示)
     * @param requestBody
     * @return
     */
    @POST("elder/common/get-user-create-group-security_wran")
    Observable<RequestResult<List<SecurityWarn>>> getHistoryMsg(@Body Map requestBody);

    /**
     * 管理用户组名称
     * @param requestBody
     * @return
     */
    @POST("elder/common/modify-user-group-name")
    Observable<RequestResult> modifyFamilyNickName(@Body Map requestBody);

    /**
     * 设置用户授权
     * @param requestBody
     * @return
     */
    @POST("elder/common/set-user-permission")
    Observable<RequestResult> setUserToUserPermission(@Body Map requestBody);

    /**
     * 服务提示
     * @param requestBody
     * @return
     */
    @POST("elder/service/get-user-group-remind")
    Observable<RequestResult<AppUserRemind>> getServiceMsg(@Body Map requestBody);

    /**
     * 相册管理
     * @return
     */
    @POST("elder/myhome/album-user-show")
    Observable<RequestResult<List<Album>>> albumList(@Body Map requestBody);

    /**
     * 拍照相册删除
     * @param requestBody
     * @return
     */
    @POST("elder/myhome/album-phone-delete")
    Observable<RequestResult> albumPhotoDelete(@Body Map requestBody);

    /**
     * 照片集列表
     * @param requestBody
     * @return
     */
    @POST("elder/myhome/album-phone-show")
    Observable<RequestResult<List<AlbumPhone>>> photoList(@Body Map requestBody);

    /**
     * 加载照片信息(单个或者多个)
     *
     * @param requestBody
     * @return
     */
    @POST("elder/myhome/album-phone-add")
    Observable<RequestResult> loadupPhotos(@Body MultipartBody requestBody);

    /**
     * 新建相册
     *
     * @param requestBody
     * @return
     */
    @POST("elder/myhome/album-add-sbmit")
    Observable<RequestResult> addAlbum(@Body Map requestBody);

    /**
     * 修改相册
     *
     * @param requestBody
     * @return
     */
    @POST("elder/myhome/album-modify-sbmit")
    Observable<RequestResult> modifyAlbum(@Body Map requestBody);

    /**
     * 删除相册
     *
     * @param requestBody
     * @return
     */
    @POST("elder/myhome/album-delete-sbmit")
    Observable<RequestResult<String>> deleteAlbum(@Body Map requestBody);

    /**
     * 获取视频信息
     */
    @POST("elder/health/get-videos")
    Observable<RequestResult<List<Video>>> healthGetVideoList(@Body Map requestBody);


    /**
     * 点击累加,供视频点击内容累加
     */
    @POST("elder/health/increase-video-sort ")
    Observable<RequestResult<Addheat>> addHeatRate(@Body JSONObject jsonObject);

    /**
     * 视频点击
     */
    @POST("elder/health/increase-video-sort")
    Observable<RequestResult> clickVideo(@Body Map requestBody);


    /************************************************** 健康-用药管理 begin **************************************************/
    /**
     * 添加药物
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/add-user-drug")
    Observable<RequestResult> healthAddUserMedicine(@Body MultipartBody bodyMap);

    /**
     * 删除药物
     *
     * @param body
     * @return
     */
    @POST("elder/health/delete-user-drug")
    Observable<RequestResult> healthDeleteUserMedicine(@Body Map body);

    /**
     * 修改药物
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/modify-user-drug")
    Observable<RequestResult> healthModifyUserMedicine(@Body MultipartBody bodyMap);

    /**
     * 查询药物盒
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-user-drugs")
    Observable<RequestResult<List<UserDrug>>> getUserMedicineBoxList(@Body Map body);
    /**
     * 查询方案药物盒
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-user-drugs-for-add-plan")
    Observable<RequestResult<List<UserDrug>>> getUserMedicineBoxList_adjust(@Body Map body);

    /**
     * 添加用药方案
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/add-user-drug-plan")
    Observable<RequestResult> healthAddUserMedicinePlan(@Body MultipartBody bodyMap);

    /**
     * 修改用药方案
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/modify-user-drug-plan")
    Observable<RequestResult> healthModifyUserMedicinePlan(@Body MultipartBody bodyMap);

    /**
     * 删除用药方案
     *
     * @param body
     * @return
     */
    @POST("elder/health/delete-user-drug-plan")
    Observable<RequestResult> deleteHealthUserMedicinePlan(@Body Map body);

    /**
     * 获取用药方案列表(传递1表示该方案日期是今天，其他则不传)
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-user-drug-plans")
    Observable<RequestResult<List<UserDrugPlan>>> getHealthUserMedicinePlanList(@Body Map body);

    /**
     * 获取用药方案详情
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-user-drug-detail")
    Observable<RequestResult<UserDrugPlan>> getHealthUserMedicinePlanDetail(@Body Map body);

    /**
     * 客户端执行用药方案项
     *
     * @param body
     * @return
     */
    @POST("elder/health/execute-user-drug-plan-item")
    Observable<RequestResult> eatMedicine(@Body Map body);
    /***** 追加接口 begin *******************************************************************************/

    /**
     * 获取方案列表数据
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-user-drug-list")
    Observable<RequestResult<List<UserDrugPlan>>> getUserMedicinePlan(@Body Map body);


    /**
     * 查看用药计划
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-user-drug-detail")
    Observable<RequestResult<UserDrugPlan>> getUserMedicinedrugdetail(@Body Map body);

    /**
     * 判断药物是否存在方案中
     *
     * @param body
     * @return
     */
    @POST("elder/health/user-drug-is-exist-plan")
    Observable<RequestResult<Boolean>> isExitHealthPlan(@Body Map body);

    /**
     * 根据用户类别获取规格树
     *
     * @param body
     * @return
     */
    @POST("elder/health/get-specify-dropdownlist")
    Observable<RequestResult<List<Category>>> getHealthSpecifyList(@Body Map body);

    /******************************************* 追加接口 end **********************************************************/

    /*====================================================新接口begin==========================================================*/
    /**
     * 获取速检仪信息
     * @param bodyMap
     * @return
     */
    @POST("elder/health/health-last-measure-record")
    Observable<RequestResult<HmDeviceMeasureResult>> healthGetLastMeasure(@Body Map bodyMap);

    /**
     * 获取用户上传报告
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/get-user-health-reports")
    Observable<RequestResult<List<UserReport>>> healthGetUserReports(@Body Map bodyMap);

    /**
     * 获取用户评估报告
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/get-user-evaluation-reports")
    Observable<RequestResult<List<UserReport>>> healthGetUserEvaluationReports(@Body Map bodyMap);

    /**
     * 根据用户类别获取速检仪项目
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/get-device-select")
    Observable<RequestResult<List<DmDeviceType>>> healthGetDeviceList(@Body Map bodyMap);

    /**
     * 添加用户报告单
     *
     * @param bodyMap
     * @return
     */
    @POST("/device/elder/health/add-user-health-reports")
    Observable<RequestResult> addUserReports(@Body MultipartBody bodyMap);

    /**
     * 导入报告单
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/add-user-health-reports")
    Observable<RequestResult<AppUserRemind>> reportImport(@Body MultipartBody bodyMap);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segments
     * in the configured base URL are dropped. The relative paths elsewhere in this interface are
     * appended to the base URL instead. addUserReports uses the same rooted /device prefix. The
     * response is read as a bare RequestResult with no typed data, so callers learn only success
     * or failure from its code and message.
     */
    @POST("/device/elder/health/del-user-health-reports")
    Observable<RequestResult>deleteUserReports(@Body Map bodyMap);

    /**
     * 获取健康方案列表,一周循环一次
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/get-health-plan-list")
    Observable<RequestResult<List<Health>>> healthGetUserPlanList(@Body Map bodyMap);

    /**
     * 新增健康方案
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/add-health-plan-submit")
    Observable<RequestResult> healthAddUserPlan(@Body MultipartBody bodyMap);

    /**
     * 修改健康方案
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/modify-health-plan-submit")
    Observable<RequestResult> healthModifyUserPlan(@Body MultipartBody bodyMap);

    /**
     * 删除健康方案
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/detete-health-plan-submit")
    Observable<RequestResult> healthDeleteUserPlan(@Body Map bodyMap);

    /**
     * 开启健康方案
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/change-health-plan-open-ind")
    Observable<RequestResult> healthOpenUserPlan(@Body Map bodyMap);

    /**
     * 获取健康方案详情（根据需求，这边传1，获取某天的数据，如果传0，显示全部的）
     *
     * @param bodyMap
     * @return
     */
    @POST("elder/health/get-health-plan-info")
    Observable<RequestResult<Health>> healthGetUserPlanDetail(@Body Map bodyMap);

    /**
     * 问卷结果
     * @param bodyMap
     * @return
     */
    @POST("elder/health/health-sts-investigate-question-result")
    Observable<RequestResult<ReportStatistics>> healthGetTestStatistics(@Body Map bodyMap);
    /**
     * 获取首页信息
     *
     * @param
     * @return
     */
    @POST("elder/health/get-health-index-page-info")
    Observable<RequestResult<UserHealthData>> healthGetHomeInfo(@Body Map bodyMap);

    /**
     * 测量数据添加
     *
     * @param parmas
     * @return
     */
    @POST("elder/health/health-measure")
    Observable<RequestResult<HmDeviceMeasureResult>> healthMeasureAdd(@Body MeasureData parmas);

    /**
     * 针对数据离线缓存的多条数据
     *
     * @param parmas
     * @return
     */
    @POST("elder/health/health-measures")
    Observable<RequestResult<HmDeviceMeasureResult>> healthMeasureListAdd(@Body Map parmas);
    /**
     * 获取能测量的设备列表
     *
     * @param userId
     * @return
     */
    @POST("elder/health/health-user-device-type-param")
    Observable<RequestResult<List<DmDeviceType>>> healthMeasureDeviceInfo(@Body Map userId);

    /**
     * 修改设备限制配置
     *
     * @param parmas
     * @return
     */
    @POST("elder/health/health-udpate-user-device-type-param")
    Observable<RequestResult> healthMeasureLimitModify(@Body Map parmas);

    /**
     * 获取测量的历史记录
     *
     * @param parmas
     * @return
     */
    @POST("elder/health/health-measure-history")
    Observable<RequestResult<HmMeasureResultHistory>> healthMeasureHistory(@Body Map parmas);

    /**
     * 获取心电图测量历史记录
     *
     * @param parmas
     * @return
     */
    @POST("elder/health/health-measure-xindiantu-history")
    Observable<RequestResult<HmDeviceMeasureResult>> healthMeasureECGHistory(@Body Map parmas);

    /*====================================================新接口end==========================================================*/
    /*====================================================安全相关begin===========================================================*/
    /**
     * 首页相关
     *
     * @param
     * @return
     */
    @POST("elder/security/get-security-index")
    Observable<RequestResult<SecurityIndex>> safeHomePagerData(@Body Map requestBody);

    /**
     * 安全规划-断电列表
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-plan-device-list")
    Observable<RequestResult<List<DmDevice>>> safeDeviceList(@Body Map requestBody);

    /**
     * 安全规划-断电安全查询
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-device-type-list")
    Observable<RequestResult<List<DmDeviceType>>> safeDeviceTypeList(@Body Map requestBody);

    /**
     * 安全规划-断电安全保存
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/update-security-device-submit")
    Observable<RequestResult> safeDeviceUpdate(@Body DmDeviceUser requestBody);

    /**
     * 安全规划-添加安全规划
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/add-security-plan")
    Observable<RequestResult> safePlanAdd(@Body Security requestBody);

    /**
     * 安全规划-修改安全规划
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/udpate-security-plan")
    Observable<RequestResult> safePlanModify(@Body Security requestBody);

    /**
     * 安全规划-删除安全规划
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/delete-security-plan")
    Observable<RequestResult> safePlanDelete(@Body Map requestBody);

    /**
     * 安全规划-开启安全规划
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-plan-change-open-ind")
    Observable<RequestResult> safePlanOpen(@Body Map requestBody);

    /**
     * 安全规划-安全规划详情
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-plan-info")
    Observable<RequestResult<Security>> safePlanInfo(@Body Map requestBody);

    /**
     * 安全规划-查询安全规划
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-plan-list")
    Observable<RequestResult<List<Security>>> safePlanList(@Body Map requestBody);

    /**
     * 安全管理-安全保护设备管理
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-device-list")
    Observable<RequestResult<List<DmDeviceUser>>> safeEquipmentList(@Body Map requestBody);

    /**
     * 安全管理-扫码
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-ecurity-device-reload")
    Observable<RequestResult<Integer>> safeScanLoading(@Body Map requestBody);

    /**
     * 安全管理-添加安全保护设备
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-device-add-list")
    Observable<RequestResult<List<DmDeviceUser>>> getSafeAddEquipmentList(@Body Map requestBody);

    /**
     * 扫码
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-device-add-list")
    Observable<RequestResult<List<DmDevice>>> safeScanDevices(@Body Map requestBody);
    /**
     * 安全管理-添加安全保护设备提交
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/add_security-terminal")
    Observable<RequestResult> bingingGateWay(@Body Map requestBody);

    /**
     * This uses the same path as safeScanDevices, with the same parameter and result types.
     * getSafeAddEquipmentList names the same endpoint, and all three resolve under the base URL.
     * Changing one of these paths does not change the others. As with
     * every Map body here, the converter the Retrofit instance was built with serialises it, so
     * key names must match what the server expects.
     */
    @POST("elder/security/get-security-device-add-list")
    Observable<RequestResult<List<DmDevice>>> safeScanDeviceList(@Body Map requestBody);

    /**
     * 修改保存设备
     * @param requestBody
     * @return
     */
    @POST("elder/security/updateWarningRange-security-device-submit")
    Observable<RequestResult> modifySaveEquipment(@Body Map requestBody);


    /**
     * 扫描设备
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-ecurity-device-reload")
    Observable<RequestResult<Integer>> scanEquipment(@Body Map requestBody);

    /**
     * 安全管理-安全保护设备添加
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/updateWarningRange-security-device-add")
    Observable<RequestResult<String>> addEquipment(@Body Map requestBody);

    /**
     * 安全管理-安全保护设备删除
     *
     * @param requestBody
     * @return
     */
    @POST("elder/security/delete-security-device-submit")
    Observable<RequestResult<String>> deleteEquipment(@Body Map requestBody);
    /**
     * 断电安全记录
     * @param requestBody
     * @return
     */
    @POST("elder/security/get-security-index-device-warn")
    Observable<RequestResult<List<SecurityWarn>>> safeWarnEquipment(@Body Map requestBody);

    /**
     * 获取地点
     * @return
     */
    @POST("elder/security/security-sys-device_picker")
    Observable<RequestResult<List<AppSysAreaBean>>> getPlaces(@Body SysAreaBean requestBodyMap);

    /*===================================================安全相关end==================================================*/

}
