package com.hh.frame.common.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class ClassLoadUtil {

    /**
     * Reads the UTF-8 text of the resource that lies beside the class, e.g. name "Foo.json" in
     * Foo's package. A missing resource throws FileNotFoundException naming it.
     */
    public static String loadTextRes(Class<?> clazz, String name) throws IOException {
        // A name without a leading slash is looked up in the class's package. A null stream is
        // never closed by try-with-resources.
        try (InputStream in = clazz.getResourceAsStream(name)) {
            if (in == null) {
                throw new FileNotFoundException("resource " + name + " not found beside " + clazz.getName());
            }
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }
}
