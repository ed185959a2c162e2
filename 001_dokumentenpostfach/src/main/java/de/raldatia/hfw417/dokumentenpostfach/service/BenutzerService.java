/*
 * Manages user accounts: it creates standard users, deletes users, merges one account into
 * another, and removes or guards a user group's references. Each operation loads users through
 * benutzerRepo and branches on the concrete user kind with a BenutzerVisitor. Standard users are
 * changed there, while root users are either skipped or rejected with an exception. Merging
 * borrows AuthService.pruefePasswort to verify the password of the account being absorbed. Two
 * methods concern a group: ueberpruefeLoeschBedingungen refuses while a standard user holds only
 * that group, and loescheBenutzergruppenReferenz strips the group from standard users.
 */
package de.raldatia.hfw417.dokumentenpostfach.service;

import de.raldatia.hfw417.dokumentenpostfach.dto.AuthBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.MergeBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzerExistiertBereitsException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzerNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzergruppeWirdReferenziertException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.RootAccountKannNichtGeloeschtWerdenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.RootBenutzerKannNichtGemergedWerdenException;
import de.raldatia.hfw417.dokumentenpostfach.mapper.BenutzerMapper;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.AbstractBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.RootBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.StandardBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;
import de.raldatia.hfw417.dokumentenpostfach.repository.BenutzerRepository;
import de.raldatia.hfw417.dokumentenpostfach.util.StandardBenutzerWrapper;
import de.raldatia.hfw417.dokumentenpostfach.visitor.BenutzerVisitor;

