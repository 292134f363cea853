/*
 * Sends medication-plan actions from a screen to the server and routes each result back to one of
 * two view interfaces. Every public method follows the same path. It wraps a typed RequestListener
 * and the activity in an anonymous RequestFunc, whose getObservable picks the IRequestServer call
 * and its arguments. It then sets one progress flag and hands the RequestFunc to the RequestServer
 * singleton. Success and failure callbacks forward straight to IHealthMedicine or
 * IHealthDeleteMedicine, and cancellation is ignored everywhere. The constructor used decides
 * which methods can run, because each method dereferences only one of the two view fields.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.view.view.IHealthDeleteMedicine;
import com.alvetor.health.view.view.IHealthMedicine;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Keeps no request state between calls; each call builds its own parameter map and RequestFunc, so
 * overlapping calls share no data.
 */
public class HealthMedicinePresenter {

    /**
     * Passed to every RequestFunc together with the listener; all three constructors set it.
     */
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Set only by the second and third constructors; the delete and plan-exists methods need an
     * instance built with this view.
     */
    private IHealthDeleteMedicine iHealthDeleteMedicine;
    /**
     * Set by the first and third constructors; the detail, list, unit, add, modify and user-plan
     * methods need it.
     */
    private IHealthMedicine iHealthMedicine;

