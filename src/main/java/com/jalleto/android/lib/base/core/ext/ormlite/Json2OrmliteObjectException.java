/*
 * Unchecked exception with the four standard RuntimeException constructors; Json2OrmliteObject
 * prints its errors and never throws this type.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

public class Json2OrmliteObjectException extends RuntimeException {

	/**
	 * Same value as the serialVersionUID of OrmliteObject2JsonException.
	 */
	private static final long serialVersionUID = -5607371239461831884L;

	public Json2OrmliteObjectException() {
		super();
	}
	
	public Json2OrmliteObjectException(String message) {
		super(message);
	}
	
	public Json2OrmliteObjectException(String message, Throwable throwable) {
		super(message, throwable);
	}

	public Json2OrmliteObjectException(Throwable throwable) {
		super(throwable);
	}
}
