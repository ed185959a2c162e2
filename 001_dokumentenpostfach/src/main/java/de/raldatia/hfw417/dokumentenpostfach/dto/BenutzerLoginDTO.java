/*
 * Holds the two credentials of a login request, a user name and a password, both as plain strings
 * set through the constructor or the setters.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

public class BenutzerLoginDTO {
	
	private String benutzername;
	private String passwort;
	
	public BenutzerLoginDTO() {};
	
	public BenutzerLoginDTO(final String benutzername, final String passwort) {
		this.benutzername = benutzername;
		this.passwort = passwort;
	}

	public String getPasswort() {
		return this.passwort;
	}

	public void setPasswort(final String passwort) {
		this.passwort = passwort;
	}

	public String getBenutzername() {
		return this.benutzername;
	}

	public void setBenutzername(final String benutzername) {
		this.benutzername = benutzername;
	}
}
