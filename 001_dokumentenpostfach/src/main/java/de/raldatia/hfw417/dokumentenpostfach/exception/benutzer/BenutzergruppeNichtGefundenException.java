/*
 * Signals that a named user group could not be found; the user mapper throws it while resolving
 * group names.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.NichtGefundenException;

public class BenutzergruppeNichtGefundenException extends NichtGefundenException {

	private static final long serialVersionUID = 7L;

	public BenutzergruppeNichtGefundenException(final String message) {
		super(message);
	}
}
