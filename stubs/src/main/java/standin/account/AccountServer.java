/*
 * Stand-in for the app's account REST server (the account SDK's AuthRestServiceApi,
 * AccountRestServiceApi and CountriesRestServiceApi), on this machine's loopback: accounts kept in
 * memory with salted PBKDF2 password hashes, OAuth-style tokens issued and checked (the id token is
 * an RS256 JWT whose key /auth/certs publishes), email change and password reset by emailed token
 * (the "mails" are kept in an outbox, GET /_standin/outbox), countries from standin/countries.json,
 * and Facebook's Graph API /me for the Facebook users it knows (GET /me?access_token=...).
 * Error bodies are {"error": code, "error_description": text}, as apierror.ApiErrorHandler reads.
 * Start: java standin.account.AccountServer [port]  (the app's setting: -Dsensorsafe.accountApiUrl).
 */
package standin.account;

import static standin.StandinHttp.SNAKE;
import static standin.StandinHttp.error;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongSupplier;
import java.util.regex.Pattern;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import standin.StandinHttp;
import standin.StandinHttp.Failure;

/**
 * Keeps accounts, sessions, emailed tokens and the outbox in memory and answers the routes listed
 * in route. Each token grant ends in issueTokens, which stores one Session under both its access
 * and refresh token and signs an id token with a key pair made per instance, so tokens and certs
 * from one run mean nothing to another. Routes for a signed-in user resolve the Bearer token
 * through caller. Expiry times are whole seconds from the injected clock.
 */
public final class AccountServer implements Closeable {
    /** One of the issuers auth.JwtClaimsVerifier accepts. */
    public static final String ISSUER = "https://dev.account.company.example";
    /** The client the app's ClientConfig names (res/values/di.xml caree_client_*). */
    public static final String CLIENT_ID = "sensorsafe-android";
    public static final String CLIENT_SECRET = "sensorsafe-android-secret";
    static final long ACCESS_TOKEN_SECONDS = 3600;
    static final long MAIL_TOKEN_SECONDS = 24 * 3600;
    static final long RESET_INTERVAL_SECONDS = 60;
    static final int PASSWORD_MIN_LENGTH = 8;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A stored account; the JSON form of /auth/me is built from it. */
    public static final class Account {
        public final String sub = UUID.randomUUID().toString();
        public volatile String email;
        public volatile String givenName;
        public volatile String familyName;
        public volatile String countryCode;
        volatile byte[] salt;
        volatile byte[] passwordHash;
        volatile String facebookId;
        volatile boolean analytics;
    }

    /** A Facebook user the stand-in knows, found by the access token Facebook gave the app. */
    public static final class FacebookUser {
        public final String id;
        public final String email;
        public final String givenName;
        public final String familyName;
        public final String countryCode;

        public FacebookUser(String id, String email, String givenName, String familyName, String countryCode) {
            this.id = id;
            this.email = email;
            this.givenName = givenName;
            this.familyName = familyName;
            this.countryCode = countryCode;
        }
    }

    /** A mail the server "sent": a password reset or an email-change confirmation link. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String link;

        Mail(String to, String subject, String link) {
            this.to = to;
            this.subject = subject;
            this.link = link;
        }
    }

    private static final class Session {
        final String sub;
        final String accessToken;
        final String refreshToken;
        final long expiresAt;

        Session(String sub, String accessToken, String refreshToken, long expiresAt) {
            this.sub = sub;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final class MailToken {
        final String sub;
        final String value;
        final long expiresAt;
        final String newEmail;

        MailToken(String sub, String value, long expiresAt, String newEmail) {
            this.sub = sub;
            this.value = value;
            this.expiresAt = expiresAt;
            this.newEmail = newEmail;
        }
    }

    /**
     * Keyed by sub; email lookups scan the values, so email uniqueness rests on the checks in
     * register and confirmEmailChange.
     */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>(); // by sub
    private final Map<String, Session> byAccessToken = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefreshToken = new ConcurrentHashMap<>();
    private final Map<String, FacebookUser> facebookTokens = new ConcurrentHashMap<>();
    private final Map<String, MailToken> emailChanges = new ConcurrentHashMap<>();
    private final Map<String, MailToken> passwordResets = new ConcurrentHashMap<>();
    private final Map<String, Long> lastResetRequest = new ConcurrentHashMap<>();
    /**
     * Guarded by this: mail and outbox() are synchronized, unlike the concurrent maps above.
     */
    private final List<Mail> outbox = new ArrayList<>();
    private final List<Map<String, String>> countries;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair signingKey;
    private final String keyId = UUID.randomUUID().toString();
    private final LongSupplier clock;
    private final HttpServer http;

