// Stand-in of the Minecraft server (Spigot 1.10.2) for running this plug-in here; not the product.
package org.bukkit.entity;

public class Skeleton extends Monster {
	public enum SkeletonType {
		NORMAL, WITHER, STRAY
	}

	private SkeletonType type = SkeletonType.NORMAL;

	public void setSkeletonType(SkeletonType type) {
		this.type = type;
	}
}
