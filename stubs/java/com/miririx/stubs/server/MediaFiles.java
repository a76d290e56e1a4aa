/*
 * Stand-in for the remote servers the app calls, for tests and tries on this machine: the image
 * and video files under /cdn. Images are small solid-colour pictures (one colour per catalogue
 * item) made with javax.imageio; videos are a tiny placeholder with a video content type.
 */
package com.miririx.stubs.server;

import com.miririx.stubs.server.Catalogue.Media;
import com.miririx.stubs.server.StandInServer.Call;
import com.miririx.stubs.server.StandInServer.Reply;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MediaFiles {
    /** The file a licence's download url names; Studio records them as licences are made. */
    record Download(Media media, String format) {}

    static final Map<String, Color> COLOURS = Map.ofEntries(
            Map.entry("bw", new Color(128, 128, 128)), Map.entry("red", new Color(220, 40, 40)),
            Map.entry("orange", new Color(240, 130, 30)), Map.entry("amber", new Color(255, 190, 0)),
            Map.entry("yellow", new Color(250, 230, 50)), Map.entry("lime", new Color(160, 220, 40)),
            Map.entry("green", new Color(40, 160, 60)), Map.entry("teal", new Color(0, 128, 128)),
            Map.entry("turquoise", new Color(64, 224, 208)), Map.entry("aqua", new Color(0, 200, 230)),
            Map.entry("azure", new Color(0, 127, 255)), Map.entry("blue", new Color(30, 60, 200)),
            Map.entry("purple", new Color(128, 40, 160)), Map.entry("orchid", new Color(218, 112, 214)),
            Map.entry("magenta", new Color(230, 0, 160)));

    /** The start of an MP4 file (an ftyp box): enough for a content sniffer, plays nothing. */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private static final Pattern SIZE = Pattern.compile("(\\d+)");

    private final Catalogue catalogue;
    final Map<String, Download> downloads = new HashMap<>();

    MediaFiles(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(StandInServer s) {
        // https://thumbs.example/media/photos/{id}/{size}/photo.jpg
        s.route("GET", "/cdn/media/photos/{id}/{size}/photo.jpg", c -> image(c.var("id"), c.var("size"), false));
        // https://images.example/image-photo/photo-{size}-{id}.jpg
        s.route("GET", "/cdn/image-photo/photo-{name}.jpg", c -> {
            String name = c.var("name");
            int dash = name.lastIndexOf('-');
            return dash < 0 ? notFound(c) : image(name.substring(dash + 1), name.substring(0, dash), false);
        });
        // https://cdn.example/media/videos/{id}/thumb/1.jpg and thumbs.example's .../thumb/2.jpg
        s.route("GET", "/cdn/media/videos/{id}/thumb/{n}.jpg", c -> image(c.var("id"), "1".equals(c.var("n")) ? "260" : "600", true));
        // The {file} segment is ignored: any name under a known video id returns the same 24
        // placeholder bytes as video/mp4, whereas a real video host serves the file at that name.
        s.route("GET", "/cdn/media/videos/{id}/{file}.mp4", this::video);
        // https://thumbs.example/contributors/{id}/avatars/{size}.jpg
        s.route("GET", "/cdn/contributors/{id}/avatars/{size}.jpg", c -> catalogue.contributor(c.var("id")) == null
                ? notFound(c) : Reply.file("image/jpeg", picture(COLOURS.get("bw"), 64, 64, "jpg")));
        s.route("GET", "/cdn/downloads/{id}/{file}", this::download);
    }

    private Reply image(String id, String size, boolean video) {
        Media m = catalogue.media(id);
        if (m == null || m.isVideo() != video) return Reply.error(404, "Not Found", "no media " + id);
        Matcher digits = SIZE.matcher(size);
        int width = Math.min(1500, digits.find() ? Integer.parseInt(digits.group(1)) : 260);
        return Reply.file("image/jpeg", picture(colour(m), width, (int) Math.max(1, width / m.aspect()), "jpg"));
    }

    private Reply video(Call c) {
        Media m = catalogue.media(c.var("id"));
        return m == null || !m.isVideo() ? notFound(c) : Reply.file("video/mp4", VIDEO);
    }

    private Reply download(Call c) {
        Download d = downloads.get(c.var("id"));
        if (d == null) return notFound(c);
        Media m = d.media;
        // Every licensed download is 400 pixels wide and one solid colour (or the placeholder
        // video bytes for video formats), whatever size or file was licensed, not the licensed
        // file itself; the height follows the aspect ratio, so an aspect of 1.6 gives 400 by 250.
        int w = 400;
        int h = (int) Math.max(1, w / m.aspect());
        return switch (d.format) {
            case "jpg" -> Reply.file("image/jpeg", picture(colour(m), w, h, "jpg"));
            case "tiff" -> Reply.file("image/tiff", picture(colour(m), w, h, "tiff"));
            case "eps" -> Reply.file("application/postscript", eps(colour(m), w, h));
            case "mov" -> Reply.file("video/quicktime", VIDEO);
            case "mpeg", "mpg" -> Reply.file("video/mpeg", VIDEO);
            default -> Reply.file("video/mp4", VIDEO);
        };
    }

    static Color colour(Media m) {
        return COLOURS.getOrDefault(m.colour(), Color.GRAY);
    }

    static byte[] picture(Color colour, int width, int height, String format) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = colour.getRGB();
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (!ImageIO.write(img, format, out)) throw new IllegalStateException("no writer for " + format);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] eps(Color c, int w, int h) {
        String s = "%!PS\n%%BoundingBox: 0 0 " + w + " " + h + "\n"
                + String.format(java.util.Locale.ROOT, "%.3f %.3f %.3f setrgbcolor%n", c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f)
                + "0 0 " + w + " " + h + " rectfill\nshowpage\n%%EOF\n";
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static Reply notFound(Call c) {
        return Reply.error(404, "Not Found", "No file at " + c.path);
    }
}
