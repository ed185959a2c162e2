/*
 * Signals that a requested document could not be found, raised as a not-found error carrying the
 * caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.dokument;

import de.raldatia.hfw417.dokumentenpostfach.exception.NichtGefundenException;

public class DokumentNichtGefundenException extends NichtGefundenException {

	private static final long serialVersionUID = 16L;

	public DokumentNichtGefundenException(final String message) {
		super(message);
	}
}
