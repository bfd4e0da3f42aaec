/*
 * Loads a named class from a directory location through a new single-URL class loader, returning
 * either the Class itself or an instance made with its no-argument constructor; any failure prints
 * a stack trace and yields null.
 */
package lukas2005.loadclassapi;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

public class loadClassUtil {

    public static class ExternalClassLoader extends URLClassLoader {
        public ExternalClassLoader(URL url) {
            super(new URL[] { url });
        }
    }

    /**
     * Returns null when the class is absent or cannot be instantiated without arguments.
     */
    public static Object loadClass(String directory, String className) {
        File file = new File(directory);
        try {
            URL url = file.toURI().toURL();
            ExternalClassLoader cl = new ExternalClassLoader(url);
            Class<?> cls = cl.loadClass(className);
            cl.close();
            return cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as loadClass without instantiation, so classes lacking a no-argument constructor
     * still come back.
     */
    public static Class<?> loadClassWhitoutInstantiation(String directory, String className) {
        File file = new File(directory);
        try {
            URL url = file.toURI().toURL();
            ExternalClassLoader cl = new ExternalClassLoader(url);
            Class<?> cls = cl.loadClass(className);
            cl.close();
            return cls;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
