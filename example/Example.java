// Plays the server's part: makes a world, loads the class that plugin.yml names and calls onEnable;
// then uses the plug-in's zone as its own code would.
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import io.github.renlerel.BukkitProtect.BukkitProtect;
import io.github.renlerel.BukkitProtect.ProtectionZone;

public class Example {
	public static void main(String[] args) throws Exception {
		// Made before anything is loaded: constructing a World files it by name in Bukkit's map,
		// and Bukkit.getWorld finds it there when the saved line is read back.
		World world = new World("world");
		Scanner yml = new Scanner(Example.class.getClassLoader().getResourceAsStream("plugin.yml"));
		// Horizon 0 searches the whole file, and group 1 is the first run of non-space characters
		// after "main:". If there is no such line, match() throws IllegalStateException.
		yml.findWithinHorizon("main: *(\\S+)", 0);
		String main = yml.match().group(1);
		// The named class needs a no-argument constructor, and a class that is not a JavaPlugin
		// fails the cast.
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		// Has to run before addTags, since it fills the Tags map that tag names are checked
		// against.
		plugin.onEnable();
		System.out.println("Enabled " + main);

		ProtectionZone zone = new ProtectionZone(new Location(world, 0, 60, 0), new Location(world, 15, 80, 15), "Alice");
		zone.addBlockUsers("Bob");
		zone.addTags("NoPvP", (BukkitProtect) plugin);
		String line = zone.toString();
		System.out.println("Saved: " + line);

		// fromString replaces the null corners and owner with those read from the line.
		ProtectionZone loaded = new ProtectionZone(null, null, null);
		loaded.fromString(line, plugin);
		System.out.println("Loaded corners: " + loaded.getCorner1().getWorld().getName() + " " + loaded.getCorner1().getX() + " to " + loaded.getCorner2().getX());
		System.out.println("Bob may use blocks: " + loaded.canUseBlock("Bob"));
		System.out.println("Bob may use entities: " + loaded.canUseEntity("Bob"));
		System.out.println("Carol may use blocks: " + loaded.canUseBlock("Carol"));
		// Lower-case "alice" still passes, because the owner is matched without regard to case.
		System.out.println("alice is the owner, a moderator: " + loaded.isMod("alice"));
		System.out.println("Has tag NoPvP: " + loaded.hasTag("NoPvP"));
	}
}
