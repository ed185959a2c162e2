package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

/**
 * Die "Privileg"-Enum definiert alle Rechte, die im System vorhanden sind. Dabei kann ein Benutzer eines, mehrere oder alle diese Privilegien
 * besitzen. Je nach Rechten des Benutzers kann nun im System gewisse Funktionen ausgeführte werden
 */
public enum Privileg {

	/**
	 * value() is stored separately from ordinal(). Both run from 0 to 9 only while the constants
	 * keep this order, and reordering changes ordinal() but not value().
	 */
	DANSEHEN(0, "Dokument ansehen"),
	DSENDEN(1, "Dokument versenden"),
	GRUPPEERSTELLEN(2, "Gruppe erstellen"),
	BENUTZERERSTELLEN(3, "Benutzer erstellen"),
	MERSTELLEN(4, "Mandaten erstellen"),
	MLOESCHEN(5, "Mandanten löschen"),
	GRUPPEANSEHEN(6, "Gruppe ansehen"),
	GRUPPELOESCHEN(7, "Gruppe löschen"),
	BENUTZERLOESCHEN(8, "Benutzer löschen"),
	PASSWORTAENDERN(9, "Passwort ändern");

	private final int value;
	private final String privilegBschrbng;

	Privileg(final int value, final String privilegBschrbng) {
		this.value = value;
		this.privilegBschrbng = privilegBschrbng;
	}

	public int value() {
		return this.value;
	}

	public String getPrivilegBeschreibung() {
		return this.privilegBschrbng;
	}
}
