/*
 * Lists two file formats; getOrdinal returns a constant's declaration position.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.dokument;

public enum DokumentenTyp {

	PDF, WORD;

	public static Integer getOrdinal(DokumentenTyp typ) {
		return typ.ordinal();
	}

}
