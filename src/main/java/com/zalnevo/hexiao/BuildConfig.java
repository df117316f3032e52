package com.zalnevo.hexiao;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("false");//是否是debug mode
    public static final String BUILD_TYPE = "release";//当前编译的类型
    public static final boolean IS_PRODUCT = false;//是否是线上生产环境的版本

    public static final String APPLICATION_ID = "com.zalnevo.hexiao";//应用的包名
    public static final String FLAVOR = "develop";//当前打包的渠道

    public static final boolean HAS_WEIGUANG = false;
    public static final boolean HAS_HONGWAI = false;
    public static final boolean DEBUG_ENABLE = true;//是否使用开发者工具

    public static final int VERSION_CODE = 9;//应用的版本号
    public static final String VERSION_NAME = "1.3.1";//版本名称

    public static final String API_BASE_URL_DEAULT = "http://203.0.113.10:8081/data-server/";

}
