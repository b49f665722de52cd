/*
 * Callback pair receiving either parsed data or an error message.
 */
package com.pos.distribution.manager.http.subscribers;

/**
 * 用于回调的方法
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String res);
}
