import com.hh.frame.lang.LangEnum;
import com.hh.frame.lang.LangMgr;
import com.hh.frame.lang.LangUtil;

/**
 * Loads LoginGroup.json, its own resource, and prints its texts in the default language, in EN
 * and in JA.
 */
public class LoginGroup {

    public static void main(String[] args) {
        LangUtil.loadMerge(LoginGroup.class);
        // No thread language is set yet, so these texts come from the default language.
        print("default");
        LangMgr.setThreadLang(LangEnum.EN);
        print("EN");
        LangMgr.setThreadLang(LangEnum.JA);
        print("JA");
    }

    private static void print(String title) {
        System.out.println("== " + title);
        // no_such_key prints the ERROR_KEY text that getValue returns for a missing key, not an
        // exception.
        for (String key : new String[] { "login", "password", "remember_me", "no_such_key" }) {
            System.out.println(key + ": " + LangMgr.getValue(LoginGroup.class.getName(), key));
        }
    }
}
