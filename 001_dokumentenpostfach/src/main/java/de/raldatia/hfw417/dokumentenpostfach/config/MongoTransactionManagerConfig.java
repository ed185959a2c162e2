/*
 * Unless the test profile is active, sets up the MongoDB client, the database name and a
 * transaction manager, so Spring transaction management can cover MongoDB operations.
 */
package de.raldatia.hfw417.dokumentenpostfach.config;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.data.mongodb.MongoDbFactory;
import org.springframework.data.mongodb.MongoTransactionManager;
import org.springframework.data.mongodb.config.AbstractMongoClientConfiguration;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement
@EnableMongoRepositories
@Configuration
@Profile("!test")
public class MongoTransactionManagerConfig extends AbstractMongoClientConfiguration {

	/**
	 * Read from spring.data.mongodb.database and returned by getDatabaseName.
	 */
	@Value("${spring.data.mongodb.database}")
	private String databseName;

	@Bean
	public MongoTransactionManager transactionManager(final MongoDbFactory dbFactory) {
		// Binds transactions to the Mongo database factory, so @Transactional methods run inside
		// MongoDB transactions.
		return new MongoTransactionManager(dbFactory);
	}

	public @Override MongoClient mongoClient() {
		// Created without arguments, so the driver connects to its default host and port,
		// localhost:27017.
		return MongoClients.create();
	}

	@Override
	protected String getDatabaseName() {
		return databseName;
	}
}
