package com.telrovex.app.module.tubeprinter.constant;

//请求链接的key
public class HttpCacheKey {
    //获取导线背包，标签背景数据
    public static final String GetTubeBorderBgImageData = "GetTubeBorderBgImageData";
    //获取云端的导线配置规格
    public static final String GetTubeConsumablesSpec = "GetTubeConsumablesSpecBy";
}
