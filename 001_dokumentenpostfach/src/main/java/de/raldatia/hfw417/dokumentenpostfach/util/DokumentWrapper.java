package de.raldatia.hfw417.dokumentenpostfach.util;

import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;

/**
 * Holds at most one Dokument; the field stays null until set, and isEmpty reports exactly that.
 */
public class DokumentWrapper {
    private Dokument dokument;

    /**
     * check whether the object is empty (only containing null references)
     * @return boolean for whether the object is empty or not
     */
    public boolean isEmpty() {
        return this.dokument == null;
    }

    public Dokument getDokument() {
        return dokument;
    }

    public void setDokument(Dokument dokument) {
        this.dokument = dokument;
    }
}
