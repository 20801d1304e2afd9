// Stand-in for Minecraft's ClientWorld (class_638): one dimension, one biome everywhere, a time of day.
package net.minecraft;

import java.util.Optional;

public class class_638
{
    public class_5321<Object> dimension;
    public class_5321<Object> biome;
    public long timeOfDay;

    public class_638(String dimension, String biome)
    {
        this.dimension = new class_5321<>(new class_2960(dimension));
        this.biome = biome == null ? null : new class_5321<>(new class_2960(biome));
    }

    public class_5321<Object> method_27983()
    {
        return dimension;
    }

    /**
     * The position is ignored, where Minecraft reads the biome stored at that position.
     */
    public class_6880<Object> method_23753(class_2338 pos)
    {
        return () -> Optional.ofNullable(biome);
    }

    public long method_8532()
    {
        return timeOfDay;
    }
}
