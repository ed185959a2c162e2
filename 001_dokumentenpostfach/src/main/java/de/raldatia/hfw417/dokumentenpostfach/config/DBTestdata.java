/*
 * Seeds the database at startup whenever the test profile is not active. If no user named root
 * exists, it creates the Admin and IVV tenants, a root account with every privilege, a batch
 * client and a standard user, then posts three sample documents to that user through the document
 * service. The create methods pass state to each other through the mandant and ivv fields and the
 * dokumente list, so they must run in the order run calls them. The root user is the only marker
 * that seeding took place, so a run that saved root and then failed is not repeated.
 */
package de.raldatia.hfw417.dokumentenpostfach.config;

import de.raldatia.hfw417.dokumentenpostfach.dto.DokumentEinstellenDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.RootBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.StandardBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.repository.BenutzerRepository;
import de.raldatia.hfw417.dokumentenpostfach.repository.GruppenRepository;
import de.raldatia.hfw417.dokumentenpostfach.repository.MandantenRepository;
import de.raldatia.hfw417.dokumentenpostfach.service.DokumentService;
import de.raldatia.hfw417.dokumentenpostfach.util.Konstanten;
import de.raldatia.hfw417.dokumentenpostfach.util.PasswordEncoderBean;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service
@Profile("!test")
public class DBTestdata implements CommandLineRunner {

	private static final Logger LOGGER = LoggerFactory.getLogger(DBTestdata.class);

	private static final String BENUTZERNAME = "user";

	private static final String ADMINISTRATOR_BENUTZERNAME = "root";

	/**
	 * Filled by createDokumente and read by run; it is only set up on the seeding path.
	 */
	private List<DokumentEinstellenDTO> dokumente;

	@Autowired
	private DokumentService dokumentService;

	@Autowired
	private GruppenRepository gruppenRepository;

	@Autowired
	private MandantenRepository mandantenRepository;

	@Autowired
	private BenutzerRepository benutzerRepository;

	@Autowired
	private PasswordEncoderBean passwordEncoderBean;

	@Value("${dbtestdata.passwort.root}")
	private String rootPasswort;

	@Value("${dbtestdata.passwort.batch-client}")
	private String batchClientPasswort;

	@Value("${dbtestdata.passwort.user}")
	private String benutzerPasswort;

	/**
	 * Admin tenant, set by createAdminAccount and read by createBatchClient, so the admin account
	 * must be created first or the batch client gets a null tenant.
	 */
	private Mandant mandant;
	/**
	 * IVV tenant, set by createBatchClient and read by createStandardUser as that user's receiving
	 * tenant.
	 */
	private Mandant ivv;

	@Override
	public void run(final String... args) throws PortalDocException {
		// Finding the root account makes the whole run do nothing.
		if (benutzerRepository.findByBenutzername(ADMINISTRATOR_BENUTZERNAME).isPresent()) {
			// Administrative user found => Database has already been initialised
			return;
		}

		LOGGER.info("No administrator account found, about to initialise the database.");
		// Add initial data to MongoDB
		dokumente = new ArrayList<>();
		createAdminAccount();
		createBatchClient();
		createStandardUser();
		createDokumente();

		// The principal name matches the benutzername of the batch client account created above.
		Principal principal = () -> "batch-client";

		// Documents are only posted if this principal sees none yet; each failed insert is logged
		// and the remaining documents are still tried.
		if (dokumentService.getAllDokumente(principal).isEmpty()) {
			dokumente.forEach(dokument -> {
				try {
					dokumentService.fuegeDokumentHinzu(dokument, principal);
				} catch (PortalDocException e) {
					LOGGER.warn(e.getMessage(), e);
				}
			});
		}
	}

	private void createStandardUser() {
		StandardBenutzer standardBenutzer = new StandardBenutzer();
		standardBenutzer.setName("Max Mustermann");
		standardBenutzer.setBenutzername(BENUTZERNAME);
		// Passwords are stored as BCrypt hashes; the plain values come from the
		// dbtestdata.passwort properties.
		standardBenutzer.setPasswort(passwordEncoderBean.bCryptPasswordEncoder().encode(benutzerPasswort));
		standardBenutzer.addBenutzergruppe(createBenutzergruppeStandard());
		// Depends on ivv having been set by createBatchClient.
		standardBenutzer.addEmpfangenderMandant(ivv);

		benutzerRepository.save(standardBenutzer);
	}

