// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing is not
// served here); see BillingClient. It answers a query with the product asked for and a plain price.
// Its members carry the names the app reads them by (app/billing/InternalBillingRepository.kt and
// the billing.BillingItem fields it fills): productId is the product type and orderId the product's
// id; signature, developerPayload and purchaseToken stand for title, name and description (none
// here); pricingInfo() is the one-time price, subscriptionOffers the offers of a "subs" product;
// a price's sku is its formatted text, expiryTime its amount in micros, title its currency code,
// description its billing period, quantity its cycle count and status its recurrence mode.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String id;
    private final String type;

    ProductDetails(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getProductId() {
        return type;
    }

    public String getOrderId() {
        return id;
    }

    public String getSignature() {
        return "";
    }

    public String getDeveloperPayload() {
        return "";
    }

    public String getPurchaseToken() {
        return "";
    }

    public Price pricingInfo() {
        return "subs".equals(type) ? null : new Price();
    }

    public List<Offer> getSubscriptionOffers() {
        return "subs".equals(type) ? Collections.singletonList(new Offer(id)) : null;
    }

    public static class Price {
        public String getSku() {
            return "$0.99";
        }

        public long getExpiryTime() {
            return 990_000L;
        }

        public String getTitle() {
            return "USD";
        }
    }

    public static final class Phase extends Price {
        public String getDescription() {
            return "P1M";
        }

        public int getQuantity() {
            return 0;
        }

        public int getStatus() {
            return 1;
        }
    }

    public static final class Phases {
        public List<Phase> getPhases() {
            return Collections.singletonList(new Phase());
        }
    }

    public static final class Offer {
        private final String offerId;

        Offer(String offerId) {
            this.offerId = offerId;
        }

        public String getOfferId() {
            return offerId;
        }

        public Phases getPricingPhases() {
            return new Phases();
        }
    }
}
