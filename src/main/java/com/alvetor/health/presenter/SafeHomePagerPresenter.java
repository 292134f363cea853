/*
 * Loads the two parts of the security home page, a SecurityIndex summary and a page of
 * SecurityWarn warnings, as separate requests, and hands the results to the ISaveHomePager view.
 * The two methods are independent and can be called in either order. Each builds its map inside
 * getObservable, turns off the progress and cancel flags, and queues its RequestFunc on the
 * RequestServer singleton. They treat a null result differently, and the view has to allow for
 * that.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.SecurityIndex;
import com.alvetor.health.model.server.vo.SecurityWarn;
import com.alvetor.health.view.view.ISaveHomePager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SafeHomePagerPresenter {

    private ISaveHomePager iSaveHomePager;
    private RxAppCompatActivity rxAppCompatActivity;

    public SafeHomePagerPresenter(ISaveHomePager iSaveHomePager, RxAppCompatActivity rxAppCompatActivity) {
        this.iSaveHomePager = iSaveHomePager;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void getSafeHomePagerData(final Integer agId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<SecurityIndex>() {
            @Override
            public void onRequestSuccess(SecurityIndex data) {
                // Both branches make the same call, so a null SecurityIndex still reaches
                // getSafeHomePagerSuccess and the view must accept null there.
                if (data == null) {
                    iSaveHomePager.getSafeHomePagerSuccess(data);
                } else {
                    iSaveHomePager.getSafeHomePagerSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iSaveHomePager.getSafeHomePagerFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("agId", agId);
                return iRequestServer.safeHomePagerData(map);
            }
        };
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    public void getWarnEquipment(Integer agId, Integer pageIndex, Integer pageSize) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<SecurityWarn>>() {
            @Override
            public void onRequestSuccess(List<SecurityWarn> data) {
                if (data == null) {
                    // Unlike the summary request, a null warning list is turned into a failure
                    // with a fixed network message. An empty list is still passed on as a success.
                    iSaveHomePager.getWarnEquipmentFailed("获取数据失败，请检查网络");
                } else {
                    iSaveHomePager.getWarnEquipmentSuccess(data);
                }

            }

            @Override
            public void onRequestFailure(String error) {
                iSaveHomePager.getWarnEquipmentFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {

                // agId, pageIndex and pageSize are not declared final but are read from the
                // anonymous class. This compiles only because they are effectively final, and
                // reassigning any of them in the method would break it.
                Map<String, Object> map = new HashMap<>();
                map.put("agId", agId);
                map.put("pageIndex", pageIndex);
                map.put("pageSize", pageSize);
                return iRequestServer.safeWarnEquipment(map);
            }
        };
        // Both home page requests turn off the show-progress flag, unlike most requests in these
        // presenters, which only set cancelability.
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
