/*
 * Fetches the list of safety plans, fetches one plan's details and deletes a plan, passing every
 * result to a single ISafePlan view. Each of the three methods builds its own RequestFunc from a
 * typed RequestListener and a getObservable override that names the endpoint. Each then sets the
 * progress options and queues the request through the shared RequestServer instance. The methods
 * share no state beyond the view and activity given to the constructor, so they may be called in
 * any order, and their replies arrive through separate view callbacks.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.view.view.ISafePlan;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SafePlanPresenter {
    private ISafePlan iSafePlan;
    private RxAppCompatActivity rxAppCompatActivity;

    public SafePlanPresenter(ISafePlan iSafePlan, RxAppCompatActivity rxAppCompatActivity) {
        this.iSafePlan = iSafePlan;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * Asks safePlanList for the plans matching aId and agId. A null reply list is reported as a
     * failure with a fixed network message, while an empty list still counts as success.
     */
    public void getPlanList(final Integer aId, final Integer agId) {
        RequestFunc requestFunc = new RequestFunc<List<Security>>(new RequestListener<List<Security>>(){

            @Override
            public void onRequestSuccess(List<Security> data) {
                if(data == null){
                    iSafePlan.getSafePlanListFailed("获取失败，请检查网络");
                }else{
                    iSafePlan.getSafePlanListSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iSafePlan.getSafePlanListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("aId", aId);
                map.put("agId", agId);

                return iRequestServer.safePlanList(map);
            }
        };
        // This is the only method here that turns progress display on. getPlanInfo turns it off,
        // and deletePlanInfo leaves the RequestFunc default.
        requestFunc.setShowProgress(true);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Uses the same null check as getPlanList: a null Security becomes the fixed failure message,
     * so getSafePlanInfoSuccess never receives null. Unlike the other two methods, the map is
     * built before the RequestFunc and captured.
     */
    public void getPlanInfo(final Integer id, final Integer aId, final Integer agId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("aId", aId);
        map.put("agId", agId);

        RequestFunc requestFunc = new RequestFunc<Security>(new RequestListener<Security>(){

            @Override
            public void onRequestSuccess(Security data) {
                if(data == null){
                    iSafePlan.getSafePlanInfoFailed("获取失败，请检查网络");
                }else{
                    iSafePlan.getSafePlanInfoSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iSafePlan.getSafePlanInfoFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.safePlanInfo(map);
            }
        };
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Calls the same safePlanDelete endpoint with the same id and aId keys as
     * SafePlanDeviceDelPresenter.deleteDevice. The reply body is ignored, and success passes a
     * fixed message string to the view.
     */
    public void deletePlanInfo(final Integer id, final Integer aId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener(){

            @Override
            public void onRequestSuccess(Object data) {
                iSafePlan.deleteSafePlanSuccess("删除成功");
            }

            @Override
            public void onRequestFailure(String error) {
                iSafePlan.deleteSafePlanFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("aId", aId);
                return iRequestServer.safePlanDelete(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
