/*
 * Creates, lists and deactivates Mandanten. It checks that root's token names the new Mandanten
 * and that a deactivated Mandant stays listed but blocks document posting.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

class MandantenControllerTest extends RestApiBasis {

	@Test
	void mandantErstellenUndAuflisten() throws Exception {
		String root = token("root", "admin");
		HttpResponse<String> response = send("POST", "/mandant", root, "Kanzlei");
		assertEquals(201, response.statusCode(), response.body());
		assertEquals("Kanzlei", json(response).get("name").asText());
		// The same name a second time gives 409.
		assertEquals(409, send("POST", "/mandant", root, "Kanzlei").statusCode());
		assertEquals(201, send("POST", "/mandant", root, "Steuerbuero").statusCode());
		// The second dot-separated part of the token is Base64url-decoded and must name both new
		// Mandanten for a fresh root login.
		String rootDaten = new String(Base64.getUrlDecoder().decode(token("root", "admin").split("\\.")[1]));
		assertTrue(rootDaten.contains("\"Kanzlei\"") && rootDaten.contains("\"Steuerbuero\""), rootDaten);
		// The Mandant list is read without a token.
		String mandanten = send("GET", "/mandant", null, null).body();
		assertTrue(mandanten.contains("\"Admin\"") && mandanten.contains("\"IVV\"")
				&& mandanten.contains("\"Kanzlei\""), mandanten);
	}

	@Test
	void mandantDeaktivieren() throws Exception {
		assertEquals(201, send("POST", "/mandant", token("root", "admin"), "Notariat").statusCode());
		erstelleBenutzer("notar", "pw1", List.of("Einsteller"), "Notariat");
		String notar = token("notar", "pw1");
		assertEquals(201, send("POST", "/dokument", notar, dokument("batch-client")).statusCode());

		// Deactivating without a token or as notar is refused with 401, and notar can still post
		// afterwards.
		assertEquals(401, send("DELETE", "/mandant", null, "Notariat").statusCode());
		assertEquals(401, send("DELETE", "/mandant", notar, "Notariat").statusCode());
		assertEquals(201, send("POST", "/dokument", notar, dokument("batch-client")).statusCode());
		String root = token("root", "admin");
		assertEquals(200, send("DELETE", "/mandant", root, "Notariat").statusCode());
		// A deactivated Mandant stays in the list with aktiv set to false.
		assertTrue(send("GET", "/mandant", null, null).body().contains("\"name\":\"Notariat\",\"aktiv\":false"));
		// Posting for the deactivated Mandant now fails with 409, and the message names the
		// Mandant.
		HttpResponse<String> verweigert = send("POST", "/dokument", notar, dokument("batch-client"));
		assertEquals(409, verweigert.statusCode());
		assertEquals("Der Mandant: Notariat ist nicht aktiv.", json(verweigert).get("message").asText());
		// An unknown Mandant name gives 404.
		assertEquals(404, send("DELETE", "/mandant", root, "Unbekannt").statusCode());
	}
}
