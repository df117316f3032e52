/*
 * Generic response envelope: code and msg are public fields, while data is read-only.
 */
package com.zalnevo.hexiao.network.http;

/**
 * 服务器返回的数据外层: code为HttpCode.OK时data为结果, 否则msg为错误信息
 */
public class HttpResult<T> {
    public String code;
    public String msg;
    private T data;

    public T getData() {
        return data;
    }
}
