/*
 * Signals that a user group with the same identity already exists, raised as a conflict carrying
 * the caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class BenutzergruppeExistiertBereitsException extends KonfliktException {

	private static final long serialVersionUID = 6L;

	public BenutzergruppeExistiertBereitsException(final String message) {
		super(message);
	}
}
