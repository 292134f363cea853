/*
 * Callback for the three outcomes of a request: success with a typed result, failure with error
 * text, or cancellation.
 */
package com.alvetor.health.model.listener;

public interface RequestListener<T> {

    /**
     * 服务器返回请求成功，回调到此方法
     */
    void onRequestSuccess(T result);

    /**
     * 请求出错回调到此方法
     */
    void onRequestFailure(String strErrorInfo);

    /**
     * 请求取消、暂停
     */
    void onRequestCancel();

}
