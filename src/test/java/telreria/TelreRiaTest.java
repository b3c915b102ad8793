/*
 * Checks the mod's load-time log: logOf captures System.err around ExampleClient.load and restores
 * it in finally.
 */
package telreria;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleClient;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class TelreRiaTest {

    /** Loads the mod as the example host does and returns what it logged. */
    private static String logOf(String... ids) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            ExampleClient.load(ids);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    void logsMcaUnderEitherIdAndRunsCommonSetup() throws Exception {
        // Either MCA namespace, once added to ModList through an id, is expected to log MCA
        // present true; a zombie adds only minecraft, so false, and common setup still logs
        // dimension control.
        assertTrue(logOf("mca:villager").contains("MCA present: true"));
        assertTrue(logOf("minecraft_comes_alive:villager").contains("MCA present: true"));
        String log = logOf("minecraft:zombie");
        assertTrue(log.contains("MCA present: false"));
        assertTrue(log.contains("Dimension control registered"));
    }
}
