/*
 * Enum singleton that builds Retrofit service proxies sharing one OkHttp client and its response
 * interceptor, parsing JSON with Gson and delivering callbacks on the main thread.
 */
package com.zalnevo.hexiao.network;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalnevo.hexiao.BuildConfig;
import com.zalnevo.hexiao.global.config.ApiConfig;
import com.zalnevo.hexiao.network.interceptor.HttpResponseInterceptor;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端
 */
public enum RetrofitClient {
    INSTANCE;

    /**
     * Shared by every service, so each request passes the same interceptor and uses one connection
     * pool.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HttpResponseInterceptor())
            .build();

    /** 回调在主线程执行 **/
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // A main-looper Handler per callback; posting runs the callback later on the main
            // thread, even when execute is already called there.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * 接口地址每次创建时从sp读取, 切换服务器后的下一次请求即生效
     */
    public <T> T create(Class<T> service) {
        String baseUrl = SPUtils.getInstance(AppUtils.getAppName())
                .getString(ApiConfig.SP_API_URL, BuildConfig.API_BASE_URL_DEAULT);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThreadExecutor)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
