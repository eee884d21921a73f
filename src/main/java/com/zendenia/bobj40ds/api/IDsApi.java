/*
 * Declares what a Data Services backend offers: starting and stopping a task, listing job servers
 * for a configuration, testing that configuration, and handing out the context the task calls
 * take.
 */
package com.zendenia.bobj40ds.api;

import com.zendenia.bobj40ds.api.exceptions.Bobj40DsException;
import com.zendenia.core.exceptions.AgileException;

import java.util.Set;

public interface IDsApi {

	void startTask(ITaskBobj40Ds task, IBoxiContext context) throws AgileException;

	boolean stopTask(ITaskBobj40Ds task, IBoxiContext context) throws AgileException;
	
	Set<Object> getJobServers(IObjConfigurationBobj40Ds configuration) throws Bobj40DsException, AgileException;
	
	void testConfiguration(IObjConfigurationBobj40Ds configuration) throws Bobj40DsException;
	
	IBoxiContext getContext();
}
