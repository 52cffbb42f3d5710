/*
 * Runs the plugin inside the stub Server from scripted input lines and checks how the captured
 * standard output ends. Each handled line prints whether its event was cancelled, followed by the
 * player's effects.
 */
package com.github.Fennevex;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SpeedBoostTest{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String run(String config, String... lines) throws Exception{
		File plugins = tmp.newFolder();
		// Written before the Server is built, because its constructor enables the plugin; a null
		// config writes no file here.
		if (config != null) Files.write(tmp.newFolder(plugins.getName(), "SpeedBoost").toPath().resolve("config.yml"), config.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server server = new Server(plugins);
		for (String line : lines) server.handle(line);
		return out.toString();
	}

	@Test
	public void joinWithPermissions() throws Exception{
		// With JumpBoost 3, the jump effect is expected at level 3 and speed at 0.
		assertTrue(run("EnablePermissions: true\nJumpBoost: 3", "join bob sjb.givepotion", "cmd bob sjb on").endsWith("[SJB] Commands have no been enabled in the config!\n[JUMP 3, SPEED 0]\n"));
	}

	@Test
	public void damageHungerRespawnAndQuit() throws Exception{
		String boost = " [JUMP 1, SPEED 1]\n";
		// Fall damage and hunger are expected to be cancelled, while lava damage and fall damage
		// after quit are not.
		assertTrue(run(null, "join bob", "respawn bob", "damage bob FALL", "hunger bob", "damage bob LAVA", "quit bob", "damage bob FALL").endsWith("cancelled" + boost + "cancelled" + boost + "not cancelled" + boost + "not cancelled" + boost + "not cancelled" + boost));
	}

	@Test
	public void command() throws Exception{
		assertTrue(run("EnableCommands: true\nEnablePermissions: true", "join bob", "cmd bob sjb on", "join amy sjb.givepotion", "cmd amy sjb", "cmd amy sjb on", "cmd amy sjb on", "cmd amy sjb off", "respawn amy", "damage amy FALL").endsWith("/sjb <on|off>\n[]\nnot cancelled []\n/sjb <on|off>\n[]\n[JUMP 0, SPEED 0]\n[JUMP 0, SPEED 0]\n[]\nnot cancelled []\nnot cancelled []\n"));
		// Passes only if onCommand returns without throwing for a null command, label and
		// arguments.
		new SpeedBoost().onCommand(m -> {}, null, null, null);
	}
}
