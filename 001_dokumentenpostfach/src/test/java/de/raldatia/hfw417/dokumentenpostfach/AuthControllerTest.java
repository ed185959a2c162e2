/*
 * Checks login, password change, the 401 answers for a missing token or privilege, and the CORS
 * headers against the running application through the HTTP helpers of RestApiBasis. Each test logs
 * in anew and reads status codes and JSON error fields. eigenesPasswortAendern sets root's
 * password back to admin at its end, so that later logins as root with admin still succeed.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AuthControllerTest extends RestApiBasis {

	private static final String AENDERUNG = "/authentifizierung/passwort/aenderung";

	@Test
	void anmelden() throws Exception {
		assertFalse(token("user", "passwort").isBlank());
		// An unknown user name gives 404, while a wrong password for a known user gives 401 with
		// its own message.
		assertEquals(404, anmelden("niemand", "passwort").statusCode());
		HttpResponse<String> falsch = anmelden("user", "falsch");
		assertEquals(401, falsch.statusCode());
		assertEquals("Das angegebene Passwort ist nicht korrekt.", json(falsch).get("message").asText());
	}

	@Test
	void eigenesPasswortAendern() throws Exception {
		String root = token("root", "admin");
		// A wrong old password gives 401, and so does a confirmation that differs from the new
		// password.
		assertEquals(401, send("POST", AENDERUNG, root, Map.of("altesPasswort", "falsch", "neuesPasswort", "neu",
				"pswtBestaetigung", "neu")).statusCode());
		assertEquals(401, send("POST", AENDERUNG, root, Map.of("altesPasswort", "admin", "neuesPasswort", "neu",
				"pswtBestaetigung", "anders")).statusCode());
		assertEquals(200, send("POST", AENDERUNG, root, Map.of("altesPasswort", "admin", "neuesPasswort", "neu",
				"pswtBestaetigung", "neu")).statusCode());
		// Once the change succeeds, the old password is refused and only the new one logs in.
		assertEquals(401, anmelden("root", "admin").statusCode());
		String neu = token("root", "neu");
		assertEquals(200, send("POST", AENDERUNG, neu, Map.of("altesPasswort", "neu", "neuesPasswort", "admin",
				"pswtBestaetigung", "admin")).statusCode());
	}

	@Test
	void ohneTokenOderPrivilegGibtApiError401() throws Exception {
		HttpResponse<String> ohneToken = send("GET", "/dokument", null, null);
		assertEquals(401, ohneToken.statusCode());
		assertEquals(401, json(ohneToken).get("statusCode").asInt());
		assertEquals("Unauthorized", json(ohneToken).get("statusLiteral").asText());
		assertEquals(401, send("GET", "/dokument", "kein.gueltiger.token", null).statusCode());
		// user has a valid token but not the privilege to change a password, so even a correct
		// request is refused with 401.
		assertEquals(401, send("POST", AENDERUNG, token("user", "passwort"), Map.of("altesPasswort", "passwort",
				"neuesPasswort", "neu", "pswtBestaetigung", "neu")).statusCode());
		// The CORS origin header is present even on the 401 error answer.
		assertEquals("*", ohneToken.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
	}

	@Test
	void corsPreflight() throws Exception {
		// An OPTIONS request without a token gets 200 along with the allowed headers and methods.
		HttpResponse<String> response = send("OPTIONS", "/dokument", null, null);
		assertEquals(200, response.statusCode());
		assertEquals("*", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
		assertTrue(response.headers().firstValue("Access-Control-Allow-Headers").orElse("").contains("Authorization"));
		assertTrue(response.headers().firstValue("Access-Control-Allow-Methods").orElse("").contains("DELETE"));
	}
}
