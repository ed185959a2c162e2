package de.raldatia.hfw417.dokumentenpostfach.exception;

import org.springframework.http.HttpStatus;

/**
 * Wird vom Server geworfen, wenn eine Operation auf fehlende
 * Authentifizierung laufen würde (401)
 * 
 */

public abstract class UnauthorisiertException extends PortalDocException {
	/**
	 * Abstract like NichtGefundenException. Only concrete subclasses are thrown, and all map to
	 * 401.
	 */
	private static final long serialVersionUID = 4;

	public UnauthorisiertException(final String message) {
		super(message);
	}

	@Override
	public HttpStatus getHttpStatus() {
		return HttpStatus.UNAUTHORIZED;
	}    
}
