/*
 * Creates or updates a security plan by sending a whole Security object to the server, reporting
 * the outcome to the ISafePlanAddOrModify view. addPlan and modifyPlan differ only in the server
 * call and the view callbacks, so the caller chooses the operation. The presenter holds no state
 * beyond the view and the activity.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.view.view.ISafePlanAddOrModify;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

public class SafePlanAddOrModifyPresenter {

    private ISafePlanAddOrModify iSafePlan;
    private RxAppCompatActivity rxAppCompatActivity;

    public SafePlanAddOrModifyPresenter(ISafePlanAddOrModify iSafePlan, RxAppCompatActivity rxAppCompatActivity) {
        this.iSafePlan = iSafePlan;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * The Security object is captured by reference rather than copied into a map. Changes made to
     * it before RequestFunc asks for the observable would therefore still reach safePlanAdd.
     */
    public void addPlan(Security securityVO){
        RequestFunc addRequestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                    // Returned data is ignored, so the view only learns that the add succeeded.
                    iSafePlan.addPlanSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                    iSafePlan.addPlanFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.safePlanAdd(securityVO);
            }
        };
        // Only cancelability is turned off, so the show-progress flag keeps RequestFunc's default.
        addRequestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(addRequestFunc);
    }

    /**
     * Follows the same flow as addPlan but calls safePlanModify and reports through the modify
     * callbacks. Nothing here checks which plan the Security object refers to.
     */
    public void modifyPlan(Security securityVO){
        RequestFunc modifyRequestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iSafePlan.modifyPlanSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iSafePlan.modifyPlanFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.safePlanModify(securityVO);
            }
        };
        modifyRequestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(modifyRequestFunc);
    }
}
