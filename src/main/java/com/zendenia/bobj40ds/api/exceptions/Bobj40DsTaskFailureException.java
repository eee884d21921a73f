/*
 * Sibling of Bobj40DsExecutionException under Bobj40DsFailureException, so catch clauses can tell
 * the two apart while a handler for the parent still covers both; every constructor just delegates
 * to super.
 */
package com.zendenia.bobj40ds.api.exceptions;

public class Bobj40DsTaskFailureException extends Bobj40DsFailureException {

	private static final long serialVersionUID = -4137265048721048162L;

    public Bobj40DsTaskFailureException()
    {
        super();
    }


    public Bobj40DsTaskFailureException( String message )
    {
        super( message );
    }


    public Bobj40DsTaskFailureException( String message, Throwable throwable )
    {
        super( message, throwable );
    }


    public Bobj40DsTaskFailureException( Throwable throwable )
    {
        super( throwable );
    }

}
