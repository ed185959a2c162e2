/*
 * Carries an authenticated user's identity together with their groups, client assignments
 * (Mandant) and privileges as model objects rather than strings. The constructors fill only the
 * two name fields, so the collections stay null until their setters run.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;

import java.util.List;
import java.util.Set;

public class AuthBenutzerDTO {

	private String benutzername;
	private String name;

	private Set<Benutzergruppe> benutzergruppen;
	private Set<Mandant> mandanten;
	/**
	 * Held as a List, unlike the two Sets above, so duplicates and order are kept as supplied.
	 */
	private List<Privileg> privilegien;

	public AuthBenutzerDTO() {
	};

	public AuthBenutzerDTO(final String benutzername, final String name) {
		this.benutzername = benutzername;
		this.name = name;
	}

	public List<Privileg> getPrivilegien() {
		return this.privilegien;
	}

	public void setPrivilegien(final List<Privileg> privilegien) {
		this.privilegien = privilegien;
	}

	public Set<Mandant> getMandanten() {
		return this.mandanten;
	}

	/**
	 * Stores the given set reference directly, so later changes to the caller's set show through
	 * here.
	 */
	public void setMandanten(final Set<Mandant> mandantList) {
		this.mandanten = mandantList;
	}

	public String getBenutzername() {
		return this.benutzername;
	}

	public void setBenutzername(final String userName) {
		this.benutzername = userName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(final String nachName) {
		this.name = nachName;
	}

	public Set<Benutzergruppe> getBenutzergruppen() {
		return this.benutzergruppen;
	}

	public void setBenutzergruppen(final Set<Benutzergruppe> benutzergruppen) {
		this.benutzergruppen = benutzergruppen;
	}
}
