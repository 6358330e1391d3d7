// Stand-in for the ticket-guard SDK core. At init it makes an EC key pair whose public key (Base64)
// is the client cert. The signer config carries that cert; consumer headers carry the ticket, the
// path, a timestamp and an ECDSA signature over them; a ticket is read from the server's
// "bd-ticket-guard-server-data" response header (Base64 JSON with "ticket", "ts_sign" and "type").
package com.bytedance.android.sdk.bdticketguard;

import android.util.Base64;
import android.util.Pair;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TicketGuardImpl implements TicketGuardHandler {
    public static final String HEADER_VERSION = "bd-ticket-guard-version";
    public static final String HEADER_CLIENT_CERT = "bd-ticket-guard-client-cert";
    public static final String HEADER_CLIENT_DATA = "bd-ticket-guard-client-data";
    public static final String HEADER_SERVER_DATA = "bd-ticket-guard-server-data";

    public static final TicketGuardImpl INSTANCE = new TicketGuardImpl();
    public static final Logger logger = new Logger();

    private volatile TicketGuardInitParam initParam;
    private volatile KeyPair keyPair;
    private volatile String cert;

    public static class Logger {
        public void d(String msg) {
            TicketGuardInitParam param = INSTANCE.initParam;
            if (param != null && msg != null) {
                param.getLogger().log("TicketGuard", msg);
            }
        }
    }

    public synchronized void init(TicketGuardInitParam param, Function1<? super Boolean, Unit> callback) {
        this.initParam = param;
        boolean ok;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            keyPair = generator.generateKeyPair();
            cert = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP);
            ok = true;
        } catch (Exception e) {
            logInfo("init failed: " + e);
            ok = false;
        }
        if (callback != null) {
            callback.invoke(ok);
        }
    }

    public TicketGuardInitParam getInitParam() {
        return initParam;
    }

    public void logInfo(String msg) {
        logger.d(msg);
    }

    @Override
    public ProviderContent getSignerConfig() {
        List<Pair<String, String>> headers = new ArrayList<>();
        if (cert == null) {
            return new ProviderContent(null, null);
        }
        headers.add(new Pair<>(HEADER_VERSION, "2"));
        headers.add(new Pair<>(HEADER_CLIENT_CERT, cert));
        return new ProviderContent(cert, headers);
    }

    @Override
    public List<Pair<String, String>> buildHeaders(TicketInfo request) {
        if (keyPair == null || request.getTicket() == null) {
            return null;
        }
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            String content = "ticket=" + request.getTicket() + "&path=" + request.getPath() + "&timestamp=" + timestamp;
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(keyPair.getPrivate());
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            JSONObject clientData = new JSONObject();
            clientData.put("req_content", "ticket,path,timestamp");
            clientData.put("req_sign", Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
            clientData.put("timestamp", timestamp);
            List<Pair<String, String>> headers = new ArrayList<>();
            headers.add(new Pair<>(HEADER_VERSION, "2"));
            headers.add(new Pair<>(HEADER_CLIENT_DATA,
                    Base64.encodeToString(clientData.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
            return headers;
        } catch (Exception e) {
            logInfo("buildHeaders failed: " + e);
            return null;
        }
    }

    @Override
    public TicketData parseResult(RequestInfo request, List<? extends Pair<String, String>> headers) throws org.json.JSONException {
        if (headers == null) {
            return null;
        }
        for (Pair<String, String> header : headers) {
            if (header != null && HEADER_SERVER_DATA.equalsIgnoreCase(header.first) && header.second != null) {
                String json = new String(Base64.decode(header.second, Base64.DEFAULT), StandardCharsets.UTF_8);
                JSONObject data = new JSONObject(json);
                String ticket = data.optString("ticket", "");
                if (ticket.isEmpty()) {
                    return null;
                }
                String type = data.optString("type", request == null || request.getType() == null ? "" : request.getType());
                return new TicketData(type, ticket, data.optString("ts_sign", ""),
                        request == null ? null : request.getRequestCert());
            }
        }
        return null;
    }
}
