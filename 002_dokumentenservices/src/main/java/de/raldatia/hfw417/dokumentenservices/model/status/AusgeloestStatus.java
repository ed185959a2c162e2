/*
 * Status labelled "Ausgelöst"; like its siblings, it only adds a label to the base entity.
 */
package de.raldatia.hfw417.dokumentenservices.model.status;

import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;

import javax.persistence.Entity;

@Entity
public class AusgeloestStatus extends AnfragenStatus {
    /**
     * No-argument constructor used by JPA when loading rows.
     */
    public AusgeloestStatus() {
    }

    public AusgeloestStatus(Kundenanfrage anfrage) {
        super(anfrage);
    }

    @Override
    public String getStringRepresentation() {
        return "Ausgelöst";
    }
}
