/*
 * Lists, fetches and posts documents as the seeded accounts and checks who may see or send what.
 * user receives Titel 1 to 3, root receives none, and batch-client posts. The titles are checked
 * with containsAll because other tests may add documents for user.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class DokumentControllerTest extends RestApiBasis {

	@Test
	void eigeneDokumenteAuflisten() throws Exception {
		HttpResponse<String> response = send("GET", "/dokument", token("user", "passwort"), null);
		assertEquals(200, response.statusCode());
		Set<String> titel = new HashSet<>();
		json(response).forEach(dokument -> titel.add(dokument.get("titel").asText()));
		assertTrue(titel.containsAll(Set.of("Titel 1", "Titel 2", "Titel 3")), titel.toString());
		// root has no documents, so its list is an empty JSON array.
		assertEquals("[]", send("GET", "/dokument", token("root", "admin"), null).body());
	}

	@Test
	void eigenesDokumentAbrufen() throws Exception {
		String user = token("user", "passwort");
		// The id of the first listed document gives the detail path that is used below.
		JsonNode erstes = json(send("GET", "/dokument", user, null)).get(0);
		String pfad = "/dokument/" + erstes.get("identifikation").asText();
		HttpResponse<String> response = send("GET", pfad, user, null);
		assertEquals(200, response.statusCode());
		assertEquals(erstes.get("titel"), json(response).get("titel"));
		// For a document of another user, batch-client gets 404 and root gets 409.
		assertEquals(404, send("GET", pfad, token("batch-client", "fhdw1234"), null).statusCode());
		assertEquals(409, send("GET", pfad, token("root", "admin"), null).statusCode());
	}

	@Test
	void dokumentEinstellen() throws Exception {
		String batchClient = token("batch-client", "fhdw1234");
		HttpResponse<String> response = send("POST", "/dokument", batchClient, dokument("user"));
		assertEquals(201, response.statusCode(), response.body());
		JsonNode eingestellt = json(response);
		assertEquals("Brief", eingestellt.get("titel").asText());
		// A new document starts with gelesenStatus 1 and is assigned the Mandant IVV, checked by
		// id through mandantId.
		assertEquals(1, eingestellt.get("gelesenStatus").asInt());
		assertEquals(mandantId("IVV"), eingestellt.get("mandant").asText());
		String pfad = "/dokument/" + eingestellt.get("identifikation").asText();
		assertEquals(200, send("GET", pfad, token("user", "passwort"), null).statusCode());

		// An unknown recipient gives 404, and root as the recipient gives 409.
		assertEquals(404, send("POST", "/dokument", batchClient, dokument("niemand")).statusCode());
		assertEquals(409, send("POST", "/dokument", batchClient, dokument("root")).statusCode());
		// root may post, but it shares no Mandant with user, so the answer is 409 with the
		// Schnittmenge message.
		HttpResponse<String> ohneSchnittmenge = send("POST", "/dokument", token("root", "admin"), dokument("user"));
		assertEquals(409, ohneSchnittmenge.statusCode());
		assertTrue(json(ohneSchnittmenge).get("message").asText().startsWith("Es besteht keine Schnittmenge"));
		// user lacks the right to post documents and gets 401.
		assertEquals(401, send("POST", "/dokument", token("user", "passwort"), dokument("user")).statusCode());
	}
}
