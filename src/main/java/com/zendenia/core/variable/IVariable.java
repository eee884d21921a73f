package com.zendenia.core.variable;

/**
 * A value handed in by the scheduler.
 */
public interface IVariable {

	/**
	 * Only one abstract method, so a lambda can supply it, as the tests do.
	 */
	String getValue();

}
