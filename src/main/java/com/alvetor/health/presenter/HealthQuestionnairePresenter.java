/*
 * Fetches questionnaire data for a screen that implements IHealthQuestionnaire: a paged,
 * name-filtered list of user evaluation reports, and a statistics summary. Each public method
 * packs its arguments into a key-value map and wraps a view-forwarding RequestListener plus an
 * observable factory in a RequestFunc bound to the activity. It then turns the progress display
 * off and submits the request to the shared RequestServer singleton. Results and error strings
 * reach the view only through the listener, and cancellation does nothing. Both fields are set
 * once in the constructor and are read later from inside the callbacks.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.ReportStatistics;
import com.alvetor.health.model.server.vo.UserReport;
import com.alvetor.health.view.view.IHealthQuestionnaire;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/*健康问卷*/
public class HealthQuestionnairePresenter {

    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthQuestionnaire iHealthQuestionnaire;


    public HealthQuestionnairePresenter(RxAppCompatActivity rxAppCompatActivity, IHealthQuestionnaire iHealthQuestionnaire){
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthQuestionnaire = iHealthQuestionnaire;
    }

    /**
     * The map keys are the parameter names the server receives. Null arguments are still stored,
     * because HashMap accepts null values, so they go out as entries with null values.
     */
    public void getHealthQuestionnaireList(Integer pageIndex,Integer aId,String name){
        Map<String ,Object> map = new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("aId",aId);
        map.put("name",name);
        RequestFunc requestFunc = new RequestFunc<List<UserReport>>(new RequestListener<List<UserReport>>() {
            @Override
            public void onRequestSuccess(List<UserReport> data) {
                // The list is forwarded unchanged, so a null list from the server reaches the view
                // as null.
                iHealthQuestionnaire.getQuestionnaireListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthQuestionnaire.getQuestionnaireListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The request machinery calls getObservable after submission, not this method. It
                // closes over the map built above, so later changes to the arguments have no
                // effect.
                return iRequestServer.healthGetUserEvaluationReports(map);
            }
        };
        // Progress is turned off for this paged load, and the same is done for the statistics call
        // below.
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    public void getHealthQuestionStat(Integer haId, Integer aId){
        Map<String,Object> map = new HashMap<>();
        map.put("haId",haId);
        map.put("aId",aId);

        RequestFunc requestFunc = new RequestFunc<ReportStatistics>(new RequestListener<ReportStatistics>() {
            @Override
            public void onRequestSuccess(ReportStatistics data) {
                // A successful response with no body is turned into a failure with a fixed
                // message, so getStatisticsSuccess only ever receives a non-null ReportStatistics
                // from this listener.
                if(data!=null){
                    iHealthQuestionnaire.getStatisticsSuccess(data);
                }else {
                    iHealthQuestionnaire.getStatisticsFailed("没有统计结果");
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthQuestionnaire.getStatisticsFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.healthGetTestStatistics(map);
            }
        };
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
