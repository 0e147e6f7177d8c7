/*
 * Reads language texts from JSON, either a resource named after a class or a UTF-8 file, into the
 * key-to-language-to-text shape that LangMgr stores, and merges the result in. Every entry point
 * passes the text through toLangMap for parsing. file2Define turns the keys of such a file into
 * Java constant declarations.
 */
package com.hh.frame.lang;

import com.hh.frame.common.util.ClassLoadUtil;
import com.hh.frame.common.util.EnumUtil;
import com.hh.frame.json.Json;
import com.hh.frame.json.JsonArray;
import com.hh.frame.json.JsonObject;
import com.hh.frame.json.JsonValue;
import com.hh.frame.swingui.view.util.PopPaneUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class LangUtil {

    private static final String KEYS = "keys";

    private static final String KEY = "key";

    private static final String VALUE = "value";

    /**
     * Looks up the resource "<SimpleName>.json" through ClassLoadUtil. On a read failure it prints
     * the stack trace, shows an error popup and returns an empty map, so the merge still runs and
     * creates an empty domain if none existed.
     */
    public static Map<String, Map<LangEnum, String>> loadLangRes(Class<?> clazz) {
        try {
            String lang = ClassLoadUtil.loadTextRes(clazz, clazz.getSimpleName() + ".json");
            return toLangMap(lang);
        } catch (IOException e) {
            e.printStackTrace();
            PopPaneUtil.error(e);
            return new HashMap<>();
        }
    }

    public static void loadMerge(Class<?> clazz) {
        // The domain is the fully qualified class name, while the resource uses the simple name,
        // so lookups must pass clazz.getName().
        LangMgr.merge(clazz.getName(), loadLangRes(clazz));
    }

    public static void loadMerge(String domainName, File langFile) throws IOException {
        String s = FileUtils.readFileToString(langFile, "UTF-8");
        LangMgr.merge(domainName, toLangMap(s));
    }

    public static String file2Define(File jsonLangFile) throws IOException {
        String s = FileUtils.readFileToString(jsonLangFile, "UTF-8");
        Map<String, Map<LangEnum, String>> map = toLangMap(s);
        StringBuilder sb = new StringBuilder();
        for (String key : map.keySet()) {
            // For example, the key "login" yields: private final static String LK_LOGIN="login";
            sb.append(String.format("private final static String LK_%s=\"%s\";\n", key.toUpperCase(), key));
        }
        return sb.toString();
    }

    /**
     * Expects {"keys":[{"key":k,"value":{"en":...,"zh":...}}]}. A repeated key replaces the
     * earlier entry.
     */
    private static Map<String, Map<LangEnum, String>> toLangMap(String lang) throws IOException {
        Map<String, Map<LangEnum, String>> langMap = new HashMap<>();
        JsonObject jsonObj = Json.parse(lang).asObject();
        JsonArray keysArr = jsonObj.get(KEYS).asArray();
        for (JsonValue item : keysArr) {
            JsonObject langObj = item.asObject();
            String key = langObj.getString(KEY);
            JsonObject vObj = langObj.get(VALUE).asObject();
            List<String> vNames = vObj.names();
            Map<LangEnum, String> typeMap = new HashMap<>();
            for (String name : vNames) {
                // Language names match case-insensitively; names outside LangEnum, such as "fr",
                // are dropped.
                if (EnumUtil.contain(LangEnum.class, name.toUpperCase())) {
                    String value = vObj.getString(name);
                    typeMap.put(LangEnum.valueOf(name.toUpperCase()), value);
                }
            }
            // A key whose value object has no recognized language is left out entirely.
            if (typeMap.size() > 0) {
                langMap.put(key, typeMap);
            }
        }
        return langMap;
    }

    public static void main(String[] args) throws IOException {
        // Prints the generated constant declarations for one language file.
        System.out.println(file2Define(new File("D:\\LoginGroup.json")));
    }
}
