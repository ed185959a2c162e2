/*
 * State a Mandant delegates its activity check and deactivation to.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

public interface LebenszyklusStatus {

	public boolean isAktiv();

	public void deaktivieren(Mandant mandant);

}
