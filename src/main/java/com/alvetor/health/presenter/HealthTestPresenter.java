/*
 * Loads a page of a user's health reports, filtered by name, for a screen that implements
 * IHealthReport. getUserReportList builds the query map and wraps a view-forwarding listener and
 * the healthGetUserReports call in a RequestFunc tied to the activity. It then submits that
 * request to the RequestServer singleton with the progress display marked not cancelable.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.UserReport;
import com.alvetor.health.view.view.IHealthReport;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*健康测评*/
public class HealthTestPresenter {

    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthReport  iHealthReport;

    public HealthTestPresenter (RxAppCompatActivity rxAppCompatActivity, IHealthReport iHealthReport){
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthReport = iHealthReport;
    }

    /**
     * The map built here is captured by the anonymous getObservable below. The request machinery
     * invokes that method after RequestServer receives the request.
     */
    public void getUserReportList(Integer pageIndex, Integer aId , String name ){
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("aId", aId);
        map.put("name", name);
        RequestFunc requestFunc = new RequestFunc<List<UserReport>>(new RequestListener<List<UserReport>>() {
            @Override
            public void onRequestSuccess(List<UserReport> data) {
                // A null list is replaced with an empty one, so the view's success callback always
                // gets a list it can iterate without a null check.
                if (data == null) {
                    data = new ArrayList<>();
                }
                iHealthReport.getHealthReportListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                // The server's error string is passed through unchanged. Cancellation, handled
                // just below, does not notify the view at all.
                iHealthReport.getHealthReportListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.healthGetUserReports(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }

}
