/*
 * Exposes customer requests over HTTP as JSON: one endpoint creates a request, one lists all, and
 * one fetches by id. Each handler delegates to the injected service, then converts the returned
 * entities through the mapper. Clients therefore receive DTOs whose status is a plain label rather
 * than the status entity. Cross-origin calls are accepted from any origin.
 */
package de.raldatia.hfw417.dokumentenservices.controller;

import de.raldatia.hfw417.dokumentenservices.dto.KundenanfrageDTO;
import de.raldatia.hfw417.dokumentenservices.mapper.KundenanfrageMapper;
import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;
import de.raldatia.hfw417.dokumentenservices.service.KundenanfrageService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
public class KundenanfrageController {

    @Autowired
    private KundenanfrageService anfrageService;

    @PostMapping(path = "/kundenanfrage", produces = "application/json")
    @ResponseStatus(HttpStatus.CREATED)
    public KundenanfrageDTO createKundenanfrage(@Valid @RequestBody Kundenanfrage anfrage) {
        Kundenanfrage erstellteAnfrage = anfrageService.createKundenAnfrage(anfrage);
        return KundenanfrageMapper.mapToDTO(erstellteAnfrage);
    }

    @GetMapping(path = "/kundenanfrage", produces = "application/json")
    @ResponseStatus(HttpStatus.OK)
    public List<KundenanfrageDTO> getAllKundenanfrage() {
        List<Kundenanfrage> kundenAnfragen = anfrageService.getAllKundenAnfrage();
        return KundenanfrageMapper.mapToDTOList(kundenAnfragen);
    }

    @GetMapping(path = "/kundenanfrage/{id}", produces = "application/json")
    @ResponseStatus(HttpStatus.OK)
    public KundenanfrageDTO getKundenanfrageById(@PathVariable("id") Long id) {
        Kundenanfrage anfrage = anfrageService.getKundenanfrageById(id);
        return KundenanfrageMapper.mapToDTO(anfrage);
    }
}
