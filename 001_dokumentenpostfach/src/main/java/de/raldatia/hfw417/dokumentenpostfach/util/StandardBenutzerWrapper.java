/*
 * Mutable holder that carries a single StandardBenutzer between callers.
 */
package de.raldatia.hfw417.dokumentenpostfach.util;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.StandardBenutzer;

public class StandardBenutzerWrapper {
    /**
     * Starts as null, so the getter returns null until setStandardBenutzer is called.
     */
    private StandardBenutzer standardBenutzer;

    public StandardBenutzer getStandardBenutzer() {
        return standardBenutzer;
    }

    public void setStandardBenutzer(StandardBenutzer standardBenutzer) {
        this.standardBenutzer = standardBenutzer;
    }
}
