/*
 * Holds one mailbox document's metadata: storage path, title, read status, content and file type,
 * size, timestamp and the Mandant who posted it. Fields are filled either by the all-args
 * constructor or by the setters after the no-args constructor, and the validation annotations mark
 * which ones must be present. Identity rests only on identifikation, which both equals and
 * hashCode use. fetchDateiGroesse reads the current size from the file system instead of returning
 * the stored dateiGroesse.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.dokument;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;

import java.io.File;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.data.annotation.Id;
import org.springframework.stereotype.Component;

@Component
public class Dokument {

	@Id
	private String identifikation;

	@NotBlank
	private String dateiPfad;

	@NotBlank
	private String titel;

	@NotNull
	private GelesenStatus gelesenStatus;

	@NotNull
	private InhaltsTyp inhaltsTyp;

	@NotNull
	private DokumentenTyp dokumentenTyp;

	/**
	 * Stored size, carrying no constraint and allowed to be null; fetchDateiGroesse neither reads
	 * nor updates it.
	 */
	private Long dateiGroesse;

	@NotNull
	private LocalDateTime zeitpunkt;

	private Mandant einsteller;

	public Dokument() {
		super();
	}

	public Dokument(String identifikation, @NotBlank String dateiPfad, @NotBlank String titel,
			@NotNull GelesenStatus gelesenStatus, @NotNull InhaltsTyp inhaltsTyp,
			@NotNull DokumentenTyp dokumentenTyp, Long dateiGroesse, @NotNull LocalDateTime zeitpunkt,
			Mandant einsteller) {
		this.identifikation = identifikation;
		this.dateiPfad = dateiPfad;
		this.titel = titel;
		this.gelesenStatus = gelesenStatus;
		this.inhaltsTyp = inhaltsTyp;
		this.dokumentenTyp = dokumentenTyp;
		this.dateiGroesse = dateiGroesse;
		this.zeitpunkt = zeitpunkt;
		this.einsteller = einsteller;
	}

	public String getIdentifikation() {
		return identifikation;
	}

	public void setIdentifikation(String identifikation) {
		this.identifikation = identifikation;
	}

	public String getTitel() {
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public GelesenStatus getGelesenStatus() {
		return gelesenStatus;
	}

	public void setGelesenStatus(GelesenStatus gelesenStatus) {
		this.gelesenStatus = gelesenStatus;
	}

	public InhaltsTyp getInhaltsTyp() {
		return inhaltsTyp;
	}

	public void setInhaltsTyp(InhaltsTyp inhaltsTyp) {
		this.inhaltsTyp = inhaltsTyp;
	}

	public DokumentenTyp getDokumentenTyp() {
		return dokumentenTyp;
	}

	public void setDokumentenTyp(DokumentenTyp dokumentenTyp) {
		this.dokumentenTyp = dokumentenTyp;
	}

	public String getDateiPfad() {
		return dateiPfad;
	}

	public void setDateiPfad(String dateiPfad) {
		this.dateiPfad = dateiPfad;
	}

	public Long getDateiGroesse() {
		return dateiGroesse;
	}

	public void setDateiGroesse(Long dateiGroesse) {
		this.dateiGroesse = dateiGroesse;
	}

	public LocalDateTime getZeitpunkt() {
		return zeitpunkt;
	}

	public void setZeitpunkt(LocalDateTime zeitpunkt) {
		this.zeitpunkt = zeitpunkt;
	}

	public Mandant getEinsteller() {
		return einsteller;
	}

	public void setEinsteller(Mandant einsteller) {
		this.einsteller = einsteller;
	}

	/**
	 * File.length returns 0 when no file exists at the path, so a missing file reads as size 0
	 * rather than failing. A null dateiPfad makes the File constructor throw NullPointerException.
	 */
	public Long fetchDateiGroesse() {
		String aktDateiPfad = this.getDateiPfad();
		File file = new File(aktDateiPfad);
		return file.length();
	}

	/**
	 * Documents with the same identifikation are equal, so the copies that two users hold of one
	 * document match when the users are merged.
	 */
	@Override
	public boolean equals(final Object obj) {
		// Two documents whose identifikation values are both null also compare equal.
		return obj instanceof Dokument && Objects.equals(identifikation, ((Dokument) obj).identifikation);
	}

	@Override
	public int hashCode() {
		// Uses the same single field as equals, so equal documents get equal hash codes, which
		// HashSet de-duplication relies on.
		return Objects.hashCode(identifikation);
	}

}
