// Build step run by Maven (exec-maven-plugin, generate-sources) with Java's single-file launcher.
// It does what the Android Gradle plugin would: unpacks the AARs' classes onto the class path,
// compiles the app's and the libraries' resources with Debian's aapt (v1, Android 10), writes R
// classes for the app and each library, and tells Robolectric where the manifest and resources are.
// aapt v1 predates some resource syntax of the newer libraries, so their res/ is rewritten first.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Static fields below are shared by every helper and only hold meaningful values once main has set
 * them, so the helpers must run after main's first lines.
 */
public class PrepareAndroid {
    /**
     * The framework resource APK does two jobs: aapt uses it as the -I include, and its dump
     * supplies the framework attribute names checked by the rewrite steps.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Libraries whose manifest declares this package get no R class of their own, and the test
     * config names it as the custom package.
     */
    static final String PACKAGE = "com.norroza.freelegaladvice";
    /**
     * base is the project directory (args[0]), target the build output directory (args[1]), and
     * work is target/android, which is wiped and rebuilt on every run.
     */
    static Path base, target, work;
    /**
     * Framework attribute names, filled once in main before any res/ is rewritten; an empty set
     * would make dropUnknown remove every android: attribute from library resources.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        work = target.resolve("android");
        List<String> mainAars = readList(target.resolve("aars-main.txt"));
        List<String> testAars = readList(target.resolve("aars-test.txt"));
        // A test AAR that is also a main AAR is unpacked only once, so its classes land in classes
        // and not a second time in test-classes; readList returns a mutable list so removeAll can
        // work.
        testAars.removeAll(mainAars);
        // Starting from an empty work directory keeps res/ folders from an earlier run out of the
        // aapt command.
        deleteTree(work);
        Files.createDirectories(work);
        // Each attribute line of the dump contains "android:attr/<name>:", and the group captures
        // the name up to the colon.
        Matcher attr = Pattern.compile("android:attr/(\\w+):").matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (attr.find()) frameworkAttrs.add(attr.group(1));
        Map<String, List<String>> librarySymbols = new LinkedHashMap<>();
        List<String> resDirs = new ArrayList<>();
        // One counter across both loops gives every AAR its own libN directory, so test AARs
        // continue after the main ones instead of overwriting them.
        int n = 0;
        for (String aar : mainAars) {
            Path dir = work.resolve("lib" + (n++));
            String pkg = unpackAar(Paths.get(aar), dir, target.resolve("classes"));
            // Only AARs that ship a res/ folder are rewritten, and the rewrite happens in place
            // before aapt reads it.
            if (Files.isDirectory(dir.resolve("res"))) {
                rewriteRes(dir.resolve("res"));
                resDirs.add(dir.resolve("res").toString());
            }
            // AARs that declare the same package merge into one symbol list; the app's own package
            // is skipped because aapt's -J output already holds its R.
            if (Files.exists(dir.resolve("R.txt")) && pkg != null && !pkg.equals(PACKAGE))
                librarySymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(Files.readAllLines(dir.resolve("R.txt")));
        }
        // For test AARs only the classes are used; their res/ and R.txt are unpacked but never
        // passed to aapt.
        for (String aar : testAars) unpackAar(Paths.get(aar), work.resolve("lib" + (n++)), target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R.java under package directories in gen, --auto-add-overlay lets library -S
        // folders add new resources, --output-text-symbols writes the merged R.txt into work, and
        // -F writes the resource APK named in the test config.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "--output-text-symbols", work.toString(), "-F", work.resolve("resources.ap_").toString(),
                "-A", base.resolve("src/main/assets").toString(), "-S", base.resolve("src/main/res").toString()));
        // Library res folders follow the order of aars-main.txt, after the app's own res.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        run(cmd);

        Map<String, String> values = new HashMap<>();
        // A merged R.txt line such as "int id foo 0x7f0b0001" is keyed "id foo" with value
        // 0x7f0b0001; the limit of 4 keeps an int[] value like "{ 0x1, 0x2 }" whole in p[3].
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[3]);
        }
        // Each library R class takes its ids from the merged table, so library code and app
        // resources agree on every id.
        for (Map.Entry<String, List<String>> e : librarySymbols.entrySet()) writeR(gen, e.getKey(), e.getValue(), values);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The manifest given is the app's own source manifest, and the resource APK is the -F
        // output written above.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    static List<String> readList(Path file) throws IOException {
        // A missing or blank list file yields an empty list rather than one empty entry.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    /** Unpacks classes.jar and libs/*.jar into classesDir, res/ and R.txt into dir; returns the AAR's package. */
    static String unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
        // Stays null when the AAR has no manifest or the manifest has no package attribute, and
        // main then skips the AAR's R.txt.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // Nested jars are read as zip streams without being extracted themselves, and only
                // their .class entries are copied.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path out = classesDir.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            // Copying from the ZipInputStream takes only the current entry; when
                            // the same class appears in several jars, the last copy wins.
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt")) {
                    // The entry path is kept relative, so res/layout/x.xml becomes
                    // dir/res/layout/x.xml.
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                } else if (name.equals("AndroidManifest.xml")) {
                    // The manifest is read as UTF-8 text, and the first package="..." attribute
                    // found is taken.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    /** Rewrites a library's res/ into what aapt v1 accepts. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs = files(res);
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path d : dirs) {
            // A -vNN qualifier above 29 targets APIs newer than the framework aapt compiles
            // against, so values-v31 is deleted while values-v21 stays.
            Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(d); continue; }
            // Macros from every values folder are gathered before any file is changed, because a
            // macro can be used from another folder.
            if (!d.getFileName().toString().startsWith("values")) continue;
            for (Path f : files(d)) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
        }
        // This counter is shared by all files of the library, so extracted inline files get unique
        // names such as icon_inline0 and icon_inline1.
        int inline = 0;
        // The folders are listed again so that any folders deleted above are not visited.
        for (Path d : files(res)) {
            boolean values = d.getFileName().toString().startsWith("values");
            for (Path f : files(d)) {
                if (!f.toString().endsWith(".xml")) continue;
                String t = Files.readString(f);
                // A reference is replaced only when a closing quote or '<' follows the name, so
                // the macro "a" does not touch "@macro/ab".
                for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                t = t.replaceAll("@android:color/system_\\w+", "#ff808080");
                if (values) {
                    // Macro definitions are removed only after their uses have been inlined.
                    t = macro.matcher(t).replaceAll("");
                    t = t.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>");
                    t = t.replaceAll("<id name=(\"[^\"]+\")\\s*>([^<]*)</id>", "<item type=\"id\" name=$1>$2</item>");
                    // A dimen whose value ends in %, e.g. <dimen name="w">50%</dimen>, becomes a
                    // fraction item.
                    t = t.replaceAll("<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
                    // Styleables are rewritten before unknown style items are dropped, so unknown
                    // android: attrs in a styleable are renamed instead of lost.
                    t = rewriteStyleables(t);
                    t = dropUnknown(t, Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>"));
                } else {
                    // Turning every @id/ reference into @+id/ declares the id even when no file
                    // defines it.
                    t = t.replaceAll("\"@id/", "\"@+id/");
                    // Only attributes preceded by whitespace match, and the whitespace is removed
                    // along with them.
                    t = dropUnknown(t, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""));
                    while (t.contains("<aapt:attr")) t = extractInline(t, d, f.getFileName().toString().replace(".xml", "") + "_inline" + (inline++));
                }
                Files.writeString(f, t);
            }
        }
    }

    /** Keeps one of each attr in a declare-styleable; framework attrs that API 29 lacks become app attrs. */
    static String rewriteStyleables(String t) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(t);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // The match covers self-closing attrs and attrs with a body such as enum children,
            // plus the leading whitespace, so a removed duplicate leaves no blank line.
            Matcher a = Pattern.compile("(?s)\\s*<attr [^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) {
                String name = a.group(1), rep = a.group();
                // The first occurrence of a name is kept, and later ones are emptied.
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:")) rep = frameworkAttrs.contains(name.substring(8))
                        ? "<attr name=\"" + name + "\"/>" : "<attr name=\"android_" + name.substring(8) + "\" format=\"float\"/>";
                // quoteReplacement keeps any $ or \ in the text from being read as group
                // references.
                a.appendReplacement(block, Matcher.quoteReplacement(rep));
            }
            a.appendTail(block);
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Each match whose group 1 names a framework attribute is kept as it is, and every other match
     * is removed.
     */
    static String dropUnknown(String t, Pattern p) {
        Matcher m = p.matcher(t);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(out);
        return out.toString();
    }

    /** Moves the innermost <aapt:attr> block to a file of its own and refers to it by name. */
    static String extractInline(String t, Path dir, String name) throws IOException {
        int start = -1, end = t.indexOf("</aapt:attr>");
        // start ends at the last opening tag before the first closing tag, which is the innermost
        // block because nothing opens between them.
        for (int i = t.indexOf("<aapt:attr"); i >= 0 && i < end; i = t.indexOf("<aapt:attr", i + 1)) start = i;
        int close = t.indexOf('>', start);
        // This takes the name attribute of the aapt:attr tag, e.g. android:drawable.
        String attr = t.substring(start, close).replaceAll(".*name=\"([^\"]+)\".*", "$1");
        String inner = t.substring(close + 1, end).trim();
        String tag = inner.replaceAll("(?s)^<([\\w.-]+).*", "$1");
        // The root tag chooses the folder: vector goes to drawable and objectAnimator to animator,
        // while any tag not in either list goes to interpolator.
        String folder = tag.matches("vector|animated-vector|selector|shape|layer-list|bitmap") ? "drawable" : tag.matches("objectAnimator|set|animator|propertyValuesHolder") ? "animator" : "interpolator";
        String ns = " xmlns:android=\"http://schemas.android.com/apk/res/android\" xmlns:aapt=\"http://schemas.android.com/aapt\" xmlns:app=\"http://schemas.android.com/apk/res-auto\"";
        // The file goes into an unqualified folder beside the current one, e.g.
        // res/drawable/name.xml.
        Path out = dir.getParent().resolve(folder).resolve(name + ".xml");
        Files.createDirectories(out.getParent());
        // The extracted root tag gets its own namespace declarations, since the enclosing file's
        // declarations stay behind.
        Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + inner.replaceFirst("<" + Pattern.quote(tag), "<" + tag + ns));
        String before = t.substring(0, start);
        int parentEnd = before.lastIndexOf('>');
        // If the parent start tag ends in "/>", the reference goes before the slash so the tag
        // stays self-closing.
        boolean selfClosed = before.charAt(parentEnd - 1) == '/';
        // For example, attr android:drawable with folder drawable and name icon_inline0 gives '
        // android:drawable="@drawable/icon_inline0"'.
        String reference = " " + attr + "=\"@" + folder + "/" + name + "\"";
        return before.substring(0, parentEnd - (selfClosed ? 1 : 0)) + reference + before.substring(parentEnd - (selfClosed ? 1 : 0))
                + t.substring(end + "</aapt:attr>".length());
    }

    /** Writes a library's R class from its R.txt symbol names and the ids aapt gave them. */
    static void writeR(Path gen, String pkg, List<String> symbols, Map<String, String> values) throws IOException {
        // The TreeMap orders the nested classes by type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> done = new HashSet<>();
        for (String line : symbols) {
            String[] p = line.split(" ", 4);
            // Lines with fewer than three fields are skipped, and so is a type-and-name pair
            // already written, which can repeat when several R.txt files are merged.
            if (p.length < 3 || !done.add(p[1] + " " + p[2])) continue;
            String value = values.get(p[1] + " " + p[2]);
            // Symbols that the merged table lacks, such as resources removed by the rewrite, are
            // left out.
            if (value == null) continue;
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.append("}\n").toString());
    }

    static List<Path> files(Path dir) throws IOException {
        // Lists only the immediate children in sorted order, and the stream is closed afterwards.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        // Merging stderr into stdout leaves one pipe to drain.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message names the first two words of the command, e.g. "aapt package failed:",
        // followed by the tool's output.
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
        return out;
    }
}
