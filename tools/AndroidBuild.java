/*
 * The build steps that Maven has no plugin for, run by the poms as `java tools/AndroidBuild.java`:
 *   unpack    <aar dir> <classes dir> <unpacked dir>
 *             each library AAR's classes (classes.jar, libs/*.jar) into one classes dir, and its
 *             res/, R.txt and manifest into <unpacked dir>/<group.artifact>/;
 *   resources <project root> <unpacked dir> <android-all jar> <out dir> <classes dir> <test classes dir>
 *             the app's res/ and the libraries' res/ compiled by Debian's aapt (v1) into the resource
 *             apk that Robolectric reads, and the R classes of the app, of its other packages and of
 *             every library, compiled into the classes dir.
 * aapt v1 reads neither the newer library syntax nor the framework names newer than Android 10: the
 * library res are copied with those rewritten (the same resources compiled), and the missing
 * framework attributes and colours are declared in a second framework package with their API 35 ids.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Holds only static steps with no shared state; each step can be rerun, skipping work through
 * .done markers, a cached apk or the stamp file.
 */
public class AndroidBuild {

    /** The app's other packages whose R classes the code imports. */
    static final List<String> OWN_PACKAGES = List.of("com.miririx.ui", "com.miririx.common",
            "com.miririx.api", "com.miririx.mvp", "com.miririx.recyclerview");
    /** The first commit's id tables (decompiled R classes), kept out of the build. */
    static final String ID_TABLES = "src/excluded/java/com/miririx";
    /** Resource types whose first-commit ids aapt v1 cannot keep: attr must be type 0x7f01. */
    static final Set<String> UNPINNED = Set.of("attr", "anim", "styleable");

