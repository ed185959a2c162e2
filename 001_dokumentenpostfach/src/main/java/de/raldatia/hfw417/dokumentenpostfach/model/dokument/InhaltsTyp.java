/*
 * Three content categories; getOrdinal gives NEWS 0, WERBUNG 1 and RECHNUNG 2.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.dokument;

public enum InhaltsTyp {

	NEWS, WERBUNG, RECHNUNG;

	public static Integer getOrdinal(InhaltsTyp inhaltstyp) {
		return inhaltstyp.ordinal();
	}

}
