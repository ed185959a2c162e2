/*
 * Spring Data repository storing Kundenanfrage records under Long keys.
 */
package de.raldatia.hfw417.dokumentenservices.repository;

import de.raldatia.hfw417.dokumentenservices.model.Kundenanfrage;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface KundenanfrageRepository extends CrudRepository<Kundenanfrage, Long> {
    /**
     * Redeclared so that callers get a List rather than the Iterable that CrudRepository returns.
     */
    List<Kundenanfrage> findAll();
}
