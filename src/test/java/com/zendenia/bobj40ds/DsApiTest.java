/*
 * Runs DsApi against the installation under stubs described by stubs/example.properties, with one
 * test per public operation. The task and configuration read the Properties on every getter call,
 * so a setProperty mid-test changes what the next API call sees. JUnit creates a new instance per
 * test, so each test starts again from the file's values.
 */
package com.zendenia.bobj40ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zendenia.bobj40ds.api.IBoxiContext;
import com.zendenia.bobj40ds.api.IDsApi;
import com.zendenia.bobj40ds.api.ITaskBobj40Ds;
import com.zendenia.bobj40ds.api.exceptions.Bobj40DsException;
import com.zendenia.bobj40ds.api.exceptions.Bobj40DsExecutionException;
import com.zendenia.bobj40ds.api.exceptions.Bobj40DsTaskFailureException;
import com.zendenia.bobj40ds.api.messages.ExceptionMessagesBobj40Ds;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;

public class DsApiTest {

	private final IDsApi api = new DsApi();
	private final IBoxiContext context = api.getContext();
	private final Properties properties = new Properties();
	private ITaskBobj40Ds task;

	@Before
	public void loadTask() throws Exception {
		try (Reader reader = new FileReader("stubs/example.properties")) {
			properties.load(reader);
		}
		task = Example.task(properties, Example.configuration(properties));
	}

	@Test
	public void startEndsWellOrFailsWithTheLog() throws Exception {
		// Expected to exit with status 0, so no exception is thrown.
		api.startTask(task, context);
		properties.setProperty("jobName", "Job_Fail");
		String log = assertThrows(Bobj40DsTaskFailureException.class, () -> api.startTask(task, context)).getMessage();
		assertTrue(log, log.startsWith(ExceptionMessagesBobj40Ds.BOBJ_DI_FAILURE));
		// The global variable's -GV argument is expected to reach the output, showing the log
		// travels in the exception message.
		assertTrue(log, log.contains("$G_LOAD_DATE=2026-12-12"));
		assertTrue(log, log.contains("Error: table SALES not found"));
	}

	@Test
	public void stopEndsARunningJob() throws Exception {
		properties.setProperty("jobName", "Job_Loop");
		CompletableFuture<Void> start = CompletableFuture.runAsync(() -> {
			try {
				api.startTask(task, context);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Polls until the job is registered or start has already finished, so an early failure in
		// start cannot loop forever.
		while (!start.isDone() && !((BoxiContext) context).jobs.containsKey(task)) {
			Thread.sleep(50);
		}
		// True means the engine ended within the ten seconds stopTask waits.
		assertTrue(api.stopTask(task, context));
		ExecutionException failure = assertThrows(ExecutionException.class, start::get);
		// ExecutionException wraps the lambda's RuntimeException, which wraps the failure thrown
		// once the killed process exits nonzero.
		assertTrue(failure.getCause().getCause() instanceof Bobj40DsTaskFailureException);
		// The finally in startTask has removed the entry, so a second stop finds no job.
		assertEquals(ExceptionMessagesBobj40Ds.NO_JOB_IDENTITY,
				assertThrows(Bobj40DsExecutionException.class, () -> api.stopTask(task, context)).getMessage());
	}

	@Test
	public void jobServersAreReadFromTheInstallation() throws Exception {
		// Set equality ignores the LinkedHashSet's order.
		assertEquals(Set.of("JobServer_1", "JobServer_2"), api.getJobServers(task.getConfiguration()));
	}

	@Test
	public void testConfigurationChecksFieldsAndJobServer() throws Exception {
		api.testConfiguration(task.getConfiguration());
		properties.setProperty("jobServerName", "JobServer_9");
		assertEquals(ExceptionMessagesBobj40Ds.ERROR_TESTINGCONFIGURATION + ": JobServer_9",
				assertThrows(Bobj40DsException.class, () -> api.testConfiguration(task.getConfiguration())).getMessage());
		// The username check runs before the job server lookup, so its message replaces the
		// previous one.
		properties.setProperty("username", "");
		assertEquals(ExceptionMessagesBobj40Ds.USERNAME_REQUIRED,
				assertThrows(Bobj40DsException.class, () -> api.testConfiguration(task.getConfiguration())).getMessage());
	}

	@Test
	public void startRefusesWhatCannotRun() throws Exception {
		ITaskBobj40Ds withoutConfiguration = Example.task(properties, null);
		assertEquals(ExceptionMessagesBobj40Ds.NO_CONFIGURATION_ASSOCIATED,
				assertThrows(Bobj40DsException.class, () -> api.startTask(withoutConfiguration, context)).getMessage());
		properties.setProperty("jobName", "");
		assertEquals(ExceptionMessagesBobj40Ds.VALIDATION_JOB_NAME_REQUIRED,
				assertThrows(Bobj40DsException.class, () -> api.startTask(task, context)).getMessage());
		properties.setProperty("jobName", "Job_Ok");
		// No al_engine is expected under stubs/bin, so starting the process throws IOException.
		properties.setProperty("linkDir", "stubs");
		assertEquals(ExceptionMessagesBobj40Ds.ERROR_LAUNCHING_JOB,
				assertThrows(Bobj40DsExecutionException.class, () -> api.startTask(task, context)).getMessage());
	}
}
