/*
 * Loads a security engine at runtime from a directory of jar, apk or zip files and returns its
 * factory together with load telemetry. It prepares an empty optimized dex directory, joins the
 * engine files into a classpath, and has AndroidHangWorkaround build a class loader. createFactory
 * then finds the entry point by reflection and tests the factory. If that fails, one more attempt
 * is made with LocalClassLoaderFactory, except on Honeycomb, where that factory was already the
 * first choice. All failures surface as MobileSecurityEngineException with code 3.
 */
package com.lanretro.starmobile.androidwrapper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.lanretro.starmobile.engine.MobileSecurityEngineException;
import com.lanretro.starmobile.engine.MobileSecurityEngineFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DynamicEngineLoader {

    private static final String LOG_TAG = "DynamicEngineLoader";
    private static final String OPTIMIZED_DEX_DIR_PREFIX = "optimizedDex";
    private static final String ENTRY_POINT_CLASS_NAME =
            "com.lanretro.starmobile.engine.MobileSecurityEngineEntryPoint";

    @SuppressWarnings("resource")
    public static DynamicEngineLoader$FactoryTelemetryResult loadFactoryWithTelemetry(
            File engineDir, Context context) throws MobileSecurityEngineException {

        File optimizedDexDir;
        try {
            // When the SDK is Jelly Bean or later and the engine directory lies on external
            // storage, the optimized dex output goes under the app's private files directory
            // instead of next to the engine files.
            boolean use43bugWorkaround = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && engineDir.getAbsolutePath().startsWith(
                            Environment.getExternalStorageDirectory().getAbsolutePath());
            optimizedDexDir = use43bugWorkaround ? createOptimizedDexDir(context.getFilesDir())
                    : createOptimizedDexDir(engineDir);
        } catch (IOException e) {
            throw new MobileSecurityEngineException(e, 3);
        }

        String classpath = listEngineJars(engineDir);

        AndroidHangWorkaround hangWorkaround = new AndroidHangWorkaround(context, classpath,
                optimizedDexDir.getAbsolutePath(), null, context.getClassLoader(),
                ENTRY_POINT_CLASS_NAME);

        // try primary
        ClassLoaderFactory primaryFactory = Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB
                ? new LocalClassLoaderFactory()
                : new DexClassLoaderFactory();

        // The LoaderResult bundles the class loader with the hang, attempt and wait counts that
        // are reported back in the result.
        LoaderResult preloadResult = hangWorkaround.loadClassLoader(primaryFactory);

        try {
            MobileSecurityEngineFactory engineFactory = createFactory(context,
                    preloadResult.getClassLoader(), engineDir);
            return new DynamicEngineLoader$FactoryTelemetryResult(engineFactory,
                    preloadResult.getTelemetryData());

        } catch (MobileSecurityEngineException mseException) {
            // try alternate
            ClassLoaderFactory alternateFactory =
                    Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB
                            ? new LocalClassLoaderFactory() : null;

            // Only one fallback is tried: a failure of the alternate attempt propagates out of
            // createFactory, and on Honeycomb the first exception is rethrown because no different
            // factory remains.
            if (alternateFactory != null) {
                preloadResult = hangWorkaround.loadClassLoader(alternateFactory);
                MobileSecurityEngineFactory engineFactory = createFactory(context,
                        preloadResult.getClassLoader(), engineDir);
                return new DynamicEngineLoader$FactoryTelemetryResult(engineFactory,
                        preloadResult.getTelemetryData());
            } else {
                throw mseException;
            }
        }
    }

    public static MobileSecurityEngineFactory loadFactory(final File engineDir,
            final Context context) throws MobileSecurityEngineException {
        return loadFactoryWithTelemetry(engineDir, context).getEngineFactory();
    }

    /**
     * Returns the readable jar, apk and zip files of dir joined with the platform path separator;
     * for example, a.jar and b.apk give /dir/a.jar:/dir/b.apk on Android, in the order listFiles
     * returns them.
     */
    private static String listEngineJars(File dir) throws MobileSecurityEngineException {
        if (!dir.exists() || !dir.isDirectory()) {
            throw new MobileSecurityEngineException(
                    "Engine directory does not exist or is not a directory: "
                            + dir.getAbsolutePath(),
                    3);
        }

        File[] jarFiles = dir.listFiles(new EngineFileFilter());
        // An empty match is an error because a loader with no classpath entries could not find the
        // entry point.
        if (jarFiles.length == 0) {
            throw new MobileSecurityEngineException(
                    "No valid JAR files found in engine directory: " + dir.getAbsolutePath(),
                    3);
        }
        StringBuffer jarList = new StringBuffer();
        for (File jarFile : jarFiles) {
            if (jarList.length() > 0) {
                jarList.append(File.pathSeparatorChar);
            }
            jarList.append(jarFile.getAbsolutePath());
        }
        return jarList.toString();
    }

    /**
     * Tries optimizedDex, then optimizedDex1 up to optimizedDex9. An existing directory is reused
     * only if its contents can all be deleted, and a missing one is created. A plain file with
     * that name, a failed delete or a failed mkdir moves on to the next name; after ten names it
     * throws IOException.
     */
    private static File createOptimizedDexDir(File engineDir) throws IOException {
        // create usable optimized dex dir
        int count = 0;
        do {
            String subDirectory =
                    OPTIMIZED_DEX_DIR_PREFIX + (count > 0 ? String.valueOf(count) : "");
            File optimizedDexDir = new File(engineDir, subDirectory);

            if (optimizedDexDir.exists()) {
                if (optimizedDexDir.isDirectory()) {
                    boolean deleted = deleteRecursively(optimizedDexDir);
                    if (deleted) {
                        return optimizedDexDir;
                    }
                }

            } else if (optimizedDexDir.mkdir()) {
                return optimizedDexDir;

            } else {
                Log.w(LOG_TAG, "Failed to create directory: " + optimizedDexDir.getAbsolutePath());
            }
        } while (++count < 10);

        throw new IOException("Unable to find usable " + OPTIMIZED_DEX_DIR_PREFIX
                + " directory in engine directory " + engineDir.getAbsolutePath());
    }

    /**
     * Deletes a directory's contents depth first but not the directory itself, and stops at the
     * first entry that cannot be removed. It returns true for an empty directory or when listFiles
     * returns null.
     */
    private static boolean deleteRecursively(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    boolean deleted = deleteRecursively(file);
                    if (!deleted) {
                        return false;
                    }
                }
                if (!file.delete()) {
                    Log.w(LOG_TAG, "Failed to delete file: " + file.getAbsolutePath());
                    return false;
                }
            }
        }
        return true;
    }

    private static MobileSecurityEngineFactory createFactory(Context context, ClassLoader cl,
            File engineDir /* needed for error msg */) throws MobileSecurityEngineException {
        MobileSecurityEngineFactory factory;

        try {
            // Passing true runs static initializers, so their failures surface here as a
            // LinkageError.
            Class<?> entryPointClass = Class.forName(ENTRY_POINT_CLASS_NAME, true, cl);
            Method getEngineFactory =
                    entryPointClass.getMethod("getEngineFactory", new Class<?>[] {Context.class});
            // The null receiver means getEngineFactory is invoked as a static method.
            factory = (MobileSecurityEngineFactory) getEngineFactory.invoke(null, context);
            // Creating one scanner proves the loaded engine works before the factory is returned;
            // the scanner itself is discarded.
            factory.createScanner(); // dry run

        } catch (ClassNotFoundException e) {
            throw wrapLoadError(e, engineDir);

        } catch (SecurityException e) {
            throw wrapLoadError(e, engineDir);

        } catch (NoSuchMethodException e) {
            throw wrapLoadError(e, engineDir);

        } catch (IllegalArgumentException e) {
            throw wrapLoadError(e, engineDir);

        } catch (IllegalAccessException e) {
            throw wrapLoadError(e, engineDir);

        } catch (InvocationTargetException e) {
            throw wrapLoadError(e, engineDir);

        } catch (ClassCastException e) {
            throw wrapLoadError(e, engineDir);

        } catch (LinkageError e) {
            // Every caught type becomes the same exception, so a broken primary loader leads
            // loadFactoryWithTelemetry into its alternate attempt.
            throw wrapLoadError(e, engineDir);
        }
        return factory;
    }

    private static MobileSecurityEngineException wrapLoadError(Throwable cause, File engineDir) {
        return new MobileSecurityEngineException(
                "Error loading or creating engine from directory " + engineDir.getAbsolutePath(),
                cause, 3);
    }
}
