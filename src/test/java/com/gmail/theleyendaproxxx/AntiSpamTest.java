/*
 * Runs the plugin once through the console stub and checks the captured transcript. Setup deletes
 * the saved config, points the update check at a local file holding 1.3 and redirects standard
 * output. It then types a scripted session, pauses, writes a one-second cooldown, repoints the
 * update URL, types more and disables the plugin. Every test only searches the shared session
 * string, so all of them rely on that setup running first.
 */
package com.gmail.theleyendaproxxx;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class AntiSpamTest {
    private static final Path config = Paths.get("plugins/AntiSpam/config.yml");
    private static String session;

    // Bob's cooldown passes in the pause.
    @BeforeClass
    public static void play() throws Exception {
        Files.deleteIfExists(config);
        Files.write(Paths.get("target/version"), "1.3".getBytes());
        System.setProperty("antispam.update-url", "file:target/version");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true, "UTF-8"));
        Bukkit.start();
        for (String line : "op admin,bob: a,bob: b,admin: x,admin: y,bob: /antispam".split(",")) Bukkit.type(line);
        Thread.sleep(5500);
        // Written before admin's reload below, so bob's last line e draws "Wait 1".
        Files.write(config, "settings.cooldown: 1".getBytes());
        System.setProperty("antispam.update-url", "file:stubs/version");
        for (String line : "bob: c,admin: /antispam,bob: d,bob: e".split(",")) Bukkit.type(line);
        Bukkit.getPluginManager().disablePlugin(Main.instance);
        // Drops § and the character after it, the color codes, so the tests match plain text.
        session = output.toString("UTF-8").replaceAll("§.", "");
    }

    @Test
    public void startAndStop() throws IOException {
        assertTrue(session.startsWith("[CONSOLE] AntiSpam is now enabled!") && session.endsWith("disabled!\n"));
        // Eight parts means seven messages. or settings. prefixes in the saved file.
        assertTrue(new String(Files.readAllBytes(config)).split("(messages|settings)\\.").length == 8);
    }

    @Test
    public void cooldown() {
        // Bob's b draws the wait notice, while admin's back-to-back x and y both get through.
        assertTrue(session.contains("Wait 5 seconds to type again!\n[CONSOLE] <admin> x") && session.contains("<admin> y") && session.contains("<bob> c"));
    }

    @Test
    public void reload() {
        assertTrue(session.contains("permission.\n[CONSOLE] <bob> c") && session.contains("reloaded AntiSpam plugin.\n[CONSOLE] <bob> d") && session.contains("Wait 1"));
    }

    @Test
    public void updateCheck() {
        // Split length 2 demands exactly one update notice, though the URL changes before the
        // reload.
        assertTrue(session.contains("enabled!\n[CONSOLE] There is a new update") && session.split("new update").length == 2);
    }
}
