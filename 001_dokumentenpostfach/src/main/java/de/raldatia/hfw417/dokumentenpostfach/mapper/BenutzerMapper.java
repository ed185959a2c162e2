/*
 * Converts between user transfer objects and user entities. mapToStandardBenutzer builds a new
 * standard user from a request: it hashes the password, resolves group names through the group
 * repository and attaches the client found by id. mapToAuthBenuter goes the other way, turning any
 * user into the authentication view. It uses a visitor so that standard users get privileges
 * collected from their groups, while root users get their own privileges directly. The
 * repositories and the password encoder bean are injected by Spring and hold no per-call state.
 */
package de.raldatia.hfw417.dokumentenpostfach.mapper;

import de.raldatia.hfw417.dokumentenpostfach.dto.AuthBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzergruppeNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.AbstractBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.RootBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.StandardBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.repository.GruppenRepository;
import de.raldatia.hfw417.dokumentenpostfach.repository.MandantenRepository;
import de.raldatia.hfw417.dokumentenpostfach.util.PasswordEncoderBean;
import de.raldatia.hfw417.dokumentenpostfach.visitor.BenutzerVisitor;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BenutzerMapper {
  @Autowired
  private GruppenRepository gruppenRepo;

  @Autowired
  private MandantenRepository mandantenRepo;

  @Autowired
  private PasswordEncoderBean pwEncoderBean;



  /**
   * Hashes the plain password with bcrypt so that only the hash reaches the entity. Groups are
   * resolved before the client, so an unknown group name throws before any client lookup happens.
   */
  public StandardBenutzer mapToStandardBenutzer(final BenutzerDTO benutzerDTO) throws PortalDocException {
    StandardBenutzer standardBenutzer = new StandardBenutzer();
    standardBenutzer.setName(benutzerDTO.getName());
    standardBenutzer.setBenutzername(benutzerDTO.getBenutzername());
    standardBenutzer.setPasswort(pwEncoderBean.bCryptPasswordEncoder().encode(benutzerDTO.getPasswort()));
    findBenutzerGruppen(benutzerDTO.getBenutzergruppen(), standardBenutzer);
    findMandant(benutzerDTO.getMandantId(), standardBenutzer);
    return standardBenutzer;
  }

  /**
   * Username and receiving clients are copied for every user type; the visitor then fills the
   * type-specific parts. Name and groups are set only for standard users, so they stay unset for
   * root users.
   */
  public AuthBenutzerDTO mapToAuthBenuter(final AbstractBenutzer benutzer) throws PortalDocException {
    AuthBenutzerDTO authBenutzerDTO = new AuthBenutzerDTO();
    authBenutzerDTO.setBenutzername(benutzer.getBenutzername());
    authBenutzerDTO.setMandanten(benutzer.getEmpfngndMandanten());
    benutzer.accept(new BenutzerVisitor() {
      @Override
      public void handleStandardBenutzer(final StandardBenutzer standardBenutzer) {
        authBenutzerDTO.setBenutzergruppen(standardBenutzer.getBenutzergruppen());
        authBenutzerDTO.setName(standardBenutzer.getName());
        addPrivilegienVonBenutzergruppen(standardBenutzer, authBenutzerDTO);
      }

      @Override
      public void handleRootBenutzer(final RootBenutzer rootBenutzer) {
        authBenutzerDTO.setPrivilegien(rootBenutzer.getPrivilegien());
      }
    });
    return authBenutzerDTO;
  }

  /**
   * A HashSet merges privileges that several groups share, so groups {A,B} and {B,C} yield three
   * privileges. The resulting list has no defined order.
   */
  private void addPrivilegienVonBenutzergruppen(final StandardBenutzer standardBenutzer,
      final AuthBenutzerDTO authBenutzerDTO) {
    Set<Privileg> privilegien = new HashSet<>();
    for (Benutzergruppe gruppe : standardBenutzer.getBenutzergruppen()) {
      privilegien.addAll(gruppe.getPrivilegien());
    }
    authBenutzerDTO.setPrivilegien(privilegien.stream().collect(Collectors.toList()));
  }
  /**
   * An unknown id leaves the user without a client and throws nothing. A found client becomes both
   * a receiving client and the representing client.
   */
  private void findMandant(final String mandatenId, final AbstractBenutzer standardBenutzer) {
    Optional<Mandant> mandantOptional = mandantenRepo.findById(mandatenId);
    if (mandantOptional.isPresent()) {
      Mandant mandant = mandantOptional.get();
      standardBenutzer.addEmpfangenderMandant(mandant);
      standardBenutzer.setRprsntrndrMandant(mandant);
    }
  }

  /**
   * Stops at the first unknown name, after earlier groups were already added to the user. Because
   * of this, a failure leaves a half-filled entity that the caller should discard.
   */
  private void findBenutzerGruppen(final List<String> benutzerGruppen, final StandardBenutzer standardBenutzer)
      throws BenutzergruppeNichtGefundenException {
    for (String gruppenName : benutzerGruppen) {
      Optional<Benutzergruppe> bgOptional = gruppenRepo.findByName(gruppenName);
      if (bgOptional.isPresent()) {
        standardBenutzer.addBenutzergruppe(bgOptional.get());
      } else {
        throw new BenutzergruppeNichtGefundenException(
            "Die Benutzergruppe " + gruppenName + " konnte nicht gefunden werden");
      }
    }
  }
}
