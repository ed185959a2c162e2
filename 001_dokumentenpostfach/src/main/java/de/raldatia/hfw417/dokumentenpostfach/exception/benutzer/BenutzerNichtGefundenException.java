/*
 * Signals that a requested user could not be found, raised as a not-found error carrying the
 * caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.NichtGefundenException;

public class BenutzerNichtGefundenException extends NichtGefundenException {

	private static final long serialVersionUID = 9L;

	public BenutzerNichtGefundenException(final String message) {
		super(message);
	}
}
