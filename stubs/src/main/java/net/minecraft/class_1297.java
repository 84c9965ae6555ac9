// Stand-in for the Minecraft entity.
package net.minecraft;

public class class_1297 {}
