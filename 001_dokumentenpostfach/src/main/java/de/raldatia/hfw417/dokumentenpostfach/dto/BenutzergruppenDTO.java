/*
 * Describes a user group by its name and the names of its privileges, kept as plain strings rather
 * than model objects.
 */
package de.raldatia.hfw417.dokumentenpostfach.dto;

import java.util.List;

public class BenutzergruppenDTO {

	private String name;
	/**
	 * Stored by reference as passed; null after the no-argument constructor.
	 */
	private List<String> privilegien;

	public BenutzergruppenDTO() {

	}

	public BenutzergruppenDTO(final String name, final List<String> privilegien) {
		this.name = name;
		this.privilegien = privilegien;
	}

	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public List<String> getPrivilegien() {
		return this.privilegien;
	}

	public void setPrivilegien(final List<String> privilegien) {
		this.privilegien = privilegien;
	}

}
