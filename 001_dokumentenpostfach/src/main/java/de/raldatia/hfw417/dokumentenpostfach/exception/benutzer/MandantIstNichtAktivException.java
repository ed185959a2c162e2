/*
 * Signals that an operation needs an active client (Mandant) but the one involved is inactive,
 * raised as a conflict.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.KonfliktException;

public class MandantIstNichtAktivException extends KonfliktException {

	private static final long serialVersionUID = 12L;

	public MandantIstNichtAktivException(final String message) {
		super(message);
	}
}
