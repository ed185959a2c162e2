/*
 * Abstract JPA base for a request's status; each subclass supplies only its label through
 * getStringRepresentation. With no @Inheritance annotation, JPA stores every subclass in one
 * shared table by default.
 */
package de.raldatia.hfw417.dokumentenservices.model.status;

import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;

@Entity
public abstract class AnfragenStatus {
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "id")
    private Long id;

    /**
     * Back-reference to the owning request; since no mappedBy is given, this side keeps its own
     * join column as well.
     */
    @OneToOne
    public Kundenanfrage master;

    public AnfragenStatus() {
    }

    public AnfragenStatus(Kundenanfrage anfrage) {
        this.master = anfrage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Kundenanfrage getMaster() {
        return master;
    }

    public void setMaster(Kundenanfrage master) {
        this.master = master;
    }

    public abstract String getStringRepresentation();
}