    public AccountServer(int port) throws IOException {
        this(port, System::currentTimeMillis);
    }

    public AccountServer(int port, LongSupplier clock) throws IOException {
        this.clock = clock;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            signingKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (var element : JsonParser.parseString(StandinHttp.resource("/standin/countries.json")).getAsJsonArray()) {
            Map<String, String> country = new LinkedHashMap<>();
            country.put("code", element.getAsJsonObject().get("code").getAsString());
            country.put("name", element.getAsJsonObject().get("name").getAsString());
            list.add(country);
        }
        // Sorted by name, so GET /countries lists them alphabetically whatever the file's order.
        list.sort(Comparator.comparing(c -> c.get("name")));
        countries = list;
        // The Facebook user a run can sign in with (its token is what the Facebook stand-in hands out).
        addFacebookUser("standin-facebook-token", new FacebookUser("1000001", "fb.user@example.com", "Fiona", "Book", "CZ"));
        http = StandinHttp.start(port, SNAKE, this::route);
    }

    /** The base URL the app's accountApiUrl setting should hold. */
    public String url() {
        return StandinHttp.baseUrl(http);
    }

    public void addFacebookUser(String accessToken, FacebookUser user) {
        facebookTokens.put(accessToken, user);
    }

    public synchronized List<Mail> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The account an access token belongs to, or null: how the GraphQL stand-in knows its caller. */
    public Account accountForToken(String accessToken) {
        Session session = accessToken == null ? null : byAccessToken.get(accessToken);
        // Expiry is counted in seconds: a token issued at second 1000 expires at 4600, works
        // through 4599 and is refused from 4600 on.
        if (session == null || session.expiresAt <= now()) return null;
        return accounts.get(session.sub);
    }

    /** The account with this subject id, or null once it is deleted. */
    public Account account(String sub) {
        return accounts.get(sub);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private long now() {
        return clock.getAsLong() / 1000;
    }

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        switch (method + " " + path) {
            case "POST /auth/token": token(ex); break;
            case "GET /auth/me": me(ex); break;
            case "GET /auth/certs": certs(ex); break;
            case "POST /account/registration": register(ex); break;
            case "POST /account/exists": exists(ex); break;
            case "POST /account/lost-password/request-token": requestPasswordReset(ex); break;
            case "POST /account/lost-password/reset": resetPassword(ex); break;
            case "PUT /account/user-info": changeUserInfo(ex); break;
            case "POST /account/change-email/request-token": requestEmailChange(ex); break;
            case "GET /account/change-email/confirm": confirmEmailChange(ex); break;
            case "POST /account/change-password": changePassword(ex); break;
            case "DELETE /account": deleteAccount(ex); break;
            case "GET /countries": json(ex, Map.of("countries", countries)); break;
            case "GET /me": facebookProfile(ex); break;
            case "GET /_standin/outbox": json(ex, outbox()); break;
            default: throw new Failure(404, error("not_found", method + " " + path));
        }
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        StandinHttp.sendJson(ex, 200, SNAKE.toJson(body));
    }

    private static Failure bad(String code, String description) {
        return new Failure(400, error(code, description));
    }

    // ---- /auth ----

    private void token(HttpExchange ex) throws IOException {
        checkClient(ex);
        Map<String, String> form = StandinHttp.form(new String(StandinHttp.body(ex), StandardCharsets.UTF_8));
        String grant = form.getOrDefault("grant_type", "");
        Account account;
        switch (grant) {
            case "password": {
                account = findByEmail(form.get("username"));
                if (account == null) throw bad("invalid_credentials", "Wrong email or password");
                if (account.passwordHash == null) throw bad("account_without_password", "The account signs in with Facebook");
                if (!MessageDigest.isEqual(account.passwordHash, hash(form.getOrDefault("password", ""), account.salt))) {
                    throw bad("invalid_credentials", "Wrong email or password");
                }
                break;
            }
            case "facebook": {
                FacebookUser user = facebookTokens.get(form.getOrDefault("facebook_access_token", ""));
                if (user == null) throw bad("invalid_facebook_access_token", "Facebook did not accept the token");
                account = accounts.values().stream().filter(a -> user.id.equals(a.facebookId)).findFirst().orElse(null);
                if (account == null) throw bad("registration_required", "No account for this Facebook user yet");
                break;
            }
            case "refresh_token": {
                // Removed before anything else, so each refresh token works once: a second refresh
                // with it finds nothing and gets invalid_grant.
                Session old = byRefreshToken.remove(form.getOrDefault("refresh_token", ""));
                if (old == null || !accounts.containsKey(old.sub)) throw bad("invalid_grant", "Unknown refresh token");
                byAccessToken.remove(old.accessToken);
                account = accounts.get(old.sub);
                break;
            }
            default:
                throw bad("unsupported_grant_type", "Unknown grant_type " + grant);
        }
        json(ex, issueTokens(account));
    }

