// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): names the
// purchase (by its token) that BillingClient.consumeAsync is to use up.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("ConsumeParams needs a purchase token");
            }
            return new ConsumeParams(purchaseToken);
        }
    }
}
