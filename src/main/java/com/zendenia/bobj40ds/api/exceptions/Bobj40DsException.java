/*
 * Root of this module's exception hierarchy and itself an AgileException; its four constructors
 * pass nothing, a message, a message with a cause, or a cause straight to the superclass.
 */
package com.zendenia.bobj40ds.api.exceptions;

import com.zendenia.core.exceptions.AgileException;

public class Bobj40DsException extends AgileException {

	private static final long serialVersionUID = 9202772842009165363L;
	
    public Bobj40DsException()
    {
        super();
    }


    public Bobj40DsException( String message )
    {
        super( message );
    }


    public Bobj40DsException( String message, Throwable throwable )
    {
        super( message, throwable );
    }


    public Bobj40DsException( Throwable throwable )
    {
        super( throwable );
    }

}
