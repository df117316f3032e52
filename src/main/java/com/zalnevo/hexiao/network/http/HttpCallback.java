package com.zalnevo.hexiao.network.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调
 */

public abstract class HttpCallback<T> implements Callback<HttpResult<T>> {

    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        HttpResult<T> result = response.body();
        // Only HttpCode.OK counts as success. Every other server code, EXPIRED included, reaches
        // onError with a null Throwable; an HTTP error status has no body and reports its status.
        if (result == null) {
            onError(String.valueOf(response.code()), response.message(), null);
        } else if (HttpCode.OK.equals(result.code)) {
            onSuccess(result.getData());
        } else {
            onError(result.code, result.msg, null);
        }
    }

    @Override
    public void onFailure(Call<HttpResult<T>> call, Throwable t) {
        // Transport failures also go to onError, under the local code "-1".
        onError(HttpCode.NETWORK_CONNECT_ERROR, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38", t);
    }

    public abstract void onSuccess(T result);

    public abstract void onError(String code, String msg, Throwable t);

    /**
     * 可重写
     */
    public void onTokenExpired() {
    }
}
