/*
 * Read-only view of a customer request for JSON responses. The factory copies the id and the three
 * counts from the entity. The status label is the only mutable field and is filled in afterwards
 * by the mapper, so a DTO taken straight from the factory has a null status.
 */
package de.raldatia.hfw417.dokumentenservices.dto;

import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;

public class KundenanfrageDTO {

    private final Long id;

    private final Integer dokumentenAnzahl;

    private final Integer blaetterAnzahl;

    private final Integer seitenAnzahl;

    private String anfragenStatus;

    /**
     * Private, so instances come only from the factory method below.
     */
    private KundenanfrageDTO(Long id, Integer dokumentenAnzahl, Integer blaetterAnzahl, Integer seitenAnzahl) {
        this.id = id;
        this.dokumentenAnzahl = dokumentenAnzahl;
        this.blaetterAnzahl = blaetterAnzahl;
        this.seitenAnzahl = seitenAnzahl;
    }

    /**
     * Static Factory Method
     * @return KundenanfrageDTO
     */
    public static KundenanfrageDTO createKundenanfrageDTO(Kundenanfrage kundenanfrage) {
        // The entity getters return int, which is boxed back into Integer here.
        return new KundenanfrageDTO(kundenanfrage.getId(),
                kundenanfrage.getDokumentenAnzahl(),
                kundenanfrage.getBlaetterAnzahl(),
                kundenanfrage.getSeitenAnzahl());
    }

    public Long getId() {
        return id;
    }

    public Integer getDokumentenAnzahl() {
        return dokumentenAnzahl;
    }

    public Integer getBlaetterAnzahl() {
        return blaetterAnzahl;
    }

    public Integer getSeitenAnzahl() {
        return seitenAnzahl;
    }

    public String getAnfragenStatus() {
        return anfragenStatus;
    }

    public void setAnfragenStatus(String anfragenStatus) {
        this.anfragenStatus = anfragenStatus;
    }

}
