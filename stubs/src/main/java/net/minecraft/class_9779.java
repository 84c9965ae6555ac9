// Stand-in for the Minecraft render tick counter.
package net.minecraft;

public class class_9779 {}
