/*
 * Fetches a page of account transaction records (OmiOldmanTxn) for a view that is passed to each
 * call rather than stored, so one presenter can serve different IPersonAccountManage views.
 * getScore builds its map inside getObservable from the captured parameters and submits the
 * request through RequestServer. No progress options are set, so RequestFunc's defaults apply.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.OmiOldmanTxn;
import com.alvetor.health.view.view.IPersonAccountManage;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PersonAccountManagePresenter {

    private  RxAppCompatActivity rxAppCompatActivity;

    public PersonAccountManagePresenter(RxAppCompatActivity rxAppCompatActivity){
        this.rxAppCompatActivity = rxAppCompatActivity;
    }


    /**
     * The parameters are final so the anonymous listener and getObservable can capture them. The
     * view is used only by this call's listener.
     */
    public void getScore(final Integer pageIndex, final Integer pageSize, final Integer aId, final Integer type, final IPersonAccountManage iPersonAccountManage){
        RequestFunc requestFunc = new RequestFunc<List<OmiOldmanTxn>>(new RequestListener<List<OmiOldmanTxn>>() {
            @Override
            public void onRequestSuccess(List<OmiOldmanTxn> data) {
                   iPersonAccountManage.getScoreSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iPersonAccountManage.getScoreFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String,Object> map = new HashMap<>();
                map.put("pageIndex",pageIndex);
                map.put("pageSize",pageSize);
                // The aId argument is sent to the server under the key haId.
                map.put("haId",aId);
                map.put("type",type);
                return iRequestServer.getAccountManage(map);
            }
        };
        // Neither setShowProgress nor setCancelableProgress is called before submission, so the
        // progress behaviour is whatever RequestFunc does by default.
        RequestServer.getInstance().request(requestFunc);

    }

}
