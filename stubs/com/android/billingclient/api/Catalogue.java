// Part of the Play Billing stand-in (the billing service can't be reached here): reads catalogue.properties.
package com.android.billingclient.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/** The products the stand-in knows, read once from catalogue.properties on the class path beside this class. */
final class Catalogue {
    private static final String FILE = "catalogue.properties";
    private static Map<String, ProductDetails> products;

    private Catalogue() {
    }

    /** Products by id, in the file's order. @throws IllegalStateException when the file is missing or an entry is incomplete */
    static synchronized Map<String, ProductDetails> products() {
        if (products == null) {
            products = Collections.unmodifiableMap(read());
        }
        return products;
    }

    private static Map<String, ProductDetails> read() {
        Properties file = new Properties();
        try (InputStream in = Catalogue.class.getResourceAsStream(FILE)) {
            if (in == null) {
                throw new IllegalStateException("The billing stand-in's " + FILE + " is not on the class path.");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                file.load(reader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("The billing stand-in's " + FILE + " cannot be read.", e);
        }
        Map<String, ProductDetails> byId = new LinkedHashMap<>();
        for (String id : file.getProperty("products", "").split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            ProductDetails.OneTimePurchaseOfferDetails price = new ProductDetails.OneTimePurchaseOfferDetails(
                    required(file, id, "price"),
                    Long.parseLong(required(file, id, "priceMicros")),
                    required(file, id, "currency"));
            byId.put(id, new ProductDetails(id, required(file, id, "type"), required(file, id, "name"),
                    required(file, id, "title"), required(file, id, "description"), price));
        }
        return byId;
    }

    private static String required(Properties file, String id, String field) {
        String value = file.getProperty(id + "." + field);
        if (value == null) {
            throw new IllegalStateException(FILE + " has no " + id + "." + field + ".");
        }
        return value.trim();
    }
}
