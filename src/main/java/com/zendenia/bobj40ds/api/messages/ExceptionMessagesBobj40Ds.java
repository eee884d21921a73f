/*
 * Gathers fixed message texts for the module's exceptions as public static final String fields,
 * grouped loosely by area: scheduling, sessions, configuration validation, job launch and stop,
 * and error logs. Each is a compile-time constant, so the Java compiler inlines its text into the
 * classes that use it, and an edited message takes effect there only after those classes are
 * recompiled.
 */
package com.zendenia.bobj40ds.api.messages;

public class ExceptionMessagesBobj40Ds {

    public final static String FAKE_EXCEPTION = "TaskBobj40Ds fake exception; please ignore";
	
	public final static String COULD_NOT_SCHEDULE = "Could not schedule document"; 
	
	public final static String ERROR_GETTING_OBJECT_INFORMATION = "Error while getting object information";

	public final static String BOBJ_XI_R2_ERROR = "BOBJ 4.0 Data Services specific error while executing command";
	
	public final static String DAO_ERROR = "DAO error while executing command";

	public final static String CANNOT_SCHEDULE_TASK_WITHOUT_INSTANCE = "Cannot schedule a SAP Business Objects 4.x Data Services Task without an instance";
	
	/**
	 * Its wording names BOBJ 4.0, while the opening-session message below uses SAP Business
	 * Objects 4.x.
	 */
	public final static String ERROR_CREATING_SESSION = "Error creating BOBJ 4.0 Data Services session";

	public final static String ERROR_OPENING_SESSION = "Error opening SAP Business Objects 4.x Data Services session";

	public final static String CONFIGURATION_TYPE_INVALID = "Configuration type is invalid";

	/**
	 * Holds the same text as BOBJDI_FAILURE further down; editing one does not change the other.
	 */
	public final static String BOBJ_DI_FAILURE = "Failure executing SAP Business Objects 4.x Data Services Task";
	
    public final static String USERNAME_REQUIRED = "Username required";
	
	public final static String PASSWORD_REQUIRED = "Password required";
	
	public final static String ERROR_DECRYPTING_PASSWORD_FOR_VALIDATION = "Error decrypting password for validation";

	public final static String ERROR_INSTANTIATING_DATA_ENCRYPTER = "Error instantiating Data Encrypter";
	public final static String NO_CONFIGURATION_ASSOCIATED = "Need a configuration associated with this object";
	public final static String COULD_NOT_INTERRUPT_TASK = "Could not interrupt SAP Business Objects DI scheduled document"; 

    /**
     * Validation texts, one per required field; the CMS, job server and database name messages
     * line up with getters of IObjConfigurationBobj40Ds.
     */
    public final static String VALIDATION_CMS_NAME_REQUIRED = "CMS name is required";

    public final static String VALIDATION_JOB_SERVER_NAME_REQUIRED = "Job server name is required";
    
    public final static String VALIDATION_DATABASE_NAME_REQUIRED = "Database name is required";
    
    public final static String VALIDATION_DATABASE_TYPE_REQUIRED = "Database type is required";
    
    public final static String VALIDATION_REPOSITORY_SERVER_NAME_REQUIRED = "Repository server name is required";

    public final static String ERROR_LAUNCHING_JOB = "Error launching SAP Business Objects 4.x Data Services job";

    /**
     * This and the next constant differ only in naming the launching or the stopping phase, so a
     * log shows which step the status lookup failed in.
     */
    public static final String ERROR_GETTING_JOB_STATUS_ON_START = "Error getting SAP Business Objects 4.x Data Services job status while launching the job";
    
    public static final String ERROR_GETTING_JOB_STATUS_ON_STOP = "Error getting SAP Business Objects 4.x Data Services job status while stopping the job";
    
    public final static String ERROR_STOPPING_JOB = "Error stopping SAP Business Objects 4.x Data Services job";

    public final static String BOBJDI_FAILURE = "Failure executing SAP Business Objects 4.x Data Services Task";

    public final static String VALIDATION_JOB_NAME_REQUIRED = "Job name is required";

    public final static String ERROR_RETRIEVING_ERROR_LOG = "Error while retrieving the error log";

    public final static String ERROR_TESTINGCONFIGURATION = "Error while testing configuration";

	/**
	 * The text names two possible causes, so on its own it does not tell which one occurred.
	 */
	public static final String NO_JOB_IDENTITY = "Job Identity missing: job was not started or server failure";

}
