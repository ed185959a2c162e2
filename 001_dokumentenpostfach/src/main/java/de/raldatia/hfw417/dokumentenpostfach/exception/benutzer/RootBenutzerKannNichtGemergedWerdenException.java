/*
 * Signals that a merge involving the root user is refused, raised as a conflict carrying the
 * caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class RootBenutzerKannNichtGemergedWerdenException extends KonfliktException {

	private static final long serialVersionUID = 15L;

	public RootBenutzerKannNichtGemergedWerdenException(final String message) {
		super(message);
	}
}
