/*
 * Carries a password change request: the old password, the new one and its repeated confirmation.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

public class PasswortAenderungDTO {

	private String altesPasswort;
	private String neuesPasswort;
	/**
	 * Nothing in this class compares this with neuesPasswort, so any match check must happen where
	 * the DTO is used.
	 */
	private String pswtBestaetigung;
	
	public PasswortAenderungDTO() {};
	
	/**
	 * The order is old, new, confirmation; swapping the last two still compiles because all three
	 * are String.
	 */
	public PasswortAenderungDTO(final String altesPasswort, final String neuesPasswort, final String pswtBestaetigung) {
		this.altesPasswort = altesPasswort;
		this.neuesPasswort = neuesPasswort;
		this.pswtBestaetigung = pswtBestaetigung;
	}

	public String getAltesPasswort() {
		return this.altesPasswort;
	}

	public void setAltesPasswort(final String altesPasswort) {
		this.altesPasswort = altesPasswort;
	}

	public String getNeuesPasswort() {
		return this.neuesPasswort;
	}

	public void setNeuesPasswort(final String neuesPasswort) {
		this.neuesPasswort = neuesPasswort;
	}

	public String getPswtBestaetigung() {
		return this.pswtBestaetigung;
	}

	public void setPswtBestaetigung(final String pswtBestaetigung) {
		this.pswtBestaetigung = pswtBestaetigung;
	}
}
