package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import org.springframework.data.annotation.Id;
import org.springframework.stereotype.Component;

/**
 * Mandant, speichert Mandantdaten
 *
 */
@Component
@JsonIgnoreProperties(ignoreUnknown = true)
public class Mandant {

	@Id
	private String identifikation;
	private String name;

	/**
	 * Every new Mandant starts with the shared active state. Because of JsonIgnore the status is
	 * not written to JSON, so a Mandant read from JSON is active again.
	 */
	@JsonIgnore
	private LebenszyklusStatus meinStatus = AktivStatus.getInstance();

	/**
	 * Default-Konstruktor, erstellt einen Mandanten mit standardisiertem Aktiv-Status
	 */
	public Mandant() {
	}

	/**
	 * Konstruktor
	 *
	 * @param name Name das Mandanten
	 */
	public Mandant(final String name) {
		this();
		this.name = name;
	}

	/**
	 * @return name des Mandanten
	 */
	public String getName() {
		return name;
	}

	/**
	 * Name des Mandanten
	 *
	 * @param name gewünschter Name
	 */
	public void setName(final String name) {
		this.name = name;
	}

	public String getIdentifikation() {
		return this.identifikation;
	}

	public void setIdentifikation(final String identifikation) {
		this.identifikation = identifikation;
	}

	/**
	 * Liefert den aktuellen Status des Mandanten zurück
	 *
	 * @return Status des Mandanten
	 */
	public LebenszyklusStatus getMeinStatus() {
		return meinStatus;
	}

	/**
	 * Setzt den Status des Mandanten auf den übergebenen
	 *
	 * @param myState gewünschter Status
	 */
	public void setMeinStatus(final LebenszyklusStatus myState) {
		meinStatus = myState;
	}

	/**
	 * @return Ist aktuell der Status des Mandanten aktiv?
	 */
	public boolean isAktiv() {
		return this.meinStatus.isAktiv();
	}

	/**
	 * Deaktiviert den Mandanten
	 */
	public void deaktivieren() {
		// Delegates to the current state. An inactive Mandant stays unchanged.
		this.meinStatus.deaktivieren(this);
	}

	/**
	 * Mandanten with the same identifikation are equal, so the copies that two users hold of one
	 * Mandant match when the users are merged.
	 */
	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Mandant && Objects.equals(identifikation, ((Mandant) obj).identifikation);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(identifikation);
	}
}
