/*
 * Command-line driver taking a properties file path and an optional number of seconds before a
 * stop. The configuration and task it builds are live views over the Properties, and global
 * variables are the properties whose names start with $. main prints the job servers, tests the
 * configuration, runs the task and exits with 1 if any of these throws, 0 otherwise.
 */
package com.zendenia.bobj40ds;

import com.zendenia.bobj40ds.api.IBoxiContext;
import com.zendenia.bobj40ds.api.IDsApi;
import com.zendenia.bobj40ds.api.IObjConfigurationBobj40Ds;
import com.zendenia.bobj40ds.api.IObjGlobalVarBobj40Ds;
import com.zendenia.bobj40ds.api.ITaskBobj40Ds;
import com.zendenia.core.variable.IVariable;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Does the scheduler's part: reads a task from a properties file, lists the job servers, tests the
 * configuration and starts the task; given a number of seconds, stops it from another thread after them.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Properties properties = new Properties();
		try (Reader reader = new FileReader(args[0])) {
			properties.load(reader);
		}
		ITaskBobj40Ds task = task(properties, configuration(properties));
		IDsApi api = new DsApi();
		IBoxiContext context = api.getContext();
		// Built always but started only with a second argument; a bad number or a stop before the
		// job registers is printed, not thrown.
		Thread stopper = new Thread(() -> {
			try {
				Thread.sleep(1000L * Integer.parseInt(args[1]));
				System.out.println("Stopped: " + api.stopTask(task, context));
			} catch (Exception e) {
				System.out.println(e.getClass().getName() + ": " + e.getMessage());
			}
		});
		int status = 0;
		try {
			System.out.println("Job servers: " + api.getJobServers(task.getConfiguration()));
			api.testConfiguration(task.getConfiguration());
			System.out.println("Configuration tested");
			if (args.length > 1) {
				// Started before startTask because that call blocks until the job ends.
				stopper.start();
			}
			api.startTask(task, context);
			System.out.println("Task ended well");
		} catch (Exception e) {
			System.out.println(e.getClass().getName() + ": " + e.getMessage());
			status = 1;
		}
		// Returns at once if the stopper was never started; otherwise waits so its result is
		// printed before exit.
		stopper.join();
		System.exit(status);
	}

	/**
	 * Each getter reads its property when called, so a missing key gives null.
	 */
	static IObjConfigurationBobj40Ds configuration(Properties properties) {
		return new IObjConfigurationBobj40Ds() {
			public String getUsername() { return properties.getProperty("username"); }
			public String getPassword() { return properties.getProperty("password"); }
			public String getCmsName() { return properties.getProperty("cmsName"); }
			public String getJobServerName() { return properties.getProperty("jobServerName"); }
			public String getDbName() { return properties.getProperty("dbName"); }
			public String getLinkDir() { return properties.getProperty("linkDir"); }
			public String getDsVersion() { return properties.getProperty("dsVersion"); }
		};
	}

	static ITaskBobj40Ds task(Properties properties, IObjConfigurationBobj40Ds configuration) {
		return new ITaskBobj40Ds() {
			public IVariable getJobName() { return () -> properties.getProperty("jobName"); }
			public IVariable getSystemConfiguration() { return () -> properties.getProperty("systemConfiguration"); }
			public IObjConfigurationBobj40Ds getConfiguration() { return configuration; }
			public Set<IObjGlobalVarBobj40Ds> getGlobalVars() {
				// Built anew on each call; a property $G_X=5 gives a variable named $G_X whose
				// value is read from the properties when asked.
				return properties.stringPropertyNames().stream().filter(name -> name.startsWith("$")).map(name -> new IObjGlobalVarBobj40Ds() {
					public String getName() { return name; }
					public IVariable getExpandedValue() { return () -> properties.getProperty(name); }
				}).collect(Collectors.toSet());
			}
		};
	}
}
