package cn.ixlevia.code.library.views.zshadow;

/**
 * 阴影参数，Shadow.setParameter 接收
 */
public class ZDepthParam {
}
