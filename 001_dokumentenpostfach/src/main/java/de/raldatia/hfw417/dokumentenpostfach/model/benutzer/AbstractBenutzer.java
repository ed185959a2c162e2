/*
 * Base type for user accounts, persisted as MongoDB documents through Spring Data, holding login
 * name, password, one representing Mandant and a set of receiving Mandanten. Each concrete user
 * type implements accept to route a BenutzerVisitor to the handler for its own type, so callers
 * act per user type without instanceof checks. The receiving-Mandant operations all delegate to
 * one HashSet and so depend on Mandant comparing by identifikation.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.visitor.BenutzerVisitor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;

public abstract class AbstractBenutzer {

	@Id
	private String identifikation;
	private String benutzername;
	private String passwort;
	/**
	 * Stored as a reference to the Mandant's own document, so a deactivation shows here.
	 */
	@DBRef
	private Mandant rprsntrndrMandant;
	/**
	 * Mandant's equals and hashCode compare the identifikation, so two copies of one Mandant keep
	 * one entry.
	 */
	private Set<Mandant> empfngndMandanten = new HashSet<>();

	/**
	 * Subclasses call the visitor method for their own type, and a PortalDocException from the
	 * visitor passes through unchanged.
	 */
	public abstract void accept(BenutzerVisitor benutzerVisitor) throws PortalDocException;

	public String getIdentifikation() {
		return identifikation;
	}

	public void setIdentifikation(final String identifikation) {
		this.identifikation = identifikation;
	}

	public String getBenutzername() {
		return benutzername;
	}

	public void setBenutzername(final String benutzername) {
		this.benutzername = benutzername;
	}

	/**
	 * Keeps the caller's set itself rather than a copy, so later add and remove calls change that
	 * set, and a null argument makes them throw NullPointerException.
	 */
	public void setMandanten(final Set<Mandant> mandanten) {
		this.empfngndMandanten = mandanten;
	}

	public String getPasswort() {
		return passwort;
	}

	public void setPasswort(final String passwort) {
		this.passwort = passwort;
	}

	public Mandant getRprsntrndrMandant() {
		return rprsntrndrMandant;
	}

	public void setRprsntrndrMandant(final Mandant mandant) {
		this.rprsntrndrMandant = mandant;
	}

	/**
	 * Returns the live set, so changes made through it change this user.
	 */
	public Set<Mandant> getEmpfngndMandanten() {
		return empfngndMandanten;
	}

	public void addEmpfangendeMandantenSet(final Set<Mandant> mandanten) {
		this.empfngndMandanten.addAll(mandanten);
	}

	public void addEmpfangenderMandant(final Mandant mandant) {
		this.empfngndMandanten.add(mandant);
	}

	/**
	 * Removes every entry equal by identifikation, and entries listed twice do no harm.
	 */
	public void removeEmpfangendeMandanten(final List<Mandant> mandanten) {
		this.empfngndMandanten.removeAll(mandanten);
	}

	public void removeEmpfangenderMandant(final Mandant mandant) {
		this.empfngndMandanten.remove(mandant);
	}

	public Integer getEmpfngndMandantenSize() {
		return getEmpfngndMandanten().size();
	}

	public boolean contains(final Mandant mandant) {
		return this.empfngndMandanten.contains(mandant);
	}

	/**
	 * An empty list yields true.
	 */
	public boolean containsAllMandanten(final List<Mandant> alleMandanten) {
		return this.empfngndMandanten.containsAll(alleMandanten);
	}
}
