/*
 * Creates a new album for a screen that implements IMyEHome. addAlbum packs aId, agId and name
 * into a map inside getObservable and sends it through addAlbum. On success it reports a fixed
 * confirmation text instead of the string the server returns; on failure it forwards the server's
 * error.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.IMyEHome;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MyEHomePresenter {

    private IMyEHome iMyEHome;
    private RxAppCompatActivity rxAppCompatActivity;

    public MyEHomePresenter(IMyEHome iMyEHome, RxAppCompatActivity rxAppCompatActivity) {
        this.iMyEHome = iMyEHome;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void addAlbum(Integer aId , Integer agId , String name ){
        RequestFunc requestFunc = new RequestFunc<String>(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                // The server's String result is ignored, and the view always receives the fixed
                // text meaning created successfully.
                iMyEHome.newAlbumSuccess("新建成功");
            }

            @Override
            public void onRequestFailure(String error) {
                iMyEHome.newAlbumFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map is built only when the request machinery asks for the observable,
                // reading the captured method arguments at that point.
                Map<String,Object> map  =  new HashMap<>();
                map.put("aId",aId);
                map.put("agId",agId);
                map.put("name",name);
                return iRequestServer.addAlbum(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
