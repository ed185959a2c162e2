/*
 * Signals that a user group is still referenced elsewhere, reported with its own HTTP status
 * instead of relying on an inherited one.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;

import org.springframework.http.HttpStatus;

public class BenutzergruppeWirdReferenziertException extends PortalDocException {

	private static final long serialVersionUID = 8L;

	public BenutzergruppeWirdReferenziertException(final String message) {
		super(message);
	}

	/**
	 * Overrides the inherited status so callers that turn this exception into a response send
	 * status 500.
	 */
	@Override
	public HttpStatus getHttpStatus() {
		return HttpStatus.INTERNAL_SERVER_ERROR;
	}

}
