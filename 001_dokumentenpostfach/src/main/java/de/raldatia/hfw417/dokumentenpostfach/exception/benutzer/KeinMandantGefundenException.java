/*
 * Signals that no client (Mandant) could be found, raised as a not-found error carrying the
 * caller's message.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.NichtGefundenException;

public class KeinMandantGefundenException extends NichtGefundenException{

	private static final long serialVersionUID = 10L;

	public	KeinMandantGefundenException(final String message){
		super(message);
	}
}
