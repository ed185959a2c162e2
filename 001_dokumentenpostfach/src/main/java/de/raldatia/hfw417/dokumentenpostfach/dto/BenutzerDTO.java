/*
 * Mutable holder for user data exchanged between client and server, with group names as strings
 * and the client (Mandant) as an id string.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

import java.util.List;

/**
 * DTO für Client-Server-Kommunikation von Benutzerdaten.
 */
public class BenutzerDTO {
	
	private String benutzername;
	private String name;
	/**
	 * Held as a plain String; nothing in this class hashes or masks it.
	 */
	private String passwort;
	
	/**
	 * Group names as strings, not model objects; null until set, since no constructor fills it.
	 */
	private List<String> benutzergruppen;
	private String mandantId;

	
	public BenutzerDTO() {};
	
	/**
	 * Leaves benutzergruppen and mandantId null, so callers must set them separately.
	 */
	public BenutzerDTO(final String benutzername, final String name, final String passwort) {
		this.benutzername = benutzername;
		this.name = name;
		this.passwort = passwort;
	}

	public String getBenutzername() {
		return this.benutzername;
	}

	public void setBenutzername(final String benutzername) {
		this.benutzername = benutzername;
	}

	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getPasswort() {
		return this.passwort;
	}

	public void setPasswort(final String passwort) {
		this.passwort = passwort;
	}

	public List<String> getBenutzergruppen() {
		return this.benutzergruppen;
	}

	public void setBenutzergruppen(final List<String> benutzergruppen) {
		this.benutzergruppen = benutzergruppen;
	}

	public String getMandantId() {
		return this.mandantId;
	}

	public void setMandantId(final String mandantId) {
		this.mandantId = mandantId;
	}
}
