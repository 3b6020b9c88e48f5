/*
 * Declares a listener interface with two argument-free callbacks, down() and up().
 */
package cn.ixlevia.code.library.in;

public interface PickListener {
    void down();
    void up();
}
