/*
 * Stand-in for the remote servers the app calls, for tests and tries on this machine: the
 * catalogue the stand-in serves, read from catalogue.json on the class path.
 */
package com.miririx.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalogue {
    static final String RESOURCE = "/com/miririx/stubs/server/catalogue.json";

    record Category(String id, String name) {}

    record Contributor(String id, String name) {}

    /**
     * An image or a video; the video fields (duration, fps, sizes, channels: the distribution
     * channels beside footage select) are empty for images.
     */
    record Media(String id, String title, String description, List<String> keywords, List<String> categories,
                 String contributor, String imageType, int width, int height, String colour, boolean editorial,
                 boolean modelReleased, boolean adult, String model, String added, int popularity,
                 double duration, String fps, List<String> sizes, boolean footageSelect, List<String> channels) {
        Media {
            keywords = keywords == null ? List.of() : keywords;
            categories = categories == null ? List.of() : categories;
            sizes = sizes == null ? List.of() : sizes;
            channels = channels == null ? List.of() : channels;
        }

        boolean isVideo() {
            return imageType == null;
        }

        /** The JSON:API type: "images" or "videos". */
        String type() {
            return isVideo() ? "videos" : "images";
        }

        /** The media type name the models use: "image" or "video". */
        String kind() {
            return isVideo() ? "video" : "image";
        }

        double aspect() {
            return (double) width / height;
        }

        Instant addedTime() {
            return Instant.parse(added);
        }
    }

    record Product(String id, String name, String businessUnit, String license, String productType,
                   int credits, String group, Map<String, Double> prices) {}

    /** The user's subscription at start: credits, credits left, and days until it expires. */
    record Plan(String id, String product, String license, int credits, int remaining, int daysLeft,
                boolean autoRenewal) {}

    record Curated(String id, String title, String description, String updated, List<String> items) {}

    record Choice(String id, String title, String collection) {}

    record CmsEntry(String id, String contentType, JsonObject fields) {}

    List<Category> categories;
    List<Contributor> contributors;
    List<Media> images;
    List<Media> videos;
    List<Product> products;
    Plan subscription;
    /** When the user agreed to the licence terms (a time, or a period back from now); null: never. */
    String termsAgreed;
    List<Curated> collections;
    List<Choice> directorsChoices;
    List<CmsEntry> cms;
    JsonObject user;

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream(RESOURCE)) {
            if (in == null) throw new IllegalStateException(RESOURCE + " is not on the class path");
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    List<Media> media() {
        List<Media> all = new ArrayList<>(images);
        all.addAll(videos);
        return all;
    }

    Media media(String id) {
        for (Media m : media()) if (m.id.equals(id)) return m;
        return null;
    }

    Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    Contributor contributor(String id) {
        for (Contributor c : contributors) if (c.id.equals(id)) return c;
        return null;
    }

    Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    Curated collection(String id) {
        for (Curated c : collections) if (c.id.equals(id)) return c;
        return null;
    }
}
