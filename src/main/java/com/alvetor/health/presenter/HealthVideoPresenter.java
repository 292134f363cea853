/*
 * Supplies a health-video screen that implements IHealthVideo with two kinds of data: the category
 * list for a given type, and a paged, filtered list of videos. Both methods follow the same steps.
 * Each builds a parameter map and wraps a view-forwarding RequestListener plus the matching
 * IRequestServer call in a RequestFunc tied to the activity. It then submits that request to the
 * RequestServer singleton. Results and error strings go straight to the view without null checks,
 * and cancellation does nothing.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.Video;
import com.alvetor.health.view.view.IHealthVideo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*健康视频*/
public class HealthVideoPresenter {

    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthVideo iHealthVideo;

    //初始化
    public HealthVideoPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthVideo iHealthVideo){
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthVideo = iHealthVideo;
    }

    /**
     * The single type value is the only filter sent. The returned Category list, null included, is
     * handed to the view unchanged.
     */
    public void getVideoType(String type){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);

        RequestFunc requestFunc = new RequestFunc<List<Category>>(new RequestListener<List<Category>>() {
            @Override
            public void onRequestSuccess(List<Category> data) {
                iHealthVideo.getVideoTypeSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthVideo.getVideoTypeFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map is captured from the enclosing method, and getObservable is invoked by
                // the request machinery once the request is submitted.
                return iRequestServer.getHealthSpecifyList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * pageIndex selects the page, while type, id and name narrow the list. Null arguments are
     * still sent, as map entries with null values.
     */
    public void getVideoInfoList(Integer pageIndex,String type,Integer id,String name){
        Map<String,Object> map = new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("type",type);
        map.put("id",id);
        map.put("name",name);

        RequestFunc requestFunc = new RequestFunc<List<Video>>(new RequestListener<List<Video>>() {
            @Override
            public void onRequestSuccess(List<Video> data) {
                // No null check is made here, so a response without a body reaches
                // getVideoInfoListSuccess as null.
                iHealthVideo.getVideoInfoListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthVideo.getVideoInfoListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.healthGetVideoList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }

}
