/*
 * Visitor over two user kinds, standard and root, so callers can choose behaviour per type without
 * casting.
 */
package de.raldatia.hfw417.dokumentenpostfach.visitor;

import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.RootBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.StandardBenutzer;

public interface BenutzerVisitor {
    /**
     * Either handler may signal failure by throwing PortalDocException.
     */
    void handleStandardBenutzer(StandardBenutzer standardBenutzer) throws PortalDocException;
    void handleRootBenutzer(RootBenutzer rootBenutzer) throws PortalDocException;
}
