// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves. Called members only. It connects at once, answers product queries with the products asked
// for, answers every purchase query as no purchases and every purchase flow as not bought
// (USER_CANCELED through the PurchasesUpdatedListener): the app stays unpaid. Nothing touches a
// network. Only a test's own call to setTestPurchases gives it purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int NETWORK_ERROR = 12;
        int SERVICE_UNAVAILABLE = 2;
        int USER_CANCELED = 1;
        int OK = 0;
    }

    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /** Test hook: what purchase queries of this product type answer from now on (none clears it). */
    public static synchronized void setTestPurchases(String productType, Purchase... purchases) {
        testPurchases.put(productType, new ArrayList<>(Arrays.asList(purchases)));
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** The obfuscated name of isReady() that app/billing/pay/BillingPayClient.2.kt calls. */
    public boolean c() {
        return isReady();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** The flow "launches" (OK), then the user is taken to have cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, ""), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    // The answers behind the suspend extensions in BillingClientKotlin.kt.

    static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> list = testPurchases.get(productType);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    static List<ProductDetails> productsFor(QueryProductDetailsParams params) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        return details;
    }
}
