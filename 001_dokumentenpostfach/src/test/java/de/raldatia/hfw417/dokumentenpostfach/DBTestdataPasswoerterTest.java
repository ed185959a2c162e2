/*
 * Runs its own application context with a separate database name and set passwords for the seeded
 * accounts. It checks that the default passwords fail with 401, that the set ones log in, and that
 * user sees exactly three documents.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;

/**
 * Seeds a database of its own with the passwords of the seeded accounts set in the settings.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
		"spring.data.mongodb.database=eingestelltePasswoerter", "dbtestdata.passwort.root=geheim",
		"dbtestdata.passwort.batch-client=versand", "dbtestdata.passwort.user=lesen" })
class DBTestdataPasswoerterTest extends RestApiBasis {

	@Test
	void anmeldenMitEingestelltenPasswoertern() throws Exception {
		assertEquals(401, anmelden("root", "admin").statusCode());
		assertEquals(401, anmelden("batch-client", "fhdw1234").statusCode());
		assertEquals(401, anmelden("user", "passwort").statusCode());
		token("root", "geheim");
		token("batch-client", "versand");
		// The count must be exact here, because this database holds only what was seeded at
		// startup.
		assertEquals(3, json(send("GET", "/dokument", token("user", "lesen"), null)).size());
	}
}
