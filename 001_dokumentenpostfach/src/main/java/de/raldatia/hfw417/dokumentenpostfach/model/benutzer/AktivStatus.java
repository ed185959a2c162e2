/*
 * Active lifecycle state of a Mandant, as a lazily created singleton; deactivating moves the
 * Mandant to the inactive singleton.
 */
package de.raldatia.hfw417.dokumentenpostfach.model.benutzer;

public final class AktivStatus implements LebenszyklusStatus {

	private static AktivStatus meinAktivStatus;

	private static final Object SYNC_OBJEKT = new Object();

	private AktivStatus() {
	}

	public static AktivStatus getInstance() {

		// The lock makes the null check and the creation one step, so concurrent first calls share
		// one instance.
		synchronized (SYNC_OBJEKT) {
			if (AktivStatus.meinAktivStatus == null) {
				AktivStatus.meinAktivStatus = new AktivStatus();
			}

			return meinAktivStatus;
		}

	}

	@Override
	public boolean isAktiv() {
		return true;
	}

	@Override
	public void deaktivieren(final Mandant mandant) {
		mandant.setMeinStatus(InaktivStatus.getInstance());
	}
}
