/*
 * Unchecked exception thrown by OrmliteObject2Sql when an object's class lacks the DatabaseTable
 * annotation; the four constructors pass message and cause straight to RuntimeException.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

public class OrmliteObject2SqlException extends RuntimeException {

    private static final long serialVersionUID = -5607371239461831884L;

    public OrmliteObject2SqlException() {
        super();
    }

    public OrmliteObject2SqlException(String detailMessage) {
        super(detailMessage);
    }

    public OrmliteObject2SqlException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public OrmliteObject2SqlException(Throwable throwable) {
        super(throwable);
    }
}
