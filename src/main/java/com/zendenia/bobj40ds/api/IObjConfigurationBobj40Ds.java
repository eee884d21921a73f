/*
 * Getter-only view of a configuration's settings: credentials, CMS name, job server, database
 * name, link directory and version.
 */
package com.zendenia.bobj40ds.api;

public interface IObjConfigurationBobj40Ds {
	
	public String getUsername();
	
	public String getPassword();
	
	public String getCmsName();

	public String getJobServerName();
	
	public String getDbName();
	
	public String getLinkDir();
	
	public String getDsVersion();
	

}
