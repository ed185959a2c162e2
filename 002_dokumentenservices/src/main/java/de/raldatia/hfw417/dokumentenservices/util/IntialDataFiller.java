/*
 * Seeds storage with three sample Kundenanfrage records each time the Spring Boot application
 * starts, through the CommandLineRunner hook that runs once the context is ready.
 */
package de.raldatia.hfw417.dokumentenservices.util;

import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;
import de.raldatia.hfw417.dokumentenservices.repository.KundenanfrageRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class IntialDataFiller implements CommandLineRunner {
    @Autowired
    private KundenanfrageRepository kundenanfrageRepository;

    /**
     * Ignores the command-line arguments and sets no ids, so every start saves three more records.
     */
    public void run (String ... args)throws Exception{
        // Record n gets the value n (1, 2 or 3) in all three count fields, which keeps the samples
        // easy to tell apart.
        Kundenanfrage kundenanfrage1 = new Kundenanfrage();
        kundenanfrage1.setBlaetterAnzahl(1);
        kundenanfrage1.setDokumentenAnzahl(1);
        kundenanfrage1.setSeitenAnzahl(1);

       Kundenanfrage kundenanfrage2 = new Kundenanfrage();
        kundenanfrage2.setBlaetterAnzahl(2);
        kundenanfrage2.setDokumentenAnzahl(2);
        kundenanfrage2.setSeitenAnzahl(2);

        Kundenanfrage kundenanfrage3 = new Kundenanfrage();
        kundenanfrage3.setBlaetterAnzahl(3);
        kundenanfrage3.setDokumentenAnzahl(3);
        kundenanfrage3.setSeitenAnzahl(3);

        // Saved in order 1, 2, 3, each in its own call.
        kundenanfrageRepository.save(kundenanfrage1);
        kundenanfrageRepository.save(kundenanfrage2);
        kundenanfrageRepository.save(kundenanfrage3);
    }

}
