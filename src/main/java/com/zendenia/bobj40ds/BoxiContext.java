package com.zendenia.bobj40ds;

import com.zendenia.bobj40ds.api.IBoxiContext;
import com.zendenia.bobj40ds.api.ITaskBobj40Ds;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running job of each started task; a stop comes from another thread than the start.
 */
public class BoxiContext implements IBoxiContext {

	/**
	 * Concurrent map because startTask registers a job while stopTask reads it from another
	 * thread.
	 */
	final Map<ITaskBobj40Ds, Process> jobs = new ConcurrentHashMap<>();

}
