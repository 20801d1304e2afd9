// Stand-in for Minecraft's Formatting (class_124): GREEN and RED.
package net.minecraft;

public enum class_124
{
    field_1060, field_1061
}
