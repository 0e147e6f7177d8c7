/*
 * Keeps translated texts in one static table (domain, then key, then language) and answers lookups
 * against it. Each thread may pick its own language, and the process-wide default language is the
 * fallback. A missing domain, key or text yields an "ERROR_KEY:" message string instead of an
 * exception. The merge methods fill the table. setThreadLang sets the calling thread's choice,
 * which stays in effect until removeThreadLang is called on that same thread.
 */
package com.hh.frame.lang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 语言管理类
 * 
 *
 */
public class LangMgr {
    private static ThreadLocal<LangEnum> threadLangTool = new ThreadLocal<>();
    
    /**
     * Maps domain name to key to language to text. Only the outer map is concurrent; the inner
     * maps are whatever objects merge stored.
     */
    private static Map<String, Map<String, Map<LangEnum, String>>> domainMap = new ConcurrentHashMap<>();
    
    /**
     * Used when a thread has set no language, when the default lookup is requested, and when the
     * chosen language has no text.
     */
    private static LangEnum defaultLang = LangEnum.ZH;
    
    private static final String ERROR = "ERROR_KEY:";
    
    /**
     * Resolves with the calling thread's language first.
     */
    public static String getValue(String domainName, String key){
        return getValue(domainName, key, false);
    }
    
    /**
     * Ignores the thread's language and reads the default language, still returning an error
     * string if that text is missing.
     */
    public static String getDefaultValue(String domainName, String key){
        return getValue(domainName, key, true);
    }
    
    /**
     * Returns the stored map itself, so changes made through it change later lookups.
     */
    public static Map<String, Map<LangEnum, String>> getLangMap(String domainName){
        return domainMap.get(domainName);
    }
    
    /**
     * Tries the chosen language, then the default. For example, with thread language JA, default
     * ZH and a key holding only EN and ZH, the ZH text is returned.
     */
    private static String getValue(String domainName, String key, boolean isDefault){
        Map<String, Map<LangEnum, String>> langMap = domainMap.get(domainName);
        if(langMap == null){
            return String.format("%s[DOMAIN,%s]", ERROR, domainName, "NULL");
        }
        
        Map<LangEnum, String> typeMap = langMap.get(key);
        if(typeMap == null){
            return String.format("%s[DOMAIN,%s][KEY_%s,NULL]", ERROR, domainName, key);
        }
        
        LangEnum langEnum = defaultLang;
        if(!isDefault){
            // Unlike getThreadLang, an unset thread language is not replaced by the default here;
            // the default-language lookup below is the fallback.
            langEnum = threadLangTool.get();
        }
            
        String value = typeMap.get(langEnum);
        if(value != null){
            return value;
        }
        
        value = typeMap.get(defaultLang);
        if(value != null){
            return value;
        }
        
        // The key exists, but neither the chosen nor the default language has a text, so the
        // message has the same form as a missing key.
        return String.format("%s[DOMAIN,%s][KEY_%s,NULL]", ERROR, domainName, key);
    }
    
    public static void setThreadLang(LangEnum langEnum){
        threadLangTool.set(langEnum);
    }
    
    public static LangEnum getThreadLang(){
        LangEnum langEnum = threadLangTool.get();
        if(langEnum == null){
            return defaultLang;
        }
        
        return langEnum;
    }
    
    /**
     * Needed on reused threads, since otherwise the last language set stays with the thread.
     */
    public static void removeThreadLang(){
        threadLangTool.remove();
    }

    public static LangEnum getDefaultLang() {
        return defaultLang;
    }

    public static void setDefaultLang(LangEnum defaultLang) {
        // Affects every thread, including lookups in progress on other threads.
        LangMgr.defaultLang = defaultLang;
    }
    
    /**
     * Always overwrites existing texts for the same key and language.
     */
    public static void merge(String domainName, Map<String, Map<LangEnum, String>> newLangMap){
        merge(domainName, newLangMap, true);
    }
    
    /**
     * When overwrite is false, existing per-language texts are kept and only missing languages are
     * added. A key or domain not yet present stores the given inner map object itself, so later
     * merges write into that same map.
     */
    private static void merge(String domainName, Map<String, Map<LangEnum, String>> newLangMap, boolean overwrite){
        if(domainMap.containsKey(domainName)){
            Map<String, Map<LangEnum, String>> oldLangMap = domainMap.get(domainName);
            for(String key : newLangMap.keySet()){
                Map<LangEnum, String> newTypeMap = newLangMap.get(key);
                if(oldLangMap.containsKey(key)){
                    for(LangEnum langType : newTypeMap.keySet()){
                        Map<LangEnum, String> oldTypeMap = oldLangMap.get(key);
                        // The condition reduces to "overwrite or absent". For example, with old
                        // {ZH:a} and new {ZH:b, EN:c}, the result is {ZH:b, EN:c} when overwriting
                        // and {ZH:a, EN:c} otherwise.
                        if((oldTypeMap.containsKey(langType) && overwrite) || (!oldTypeMap.containsKey(langType))){
                            oldTypeMap.put(langType, newTypeMap.get(langType));
                        }
                    }
                }else{
                    oldLangMap.put(key, newTypeMap);
                }
            }
        }else{
            domainMap.put(domainName, newLangMap);
        }
    }
}
