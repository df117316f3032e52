/*
 * Reads each response body fully into a string, then returns a rebuilt response that carries the
 * same content type and text, so later consumers can still read the body.
 */
package com.zalnevo.hexiao.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HttpResponseInterceptor
 * 响应拦截器
 */

public class HttpResponseInterceptor implements Interceptor {
    private static final String TAG = "HttpResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        //读取后响应体已被消费，需要重建 ResponseBody
        String json = response.body().string();
        Response.Builder builder = response.newBuilder();

        return builder.body(ResponseBody.create(response.body().contentType(), json)).build();
    }
}
