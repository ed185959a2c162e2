/*
 * A PortalDocException whose getHttpStatus always returns BAD_REQUEST, so a document that fails
 * its check is answered with 400 and the message given to the constructor.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception.dokument;

import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;

import org.springframework.http.HttpStatus;

/**
 * Signals a document that fails validation; answers with HTTP 400.
 */
public class DokumentValidierungException extends PortalDocException {

	private static final long serialVersionUID = 17L;

	public DokumentValidierungException(final String message) {
		super(message);
	}

	@Override
	public HttpStatus getHttpStatus() {
		return HttpStatus.BAD_REQUEST;
	}
}
