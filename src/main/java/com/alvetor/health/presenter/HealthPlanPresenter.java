/*
 * Reads, toggles and deletes a user's health plans and records a video click, reporting results to
 * one of two view interfaces. Each method puts its ids into a map and wraps a typed listener and
 * the activity in a RequestFunc. That RequestFunc's getObservable passes the map to one
 * IRequestServer call, and the RequestFunc goes to the RequestServer singleton. getHealthPlan,
 * getHealthPlanList and deletePlan report to IHealthPlan, changePlanOpen reports to
 * IHealthPlanOpen, and clickVideo reports to neither. Cancellation is ignored in every method.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.view.view.IHealthPlan;
import com.alvetor.health.view.view.IHealthPlanOpen;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HealthPlanPresenter {

    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Set by the second and third constructors; only changePlanOpen reads it.
     */
    private IHealthPlanOpen iHealthPlanOpen;
    /**
     * Set by the first and third constructors; getHealthPlan, getHealthPlanList and deletePlan
     * read it.
     */
    private IHealthPlan iHealthPlan;

    public HealthPlanPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthPlan iHealthPlan) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthPlan = iHealthPlan;
    }

    public HealthPlanPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthPlanOpen iHealthPlanOpen) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthPlanOpen = iHealthPlanOpen;
    }

    public HealthPlanPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthPlan iHealthPlan, IHealthPlanOpen iHealthPlanOpen) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthPlanOpen = iHealthPlanOpen;
        this.iHealthPlan = iHealthPlan;
    }

    /**
     * No view is set here, so on an instance built this way only clickVideo can run, since every
     * other method dereferences a view field.
     */
    public HealthPlanPresenter(RxAppCompatActivity rxAppCompatActivity) {
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    //获取用户健康计划
    public void getHealthPlan(final Integer aId, final Integer id) {
        // Looks up one plan by aId and id together; the returned Health goes to getHealthVoSuccess
        // as received.
        final Map<String, Object> map = new HashMap<>();
        map.put("aId", aId);
        map.put("id", id);
        // The map is built before the RequestFunc and is only read by getObservable.
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Health>() {
            @Override
            public void onRequestSuccess(Health data) {
                iHealthPlan.getHealthVoSuccess(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthPlan.getHealthVoFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthGetUserPlanDetail(map);
            }
        };
        // Both progress flags are set to false here, while the other requests set only one of
        // them.
        requestFunc.setCancelableProgress(false);
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //获取用户健康计划列表
    public void getHealthPlanList(final Integer haId) {
        // Lists the plans under one haId; a null haId is still sent, as a null map value.
        final Map<String, Object> map = new HashMap<>();
        map.put("haId", haId);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<Health>>() {
            @Override
            public void onRequestSuccess(List<Health> data) {
                iHealthPlan.getHealthVoPlanListSuccess(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthPlan.getHealthVoPlanListFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthGetUserPlanList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //改变用户计划的开关状态
    public void changePlanOpen(final Integer aId, final Integer id, final Integer haid) {
        // Toggles one plan's open state. The server call receives only aId, id and haId, with no
        // target state, and the view is told only that the call succeeded.
        final Map<String, Object> map = new HashMap<>();
        map.put("aId", aId);
        map.put("id", id);
        // The parameter spelled haid is sent under the key haId, the same key the other methods
        // use.
        map.put("haId", haid);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthPlanOpen.changeOpenHealthVoSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthPlanOpen.changeOpenVoFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthOpenUserPlan(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //删除用户计划
    public void deletePlan(final Integer haId, final Integer id) {
        // Deleting needs both haId and id. The server's reply body is ignored, and the view only
        // gets deleteHealthPlanSuccess with no data.
        final Map<String, Object> map = new HashMap<>();
        map.put("haId", haId);
        map.put("id", id);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthPlan.deleteHealthPlanSuccess();
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthPlan.deleteHealthPlanFailed(err);
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthDeleteUserPlan(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    //增加视频点击量
    public void clickVideo(final Integer id) {
        // Reports one click on a video by id and ignores the outcome: all three callbacks are
        // empty, so a failure is never shown to the user.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Object>() {
            @Override
            public void onRequestSuccess(Object data) {
            }

            @Override
            public void onRequestFailure(String err) {
            }

            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.clickVideo(map);
            }
        };
        // Only the show-progress flag is set, to false; the cancelable-progress flag is not
        // touched.
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
