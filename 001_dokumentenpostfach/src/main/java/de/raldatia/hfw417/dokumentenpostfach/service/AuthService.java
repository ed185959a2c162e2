/*
 * Checks login credentials, issues tokens and changes passwords. A login looks the user up by
 * name, then compares the given password with the stored bcrypt hash through pruefePasswort. It
 * then maps the user to an AuthBenutzerDTO, which getTokenFuerBenutzer turns into a JWT. A
 * password change makes the same lookup and checks the old password. It then requires the new
 * password and its confirmation to match before the new hash is saved. Each failure raises its own
 * exception, so callers can tell an unknown user from a wrong password.
 */
package de.raldatia.hfw417.dokumentenpostfach.service;

import de.raldatia.hfw417.dokumentenpostfach.dto.AuthBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzerLoginDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.PasswortAenderungDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzerNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.PasswortStimmtNichtUebereinException;
import de.raldatia.hfw417.dokumentenpostfach.mapper.BenutzerMapper;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.AbstractBenutzer;
import de.raldatia.hfw417.dokumentenpostfach.repository.BenutzerRepository;
import de.raldatia.hfw417.dokumentenpostfach.util.JwtTokenHelper;
import de.raldatia.hfw417.dokumentenpostfach.util.PasswordEncoderBean;

import java.security.Principal;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AuthService {

	@Autowired
	private BenutzerRepository benutzerRepo;

	@Autowired
	private BenutzerMapper benutzerMapper;

	@Autowired
	private PasswordEncoderBean pwEncoderBean;

	@Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public AuthBenutzerDTO authentifizieren(final BenutzerLoginDTO user) throws PortalDocException {

		Optional<AbstractBenutzer> benutzerOptional = benutzerRepo.findByBenutzername(user.getBenutzername());
		if (benutzerOptional.isPresent()) {
			AbstractBenutzer benutzer = benutzerOptional.get();
			// Throws on a wrong password, so the mapping below runs only for matching credentials.
			pruefePasswort(benutzer, user.getPasswort());
			return benutzerMapper.mapToAuthBenuter(benutzer);
		}
		throw new BenutzerNichtGefundenException("Kein Benutzer mit dem Username " + user.getBenutzername() + " gefunden.");
	}

	@Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public void pruefePasswort(final AbstractBenutzer benutzer, String passwort)
			throws PasswortStimmtNichtUebereinException {
		// matches hashes the raw password with the salt stored inside the encoded value and
		// compares the results; the plain password is never compared directly here.
		if (!this.pwEncoderBean.bCryptPasswordEncoder().matches(passwort, benutzer.getPasswort())) {
			throw new PasswortStimmtNichtUebereinException("Das angegebene Passwort ist nicht korrekt.");
		}
	}

	@Transactional(isolation = Isolation.SERIALIZABLE, propagation = Propagation.REQUIRED)
	public void aenderePasswort(Principal userPrincipal,
			PasswortAenderungDTO passwordChangeDTO) throws BenutzerNichtGefundenException, PasswortStimmtNichtUebereinException {
		Optional<AbstractBenutzer> benutzerOptional = benutzerRepo.findByBenutzername(userPrincipal.getName());
		if (benutzerOptional.isPresent()) {
			AbstractBenutzer benutzer = benutzerOptional.get();
			// The old password is checked first, then the confirmation, and both checks run before
			// any change, so a failure in either leaves the stored hash untouched.
			pruefePasswort(benutzer, passwordChangeDTO.getAltesPasswort());
			pruefePasswortUebereinstimmung(passwordChangeDTO);
			// encode salts every call, so the same new password yields a different hash each time;
			// only matches can compare it later.
			benutzer.setPasswort(this.pwEncoderBean.bCryptPasswordEncoder().encode(passwordChangeDTO.getNeuesPasswort()));
			benutzerRepo.save(benutzer);
		} else {
			throw new BenutzerNichtGefundenException("Der Benutzer mit dem Username " + userPrincipal.getName() + " konnte nicht gefunden werden.");	
		}
	}
	
	private void pruefePasswortUebereinstimmung(final PasswortAenderungDTO passwordChangeDTO) throws PasswortStimmtNichtUebereinException {
		// A null new password makes equals throw NullPointerException instead of the mismatch
		// exception.
		if (!passwordChangeDTO.getNeuesPasswort().equals(passwordChangeDTO.getPswtBestaetigung())) {
			throw new PasswortStimmtNichtUebereinException("Die Passwoerter stimmen nicht ueberein.");
		}
	}

	public String getTokenFuerBenutzer(final BenutzerLoginDTO user) throws PortalDocException {
		AuthBenutzerDTO authBenutzerDTO = authentifizieren(user);
		// Reached only after authentifizieren returned, so a failed lookup or password check
		// propagates and no token is built.
		return JwtTokenHelper.getInstance().generateJwtToken(authBenutzerDTO);
	}

}