    /** Token calls carry the app's client credentials as HTTP Basic (auth.BasicAuthHeaderProvider). */
    private void checkClient(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (CLIENT_ID + ":" + CLIENT_SECRET).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(header)) throw new Failure(401, error("invalid_client", "Unknown client"));
    }

    private Map<String, Object> issueTokens(Account account) {
        long now = now();
        Session session = new Session(account.sub, randomToken(), randomToken(), now + ACCESS_TOKEN_SECONDS);
        byAccessToken.put(session.accessToken, session);
        byRefreshToken.put(session.refreshToken, session);
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", ISSUER);
        claims.put("sub", account.sub);
        claims.put("aud", CLIENT_ID);
        claims.put("iat", now);
        claims.put("exp", now + ACCESS_TOKEN_SECONDS);
        claims.put("email", account.email);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", session.accessToken);
        body.put("token_type", "Bearer");
        body.put("expires_in", ACCESS_TOKEN_SECONDS);
        body.put("refresh_token", session.refreshToken);
        body.put("id_token", signJwt(claims));
        return body;
    }

    private String signJwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        Map<String, String> header = Map.of("alg", "RS256", "typ", "JWT", "kid", keyId);
        String signingInput = b64.encodeToString(SNAKE.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(SNAKE.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKey.getPrivate());
            signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + b64.encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JWK set that verifies the id tokens' signatures. */
    private void certs(HttpExchange ex) throws IOException {
        RSAPublicKey key = (RSAPublicKey) signingKey.getPublic();
        JsonObject jwk = new JsonObject();
        jwk.addProperty("kty", "RSA");
        jwk.addProperty("kid", keyId);
        jwk.addProperty("use", "sig");
        jwk.addProperty("alg", "RS256");
        jwk.addProperty("n", unsigned(key.getModulus()));
        jwk.addProperty("e", unsigned(key.getPublicExponent()));
        JsonArray keys = new JsonArray();
        keys.add(jwk);
        JsonObject body = new JsonObject();
        body.add("keys", keys);
        StandinHttp.sendJson(ex, 200, body.toString());
    }

    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray puts a zero byte in front when the top bit is set, to keep the number
        // positive; JWK n and e are unsigned big-endian, so that byte is dropped, e.g. a 2048-bit
        // modulus gives 257 bytes and is sent as 256.
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(java.util.Arrays.copyOfRange(bytes, start, bytes.length));
    }

    private void me(HttpExchange ex) throws IOException {
        Account account = caller(ex);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sub", account.sub);
        body.put("email", account.email);
        body.put("given_name", account.givenName);
        body.put("family_name", account.familyName);
        body.put("country_code", account.countryCode);
        body.put("has_password", account.passwordHash != null);
        body.put("agreements", Map.of("analytics", account.analytics));
        json(ex, body);
    }

    /** Facebook's Graph API /me for a Facebook user the stand-in knows (the Facebook SDK stand-in asks here). */
    private void facebookProfile(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        FacebookUser user = facebookTokens.get(StandinHttp.form(query == null ? "" : query).getOrDefault("access_token", ""));
        if (user == null) throw bad("invalid_facebook_access_token", "Facebook did not accept the token");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", user.id);
        body.put("email", user.email);
        body.put("first_name", user.givenName);
        body.put("last_name", user.familyName);
        body.put("location", Map.of("location", Map.of("country_code", user.countryCode)));
        json(ex, body);
    }

    /** The account of the request's Bearer token; a missing, unknown or expired token is refused. */
    private Account caller(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        // Any scheme other than Bearer leaves the token null, which accountForToken turns into
        // null and so a 401.
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        Account account = accountForToken(token);
        if (account == null) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            throw new Failure(401, error("invalid_token", "The access token is missing, expired or revoked"));
        }
        return account;
    }

    // ---- /account ----

    static final class Name { String given; String family; String middle; }
    static final class Agreements { boolean analytics; }
    static final class Registration {
        String email; String password; String facebookAccessToken; Name name; String country;
        Agreements agreements; String type;
    }
    static final class EmailBody { String email; String newEmail; String token; String password; }
    static final class UserInfo { Name name; String country; }
    static final class PasswordChange { String oldPassword; String newPassword; }

    private void register(HttpExchange ex) throws IOException {
        Registration r = StandinHttp.readJson(ex, SNAKE, Registration.class);
        if (r.name == null || blank(r.name.given) || blank(r.name.family)) throw bad("invalid_request", "Name is required");
        String country = checkCountry(r.country);
        Account account = new Account();
        if ("facebook".equals(r.type)) {
            FacebookUser user = facebookTokens.get(r.facebookAccessToken == null ? "" : r.facebookAccessToken);
            if (user == null) throw bad("invalid_facebook_access_token", "Facebook did not accept the token");
            if (accounts.values().stream().anyMatch(a -> user.id.equals(a.facebookId))) {
                throw bad("account_already_exists", "This Facebook user already has an account");
            }
            Account sameEmail = findByEmail(user.email);
            if (sameEmail != null) {
                throw bad(sameEmail.passwordHash != null ? "account_with_password" : "account_already_exists",
                        "An account with this email exists");
            }
            account.email = user.email;
            account.facebookId = user.id;
        } else if ("password".equals(r.type)) {
            checkEmail(r.email);
            checkPassword(r.password);
            if (findByEmail(r.email) != null) throw bad("account_already_exists", "An account with this email exists");
            account.email = r.email.trim();
            setPassword(account, r.password);
        } else {
            throw bad("invalid_request", "Unknown registration type " + r.type);
        }
        account.givenName = r.name.given.trim();
        account.familyName = r.name.family.trim();
        account.countryCode = country;
        account.analytics = r.agreements != null && r.agreements.analytics;
        // Checked again under the lock, as two registrations of one address can both pass the
        // earlier check; confirmEmailChange takes the same lock, so only one of them stores it.
        synchronized (this) {
            if (findByEmail(account.email) != null) throw bad("account_already_exists", "An account with this email exists");
            accounts.put(account.sub, account);
        }
        StandinHttp.noContent(ex);
    }

    private void exists(HttpExchange ex) throws IOException {
        EmailBody body = StandinHttp.readJson(ex, SNAKE, EmailBody.class);
        json(ex, Map.of("account_exists", findByEmail(body.email) != null));
    }

    /** Mails a reset link to a known address; at most one request a minute per address. */
    private void requestPasswordReset(HttpExchange ex) throws IOException {
        EmailBody body = StandinHttp.readJson(ex, SNAKE, EmailBody.class);
        checkEmail(body.email);
        String key = body.email.trim().toLowerCase(Locale.ROOT);
        Long last = lastResetRequest.get(key);
        // With the 60-second interval, a request at second 100 blocks the same address until 160:
        // at 159 it gets 429, at 160 it goes through.
        if (last != null && now() - last < RESET_INTERVAL_SECONDS) {
            throw new Failure(429, error("too_many_requests", "Wait a minute before asking again"));
        }
        // Stamped before the lookup, so unknown addresses are limited the same way.
        lastResetRequest.put(key, now());
        Account account = findByEmail(body.email);
        // An unknown address gets the same answer, so the endpoint tells nobody who has an account.
        if (account != null) {
            MailToken token = new MailToken(account.sub, randomToken(), now() + MAIL_TOKEN_SECONDS, null);
            passwordResets.put(token.value, token);
            mail(account.email, "Set your password", "account/lost-password/reset?token=" + token.value);
        }
        StandinHttp.noContent(ex);
    }

    /** The reset link's form posts here: {"token", "password"}. */
    private void resetPassword(HttpExchange ex) throws IOException {
        EmailBody body = StandinHttp.readJson(ex, SNAKE, EmailBody.class);
        // take removes the token first, so a rejected new password still uses up the link.
        MailToken token = take(passwordResets, body.token);
        checkPassword(body.password);
        Account account = accounts.get(token.sub);
        setPassword(account, body.password);
        // Every session of the account ends, so tokens issued before the reset stop working.
        revokeSessions(account.sub);
        StandinHttp.noContent(ex);
    }

    private void changeUserInfo(HttpExchange ex) throws IOException {
        Account account = caller(ex);
        UserInfo body = StandinHttp.readJson(ex, SNAKE, UserInfo.class);
        if (body.name == null || blank(body.name.given) || blank(body.name.family)) throw bad("invalid_request", "Name is required");
        String country = checkCountry(body.country);
        account.givenName = body.name.given.trim();
        account.familyName = body.name.family.trim();
        account.countryCode = country;
        StandinHttp.noContent(ex);
    }

    /** Mails a confirmation link to the new address; the email changes once the link is opened. */
    private void requestEmailChange(HttpExchange ex) throws IOException {
        Account account = caller(ex);
        EmailBody body = StandinHttp.readJson(ex, SNAKE, EmailBody.class);
        checkEmail(body.newEmail);
        if (findByEmail(body.newEmail) != null) throw bad("duplicate_email", "This email is already in use");
        // The new address waits in the token; the account keeps its old email until the link is
        // opened.
        MailToken token = new MailToken(account.sub, randomToken(), now() + MAIL_TOKEN_SECONDS, body.newEmail.trim());
        emailChanges.put(token.value, token);
        mail(body.newEmail.trim(), "Confirm your new email", "account/change-email/confirm?token=" + token.value);
        StandinHttp.noContent(ex);
    }

    private void confirmEmailChange(HttpExchange ex) throws IOException {
        String value = StandinHttp.form(ex.getRequestURI().getRawQuery()).get("token");
        MailToken token = take(emailChanges, value);
        String newEmail = token.newEmail;
        Account account = accounts.get(token.sub);
        synchronized (this) {
            if (findByEmail(newEmail) != null) throw bad("duplicate_email", "This email is already in use");
            account.email = newEmail;
        }
        StandinHttp.send(ex, 200, "text/html; charset=utf-8",
                ("<html><body><p>Your email is now " + newEmail + ".</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void changePassword(HttpExchange ex) throws IOException {
        Account account = caller(ex);
        PasswordChange body = StandinHttp.readJson(ex, SNAKE, PasswordChange.class);
        if (account.passwordHash == null) throw bad("account_without_password", "The account signs in with Facebook");
        if (body.oldPassword == null || !MessageDigest.isEqual(account.passwordHash, hash(body.oldPassword, account.salt))) {
            throw bad("password_not_match", "The current password is wrong");
        }
        checkPassword(body.newPassword);
        setPassword(account, body.newPassword);
        StandinHttp.noContent(ex);
    }

    private void deleteAccount(HttpExchange ex) throws IOException {
        Account account = caller(ex);
        accounts.remove(account.sub);
        revokeSessions(account.sub);
        StandinHttp.noContent(ex);
    }

    // ---- helpers ----

    private Account findByEmail(String email) {
        if (email == null) return null;
        String wanted = email.trim();
        return accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(wanted)).findFirst().orElse(null);
    }

    private String checkCountry(String code) {
        for (Map<String, String> country : countries) {
            // Returns the code as the list spells it, whatever the case of the input; a null code
            // is compared as empty.
            if (country.get("code").equalsIgnoreCase(code == null ? "" : code)) return country.get("code");
        }
        throw bad("invalid_country", "Unknown country " + code);
    }

    private static void checkEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw bad("invalid_email", "Not an email address");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < PASSWORD_MIN_LENGTH) {
            throw bad("invalid_password", "The password needs " + PASSWORD_MIN_LENGTH + " characters or more");
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private MailToken take(Map<String, MailToken> tokens, String value) {
        MailToken token = value == null ? null : tokens.remove(value);
        if (token == null || token.expiresAt <= now() || !accounts.containsKey(token.sub)) {
            throw bad("invalid_token", "The link is unknown, used or expired");
        }
        return token;
    }

    private synchronized void mail(String to, String subject, String path) {
        outbox.add(new Mail(to, subject, url() + path));
    }

    private void revokeSessions(String sub) {
        byAccessToken.values().removeIf(s -> s.sub.equals(sub));
        byRefreshToken.values().removeIf(s -> s.sub.equals(sub));
    }

    private void setPassword(Account account, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        account.salt = salt;
        account.passwordHash = hash(password, salt);
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            // PBKDF2 with HMAC-SHA256, 10,000 iterations and a 256-bit result over the 16-byte
            // salt from setPassword.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Account stand-in at " + server.url());
    }
}
