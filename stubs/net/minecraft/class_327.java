// Stand-in for Minecraft's TextRenderer (class_327); DrawContext prints instead of rendering.
package net.minecraft;

public class class_327
{
}
