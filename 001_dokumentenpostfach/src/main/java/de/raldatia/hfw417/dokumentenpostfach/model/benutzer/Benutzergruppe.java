/*
 * Named user group holding Privileg values, persisted as a Spring Data document and registered as
 * a Spring component. The add methods append without checking, so one Privileg may appear more
 * than once in the list.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.springframework.data.annotation.Id;
import org.springframework.stereotype.Component;

@Component
public class Benutzergruppe {
	@Id
	private String identifikation;
	private String name;
	/**
	 * With duplicates present, removePrivileg drops only the first occurrence, while
	 * removePrivilegien drops all occurrences of each given value.
	 */
	private List<Privileg> privilegien = new LinkedList<>();

	public String getIdentifikation() {
		return identifikation;
	}

	public void setIdentifikation(final String identifikation) {
		this.identifikation = identifikation;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	// GETTER/SETTER für ein oder mehr PRIVILEGIEN ----------------

	public List<Privileg> getPrivilegien() {
		return privilegien;
	}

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

	public Integer fetchPrivilegienSize() {
		return this.privilegien.size();
	}

	public boolean contains(final Privileg privileg) {
		return this.privilegien.contains(privileg);
	}

	/**
	 * An empty list yields true.
	 */
	public boolean containsAllPrivilegien(final List<Privileg> list) {
		return this.privilegien.containsAll(list);
	}

	/**
	 * Groups with the same identifikation are equal, so a user's stored copy of a group matches the
	 * group loaded from its own collection.
	 */
	@Override
	public boolean equals(final Object obj) {
		// Two groups without an identifikation also count as equal, because Objects.equals treats
		// two nulls as equal, so unsaved groups collapse into one set entry.
		return obj instanceof Benutzergruppe && Objects.equals(identifikation, ((Benutzergruppe) obj).identifikation);
	}

	@Override
	public int hashCode() {
		// A null identifikation gives hash 0, matching the equals rule above.
		return Objects.hashCode(identifikation);
	}

}
