// Stand-in for Minecraft's ClientPlayerEntity (class_746): name, offline UUID, block position, health.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_746
{
    public final String name;
    public class_2338 blockPos = new class_2338(0, 64, 0);
    public float health = 20, maxHealth = 20;

    public class_746(String name)
    {
        this.name = name;
    }

    /**
     * Recomputed from the name; Minecraft returns the UUID stored on the entity.
     */
    public UUID method_5667()
    {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477()
    {
        return class_2561.method_43470(name);
    }

    public class_2338 method_24515()
    {
        return blockPos;
    }

    public float method_6032()
    {
        return health;
    }

    public float method_6063()
    {
        return maxHealth;
    }
}
