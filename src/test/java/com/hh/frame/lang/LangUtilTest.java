/*
 * Checks how LangUtil reads JSON holding a keys array of key and value (language code to text)
 * entries, merges it into LangMgr domains and turns keys into Java constants. TemporaryFolder
 * deletes written files after each test.
 */
package com.hh.frame.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LangUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes UTF-8 so the Chinese texts survive.
     */
    private File write(String json) throws IOException {
        File file = tmp.newFile();
        FileUtils.writeStringToFile(file, json, StandardCharsets.UTF_8);
        return file;
    }

    @Test
    public void file2DefineGivesOneConstantPerKey() throws IOException {
        File file = write("{\"keys\":[{\"key\":\"login\",\"value\":{\"en\":\"Login\"}},"
                + "{\"key\":\"user_name\",\"value\":{\"zh\":\"用户名\"}}]}");
        String define = LangUtil.file2Define(file);
        // One line per key; split drops the trailing empty piece after the last newline, giving 2.
        assertEquals(2, define.split("\n").length);
        // Constant name is LK_ plus the key in upper case; its value is the key itself.
        assertTrue(define.contains("private final static String LK_LOGIN=\"login\";\n"));
        assertTrue(define.contains("private final static String LK_USER_NAME=\"user_name\";\n"));
    }

    @Test
    public void loadMergeClassReadsJsonNamedAfterClass() {
        // The domain is the class's full name; ZH text is expected with no thread language.
        LangUtil.loadMerge(LangUtilTest.class);
        assertEquals("你好", LangMgr.getValue(LangUtilTest.class.getName(), "hello"));
    }

    @Test
    public void loadMergeFileMergesUnderDomainAndThrowsForMissingFile() throws IOException {
        LangUtil.loadMerge("file.domain", write("{\"keys\":[{\"key\":\"login\",\"value\":{\"zh\":\"登录\"}}]}"));
        assertEquals("登录", LangMgr.getValue("file.domain", "login"));
        File missing = new File(tmp.getRoot(), "none.json");
        // A missing file throws IOException and creates no domain, so getLangMap returns null.
        assertThrows(IOException.class, () -> LangUtil.loadMerge("missing.domain", missing));
        assertNull(LangMgr.getLangMap("missing.domain"));
    }

    @Test
    public void toLangMapMatchesKnownLanguagesAndKeepsLastKey() throws IOException {
        // Codes match regardless of case ("En" → EN) and unknown ones like fr are dropped, so b
        // gets no entry; repeated key c keeps only its last map.
        LangUtil.loadMerge("rules.domain", write("{\"keys\":["
                + "{\"key\":\"a\",\"value\":{\"En\":\"A\",\"fr\":\"skipped\"}},"
                + "{\"key\":\"b\",\"value\":{\"fr\":\"dropped\"}},"
                + "{\"key\":\"c\",\"value\":{\"en\":\"first\"}},"
                + "{\"key\":\"c\",\"value\":{\"ja\":\"last\"}}]}"));
        Map<String, Map<LangEnum, String>> langMap = LangMgr.getLangMap("rules.domain");
        assertEquals(Collections.singletonMap(LangEnum.EN, "A"), langMap.get("a"));
        assertFalse(langMap.containsKey("b"));
        assertEquals(Collections.singletonMap(LangEnum.JA, "last"), langMap.get("c"));
    }
}