    /**
     * args[0] picks the step and the rest are passed on by position; too few arguments end in an
     * ArrayIndexOutOfBoundsException, and an unknown step throws with that word as its message.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("unpack")) {
            unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
        } else if (args[0].equals("resources")) {
            resources(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]),
                    Path.of(args[5]), Path.of(args[6]));
        } else {
            throw new IllegalArgumentException(args[0]);
        }
    }

    // region unpack

    static void unpack(Path aars, Path classes, Path unpacked) throws IOException {
        Files.createDirectories(classes);
        try (Stream<Path> list = Files.list(aars)) {
            // Sorted so the AARs are read in name order; since entries are copied with
            // REPLACE_EXISTING, a class found in two AARs ends up as the copy from the later one.
            for (Path aar : list.sorted().collect(Collectors.toList())) {
                // The resources step looks these folders up by group.artifact, so a match relies
                // on the AAR file being named group.artifact.aar.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path lib = unpacked.resolve(name);
                Path done = lib.resolve(".done");
                // The marker is written only after the whole AAR is read, so an AAR whose
                // extraction stopped midway is read again on the next run.
                if (Files.exists(done)) continue;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Only jars directly under libs/ are taken; a jar in a deeper folder is
                        // ignored.
                        if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                            extractJar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path to = lib.resolve(n);
                            Files.createDirectories(to.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // An AAR with no res, R.txt or manifest never created its folder, and the marker
                // needs the folder to exist.
                Files.createDirectories(lib);
                Files.writeString(done, "");
            }
        }
    }

    static void extractJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // All jars are merged into one folder, so each jar's manifest would replace the last
            // one's, and signature files would not match the merged classes.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) {
                continue;
            }
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            // ZipInputStream stops at the end of the current entry, so this copies just that one
            // file.
            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // endregion

    // region resources

    static void resources(Path root, Path unpacked, Path androidAll, Path out, Path classes, Path testClasses)
            throws Exception {
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path appRes = root.resolve("src/main/res");
        Path apk = out.resolve("resources.ap_");
        // The stamp covers the app's res, the manifest, this tool and the libraries pom; a change
        // only inside the unpacked AARs or the framework files does not trigger a rebuild.
        String stamp = stamp(root, List.of(appRes, manifest, root.resolve("tools/AndroidBuild.java"),
                root.resolve("libraries/pom.xml")));
        Path stampFile = out.resolve("stamp");
        // A rebuild is needed unless the apk, the app's compiled R class and a matching stamp all
        // exist.
        boolean upToDate = Files.exists(apk) && Files.exists(classes.resolve("com/miririx/consumer/R.class"))
                && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp);
        if (!upToDate) {
            Files.createDirectories(out);
            // aapt lets the first -S folder that defines a resource win, so the app's res come
            // first and the libraries follow in pom order, with each dependent ahead of its
            // dependencies and so overriding them.
            List<String> libraries = libraryOrder(root.resolve("libraries/pom.xml"));
            Path frameworkRes = Path.of("/usr/share/android-framework-res/framework-res.apk");
            // Built once and reused while its apk exists; the app's copy is always rebuilt.
            Path extra = frameworkExtra(frameworkRes, androidAll, out.resolve("framework-extra"));
            Path app = appResources(root, appRes, out.resolve("app-res"));

            // -m puts R.java under package folders in -J, and --auto-add-overlay lets later -S
            // folders add resources that earlier ones lack instead of failing.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(), "-I", frameworkRes.toString(), "-I", extra.toString(),
                    "-S", app.toString()));
            Map<String, Path> rTxts = new LinkedHashMap<>();
            for (String library : libraries) {
                Path lib = unpacked.resolve(library);
                // The support library's res are the older form of androidx's (the same names, some
                // attrs in another format, which aapt refuses twice): androidx's stand for them.
                if (Files.isDirectory(lib.resolve("res")) && !library.startsWith("com.android.support.")) {
                    cmd.add("-S");
                    cmd.add(patchLibraryRes(lib.resolve("res"), out.resolve("lib-res").resolve(library)).toString());
                }
                // Only libraries with a non-empty R.txt get an R class; packageOf throws if the
                // manifest names no package, and a second library with the same package replaces
                // the first.
                if (Files.exists(lib.resolve("R.txt")) && Files.size(lib.resolve("R.txt")) > 0) {
                    rTxts.put(packageOf(lib.resolve("AndroidManifest.xml")), lib.resolve("R.txt"));
                }
            }
            Path gen = out.resolve("gen");
            // Cleared so an R.java left from an earlier run cannot be compiled again.
            deleteTree(gen);
            Files.createDirectories(gen);
            // --output-text-symbols writes the app's R.txt into out, which writeRClasses reads
            // next.
            cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", out.toString(), "-F", apk.toString()));
            run(cmd);

            // The names come from the app's own res, not from the copy, so the id names added to
            // the copy do not count as defined here.
            writeRClasses(out.resolve("R.txt"), rTxts, definedNames(appRes), gen);
            compile(gen, classes);
            // Written last, so a failed aapt run or compile leaves the old stamp and the next run
            // builds again.
            Files.writeString(stampFile, stamp);
        }
        // Written on every run, even when up to date, so the test classes folder always points
        // Robolectric at the current manifest and apk.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=com.miririx.consumer\n");
    }

    /**
     * Lists each file under the inputs as relative path, size and modified time, then returns the
     * hash of that text in hex plus its length, e.g. "1a2b3c4d 5120"; inputs that do not exist are
     * skipped.
     */
    static String stamp(Path root, List<Path> inputs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path input : inputs) {
            if (!Files.exists(input)) continue;
            try (Stream<Path> files = Files.walk(input)) {
                for (Path f : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    sb.append(root.relativize(f)).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        return Integer.toHexString(sb.toString().hashCode()) + " " + sb.length();
    }

    /** The AARs in the order the libraries pom lists them: dependents before their dependencies. */
    static List<String> libraryOrder(Path pom) throws IOException {
        List<String> names = new ArrayList<>();
        // The tags must follow one another with nothing between them, so each AAR dependency has
        // to be written on one line in this order; <groupId>g</groupId><artifactId>a</artifactId>…
        // gives "g.a".
        Matcher m = Pattern.compile("<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>[^<]+</version><type>aar</type>")
                .matcher(Files.readString(pom));
        while (m.find()) names.add(m.group(1) + "." + m.group(2));
        return names;
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package attribute anywhere in the manifest text.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /** A copy of a library's res with the syntax that aapt v1 rejects rewritten. */
    static Path patchLibraryRes(Path res, Path to) throws IOException {
        // The marker sits beside the copy, e.g. lib-res/g.a.done; while it exists the copy is
        // reused without reading res again.
        Path done = to.resolveSibling(to.getFileName() + ".done");
        if (Files.exists(done)) return to;
        deleteTree(to);
        Map<String, String> macros = new HashMap<>();
        // The leading whitespace is part of the match, so removing a macro later leaves no empty
        // indented line.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(res)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        // All macros are collected before any file is rewritten, so a reference is replaced even
        // when its definition lies in a file read later; if a name is defined twice, the last file
        // in sorted order wins.
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
        }
        for (Path f : files) {
            Path dest = to.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            String dir = f.getParent().getFileName().toString();
            if (!f.toString().endsWith(".xml")) {
                // Files that are not XML are copied unchanged.
                Files.copy(f, dest);
                continue;
            }
            String text = Files.readString(f);
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // A reference is replaced only when it ends the element text or the attribute
                // value, so @macro/foo does not also replace the start of @macro/foo_bar.
                text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            if (dir.startsWith("values")) {
                text = macro.matcher(text).replaceAll("");
                // The short <id name="x"/> form becomes the item form.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A framework attr listed again with a format loses that format; both attribute
                // orders are handled by this line and the next.
                text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                text = text.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // A dimen whose value ends in %, e.g. 50%, is written as an item of type dimen.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            } else if (dir.startsWith("layout")) {
                // Every @id/ reference becomes @+id/, so aapt creates an id that no other file
                // declares instead of failing.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, text);
        }
        Files.writeString(done, "");
        return to;
    }

    /**
     * A package named android, id 0x01, that declares the framework attributes and colours that
     * framework-res.apk (Android 10) lacks, each with its id from android-all's android.R.
     */
    static Path frameworkExtra(Path frameworkRes, Path androidAll, Path dir) throws Exception {
        Path apk = dir.resolve("framework-extra.apk");
        // Cached only by the apk's existence, so it is rebuilt only after out is cleared.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Each dump line such as "resource 0x01010000 android:attr/theme" adds "attr/theme" to the
        // names the Android 10 framework already has.
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)")
                .matcher(capture(List.of("aapt", "dump", "resources", frameworkRes.toString())));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2));
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // The null parent makes classes load from the android-all jar alone, not from this tool's
        // class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                Field[] fields = loader.loadClass("android.R$" + type).getFields();
                // A few newer names sit in another type block (flagged APIs): only the main one is declared.
                int main = fields[0].getInt(null) >>> 16;
                for (Field f : fields) {
                    // Non-int fields and names the framework apk already defines are skipped.
                    if (f.getType() != int.class || known.contains(type + "/" + f.getName())
                            || f.getInt(null) >>> 16 != main) continue;
                    values.append(type.equals("attr")
                            ? "  <attr name=\"" + f.getName() + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                            : "  <color name=\"" + f.getName() + "\">#00000000</color>\n");
                    // public pins each name to its android.R value, e.g. 16843008 is written as
                    // 0x01010100.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), f.getInt(null)));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt give this package the framework id 0x01 instead of the app's 0x7f.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /**
     * A copy of the app's res with a public.xml that keeps the first commit's id of each resource
     * the app defines (where aapt allows), and every id name of the first commit declared.
     */
    static Path appResources(Path root, Path appRes, Path to) throws IOException {
        // Rebuilt from scratch on every resources run.
        deleteTree(to);
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> walk = Files.walk(appRes)) {
                for (Path f : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path dest = to.resolve(appRes.relativize(f).toString());
                    Files.createDirectories(dest.getParent());
                    Files.copy(f, dest);
                }
            }
        }
        // A style named A.B is the field A_B in the tables.
        Map<String, String> defined = new HashMap<>();
        // The keys use the table's form, e.g. "style/Theme.App" is stored as "style/Theme_App"
        // mapped back to the dotted name.
        for (String d : definedNames(appRes)) defined.put(d.replace('.', '_'), d);
        Map<String, Integer> ids = new TreeMap<>();
        // Files.walk throws if the ID_TABLES folder is missing, which stops the whole step.
        try (Stream<Path> walk = Files.walk(root.resolve(ID_TABLES))) {
            for (Path table : walk.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java"))
                    .collect(Collectors.toList())) {
                // R$string.java gives the type "string".
                String type = table.getFileName().toString().replaceAll("R\\$(\\w+)\\.java", "$1");
                if (UNPINNED.contains(type)) continue;
                // Values are decimal, e.g. 2131230720, which is 0x7f080000 and still fits in an
                // int.
                Matcher m = Pattern.compile("int (\\w+) = (\\d+);").matcher(Files.readString(table));
                while (m.find()) ids.put(type + "/" + m.group(1), Integer.parseInt(m.group(2)));
            }
        }
        StringBuilder idNames = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // The TreeMap keeps the output sorted by type and name, so the same tables always give the
        // same files.
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            String[] tn = e.getKey().split("/");
            // Table ids the app does not define are declared as plain id items so they exist and
            // can be pinned; other undefined names are dropped.
            if (tn[0].equals("id") && !defined.containsKey(e.getKey())) {
                idNames.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
            } else if (!defined.containsKey(e.getKey())) {
                continue;
            }
            // For a defined name the dotted form is used; for an added id the key's own name is
            // used.
            String name = defined.getOrDefault(e.getKey(), e.getKey()).split("/")[1];
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], name, e.getValue()));
        }
        Files.createDirectories(to.resolve("values"));
        Files.writeString(to.resolve("values/first_commit_ids.xml"), idNames + "</resources>\n");
        Files.writeString(to.resolve("values/public.xml"), pub + "</resources>\n");
        return to;
    }

    /** type/name of every resource that the app's res defines (an @+id alone does not define one). */
    static Set<String> definedNames(Path res) throws IOException {
        Set<String> names = new HashSet<>();
        // A missing res folder gives an empty set.
        if (!Files.isDirectory(res)) return names;
        Pattern element = Pattern.compile("<(string-array|integer-array|string|color|dimen|integer|bool|style|plurals|attr|item|"
                + "declare-styleable|array|fraction|drawable)\\b([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern type = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (Stream<Path> walk = Files.walk(res)) {
            for (Path f : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The qualifier is dropped, e.g. drawable-hdpi gives drawable, and each file
                // outside values defines one resource, e.g. layout/main.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // Everything from the first dot is dropped, so ic_menu.9.png gives ic_menu.
                String file = f.getFileName().toString().replaceAll("\\..*$", "");
                if (!dir.equals("values")) {
                    names.add(dir + "/" + file);
                    continue;
                }
                Matcher m = element.matcher(Files.readString(f));
                while (m.find()) {
                    Matcher n = name.matcher(m.group(2));
                    // Names starting with android: refer to framework resources and are skipped.
                    if (!n.find() || n.group(1).startsWith("android:")) continue;
                    String t = m.group(1);
                    if (t.equals("item")) {
                        Matcher tm = type.matcher(m.group(2));
                        // An item without a type, such as a style entry, defines nothing and is
                        // skipped.
                        if (!tm.find()) continue;
                        t = tm.group(1);
                    }
                    // Maps the element names to the R class types, e.g. string-array to array and
                    // declare-styleable to styleable.
                    t = t.equals("string-array") || t.equals("integer-array") ? "array"
                            : t.equals("declare-styleable") ? "styleable" : t;
                    names.add(t + "/" + n.group(1));
                }
            }
        }
        return names;
    }

    /**
     * R classes for the libraries (the names in each one's R.txt) and for the app's other packages
     * (the names the app defines), all with the values of the app's R.txt.
     */
    static void writeRClasses(Path appRTxt, Map<String, Path> libraries, Set<String> appNames, Path gen)
            throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // R.txt lines look like "int id foo 0x7f080001"; the limit of 4 keeps an int[] value
            // such as "{ 0x7f010000, 0x7f010001 }" in one piece, and the stored text becomes "int
            // foo = 0x7f080001".
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + "/" + p[2], p[0] + " " + p[2] + " = " + p[3]);
        }
        Map<String, Set<String>> packages = new TreeMap<>();
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // A library's names come from its own R.txt, but the values come from the app's R.txt,
            // so every R class agrees with the ids in the apk.
            Set<String> names = packages.computeIfAbsent(lib.getKey(), k -> new TreeSet<>());
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) names.add(p[1] + "/" + p[2]);
            }
        }
        Set<String> own = new TreeSet<>();
        for (String key : values.keySet()) {
            String[] tn = key.split("/");
            // The app's other packages get the names the app defines, every id, and the styleable
            // fields whose part before the first underscore names an app styleable.
            if (appNames.contains(key) || tn[0].equals("id")
                    || tn[0].equals("styleable") && appNames.contains("styleable/" + tn[1].replaceAll("_.*", ""))) {
                own.add(key);
            }
        }
        // Every package in OWN_PACKAGES is given this same set.
        for (String pkg : OWN_PACKAGES) packages.put(pkg, own);
        // aapt already wrote the app package's R.java into gen, so it is not written twice.
        packages.remove("com.miririx.consumer");
        for (Map.Entry<String, Set<String>> pkg : packages.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : pkg.getValue()) {
                String value = values.get(key);
                // Names that the app's R.txt lacks are left out, since they have no id in the apk.
                if (value == null) continue;
                String type = key.split("/")[0];
                // An array value "{ … }" is written as "new int[] { … }".
                String v = value.replace("{", "new int[] {");
                types.computeIfAbsent(type, k -> new StringBuilder())
                        .append("    public static final ").append(v).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n")
                        .append(t.getValue()).append("  }\n");
            }
            // The output path follows the package, e.g. a.b becomes gen/a/b/R.java.
            Path file = gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }
    }

    static void compile(Path sources, Path classes) throws IOException {
        List<File> files;
        try (Stream<Path> walk = Files.walk(sources)) {
            files = walk.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(classes);
            // -implicit:none and -proc:none limit the output to the given sources, and --release
            // 17 sets the class file level.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "--release", "17",
                    "-implicit:none", "-proc:none"), null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IOException("R classes did not compile");
        }
    }

    // endregion

    /** Runs aapt, leaving out its warnings about the second framework package's larger attr block. */
    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout so one loop can read and filter both.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = out.readLine()) != null; ) {
                // Drops blank lines and aapt's warnings about entry counts or indexes and about
                // package 01 resources; every other line is printed.
                if (!line.matches(".*(ResourceType W .*(entry count|entry index|Entry identifier)|Package not found for resource #01).*")
                        && !line.isBlank()) {
                    System.out.println(line);
                }
            }
        }
        // Output is read before waiting, and a non-zero exit throws naming only the first two
        // words, e.g. "failed: aapt package".
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static String capture(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the process cannot block on a full pipe.
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
        return text;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order deletes the files inside a folder before the folder itself.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
