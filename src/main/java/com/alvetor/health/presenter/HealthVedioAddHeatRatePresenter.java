/*
 * Submits a heart-rate record from a video screen that implements VedioAddHeat. addHeat sends the
 * JSONObject that was supplied to the constructor to addHeatRate, and forwards the returned
 * Addheat or the error string to the view's submit callbacks. The payload is whatever that object
 * holds at the moment the observable is built.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Addheat;
import com.alvetor.health.view.view.VedioAddHeat;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class HealthVedioAddHeatRatePresenter {

    private VedioAddHeat IVedioAddHeat;
    private RxAppCompatActivity rxAppCompatActivity;

    /**
     * This object is held by reference, not copied. Whatever the caller has put into it by the
     * time the request runs is what gets sent.
     */
    private JSONObject jobj;


    public HealthVedioAddHeatRatePresenter(VedioAddHeat IVedioAddHeat, RxAppCompatActivity rxAppCompatActivity, JSONObject job) {
        this.IVedioAddHeat = IVedioAddHeat;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.jobj = job;
    }


    /**
     * Every call sends the same stored JSONObject, so repeated calls send identical content unless
     * the caller changes that object in between.
     */
    public void addHeat(Integer id){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        RequestFunc requestFunc = new RequestFunc<Addheat>(new RequestListener<Addheat>() {
            @Override
            public void onRequestSuccess(Addheat data) {
                  IVedioAddHeat.submitHeatSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                  IVedioAddHeat.submitHeatFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // getObservable is invoked by the request machinery after submission, so it reads
                // jobj at that point rather than when addHeat was called.
                return iRequestServer.addHeatRate(jobj);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
