/*
 * Spring Data store for every user kind, keyed by a String id. findByBenutzername is a derived
 * query that returns an empty Optional when no name matches.
 */
package de.raldatia.hfw417.dokumentenpostfach.repository;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.AbstractBenutzer;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface BenutzerRepository extends CrudRepository<AbstractBenutzer, String> {

	Optional<AbstractBenutzer> findByBenutzername(String benutzername);

}
