/*
 * Signals that a supplied password did not match, raised as an unauthorised error carrying the
 * caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.UnauthorisiertException;

public class PasswortStimmtNichtUebereinException extends UnauthorisiertException {

	private static final long serialVersionUID = 13L;

	public	PasswortStimmtNichtUebereinException(final String message) {
		super(message);
	}
}