	private void createDokumente() {
		DokumentEinstellenDTO dokumentEinstellenDTO = new DokumentEinstellenDTO();
		dokumentEinstellenDTO.setDateiPfad("/path/file1");
		dokumentEinstellenDTO.setDokumentenTyp(0);
		dokumentEinstellenDTO.setTitel("Titel 1");
		dokumentEinstellenDTO.setInhaltsTyp(0);
		// All three documents go to the standard user; they differ in path, title, document type
		// (0, 1, 1) and content type (0, 1, 2).
		dokumentEinstellenDTO.setEmpfaenger(List.of(BENUTZERNAME));

		DokumentEinstellenDTO dokumentEinstellenDTO1 = new DokumentEinstellenDTO();
		dokumentEinstellenDTO1.setDateiPfad("/path/file2");
		dokumentEinstellenDTO1.setDokumentenTyp(1);
		dokumentEinstellenDTO1.setTitel("Titel 2");
		dokumentEinstellenDTO1.setInhaltsTyp(1);
		dokumentEinstellenDTO1.setEmpfaenger(List.of(BENUTZERNAME));

		DokumentEinstellenDTO dokumentEinstellenDTO2 = new DokumentEinstellenDTO();
		dokumentEinstellenDTO2.setDateiPfad("/path/file3");
		dokumentEinstellenDTO2.setDokumentenTyp(1);
		dokumentEinstellenDTO2.setTitel("Titel 3");
		dokumentEinstellenDTO2.setInhaltsTyp(2);
		dokumentEinstellenDTO2.setEmpfaenger(List.of(BENUTZERNAME));

		dokumente.add(dokumentEinstellenDTO);
		dokumente.add(dokumentEinstellenDTO1);
		dokumente.add(dokumentEinstellenDTO2);
	}

	private void createBatchClient() {
		StandardBenutzer einsteller = new StandardBenutzer();
		// The tenant is saved before the user that references it.
		ivv = new Mandant("IVV");
		// Vorläufige Speicherung des Mandanten für Testzwecke
		mandantenRepository.save(ivv);

		einsteller.setName("Batch Client");
		einsteller.setBenutzername("batch-client");
		einsteller.setPasswort(passwordEncoderBean.bCryptPasswordEncoder().encode(batchClientPasswort));
		einsteller.addBenutzergruppe(createBenutzergruppeEinsteller());
		// The batch client receives for both tenants but represents only IVV.
		einsteller.addEmpfangenderMandant(mandant);
		einsteller.addEmpfangenderMandant(ivv);
		einsteller.setRprsntrndrMandant(ivv);

		benutzerRepository.save(einsteller);
	}

	private Benutzergruppe createBenutzergruppeEinsteller() {
		Benutzergruppe benutzergruppe = new Benutzergruppe();
		benutzergruppe.setName("Einsteller");
		// The Einsteller group gets DANSEHEN and DSENDEN, while the Standard group below gets only
		// DANSEHEN.
		List<Privileg> privilegs = new LinkedList<>();
		privilegs.add(Privileg.DANSEHEN);
		privilegs.add(Privileg.DSENDEN);
		benutzergruppe.setPrivilegien(privilegs);
		// Each call saves a new group, so each seeding run creates fresh groups instead of reusing
		// existing ones.
		return gruppenRepository.save(benutzergruppe);
	}

	private Benutzergruppe createBenutzergruppeStandard() {
		Benutzergruppe benutzergruppe = new Benutzergruppe();
		benutzergruppe.setName("Standard");
		List<Privileg> privilegs = new LinkedList<>();
		privilegs.add(Privileg.DANSEHEN);
		benutzergruppe.setPrivilegien(privilegs);
		return gruppenRepository.save(benutzergruppe);
	}

	private void createAdminAccount() {
		mandant = createAdminMandant();

		RootBenutzer rootBenutzer = new RootBenutzer();
		// Uses the fixed identifier from Konstanten instead of a generated one.
		rootBenutzer.setIdentifikation(Konstanten.ROOT_ID);
		rootBenutzer.setBenutzername(ADMINISTRATOR_BENUTZERNAME);
		rootBenutzer.addEmpfangenderMandant(mandant);
		rootBenutzer.setRprsntrndrMandant(mandant);
		rootBenutzer.setPasswort(passwordEncoderBean.bCryptPasswordEncoder().encode(rootPasswort));
		// Root receives every value of the Privileg enum, so values added to the enum are included
		// automatically.
		rootBenutzer.addPrivilegien(getPrivilegienList());

		benutzerRepository.save(rootBenutzer);
	}

	private List<Privileg> getPrivilegienList() {
		return Arrays.asList(Privileg.values());
	}

	private Mandant createAdminMandant() {
		return mandantenRepository.save(new Mandant("Admin"));
	}

}
