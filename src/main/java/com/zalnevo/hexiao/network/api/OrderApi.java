/*
 * Declares two Retrofit form-encoded POST endpoints, each wrapping its payload in HttpResult: one
 * sends an equipment code and returns a list of advertisements, the other sends maxInterval and
 * memberCode and returns one order item.
 */
package com.zalnevo.hexiao.network.api;

import com.zalnevo.hexiao.model.entity.AdvertiseBean;
import com.zalnevo.hexiao.model.entity.OrderItemBean;
import com.zalnevo.hexiao.network.http.HttpResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * 广告接口
     */
    @FormUrlEncoded
    @POST("smartscreen/advertisement")
    public Call<HttpResult<List<AdvertiseBean>>> advertisement(@Field("equipmentCode") String equipmentCode);


    /**
     * 二维码扫码开票
     */
    @FormUrlEncoded
    @POST("order/quickpayinfo")
    public Call<HttpResult<OrderItemBean>> scanCode(
            @Field("maxInterval") String maxInterval,
            @Field("memberCode") String memberCode);

}
