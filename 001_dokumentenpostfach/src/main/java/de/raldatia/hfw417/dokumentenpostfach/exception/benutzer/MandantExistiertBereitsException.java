/*
 * Signals that a client (Mandant) already exists, raised as a conflict carrying only the caller's
 * message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class MandantExistiertBereitsException extends KonfliktException  {

	private static final long serialVersionUID = 11L;

	public MandantExistiertBereitsException(final String message) {
		super(message);
	}

}
