/*
 * Signals that two parties share no common client (Mandant), raised as a conflict carrying the
 * caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.dokument;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class KeineGemeinsamenMandantenException extends KonfliktException{

	private static final long serialVersionUID = 18L;

	public KeineGemeinsamenMandantenException(final String message) {
		super(message);
	}
}
