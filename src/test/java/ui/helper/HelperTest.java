/*
 * Robolectric tests for Md5Hasher and Logger, where ShadowLog keeps each log entry under its tag
 * so the messages can be read back.
 */
package ui.helper;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    @Test
    public void md5GivesLowercaseHexDigest() {
        // MD5 of "abc" as 32 lowercase hex digits; a null input gives null rather than throwing.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Hasher.md5("abc"));
        assertNull(Md5Hasher.md5(null));
    }

    @Test
    public void loggerTagsByCallerAndPrefixesMessage() {
        Logger.logInfo("Tag", "hi");
        // The tag comes from a given string, a Class's simple name, or an object's class simple
        // name; each message is prefixed with "✿✿✿ ", and null prints as "null".
        Logger.logError(HelperTest.class, 1);
        Logger.logInfo(this, null);
        assertEquals("✿✿✿ hi", ShadowLog.getLogsForTag("Tag").get(0).msg);
        assertEquals("✿✿✿ 1", ShadowLog.getLogsForTag("HelperTest").get(0).msg);
        assertEquals("✿✿✿ null", ShadowLog.getLogsForTag("HelperTest").get(1).msg);
    }
}
