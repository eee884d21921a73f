/*
 * Pairs a global variable's name with its expanded value as an IVariable.
 */
package com.zendenia.bobj40ds.api;

import com.zendenia.core.variable.IVariable;

public interface IObjGlobalVarBobj40Ds {
	
	public String getName();
	
	public IVariable getExpandedValue();

}
