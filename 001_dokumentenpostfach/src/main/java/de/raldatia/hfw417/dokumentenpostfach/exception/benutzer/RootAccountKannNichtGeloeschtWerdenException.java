/*
 * Signals that a deletion targeted the root account, which is refused and raised as a conflict
 * with a message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class RootAccountKannNichtGeloeschtWerdenException extends KonfliktException{

	private static final long serialVersionUID = 14L;

	public RootAccountKannNichtGeloeschtWerdenException(final String message) {
		super(message);
	}
}