import java.security.Principal;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BenutzerService {

	private static final Logger LOGGER = LoggerFactory.getLogger(BenutzerService.class);
	@Autowired
	private BenutzerRepository benutzerRepo;

	@Autowired
	private BenutzerMapper benutzerMapper;

	/**
	 * Used only by the merge, to check the absorbed user's password.
	 */
	@Autowired
	private AuthService authService;

	/**
	 * REQUIRED joins the caller's transaction or starts a new one. rollbackFor adds this checked
	 * exception to Spring's default of rolling back on unchecked ones.
	 */
	@Transactional(rollbackFor = BenutzerExistiertBereitsException.class, isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public AuthBenutzerDTO erstelleBenutzer(final BenutzerDTO benutzerDTO, final Principal userPrincipal)
			throws PortalDocException {
		// The name check runs before mapping or reading the creator, so an existing name fails
		// without touching any state.
		if (benutzerRepo.findByBenutzername(benutzerDTO.getBenutzername()).isPresent()) {
			throw new BenutzerExistiertBereitsException(
					"Es existiert bereits ein Benutzer mit dem Namen: " + benutzerDTO.getBenutzername());
		}
		StandardBenutzer standardBenutzer = benutzerMapper.mapToStandardBenutzer(benutzerDTO);
		// The creator is the logged-in principal, and the new user is set to receive from the
		// Mandant the creator represents. An unknown principal throws before anything is saved.
		AbstractBenutzer einsteller = getBenutzer(userPrincipal.getName());
		standardBenutzer.addEmpfangenderMandant(einsteller.getRprsntrndrMandant());
		benutzerRepo.save(standardBenutzer);
		// Maps the object handed to save, not the value save returns.
		return benutzerMapper.mapToAuthBenuter(standardBenutzer);
	}

	/**
	 * Throws instead of returning null, so callers can use the result directly.
	 */
	public AbstractBenutzer getBenutzer(final String benutzer) throws BenutzerNichtGefundenException {
		Optional<AbstractBenutzer> benutzerOptional = benutzerRepo.findByBenutzername(benutzer);
		if (benutzerOptional.isPresent()) {
			return benutzerOptional.get();
		}
		throw new BenutzerNichtGefundenException("Benutzer: " + benutzer + " konnte nicht gefunden werden.");
	}

	/**
	 * Removes the group from every standard user and saves each user that held it; root users stay
	 * unchanged. A failing user is logged and the loop continues with the next one.
	 */
	@Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public void loescheBenutzergruppenReferenz(final Benutzergruppe benutzergruppe) {
		// Iterates every stored user, so the work grows with the total user count.
		Iterable<AbstractBenutzer> benutzer = benutzerRepo.findAll();
		benutzer.forEach(current -> {
			try {
				current.accept(new BenutzerVisitor() {
					@Override
					public void handleStandardBenutzer(StandardBenutzer standardBenutzer) {
						if (standardBenutzer.contains(benutzergruppe)) {
							standardBenutzer.removeBenutzergruppe(benutzergruppe);
							benutzerRepo.save(standardBenutzer);
						}
					}
					@Override
					public void handleRootBenutzer(RootBenutzer rootBenutzer) {
					}
				});
			} catch (PortalDocException e) {
				LOGGER.error("Fehler", e);
			}			
		});
	}

	@Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public void loescheBenutzer(final String benutzerName) throws PortalDocException {
		AbstractBenutzer benutzer = getBenutzer(benutzerName);
		// Standard users are deleted. A root user makes the visitor throw, and the exception
		// propagates to the caller, so a root account cannot be removed this way.
		benutzer.accept(new BenutzerVisitor() {

			@Override
			public void handleStandardBenutzer(StandardBenutzer standardBenutzer) {
				benutzerRepo.delete(standardBenutzer);
			}

			@Override
			public void handleRootBenutzer(RootBenutzer rootBenutzer)
					throws RootAccountKannNichtGeloeschtWerdenException {
				throw new RootAccountKannNichtGeloeschtWerdenException("");
			}
		});

	}

	@Transactional(rollbackFor = BenutzerNichtGefundenException.class, isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public AuthBenutzerDTO fuehreBenutzerZusammen(final MergeBenutzerDTO mergeBenutzerDTO, final Principal userPrincipal)
			throws PortalDocException {
		// Both users are loaded and the absorbed user's password is checked before any change. An
		// unknown name or a wrong password aborts with nothing modified.
		AbstractBenutzer hauptBenutzer = getBenutzer(userPrincipal.getName());
		AbstractBenutzer zuMergenderB = getBenutzer(mergeBenutzerDTO.getBenutzerToMerge());
		this.authService.pruefePasswort(zuMergenderB, mergeBenutzerDTO.getPasswort());
		// A root principal throws here, and getStandardBenutzer throws when the absorbed user is
		// root, so a merge needs two standard users. Both throws happen before the delete below.
		hauptBenutzer.accept(new BenutzerVisitor() {
			@Override
			public void handleStandardBenutzer(StandardBenutzer standardBenutzer) throws PortalDocException {
				StandardBenutzer zuMergenderSB = getStandardBenutzer(zuMergenderB);
				standardBenutzer.addBenutzergruppenSet(zuMergenderSB.getBenutzergruppen());
				standardBenutzer.addEmpfangendeMandantenSet(zuMergenderSB.getEmpfngndMandanten());
				// Example: if the principal holds documents with identifikation 1 and 2 and the
				// absorbed user holds 2 and 3, the result holds 1, 2 and 3 once each.
				fuegeDokumenteOhneDuplikateHinzu(standardBenutzer, zuMergenderSB.getDokumente());
			}

			@Override
			public void handleRootBenutzer(RootBenutzer rootBenutzer) throws PortalDocException {
				throw new RootBenutzerKannNichtGemergedWerdenException(
						"Der Benutzer " + rootBenutzer.getBenutzername() + " kann nicht zusammengefuehrt werden.");
			}

		});
		// The absorbed account is deleted and the principal is saved with its merged data. The
		// returned DTO is built from the entity that save returns.
		this.benutzerRepo.delete(zuMergenderB);
		return benutzerMapper.mapToAuthBenuter(benutzerRepo.save(hauptBenutzer));
	}

	/**
	 * Duplicates are decided by Dokument equality, which compares the identifikation, so both
	 * users' copies of one document collapse. The order of the resulting list is not preserved.
	 */
	private void fuegeDokumenteOhneDuplikateHinzu(StandardBenutzer standardBenutzer, List<Dokument> dokumente) {
		// Seeded with the absorbed user's documents. addAll leaves an element that is already
		// present in place, so for a shared identifikation the absorbed user's instance stays and
		// the main user's copy is dropped.
		Set<Dokument> dokumentenSet = new HashSet<>(dokumente);
		dokumentenSet.addAll(standardBenutzer.getDokumente());
		standardBenutzer.setDokumente(dokumentenSet.stream().collect(Collectors.toList()));
	}

	/**
	 * The anonymous visitor cannot assign to a captured local variable, so it writes into the
	 * wrapper, which this method reads afterwards.
	 */
	private StandardBenutzer getStandardBenutzer(final AbstractBenutzer zuMergenderB) throws PortalDocException {
		StandardBenutzerWrapper benutzerWrapper = new StandardBenutzerWrapper();
		zuMergenderB.accept(new BenutzerVisitor() {

			@Override
			public void handleStandardBenutzer(StandardBenutzer standardBenutzer) throws PortalDocException {
				benutzerWrapper.setStandardBenutzer(standardBenutzer);
			}

			@Override
			public void handleRootBenutzer(RootBenutzer rootBenutzer) throws PortalDocException {
				throw new RootBenutzerKannNichtGemergedWerdenException(
						"Der Benutzer " + rootBenutzer.getBenutzername() + " kann nicht zusammengefuehrt werden.");
			}
		});
		return benutzerWrapper.getStandardBenutzer();
	}

	@Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public void ueberpruefeLoeschBedingungen(final Benutzergruppe benutzergruppe) throws PortalDocException {
		// Throws for the first standard user whose groups contain this one and number exactly one.
		// Example: a user with only G blocks deleting G, a user with G and H does not, and root
		// users are never checked.
		for (AbstractBenutzer current : benutzerRepo.findAll()) {
			current.accept(new BenutzerVisitor() {
				@Override
				public void handleStandardBenutzer(StandardBenutzer standardBenutzer)
						throws BenutzergruppeWirdReferenziertException {
					// Passing means every standard user holding the group has at least one further
					// group listed.
					if (standardBenutzer.getBenutzergruppen().contains(benutzergruppe)
							&& standardBenutzer.getBenutzergruppen().size() == 1) {
						throw new BenutzergruppeWirdReferenziertException(
								"Benutzergruppe: " + benutzergruppe.getName()
										+ " wird von mind. einem Benutzer(u.a. " + current.getBenutzername()
										+ ") referenziert, der nur diese Benutzergruppe referenziert.");
					}
				}

				@Override
				public void handleRootBenutzer(RootBenutzer rootBenutzer) {
				}
			});
		}
	}

	/**
	 * A plain save with no existence check and no transaction settings of its own.
	 */
	public void sichereBenutzer(AbstractBenutzer benutzer) {
		this.benutzerRepo.save(benutzer);
	}

}
