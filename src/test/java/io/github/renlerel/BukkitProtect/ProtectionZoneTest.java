/*
 * Tests ProtectionZone's four user lists, the access checks built on them, tags drawn from the
 * plug-in's Tags map, the one-line save format and cloning. Tests that need tags first get a
 * plug-in from enable, which reads the main class from plugin.yml and calls onEnable so that Tags
 * is filled. Zones that never touch a location are built with null corners. Tests that save and
 * load build a World first, so that its name can be found again. Each test makes its own zone, so
 * the only state shared between tests is the static map of worlds by name.
 */
package io.github.renlerel.BukkitProtect;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.Function;

import org.bukkit.Location;
import org.bukkit.World;
import org.junit.Test;

public class ProtectionZoneTest {
	// Loads the plug-in as the server does: the class that plugin.yml names, then onEnable.
	static BukkitProtect enable() throws Exception {
		Scanner yml = new Scanner(ProtectionZoneTest.class.getClassLoader().getResourceAsStream("plugin.yml"));
		yml.findWithinHorizon("main: *(\\S+)", 0);
		// The cast is to BukkitProtect so that tests can pass the result to addTags; any other
		// main class fails here with ClassCastException.
		BukkitProtect plugin = (BukkitProtect) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	@Test
	public void grantAndRevokeOnEachList() {
		ProtectionZone zone = new ProtectionZone(null, null, "Alice");
		// The four lists line up by index: entry i of adds, removes and lists all act on the same
		// list.
		List<Function<String, Boolean>> adds = Arrays.asList(zone::addBlockUsers, zone::addEntityUsers, zone::addOtherUsers, zone::addModerators);
		List<Function<String, Boolean>> removes = Arrays.asList(zone::removeBlockUsers, zone::removeEntityUsers, zone::removeOtherUsers, zone::removeModerators);
		// The loop reads these after each add and remove, so the getters are expected to return
		// the live lists rather than copies.
		List<ArrayList<String>> lists = Arrays.asList(zone.getBlockUsers(), zone.getEntityUsers(), zone.getOtherUsers(), zone.getModerators());
		for(int i = 0; i < 4; i++){
			assertTrue(adds.get(i).apply("Bob"));
			// Adding gives true only for a new name; a duplicate gives false and leaves a single
			// entry.
			assertFalse(adds.get(i).apply("Bob"));
			assertEquals(Arrays.asList("Bob"), lists.get(i));
			assertTrue(removes.get(i).apply("Bob"));
			// Removing a name that is already gone gives false.
			assertFalse(removes.get(i).apply("Bob"));
			assertTrue(lists.get(i).isEmpty());
		}
	}

	@Test
	public void accessChecks() {
		ProtectionZone zone = new ProtectionZone(null, null, "Alice");
		String[] names = {"Bob", "Eve", "Oz", "Mo"};
		zone.addBlockUsers("Bob");
		zone.addEntityUsers("Eve");
		zone.addOtherUsers("Oz");
		zone.addModerators("Mo");
		// checks[i] pairs with names[i], so only the diagonal i == j is true, for example Bob
		// passes canUseBlock but fails canUseEntity; no list grants another list's access.
		List<Function<String, Boolean>> checks = Arrays.asList(zone::canUseBlock, zone::canUseEntity, zone::canUseOther, zone::isMod);
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 4; j++){
				assertEquals(i == j, checks.get(i).apply(names[j]));
			}
			// "BOB" fails where "Bob" passes, so list members are matched with case.
			assertFalse(checks.get(i).apply(names[i].toUpperCase()));
			assertFalse(checks.get(i).apply("Carol"));
			// The owner passes every check, here even as "aLICE".
			assertTrue(checks.get(i).apply("aLICE"));
		}
		// A "*" entry grants that check to any name, shown with Carol, who is on no list.
		zone.addBlockUsers("*");
		zone.addEntityUsers("*");
		zone.addOtherUsers("*");
		zone.addModerators("*");
		for(Function<String, Boolean> check : checks){
			assertTrue(check.apply("Carol"));
		}
	}

	@Test
	public void saveAndLoad() throws Exception {
		BukkitProtect plugin = enable();
		World world = new World("world");
		// Corner 1 has a fraction and a negative value, so both must survive the text round trip.
		ProtectionZone zone = new ProtectionZone(new Location(world, 1.5, 64, -3), new Location(world, 20, 70, 8), "Alice");
		zone.addBlockUsers("Bob");
		zone.addEntityUsers("Eve");
		zone.addOtherUsers("Oz");
		zone.addModerators("Mo");
		zone.addTags("NoPvP", plugin);
		String line = zone.toString();
		ProtectionZone loaded = new ProtectionZone(null, null, null);
		loaded.fromString(line, plugin);
		// assertSame shows that the world is found again by its name, giving the very object made
		// above.
		assertSame(world, loaded.getCorner1().getWorld());
		assertEquals(1.5, loaded.getCorner1().getX(), 0);
		assertEquals(64, loaded.getCorner1().getY(), 0);
		assertEquals(-3, loaded.getCorner1().getZ(), 0);
		assertSame(world, loaded.getCorner2().getWorld());
		assertEquals(Arrays.asList("NoPvP"), loaded.getTags());
		// The line holds both corners, the owner and every list, so the same line means the same zone.
		assertEquals(line, loaded.toString());
	}

	@Test
	public void loadKeepsMalformedCornerAndSkipsEmptyLists() {
		World world = new World("world");
		Location corner = new Location(world, 1, 2, 3);
		ProtectionZone zone = new ProtectionZone(corner, null, "Alice");
		zone.addBlockUsers("Bob");
		// "world,x,2" has an x where a number belongs, so corner 1 keeps its old value and the
		// load still goes on. A "[]" list leaves the existing one (Bob stays), "[Eve]" replaces
		// it, and Carol becomes the owner. A null plugin is accepted here because the tag list is
		// empty.
		zone.fromString("world,x,2|world,5.0,6.0,7.0|Carol|[]|[Eve]|[]|[]|[]", null);
		assertSame(corner, zone.getCorner1());
		// Corner 2 parses normally, so z is 7.
		assertEquals(7, zone.getCorner2().getZ(), 0);
		assertEquals("Carol", zone.getOwner());
		assertEquals(Arrays.asList("Bob"), zone.getBlockUsers());
		assertEquals(Arrays.asList("Eve"), zone.getEntityUsers());
		assertTrue(zone.getModerators().isEmpty());
		assertTrue(zone.getTags().isEmpty());
	}

	@Test
	public void tagsOnlyFromThePlugin() throws Exception {
		BukkitProtect plugin = enable();
		ProtectionZone zone = new ProtectionZone(null, null, "Alice");
		assertTrue(zone.addTags("NoPvP", plugin));
		assertFalse(zone.addTags("NoPvP", plugin));
		// Refused because "Unknown" is not a key in the plug-in's Tags map.
		assertFalse(zone.addTags("Unknown", plugin));
		assertTrue(zone.hasTag("NoPvP"));
		assertFalse(zone.hasTag("Unknown"));
		assertTrue(zone.removeTags("NoPvP"));
		assertFalse(zone.hasTag("NoPvP"));
		assertFalse(zone.removeTags("NoPvP"));
	}

	@Test
	public void cloneHasItsOwnLists() throws Exception {
		ProtectionZone zone = new ProtectionZone(null, null, "Alice");
		zone.addBlockUsers("Bob");
		zone.addModerators("Mo");
		zone.addTags("NoPvP", enable());
		// The clone is expected to own separate lists and tags, so the changes below leave the
		// original as it was.
		ProtectionZone clone = zone.Clone();
		clone.addBlockUsers("Carol");
		clone.removeModerators("Mo");
		clone.removeTags("NoPvP");
		assertEquals(Arrays.asList("Bob"), zone.getBlockUsers());
		assertEquals(Arrays.asList("Mo"), zone.getModerators());
		assertTrue(zone.hasTag("NoPvP"));
		assertEquals(Arrays.asList("Bob", "Carol"), clone.getBlockUsers());
		// The owner carries over to the clone.
		assertEquals("Alice", clone.getOwner());
	}
}
