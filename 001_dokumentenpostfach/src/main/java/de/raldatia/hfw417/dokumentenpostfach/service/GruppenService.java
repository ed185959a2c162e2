package de.raldatia.hfw417.dokumentenpostfach.service;

import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzergruppenDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzergruppeExistiertBereitsException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzergruppeNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.mapper.BenutzergruppenMapper;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.repository.GruppenRepository;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Manages Benutzergruppen. Deleting a group goes through BenutzerService so that no user keeps a
 * reference to it.
 */
@Service
public class GruppenService {

    @Autowired
    private GruppenRepository gruppenRepository;

    @Autowired
    private BenutzerService benutzerService;

    /**
     * Diese Methode stellt die verfügbaren {@link de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg} bereit
     * @return Liste aller verfügbaren Privilegien
     */
    public List<Integer> getPrivilegien() {
        List<Integer> privilegien = new LinkedList<>();
        // Alle Werte des Privileg-Enums in der Liste speichern.
        Arrays.stream(Privileg.values()).forEach(privileg -> privilegien.add(privileg.value()));
        return privilegien;
    }

    /**
     * Diese Methode erstellt eine Benutzergruppe, die einer oder mehreren Rechten besitzt.
     * @param gruppenDTO wird zur Initilaisierung der Gruppen-Entität genutzt
     * @return Die gespeicherte Benutzergruppe
     * @throws BenutzergruppeExistiertBereitsException Wenn eine Gruppe mit diesem Namen bereits existiert
     */
    @Transactional(rollbackFor = BenutzergruppeExistiertBereitsException.class, isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public Benutzergruppe erstelleBenutzergruppe(final BenutzergruppenDTO gruppenDTO) throws BenutzergruppeExistiertBereitsException {
        // Group names must be unique; the lookup and the save run in one SERIALIZABLE transaction.
        Optional<Benutzergruppe> benutzergruppeOptional = gruppenRepository.findByName(gruppenDTO.getName());
        if(benutzergruppeOptional.isPresent()){
            throw new BenutzergruppeExistiertBereitsException("Die Gruppe mit dem Namen " + gruppenDTO.getName() +  " existiert bereits.");
        }
        Benutzergruppe benutzergruppe = BenutzergruppenMapper.mapToBenutzerGruppe(gruppenDTO);
        return gruppenRepository.save(benutzergruppe);
    }

    /**
     * Diese Methode ermittelt alle vorhandenen Benutzergruppen
     * @return Eine Liste aller Benutzergruppen
     */
    @Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public List<Benutzergruppe> getBenutzergruppen() {
        return gruppenRepository.findAll();
    }

    /**
     * Diese Funktion löscht die nachgefragte Gruppe aus der Datenbank
     * @param benutzergruppeName Identifiziert die Gruppe, welche gelöscht werden soll
     * @throws PortalDocException Wenn die Gruppe nicht existiert oder die Löschbedingungen nicht zutreffen.
     */
    @Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public void loescheBenutzergruppe(final String benutzergruppeName) throws PortalDocException {
        Optional<Benutzergruppe> benutzergruppeOptional = gruppenRepository.findByName(benutzergruppeName);
        if(!benutzergruppeOptional.isPresent()){
            throw new BenutzergruppeNichtGefundenException("Benutzergruppe: " + benutzergruppeName + " existiert nicht.");
        }
        Benutzergruppe benutzergruppe = benutzergruppeOptional.get();
        // The delete conditions are checked first, so a refused deletion throws before any
        // reference is removed.
        benutzerService.ueberpruefeLoeschBedingungen(benutzergruppe);
        // User references are removed before the group itself is deleted, so no user is left
        // pointing at a deleted group.
        benutzerService.loescheBenutzergruppenReferenz(benutzergruppe);
        gruppenRepository.delete(benutzergruppe);
    }
}
