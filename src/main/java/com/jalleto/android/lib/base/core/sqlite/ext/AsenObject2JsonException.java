/*
 * Unchecked exception type; its four constructors pass a message, a cause, both or neither
 * straight to RuntimeException.
 */
package com.jalleto.android.lib.base.core.sqlite.ext;

/**
 * 类name：AsenObject2JsonException<br>
 * 类description：AsenObject2Json工具类异常<br>
 */
public class AsenObject2JsonException extends RuntimeException {
    /**
     * A fixed serial id keeps serialized instances readable across builds of this class.
     */
    private static final long serialVersionUID = -5607371239461831884L;

    public AsenObject2JsonException() {
        super();
    }

    public AsenObject2JsonException(String detailMessage) {
        super(detailMessage);
    }

    public AsenObject2JsonException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AsenObject2JsonException(Throwable throwable) {
        super(throwable);
    }

}
