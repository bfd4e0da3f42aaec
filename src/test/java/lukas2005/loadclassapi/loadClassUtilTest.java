/*
 * Tests loadClassUtil on classes compiled at run time: the helper writes a one-class source into a
 * temporary folder, compiles it with the system Java compiler and returns the folder, which tests
 * pass on as a path either directly or after packing the class into a jar.
 */
package lukas2005.loadclassapi;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.jar.*;
import javax.tools.ToolProvider;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class loadClassUtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private String compile(String name, String body) throws Exception {
        File src = tmp.newFile(name + ".java");
        Files.write(src.toPath(), ("public class " + name + " {" + body + "}").getBytes());
        // A nonzero compiler exit status fails the test here, and the class lands in the default
        // package.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.getPath()));
        return src.getParent();
    }

    @Test
    public void loadClassInstantiatesFromFolder() throws Exception {
        String dir = compile("Made", "public String toString() { return \"made\"; }");
        assertEquals("made", loadClassUtil.loadClass(dir, "Made").toString());
    }

    @Test
    public void loadClassWhitoutInstantiationReadsJarAndRunsNoConstructor() throws Exception {
        String dir = compile("Throws", "public Throws() { throw new RuntimeException(); }");
        String jar = dir + "/t.jar";
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("Throws.class"));
            // The jar holds only Throws.class at its root, matching the unqualified name
            // requested.
            Files.copy(new File(dir, "Throws.class").toPath(), out);
        }
        assertEquals("Throws", loadClassUtil.loadClassWhitoutInstantiation(jar, "Throws").getName());
        // The constructor always throws, so loadClass is expected to give null rather than
        // propagate the exception.
        assertNull(loadClassUtil.loadClass(jar, "Throws"));
    }

    @Test
    public void missingClassGivesNull() {
        assertNull(loadClassUtil.loadClassWhitoutInstantiation(tmp.getRoot().getPath(), "Missing"));
    }
}
