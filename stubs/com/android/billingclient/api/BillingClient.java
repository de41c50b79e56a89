// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here). Billing is
// not rebuilt: the connection succeeds, product details come from the catalogue
// (billing-catalogue.properties), nothing is owned, and a billing flow completes nothing (the listener
// hears that the user cancelled) unless a test scripted it (BillingStandIn). Answers reach the
// listeners on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("BillingClient needs a context");
        }
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        BillingResult result = result(BillingResponseCode.OK, "connected to the billing stand-in");
        mainThread.post(() -> listener.onBillingSetupFinished(result));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = BillingCatalogue.find(product.productId, product.productType);
            if (details != null) {
                found.add(details);
            }
        }
        BillingResult result = result(BillingResponseCode.OK, found.size() + " of " + params.productList.size()
                + " products found");
        deliver(() -> listener.onProductDetailsResponse(result, found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = BillingStandIn.owned(params.productType);
        BillingResult result = result(BillingResponseCode.OK, owned.size() + " owned");
        deliver(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    /**
     * Starts a billing flow; its outcome reaches the PurchasesUpdatedListener. The returned result says
     * only whether the flow could start (a flow that cannot start is also told to the listener).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult refused = refusal(params);
        if (refused != null) {
            deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(refused, null));
            return refused;
        }
        int[] answer = BillingStandIn.nextAnswer();
        if (answer == null) {
            BillingResult cancelled = result(BillingResponseCode.USER_CANCELED,
                    "no purchase is made through the billing stand-in");
            deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(cancelled, null));
        } else if (answer[0] == BillingResponseCode.OK) {
            List<String> productIds = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                productIds.add(p.productDetails.getProductId());
            }
            String productType = params.productDetailsParamsList.get(0).productDetails.getProductType();
            Purchase purchase = BillingStandIn.buy(productType, productIds, answer[1]);
            BillingResult bought = result(BillingResponseCode.OK, "scripted purchase");
            deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(bought, Collections.singletonList(purchase)));
        } else {
            BillingResult failed = result(answer[0], "scripted failure");
            deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(failed, null));
        }
        return result(BillingResponseCode.OK, "billing flow started");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.purchaseToken;
        BillingResult result;
        if (!ready) {
            result = disconnected();
        } else if (BillingStandIn.consume(token)) {
            result = result(BillingResponseCode.OK, "consumed");
        } else {
            result = result(BillingResponseCode.ITEM_NOT_OWNED, "no bought purchase has this token");
        }
        deliver(() -> listener.onConsumeResponse(result, token));
    }

    /** Why a flow cannot start, or null where it can. */
    private BillingResult refusal(BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product to buy");
        }
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            ProductDetails details = p.productDetails;
            if (ProductType.SUBS.equals(details.getProductType())
                    && !details.getSubscriptionOfferDetails().get(0).getOfferToken().equals(p.offerToken)) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "a subscription needs its offer token");
            }
            if (BillingStandIn.owns(details.getProductId())) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, details.getProductId() + " is owned");
            }
        }
        return null;
    }

    private void deliver(Runnable answer) {
        mainThread.post(answer);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "startConnection was not called");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public static final class Builder {
        private boolean pendingPurchasesEnabled;
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("BillingClient needs a PurchasesUpdatedListener");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("BillingClient needs enablePendingPurchases()");
            }
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The product types under the older name. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** The library's response codes; the app compares them as raw ints. */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }
}
