/*
 * Read or unread state; getOrdinal gives GELESEN 0 and UNGELESEN 1.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.dokument;

public enum GelesenStatus {

	GELESEN, UNGELESEN;

	public static Integer getOrdinal(GelesenStatus status) {
		return status.ordinal();
	}

}
