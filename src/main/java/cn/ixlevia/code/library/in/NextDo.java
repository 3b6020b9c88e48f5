/*
 * Declares a callback that pairs finish() with next(), which receives an array of strings.
 */
package cn.ixlevia.code.library.in;

/**
 * 开始下一个任务
 */
public interface NextDo {
    void finish();

    void next(String[] value);
}
