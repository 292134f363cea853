/*
 * Ends the user's session on the server and reports the outcome through the nested
 * LogOutInfoCallCack interface, which the caller supplies. The request carries an empty parameter
 * map, and the Login object in the response is ignored. Unlike the other presenters here, this one
 * also reports cancellation, delivering it as a failure with a null message. Progress display is
 * turned off.
 */
package com.alvetor.health.presenter;

import android.util.Log;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import rx.Observable;

public class LogOutPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private LogOutInfoCallCack logOutInfoCallCack;

    public LogOutPresenter(RxAppCompatActivity rxAppCompatActivity, LogOutInfoCallCack logOutInfoCallCack) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.logOutInfoCallCack = logOutInfoCallCack;
    }

    public void logOutInfo() {

        RequestFunc requestFunc = new RequestFunc<Login>(new RequestListener<Login>() {

            @Override
            public void onRequestSuccess(Login data) {
                logOutInfoCallCack.logOutSuccess();
                // Success is also written to the Android log under the tag msg.
                Log.i("msg", "===logOutInfo=======");
            }

            @Override
            public void onRequestFailure(String error) {
                logOutInfoCallCack.logOutFaile(error);
                Log.i("msg", "===error=======" + error);
            }

            @Override
            public void onRequestCancel() {
                // Cancellation arrives as logOutFaile(null), so implementations must accept a null
                // error string.
                logOutInfoCallCack.logOutFaile(null);
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // An empty map is sent because the logout call needs no parameters from the
                // client.
                return iRequestServer.logOutInfo(new HashMap<String, Object>());
            }
        };
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Implemented by the caller. logOutSuccess runs on a successful response, and logOutFaile runs
     * on a server error (with its string) or on cancellation (with null).
     */
    public interface LogOutInfoCallCack {
        void logOutSuccess();

        void logOutFaile(String error);
    }
}
