/*
 * Turns the AARs copied into target into what a plain JVM build and Robolectric can use. The main
 * mode unpacks each AAR's classes and patches its res. Then link runs aapt once over the app and
 * library res, pins and checks ids against the app's R.java files, and writes each library's R
 * source. The test mode only unpacks the test AARs and writes a config naming resources.ap_ and,
 * when the app has no assets, the empty folder link creates, so the main mode must run first. main
 * sets base and target before any other call; fwAttrs caches the framework attr names across
 * patchRes calls.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (generate-sources / process-test-classes) through the JDK source launcher.
 * Maven has no AAR support and there is no Android SDK here, so this:
 *  - unpacks each copied AAR's classes.jar and libs/*.jar into the class output folder,
 *  - links src/main/res with every AAR's res by Debian's aapt v1 (patching AAR res aapt v1 rejects),
 *    pinning the ids of the first commit's R.java files through a generated public.xml,
 *  - writes each library package's R class from its R.txt with aapt's final ids,
 *  - writes Robolectric's test_config.properties.
 * Usage: java tools/AndroidBuild.java main|test <basedir>
 */
public class AndroidBuild {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        // Any first argument other than "test" runs the main build.
        if (args[0].equals("test")) {
            // Test AARs go to test-classes; a null res folder means their res, R.txt and manifest
            // are never extracted.
            unpackAars(target.resolve("aars-test"), target.resolve("test-classes"), null);
            writeTestConfig();
            return;
        }
        Path resDirs = target.resolve("aar-res");
        // Library classes land in classes, while their res, R.txt and manifest are kept under
        // target/aar-res, one folder per AAR, for link.
        List<Path> libRes = unpackAars(target.resolve("aars"), target.resolve("classes"), resDirs);
        link(libRes);
    }

    /** Unpacks classes and jars of every AAR in dir into out; returns the unpacked, patched res folders. */
    static List<Path> unpackAars(Path dir, Path out, Path resOut) throws IOException {
        List<Path> res = new ArrayList<>();
        // With no AAR folder the list is empty, and link then works on the app res alone.
        if (!Files.isDirectory(dir)) return res;
        Files.createDirectories(out);
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so that when two jars hold the same path, the AAR later by file name always
            // overwrites the earlier one.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path libDir = resOut == null ? null : resOut.resolve(name);
            // Clearing the library's folder first keeps files from an earlier run out of this
            // run's linking.
            if (libDir != null) deleteTree(libDir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            // Only the io.github.scwang90 AARs have the support-library names in
                            // their class files rewritten.
                            unzipClasses(in, out, name.startsWith("io.github.scwang90"));
                        }
                    } else if (libDir != null && !e.isDirectory()
                            && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path p = libDir.resolve(n);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // A library with res is patched; one with only R.txt or a manifest is still returned,
            // so link can write its R class.
            if (libDir != null && Files.isDirectory(libDir.resolve("res"))) {
                patchRes(libDir.resolve("res"));
                res.add(libDir);
            } else if (libDir != null && Files.isDirectory(libDir)) {
                res.add(libDir);
            }
            // The AAR itself is deleted once unpacked, so the folder holds only AARs not yet
            // unpacked.
            Files.delete(aar);
        }
        return res;
    }

    /**
     * Copies every file entry of one jar stream into out, passing class files through jetify when
     * asked; a later file with the same path overwrites an earlier one.
     */
    static void unzipClasses(InputStream in, Path out, boolean jetify) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF is skipped so jar manifests and signatures are not copied, but
            // META-INF/services is kept so service registrations still reach the class output.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
            Path p = out.resolve(n).normalize();
            // An entry whose normalized path leaves out, such as one named ../x.class, is skipped.
            if (!p.startsWith(out)) continue;
            Files.createDirectories(p.getParent());
            byte[] bytes = z.readAllBytes();
            if (jetify && n.endsWith(".class")) bytes = jetify(bytes);
            Files.write(p, bytes);
        }
    }

    /** Old support-library names that SmartRefreshLayout's classes still use, and their AndroidX homes. */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v4/graphics/", "androidx/core/graphics/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    /** Rewrites support-library names in a class file's constant pool (what Jetifier does). */
    static byte[] jetify(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // Copies the magic number and then the minor and major version unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Pool entries are numbered 1 to count - 1, so the loop starts at 1; count is written back
        // unchanged, so every index the rest of the class uses stays valid.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // Tag 1 is a UTF-8 entry, which holds class names, descriptors and other text, and
                // it is the only kind rewritten. readUTF and writeUTF use the class file's own
                // two-byte length and modified UTF-8, so a string that grows is written with its
                // new length.
                case 1:
                    String s = in.readUTF();
                    // The table is applied in order, so the ViewPager entry must stay ahead of the
                    // general android/support/v4/view/ one: Landroid/support/v4/view/ViewPager;
                    // becomes Landroidx/viewpager/widget/ViewPager;, not
                    // androidx/core/view/ViewPager. Rewritten text no longer contains
                    // android/support, so later entries cannot hit it again.
                    for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    continue;
                // Long and double entries hold 8 bytes and take two pool slots, hence the extra
                // i++.
                case 5: case 6: size = 8; i++; break;
                // Integer, float, the three member references, name-and-type and the two dynamic
                // entries hold 4 bytes; a method handle holds 3; the rest, such as class, string
                // and method type, hold one 2-byte index.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // Everything after the pool refers to text only by pool index, so flags, fields, methods
        // and attributes are copied as they are.
        out.write(in.readAllBytes());
        return bo.toByteArray();
    }

    /**
     * Matches an android: attr declaration with a format before or after its name; patchRes keeps
     * only the name, so <attr name="android:textColor" format="color"/> becomes <attr
     * name="android:textColor"/>.
     */
    static final Pattern ATTR_FORMAT = Pattern.compile("<attr (?:format=\"[^\"]*\" )?(name=\"android:[^\"]+\")(?: format=\"[^\"]*\")?");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * A dimen whose value is a bare number, with or without % or %p, such as 50%p; patchRes turns
     * it into a fraction-format dimen item.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>");

    /** Rewrites the AAR res that aapt v1 rejects. */
    static void patchRes(Path res) throws IOException {
        Set<String> frameworkAttrs = frameworkAttrs();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        for (Path d : dirs) {
            // Folders qualified for API 30 or above are dropped whole: values-v31 and drawable-v30
            // go, values-v21 stays.
            Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(d);
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are gathered from every file first, because a use may sit in a different file
        // from its definition.
        for (Path f : files) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String t = read(f), o = t;
            // Only folders whose name starts with values hold value resources; every other folder
            // holds one resource per file.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Both id spellings, self-closing or with an empty body, become <item type="id">
                // entries.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Definitions are removed here; their uses are inlined by the loop at the end.
                t = MACRO.matcher(t).replaceAll("");
                // This runs before the loop below, so an attr made local there gets only the
                // format added there and never two.
                t = ATTR_FORMAT.matcher(t).replaceAll("<attr $1");
                t = FRACTION.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // An android: attr the API 29 framework lacks becomes a local attr.
                Matcher a = Pattern.compile("<attr name=\"android:(\\w+)\"").matcher(t);
                StringBuffer sb = new StringBuffer();
                while (a.find()) {
                    // A name in the framework set keeps the original match; any other, e.g.
                    // android:foo, becomes <attr name="android_foo" format="..."> with every
                    // ANY_FORMAT format.
                    String rep = frameworkAttrs.contains(a.group(1)) ? a.group(0)
                            : "<attr name=\"android_" + a.group(1) + "\" format=\"" + ANY_FORMAT + "\"";
                    // quoteReplacement keeps any $ or backslash in the text literal.
                    a.appendReplacement(sb, Matcher.quoteReplacement(rep));
                }
                a.appendTail(sb);
                t = sb.toString();
                // Style items that set lStar or an Rtl...Unused framework attribute are dropped;
                // only items with a plain-text value match.
                t = t.replaceAll("<item name=\"android:(lStar|\\w*Rtl\\w*Unused)\"[^>]*>[^<]*</item>", "");
                // Remaining lStar references point at the local android_lStar attr made above,
                // both in ?android:attr/lStar values and in any lStar item the removal did not
                // match.
                t = t.replace("android:attr/lStar", "attr/android_lStar");
                for (String attr : new String[]{"lStar"}) {
                    t = t.replace("<item name=\"android:" + attr + "\"", "<item name=\"android_" + attr + "\"");
                }
            } else {
                // Outside values, @id/ becomes @+id/, so an id used before or without its
                // declaring file is still created.
                t = t.replace("\"@id/", "\"@+id/");
                // A lStar attribute in a layout or drawable moves to the local attr under the app
                // namespace.
                t = t.replace("android:lStar=", "app:android_lStar=");
            }
            // Every macro use is replaced by its text: @macro/m defined as @string/x becomes
            // @string/x.
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue());
            if (!t.equals(o)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Format of a local attr that replaces an android: one, wide enough for whatever value a style
     * assigns it.
     */
    static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";
    /**
     * Filled by the first frameworkAttrs call; null until then, so aapt dumps the framework once
     * per run.
     */
    static Set<String> fwAttrs;

    /** Attribute names the API 29 framework defines, read from aapt's dump of framework-res. */
    static Set<String> frameworkAttrs() throws IOException {
        if (fwAttrs != null) return fwAttrs;
        fwAttrs = new HashSet<>();
        // Error output is merged into the read stream; only lines matching r are kept.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Lines that declare an android:attr entry; group 1 is the name without the android:
        // prefix.
        Pattern r = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+)");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = br.readLine()) != null; ) {
                Matcher m = r.matcher(l);
                if (m.find()) fwAttrs.add(m.group(1));
            }
        }
        return fwAttrs;
    }

    /**
     * The framework resource package that aapt links against with -I and that frameworkAttrs
     * dumps.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The app's package: its R is kept by hand in src, so link writes no library R for it, and the
     * test config names it as the custom package.
     */
    static final String APP_PKG = "com.telretec.javaelevatormaintenance";

    /** Links the resources with pinned ids, checks them, and writes the library R classes. */
    static void link(List<Path> libs) throws Exception {
        // Linking works on a copy of src/main/res rebuilt on every run, so zz_public.xml and
        // zz_ids.xml never touch the sources.
        Path work = target.resolve("res-work");
        deleteTree(work);
        copyTree(base.resolve("src/main/res"), work);
        // The given R classes: app and base share one package's id space.
        Map<String, Integer> given = new LinkedHashMap<>();
        // App R first: readR keeps the first id for a key, so the app's value wins where both
        // files define one.
        readR(base.resolve("src/main/java/com/telretec/javaelevatormaintenance/R.java"), given);
        readR(base.resolve("src/main/java/com/base/R.java"), given);
        // present maps a key in R's spelling to the name as written in res, e.g. style/Theme_App
        // to Theme.App.
        Map<String, String> present = new HashMap<>();
        Set<String> ids = new TreeSet<>();
        collectResources(work, present, ids);
        // Ids created in app files with @+id become keys and are declared in zz_ids.xml, so each
        // is a value resource that a public entry can pin.
        for (String id : ids) present.put("id/" + id, id);
        // Library res only adds keys, so the given ids of library resources can be pinned too; its
        // @+id names go into a throwaway set and are not declared.
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) collectResources(l.resolve("res"), present, new HashSet<>());
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder idDecl = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idDecl.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Set<Integer> used = new HashSet<>();
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            String key = e.getKey();
            // A given id is pinned only if some res folder still defines that resource, and only
            // for the first key holding that id value, since one id cannot be public under two
            // names.
            if (!present.containsKey(key) || !used.add(e.getValue())) continue;
            // E.g. key layout/main with id 0x7f0b0001 writes <public type="layout" name="main"
            // id="0x7f0b0001"/>, the name taken from present so styles keep their dots.
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                    key.split("/")[0], present.get(key), e.getValue()));
        }
        Files.write(work.resolve("values/zz_public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(work.resolve("values/zz_ids.xml"), (idDecl + "</resources>\n").getBytes(StandardCharsets.UTF_8));

        Path gen = target.resolve("aapt-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path assets = base.resolve("src/main/assets");
        // aapt gets an asset folder either way; an empty one under target is made when the app has
        // none, and writeTestConfig names the same path.
        if (!Files.isDirectory(assets)) {
            assets = target.resolve("empty-assets");
            Files.createDirectories(assets);
        }
        // -f overwrites earlier output; -J and --output-text-symbols both write into aapt-r,
        // giving R.java and the R.txt read below.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", work.toString()));
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) cmd.addAll(Arrays.asList("-S", l.resolve("res").toString()));
        cmd.addAll(Arrays.asList("-I", FRAMEWORK, "-A", assets.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-J", gen.toString(), "--output-text-symbols", gen.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt prints straight to this console; any nonzero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, Integer> linked = new HashMap<>();
        Map<String, String> styleables = new HashMap<>();
        // linked holds the final int ids by type/name; styleables keeps each styleable array's
        // text and each index value as aapt wrote them.
        readRTxt(gen.resolve("R.txt"), linked, styleables);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            Integer v = linked.get(e.getKey());
            // Every pinned resource must keep its given id; a key that no res defines or that aapt
            // did not emit is not checked.
            if (present.containsKey(e.getKey()) && v != null && !v.equals(e.getValue())) wrong.add(e.getKey());
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("ids differ from the given R: " + wrong);

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        for (Path l : libs) {
            Path rtxt = l.resolve("R.txt"), manifest = l.resolve("AndroidManifest.xml");
            // A library gets an R class only with a non-empty R.txt and a manifest, whose package
            // attribute names the class's package.
            if (!Files.exists(rtxt) || !Files.exists(manifest) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            if (!m.find() || m.group(1).equals(APP_PKG)) continue;
            writeLibraryR(m.group(1), rtxt, linked, styleables, rOut);
        }
    }

    /**
     * Matches an int field and its value; an int[] field fails at "int (" and is never read.
     */
    static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(\\w+);");

    /**
     * Reads a handwritten R.java into type/name keys such as layout/main with their ids. A field
     * belongs to the last nested class line seen before it, styleable fields are skipped, and the
     * first value for a key is kept.
     */
    static void readR(Path f, Map<String, Integer> out) throws IOException {
        String cls = null;
        for (String l : Files.readAllLines(f)) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(l);
            if (c.find()) {
                cls = c.group(1);
                continue;
            }
            Matcher m = R_FIELD.matcher(l);
            if (m.find() && cls != null && !cls.equals("styleable")) {
                // Integer.decode takes both 0x hex and decimal literals.
                out.putIfAbsent(cls + "/" + m.group(1), Integer.decode(m.group(2)));
            }
        }
    }

    /**
     * Opening tags of value resources; group 1 is the tag, group 2 its name attribute, and [^>]*?
     * keeps the name search inside the tag.
     */
    static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|array|style|attr|item|declare-styleable|plurals|bool|integer)\\b[^>]*?name=\"([^\"]+)\"([^>]*)>");

    /** Collects type/name keys (in R's spelling) of the resources a res folder defines. */
    static void collectResources(Path res, Map<String, String> present, Set<String> ids) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // The type is the folder name before any qualifier: values-night gives values,
            // layout-land gives layout.
            String dir = f.getParent().getFileName().toString().split("-")[0];
            String file = f.getFileName().toString();
            if (dir.equals("values")) {
                Matcher m = VALUE.matcher(read(f));
                while (m.find()) {
                    String tag = m.group(1), type = tag;
                    // string-array and integer-array are both R's array type.
                    if (tag.endsWith("array")) type = "array";
                    // A bare item counts only with a type attribute, e.g. <item type="id"
                    // name="x"/>; style items have none and are skipped.
                    if (tag.equals("item")) {
                        Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(0));
                        if (!t.find()) continue;
                        type = t.group(1);
                    }
                    // Styleables have no single id, so they are left out.
                    if (tag.equals("declare-styleable")) continue;
                    // Dots and colons become underscores in the key, as in R field names, while
                    // the value keeps the res spelling: android:textColor gives
                    // attr/android_textColor.
                    present.put(type + "/" + m.group(2).replace('.', '_').replace(':', '_'), m.group(2));
                }
            } else {
                // The name runs up to the file name's first dot, so icon.9.png gives
                // drawable/icon.
                String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
                present.put(dir + "/" + name, name);
                if (file.endsWith(".xml")) {
                    Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(read(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
    }

    /**
     * Reads aapt's R.txt, whose lines are type, class, name and value, e.g. "int layout main
     * 0x7f0b0001" or "int[] styleable Foo { ... }"; the split limit of 4 keeps an array's text
     * whole. Plain ints go to ints by class/name, while styleable arrays and indexes go to
     * styleables by name.
     */
    static void readRTxt(Path f, Map<String, Integer> ints, Map<String, String> styleables) throws IOException {
        for (String l : Files.readAllLines(f)) {
            String[] p = l.split(" ", 4);
            // Lines with fewer than four fields are skipped.
            if (p.length < 4) continue;
            if (p[0].equals("int") && !p[1].equals("styleable")) ints.put(p[1] + "/" + p[2], Integer.decode(p[3]));
            else if (p[1].equals("styleable")) styleables.put(p[2], p[3]);
        }
    }

    /** A library R class: its own R.txt's names with the final ids aapt gave the merged package. */
    static void writeLibraryR(String pkg, Path rtxt, Map<String, Integer> linked, Map<String, String> styleables,
                              Path out) throws IOException {
        // TreeMap keeps the nested classes in name order; each line's second field picks its
        // class.
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            StringBuilder sb = classes.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) {
                // An array aapt did not emit becomes an empty one.
                String v = styleables.getOrDefault(p[2], "{ }");
                sb.append("        public static final int[] ").append(p[2]).append(" = ").append(v).append(";\n");
            } else if (p[1].equals("styleable")) {
                // An index aapt did not emit keeps the library's own value.
                String v = styleables.getOrDefault(p[2], p[3]);
                sb.append("        public static final int ").append(p[2]).append(" = ").append(v).append(";\n");
            } else {
                // A plain id takes the merged value: the line "int string lib_name 0x7f0f0001"
                // with linked string/lib_name 0x7f120033 gives lib_name = 0x7f120033, and a name
                // aapt did not emit gives 0x0.
                Integer v = linked.get(p[1] + "/" + p[2]);
                sb.append("        public static final int ").append(p[2]).append(" = 0x")
                        .append(Integer.toHexString(v == null ? 0 : v)).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : classes.entrySet()) {
            src.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        src.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.write(f, src.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the properties file under test-classes naming the manifest, the resources.ap_ from
     * the main run, the assets folder and APP_PKG.
     */
    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Path assets = base.resolve("src/main/assets");
        // This is the same path link uses, and it exists only if the main run created it.
        if (!Files.isDirectory(assets)) assets = target.resolve("empty-assets");
        String s = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PKG + "\n";
        Files.write(f, s.getBytes(StandardCharsets.UTF_8));
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    /**
     * Files.walk yields each folder before its contents, so every target folder exists before a
     * file is copied into it; existing files are overwritten.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Does nothing if the path is absent.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts every entry ahead of its parent folder, so each folder is
            // already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
