/*
 * Stand-in for the remote servers the app calls, for tests and tries on this machine: the studio
 * API under /studioapi (search, media, autocomplete, recent items, collections, curated
 * collections, licences, eligibility, subscriptions, products, orders, terms of service). It
 * answers in the JSON:API shapes the app's models read, from the catalogue and from what earlier
 * calls changed. Endpoints under user/, dam/, licensees/ and orders need a signed-in user's token.
 */
package com.miririx.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miririx.stubs.server.Catalogue.CmsEntry;
import com.miririx.stubs.server.Catalogue.Curated;
import com.miririx.stubs.server.Catalogue.Media;
import com.miririx.stubs.server.Catalogue.Product;
import com.miririx.stubs.server.Json.Doc;
import com.miririx.stubs.server.StandInServer.Call;
import com.miririx.stubs.server.StandInServer.Reply;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Studio {
    private static final String P = "/studioapi/";
    private static final Map<String, String> RESOLUTIONS = Map.of("uhd", "4k", "4k", "4k", "highdefinition", "hd",
            "hd", "hd", "standarddefinition", "sd", "sd", "sd", "lowresolution", "lowres", "lowres", "lowres");
    /** Video sizes: width, height and the key prefix of the models' VideoSizes. */
    private static final Map<String, int[]> VIDEO_SIZES = Map.of("4k", new int[]{3840, 2160}, "hd", new int[]{1920, 1080},
            "sd", new int[]{852, 480}, "lowres", new int[]{426, 240});

    private final Catalogue cat;
    private final Accounts accounts;
    private final MediaFiles files;
    private final java.util.function.Supplier<String> base;

    record Recent(String query, String assetType, long timestamp) {}

    record Holding(String id, Media media, Instant added) {}

    record Licence(String id, Media media, String size, String format, String licenseName, Sub sub, Instant time) {}

    static final class Folder {
        String id, name, shareCode;
        boolean isPublic;
        Instant created, updated;
        final List<Holding> holdings = new ArrayList<>();
    }

    static final class Sub {
        String id, license;
        Product product;
        int credits, remaining;
        Instant expires;
        boolean autoRenewal;

        boolean forVideo() {
            return license.startsWith("footage");
        }
    }

    static final class Order {
        String id, key, currency, status = "pending", detail = "awaiting payment", uuid;
        List<Product> items;
        final List<String> subscriptionIds = new ArrayList<>();
        Instant open, closed;
    }

    private final List<Recent> recentSearches = new ArrayList<>();
    private final List<String> viewedImages = new ArrayList<>();
    private final List<String> viewedVideos = new ArrayList<>();
    private final Map<String, Folder> folders = new LinkedHashMap<>();
    private final List<Licence> licences = new ArrayList<>();
    private final List<Sub> subscriptions = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private Instant tosTime;
    private String tosIp;
    private int counter = 90000;

    Studio(Catalogue cat, Accounts accounts, MediaFiles files, java.util.function.Supplier<String> base) {
        this.cat = cat;
        this.accounts = accounts;
        this.files = files;
        this.base = base;
        Catalogue.Plan plan = cat.subscription;
        Sub s = new Sub();
        s.id = plan.id();
        s.product = cat.product(plan.product());
        s.license = plan.license();
        s.credits = plan.credits();
        s.remaining = plan.remaining();
        s.expires = Instant.now().plus(plan.daysLeft(), ChronoUnit.DAYS);
        s.autoRenewal = plan.autoRenewal();
        subscriptions.add(s);
        tosTime = cat.termsAgreed == null ? null : when(cat.termsAgreed);
    }

    void register(StandInServer s) {
        s.route("GET", P + "images/search", c -> search(c, cat.images));
        s.route("GET", P + "search", c -> search(c, cat.videos));
        s.route("GET", P + "images/{id}", c -> getMedia(c, false));
        s.route("GET", P + "videos/{id}", c -> getMedia(c, true));
        s.route("POST", P + "images/reverse-image-search", c -> reverseSearch(c, cat.images));
        s.route("POST", P + "videos/reverse-image-search", c -> reverseSearch(c, cat.videos));
        s.route("GET", P + "autocomplete", this::autocomplete);
        s.route("GET", P + "contributor-autocomplete", this::contributorAutocomplete);
        s.route("GET", P + "user/recent-searches", user(this::recentSearches));
        s.route("POST", P + "user/recent-searches/clear", user(this::clearRecentSearches));
        s.route("GET", P + "user/recent-images", user(c -> recentMedia(c, false)));
        s.route("DELETE", P + "user/recent-images", user(c -> clear(viewedImages)));
        s.route("GET", P + "user/recent-videos", user(c -> recentMedia(c, true)));
        s.route("POST", P + "user/recent-videos/clear", user(c -> clear(viewedVideos)));
        s.route("GET", P + "dam/folders/search", user(this::searchFolders));
        s.route("POST", P + "dam/folders", user(this::createFolder));
        s.route("GET", P + "dam/folders/{id}", user(this::getFolder));
        s.route("PUT", P + "dam/folders/{id}", user(this::renameFolder));
        s.route("DELETE", P + "dam/folders/{id}", user(this::deleteFolder));
        s.route("POST", P + "dam/folders/{id}/items", user(this::addItems));
        s.route("POST", P + "dam/folders/{id}/items/delete", user(this::removeItems));
        s.route("GET", P + "dam/holdings/search", user(this::holdings));
        s.route("GET", P + "collections/{id}", this::curated);
        s.route("GET", P + "content-directors-choices", this::directorsChoices);
        s.route("GET", P + "cms-entry/content-type/{type}/{field}/{value}", this::cms);
        s.route("GET", P + "licensees/{scope}/eligibility", user(this::eligibility));
        for (String action : List.of("license", "relicense", "redownload")) {
            s.route("POST", P + "licensees/{scope}/" + action, user(c -> license(c, action)));
        }
        s.route("GET", P + "user/licenses", user(this::licenceList));
        s.route("GET", P + "user/subscriptions", user(this::subscriptionList));
        s.route("GET", P + "user/tos", user(this::terms));
        s.route("POST", P + "user/tos", user(this::acceptTerms));
        s.route("GET", P + "products", this::products);
        s.route("POST", P + "orders", user(this::createOrder));
        s.route("GET", P + "orders/{id}", user(this::getOrder));
        s.route("POST", P + "orders/{id}/checkout", user(this::checkout));
    }

    private Function<Call, Reply> user(Function<Call, Reply> handler) {
        return c -> accounts.isUserToken(c.bearer()) ? handler.apply(c) : Accounts.unauthorized();
    }

    private boolean signedIn(Call c) {
        return accounts.isUserToken(c.bearer());
    }

    // ---- search and media ----

    private Reply search(Call c, List<Media> pool) {
        boolean videos = pool == cat.videos;
        String q = has(c.param("q")) ? c.param("q").trim() : "";
        List<Media> hits = new ArrayList<>();
        if (q.startsWith("id:")) {
            // "id:a,b,c" looks items up by id, in the order given
            for (String id : q.substring(3).split("[,\\s]+")) {
                Media m = cat.media(id);
                if (m != null && pool.contains(m) && !hits.contains(m)) hits.add(m);
            }
        } else {
            List<String> terms = terms(q);
            for (Media m : pool) if (score(m, terms) >= 0 && matches(m, c)) hits.add(m);
            sort(hits, squash(c.param("sort")), terms);
            if (!q.isEmpty() && !"false".equals(c.param("recordActivity")) && signedIn(c)) {
                recentSearches.removeIf(r -> r.query.equalsIgnoreCase(q) && r.assetType.equals(videos ? "video" : "image"));
                recentSearches.add(0, new Recent(q, videos ? "video" : "image", System.currentTimeMillis()));
                if (recentSearches.size() > 20) recentSearches.remove(20);
            }
        }
        int number = c.intParam(1, "page[number]", "page");
        int size = c.intParam(20, "page[size]", "per_page");
        Doc doc = new Doc();
        Set<String> include = includes(c);
        List<JsonObject> data = Json.page(hits, number, size).stream().map(m -> media(m, doc, include, c)).toList();
        JsonObject meta = videos
                ? Json.obj("pagination", Json.obj("start", (Math.max(number, 1) - 1) * Math.max(size, 0), "total", hits.size()))
                : Json.pageMeta(hits.size(), number, size);
        return Reply.ok(doc.list(data, meta));
    }

    private static List<String> terms(String q) {
        List<String> out = new ArrayList<>();
        for (String t : q.toLowerCase(Locale.ROOT).split("[\\s,]+")) if (!t.isEmpty()) out.add(t);
        return out;
    }

    /** -1 when a term is missing; else higher for terms in keywords, then title, description, categories. */
    private int score(Media m, List<String> terms) {
        String categories = m.categories().stream().map(cat::category).filter(x -> x != null)
                .map(x -> x.name().toLowerCase(Locale.ROOT)).collect(Collectors.joining(" "));
        int total = 0;
        for (String t : terms) {
            int s = 0;
            if (m.keywords().stream().anyMatch(k -> k.toLowerCase(Locale.ROOT).contains(t))) s += 3;
            if (m.title().toLowerCase(Locale.ROOT).contains(t)) s += 2;
            if (m.description().toLowerCase(Locale.ROOT).contains(t)) s += 1;
            if (categories.contains(t)) s += 1;
            if (s == 0) return -1;
            total += s;
        }
        return total;
    }

    /** The filters the app sends; enum values may come as wire names or as constant names. */
    private boolean matches(Media m, Call c) {
        String categories = c.param("filter[categories]");
        if (has(categories)) {
            boolean any = false;
            for (String x : categories.replaceAll("[()]", "").split("(?i)\\s+or\\s+|,")) {
                String want = x.trim();
                any |= m.categories().contains(want) || m.categories().stream().map(cat::category)
                        .anyMatch(k -> k != null && k.name().equalsIgnoreCase(want));
            }
            if (!any) return false;
        }
        String colour = c.param("filter[color]");
        if (has(colour) && !squash(colour).equals(m.colour())) return false;
        for (String k : c.params("filter[exclude_keywords]")) {
            if (m.keywords().stream().anyMatch(x -> x.equalsIgnoreCase(k))) return false;
        }
        if (m.height() < c.intParam(0, "filter[height_from]") || m.width() < c.intParam(0, "filter[width_from]")) return false;
        String type = c.param("filter[image_type]");
        if (has(type) && !m.isVideo() && !squash(type).equals(m.imageType())) return false;
        if ("false".equalsIgnoreCase(c.param("filter[is_adult_content]")) && m.adult()) return false;
        if ("true".equalsIgnoreCase(c.param("filter[is_model_released]")) && !m.modelReleased()) return false;
        String licence = c.param("filter[licenses]");
        if (has(licence)) {
            boolean nonEditorial = licence.contains("-") || squash(licence).startsWith("non");
            if (nonEditorial == m.editorial()) return false;
        }
        String orientation = squash(c.param("filter[orientation]"));
        if (orientation.equals("horizontal") && m.width() <= m.height()) return false;
        if (orientation.equals("vertical") && m.height() <= m.width()) return false;
        String submitter = c.param("filter[submitter]");
        if (has(submitter) && !submitter.equals(m.contributor())) return false;
        String resolution = squash(c.param("filter[resolution]"));
        if (!resolution.isEmpty() && !m.sizes().contains(RESOLUTIONS.getOrDefault(resolution, resolution))) return false;
        String fps = c.param("filter[fps]");
        if (has(fps) && m.isVideo() && !fps.equals(m.fps())) return false;
        String channels = c.param("filter[channels]");
        if (has(channels) && channels.contains("-") == m.footageSelect()) return false;
        String duration = c.param("filter[duration]");
        if (has(duration)) {
            Matcher n = Pattern.compile("\\d+(\\.\\d+)?").matcher(duration);
            if (n.find() && m.duration() < Double.parseDouble(n.group())) return false;
            if (n.find() && m.duration() > Double.parseDouble(n.group())) return false;
        }
        return true;
    }

    private void sort(List<Media> hits, String sort, List<String> terms) {
        Comparator<Media> popular = Comparator.comparingInt(Media::popularity).reversed();
        switch (sort) {
            case "newest" -> hits.sort(Comparator.comparing(Media::addedTime).reversed());
            case "relevance", "relevant" -> hits.sort(Comparator.comparingInt((Media m) -> score(m, terms)).reversed().thenComparing(popular));
            case "random" -> Collections.shuffle(hits, new Random(terms.hashCode()));
            default -> hits.sort(popular);
        }
    }

    private Reply getMedia(Call c, boolean video) {
        Media m = cat.media(c.var("id"));
        if (m == null || m.isVideo() != video) return notFound("no " + (video ? "video " : "image ") + c.var("id"));
        if (!"false".equals(c.param("recordActivity")) && signedIn(c)) {
            List<String> viewed = video ? viewedVideos : viewedImages;
            viewed.remove(m.id());
            viewed.add(0, m.id());
            if (viewed.size() > 50) viewed.remove(50);
        }
        Doc doc = new Doc();
        return Reply.ok(doc.single(media(m, doc, includes(c), c)));
    }

    private static Set<String> includes(Call c) {
        return c.params("include").stream().map(x -> x.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
    }

    /** A media resource; included relationships go into doc, paged by page[name][number|size] of call. */
    private JsonObject media(Media m, Doc doc, Set<String> include, Call call) {
        JsonObject rel = new JsonObject();
        rel.add("contributor", Json.link("contributors", m.contributor()));
        List<JsonObject> categories = m.categories().stream().map(cat::category).filter(x -> x != null)
                .map(x -> Json.resource("categories", x.id(), Json.obj("name", x.name()), null)).toList();
        rel.add("categories", Json.links(categories));
        if (include.contains("contributor")) doc.include(contributor(m.contributor()));
        if (include.contains("categories")) categories.forEach(doc::include);
        for (String name : List.of("visually-similar", "same-model", "related")) {
            if (!include.contains(name)) continue;
            int number = call == null ? 1 : call.intParam(1, "page[" + name + "][number]", "page[" + name + "-videos][number]");
            int size = call == null ? 10 : call.intParam(10, "page[" + name + "][size]", "page[" + name + "-videos][size]");
            List<JsonObject> linked = Json.page(relatedTo(m, name), number, size).stream()
                    .map(x -> doc.include(media(x, doc, Set.of(), null))).toList();
            rel.add(name, Json.links(linked));
        }
        return Json.resource(m.type(), m.id(), m.isVideo() ? videoAttributes(m) : imageAttributes(m), rel);
    }

    /** visually-similar: shares keywords; same-model: same model; related: shares a category. */
    private List<Media> relatedTo(Media m, String name) {
        List<Media> pool = m.isVideo() ? cat.videos : cat.images;
        Map<Media, Integer> shared = new HashMap<>();
        for (Media x : pool) {
            if (x == m) continue;
            int n = switch (name) {
                case "visually-similar" -> (int) x.keywords().stream().filter(m.keywords()::contains).count();
                case "same-model" -> m.model() != null && m.model().equals(x.model()) ? 1 : 0;
                default -> (int) x.categories().stream().filter(m.categories()::contains).count();
            };
            if (n > 0) shared.put(x, n);
        }
        List<Media> out = new ArrayList<>(shared.keySet());
        out.sort(Comparator.comparingInt((Media x) -> shared.get(x)).reversed()
                .thenComparing(Comparator.comparingInt(Media::popularity).reversed()));
        return out;
    }

    private JsonObject contributor(String id) {
        Catalogue.Contributor who = cat.contributor(id);
        return Json.resource("contributors", id, Json.obj("public_information", Json.obj("accounts_id", id,
                "contributor_id", id, "display_name", who == null ? null : who.name())), null);
    }

    private String imageUrl(Media m, String size) {
        return base.get() + "/cdn/image-photo/photo-" + size + "-" + m.id() + ".jpg";
    }

    private String videoUrl(Media m, String file) {
        return base.get() + "/cdn/media/videos/" + m.id() + "/" + file;
    }

    private String coverUrl(Media m) {
        return m.isVideo() ? videoUrl(m, "thumb/1.jpg") : imageUrl(m, "600w");
    }

    private JsonObject imageAttributes(Media m) {
        JsonObject displays = new JsonObject();
        for (int w : new int[]{260, 600, 1500}) {
            String name = w + (w == 260 ? "nw" : "w");
            displays.add(name, Json.obj("width", w, "height", Math.round(w / m.aspect()), "src", imageUrl(m, name)));
        }
        JsonObject sizes = Json.obj("small_jpg", asset(m, "small_jpg", "Small", 500, 72, "jpg"),
                "medium_jpg", asset(m, "medium_jpg", "Medium", 1000, 300, "jpg"),
                "huge_jpg", asset(m, "huge_jpg", "Huge", Math.max(m.width(), m.height()), 300, "jpg"),
                "huge_tiff", asset(m, "huge_tiff", "Huge", Math.max(m.width(), m.height()), 300, "tiff"),
                "vector_eps", "vector".equals(m.imageType()) ? asset(m, "vector_eps", "Vector", Math.max(m.width(), m.height()), 300, "eps") : null);
        return Json.obj("title", m.title(), "alt", m.title(), "description", m.description(), "image_type", m.imageType(),
                "aspect", Math.round(m.aspect() * 1000) / 1000.0, "keywords", m.keywords(), "has_property_release", false,
                "has_model_release", m.modelReleased(), "is_editorial", m.editorial(), "releases", List.of(),
                "src", imageUrl(m, "600w"), "status", "approved", "width", m.width(), "height", m.height(),
                "displays", displays, "sizes", sizes, "channels", List.of());
    }

    private static JsonObject asset(Media m, String name, String label, int longest, int dpi, String format) {
        double scale = (double) longest / Math.max(m.width(), m.height());
        int w = (int) Math.round(m.width() * scale);
        int h = (int) Math.round(m.height() * scale);
        // The byte size here is an estimate from the pixel count, not from any file: a 1000 by 667
        // jpg gives 1000*667/4000 = 166 KB, reported as 166000 bytes, and a tiff of the same size
        // counts three times that; a real media service reports the size of the file it stores.
        long kb = (long) w * h * (format.equals("jpg") ? 1 : 3) / 4000;
        return Json.obj("display_name", label, "dpi", dpi, "format", format, "name", name, "width", w, "height", h,
                "width_in", String.format(Locale.ROOT, "%.1f", (double) w / dpi), "height_in",
                String.format(Locale.ROOT, "%.1f", (double) h / dpi), "size_in_bytes", kb * 1000, "human_readable_size", kb + " KB");
    }

    private JsonObject videoAttributes(Media m) {
        JsonObject sizes = new JsonObject();
        for (String size : m.sizes()) {
            int[] wh = VIDEO_SIZES.get(size);
            String name = (size.equals("4k") ? "ultrahd4k" : size) + "_original";
            // Every video size gets price 0 and a file_size made from width, height and duration
            // alone (1920*1080*10 seconds/4 = 5184000 for a 10-second hd clip), rather than the
            // price and size of a stored file.
            sizes.add(name, Json.obj("name", name, "internal_name", name, "display_name", size.toUpperCase(Locale.ROOT),
                    "resolution", size, "width", wh[0], "height", wh[1], "price", 0, "fps", m.fps(), "format", "mov",
                    "file_size", (long) (wh[0] * (long) wh[1] * m.duration() / 4)));
        }
        return Json.obj("description", m.description(), "duration", String.valueOf(m.duration()),
                "aspect_ratio_common", String.format(Locale.ROOT, "%.2f:1", (double) m.width() / m.height()),
                "preview_image_url", videoUrl(m, "thumb/2.jpg"), "preview_video_urls", Json.obj("mp4", videoUrl(m, "preview.mp4")),
                "thumb_image_url", videoUrl(m, "thumb/1.jpg"), "thumb_video_urls", Json.obj("mp4", videoUrl(m, "thumb.mp4")),
                "hd_available", m.sizes().contains("hd") || m.sizes().contains("4k"), "ultrahd4k_available", m.sizes().contains("4k"),
                "sizes", sizes, "keywords", m.keywords(), "has_property_release", false,
                "model_release_info", m.modelReleased() ? "model_released" : m.editorial() ? "editorial" : null,
                "is_editorial", m.editorial(), "r_rated", m.adult(), "uploaded_date", m.addedTime(), "releases", List.of(),
                "is_footage_select", m.footageSelect(), "channels", videoChannels(m));
    }

    private static List<String> videoChannels(Media m) {
        List<String> channels = new ArrayList<>(m.channels());
        if (m.footageSelect()) channels.add(0, "footage_select");
        return channels;
    }

    /** Ranks the catalogue by how close each item's colour is to the uploaded picture's mean colour. */
    private Reply reverseSearch(Call c, List<Media> pool) {
        byte[] upload = multipartPart(c, "image");
        if (upload == null) return badRequest("send the picture as the multipart part \"image\"");
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(upload));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) return badRequest("the picture could not be read");
        long[] sum = new long[4];
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 200);
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                Color px = new Color(img.getRGB(x, y));
                sum[0] += px.getRed();
                sum[1] += px.getGreen();
                sum[2] += px.getBlue();
                sum[3]++;
            }
        }
        Map<Media, Double> scores = new HashMap<>();
        for (Media m : pool) {
            Color k = MediaFiles.colour(m);
            double d = Math.hypot(Math.hypot(k.getRed() - sum[0] / sum[3], k.getGreen() - sum[1] / sum[3]), k.getBlue() - sum[2] / sum[3]);
            scores.put(m, Math.round((1 - d / 441.7) * 1000) / 1000.0);
        }
        List<Media> ranked = new ArrayList<>(pool);
        ranked.sort(Comparator.comparingDouble((Media m) -> scores.get(m)).reversed());
        JsonArray out = new JsonArray();
        for (Media m : ranked) out.add(Json.obj("id", m.id(), "uid", m.kind() + "-" + m.id(), "score", scores.get(m)));
        return Reply.ok(out);
    }

    private static byte[] multipartPart(Call c, String name) {
        String type = c.header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return null;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return null;
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd).toLowerCase(Locale.ROOT);
            if (!head.contains("name=\"" + name + "\"")) continue;
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // ---- autocomplete and recent items ----

    private Reply autocomplete(Call c) {
        String q = has(c.param("q")) ? c.param("q").replace(" ", "").toLowerCase(Locale.ROOT) : "";
        boolean video = has(c.param("media_type")) && c.param("media_type").toLowerCase(Locale.ROOT).startsWith("video");
        Map<String, Integer> counts = new TreeMap<>();
        for (Media m : video ? cat.videos : cat.images) {
            for (String k : m.keywords()) counts.merge(k.toLowerCase(Locale.ROOT), 1, Integer::sum);
        }
        int total = counts.values().stream().mapToInt(Integer::intValue).sum();
        List<JsonObject> list = counts.entrySet().stream()
                .filter(e -> !q.isEmpty() && e.getKey().replace(" ", "").startsWith(q))
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(c.intParam(10, "page[size]", "per_page"))
                .map(e -> Json.obj("type", video ? "video" : "image", "pattern", e.getKey(),
                        "probability", Math.round(1000.0 * e.getValue() / total) / 1000.0))
                .toList();
        return Reply.ok(Json.obj("meta", Json.obj("autocompletions", list)));
    }

    private Reply contributorAutocomplete(Call c) {
        String q = has(c.param("q")) ? c.param("q").toLowerCase(Locale.ROOT).trim() : "";
        List<JsonObject> list = new ArrayList<>();
        for (Catalogue.Contributor who : cat.contributors) {
            String name = who.name().toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && (name.startsWith(q) || name.contains(" " + q))) {
                list.add(Json.obj("id", who.id(), "approved", "1", "name", who.name()));
            }
        }
        return Reply.ok(Json.obj("meta", Json.obj("autocompletions", list)));
    }

    /** "search" or "image" -> image searches, "footage_search" or "video" -> video searches, else all. */
    private static String assetType(String activity) {
        String a = squash(activity);
        if (a.contains("footage") || a.contains("video")) return "video";
        if (a.equals("search") || a.contains("image")) return "image";
        return null;
    }

    private Reply recentSearches(Call c) {
        String type = assetType(c.param("filter[activity_type]"));
        List<JsonObject> list = recentSearches.stream().filter(r -> type == null || r.assetType.equals(type))
                .map(r -> Json.obj("query", r.query, "search_asset_type", r.assetType, "timestamp", r.timestamp)).toList();
        return Reply.ok(Json.obj("meta", Json.obj("recent-searches", list)));
    }

    private Reply clearRecentSearches(Call c) {
        String type = assetType(c.param("type"));
        recentSearches.removeIf(r -> type == null || r.assetType.equals(type));
        return Reply.noContent();
    }

    private static Reply clear(List<String> viewed) {
        viewed.clear();
        return Reply.noContent();
    }

    /** type=recentViews lists what the user opened, type=recentLicenses what they licensed. */
    private Reply recentMedia(Call c, boolean video) {
        List<Media> list = new ArrayList<>();
        if (squash(c.param("type")).contains("licen")) {
            for (int i = licences.size() - 1; i >= 0; i--) {
                Media m = licences.get(i).media;
                if (m.isVideo() == video && !list.contains(m)) list.add(m);
            }
        } else {
            for (String id : video ? viewedVideos : viewedImages) list.add(cat.media(id));
        }
        Doc doc = new Doc();
        Set<String> include = includes(c);
        List<JsonObject> data = list.stream().map(m -> media(m, doc, include, null)).toList();
        JsonObject meta = video ? Json.obj("pagination", Json.obj("start", 0, "total", list.size()))
                : Json.pageMeta(list.size(), 1, list.size());
        return Reply.ok(doc.list(data, meta));
    }

    // ---- the user's collections (dam folders and their holdings) ----

    private Reply searchFolders(Call c) {
        List<String> roles = c.params("filter[roles]");
        List<Folder> list = new ArrayList<>();
        if (roles.isEmpty() || roles.stream().anyMatch(r -> r.equalsIgnoreCase("owner"))) list.addAll(folders.values());
        list.sort(Comparator.comparing((Folder f) -> f.updated).reversed());
        int number = c.intParam(1, "page[number]", "page");
        int size = c.intParam(50, "page[size]", "per_page");
        List<JsonObject> data = Json.page(list, number, size).stream().map(this::folder).toList();
        return Reply.ok(new Doc().list(data, Json.pageMeta(list.size(), number, size)));
    }

    private JsonObject folder(Folder f) {
        Holding cover = f.holdings.isEmpty() ? null : f.holdings.get(f.holdings.size() - 1);
        long videos = f.holdings.stream().filter(h -> h.media.isVideo()).count();
        return Json.resource("folders", f.id, Json.obj("name", f.name, "createdAt", f.created, "updatedAt", f.updated,
                "isPublic", f.isPublic, "coverUrl", cover == null ? null : coverUrl(cover.media),
                "coverAspect", cover == null ? null : Math.round(cover.media.aspect() * 1000) / 1000.0,
                "coverType", cover == null ? null : cover.media.kind(), "coverItemId", cover == null ? null : cover.media.id(),
                "imageCount", f.holdings.size() - videos, "videoCount", videos, "audioCount", 0, "sfxCount", 0,
                "designCount", 0, "shareCode", f.shareCode, "user", String.valueOf(cat.user.get("id")),
                "permissions", List.of("read", "edit", "delete", "share"), "requestorRole", "owner",
                "isDirectShare", false), null);
    }

    /** The "data" member of a JSON body, or null. */
    private static JsonElement data(Call c) {
        JsonObject body = c.json();
        return body == null ? null : body.get("data");
    }

    /** data.attributes of a JSON:API body, else data itself, else an empty object. */
    private static JsonObject attributes(Call c) {
        JsonElement data = data(c);
        if (data == null || !data.isJsonObject()) return new JsonObject();
        JsonElement attributes = data.getAsJsonObject().get("attributes");
        return attributes != null && attributes.isJsonObject() ? attributes.getAsJsonObject() : data.getAsJsonObject();
    }

    private Reply createFolder(Call c) {
        JsonObject attributes = attributes(c);
        String name = Json.str(attributes, "name");
        if (!has(name)) return badRequest("data.attributes.name is required");
        Folder f = new Folder();
        f.id = nextId();
        f.name = name.trim();
        f.isPublic = !"false".equals(Json.str(attributes, "isPublic"));
        f.created = f.updated = Instant.now();
        f.shareCode = Accounts.newId().substring(0, 12);
        folders.put(f.id, f);
        return Reply.json(201, Json.obj("data", folder(f)));
    }

    private Reply getFolder(Call c) {
        Folder f = folders.get(c.var("id"));
        return f == null ? noFolder(c) : Reply.ok(Json.obj("data", folder(f)));
    }

    private Reply renameFolder(Call c) {
        Folder f = folders.get(c.var("id"));
        if (f == null) return noFolder(c);
        String name = Json.str(attributes(c), "name");
        if (!has(name)) return badRequest("data.attributes.name is required");
        f.name = name.trim();
        f.updated = Instant.now();
        return Reply.noContent();
    }

    private Reply deleteFolder(Call c) {
        return folders.remove(c.var("id")) == null ? noFolder(c) : Reply.noContent();
    }

    /** Body {"data": [{"assetType": "image", "externalId": "...", "externalSource": ...}]}. */
    private Reply addItems(Call c) {
        Folder f = folders.get(c.var("id"));
        if (f == null) return noFolder(c);
        JsonElement items = data(c);
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) return badRequest("data must list the items to add");
        List<Media> add = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Media m = cat.media(Json.str(item, "externalId"));
            String kind = squash(Json.str(item, "assetType"));
            boolean video = kind.startsWith("video");
            if (m == null || m.isVideo() != video || !(video || kind.startsWith("image") || kind.startsWith("photo"))) {
                return notFound("no " + Json.str(item, "assetType") + " " + Json.str(item, "externalId"));
            }
            add.add(m);
        }
        for (Media m : add) {
            if (f.holdings.stream().noneMatch(h -> h.media == m)) f.holdings.add(new Holding(nextId(), m, Instant.now()));
        }
        f.updated = Instant.now();
        return Reply.noContent();
    }

    /** Body {"data": [{"type": "holdings", "id": holdingId}]}. */
    private Reply removeItems(Call c) {
        Folder f = folders.get(c.var("id"));
        if (f == null) return noFolder(c);
        JsonElement items = data(c);
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) return badRequest("data must list the holdings to remove");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) ids.add(e.isJsonObject() ? Json.str(e.getAsJsonObject(), "id") : null);
        for (String id : ids) {
            if (f.holdings.stream().noneMatch(h -> h.id.equals(id))) return notFound("no holding " + id + " in folder " + f.id);
        }
        f.holdings.removeIf(h -> ids.contains(h.id));
        f.updated = Instant.now();
        return Reply.noContent();
    }

    /** Holdings of filter[folder] (or filter[folder_id]), newest first, each with its media item. */
    private Reply holdings(Call c) {
        String folderId = firstParam(c, "filter[folder]", "filter[folder_id]", "folder_id");
        List<Holding> list = new ArrayList<>();
        if (folderId != null) {
            Folder f = folders.get(folderId);
            if (f == null) return notFound("no folder " + folderId);
            list.addAll(f.holdings);
        } else {
            folders.values().forEach(f -> list.addAll(f.holdings));
        }
        list.sort(Comparator.comparing((Holding h) -> h.added).reversed());
        int number = c.intParam(1, "page[number]", "page");
        int size = c.intParam(50, "page[size]", "per_page");
        Doc doc = new Doc();
        List<JsonObject> data = Json.page(list, number, size).stream().map(h -> {
            doc.include(media(h.media, doc, Set.of(), null));
            return Json.resource("holdings", h.id, Json.obj("assetType", h.media.kind(), "externalId", h.media.id(),
                    "addedTime", h.added), Json.obj("media-item", Json.link(h.media.type(), h.media.id())));
        }).toList();
        return Reply.ok(doc.list(data, Json.pageMeta(list.size(), number, size)));
    }

    private static Reply noFolder(Call c) {
        return notFound("no folder " + c.var("id"));
    }

    // ---- curated collections, directors' choices, cms entries ----

    private Reply curated(Call c) {
        Curated col = cat.collection(c.var("id"));
        if (col == null) return notFound("no collection " + c.var("id"));
        Doc doc = new Doc();
        return Reply.ok(doc.single(curated(col, doc, c)));
    }

    /** A curated collection with its items (collection-items, each linking its media-item) in doc. */
    private JsonObject curated(Curated col, Doc doc, Call c) {
        List<Media> items = col.items().stream().map(cat::media).filter(x -> x != null).toList();
        Instant updated = Instant.parse(col.updated());
        List<JsonObject> itemResources = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Media m = items.get(i);
            itemResources.add(Json.resource("collection-items", col.id() + "-" + m.kind() + "-" + m.id(),
                    Json.obj("itemType", m.kind(), "addedTime", updated.minus(items.size() - 1 - i, ChronoUnit.DAYS)),
                    Json.obj("media-item", Json.link(m.type(), m.id()))));
        }
        List<JsonObject> ordered = new ArrayList<>(itemResources);
        List<Media> orderedMedia = new ArrayList<>(items);
        if (c == null || !"addedTime".equals(c.param("sort"))) {
            Collections.reverse(ordered);
            Collections.reverse(orderedMedia);
        }
        int number = c == null ? 1 : c.intParam(1, "page[collection-items][number]");
        int size = c == null ? 0 : c.intParam(0, "page[collection-items][size]");
        List<JsonObject> page = Json.page(ordered, number, size);
        for (JsonObject item : page) doc.include(item);
        for (Media m : Json.page(orderedMedia, number, size)) doc.include(media(m, doc, Set.of(), null));
        Media hero = null;
        for (Media m : items) if (m.isVideo()) hero = m;
        JsonObject rels = Json.obj("items", Json.links(page));
        if (!ordered.isEmpty()) {
            rels.add("cover-item", Json.link("collection-items", ordered.get(0).get("id").getAsString()));
            doc.include(ordered.get(0));
            doc.include(media(orderedMedia.get(0), doc, Set.of(), null));
        }
        return Json.resource("collections", col.id(), Json.obj("collectionType", hero != null ? "clipbin" : "lightbox",
                "title", col.title(), "addedTime", updated.minus(30, ChronoUnit.DAYS), "lastModified", updated,
                "totalItemCount", items.size(), "isPublic", true, "role", "viewer",
                "hero_video_url_mp4", hero == null ? null : videoUrl(hero, "preview.mp4")), rels);
    }

    private Reply directorsChoices(Call c) {
        int number = c.intParam(1, "page[number]", "page");
        int size = c.intParam(50, "page[size]", "per_page");
        Doc doc = new Doc();
        List<JsonObject> data = new ArrayList<>();
        for (Catalogue.Choice choice : Json.page(cat.directorsChoices, number, size)) {
            Curated col = cat.collection(choice.collection());
            doc.include(curated(col, doc, null));
            Media cover = cat.media(col.items().get(col.items().size() - 1));
            data.add(Json.resource("content-directors-choices", choice.id(), Json.obj("status", "published",
                    "title", choice.title(), "hero_video_url_mp4", cover.isVideo() ? videoUrl(cover, "preview.mp4") : null,
                    "thumbnail", Json.obj("url", coverUrl(cover), "size", 0, "original_filename", cover.id() + ".jpg",
                            "content_type", "image/jpeg", "file_id", Integer.parseInt(cover.id()))),
                    Json.obj("collection", Json.link("collections", col.id()))));
        }
        return Reply.ok(doc.list(data, Json.pageMeta(cat.directorsChoices.size(), number, size)));
    }

    /** Entries of a content type whose field has the value; entries and media they reference go to included. */
    private Reply cms(Call c) {
        Doc doc = new Doc();
        List<JsonObject> data = new ArrayList<>();
        for (CmsEntry e : cat.cms) {
            if (!squash(e.contentType()).equals(squash(c.var("type")))) continue;
            if (!c.var("value").equals(Json.str(e.fields(), c.var("field")))) continue;
            data.add(cmsEntry(e));
            for (JsonElement v : e.fields().entrySet().stream().map(Map.Entry::getValue).toList()) {
                List<JsonElement> refs = v.isJsonArray() ? v.getAsJsonArray().asList() : List.of(v);
                for (JsonElement ref : refs) {
                    String id = ref.isJsonObject() ? Json.str(ref.getAsJsonObject(), "id") : null;
                    if (id == null) continue;
                    cat.cms.stream().filter(x -> x.id().equals(id)).forEach(x -> doc.include(cmsEntry(x)));
                    Media m = cat.media(id);
                    if (m != null) doc.include(media(m, doc, Set.of(), null));
                }
            }
        }
        return Reply.ok(doc.list(data, null));
    }

    private JsonObject cmsEntry(CmsEntry e) {
        JsonElement fields = JsonParser.parseString(e.fields().toString().replace("{base}", base.get()));
        return Json.resource("cms-entry", e.id(), Json.obj("fields", fields, "contentType", e.contentType()), null);
    }

    // ---- licensing ----

    private boolean usable(Sub s, Media m) {
        return s.forVideo() == m.isVideo() && s.expires.isAfter(Instant.now());
    }

    private static String permittedLicence(Media m) {
        return m.isVideo() ? "footage_standard" : "standard";
    }

    /** content_type and content_id name the media; the result tells what stands between the user and a licence. */
    private Reply eligibility(Call c) {
        Media m = cat.media(c.param("content_id"));
        String type = c.param("content_type");
        if (m != null && has(type) && !type.equalsIgnoreCase(m.kind()) && !type.equalsIgnoreCase(m.type())) m = null;
        Doc doc = new Doc();
        List<String> errors = new ArrayList<>();
        if (tosTime == null) errors.add("no_valid_license_agreement");
        List<JsonObject> subs = new ArrayList<>();
        List<JsonObject> prior = new ArrayList<>();
        if (m == null) {
            errors.add("MEDIA_NOT_AVAILABLE");
        } else {
            Media media = m;
            List<Sub> usable = subscriptions.stream().filter(s -> usable(s, media)).toList();
            if (usable.isEmpty()) errors.add("NO_ELIGIBLE_SUBSCRIPTIONS");
            else if (usable.stream().noneMatch(s -> s.remaining > 0)) errors.add("out_of_credits");
            for (Sub s : usable) subs.add(doc.include(eligibilitySubscription(s, doc)));
            for (Licence l : licences) if (l.media == m) prior.add(doc.include(licence(l, doc)));
        }
        JsonObject attributes = Json.obj("has_accepted_tos", tosTime != null, "editorial_use_only", m != null && m.editorial(),
                "errors", errors, "permitted_licenses", m == null ? List.of() : List.of(permittedLicence(m)));
        return Reply.ok(doc.single(Json.resource("eligibilities", "current-eligibilities", attributes,
                Json.obj("subscriptions", Json.links(subs), "licenses", Json.links(prior)))));
    }

    private JsonObject eligibilitySubscription(Sub s, Doc doc) {
        doc.include(product(s.product));
        return Json.resource("eligibility-subscriptions", s.id, Json.obj("auto_renewal", s.autoRenewal,
                "is_eligible_for_download", s.remaining > 0 && tosTime != null, "credits", s.credits, "cost", 1,
                "cost_type", "credits", "total_credits_remaining", s.remaining, "activity_tracking", "debit_upfront_credits",
                "download_allotment", Json.obj("downloads_left", s.remaining, "downloads_limit", s.credits),
                "expiration_date", s.expires, "license", s.license, "product_name", s.product.name()),
                Json.obj("product", Json.link("products", s.product.id())));
    }

    private record Plan(Media media, String size, String format, String licenseName, Sub sub, Licence prior) {}

    /**
     * license: a new licence (a second one of the same kind is a free re-download); relicense: a
     * new licence for licensed media; redownload: a new url for licensed media. Body
     * {"content": [{"content_id", "content_type", "content_size", "content_format", "license_name", "subscription_id"}]}.
     */
    private Reply license(Call c, String action) {
        JsonObject body = c.json();
        JsonElement content = body == null ? null : body.get("content");
        if (content == null || !content.isJsonArray() || content.getAsJsonArray().isEmpty()) {
            return badRequest("content must list what to license");
        }
        if (tosTime == null && !action.equals("redownload")) {
            return Reply.error(403, "no_valid_license_agreement", "accept the terms of service first (POST user/tos)");
        }
        List<Plan> plans = new ArrayList<>();
        Map<Sub, Integer> debits = new HashMap<>();
        for (JsonElement e : content.getAsJsonArray()) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Media m = cat.media(Json.str(item, "content_id"));
            if (m == null) return Reply.error(404, "MEDIA_NOT_AVAILABLE", "no media " + Json.str(item, "content_id"));
            String size = orElse(Json.str(item, "content_size"), m.isVideo() ? m.sizes().get(0) : "huge");
            String format = orElse(Json.str(item, "content_format"), m.isVideo() ? "mov" : "jpg");
            if (m.isVideo() ? !m.sizes().contains(size)
                    : !List.of("small", "medium", "huge", "supersize", "vector").contains(size)
                    || size.equals("vector") && !"vector".equals(m.imageType())) {
                return Reply.error(400, "size_not_available", "no size " + size + " for " + m.id());
            }
            String licenseName = orElse(Json.str(item, "license_name"), permittedLicence(m));
            Licence prior = null;
            for (Licence l : licences) if (l.media == m && (!action.equals("license") || l.licenseName.equals(licenseName))) prior = l;
            if (!action.equals("license") && prior == null) return notFound(m.id() + " has no licence to " + action);
            Sub sub = null;
            if (!action.equals("redownload") && !(action.equals("license") && prior != null)) {
                String subId = Json.str(item, "subscription_id");
                for (Sub s : subscriptions) {
                    if (subId != null ? s.id.equals(subId) : usable(s, m) && s.remaining - debits.getOrDefault(s, 0) > 0) {
                        sub = s;
                        break;
                    }
                }
                if (sub == null && subId != null) return Reply.error(404, "subscription_not_found", "no subscription " + subId);
                if (sub == null) return Reply.error(403, "out_of_credits", "no subscription with credits left for " + m.id());
                if (sub.forVideo() != m.isVideo()) return Reply.error(400, "subscription_incompatible", sub.id + " cannot license " + m.id());
                if (!sub.expires.isAfter(Instant.now())) return Reply.error(403, "subscription_expired", sub.id + " has expired");
                if (sub.remaining - debits.getOrDefault(sub, 0) <= 0) return Reply.error(403, "out_of_credits", sub.id + " has no credits left");
                debits.merge(sub, 1, Integer::sum);
            }
            plans.add(new Plan(m, size, format, licenseName, sub, prior));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Plan p : plans) {
            Licence l = p.prior;
            if (p.sub != null) {
                p.sub.remaining--;
                l = new Licence(nextId(), p.media, p.size, p.format, p.licenseName, p.sub, Instant.now());
                licences.add(l);
            }
            String downloadId = Accounts.newId();
            files.downloads.put(downloadId, new MediaFiles.Download(p.media, p.format));
            out.add(Json.obj("content_id", p.media.id(), "content_type", p.media.kind(), "content_size", p.size,
                    "content_format", p.format, "license_name", l.licenseName,
                    "download_url", base.get() + "/cdn/downloads/" + downloadId + "/" + p.media.id() + "-" + p.size + "." + p.format,
                    "download_id", downloadId, "is_redownload", p.sub == null, "content_license_id", l.id));
        }
        return Reply.ok(Json.obj("meta", Json.obj("licensed_content", out)));
    }

    private JsonObject licence(Licence l, Doc doc) {
        doc.include(media(l.media, doc, Set.of(), null));
        doc.include(product(l.sub.product));
        return Json.resource("licenses", l.id, Json.obj("content_id", l.media.id(), "content_type", l.media.kind(),
                "content_size", l.size, "license_name", l.licenseName, "global_accounts_user_id", cat.user.get("id"),
                "insert_time", l.time), Json.obj("product", Json.link("products", l.sub.product.id()),
                "media-item", Json.link(l.media.type(), l.media.id())));
    }

    /** filter[media_type] (image, photo or video), sort (newest or oldest), page[number], page[size]. */
    private Reply licenceList(Call c) {
        String type = firstParam(c, "filter[media_type]", "filter[content_type]", "media_type");
        List<Licence> list = new ArrayList<>();
        for (Licence l : licences) {
            // "photo" (what the app's image history asks for) is the images' media type too.
            boolean photo = "photo".equalsIgnoreCase(type) && !l.media.isVideo();
            if (!has(type) || photo || type.equalsIgnoreCase(l.media.kind()) || type.equalsIgnoreCase(l.media.type())) list.add(l);
        }
        String sort = squash(c.param("sort"));
        if (!sort.equals("oldest") && !sort.equals("asc")) Collections.reverse(list);
        int number = c.intParam(1, "page[number]", "page");
        int size = c.intParam(20, "page[size]", "per_page");
        int pages = Math.max(1, size <= 0 ? 1 : (list.size() + size - 1) / size);
        Doc doc = new Doc();
        List<JsonObject> data = Json.page(list, number, size).stream().map(l -> licence(l, doc)).toList();
        return Reply.ok(doc.list(data, Json.obj("first-page", 1, "last-page", pages, "total-count", list.size(),
                "next-page", number < pages ? number + 1 : null)));
    }

    /** expiring_after (an ISO date, or a period from now such as -P90D) and filter[debitable]. */
    private Reply subscriptionList(Call c) {
        Instant after = has(c.param("expiring_after")) ? when(c.param("expiring_after")) : null;
        boolean debitable = has(c.param("filter[debitable]"));
        Doc doc = new Doc();
        List<JsonObject> data = new ArrayList<>();
        for (Sub s : subscriptions) {
            if (after != null && !s.expires.isAfter(after)) continue;
            if (debitable && (s.remaining <= 0 || !s.expires.isAfter(Instant.now()))) continue;
            doc.include(product(s.product));
            boolean pack = "credit-based".equals(s.product.productType());
            data.add(Json.resource("subscriptions", s.id, Json.obj("redeemable_for", s.license,
                    "current_allotments", List.of(Json.obj("credits_remaining", s.remaining, "expiration", s.expires)),
                    "auto_renewal", s.autoRenewal, "is_renewable", s.autoRenewal, "is_suspended", false,
                    "subscription_expiration", s.expires, "status", s.expires.isAfter(Instant.now()) ? "active" : "inactive",
                    "plan", s.product.name(), "duration", pack ? "P1Y" : "P1M", "credits", s.credits,
                    "activity_tracking", "debit_upfront_credits", "purchase_type", "conversion"),
                    Json.obj("product", Json.link("products", s.product.id()))));
        }
        return Reply.ok(doc.list(data, Json.pageMeta(data.size(), 1, data.size())));
    }

    private static Instant when(String value) {
        try {
            return value.startsWith("-") || value.startsWith("P")
                    ? ZonedDateTime.now(ZoneOffset.UTC).plus(Period.parse(value)).toInstant() : Instant.parse(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply terms(Call c) {
        if (tosTime == null) return notFound("no agreement to the terms of service on record");
        return Reply.ok(Json.obj("agreed_from_ip", tosIp, "agreed_time", tosTime));
    }

    void withdrawTerms() {
        tosTime = null;
        tosIp = null;
    }

    private Reply acceptTerms(Call c) {
        tosTime = Instant.now();
        tosIp = c.clientAddress();
        return Reply.noContent();
    }

    // ---- products and orders ----

    private Reply products(Call c) {
        String group = firstParam(c, "filter[group_id]", "filter[group]", "group_id");
        List<JsonObject> data = cat.products.stream().filter(p -> !has(group) || group.equalsIgnoreCase(p.group()))
                .map(this::product).toList();
        return Reply.ok(new Doc().list(data, Json.pageMeta(data.size(), 1, data.size())));
    }

    private JsonObject product(Product p) {
        boolean video = p.businessUnit().equals("video");
        List<JsonObject> sizes = new ArrayList<>();
        List<String> names = video ? List.of("sd_original", "hd_original", "ultrahd4k_original") : List.of("small_jpg", "medium_jpg", "huge_jpg");
        for (int i = 0; i < names.size(); i++) {
            sizes.add(Json.obj("id", i + 1, "text_id", names.get(i), "name", names.get(i).replace('_', ' '),
                    "format", video ? "mov" : "jpg", "short_name", names.get(i).split("_")[0], "dpi", video ? null : i == 0 ? 72 : 300,
                    "media_type", p.businessUnit(), "is_purchaseable", true));
        }
        boolean pack = "credit-based".equals(p.productType());
        return Json.resource("products", p.id(), Json.obj("business_unit", p.businessUnit(), "can_set_autorenew", !pack,
                "eligible_for_editor_pro", false, "eligible_for_rebilling", false, "license", p.license(), "name", p.name(),
                "non_cumulative_expiration", false, "product_family", pack ? "pack" : "subscription", "product_sizes", sizes,
                "product_type", p.productType(), "reporting_business_unit", video ? "footage" : "image",
                "status", "active", "title_template", p.credits() + " " + p.businessUnit() + " downloads",
                "product_id_external", Integer.parseInt(p.id()), "download_credits", p.credits(), "prices", p.prices()), null);
    }

    private static double price(Product p, String currency) {
        return p.prices().getOrDefault(currency, p.prices().getOrDefault("USD", 0.0));
    }

    /** Body {"data": {"type": "orders", "attributes": {"currency", "items": [{"product": {"type": "pack", "id"}}]}}}. */
    private Reply createOrder(Call c) {
        JsonObject attrs = attributes(c);
        JsonElement items = attrs.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
            return badRequest("data.attributes.items must list the products to buy");
        }
        List<Product> products = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonElement product = e.isJsonObject() ? e.getAsJsonObject().get("product") : null;
            String id = product != null && product.isJsonObject() ? Json.str(product.getAsJsonObject(), "id") : null;
            Product p = id == null ? null : cat.product(id);
            if (p == null) return notFound("no product " + id);
            products.add(p);
        }
        Order o = new Order();
        o.id = nextId();
        o.key = Accounts.newId();
        o.currency = orElse(Json.str(attrs, "currency"), "USD");
        o.items = products;
        o.open = Instant.now();
        orders.put(o.id, o);
        return Reply.json(201, Json.obj("data", order(o)));
    }

    private JsonObject order(Order o) {
        List<JsonObject> items = new ArrayList<>();
        double total = 0, usd = 0;
        boolean done = o.status.equals("success");
        for (int i = 0; i < o.items.size(); i++) {
            Product p = o.items.get(i);
            double price = price(p, o.currency);
            total += price;
            usd += price(p, "USD");
            items.add(Json.obj("id", i + 1, "product_id", Integer.parseInt(p.id()), "description", p.name(),
                    "list_price", price, "base_price", price, "price", price, "transaction_price", price,
                    "usd_price", price(p, "USD"), "title", p.name(), "is_fulfilled", done,
                    "fulfillment_results", done ? Json.obj("subscription_identifier", o.subscriptionIds.get(i)) : null));
        }
        JsonObject resource = Json.resource("orders", o.id, Json.obj("key", o.key, "subtotal", total, "total", total,
                "currency", o.currency, "open_time", o.open, "closed_time", o.closed, "items", items, "is_fulfilled", done,
                "usd_amount", String.format(Locale.ROOT, "%.2f", usd)), null);
        if (o.uuid != null) resource.add("meta", Json.obj("checkout", checkout(o)));
        return resource;
    }

    private JsonObject checkout(Order o) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < o.items.size(); i++) {
            items.add(Json.obj("product", Json.obj("id", o.items.get(i).id()), "meta",
                    Json.obj("subscription_id", i < o.subscriptionIds.size() ? o.subscriptionIds.get(i) : null)));
        }
        return Json.obj("status", o.status, "uuid", o.uuid, "detail", o.detail,
                "progress", o.status.equals("success") ? 100 : 0, "items", items);
    }

    private Reply getOrder(Call c) {
        Order o = orders.get(c.var("id"));
        return o == null ? notFound("no order " + c.var("id")) : Reply.ok(Json.obj("data", order(o)));
    }

    /** Needs a signed payment receipt (payment_service_receipt anywhere in the body); each pack becomes a subscription. */
    private Reply checkout(Call c) {
        Order o = orders.get(c.var("id"));
        if (o == null) return notFound("no order " + c.var("id"));
        if (o.uuid == null) o.uuid = Accounts.newId();
        if (!o.status.equals("success")) {
            Matcher receipt = Pattern.compile("\"payment_service_receipt\"\\s*:\\s*\"([^\"]+)\"").matcher(c.text());
            if (!receipt.find()) {
                o.status = "failed";
                o.detail = "no payment receipt";
            } else if (!signed(receipt.group(1))) {
                o.status = "failed";
                o.detail = "the payment receipt is not signed";
            } else {
                for (Product p : o.items) {
                    Sub s = new Sub();
                    s.id = nextId();
                    s.product = p;
                    s.license = p.license();
                    s.credits = s.remaining = p.credits();
                    s.expires = Instant.now().plus(365, ChronoUnit.DAYS);
                    subscriptions.add(s);
                    o.subscriptionIds.add(s.id);
                }
                o.status = "success";
                o.detail = "fulfilled";
                o.closed = Instant.now();
            }
        }
        return Reply.ok(Json.obj("meta", Json.obj("checkout", checkout(o))));
    }

    /** A store receipt (base64 of {"data": ..., "signature": ...}) carries a signature, else it is not taken. */
    private static boolean signed(String receipt) {
        try {
            JsonElement json = JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(receipt), java.nio.charset.StandardCharsets.UTF_8));
            // Only the presence of a non-blank "signature" member in the decoded receipt is looked
            // at; the signature is never verified against any key, whereas a payment service
            // accepts a receipt only after checking its signature.
            return json.isJsonObject() && has(Json.str(json.getAsJsonObject(), "signature"));
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ---- small helpers ----

    private String nextId() {
        return String.valueOf(++counter);
    }

    private static String firstParam(Call c, String... names) {
        for (String n : names) if (has(c.param(n))) return c.param(n);
        return null;
    }

    private static Reply badRequest(String detail) {
        return Reply.error(400, "Bad Request", detail);
    }

    private static Reply notFound(String detail) {
        return Reply.error(404, "Not Found", detail);
    }

    private static boolean has(String s) {
        return s != null && !s.isBlank();
    }

    private static String orElse(String s, String fallback) {
        return has(s) ? s : fallback;
    }

    /** Lower case, letters and digits only: "NON_EDITORIAL" and "(-editorial)" lose their marks. */
    private static String squash(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }
}
