/*
 * Stand-in for the live-update server's publishing step (not the real tooling): turns an engine jar
 * or a definitions file plus a sequence number into the files LiveUpdateSession downloads for an
 * item: <name>_<version>_<language>_livetri.zip, holding liveupdt.tri and the guard file and
 * signature that list it and the package, and the package zip that liveupdt.tri names. Signed with
 * the stand-in chain through GuardSigner; run from the project root (it reads stubs/keys).
 */
package stubs.update;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.lanretro.liveupdate.security.SecurityChecker;

public final class UpdatePacker {

    private static final String TRI = "liveupdt.tri";
    private static final String GUARD = "liveupdt";

    private UpdatePacker() {
    }

    /** Packs payload as the item's update of sequence seq into dir; returns the package zip. */
    public static File pack(File dir, String name, String version, String language, File payload, long seq)
            throws Exception {
        File pkg = new File(dir, payload.getName() + "." + seq + ".zip");
        zip(pkg, payload);
        packTri(dir, name, version, language,
                "[Item]\r\nItemSeqName=" + name + "\r\nItemSeqData=" + seq + "\r\nFileName=" + pkg.getName() + "\r\n",
                pkg.getName());
        return pkg;
    }

    /** Writes the item's tri zip into dir with tri as liveupdt.tri, signed together with packages (in dir). */
    public static void packTri(File dir, String name, String version, String language, String tri, String... packages)
            throws Exception {
        Files.write(new File(dir, TRI).toPath(), tri.getBytes(StandardCharsets.ISO_8859_1));
        String[] listed = new String[packages.length + 1];
        listed[0] = TRI;
        System.arraycopy(packages, 0, listed, 1, packages.length);
        GuardSigner.sign(dir, GUARD, listed);
        // named as LiveUpdateSession.update names it
        String triZip = name.toLowerCase().replace("_", "$5f").replace(" ", "$20") + "_" + version.toLowerCase()
                + "_" + language.toLowerCase() + "_livetri.zip";
        File[] loose = {new File(dir, TRI), new File(dir, GUARD + SecurityChecker.GUARD_SUFFIX),
                new File(dir, GUARD + SecurityChecker.SIGNATURE_SUFFIX)};
        zip(new File(dir, triZip), loose);
        for (File f : loose) {
            f.delete();
        }
    }

    private static void zip(File zip, File... files) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File f : files) {
                out.putNextEntry(new ZipEntry(f.getName()));
                out.write(Files.readAllBytes(f.toPath()));
            }
        }
    }

    /** Arguments: folder, payload file, sequence, item name, version, language. */
    public static void main(String[] args) throws Exception {
        File pkg = pack(new File(args[0]), args[3], args[4], args[5], new File(args[1]), Long.parseLong(args[2]));
        System.out.println("packed " + pkg.getName());
    }
}
