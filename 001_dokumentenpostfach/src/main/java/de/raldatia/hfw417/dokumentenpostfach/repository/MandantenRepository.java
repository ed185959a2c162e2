/*
 * Spring Data store for Mandanten keyed by String, offering lookup by name and findAll as a List.
 */
package de.raldatia.hfw417.dokumentenpostfach.repository;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;

import java.util.List;
import java.util.Optional;

import org.springframework.data.repository.CrudRepository;

public interface MandantenRepository extends CrudRepository<Mandant, String> {
	
	
	Optional<Mandant> findByName(String name);
	
	

	@Override
	List<Mandant> findAll();

}
