package io.dcloud.loing.utils;

/**
 * 提供 给JavaScript调用的接口
 */
public interface WebViewJavaScriptFunction {
    /**
     * 在js里调用Android的这个方法
     */
    void onJsFunctionCalled(String content);
}
