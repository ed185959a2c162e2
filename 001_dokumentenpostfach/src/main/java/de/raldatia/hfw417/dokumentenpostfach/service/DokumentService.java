package de.raldatia.hfw417.dokumentenpostfach.service;

import de.raldatia.hfw417.dokumentenpostfach.dto.DokumentEinstellenDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzerNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.MandantIstNichtAktivException;
import de.raldatia.hfw417.dokumentenpostfach.exception.dokument.DokumentNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.dokument.DokumentValidierungException;
import de.raldatia.hfw417.dokumentenpostfach.exception.dokument.KeineGemeinsamenMandantenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.dokument.RootAccountKannKeineDokumenteErhaltenException;
import de.raldatia.hfw417.dokumentenpostfach.mapper.DokumentMapper;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.AbstractBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.RootBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.StandardBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.GelesenStatus;
import de.raldatia.hfw417.dokumentenpostfach.repository.DokumentRepository;
import de.raldatia.hfw417.dokumentenpostfach.util.DokumentWrapper;
import de.raldatia.hfw417.dokumentenpostfach.visitor.BenutzerVisitor;

import java.security.Principal;
import java.time.LocalDateTime;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores documents and assigns them to recipients. Only a StandardBenutzer can receive or read
 * documents; a RootBenutzer is rejected or gets an empty list.
 */
@Service
public class DokumentService {

    @Autowired
    private DokumentRepository dokumentRepository;

    @Autowired
    private BenutzerService benutzerService;