    public HealthMedicinePresenter(RxAppCompatActivity rxAppCompatActivity, IHealthMedicine iHealthMedicine) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthMedicine = iHealthMedicine;
    }

    public HealthMedicinePresenter(RxAppCompatActivity rxAppCompatActivity, IHealthDeleteMedicine iHealthDeleteMedicine) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthDeleteMedicine = iHealthDeleteMedicine;
    }

    /**
     * Supplies both views, the only construction under which every method of this class can run.
     */
    public HealthMedicinePresenter(RxAppCompatActivity rxAppCompatActivity, IHealthMedicine iHealthMedicine, IHealthDeleteMedicine iHealthDeleteMedicine) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthMedicine = iHealthMedicine;
        this.iHealthDeleteMedicine = iHealthDeleteMedicine;
    }


    //获取用药详情
    public void getUserMedicinePlanDetail(final Integer id) {
        // Requests one plan's details by id. A null id is not rejected; it is stored as a null map
        // value and sent on.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<UserDrugPlan>() {
            @Override
            public void onRequestSuccess(UserDrugPlan data) {
                iHealthMedicine.getMedicinePlanDetailSuccess(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthMedicine.getMedicinePlanDetailFailed(err);
            }

            // Cancellation stays silent: the view gets neither callback, so any waiting state it
            // holds is not cleared here.
            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            // The map is built inside this callback, so it is created when the RequestFunc asks
            // for the observable rather than when the method is called.
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                return requestServer.getHealthUserMedicinePlanDetail(map);
            }
        };
        // Unlike the delete and upload methods, this one sets the show-progress flag instead of
        // the cancelable-progress flag.
        requestFunc.setShowProgress(true);
        RequestServer.getInstance().request(requestFunc);
    }

    //获取用药计划列表
    public void getUserMedicinePlayList(final Integer pageIndex, final Integer aId, final String name, final String startTime, final String endTime) {
        // Fetches one page of plans filtered by aId, name and a start/end time. All five values
        // are passed as given, nulls included, with no paging arithmetic done here.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<UserDrugPlan>>() {
            @Override
            public void onRequestSuccess(List<UserDrugPlan> data) {
                iHealthMedicine.getMedicinePlanListSuccess(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthMedicine.getMedicinePlanListFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                Map<String, Object> param = new HashMap<>();
                param.put("pageIndex", pageIndex);
                param.put("aId", aId);
                param.put("name", name);
                param.put("startTime", startTime);
                param.put("endTime", endTime);
                return requestServer.getHealthUserMedicinePlanList(param);
            }
        };
        requestFunc.setShowProgress(true);
        RequestServer.getInstance().request(requestFunc);
    }

    //获取用药计划的单位和剂型
    public void getMedicineUnitList(final String type) {
        // Loads category entries for either units or types, chosen by type. With type "2" the list
        // goes to getMedicineUnitListSuccess, and with "3" to getMedicineTypeListSuccess. Any
        // other value, null included, still sends the request, but neither success nor failure
        // reaches the view.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<Category>>() {
            @Override
            public void onRequestSuccess(List<Category> data) {
                // Calling equals on the literal keeps a null type from throwing; null simply
                // matches neither branch.
                if ("2".equals(type)) {
                    iHealthMedicine.getMedicineUnitListSuccess(data);
                } else if ("3".equals(type)) {
                    iHealthMedicine.getMedicineTypeListSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String err) {
                // Failures follow the same type routing, so the view learns which of its two lists
                // failed.
                if ("2".equals(type)) {
                    iHealthMedicine.getMedicineUnitListFailed(err);
                } else if ("3".equals(type)) {
                    iHealthMedicine.getMedicineTypeListFailed(err);
                }
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                Map<String, Object> param = new HashMap<>();
                // The same type string is sent to the server, so the request and the callback
                // routing always agree.
                param.put("type", type);
                return requestServer.getHealthSpecifyList(param);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //删除我的用药计划
    public void deleteHealthUserMedicinePlan(final Integer id) {
        // The map is filled before the RequestFunc is built and captured by getObservable, which
        // only reads it.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The response body is ignored and success is reported with no data.
        // deleteHealthUserMedicineBox uses the same two callbacks, so a view that uses both cannot
        // tell from the callback which delete finished.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthDeleteMedicine.deleteMedicineSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthDeleteMedicine.deleteMedicineFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.deleteHealthUserMedicinePlan(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //查询健康计划是否存在
    public void isExitHealthPlan(final Integer haId, final Integer id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("haId", haId);
        map.put("id", id);
        // Sends both haId and id, and the server's Boolean answer is passed to the view unchanged.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Boolean>() {
            @Override
            public void onRequestSuccess(Boolean data) {
                iHealthDeleteMedicine.isExitHealthPlanSuccess(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthDeleteMedicine.isExitHealthPlanFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.isExitHealthPlan(map);
            }
        };
        // The show-progress flag is turned off here, the only method in this class that sets it to
        // false.
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //删除药箱中的药品
    public void deleteHealthUserMedicineBox(final Integer id) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Same shape as deleteHealthUserMedicinePlan but calls healthDeleteUserMedicine; it
        // reports through the same deleteMedicineSuccess and deleteMedicineFailed callbacks.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthDeleteMedicine.deleteMedicineSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthDeleteMedicine.deleteMedicineFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthDeleteUserMedicine(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //添加用药计划
    public void addMedicinePlay(final UserDrugPlan userDrugPlanVO, final List<File> files) {
        // Uploads a plan with optional attachments as one multipart form. The body is assembled
        // inside getObservable, when the RequestFunc asks for the observable.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthMedicine.addMedicineSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthMedicine.addMedicineFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                // FORM makes the body multipart/form-data, the encoding that named form parts
                // need.
                builder.setType(MultipartBody.FORM);
                // A null or empty list skips the loop, leaving a body whose only part is
                // json-data.
                if (files != null && files.size() > 0) {
                    // Each file becomes its own part under the repeated name files, with the
                    // file's own name and a generic binary type. For example, two files give two
                    // files parts followed by one json-data part.
                    for (File file : files) {
                        //key,"files"为后台接收数组的参数名
                        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    }
                }
                // The plan object is serialized by a new Gson with default settings and sent as a
                // text part named json-data, after every file part.
                builder.addFormDataPart("json-data",new Gson().toJson(userDrugPlanVO));
                MultipartBody body = builder.build();
                return requestServer.healthAddUserMedicinePlan(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //修改用药计划
    public void modifyMedicinePlay(final UserDrugPlan userDrugPlanVO, final List<File> files) {
        // Builds the same multipart form as addMedicinePlay and differs only in calling
        // healthModifyUserMedicinePlan. Success and failure go through addMedicineSuccess and
        // addMedicineFailed, the same callbacks used when adding.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthMedicine.addMedicineSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthMedicine.addMedicineFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                if (files != null && files.size() > 0) {
                    for (File file : files) {
                        //key,"files"为后台接收数组的参数名
                        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    }
                }
                builder.addFormDataPart("json-data",new Gson().toJson(userDrugPlanVO));
                MultipartBody body = builder.build();
                return requestServer.healthModifyUserMedicinePlan(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //获取用户用药计划

    public void getUserMedicinePlan(final Integer aId) {
        // Fetches the plans for one aId, sent under the key aId. The list reaches
        // getUserMedicinePlanSuccess as received.
        final Map<String, Object> map = new HashMap<>();
        map.put("aId", aId);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<UserDrugPlan>>() {
            @Override
            public void onRequestSuccess(List<UserDrugPlan> data) {
                iHealthMedicine.getUserMedicinePlanSuccess(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthMedicine.getUserMedicinePlanFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.getUserMedicinePlan(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
