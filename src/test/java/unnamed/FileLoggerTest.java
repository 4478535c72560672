/*
 * Checks FileLogger, a static logger configured with a directory, a file name and a header. It
 * writes each message as the header, a comma and a space, the message, and a newline. The settings
 * are static and carry over between calls, so each test sets them first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLoggerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void appendsHeaderedLinesAndRewritesPast50Kb() throws Exception {
        File dir = new File(tmp.getRoot(), "logs");
        File log = new File(dir, "l.txt");
        // The logs directory does not exist yet; the first write creates it.
        FileLogger.setConfig(dir.getPath(), "l.txt", "H");
        FileLogger.write("a");
        FileLogger.write("b");
        assertEquals("H, a\nH, b\n", read(log));

        // A 51,200-character message; after writing it, only its own line remains in the file.
        String big = new String(new char[50 * 1024]).replace('\0', 'x');
        FileLogger.write(big);
        assertEquals("H, " + big + "\n", read(log));
    }

    @Test
    public void noFileNameWritesNothing() {
        FileLogger.setConfig(tmp.getRoot().getPath(), "", "H");
        FileLogger.write("a");
        // With an empty file name, the temporary folder stays empty.
        assertEquals(0, tmp.getRoot().list().length);
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }
}