    /**
     * Diese Funktion bereitet das Dokument vor und speichert es.
     * Außerdem wird das Dokument für jeden gültigen Empfänger gespeichert.
     * Es muss eine Schnittmenge der Mandanten existieren.
     * @param dokumentEinstellenDTO das einzustellende Dokument
     * @param userPrincipal der Principal, welche den aktuellen Benutzer wiederspiegelt
     * @return das eingestellte Dokument
     * @throws PortalDocException Wenn der Mandant des Einstellers nicht aktiv ist oder ein Empfänger das Dokument nicht erhalten darf
     */
    @Transactional(rollbackFor = DokumentValidierungException.class, isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public Dokument fuegeDokumentHinzu(final DokumentEinstellenDTO dokumentEinstellenDTO, final Principal userPrincipal) throws PortalDocException {
        Dokument dokument = DokumentMapper.mapToDokument(dokumentEinstellenDTO);
        AbstractBenutzer einsteller = benutzerService.getBenutzer(userPrincipal.getName());
        // An inactive representing Mandant stops the upload before anything is mapped into the
        // repository or assigned.
        if(!einsteller.getRprsntrndrMandant().isAktiv()){
            throw new MandantIstNichtAktivException("Der Mandant: " + einsteller.getRprsntrndrMandant().getName() + " ist nicht aktiv.");
        }
        // This has to run before save so the stored row already holds the einsteller, the
        // timestamp, UNGELESEN and the file size.
        setzeFehlendeDokumentAttribute(dokument, einsteller.getRprsntrndrMandant());
        // The instance returned by save is passed on, so recipients reference the persisted
        // document rather than the mapped one.
        Dokument savedDokument = dokumentRepository.save(dokument);
        // Recipients are handled after the document is saved. An empty recipient list leaves a
        // saved document that no one has received.
        fuegeBenutzernDokumentHinzu(dokumentEinstellenDTO.getEmpfaenger(), savedDokument, einsteller);
        return savedDokument;
    }

    /**
     * Diese Methode weist das dokument allen empfänger zu.
     * Wenn der einsteller und empfänger gemeinsame Mandanten besitzen, darf jeder Empfänger das Dokument erhalten.
     * @param benutzerListe             Benutzerliste
     * @param dokument                  Das Dokument, welches einem Benutzer hinzugefügt werden soll
     * @param einsteller                Der Benutzer, welche das Dokument einstellt
     * @throws PortalDocException       wenn bei RootBenutzer versucht wird, ein Dokument für diesen einzustellen,
     *                                  wennn einsteller und empfänger keine Schnittmenge der Mandanten besitzen
     *                                  oder wenn ein Empfänger nicht ermittelt werden kann
     */
    private void fuegeBenutzernDokumentHinzu(final List<String> benutzerListe, final Dokument dokument, final AbstractBenutzer einsteller) throws PortalDocException {
        // Recipients are processed in list order. The first one that cannot be resolved or is not
        // allowed ends the loop with its exception.
        for(String benutzerName : benutzerListe){
            AbstractBenutzer benutzer = benutzerService.getBenutzer(benutzerName);
            benutzer.accept(new BenutzerVisitor() {
                @Override
                public void handleStandardBenutzer(final StandardBenutzer standardBenutzer) throws KeineGemeinsamenMandantenException {
                    // The check runs before addDokument, so a recipient without a shared Mandant
                    // is never changed.
                    pruefeSchnittmengeDerMandanten(standardBenutzer, einsteller);
                    standardBenutzer.addDokument(dokument);
                    benutzerService.sichereBenutzer(benutzer);
                }

                @Override
                public void handleRootBenutzer(final RootBenutzer rootBenutzer) throws RootAccountKannKeineDokumenteErhaltenException {
                    // Any RootBenutzer in the list aborts the whole assignment, including for
                    // recipients that come after it.
                    throw new RootAccountKannKeineDokumenteErhaltenException("Dem Benutzer " + rootBenutzer.getBenutzername() +  " kann kein Dokument zugewiesen werden.");
                }
            });
        }
    }

    /**
     * Diese Funktion prüft, ob eine Schnittmenge der Mandanten vorliegt.
     * @param empfaenger Der Empfänger, welcher einen Dokument erhalten soll
     * @param einsteller Der Einsteller, welcher das Dokument einstellt
     * @throws KeineGemeinsamenMandantenException wenn keine Schnittmenge besteht
     */
    private void pruefeSchnittmengeDerMandanten(final AbstractBenutzer empfaenger, final AbstractBenutzer einsteller) throws KeineGemeinsamenMandantenException {
        // This compares the getEmpfngndMandanten sets of both users, not their representing
        // Mandant. For example, einsteller {A, B} and recipient {B, C} share B and pass. If either
        // set is empty, the users count as disjoint and the check throws.
        Set<Mandant> einstellerMandanten = einsteller.getEmpfngndMandanten();
        Set<Mandant> empfaengerMandanten = empfaenger.getEmpfngndMandanten();
        boolean setDisjunkt = true;

        // für jeden Mandanten...
        for(Mandant einstellerMandant : einstellerMandanten){
            // prüfe jedem Mandanten des anderen Benutzer
            for(Mandant empaengerMandant : empfaengerMandanten){
                // Mandanten are matched by name, not by equals on the entity.
                if(empaengerMandant.getName().equals(einstellerMandant.getName())){
                    setDisjunkt = false;
                    break;
                }
            }
            // Gebe frühzeitig zurück, wenn bereits eine Schnittmenge besteht.
            if(!setDisjunkt){
                break;
            }
        }

        // Wenn die Menge disjunkt ist, also keine Schnittmenge besteht, wird eine Exception geworfen.
        if(setDisjunkt) throw new KeineGemeinsamenMandantenException("Es besteht keine Schnittmenge zwischen dem Benutzer " + empfaenger.getBenutzername() + " und dem " +
                "Benutzer " + einsteller.getBenutzername());
    }

    /**
     * Handelt das setzen von Attributen, bevor das Dokument gespeichert wird
     */
    private void setzeFehlendeDokumentAttribute(@Valid final Dokument dokument, final Mandant einsteller) throws BenutzerNichtGefundenException {
        // The document's einsteller is the representing Mandant, not the uploading user.
        dokument.setEinsteller(einsteller);
        dokument.setZeitpunkt(LocalDateTime.now());
        dokument.setGelesenStatus(GelesenStatus.UNGELESEN);
        // The size is derived from the mapped document, so it must be set after mapToDokument has
        // filled the content.
        dokument.setDateiGroesse(dokument.fetchDateiGroesse());
    }

    /**
     * Diese Funktion ermittelt alle Dokumente eines StandardBenutzers.
     * @param userPrincipal der Principal, welche den aktuellen Benutzer wiederspiegelt
     * @return Alle Dokumente des Benutzers
     */
    @Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
    public List<Dokument> getAllDokumente(final Principal userPrincipal) throws PortalDocException {
        AbstractBenutzer benutzer = benutzerService.getBenutzer(userPrincipal.getName());
        // This is a new list, so callers can change the result without changing the user's own
        // document list.
        List<Dokument> dokumente = new LinkedList<>();
        benutzer.accept(new BenutzerVisitor() {
            @Override
            public void handleStandardBenutzer(final StandardBenutzer standardBenutzer) {
                dokumente.addAll(standardBenutzer.getDokumente());
            }

            // A root account gets an empty list here instead of an exception, unlike
            // getDocumentByID.
            @Override
            public void handleRootBenutzer(final RootBenutzer rootBenutzer) { }
        });
        return dokumente;
    }

    /**
     * Diese Methode bestimmt, ob ein Benutzer ein Dokument abrufen darf und ruft es ab.
     * @param id Die ID des Dokuments
     * @param userPrincipal Der aktuelle Benutzer
     * @return Das Dokument mit der ID
     * @throws PortalDocException Wenn der Benutzer keinen Zugriff auf das Dokument besitzt.
     */
    public Dokument getDocumentByID(final String id, final Principal userPrincipal) throws PortalDocException {
        AbstractBenutzer benutzer = benutzerService.getBenutzer(userPrincipal.getName());
        DokumentWrapper dokumentWrapper = new DokumentWrapper();
        benutzer.accept(new BenutzerVisitor() {
            @Override
            public void handleStandardBenutzer(final StandardBenutzer standardBenutzer) {
                List<Dokument> dokumente = standardBenutzer.getDokumente();
                // The loop does not stop at the first match; if ids repeat, the last match wins. A
                // null id never matches.
                for(Dokument dokument : dokumente){
                    if(dokument.getIdentifikation().equals(id)) {
                        dokumentWrapper.setDokument(dokument);
                    }
                }
            }

            @Override
            public void handleRootBenutzer(final RootBenutzer rootBenutzer) throws RootAccountKannKeineDokumenteErhaltenException {
                // A root account asking for a document gets the same exception type used for
                // assignment.
                throw new RootAccountKannKeineDokumenteErhaltenException("Dem Benutzer " + rootBenutzer.getBenutzername() +  " kann kein Dokument zugewiesen werden.");
            }
        });
        // A document that exists but is not in this user's own list gives the same not-found error
        // as an unknown id.
        if(dokumentWrapper.isEmpty()) throw new DokumentNichtGefundenException("Das Dokument mit der Id " + id + " konnte nicht gefunden werden.");
        return dokumentWrapper.getDokument();

    }

}
