/*
 * Holds process-wide settings in one eagerly created instance. Its two counts start at 0 and its
 * flag at false until a setter runs, and access is not synchronized.
 */
package com.dalnovex.galaxysuggest.model;

public class Config {

	private final static Config instance = new Config();

	private int noShowCase;
	private boolean isShowCaseShow;
	private int noHot;

	private Config() {
	}

	public static Config getInstance() {
		return instance;
	}

	public void setNoShowCase(int i) {
		this.noShowCase = i;
	}

	public int getNoShowCase() {
		return noShowCase;
	}

	public boolean isShowCaseShow() {
		return isShowCaseShow;
	}

	public void setShowCaseShow(boolean isVisible) {
		this.isShowCaseShow = isVisible;
	}

	public int getNoHot() {
		return noHot;
	}

	public void setNoHot(int noHot) {
		this.noHot = noHot;
	}

}
