/*
 * User type that carries its own list of Privileg values instead of group memberships. The list
 * methods delegate straight to a LinkedList, and accept routes a visitor to handleRootBenutzer.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.visitor.BenutzerVisitor;

import java.util.LinkedList;
import java.util.List;

/**
 * Root-Benutzer mit eigener Privilegienliste
 */
public class RootBenutzer extends AbstractBenutzer {

	/**
	 * A list allows duplicates: removePrivileg deletes only the first match, while
	 * removePrivilegien deletes every match.
	 */
	private List<Privileg> privilegien = new LinkedList<>();

	public List<Privileg> getPrivilegien() {
		return privilegien;
	}

	/**
	 * Keeps the given list itself, so later changes through either reference affect both.
	 */
	public void setPrivilegien(final List<Privileg> privilegien) {
		this.privilegien = privilegien;
	}

	public void addPrivilegien(final List<Privileg> addPrivilegien) {
		this.privilegien.addAll(addPrivilegien);
	}

	public void addPrivileg(final Privileg privileg) {
		this.privilegien.add(privileg);
	}

	public void removePrivilegien(final List<Privileg> removePrivilegien) {
		this.privilegien.removeAll(removePrivilegien);
	}

	public void removePrivileg(final Privileg privileg) {
		this.privilegien.remove(privileg);
	}

	@Override
	public void accept(final BenutzerVisitor benutzerVisitor) throws PortalDocException {
		benutzerVisitor.handleRootBenutzer(this);
	}

}
