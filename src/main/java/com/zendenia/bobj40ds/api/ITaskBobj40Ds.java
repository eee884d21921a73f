package com.zendenia.bobj40ds.api;

import com.zendenia.core.variable.IVariable;

import java.util.Set;

/**
 * A Data Services task: the job name, the system configuration,
 * the configuration object and the global variables of the job.
 */
public interface ITaskBobj40Ds {

	/**
	 * Returned as variables so the values can be expanded before use.
	 */
	IVariable getJobName();

	IVariable getSystemConfiguration();
	
	IObjConfigurationBobj40Ds getConfiguration();
	
	/**
	 * Global variables handed to the job.
	 */
	Set<? extends IObjGlobalVarBobj40Ds> getGlobalVars();
	
}
