/*
 * Adds no state or behaviour of its own; it sits below Bobj40DsFailureException, so a handler
 * catching that type or Bobj40DsException also catches it, and each constructor only forwards to
 * super.
 */
package com.zendenia.bobj40ds.api.exceptions;

public class Bobj40DsExecutionException extends Bobj40DsFailureException {

	private static final long serialVersionUID = 9202762842509165367L;
	
    public Bobj40DsExecutionException()
    {
        super();
    }


    public Bobj40DsExecutionException( String message )
    {
        super( message );
    }


    public Bobj40DsExecutionException( String message, Throwable throwable )
    {
        super( message, throwable );
    }


    public Bobj40DsExecutionException( Throwable throwable )
    {
        super( throwable );
    }

}
