package com.zalnevo.hexiao.network.http;

/**
 * 网络请求返回的code
 */

public interface HttpCode {
    /**
     * 成功的code
     */
    String OK = "000000";
    /**
     * Token过期
     */
    String EXPIRED = "001007";
    /**
     * 网络连接异常
     */
    String NETWORK_CONNECT_ERROR = "-1";

}
