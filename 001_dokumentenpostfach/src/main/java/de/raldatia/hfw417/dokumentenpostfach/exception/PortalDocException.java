package de.raldatia.hfw417.dokumentenpostfach.exception;

import org.springframework.http.HttpStatus;

/**
 * Basisklasse für alle Ausnahmen des Portals
 * Enthält eine Referenz auf den entsprechenden Statuscode,
 * an welchen der Client die Art der Serverantwort identifizieren kann.
 * 
 */
public abstract class PortalDocException extends Exception {
	
	private static final long serialVersionUID = 1;
	
	/**
	 * Each subclass fixes its HTTP status here. The mapper takes both the response code and the
	 * reason phrase from it.
	 */
	public abstract HttpStatus getHttpStatus();
	
	
	public PortalDocException(final String nachricht) { 
		super(nachricht);
	}
	
	/**
	 * Without a message, getMessage() returns null and the mapped ApiError carries a null message.
	 */
	public PortalDocException() {};
}
