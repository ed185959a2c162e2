/*
 * Holds application-wide constants; the private constructor blocks instantiation.
 */
package de.raldatia.hfw417.dokumentenpostfach.util;

public final class Konstanten {
    public static final String ROOT_ID = "0";

    private Konstanten() {
        super();
    }
}
