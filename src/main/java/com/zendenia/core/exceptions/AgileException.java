/*
 * Checked exception at the base of the scheduler's errors; its four constructors hand message,
 * cause or both straight to Exception.
 */
package com.zendenia.core.exceptions;

/**
 * Base of the scheduler's checked exceptions.
 */
public class AgileException extends Exception {

	private static final long serialVersionUID = 3152716024188235640L;

    public AgileException()
    {
        super();
    }


    public AgileException( String message )
    {
        super( message );
    }


    public AgileException( String message, Throwable throwable )
    {
        super( message, throwable );
    }


    public AgileException( Throwable throwable )
    {
        super( throwable );
    }

}
