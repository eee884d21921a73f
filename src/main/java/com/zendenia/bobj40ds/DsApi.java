/*
 * Launches the engine executable under the configuration's link directory as a child process,
 * blocks until it exits and turns a nonzero status into a failure carrying its output. From just
 * after launch until startTask returns, the process sits in the context's jobs map, the only place
 * where stopTask, called from another thread, can find it. Job server names are read from the
 * installation's configuration file, and testConfiguration checks the required fields and then
 * that the configured job server is among those names.
 */
package com.zendenia.bobj40ds;

import com.zendenia.bobj40ds.api.IBoxiContext;
import com.zendenia.bobj40ds.api.IDsApi;
import com.zendenia.bobj40ds.api.IObjConfigurationBobj40Ds;
import com.zendenia.bobj40ds.api.IObjGlobalVarBobj40Ds;
import com.zendenia.bobj40ds.api.ITaskBobj40Ds;
import com.zendenia.bobj40ds.api.exceptions.Bobj40DsException;
import com.zendenia.bobj40ds.api.exceptions.Bobj40DsExecutionException;
import com.zendenia.bobj40ds.api.exceptions.Bobj40DsTaskFailureException;
import com.zendenia.bobj40ds.api.messages.ExceptionMessagesBobj40Ds;
import com.zendenia.core.exceptions.AgileException;
import com.zendenia.core.variable.IVariable;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Runs Data Services jobs with the engine of the installation in the configuration's link directory.
 */
public class DsApi implements IDsApi {

	/**
	 * Handed out by getContext; a start and a stop reach the same jobs map only when both are
	 * given this object.
	 */
	private final BoxiContext context = new BoxiContext();

	@Override
	public void startTask(ITaskBobj40Ds task, IBoxiContext context) throws AgileException {
		IObjConfigurationBobj40Ds configuration = task.getConfiguration();
		if (configuration == null) {
			throw new Bobj40DsException(ExceptionMessagesBobj40Ds.NO_CONFIGURATION_ASSOCIATED);
		}
		checkRequiredFields(configuration);
		String jobName = value(task.getJobName());
		if (isEmpty(jobName)) {
			throw new Bobj40DsException(ExceptionMessagesBobj40Ds.VALIDATION_JOB_NAME_REQUIRED);
		}
		// Each option is its own list element and no shell is involved, so values pass unsplit and
		// unquoted; a job named Job_Ok gives the argument -sJob_Ok.
		List<String> command = new ArrayList<>(List.of(Paths.get(configuration.getLinkDir(), "bin", "al_engine").toString(),
				"-S" + configuration.getCmsName(), "-U" + configuration.getUsername(), "-P" + configuration.getPassword(),
				"-Q" + configuration.getDbName(), "-J" + configuration.getJobServerName(), "-s" + jobName));
		String systemConfiguration = value(task.getSystemConfiguration());
		if (!isEmpty(systemConfiguration)) {
			command.add("-K" + systemConfiguration);
		}
		for (IObjGlobalVarBobj40Ds globalVar : task.getGlobalVars()) {
			// A variable named $G_X with value 5 becomes -GV$G_X=5.
			command.add("-GV" + globalVar.getName() + "=" + value(globalVar.getExpandedValue()));
		}
		Process process;
		try {
			// Standard error is merged into standard output so the one stream read below holds the
			// whole log.
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
		} catch (IOException e) {
			throw new Bobj40DsExecutionException(ExceptionMessagesBobj40Ds.ERROR_LAUNCHING_JOB, e);
		}
		// The cast requires the context to be a BoxiContext.
		Map<ITaskBobj40Ds, Process> jobs = ((BoxiContext) context).jobs;
		// Registered only after the process starts, so a stop that comes earlier finds nothing and
		// gets NO_JOB_IDENTITY.
		jobs.put(task, process);
		try {
			// Reading the output to its end before waitFor keeps the child from blocking on a full
			// pipe; the read ends when the stream closes.
			String log = new String(process.getInputStream().readAllBytes());
			if (process.waitFor() != 0) {
				throw new Bobj40DsTaskFailureException(ExceptionMessagesBobj40Ds.BOBJ_DI_FAILURE + "\n" + log);
			}
		} catch (IOException e) {
			throw new Bobj40DsExecutionException(ExceptionMessagesBobj40Ds.ERROR_RETRIEVING_ERROR_LOG, e);
		} catch (InterruptedException e) {
			throw new Bobj40DsExecutionException(ExceptionMessagesBobj40Ds.ERROR_GETTING_JOB_STATUS_ON_START, e);
		} finally {
			// Removing the entry on every exit path means a finished or stopped job cannot be
			// found again.
			jobs.remove(task);
		}
	}

