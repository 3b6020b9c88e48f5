/*
 * Callback pair: next receives the checked permissions when some are missing; finish means all are
 * granted.
 */
package cn.ixlevia.code.media.in;

public interface NextDo {
    void next(String[] permissions);

    void finish();
}
