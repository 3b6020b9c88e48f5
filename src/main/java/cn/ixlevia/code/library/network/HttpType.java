/*
 * Integer codes shared by the network classes: result flags passed to listeners, and the
 * request-method codes that AskHttp switches on.
 */
package cn.ixlevia.code.library.network;

/**
 * 请求类型
 */
public class HttpType {
    public static final int ERROR = 17;//失败
    public static final int SUCCESS=0;//成功
    public static final int FAIL = 34;
    public static final int OTHER = 51;
    public static final int GET=0x00000000;
    public static final int POST = 0x00000111;
    public static final int PUT = 0x00000222;
    public static final int DELETE = 0x00000333;
}
