package de.raldatia.hfw417.dokumentenpostfach.service;

import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.KeinMandantGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.MandantExistiertBereitsException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.AbstractBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;
import de.raldatia.hfw417.dokumentenpostfach.repository.BenutzerRepository;
import de.raldatia.hfw417.dokumentenpostfach.repository.MandantenRepository;
import de.raldatia.hfw417.dokumentenpostfach.util.Konstanten;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Creates, lists and deactivates Mandanten. Every new Mandant is also made receivable by the root
 * account.
 */
@Service
public class MandantService {

    @Autowired
    private MandantenRepository mandantenRepository;

    @Autowired
    private BenutzerRepository benutzerRepository;

    /**
     * Diese Methode speichert einen Mandant in der Datenbank ab.
     * @param mandantName Der Name des Mandanten, welcher abgespeichert werden soll
     * @return der gespeicherte Mandant
     * @throws MandantExistiertBereitsException wenn der Name des Mandanten bereits in Verwendung ist
     */
    @Transactional(rollbackFor = MandantExistiertBereitsException.class, isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public Mandant erstelleMandant(final String mandantName) throws MandantExistiertBereitsException {
        // Names must be unique, and deactivated Mandanten still count because loescheMandant keeps
        // their row.
        Optional<Mandant> mandantOptional = mandantenRepository.findByName(mandantName);
        if(mandantOptional.isPresent()){
            throw new MandantExistiertBereitsException("Es existiert bereits ein Mandant mit dem Name " + mandantName);
        }
        // Saved first, so the root account's copy holds the identifikation that Mandant's equals
        // compares.
        Mandant mandant = mandantenRepository.save(new Mandant(mandantName));

        // Mandant wird dem Root-Account empfangbar gesetzt
        AbstractBenutzer rootBenutzer = benutzerRepository.findById(Konstanten.ROOT_ID).get();
        // The root account has to be able to receive every Mandant that is created.
        rootBenutzer.addEmpfangenderMandant(mandant);
        benutzerRepository.save(rootBenutzer);

        return mandant;
    }

    /**
     * Diese Methode ruft alle bestehenden Mandanten ab.
     * @return alle abgespeicherten Mandanten
     */
    @Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public List<Mandant> getAllMandanten() {
        return mandantenRepository.findAll();
    }

    /**
     * Diese Methode deaktiviert einen Mandanten.
     * @param mandantName Der zu deaktivierende Mandant
     * @throws KeinMandantGefundenException wenn der Mandant nicht existiert
     */
    @Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public void loescheMandant(final String mandantName) throws KeinMandantGefundenException {
        // An unknown name throws instead of being silently ignored.
        Optional<Mandant> mandantOptional = mandantenRepository.findByName(mandantName);
        if(!mandantOptional.isPresent()){
            throw new KeinMandantGefundenException("Mandant konnte nicht geloescht werden, da er nicht existiert.");
        }
        Mandant mandant = mandantOptional.get();
        // Deletion only deactivates the Mandant, so the name stays taken. Users whose representing
        // Mandant is inactive can then no longer upload documents.
        mandant.deaktivieren();
        mandantenRepository.save(mandant);
    }
}
