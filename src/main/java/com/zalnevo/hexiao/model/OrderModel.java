/*
 * Issues two asynchronous HTTP requests through Retrofit's OrderApi and passes their outcomes to a
 * DataCallback. Each method builds a Call, registers it through addCall and then enqueues it. The
 * HttpCallback forwards a success value to onSuccess, and an error's code, message and throwable
 * to onFailure, unchanged.
 */
package com.zalnevo.hexiao.model;

import com.zalnevo.hexiao.internal.base.BaseModel;
import com.zalnevo.hexiao.model.callback.DataCallback;
import com.zalnevo.hexiao.model.entity.AdvertiseBean;
import com.zalnevo.hexiao.model.entity.OrderItemBean;
import com.zalnevo.hexiao.network.RetrofitClient;
import com.zalnevo.hexiao.network.api.OrderApi;
import com.zalnevo.hexiao.network.http.HttpCallback;
import com.zalnevo.hexiao.network.http.HttpResult;

import java.util.List;

import retrofit2.Call;

public class OrderModel extends BaseModel {

    /**
     * 通过条码扫描获取数据
     *
     * @param memberCode code
     * @param callback   callback
     */
    public void scanCode(String memberCode, final DataCallback<OrderItemBean> callback) {
        // The first argument is the fixed string "60"; memberCode is passed through as given.
        Call<HttpResult<OrderItemBean>> mCall = RetrofitClient.INSTANCE.create(OrderApi.class).scanCode("60", memberCode);
        // Registration comes before enqueue, so the call is added before any response can arrive.
        addCall(mCall);
        // enqueue returns at once; one of the two overrides below runs later, when the response or
        // failure arrives.
        mCall.enqueue(new HttpCallback<OrderItemBean>() {
            @Override
            public void onSuccess(OrderItemBean scanCodeBean) {
                callback.onSuccess(scanCodeBean);
            }

            @Override
            public void onError(String errCode, String errMsg, Throwable t) {
                callback.onFailure(errCode, errMsg, t);
            }
        });
    }

    /**
     * 广告展示
     */
    public void advertisement(String deviceId, final DataCallback<List<AdvertiseBean>> callback) {
        // Same pattern as scanCode, with deviceId as the only argument; on success the list is
        // handed on as received, with no check for null or emptiness.
        Call<HttpResult<List<AdvertiseBean>>> mCall = RetrofitClient.INSTANCE.create(OrderApi.class).advertisement(deviceId);
        addCall(mCall);
        mCall.enqueue(new HttpCallback<List<AdvertiseBean>>() {
            @Override
            public void onSuccess(List<AdvertiseBean> advertiseBeans) {
                callback.onSuccess(advertiseBeans);
            }

            @Override
            public void onError(String errCode, String errMsg, Throwable t) {
                callback.onFailure(errCode, errMsg, t);
            }
        });
    }

}
