/*
 * Creates or updates a health plan by uploading it as a multipart form with an optional file, then
 * tells an IHealthAddPlan view whether it worked. Both methods first build the whole body from the
 * plan, serialized to JSON, and the file. They then wrap a listener and the activity in a
 * RequestFunc whose getObservable only returns the prepared call, and submit it to the
 * RequestServer singleton. Add and modify differ only in the server call and the view callbacks.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.view.view.IHealthAddPlan;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class HealthPlanAddPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthAddPlan iHealthAddPlan;

    public HealthPlanAddPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthAddPlan iHealthAddPlan) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthAddPlan = iHealthAddPlan;
    }

    //添加健康计划
    public void addHealthPlan(final Health healthVO, final File file) {
        // setChecked(null) is called on the caller's own Health object, not a copy, and before
        // serialization, so the JSON is produced after that change.
        healthVO.setChecked(null);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // A null file gives a body with just the json-data part. Otherwise the files part comes
        // first, so one file yields two parts.
        if (file != null) {
            //key,"files"为后台接收数组的参数名
            builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        builder.addFormDataPart("json-data", new Gson().toJson(healthVO));
        // Built eagerly and captured as final, so the JSON reflects healthVO as it was at this
        // point, even if the object changes before the request runs.
        final MultipartBody body = builder.build();
        // The listener is typed as a DmDeviceType list, but the payload is never read; success
        // only triggers addHealthPlanSuccess.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<DmDeviceType>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceType> data) {
                iHealthAddPlan.addHealthPlanSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthAddPlan.addHealthPlanFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthAddUserPlan(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //修改健康计划
    public void modifyHealthPlan(final Health healthVO, final File file) {
        // Same steps as addHealthPlan, including setChecked(null) on the caller's object; only
        // healthModifyUserPlan and the modify callbacks differ.
        healthVO.setChecked(null);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (file != null) {
            //key,"files"为后台接收数组的参数名
            builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        builder.addFormDataPart("json-data", new Gson().toJson(healthVO));
        final MultipartBody body = builder.build();
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<DmDeviceType>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceType> data) {
                iHealthAddPlan.modifyHealthPlanSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthAddPlan.modifyHealthPlanFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthModifyUserPlan(body);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
