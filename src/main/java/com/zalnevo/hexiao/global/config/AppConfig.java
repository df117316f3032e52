package com.zalnevo.hexiao.global.config;

/**
 * 用于app配置项
 */
public class AppConfig {
    /** 用于Http请求头部的Referer **/
    public static final String HTTP_REFERER_TYPE = "APP";
    /** 设备ID测试数据 **/
    public static final String DEVICE_ID_TEST = "c115-9fd3-1c81-7d513cd9";
}
