/*
 * Spring Data store for documents keyed by String. findAll is redeclared to return a List instead
 * of an Iterable and runs in a transaction.
 */
package de.raldatia.hfw417.dokumentenpostfach.repository;

import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.transaction.annotation.Transactional;

public interface DokumentRepository extends CrudRepository<Dokument, String>{



	@Transactional
	@Override
	List<Dokument> findAll();


}
