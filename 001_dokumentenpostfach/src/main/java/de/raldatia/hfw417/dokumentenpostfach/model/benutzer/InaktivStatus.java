/*
 * Inactive lifecycle state singleton; it reports not active, and deactivating leaves the Mandant
 * unchanged, so a second deactivation is harmless.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

public final class InaktivStatus implements LebenszyklusStatus {

	private static InaktivStatus meinInaktivStatus;

	private static final Object SYNC_OBJEKT = new Object();

	private InaktivStatus() {
	}

	public static InaktivStatus getInstance() {

		// Locking makes the check and creation atomic, giving every caller one shared instance.
		synchronized (SYNC_OBJEKT) {

			if (InaktivStatus.meinInaktivStatus == null) {
				InaktivStatus.meinInaktivStatus = new InaktivStatus();
			}

			return meinInaktivStatus;
		}
	}

	@Override
	public boolean isAktiv() {
		return false;
	}

	@Override
	public void deaktivieren(final Mandant mandant) {
		// Mandant ist bereits inaktiv
	}

}
