/*
 * Fetches one page of historical security warnings for a given agId and forwards either the
 * resulting SecurityWarn list or an error string to the IPersonHistoryWaring view. The single
 * method builds the paging map and wraps it in an anonymous RequestFunc that names the server
 * call. It then queues that RequestFunc on the RequestServer singleton.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.SecurityWarn;
import com.alvetor.health.view.view.IPersonHistoryWaring;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PersonHistoryWaringPresenter {

    private RxAppCompatActivity rxAppCompatActivity;
    private IPersonHistoryWaring iPersonHistoryWaring;

    public PersonHistoryWaringPresenter(RxAppCompatActivity rxAppCompatActivity, IPersonHistoryWaring iPersonHistoryWaring) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iPersonHistoryWaring = iPersonHistoryWaring;
    }

    public void getHistoryMsg(Integer pageIndex,Integer pageSize,Integer agId){
        // All three Integers are put in as given, so a null pageIndex, pageSize or agId is sent as
        // a null map value rather than left out.
        Map<String,Object> map = new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("agId",agId);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<SecurityWarn>>() {
            @Override
            public void onRequestSuccess(List<SecurityWarn> data) {
                    iPersonHistoryWaring.getHistoryWaringMsgSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iPersonHistoryWaring.getHistoryWaringMsgFailed(error);
            }

            // A cancelled request reaches neither view callback.
            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.getHistoryMsg(map);
            }
        };
        // Only cancelability is turned off here, so the show-progress flag keeps RequestFunc's
        // default.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
