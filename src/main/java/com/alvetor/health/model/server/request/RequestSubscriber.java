/*
 * Turns the outcome of one Rx request into RequestListener callbacks and can show a progress
 * dialog over the request's activity. onStart opens the dialog when RequestFunc asks for one and
 * an activity exists, and onNext forwards each result. onCompleted and onError close the dialog,
 * and onError also maps the exception to a user message. Cancelling the dialog ends the
 * subscription and tells the listener.
 */
package com.alvetor.health.model.server.request;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.exception.RequestException;
import com.alvetor.health.util.Logs;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 请求订阅者
 */
public class RequestSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "RequestSubscriber";

    /**
     * 请求监听器
     */
    private RequestListener<T> requestListener;
    private RequestFunc requestFunc;

    /**
     * Weak, so a pending request does not keep a closed activity alive; it is null when the
     * request has no activity.
     */
    private WeakReference<RxAppCompatActivity> mActivity;
    private MaterialDialog progressDialog;

    public RequestSubscriber(RequestFunc objectRequestFunc) {
        requestFunc = objectRequestFunc;
        requestListener = objectRequestFunc.getRequestListener();
        RxAppCompatActivity rxActivity = objectRequestFunc.getRxAppCompatActivity();
        if(rxActivity != null){
            mActivity = new WeakReference<>(rxActivity);
        }
    }

    @Override
    public void onStart() {
        if (requestFunc.isShowProgress() && mActivity != null) {
            showProgress();
        }
    }

    @Override
    public void onNext(T t) {
        if (requestListener != null) {
            requestListener.onRequestSuccess(t);
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    /**
     * RequestFunc中抛的错误会自动回调到这个方法中
     */
    @Override
    public void onError(Throwable error) {
        Logs.e(TAG, "主线程调用，onError请求错误-->" + error.getMessage());
        error.printStackTrace();
        dismissProgress();
        String message;
        // Timeouts and connection failures get fixed network messages, a RequestException passes
        // its own message through, and anything else gets a generic failure message; a listener,
        // if set, receives one failure call.
        if (error instanceof SocketTimeoutException) {
            Logs.e(TAG, "SocketTimeoutException请求错误-->" + error.getMessage());
            message = "请求超时，请检查您的网络";
        } else if (error instanceof ConnectException) {
            Logs.e(TAG, "ConnectException-->" + error.getMessage());
            message = "网络中断，请检查您的网络状态";
        } else if (error instanceof RequestException) {
            Logs.e(TAG, "RequestException-->" + error.getMessage());
            message = error.getMessage();
        } else {
            Logs.e(TAG, "其他Exception-->" + error.getMessage());
            message = "服务器连接失败";
        }

        if (requestListener != null) {
            requestListener.onRequestFailure(message);
        }
    }

    /**
     * Run from the dialog's cancel listener; unsubscribing first stops any later onNext or
     * onCompleted before the listener hears of the cancel.
     */
    private void cancelProgress() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        if (requestListener != null) {
            requestListener.onRequestCancel();
        }
        dismissProgress();
    }

    /**
     * 显示加载框
     */
    private void showProgress() {
        // Closes any dialog still open so two never stack.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        RxAppCompatActivity rxActivity = mActivity.get();
        // Skips the dialog if the activity was collected, destroyed or is finishing; whether
        // back-press cancels it follows requestFunc.
        if (rxActivity != null && !rxActivity.isDestroyed() && !rxActivity.isFinishing()) {
            progressDialog = new MaterialDialog.Builder(rxActivity)
                    .content("请稍后…")
                    .progress(true, 0)
                    .cancelable(requestFunc.isCancelableProgress())
                    .cancelListener(dialog -> cancelProgress())
                    .show();
        }
    }

    /**
     * 隐藏加载框
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
