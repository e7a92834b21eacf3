/*
 * Builds Bukkit ItemStacks from a material (or a numeric id looked up with Material.getMaterial)
 * plus some mix of amount, durability, enchantments, display name, lore, leather dye, skull owner
 * or potion effects. Most builders follow the same order: create a fresh stack, set the amount,
 * durability and enchantments on the stack itself, take its ItemMeta, set the name and lore on it,
 * and then write it back with setItemMeta. Nothing is shared between calls, so each call returns
 * an independent stack. xorDecode undoes a character XOR and supplies some fixed text to the
 * spawner and armor builders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public final class ItemFactory {
	
	/**
	 * Resolves the boxed ID through getMaterial(int), so a null ID throws NullPointerException on
	 * unboxing, and getMaterial returns null for an id with no Material. Arrays.asList turns each
	 * array element into one lore line, in order, and a null lore array throws
	 * NullPointerException.
	 */
	private static ItemStack createLoreItemById(String name, String lore[], Integer ID) {
		
		ItemStack item = new ItemStack(Material.getMaterial(ID));
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Only the material and count are set here, and the meta keeps its defaults.
	 */
	private static ItemStack createStack(Material m, int i) {
		
		ItemStack item = new ItemStack(m, i);
		return item;
		
	}
	
	/**
	 * This is the private overload of createDamagedNamedItem that also takes a stack amount i. The
	 * (short) cast keeps only the low 16 bits, so a damage of 70000 becomes 70000 - 65536 = 4464.
	 */
	private static ItemStack createDamagedNamedItem(Material m, String name, int i, int damage) {
		
		ItemStack item = new ItemStack(m, i);
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	private static ItemStack createEnchantedNamedItem(Material m, String name, Enchantment e, int i) {
		
		ItemStack item = new ItemStack(m);
		// addUnsafeEnchantment skips Bukkit's checks on level and item type, so any level sticks.
		// The enchantment must be added before getItemMeta: the meta copy taken afterwards already
		// carries it, but a copy taken earlier would drop the enchantment when it is written back.
		item.addUnsafeEnchantment(e, i);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Enchants a leather chestplate with three enchantment/level pairs, then dyes and names it.
	 * The Integer levels are unboxed, so a null level throws NullPointerException. If the same
	 * enchantment is passed twice, the later level replaces the earlier one.
	 */
	private static ItemStack createColoredArmorEnchanted(Color c, String s, Enchantment e, Integer I, Enchantment e1, Integer I2, Enchantment e2, Integer I3) {
		
		ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
		item.addUnsafeEnchantment(e, I);
		item.addUnsafeEnchantment(e1, I2);
		item.addUnsafeEnchantment(e2, I3);
		// This cast holds only because the stack is a leather chestplate; with another material
		// the meta would not be LeatherArmorMeta, and the cast would throw ClassCastException.
		LeatherArmorMeta tag = (LeatherArmorMeta) item.getItemMeta();
		tag.setColor(c);
		tag.setDisplayName(s);
		item.setItemMeta(tag);
		return item;
		
	}
	
	/**
	 * Sets the amount and durability. Writing back the meta unchanged leaves the name, lore and
	 * enchantments as they were.
	 */
	private static ItemStack createDamagedStack(Material m, int i, int damage) {
		
		ItemStack item = new ItemStack(m, i);
		item.setDurability((short) damage);
		item.setItemMeta(item.getItemMeta());
		return item;
		
	}
	
	/**
	 * Applies the four enchantments in argument order, then names the item. The meta is read only
	 * after all four are on the stack, so the returned item keeps all of them.
	 */
	private static ItemStack createFourEnchantedNamedItem(Material m, String name, Enchantment e, int i, Enchantment e1, int i1, Enchantment e2, int i2, Enchantment e3, int i3) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		item.addUnsafeEnchantment(e2, i2);
		item.addUnsafeEnchantment(e3, i3);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Public entry point that returns a single item with only a display name. getItemMeta returns
	 * a copy, so the name reaches the stack only through the setItemMeta call that follows.
	 */
	public static ItemStack createNamedItem(Material m, String name) {
		
		ItemStack item = new ItemStack(m);
		ItemMeta md = item.getItemMeta();
		md.setDisplayName(name);
		item.setItemMeta(md);
		return item;
		
	}
	
	/**
	 * intValue throws NullPointerException for a null id before the lookup. The meta is read and
	 * written back without changes.
	 */
	private static ItemStack createItemById(Integer i) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		ItemMeta itemMeta = item.getItemMeta();
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Public entry point that combines a name with lore. Arrays.asList gives a fixed-size list
	 * backed by the array, with one lore line per element, and an empty array yields no lore
	 * lines.
	 */
	public static ItemStack createLoreItem(Material m, String name, String lore[]) {
		
		ItemStack item = new ItemStack(m);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Id-based variant that sets durability first, then adds three enchantments, then sets the
	 * name. The Integer id is unboxed by the getMaterial(int) call.
	 */
	private static ItemStack createThreeEnchantedDamagedItemById(String name, Integer i, int damage, Enchantment e, int i1, Enchantment e1, int i2, Enchantment e2, int i3) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i));
		item.setDurability((short) damage);
		item.addUnsafeEnchantment(e, i1);
		item.addUnsafeEnchantment(e1, i2);
		item.addUnsafeEnchantment(e2, i3);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Here the lore parameter comes last. The other createDamagedLoreItem overload takes lore
	 * before damage, so the argument order decides which one the compiler picks.
	 */
	private static ItemStack createDamagedLoreItem(Material m, String name, int damage, String lore[]) {
		
		ItemStack item = new ItemStack(m);
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Data value 3 selects the player-head variant of SKULL_ITEM, the one that shows the owner's
	 * skin. The meta is cast to SkullMeta so the owner name can be set alongside the name and
	 * lore.
	 */
	private static ItemStack createSkull(String name, String owner, String lore[]) {
		
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1);
		item.setDurability((short) 3);
		SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
		itemMeta.setDisplayName(name);
		itemMeta.setOwner(owner);
		itemMeta.setLore(Arrays.asList(lore));
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	private static ItemStack createEnchantedAmountItem(Material m, String name, Enchantment e, int lvl, int amount) {
		
		ItemStack item = new ItemStack(m, amount);
		item.addUnsafeEnchantment(e, lvl);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	private static ItemStack createTwoEnchantedNamedItem(Material m, String name, Enchantment e, int i, Enchantment e1, int i1) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Gives the same result as createSkull, but passes data value 3 through the three-argument
	 * constructor instead of a separate setDurability call.
	 */
	private static ItemStack createOwnedSkull(String owner, String displayName, String lore[]) { //create a player skull owned by the given player name
		
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
		itemMeta.setDisplayName(displayName);
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setOwner(owner);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * A plain POTION item with a custom Speed effect. 3600 ticks is 180 seconds at 20 ticks per
	 * second, and amplifier 9 is Speed level 10 because amplifiers count from 0.
	 */
	private static ItemStack createSpeedPotion(String name, String lore[]){
		
		ItemStack item = new ItemStack(Material.POTION);
		PotionMeta potion = (PotionMeta) item.getItemMeta();
		// Passing true replaces any custom Speed effect already in the meta instead of keeping the
		// old one.
		potion.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 3600, 9), true);
		potion.setLore(Arrays.asList(lore));
		potion.setDisplayName(name);
		item.setItemMeta(potion);
		return item;
		
	}
	
	/**
	 * Adds four enchantments in order, then sets lore and name on the meta copy taken after
	 * enchanting.
	 */
	private static ItemStack createFourEnchantedLoreItem(Material m, String name, String lore[], Enchantment e, int i, Enchantment e1, int i1, Enchantment e2, int i2, Enchantment e3, int i3) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		item.addUnsafeEnchantment(e2, i2);
		item.addUnsafeEnchantment(e3, i3);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Sets only the durability on a single item and does not touch the meta.
	 */
	private static ItemStack createDamagedItem(Material m, int i) {
		
		ItemStack item = new ItemStack(m);
		item.setDurability((short) i);
		return item;
		
	}
	
	private static ItemStack createItem(Material m) {
		
		ItemStack item = new ItemStack(m);
		return item;
		
	}
	
	/**
	 * Builds the same stack as createTwoEnchantedNamedItem: one item, two enchantments, then a
	 * name.
	 */
	private static ItemStack createTwoEnchantedNamedStack(Material m, String name, Enchantment e, int i, Enchantment e1, int i1) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Id-based variant that sets durability, adds one enchantment, then names the item. A null id
	 * fails in intValue.
	 */
	private static ItemStack createEnchantedDamagedItemById(String name, Integer i, int damage, Enchantment e, int i1) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setDurability((short) damage);
		item.addUnsafeEnchantment(e, i1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * The amount goes through the constructor; createAmountNamedStack reaches the same state by
	 * calling setAmount afterwards.
	 */
	private static ItemStack createAmountNamedItem(Material m, String name, int i) {
		
		ItemStack item = new ItemStack(m, i);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Id-based variant with two enchantments, added in argument order after the durability.
	 */
	private static ItemStack createTwoEnchantedDamagedItemById(String name, Integer i, int damage, Enchantment e, int i1, Enchantment e1, int i2) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setDurability((short) damage);
		item.addUnsafeEnchantment(e, i1);
		item.addUnsafeEnchantment(e1, i2);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * A dyed, named chestplate with Unbreaking (DURABILITY) fixed at level 10. That is above the
	 * normal maximum of 3, which only the unchecked add allows.
	 */
	private static ItemStack createColoredArmor(Color c, String name) {
		
		ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
		item.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		LeatherArmorMeta tag = (LeatherArmorMeta) item.getItemMeta();
		tag.setColor(c);
		tag.setDisplayName(name);
		item.setItemMeta(tag);
		return item;
		
	}
	
	/**
	 * Id-based variant with six enchantment/level pairs. A later pair with the same enchantment
	 * overrides an earlier one.
	 */
	private static ItemStack createSixEnchantedDamagedItemById(String name, Integer i, int damage, Enchantment e, int i1, Enchantment e1, int i2, Enchantment e2, int i3, Enchantment e3, int i4, Enchantment e4, int i5, Enchantment e5, int i6) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setDurability((short) damage);
		item.addUnsafeEnchantment(e, i1);
		item.addUnsafeEnchantment(e1, i2);
		item.addUnsafeEnchantment(e2, i3);
		item.addUnsafeEnchantment(e3, i4);
		item.addUnsafeEnchantment(e4, i5);
		item.addUnsafeEnchantment(e5, i6);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Builds the same stack as createEnchantedNamedItem: a single item with one enchantment and a
	 * name.
	 */
	private static ItemStack createEnchantedNamedStack(Material m, String name, Enchantment e, int i) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Id-based variant with four enchantments applied after the durability.
	 */
	private static ItemStack createFourEnchantedDamagedItemById(String name, Integer i, int damage, Enchantment e, int i1, Enchantment e1, int i2, Enchantment e2, int i3, Enchantment e3, int i4) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setDurability((short) damage);
		item.addUnsafeEnchantment(e, i1);
		item.addUnsafeEnchantment(e1, i2);
		item.addUnsafeEnchantment(e2, i3);
		item.addUnsafeEnchantment(e3, i4);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Builds a spawner stack whose single lore line starts with the entity type's enum name
	 * rewritten with only the first letter upper-case. For example, CAVE_SPIDER becomes
	 * Cave_spider, because the rest of the name is lower-cased as a whole.
	 */
	private static ItemStack createMobSpawner(String name, int amount, EntityType type) {
		
		ItemStack item = new ItemStack(Material.MOB_SPAWNER, amount);
		List<String> lore = new ArrayList<String>();
		String mobType = type.toString();
		mobType = mobType.substring(0, 1).toUpperCase() + mobType.substring(1).toLowerCase();
		lore.add(mobType + xorDecode(""));
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(lore);
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Sets only the durability on an item looked up by id; the meta write-back changes nothing.
	 */
	private static ItemStack createDamagedItemById(Integer i, int damage) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setDurability((short) damage);
		item.setItemMeta(item.getItemMeta());
		return item;
		
	}
	
	/**
	 * Starts from the Potion class's Speed potion, so the item already has the Speed base type,
	 * then adds a custom Speed effect. 970299 ticks is about 13.5 hours at 20 ticks per second,
	 * and amplifier 10 means level 11.
	 */
	public static ItemStack createSpeedPotionNamed(String name, String lore[]){
		
		ItemStack item = new Potion(PotionType.SPEED).toItemStack(1);
		PotionMeta potion = (PotionMeta) item.getItemMeta();
		potion.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 970299, 10), true);
		potion.setDisplayName(name);
		potion.setLore(Arrays.asList(lore));
		item.setItemMeta(potion);
		return item;
		
	}
	
	/**
	 * A blue-dyed chestplate with Unbreaking 10. It matches createColoredArmor called with
	 * Color.BLUE, except that the name comes from xorDecode.
	 */
	private static ItemStack createBlueArmor() {
		
		ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
		item.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		LeatherArmorMeta tag = (LeatherArmorMeta) item.getItemMeta();
		tag.setColor(Color.BLUE);
		tag.setDisplayName(xorDecode(""));
		item.setItemMeta(tag);
		return item;
		
	}

	/**
	 * Builds a spawner stack of the given amount, named and carrying the caller's lore lines in
	 * array order.
	 */
	private static ItemStack createMobSpawnerLore(String name, String[] lore, int amount, EntityType type) {
		
		ItemStack item = new ItemStack(Material.MOB_SPAWNER, amount);
		String mobType = type.toString();
		mobType = mobType.substring(0, 1).toUpperCase() + mobType.substring(1).toLowerCase();
		mobType += xorDecode("");
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Sets the amount after construction and then the durability; the two setters touch separate
	 * fields, so their order does not change the result.
	 */
	private static ItemStack createDamagedAmountItemById(Integer i, int damage, int amount) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setAmount(amount);
		item.setDurability((short) damage);
		item.setItemMeta(item.getItemMeta());
		return item;
		
	}
	
	/**
	 * Builds the same stack as createDamagedItem: one item whose durability is cast to short.
	 */
	private static ItemStack createDamagedItemCopy(Material m, int i) {
		
		ItemStack item = new ItemStack(m);
		item.setDurability((short) i);
		return item;
		
	}
	
	// decodes a string whose chars are XORed alternately with 68 and 39, starting from the last char
	public static String xorDecode(String xor) {

		// The output array matches the input length, and each output char depends only on the
		// input char at the same index.
		int length = xor.length();
		char chars[] = new char[length];
		char c = 68;
		char c1 = 39;
		// Each pass handles up to two characters, moving from the end: the j-- inside charAt steps
		// to the partner index, and the loop's own j-- moves on to the next pair.
		for (int j = length - 1; j >= 0; j--) {
			// For a length of 3: index 2 uses 68, index 1 uses 39, and index 0 uses 68 and leaves
			// j at -1. So with an odd length the first char is XORed with 68, and with an even
			// length it is XORed with 39.
			chars[j] = (char) (xor.charAt(j--) ^ c);
			// This check triggers only for odd lengths, when the last group has a single
			// character, and it stops charAt from being called with -1.
			if (j < 0)
				break;
			chars[j] = (char) (xor.charAt(j) ^ c1);
		}
		return new String(chars);
		
	}
	
	/**
	 * Builds a damaged stack of the given amount with a name and lore. The amount goes through the
	 * constructor and the durability is set before the meta is read.
	 */
	private static ItemStack createDamagedAmountLoreItem(Material m, String name, String lore[], int damage, int amount) {
		
		ItemStack item = new ItemStack(m, amount);
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		itemMeta.setLore(Arrays.asList(lore));
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Looks up the material by id and gives a single item a display name.
	 */
	private static ItemStack createNamedItemById(String name, Integer id) {
		
		ItemStack item = new ItemStack(Material.getMaterial(id.intValue()));
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Id-based variant with five enchantment/level pairs, added after the durability and before
	 * the name.
	 */
	private static ItemStack createFiveEnchantedDamagedItemById(String name, Integer i, int damage, Enchantment e, int i1, Enchantment e1, int i2, Enchantment e2, int i3, Enchantment e3, int i4, Enchantment e4, int i5) {
		
		ItemStack item = new ItemStack(Material.getMaterial(i.intValue()));
		item.setDurability((short) damage);
		item.addUnsafeEnchantment(e, i1);
		item.addUnsafeEnchantment(e1, i2);
		item.addUnsafeEnchantment(e2, i3);
		item.addUnsafeEnchantment(e3, i4);
		item.addUnsafeEnchantment(e4, i5);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Adds one enchantment before reading the meta, then sets lore and name.
	 */
	private static ItemStack createEnchantedLoreItem(Material m, String name, String lore[], Enchantment e, int i) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Adds three enchantments, then lore and name, on a single item.
	 */
	private static ItemStack createThreeEnchantedLoreItem(Material m, String name, String lore[], Enchantment e, int i, Enchantment e1, int i1, Enchantment e2, int i2) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		item.addUnsafeEnchantment(e2, i2);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Adds two enchantments, then lore and name, on a single item.
	 */
	private static ItemStack createTwoEnchantedLoreItem(Material m, String name, String lore[], Enchantment e, int i, Enchantment e1, int i1){
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Here the id parameter sits between lore and damage. Lore lines come from the array in order.
	 */
	private static ItemStack createDamagedLoreItemById(String name, String lores[], Integer id, int damage) {
		
		ItemStack item = new ItemStack(Material.getMaterial(id.intValue()));
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setLore(Arrays.asList(lores));
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Builds the same stack as createAmountNamedItem: the amount goes through the constructor,
	 * then the name is set.
	 */
	private static ItemStack createAmountNamedItemCopy(Material m, String name, int amount) {
		
		ItemStack item = new ItemStack(m, amount);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Applies three enchantments in order, then the display name.
	 */
	private static ItemStack createThreeEnchantedNamedItem(Material m, String name, Enchantment e, int i, Enchantment e1, int i1, Enchantment e2, int i2) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		item.addUnsafeEnchantment(e2, i2);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Builds the same stack as createThreeEnchantedNamedItem.
	 */
	private static ItemStack createThreeEnchantedNamedStack(Material m, String name, Enchantment e, int i, Enchantment e1, int i1, Enchantment e2, int i2) {
		
		ItemStack item = new ItemStack(m);
		item.addUnsafeEnchantment(e, i);
		item.addUnsafeEnchantment(e1, i1);
		item.addUnsafeEnchantment(e2, i2);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Builds one item and then sets the count with setAmount, so i = 16 gives a stack of 16.
	 */
	private static ItemStack createAmountNamedStack(Material m, String name, int i) {
		
		ItemStack item = new ItemStack(m);
		item.setAmount(i);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Id-based single item with durability and a name.
	 */
	private static ItemStack createDamagedNamedItemById(String name, Integer id, int damage) {
		
		ItemStack item = new ItemStack(Material.getMaterial(id.intValue()));
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * This overload takes lore before damage; it sets the durability first, then the name and
	 * lore.
	 */
	private static ItemStack createDamagedLoreItem(Material m, String name, String lore[], int damage) {
		
		ItemStack item = new ItemStack(m);
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		itemMeta.setLore(Arrays.asList(lore));
		item.setItemMeta(itemMeta);
		return item;
		
	}
	
	/**
	 * Public single-item version of the private overload that also takes an amount. Damage values
	 * above 32767 wrap in the short cast: 40000 becomes -25536.
	 */
	public static ItemStack createDamagedNamedItem(Material m, String s, int damage) {
		ItemStack item = new ItemStack(m);
		item.setDurability((short) damage);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(s);
		item.setItemMeta(itemMeta);
		return item;
	}

}
