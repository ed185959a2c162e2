/*
 * Creates, deletes and merges users as root and checks the groups, Mandanten and privileges that
 * the server returns. erstelleBenutzer in RestApiBasis resolves the Mandant name to its id before
 * each creation. Group and Mandant names are compared as sets because the tests do not rely on
 * their order in the answer.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BenutzerControllerTest extends RestApiBasis {

	/**
	 * Collects the name field of each entry in a JSON array. Duplicates collapse into one, so the
	 * merge test checks the array size separately.
	 */
	private static Set<String> namen(final JsonNode liste) {
		Set<String> namen = new HashSet<>();
		liste.forEach(eintrag -> namen.add(eintrag.get("name").asText()));
		return namen;
	}

	@Test
	void benutzerErstellen() throws Exception {
		HttpResponse<String> response = erstelleBenutzer("anna", "pw1", List.of("Standard"), "IVV");
		assertEquals(201, response.statusCode(), response.body());
		JsonNode anna = json(response);
		assertEquals(Set.of("Standard"), namen(anna.get("benutzergruppen")));
		// The new user is linked to Admin as well as to the given Mandant, and its only privilege,
		// DANSEHEN, comes from the Standard group.
		assertEquals(Set.of("IVV", "Admin"), namen(anna.get("mandanten")));
		assertEquals("[\"DANSEHEN\"]", anna.get("privilegien").toString());
		token("anna", "pw1");
		// A second user with the same name gives 409, and an unknown group gives 404.
		assertEquals(409, erstelleBenutzer("anna", "pw1", List.of("Standard"), "IVV").statusCode());
		assertEquals(404, erstelleBenutzer("bert", "pw1", List.of("Unbekannt"), "IVV").statusCode());
	}

	@Test
	void benutzerLoeschen() throws Exception {
		assertEquals(201, erstelleBenutzer("weg", "pw1", List.of("Standard"), "IVV").statusCode());
		String root = token("root", "admin");
		assertEquals(200, send("DELETE", "/benutzer", root, "weg").statusCode());
		assertEquals(404, anmelden("weg", "pw1").statusCode());
		// Deleting the same user again gives 404, and root itself cannot be deleted, which gives
		// 409.
		assertEquals(404, send("DELETE", "/benutzer", root, "weg").statusCode());
		assertEquals(409, send("DELETE", "/benutzer", root, "root").statusCode());
	}

	@Test
	void benutzerZusammenfuehren() throws Exception {
		erstelleBenutzer("haupt", "pw1", List.of("Standard"), "IVV");
		erstelleBenutzer("neben", "pw2", List.of("Einsteller"), "IVV");
		String haupt = token("haupt", "pw1");
		// batch-client sends one document addressed to both haupt and neben, so after the merge it
		// must show up only once in haupt's list.
		String geteilt = json(send("POST", "/dokument", token("batch-client", "fhdw1234"), dokument("haupt", "neben")))
				.get("identifikation").asText();
		// Without a token the answer is 401, neben with the wrong password is 401, and merging
		// root into haupt is 409.
		assertEquals(401, send("POST", "/benutzer/merge", null, Map.of("benutzerToMerge", "neben", "passwort", "pw2"))
				.statusCode());
		assertEquals(401, send("POST", "/benutzer/merge", haupt, Map.of("benutzerToMerge", "neben", "passwort", "pw1"))
				.statusCode());
		assertEquals(409, send("POST", "/benutzer/merge", haupt, Map.of("benutzerToMerge", "root", "passwort", "admin"))
				.statusCode());

		HttpResponse<String> response = send("POST", "/benutzer/merge", haupt,
				Map.of("benutzerToMerge", "neben", "passwort", "pw2"));
		assertEquals(201, response.statusCode(), response.body());
		assertEquals(Set.of("Standard", "Einsteller"), namen(json(response).get("benutzergruppen")));
		assertEquals(Set.of("IVV", "Admin"), namen(json(response).get("mandanten")));
		// Both users had IVV and Admin. The size of 2 shows they were not doubled, which the set
		// comparison alone would hide.
		assertEquals(2, json(response).get("mandanten").size(), response.body());
		String dokumente = send("GET", "/dokument", token("haupt", "pw1"), null).body();
		// This counts the matches of the id in the body: split with limit -1 gives one more piece
		// than there are matches, so one match gives 2 pieces and 2 - 1 = 1.
		assertEquals(1, dokumente.split(geteilt, -1).length - 1, dokumente);
		assertEquals(404, anmelden("neben", "pw2").statusCode());
		// haupt, which was in Standard only before, can now post a document, so the group taken
		// over from neben applies to a fresh token.
		assertEquals(201, send("POST", "/dokument", token("haupt", "pw1"), dokument("user")).statusCode());
	}
}
