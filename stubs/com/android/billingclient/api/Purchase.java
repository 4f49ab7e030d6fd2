// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing is not served
// here); see BillingClient. Called members only, with the obfuscated names the app also calls
// (a/b/c/d, fields a/b/c). A purchase is its JSON (keys orderId, productIds, purchaseToken,
// purchaseTime, purchaseState as a PurchaseState value, acknowledged) and a signature; the
// stand-in never makes one itself: only the app's placeholders and a test's own purchases exist.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    /** The original JSON. */
    public final String a;
    /** The signature. */
    public final String b;
    /** The parsed JSON (empty when the text isn't JSON, as in the app's placeholders). */
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) {
        a = jsonPurchaseInfo;
        b = signature;
        JSONObject json;
        try {
            json = new JSONObject(jsonPurchaseInfo);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        c = json;
    }

    public String getOrderId() {
        return c.optString("orderId");
    }

    public String a() {
        return getOrderId();
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    public List<String> b() {
        return getProducts();
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState", 0);
    }

    public int c() {
        return getPurchaseState();
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }

    public String d() {
        return getPurchaseToken();
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", false);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
