/*
 * Spring Data store for user groups keyed by String, with lookup by name and findAll narrowed to a
 * List.
 */
package de.raldatia.hfw417.dokumentenpostfach.repository;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;

import java.util.List;
import java.util.Optional;

import org.springframework.data.repository.CrudRepository;

public interface GruppenRepository extends CrudRepository<Benutzergruppe, String> {

	Optional<Benutzergruppe> findByName(String name);

	@Override
	List<Benutzergruppe> findAll();
	

}
