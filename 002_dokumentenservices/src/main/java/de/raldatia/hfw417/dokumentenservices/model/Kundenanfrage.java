/*
 * JPA entity for a customer request, holding document, page and sheet counts and a current status.
 * Each count must be present and at least 1 when validated. A new request starts with an Erstellt
 * status that points back to it, and saving the request also saves that status.
 */
package de.raldatia.hfw417.dokumentenservices.model;

import de.raldatia.hfw417.dokumentenservices.model.status.AnfragenStatus;
import de.raldatia.hfw417.dokumentenservices.model.status.ErstelltStatus;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

@Entity
public class Kundenanfrage {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "id")
    private Long id;

    @NotNull(message = "Mindestens ein Dokument")
    @Min(1)
    private Integer dokumentenAnzahl;

    @NotNull(message = "Mindestens eine Seite")
    @Min(1)
    private Integer seitenAnzahl;

    @NotNull(message = "Mindestens ein Blatt")
    @Min(1)
    private Integer blaetterAnzahl;

    /**
     * Cascade ALL persists and removes the status together with the request; the foreign key sits
     * in this table as status_id.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "status_id", referencedColumnName = "id")
    private AnfragenStatus anfrageStatus = new ErstelltStatus(this);

    public Long getId() {
        return id;
    }

    /**
     * Unboxes the stored Integer, so a request whose count was never set throws
     * NullPointerException here.
     */
    public int getDokumentenAnzahl() {
        return dokumentenAnzahl;
    }

    public void setDokumentenAnzahl(int dokumentenAnzahl) {
        this.dokumentenAnzahl = dokumentenAnzahl;
    }

    public int getSeitenAnzahl() {
        return seitenAnzahl;
    }

    public void setSeitenAnzahl(int seitenAnzahl) {
        this.seitenAnzahl = seitenAnzahl;
    }

    public int getBlaetterAnzahl() {
        return blaetterAnzahl;
    }

    public void setBlaetterAnzahl(int blaetterAnzahl) {
        this.blaetterAnzahl = blaetterAnzahl;
    }

    public AnfragenStatus getAnfrageStatus() {
        return anfrageStatus;
    }

    /**
     * Only assigns the field; the new status's master is whatever was passed to its own
     * constructor.
     */
    public void setAnfrageStatus(AnfragenStatus anfrageStatus) {
        this.anfrageStatus = anfrageStatus;
    }
}
