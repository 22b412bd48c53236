/*
 * Runs shared cases against two helper classes. One test instance is made per class. The call
 * helper finds a public static method by name that takes only String arguments, and invokes it.
 * Writes take a folder relative to Robolectric's external storage directory; reads take a full
 * folder path.
 */
package com.gallatia.sophie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Both FileSystemHelper classes, com.gallatia.sophie's and com.gallatia.assistente_virtual's, through the same cases. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FileSystemHelperTest {

    /**
     * "{0}" puts the helper class into each test's name.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> helpers() {
        return Arrays.asList(new Object[][] {
                { com.gallatia.sophie.FileSystemHelper.class },
                { com.gallatia.assistente_virtual.FileSystemHelper.class } });
    }

    private final Class<?> helper;

    public FileSystemHelperTest(Class<?> helper) {
        this.helper = helper;
    }

    /**
     * Builds an all-String signature from the argument count, so call("readFile", a, b) finds
     * readFile(String, String). invoke(null, …) works only because the methods are static.
     */
    private String call(String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        // The cast passes the array as the argument list rather than as a single argument.
        return (String) helper.getMethod(method, types).invoke(null, (Object[]) args);
    }

    @Test
    public void writeFileMakesTheFolderAndOverwritesAndReadFileReadsItBack() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Sophie/sub");

        // An empty string means success. The second, shorter text checks that the old content is
        // cut off rather than left as a trailing remainder.
        assertEquals("", call("writeFile", "Sophie/sub", "Validation.txt", "a much longer first text"));
        assertEquals("", call("writeFile", "Sophie/sub", "Validation.txt", "ok"));

        // The write adds CRLF, and the read drops line ends, so "ok\r\n" comes back as "ok".
        assertEquals("ok\r\n", new String(Files.readAllBytes(new File(folder, "Validation.txt").toPath()),
                StandardCharsets.UTF_8));
        assertEquals("ok", call("readFile", folder.getPath(), "Validation.txt"));
    }

    @Test
    public void writeFileReturnsTheMessageWhenAFileStandsWhereTheFolderShould() throws Exception {
        File blocker = new File(Environment.getExternalStorageDirectory(), "blocked");
        // An empty file named "blocked" makes it impossible to create that folder.
        Files.write(blocker.toPath(), new byte[0]);

        String result = call("writeFile", "blocked", "f.txt", "msg");

        // The helper returns the exception message instead of throwing it: the file path followed
        // by " (Not a directory)".
        assertEquals(new File(blocker, "f.txt").getPath() + " (Not a directory)", result);
    }

    @Test
    public void readFileJoinsLinesAndReturnsNullForAMissingFile() throws Exception {
        File dir = Files.createTempDirectory("read").toFile();
        // CRLF and bare LF are mixed to check that both kinds of line end are removed.
        Files.write(new File(dir, "lines.txt").toPath(), "a\r\nb\nc".getBytes(StandardCharsets.UTF_8));

        assertEquals("abc", call("readFile", dir.getPath(), "lines.txt"));
        // A missing file gives null rather than an exception.
        assertNull(call("readFile", dir.getPath(), "missing.txt"));
    }
}
