/*
 * Checks LangMgr's static tables: merging key-to-language maps into named domains, lookup by
 * thread language falling back to the default, and error strings for unknown domains or keys. Each
 * test uses its own domain because merged data persists.
 */
package com.hh.frame.lang;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class LangMgrTest {

    /**
     * Thread and default languages persist across tests too, so both are reset, ZH being the
     * default the first test expects.
     */
    @After
    public void restoreLangs() {
        LangMgr.removeThreadLang();
        LangMgr.setDefaultLang(LangEnum.ZH);
    }

    /**
     * Returns mutable HashMaps so callers can add keys or languages before merging.
     */
    private static Map<String, Map<LangEnum, String>> one(String key, LangEnum lang, String text) {
        Map<LangEnum, String> typeMap = new HashMap<>();
        typeMap.put(lang, text);
        Map<String, Map<LangEnum, String>> langMap = new HashMap<>();
        langMap.put(key, typeMap);
        return langMap;
    }

    @Test
    public void getValueUsesThreadLangThenDefaultLang() {
        String domain = "getValue.domain";
        LangMgr.merge(domain, one("hello", LangEnum.EN, "Hello"));
        LangMgr.merge(domain, one("hello", LangEnum.ZH, "你好"));
        LangMgr.merge(domain, one("zhOnly", LangEnum.ZH, "中文"));
        LangMgr.merge(domain, one("jaOnly", LangEnum.JA, "日本語"));
        LangMgr.setThreadLang(LangEnum.EN);
        assertEquals("Hello", LangMgr.getValue(domain, "hello"));
        // zhOnly has no EN text, so the lookup falls back to the default language ZH.
        assertEquals("中文", LangMgr.getValue(domain, "zhOnly"));
        // jaOnly has neither EN nor ZH text; JA is not tried, so an error string naming domain and
        // key is returned.
        assertEquals("ERROR_KEY:[DOMAIN,getValue.domain][KEY_jaOnly,NULL]", LangMgr.getValue(domain, "jaOnly"));
        LangMgr.removeThreadLang();
        assertEquals("你好", LangMgr.getValue(domain, "hello"));
        // An unknown domain yields a shorter error string without the key part.
        assertEquals("ERROR_KEY:[DOMAIN,nowhere]", LangMgr.getValue("nowhere", "hello"));
        assertEquals("ERROR_KEY:[DOMAIN,getValue.domain][KEY_missing,NULL]", LangMgr.getValue(domain, "missing"));
    }

    @Test
    public void getDefaultValueIgnoresThreadLang() {
        String domain = "default.domain";
        LangMgr.merge(domain, one("hello", LangEnum.EN, "Hello"));
        LangMgr.merge(domain, one("hello", LangEnum.JA, "こんにちは"));
        LangMgr.setDefaultLang(LangEnum.JA);
        LangMgr.setThreadLang(LangEnum.EN);
        assertEquals("こんにちは", LangMgr.getDefaultValue(domain, "hello"));
    }

    @Test
    public void mergeOverwritesTextsAndAddsLangsAndKeys() {
        String domain = "merge.domain";
        Map<String, Map<LangEnum, String>> first = one("hello", LangEnum.EN, "Hello");
        first.putAll(one("bye", LangEnum.EN, "Bye"));
        LangMgr.merge(domain, first);
        Map<String, Map<LangEnum, String>> second = one("hello", LangEnum.EN, "Hi");
        second.get("hello").put(LangEnum.ZH, "你好");
        second.putAll(one("new", LangEnum.JA, "新"));
        // Merge replaces hello's EN text and adds its ZH text, leaves bye untouched and adds the
        // new key.
        LangMgr.merge(domain, second);
        Map<String, Map<LangEnum, String>> langMap = LangMgr.getLangMap(domain);
        assertEquals("Hi", langMap.get("hello").get(LangEnum.EN));
        assertEquals("你好", langMap.get("hello").get(LangEnum.ZH));
        assertEquals("Bye", langMap.get("bye").get(LangEnum.EN));
        assertEquals("新", langMap.get("new").get(LangEnum.JA));
    }
}
