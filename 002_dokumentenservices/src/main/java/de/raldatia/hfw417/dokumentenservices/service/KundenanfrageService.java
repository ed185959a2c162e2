/*
 * Sits between callers and the Kundenanfrage repository: it saves new requests, lists all stored
 * ones and looks one up by id. A missing id becomes an HTTP NOT_FOUND error instead of an empty
 * result.
 */
package de.raldatia.hfw417.dokumentenservices.service;

import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;
import de.raldatia.hfw417.dokumentenservices.repository.KundenanfrageRepository;

import java.util.List;
import java.util.Optional;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class KundenanfrageService {
    @Autowired
    private KundenanfrageRepository anfragenRepository;

    public Kundenanfrage createKundenAnfrage(@Valid Kundenanfrage anfrage) {
    // Returns the entity handed back by save, which callers should use from then on because the
    // CrudRepository contract allows it to be a different instance from the argument.
    return anfragenRepository.save(anfrage);
    }

    public List<Kundenanfrage> getAllKundenAnfrage() {
        return anfragenRepository.findAll();
    }

    public Kundenanfrage getKundenanfrageById(Long id) {
        // findById yields an empty Optional for an unknown id, which ends in a
        // ResponseStatusException that Spring web turns into a 404 response.
        Optional<Kundenanfrage> anfrage = anfragenRepository.findById(id);
        if(anfrage.isPresent()) return anfrage.get();
        else throw new ResponseStatusException(HttpStatus.NOT_FOUND,"entity not found");
    }
}
