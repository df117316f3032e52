package com.zalnevo.hexiao.global.config;

/**
 * 用于接口设置
 */
public interface ApiConfig {
    /** 测试服务器地址 **/
    String API_BASE_URL_TEST = "http://203.0.113.10:8081/data-server/";

    /** 预生产服务器地址 **/
    String API_BASE_URL_PRE = "http://pre-gate.example/data-server/";

    /** 生产服务器地址 **/
    String API_BASE_URL_PROD = "http://gate.example/data-server/";

    /** sp存储接口地址的key **/
    String SP_API_URL = "SP_API_URL";
}
