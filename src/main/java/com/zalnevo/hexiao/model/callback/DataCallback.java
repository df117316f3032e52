/*
 * Generic outcome callback: onSuccess receives the data, and onFailure receives a code, a message
 * and a throwable.
 */
package com.zalnevo.hexiao.model.callback;

public interface DataCallback<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg, Throwable t);
}
