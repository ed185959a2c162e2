/*
 * Signals that a user already exists, raised as a conflict that carries only the caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class BenutzerExistiertBereitsException extends KonfliktException  {

	private static final long serialVersionUID = 5L;

	public BenutzerExistiertBereitsException(final String message) {
		super(message);
	}
}
