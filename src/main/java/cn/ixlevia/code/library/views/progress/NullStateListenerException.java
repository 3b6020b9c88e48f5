/*
 * Unchecked exception with no message or fields of its own.
 */
package cn.ixlevia.code.library.views.progress;

public class NullStateListenerException extends RuntimeException {
}
