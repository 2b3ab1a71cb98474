/*
 * Pairs a device ID with its alarm push state; there are no setters, and the boxed state may be
 * null.
 */
package com.Data;

public class AlarmPushList {
	private String devID;
	private Boolean devPushState;

	public AlarmPushList(String devID, Boolean devPushState) {
		this.devID = devID;
		this.devPushState = devPushState;
	}

	public String getDevID() {
		return devID;
	}

	public Boolean getDevPushState() {
		return devPushState;
	}
}
