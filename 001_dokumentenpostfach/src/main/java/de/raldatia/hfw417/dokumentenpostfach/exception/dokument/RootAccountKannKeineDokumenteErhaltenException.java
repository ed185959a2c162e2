/*
 * Signals that a document was addressed to the root account, which is refused and raised as a
 * conflict.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.dokument;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class RootAccountKannKeineDokumenteErhaltenException extends KonfliktException {

	private static final long serialVersionUID = 19L;

	public RootAccountKannKeineDokumenteErhaltenException(final String message) {
		super(message);
	}
}
