// Stand-in for the Minecraft view frustum.
package net.minecraft;

public class class_4604 {}
