/*
 * Unchecked exception with the four standard RuntimeException constructors; OrmliteObject2Json
 * reports its errors with OrmliteObject2SqlException rather than this type.
 */
package com.jalleto.android.lib.base.core.ext.ormlite;

public class OrmliteObject2JsonException extends RuntimeException {

	private static final long serialVersionUID = -5607371239461831884L;

	public OrmliteObject2JsonException() {
		super();
	}
	
	public OrmliteObject2JsonException(String message) {
		super(message);
	}
	
	public OrmliteObject2JsonException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public OrmliteObject2JsonException(Throwable cause) {
		super(cause);
	}

}
