// Stands in for the app's dex files, which a JVM host has not got: ARouter reads its route tables
// from the class names of dalvik.system.DexFile, so this Robolectric shadow lists the classes of
// java.class.path (folders and jars) instead.
package dalvik.system;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static List<String> classNames;

    /**
     * fileName is ignored, so every DexFile lists the whole class path, where Android's lists only
     * that dex file.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * outputPathName and flags are ignored.
     */
    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            List<String> names = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                File file = new File(entry);
                if (file.isDirectory()) {
                    addFolder(file, "", names);
                } else if (file.isFile() && entry.endsWith(".jar")) {
                    addJar(file, names);
                }
            }
            classNames = names;
        }
        return classNames;
    }

    private static void addFolder(File folder, String prefix, List<String> names) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(file, prefix + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class")) {
                names.add(prefix + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }

    private static void addJar(File jar, List<String> names) {
        try (JarFile file = new JarFile(jar)) {
            for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName();
                if (name.endsWith(".class")) {
                    names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                }
            }
        } catch (IOException ignored) {
            // not a readable jar: nothing to list
        }
    }
}
