/*
 * Declares a single-method callback that callers invoke through finish() with no arguments.
 */
package cn.ixlevia.code.library.in;

/**
 * 关闭任务
 */
public interface FinishDo {
    void finish();

}
