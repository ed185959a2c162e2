/*
 * Pairs the identifier of a user account to be merged with a password, both plain strings; the
 * class only stores them and does no checks.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

public class MergeBenutzerDTO {
	
	/**
	 * Identifies the other account as a string.
	 */
	private String benutzerToMerge;
	private String passwort;
	
	public MergeBenutzerDTO() {};
	
	public MergeBenutzerDTO(final String benutzerToMerge, final String passwort) {
		this.benutzerToMerge = benutzerToMerge;
		this.passwort = passwort;
	}

	public String getBenutzerToMerge() {
		return this.benutzerToMerge;
	}

	public void setBenutzerToMerge(final String benutzerToMerge) {
		this.benutzerToMerge = benutzerToMerge;
	}

	public String getPasswort() {
		return this.passwort;
	}

	public void setPasswort(final String passwort) {
		this.passwort = passwort;
	}	
	
	

}
