package de.raldatia.hfw417.dokumentenpostfach.exception;

import org.springframework.http.HttpStatus;

/**
 * Wird vom Server geworfen, wenn versucht wird, ein bereits vorhandenes
 * Objekt zu erzeugen (409).
 * 
 */
public class KonfliktException extends PortalDocException {

	private static final long serialVersionUID = 2;

	public KonfliktException(final String message) {
		super(message);
	}

	/**
	 * Maps to 409 Conflict. PortalDocExceptionMapper uses this value as the response status.
	 */
	@Override
	public HttpStatus getHttpStatus() {
		return HttpStatus.CONFLICT;
	}   
}
