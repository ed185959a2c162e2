package de.raldatia.hfw417.dokumentenpostfach.exception;

import org.springframework.http.HttpStatus;

/**
 * Wird vom Server geworfen, wenn eine abgefragte Entity nicht gefunden werden kann (404).
 * 
 */
public abstract class NichtGefundenException extends PortalDocException {
	/**
	 * Abstract, so only concrete subclasses can be thrown. All of them answer with 404.
	 */
	private static final long serialVersionUID = 3;
	
	public NichtGefundenException(final String message) {
		super(message);
	}

	@Override
	public HttpStatus getHttpStatus() {
		return HttpStatus.NOT_FOUND;
	}
}
