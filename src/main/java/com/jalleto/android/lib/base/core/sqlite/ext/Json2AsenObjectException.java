/*
 * Unchecked exception type for this package's JSON mapping, offering the four standard
 * RuntimeException constructors; because it is unchecked, methods that throw it need not declare
 * it.
 */
package com.jalleto.android.lib.base.core.sqlite.ext;

public class Json2AsenObjectException extends RuntimeException {
    private static final long serialVersionUID = -5607371239461831884L;

    public Json2AsenObjectException() {
        super();
    }

    public Json2AsenObjectException(String detailMessage) {
        super(detailMessage);
    }

    public Json2AsenObjectException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public Json2AsenObjectException(Throwable throwable) {
        super(throwable);
    }
}
