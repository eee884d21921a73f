/*
 * Middle level between Bobj40DsException and the execution and task-failure subtypes, letting
 * callers catch both subtypes with one handler; its constructors forward their arguments
 * unchanged.
 */
package com.zendenia.bobj40ds.api.exceptions;

public class Bobj40DsFailureException extends Bobj40DsException {

	private static final long serialVersionUID = -479787741138580147L;

    public Bobj40DsFailureException()
    {
        super();
    }


    public Bobj40DsFailureException( String message )
    {
        super( message );
    }


    public Bobj40DsFailureException( String message, Throwable throwable )
    {
        super( message, throwable );
    }


    public Bobj40DsFailureException( Throwable throwable )
    {
        super( throwable );
    }

}
