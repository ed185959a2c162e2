/*
 * Ordinary user account that adds a display name, a list of Dokument objects and a set of
 * Benutzergruppe memberships to the base user data. The add, remove and contains methods delegate
 * straight to these collections, and accept routes a visitor to handleStandardBenutzer. Adding the
 * same group twice keeps one entry because groups compare by identifikation, while a document
 * added twice stays in the list twice.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;
import de.raldatia.hfw417.dokumentenpostfach.visitor.BenutzerVisitor;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

@Component
public class StandardBenutzer extends AbstractBenutzer {

	private String name;
	/**
	 * Membership tests and removals here match documents through Dokument's own equals.
	 */
	private List<Dokument> dokumente = new LinkedList<>();
	/**
	 * Benutzergruppe's equals and hashCode compare the identifikation, so two copies of one group
	 * count as the same group.
	 */
	private Set<Benutzergruppe> benutzergruppen = new HashSet<>();

	@Override
	public void accept(final BenutzerVisitor benutzerVisitor) throws PortalDocException {
		benutzerVisitor.handleStandardBenutzer(this);
	}

	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Returns the live list, so changes through it change this user.
	 */
	public List<Dokument> getDokumente() {
		return dokumente;
	}

	/**
	 * Keeps the caller's list rather than a copy.
	 */
	public void setDokumente(final List<Dokument> dokumente) {
		this.dokumente = dokumente;
	}

	public void addDokumente(final List<Dokument> addDokumente) {
		this.dokumente.addAll(addDokumente);
	}

	public void addDokument(final Dokument dokument) {
		this.dokumente.add(dokument);
	}

	public void removeDokumente(final List<Dokument> removeDokumente) {
		this.dokumente.removeAll(removeDokumente);
	}

	/**
	 * Removes only the first equal entry, so a duplicate document stays once.
	 */
	public void removeDokument(final Dokument dokument) {
		this.dokumente.remove(dokument);
	}

	// GETTER/SETTER für BENUTZERGRUPPE ---------------------------------

	public Set<Benutzergruppe> getBenutzergruppen() {
		return benutzergruppen;
	}

	/**
	 * Keeps the caller's set, so the group rules above hold only if it is a set using
	 * Benutzergruppe's equals.
	 */
	public void setBenutzergruppen(final Set<Benutzergruppe> benutzergruppen) {
		this.benutzergruppen = benutzergruppen;
	}

	public void addBenutzergruppenSet(final Set<Benutzergruppe> addBntzrgrppn) {
		this.benutzergruppen.addAll(addBntzrgrppn);
	}

	public void addBenutzergruppe(final Benutzergruppe benutzergruppe) {
		this.benutzergruppen.add(benutzergruppe);
	}

	/**
	 * Removes every group equal by identifikation to an entry of the list.
	 */
	public void removeBenutzergruppen(final List<Benutzergruppe> removeBntzrgrppn) {
		this.benutzergruppen.removeAll(removeBntzrgrppn);
	}

	public void removeBenutzergruppe(final Benutzergruppe benutzergruppe) {
		this.benutzergruppen.remove(benutzergruppe);
	}

	public Integer getDokumenteSize() {
		return this.dokumente.size();
	}

	public Integer getBenutzergruppenSize() {
		return this.benutzergruppen.size();
	}

	public boolean contains(final Dokument dokument) {
		return this.dokumente.contains(dokument);
	}

	/**
	 * An empty list yields true.
	 */
	public boolean containsAllDokumente(final List<Dokument> alleDokumente) {
		return this.dokumente.containsAll(alleDokumente);
	}

	/**
	 * Overloads contains(Dokument), so a bare null argument does not compile without a cast.
	 */
	public boolean contains(final Benutzergruppe benutzergruppe) {
		return this.benutzergruppen.contains(benutzergruppe);
	}

	/**
	 * An empty list yields true.
	 */
	public boolean containsAllBenutzergruppen(final List<Benutzergruppe> alleBntzrgrppn) {
		return this.benutzergruppen.containsAll(alleBntzrgrppn);
	}
}
