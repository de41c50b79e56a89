// Stand-in for Google Play Billing 5+ (com.android.billingclient:billing, not served here): Google
// Play's product catalogue, read once from billing-catalogue.properties on the class path.
package com.android.billingclient.api;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Properties;

final class BillingCatalogue {
    private static final String FILE = "billing-catalogue.properties";
    private static Properties entries;

    private BillingCatalogue() {
    }

    /** The product of that id and type, or null where the catalogue has none. */
    static ProductDetails find(String productId, String productType) {
        String line = load().getProperty(productId);
        if (line == null) {
            return null;
        }
        String[] fields = line.trim().split("\\s+");
        if (fields.length != 3) {
            throw new IllegalStateException(FILE + ": " + productId + " needs <type> <currency> <price>");
        }
        if (!fields[0].equals(productType)) {
            return null;
        }
        Currency currency = Currency.getInstance(fields[1]);
        BigDecimal price = new BigDecimal(fields[2]);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(currency);
        return new ProductDetails(productId, productType, format.format(price),
                price.movePointRight(6).longValueExact(), currency.getCurrencyCode());
    }

    private static synchronized Properties load() {
        if (entries == null) {
            Properties read = new Properties();
            try (InputStream in = BillingCatalogue.class.getResourceAsStream(FILE)) {
                if (in == null) {
                    throw new IllegalStateException(FILE + " is not on the class path");
                }
                read.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + FILE, e);
            }
            entries = read;
        }
        return entries;
    }
}
