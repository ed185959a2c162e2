/*
 * Static helper that builds a user group entity from its transfer object, turning privilege names
 * into Privileg enum constants.
 */
package de.raldatia.hfw417.dokumentenpostfach.mapper;

import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzergruppenDTO;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;

import java.util.LinkedList;
import java.util.List;

public final class BenutzergruppenMapper {

  private BenutzergruppenMapper() {
    //utility class
  }

  public static Benutzergruppe mapToBenutzerGruppe(final BenutzergruppenDTO gruppenDTO) {
    Benutzergruppe gruppe = new Benutzergruppe();
    gruppe.setName(gruppenDTO.getName());
    gruppe.addPrivilegien(convertPrivilegien(gruppenDTO.getPrivilegien()));
    return gruppe;
  }

  /**
   * Enum valueOf needs each string to match a constant name exactly, including case, and throws
   * IllegalArgumentException otherwise.
   */
  private static List<Privileg> convertPrivilegien(final List<String> privilegienList) {
    List<Privileg> privilegien = new LinkedList<>();
    privilegienList.forEach(privileg -> privilegien.add(Privileg.valueOf(privileg)));
    return privilegien;
  }

}
