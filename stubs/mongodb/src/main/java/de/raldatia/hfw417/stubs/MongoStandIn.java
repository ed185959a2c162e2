/*
 * Stand-in for a MongoDB server, for running and testing 001_dokumentenpostfach where no MongoDB
 * server can be had. It starts mongo-java-server's memory backend on 127.0.0.1 (port 27017, or the
 * first argument) and answers the handshake as the primary of a one-member replica set with
 * sessions, so that the driver grants MongoTransactionManager its transactions. commitTransaction
 * and abortTransaction are accepted, but writes apply at once: an abort undoes nothing. All data is
 * lost when the process ends.
 */
package de.raldatia.hfw417.stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;

import io.netty.channel.Channel;

import java.util.List;

public final class MongoStandIn extends MemoryBackend {

	private static final String HOST = "127.0.0.1";

	private final String address;

	private MongoStandIn(final int port) {
		this.address = HOST + ":" + port;
	}

	public static void main(final String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
		new MongoServer(new MongoStandIn(port)).bind(HOST, port);
	}

	@Override
	public Document handleCommand(final Channel channel, final String databaseName, final String command,
			final Document query) {
		if (command.equals("commitTransaction") || command.equals("abortTransaction")) {
			return new Document("ok", 1.0);
		}
		Document reply = super.handleCommand(channel, databaseName, command, query);
		if (command.equalsIgnoreCase("isMaster") || command.equals("hello")) {
			reply.put("setName", "rs0");
			reply.put("hosts", List.of(address));
			reply.put("logicalSessionTimeoutMinutes", 30);
			reply.put("maxWireVersion", 7);
		}
		return reply;
	}
}