	@Override
	public boolean stopTask(ITaskBobj40Ds task, IBoxiContext context) throws AgileException {
		Process process = ((BoxiContext) context).jobs.get(task);
		if (process == null) {
			throw new Bobj40DsExecutionException(ExceptionMessagesBobj40Ds.NO_JOB_IDENTITY);
		}
		// Descendants are listed before destroy because once the engine ends its children may no
		// longer be reported as its descendants.
		List<ProcessHandle> children = process.descendants().collect(Collectors.toList());
		process.destroy();
		children.forEach(ProcessHandle::destroy);
		try {
			// True if the engine ended within ten seconds; the blocked startTask then sees the
			// exit status and throws the task failure if it is nonzero.
			return process.waitFor(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new Bobj40DsExecutionException(ExceptionMessagesBobj40Ds.ERROR_GETTING_JOB_STATUS_ON_STOP, e);
		}
	}

	@Override
	public Set<Object> getJobServers(IObjConfigurationBobj40Ds configuration) throws Bobj40DsException {
		try {
			// Each line beginning AL_JobServerName yields the text after its first '=', so
			// AL_JobServerName1=JobServer_1 gives JobServer_1; a matching line without '=' gives
			// the whole line. The LinkedHashSet keeps file order and drops repeats.
			return Files.readAllLines(Paths.get(configuration.getLinkDir(), "conf", "DSConfig.txt")).stream()
					.filter(line -> line.startsWith("AL_JobServerName"))
					.map(line -> line.substring(line.indexOf('=') + 1))
					.collect(Collectors.toCollection(LinkedHashSet::new));
		} catch (IOException e) {
			throw new Bobj40DsException(ExceptionMessagesBobj40Ds.ERROR_GETTING_OBJECT_INFORMATION, e);
		}
	}

	@Override
	public void testConfiguration(IObjConfigurationBobj40Ds configuration) throws Bobj40DsException {
		checkRequiredFields(configuration);
		if (!getJobServers(configuration).contains(configuration.getJobServerName())) {
			throw new Bobj40DsException(ExceptionMessagesBobj40Ds.ERROR_TESTINGCONFIGURATION + ": " + configuration.getJobServerName());
		}
	}

	@Override
	public IBoxiContext getContext() {
		return context;
	}

	private static void checkRequiredFields(IObjConfigurationBobj40Ds configuration) throws Bobj40DsException {
		// Checked in this order, so with several fields empty the username message wins; null and
		// empty strings count alike.
		String[][] fields = {
				{ configuration.getUsername(), ExceptionMessagesBobj40Ds.USERNAME_REQUIRED },
				{ configuration.getPassword(), ExceptionMessagesBobj40Ds.PASSWORD_REQUIRED },
				{ configuration.getCmsName(), ExceptionMessagesBobj40Ds.VALIDATION_CMS_NAME_REQUIRED },
				{ configuration.getJobServerName(), ExceptionMessagesBobj40Ds.VALIDATION_JOB_SERVER_NAME_REQUIRED },
				{ configuration.getDbName(), ExceptionMessagesBobj40Ds.VALIDATION_DATABASE_NAME_REQUIRED } };
		for (String[] field : fields) {
			if (isEmpty(field[0])) {
				throw new Bobj40DsException(field[1]);
			}
		}
	}

	private static String value(IVariable variable) {
		return variable == null ? null : variable.getValue();
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
