/*
 * Collects what is needed to post a document: its title, its type and content codes, a list of
 * recipients as strings and a file path. Unlike DokumentDTO it has no id, size, read status or
 * timestamp.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

import java.util.List;

public class DokumentEinstellenDTO {
	
	private String titel;

	private Integer dokumentenTyp;
	
	private Integer inhaltsTyp;
	
	/**
	 * Recipients are plain strings; both null and an empty list are accepted, since nothing here
	 * validates them.
	 */
	private List<String> empfaenger;
	
	private String dateiPfad;

	public DokumentEinstellenDTO() {
		
	}
	
	public DokumentEinstellenDTO(final String titel, final Integer dokumentenTyp, final Integer inhaltsTyp,
			final List<String> empfaenger, final String dateiPfad) {
		this.titel = titel;
		this.dokumentenTyp = dokumentenTyp;
		this.inhaltsTyp = inhaltsTyp;
		this.empfaenger = empfaenger;
		this.dateiPfad = dateiPfad;
	}

	public String getTitel() {
		return this.titel;
	}

	public void setTitel(final String titel) {
		this.titel = titel;
	}

	public Integer getDokumentenTyp() {
		return this.dokumentenTyp;
	}

	public void setDokumentenTyp(final Integer dokumentenTyp) {
		this.dokumentenTyp = dokumentenTyp;
	}

	public Integer getInhaltsTyp() {
		return this.inhaltsTyp;
	}

	public void setInhaltsTyp(final Integer inhaltsTyp) {
		this.inhaltsTyp = inhaltsTyp;
	}

	public String getDateiPfad() {
		return this.dateiPfad;
	}

	public void setDateiPfad(final String dateiPfad) {
		this.dateiPfad = dateiPfad;
	}

	public List<String> getEmpfaenger() {
		return this.empfaenger;
	}

	/**
	 * Keeps the caller's list reference.
	 */
	public void setEmpfaenger(final List<String> empfaenger) {
		this.empfaenger = empfaenger;
	}
}
