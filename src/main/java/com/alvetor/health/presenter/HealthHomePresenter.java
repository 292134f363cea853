/*
 * Loads the data for the health management home page and reports it to an IHealthHome view.
 * getHomeInfo creates a RequestFunc that, when asked for its observable, builds a map of aId and
 * haId and calls healthGetHomeInfo. The listener maps a null body to a failure and anything else
 * to success, and progress display is switched off for this request.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.UserHealthData;
import com.alvetor.health.view.view.IHealthHome;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 类说明：健康管理主页
 */
public class HealthHomePresenter {
    private IHealthHome iHealthHome;
    private RxAppCompatActivity rxAppCompatActivity;

    public HealthHomePresenter(IHealthHome iHealthHome, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthHome = iHealthHome;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 获取健康管理主页的数据
     * @param aId
     * @param haId
     */
    public void getHomeInfo(final Integer aId, final Integer haId) {
        RequestFunc requestFunc = new RequestFunc<UserHealthData>(new RequestListener<UserHealthData>() {
            @Override
            public void onRequestSuccess(UserHealthData data) {
                // A null body counts as a failure and shows a message telling the user to check
                // the network, so getHomeInfoSuccess never receives null.
                if (data == null) {
                    iHealthHome.getHomeInfoFailed("请求失败，请检查网络");
                } else {
                    iHealthHome.getHomeInfoSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthHome.getHomeInfoFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }

        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                // The map is created inside getObservable rather than up front, which is why aId
                // and haId must be final so the anonymous class can capture them.
                Map<String, Object> map = new HashMap<>();
                map.put("aId", aId);
                map.put("haId", haId);
                return requestServer.healthGetHomeInfo(map);
            }
        };
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
