// Stand-in for Minecraft's ParticleTypes: the one particle the mod shows.
package net.minecraft;

public enum class_2398 { field_11214 }
