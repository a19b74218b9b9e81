/*
 * Stand-in for the login of a MongoDB server, which no registry packages for this machine. The
 * in-memory server of mongo-java-server does all the database work but has no login, while
 * MongoConfig always logs in. This backend adds the SCRAM-SHA-1 exchange (saslStart,
 * saslContinue) for one user, checking the client's proof: the right password is accepted and a
 * wrong one refused. Everything else is handed on to mongo-java-server.
 */
package fr.pelnenia.ig.mongo.server;

import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.BinData;
import de.bwaldvogel.mongo.bson.Document;
import de.bwaldvogel.mongo.exception.MongoServerError;

import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AuthenticatingMemoryBackend extends MemoryBackend {

	/**
	 * Fixed at 4096 iterations here, whereas MongoDB's SCRAM-SHA-1 default is 10000, set by
	 * scramIterationCount.
	 */
	private static final int ITERATIONS = 4096;

	private final String user;

	private final String password;

	private final SecureRandom random = new SecureRandom();

	/** The login under way on each connection. */
	private final Map<Channel, Conversation> conversations = new ConcurrentHashMap<>();

	private static class Conversation {
		String clientFirstBare;
		String serverFirst;
		String nonce;
		byte[] salt;
		boolean proved;
	}

	public AuthenticatingMemoryBackend(String user, String password) {
		this.user = user;
		this.password = password;
	}

	@Override
	public Document handleCommand(Channel channel, String databaseName, String command, Document query) {
		// The database named in the command is not checked for the SASL steps, whereas MongoDB
		// looks the user up in the database the client authenticates against.
		if (command.equalsIgnoreCase("saslStart")) {
			return saslStart(channel, query);
		}
		if (command.equalsIgnoreCase("saslContinue")) {
			return saslContinue(channel, query);
		}
		// Other commands go to mongo-java-server whether or not the connection has logged in,
		// unlike a MongoDB server running with authorization, which refuses most commands before
		// login.
		return super.handleCommand(channel, databaseName, command, query);
	}

	private Document saslStart(Channel channel, Document query) {
		if (!"SCRAM-SHA-1".equals(query.get("mechanism"))) {
			throw refused();
		}
		// client-first: "n,,n=<user>,r=<nonce>"
		String clientFirst = payload(query);
		String bare = clientFirst.substring(clientFirst.indexOf(",,") + 2);
		if (!user.equals(attribute(bare, 'n'))) {
			throw refused();
		}
		Conversation c = new Conversation();
		c.clientFirstBare = bare;
		byte[] serverNonce = new byte[18];
		random.nextBytes(serverNonce);
		c.nonce = attribute(bare, 'r') + Base64.getEncoder().encodeToString(serverNonce);
		c.salt = new byte[16];
		// A new random salt is drawn for every login, unlike MongoDB, which uses the salt stored
		// with the user's credentials each time.
		random.nextBytes(c.salt);
		c.serverFirst = "r=" + c.nonce + ",s=" + Base64.getEncoder().encodeToString(c.salt) + ",i=" + ITERATIONS;
		conversations.put(channel, c);
		return reply(false, c.serverFirst);
	}

	private Document saslContinue(Channel channel, Document query) {
		Conversation c = conversations.get(channel);
		if (c == null) {
			throw refused();
		}
		if (c.proved) {
			conversations.remove(channel);
			return reply(true, "");
		}
		// client-final: "c=<binding>,r=<nonce>,p=<proof>"
		String clientFinal = payload(query);
		int proofAt = clientFinal.lastIndexOf(",p=");
		if (proofAt < 0 || !c.nonce.equals(attribute(clientFinal, 'r'))) {
			conversations.remove(channel);
			throw refused();
		}
		String authMessage = c.clientFirstBare + "," + c.serverFirst + "," + clientFinal.substring(0, proofAt);
		try {
			byte[] saltedPassword = saltedPassword(c.salt);
			byte[] clientKey = hmac(saltedPassword, "Client Key");
			byte[] clientSignature = hmac(MessageDigest.getInstance("SHA-1").digest(clientKey), authMessage);
			byte[] expectedProof = new byte[clientKey.length];
			for (int i = 0; i < clientKey.length; i++) {
				expectedProof[i] = (byte) (clientKey[i] ^ clientSignature[i]);
			}
			byte[] proof = Base64.getDecoder().decode(clientFinal.substring(proofAt + 3));
			if (!MessageDigest.isEqual(expectedProof, proof)) {
				conversations.remove(channel);
				throw refused();
			}
			c.proved = true;
			byte[] serverSignature = hmac(hmac(saltedPassword, "Server Key"), authMessage);
			return reply(false, "v=" + Base64.getEncoder().encodeToString(serverSignature));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** MongoDB's SCRAM-SHA-1 salts the digest hex(MD5(user ":mongo:" password)). */
	private byte[] saltedPassword(byte[] salt) throws GeneralSecurityException {
		byte[] digest = MessageDigest.getInstance("MD5").digest((user + ":mongo:" + password).getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		PBEKeySpec spec = new PBEKeySpec(hex.toString().toCharArray(), salt, ITERATIONS, 160);
		return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
	}

	private static byte[] hmac(byte[] key, String text) throws GeneralSecurityException {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key, "HmacSHA1"));
		return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	private static String payload(Document query) {
		Object payload = query.get("payload");
		byte[] bytes = payload instanceof BinData ? ((BinData) payload).getData() : String.valueOf(payload).getBytes(StandardCharsets.UTF_8);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/** The value of "x=value" in a comma-separated SCRAM message. */
	private static String attribute(String message, char name) {
		return Arrays.stream(message.split(",")).filter(a -> a.startsWith(name + "=")).map(a -> a.substring(2)).findFirst().orElse(null);
	}

	private static Document reply(boolean done, String payload) {
		Document reply = new Document("conversationId", 1);
		reply.put("done", done);
		reply.put("payload", new BinData(payload.getBytes(StandardCharsets.UTF_8)));
		reply.put("ok", 1.0);
		return reply;
	}

	private static MongoServerError refused() {
		return new MongoServerError(18, "AuthenticationFailed", "Authentication failed.");
	}
}
