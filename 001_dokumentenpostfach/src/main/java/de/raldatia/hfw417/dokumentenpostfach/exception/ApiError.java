/*
 * Holds the body of an error answer as a plain bean with getter and setter pairs, whose names
 * match the fields statusCode, statusLiteral and message that the tests read from error answers.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception;

/**
 * JSON-Antwort des Servers im Fehlerfall: Statuscode, Statustext und Nachricht.
 */
public class ApiError {

	/**
	 * The number, such as 401, goes with a status text such as Unauthorized.
	 */
	private int statusCode;
	private String statusLiteral;
	private String message;

	public int getStatusCode() {
		return this.statusCode;
	}

	public void setStatusCode(final int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusLiteral() {
		return this.statusLiteral;
	}

	public void setStatusLiteral(final String statusLiteral) {
		this.statusLiteral = statusLiteral;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}
}
