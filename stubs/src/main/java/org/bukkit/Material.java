// Stand-in of the Minecraft 1.7.10 server (Bukkit API, CraftBukkit v1_7_R4) for the plug-in: not the real server.
package org.bukkit;

public enum Material {
    /**
     * Only a few materials here, so other ids and names give null, unlike Bukkit.
     */
    AIR(0), MOB_SPAWNER(52), IRON_FENCE(101), BEACON(138), STAINED_GLASS_PANE(160), DIAMOND_SWORD(276),
    MUSHROOM_SOUP(282), LEATHER_CHESTPLATE(299), PAPER(339), POTION(373), SKULL_ITEM(397), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
