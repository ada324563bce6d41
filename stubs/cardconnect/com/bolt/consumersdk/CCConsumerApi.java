// Stand-in for the Bolt consumer SDK's API (CardConnect, not served here): tokenises a card by
// POSTing it to <endPoint>/cardsecure/api/v1/ccn/tokenize (the endpoint the backend names at
// sign-in) off the main thread, and answers on the main thread.
package com.bolt.consumersdk;

import android.os.Handler;
import android.os.Looper;
import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.bolt.consumersdk.utils.CCConsumerCardUtils;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class CCConsumerApi {
    private String endPoint;

    CCConsumerApi() {}

    public String getEndPoint() { return endPoint; }

    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }

    public void generateAccountForCard(CCConsumerCardInfo cardInfo, CCConsumerTokenCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = cardInfo.getCardNumber().replaceAll("\\D", "");
        String expiry = cardInfo.getExpirationDate() == null ? "" : cardInfo.getExpirationDate();
        if (!CCConsumerCardUtils.validateCard(number) || !CCConsumerCardUtils.validateCardLength(number)) {
            main.post(() -> callback.onCCConsumerTokenResponseError(new CCConsumerError("Invalid card number")));
            return;
        }
        String base = endPoint == null ? "" : endPoint.trim().replaceAll("/+$", "");
        Thread worker = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + "/cardsecure/api/v1/ccn/tokenize").openConnection();
                String body;
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    JSONObject request = new JSONObject().put("account", number).put("expiry", expiry);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    try (InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream()) {
                        body = in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } finally {
                    connection.disconnect();
                }
                JSONObject json = new JSONObject(body.isEmpty() ? "{}" : body);
                String token = json.optString("token");
                main.post(() -> {
                    if (token.isEmpty()) callback.onCCConsumerTokenResponseError(new CCConsumerError(json.optString("message")));
                    else callback.onCCConsumerTokenResponse(new CCConsumerAccount(token));
                });
            } catch (Exception e) {
                String message = e.getMessage() == null ? "" : e.getMessage();
                main.post(() -> callback.onCCConsumerTokenResponseError(new CCConsumerError(message)));
            }
        }, "cardconnect-stand-in");
        worker.setDaemon(true);
        worker.start();
    }
}
